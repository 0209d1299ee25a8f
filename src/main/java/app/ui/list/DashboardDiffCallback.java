/*
 * Tells DiffUtil how two dashboard cards compare: the same goal id means the same card, and
 * ChartData's equals decides whether its content changed.
 */
package app.ui.list;

import androidx.recyclerview.widget.DiffUtil;

import calendar2.ChartData;

import kotlin.jvm.internal.Intrinsics;

/**
 * A card stands for one info; a card built anew is drawn anew.
 */
public final class DashboardDiffCallback extends DiffUtil.ItemCallback<ChartData> {
    @Override
    public boolean areItemsTheSame(ChartData oldItem, ChartData newItem) {
        // A null argument throws NullPointerException naming the parameter.
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return oldItem.getInfo().getId() == newItem.getInfo().getId();
    }

    @Override
    public boolean areContentsTheSame(ChartData oldItem, ChartData newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Same id but unequal data makes DiffUtil rebind the card in place rather than remove and
        // insert it.
        return oldItem == newItem;
    }
}
