/*
 * Shows the dashboard cards in a RecyclerView, inflating one data-bound item layout per row. The
 * adapter is built with the view model that owns the card list, and each holder's bind reads its
 * card from that view model by position. It then hands the same view model to the item layout and
 * flushes the bindings at once.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.LayoutDashboardListItemBinding;

import com.dh.oxcalendar.R;

import calendar2.ChartData;

import kotlin.jvm.internal.Intrinsics;

public final class DashboardAdapter extends ListAdapter<ChartData, DashboardAdapter.DashboardViewHolder> {
    /**
     * Used only to get a LayoutInflater when rows are created.
     */
    private final Context context;
    /**
     * Shared by every holder: it supplies the card for each position and is set as the item
     * layout's view model.
     */
    private final DashboardViewModel viewModel;

    public final DashboardViewModel getViewModel() {
        return this.viewModel;
    }

    public final class DashboardViewHolder extends RecyclerView.ViewHolder {
        private final LayoutDashboardListItemBinding binding;

        public DashboardViewHolder(LayoutDashboardListItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(DashboardAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(int position) {
            // getModel returns null while the view model has no list yet, so the chart data
            // already on this binding is left as it was.
            ChartData model = DashboardAdapter.this.getViewModel().getModel(position);
            if (model != null) {
                getBinding().setChartData(model);
            }
            this.binding.setViewModel(DashboardAdapter.this.getViewModel());
            // Applies the new values now instead of on the next frame, so a recycled row never
            // draws its previous card first.
            this.binding.executePendingBindings();
        }

        public final LayoutDashboardListItemBinding getBinding() {
            return this.binding;
        }
    }

    public DashboardAdapter(Context context, DashboardViewModel viewModel) {
        super(new DashboardDiffCallback());
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public DashboardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView adds the row view itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.layout_dashboard_list_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               …                   false)");
        // The layout must generate LayoutDashboardListItemBinding, or this cast throws ClassCastException.
        return new DashboardViewHolder((LayoutDashboardListItemBinding) binding);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(DashboardViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // All binding work lives in the holder, which reaches the view model through the enclosing
        // adapter.
        holder.bind(position);
    }
}
