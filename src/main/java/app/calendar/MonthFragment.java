/*
 * Shows one month of a RecordInfo as a grid of day cells backed by an injected CalendarViewModel.
 * Its INFO and TIME_MONTH arguments come from MonthPagerAdapter.getItem; onActivityCreated reads
 * them, wires the RecyclerView and observers, then asks the view model to load the month. A tapped
 * day opens RecordActivity; its result is searched through the view model, the found record goes
 * to the parent CalendarFragment, which sends it back to every page's showRecord, and recordUpdate
 * then refreshes one cell. viewModel must be injected before onActivityCreated.
 */
package app.calendar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FragmentPageBinding;
import calendar2.Record;
import calendar2.RecordInfo;

import com.dh.oxcalendar.R;
import com.dh.oxcalendar.ui.record.RecordActivity;

import java.util.Calendar;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

public final class MonthFragment extends MonthFragmentBase {
    private FragmentPageBinding binding;
    /**
     * Set from the parent fragment in onActivityCreated; receives records found after
     * RecordActivity returns.
     */
    private RecordClickListener listener;
    /**
     * Taken from the INFO argument; stays unset if that argument is missing, and then both
     * launchRecord and the month load throw.
     */
    private RecordInfo info;
    /**
     * Stays -1 until the arguments are read in onActivityCreated.
     */
    private int year = -1;
    private int month = -1;
    /**
     * Public so MonthFragmentInjector.injectViewModel can assign it; getViewModel throws until
     * then.
     */
    public CalendarViewModel viewModel;
    private CalendarListAdapter adapter;

    static {
        new Companion(null);
    }

    public interface RecordClickListener {
        void onRecordClicked(Record record);
    }

    public static final FragmentPageBinding bindingOf(MonthFragment monthFragment) {

        return monthFragment.binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FragmentPageBinding pageBinding = FragmentPageBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(pageBinding, "inflate(inflater, container, false)");
        this.binding = pageBinding;
        if (pageBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            pageBinding = null;
        }
        return pageBinding.getRoot();
    }

    /**
     * Starts RecordActivity for the given day with request code 111, which onActivityResult
     * checks. CLEAR_TOP together with SINGLE_TOP reuses a RecordActivity already in the task,
     * clearing anything above it, instead of starting another.
     */
    private final void launchRecord(long date) {
        Intent intent = new Intent(getContext(), RecordActivity.class);
        RecordInfo recordInfo = this.info;
        if (recordInfo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("info");
            recordInfo = null;
        }
        intent.putExtra("INFO_ID", recordInfo.getId());
        intent.putExtra("DATE", date);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivityForResult(intent, 111);
    }

    /**
     * Entry point for CalendarFragment.onRecordClicked; every cached page receives the same record
     * and passes it to its own view model's updateRecord.
     */
    public final void showRecord(Record record) {
        Intrinsics.checkNotNullParameter(record, "record");
        getViewModel().updateRecord(record);
    }

    @Override
    public final CalendarViewModel getViewModel() {
        CalendarViewModel calendarViewModel = this.viewModel;
        if (calendarViewModel != null) {
            return calendarViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The parent must be a CalendarFragment; any other parent makes this cast throw
        // ClassCastException.
        this.listener = (CalendarFragment) requireParentFragment();
        // A missing INFO keeps whatever info this instance already held instead of clearing it.
        RecordInfo argumentInfo = requireArguments().getParcelable("INFO");
        if (argumentInfo != null) {
            this.info = argumentInfo;
        }
        Calendar calendar = Calendar.getInstance();
        // TIME_MONTH is day 1 at midnight of the page's month, as the adapter builds it; a missing
        // key gives 0, which Calendar reads as the epoch.
        calendar.setTimeInMillis(requireArguments().getLong("TIME_MONTH"));
        this.year = calendar.get(Calendar.YEAR);
        this.month = calendar.get(Calendar.MONTH);
        FragmentPageBinding fragmentPageBinding = this.binding;
        RecordInfo currentInfo = null;
        if (fragmentPageBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentPageBinding = null;
        }
        // Lets LiveData bound in the layout follow the view lifecycle, so those bindings stop when
        // the pager destroys this page's view.
        fragmentPageBinding.setLifecycleOwner(getViewLifecycleOwner());
        FragmentPageBinding fragmentPageBinding2 = this.binding;
        if (fragmentPageBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentPageBinding2 = null;
        }
        fragmentPageBinding2.setViewModel(getViewModel());
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        this.adapter = new CalendarListAdapter(context, getViewModel());
        FragmentPageBinding fragmentPageBinding3 = this.binding;
        if (fragmentPageBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentPageBinding3 = null;
        }
        RecyclerView recyclerView = fragmentPageBinding3.recyclerView;
        CalendarListAdapter calendarListAdapter = this.adapter;
        if (calendarListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            calendarListAdapter = null;
        }
        recyclerView.setAdapter(calendarListAdapter);
        RecyclerView grid = fragmentPageBinding3.recyclerView;
        // Fixed size tells RecyclerView that adapter changes never alter its own size, so
        // notifyItemChanged does not force a full relayout.
        grid.setHasFixedSize(true);
        Context context2 = requireContext();
        Intrinsics.checkNotNullExpressionValue(context2, "requireContext()");
        grid.addItemDecoration(new GridDividerDecoration(context2));
        grid.setOnFlingListener(new NoFlingListener());
        // All three observers use the view lifecycle owner, so they are removed when this page's
        // view is destroyed.
        getViewModel().getSelectedDate().observe(getViewLifecycleOwner(), date -> openRecordForDay(this, date));
        getViewModel().getRecordUpdate().observe(getViewLifecycleOwner(), pair -> refreshItem(this, pair));
        getViewModel().getSearchResult().observe(getViewLifecycleOwner(), record -> onRecordSelected(this, record));
        CalendarViewModel calendarViewModel = getViewModel();
        RecordInfo recordInfo = this.info;
        if (recordInfo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("info");
        } else {
            currentInfo = recordInfo;
        }
        // Runs last so the adapter and observers are in place before loadMonth can publish
        // anything.
        calendarViewModel.loadMonth(this.year, this.month, currentInfo);
    }

    /**
     * Normalises the tapped day to local midnight before passing it as DATE, so RecordActivity
     * gets the start of the day whatever time the view model stored.
     */
    private static final void openRecordForDay(MonthFragment monthFragment, Long it) {
        Intrinsics.checkNotNullParameter(monthFragment, "this$0");
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(it, "it");
        calendar.setTimeInMillis(it.longValue());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        monthFragment.launchRecord(calendar.getTimeInMillis());
    }

    /**
     * Only the first element of the pair is used, as the adapter position to rebind; the second is
     * ignored here.
     */
    private static final void refreshItem(MonthFragment this$0, Pair pair) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        RecyclerView.Adapter listAdapter = this$0.adapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            listAdapter = null;
        }
        listAdapter.notifyItemChanged(((Number) pair.getFirst()).intValue());
    }

    /**
     * Forwards a record found by searchRecord to the parent, which passes it to every page.
     */
    private static final void onRecordSelected(MonthFragment this$0, Record it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        RecordClickListener recordClickListener = this$0.listener;
        if (recordClickListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            recordClickListener = null;
        }
        Intrinsics.checkNotNullExpressionValue(it, "it");
        recordClickListener.onRecordClicked(it);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Canceled or empty results go to the default handling.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK && data != null) {
            // Missing extras fall back to 0 for both the info id and the date.
            int infoId = data.getIntExtra("INFO_ID", 0);
            long date = data.getLongExtra("DATE", 0);
            getViewModel().searchRecord(infoId, date);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Paints in onDrawOver, after the cells themselves, so the drawable lies on top of each cell's
     * content rather than beneath it.
     */
    public final class GridDividerDecoration extends RecyclerView.ItemDecoration {
        private final Drawable divider;

        public GridDividerDecoration(Context context) {
            Intrinsics.checkNotNullParameter(MonthFragment.this, "this$0");
            Intrinsics.checkNotNullParameter(context, "context");
            this.divider = ContextCompat.getDrawable(context, R.drawable.grid_divider);
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            Intrinsics.checkNotNullParameter(c, "c");
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(state, "state");
            super.onDrawOver(c, parent, state);
            FragmentPageBinding fragmentPageBinding = MonthFragment.bindingOf(MonthFragment.this);
            if (fragmentPageBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                fragmentPageBinding = null;
            }
            int childCount = fragmentPageBinding.recyclerView.getChildCount();
            // Draws the divider over the bounds of every visible cell.
            for (int index = 0; index < childCount; index++) {
                FragmentPageBinding fragmentPageBinding2 = MonthFragment.bindingOf(MonthFragment.this);
                if (fragmentPageBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    fragmentPageBinding2 = null;
                }
                View child = fragmentPageBinding2.recyclerView.getChildAt(index);
                Drawable drawable = this.divider;
                // Throws NullPointerException if grid_divider could not be loaded.
                Intrinsics.checkNotNull(drawable);
                drawable.setBounds(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
                this.divider.draw(c);
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
