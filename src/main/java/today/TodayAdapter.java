package today;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import calendar2.Record;
import calendar2.RecordInfo;

import com.dh.oxcalendar.R;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Rows of today's list: a goal not recorded today gets the entry row (time, memo, O, X), a
 * recorded one the record row (mark, memo, delete). Rows read their pair from the view model by
 * position.
 */
public final class TodayAdapter extends ListAdapter<Pair<RecordInfo, Record>, TodayAdapter.TodayHolder> {
    private final TodayViewModel viewModel;

    public TodayAdapter(TodayViewModel viewModel) {
        super(new DiffUtil.ItemCallback<Pair<RecordInfo, Record>>() {
            @Override
            public boolean areItemsTheSame(Pair<RecordInfo, Record> oldItem, Pair<RecordInfo, Record> newItem) {
                // Rows match by goal id, so a goal keeps its row when only its record changes.
                return oldItem.getFirst().getId() == newItem.getFirst().getId();
            }

            @Override
            public boolean areContentsTheSame(Pair<RecordInfo, Record> oldItem, Pair<RecordInfo, Record> newItem) {
                // This compares references, not contents. A reload that builds new Record objects
                // rebinds the row. An unsaved record that unsavedRecord hands back leaves it
                // unchanged.
                return oldItem.getSecond() == newItem.getSecond();
            }
        });
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        this.viewModel = viewModel;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the layout id itself, which onCreateViewHolder inflates unchanged.
        return getItem(position).getSecond().isNone() ? R.layout.layout_today_list_item : R.layout.layout_today_record_item;
    }

    @Override
    public TodayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Not attached here: RecyclerView adds the row view itself.
        return new TodayHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(TodayHolder holder, int position) {
        // 10 is the position variable and 16 the view model, in both row bindings.
        holder.binding.setVariable(10, position);
        holder.binding.setVariable(16, this.viewModel);
        // Binds at once rather than on the next frame, so a recycled row never shows its previous
        // position's values.
        holder.binding.executePendingBindings();
    }

    public static final class TodayHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        TodayHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
