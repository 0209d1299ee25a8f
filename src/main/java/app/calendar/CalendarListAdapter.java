/*
 * Binds calendar records to cells of layout_calendar_list_item through data binding. ListAdapter
 * sets the item count and diffs with RecordDiffCallback, but each holder reads its record by
 * position from the view model's models LiveData, so that list and the submitted list must agree
 * in size and order. Every cell also receives the shared CalendarViewModel as a binding variable.
 */
package app.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.LayoutCalendarListItemBinding;
import calendar2.CalendarRecord;

import com.dh.oxcalendar.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarListAdapter extends ListAdapter<CalendarRecord, CalendarListAdapter.CalendarItemHolder> {

    private final CalendarViewModel viewModel;
    private final Context context;

    /**
     * The context is used only to inflate rows.
     */
    public CalendarListAdapter(Context context, CalendarViewModel viewModel) {
        super(new RecordDiffCallback());
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        this.context = context;
        this.viewModel = viewModel;
    }

    public final CalendarViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    public void onBindViewHolder(CalendarItemHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(position);
    }

    @Override
    public CalendarItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(this.context);
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.layout_calendar_list_item,
                parent, false);
        Intrinsics.checkNotNullExpressionValue(viewDataBinding, "inflate(\n               \u2026t,\n                false)");
        // The cast assumes the layout's generated binding class is LayoutCalendarListItemBinding; another
        // layout here fails with a ClassCastException.
        LayoutCalendarListItemBinding itemBinding = (LayoutCalendarListItemBinding) viewDataBinding;
        return new CalendarItemHolder(itemBinding);
    }

    public final class CalendarItemHolder extends RecyclerView.ViewHolder {
        private final LayoutCalendarListItemBinding binding;

        public CalendarItemHolder(LayoutCalendarListItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(CalendarListAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final LayoutCalendarListItemBinding getBinding() {
            return this.binding;
        }

        /**
         * Reads the record at position from the view model rather than from getItem. A null list
         * leaves the previous dayInfo in place, and a position past the list's end throws
         * IndexOutOfBoundsException.
         */
        public final void bind(int position) {
            List<CalendarRecord> list = CalendarListAdapter.this.getViewModel().getModels().getValue();
            if (list != null) {
                CalendarRecord item = list.get(position);
                if (item != null) {
                    LayoutCalendarListItemBinding itemBinding = this.getBinding();
                    itemBinding.setDayInfo(item);
                }
            }
            this.binding.setViewModel(CalendarListAdapter.this.getViewModel());
            // Applies the new variables now rather than on the next frame, so a recycled cell does
            // not briefly show its previous record.
            this.binding.executePendingBindings();
        }
    }
}
