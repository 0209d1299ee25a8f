/*
 * Hosts a vertically paged month calendar for one RecordInfo, with a weekday header and a bottom
 * bar that shows the current month. onCreateView inflates the binding; onActivityCreated then
 * builds the header, creates a MonthPagerAdapter over the child fragment manager and centres the
 * pager, so binding exists before pagerAdapter is used. Month changes reach the bar two ways:
 * swiping updates it through onPageSelected, while the month picker opened from the bar moves the
 * adapter's start month via goToMonth and the adapter reports back through onMonthChanged. Records
 * found on any page arrive through onRecordClicked and are passed on to every MonthFragment child.
 */
package app.calendar;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.dao.PreferenceStore;
import app.databinding.FragmentCalendarBinding;
import app.dialog.MonthPickerDialog;
import calendar2.Record;
import calendar2.RecordInfo;
import app.util.SizeUtils;

import com.dh.oxcalendar.R;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class CalendarFragment extends Fragment implements MonthPagerAdapter.OnMonthChangedListener, MonthFragment.RecordClickListener {
    /**
     * Created only in onActivityCreated, and only when an INFO argument is present; goToMonth,
     * openMonthPicker and the page listener throw UninitializedPropertyAccessException while it is
     * unset.
     */
    private MonthPagerAdapter pagerAdapter;
    /**
     * Parcelable read from the INFO argument; null when the fragment has no arguments or no such
     * key.
     */
    private RecordInfo info;
    private FragmentCalendarBinding binding;

    static {
        new Companion(null);
    }

    /**
     * Static accessor the anonymous page listener uses to reach binding; it returns the field as
     * is, which is null before onCreateView.
     */
    public static final FragmentCalendarBinding bindingOf(CalendarFragment calendarFragment) {

        return calendarFragment.binding;
    }

    public static final MonthPagerAdapter pagerAdapterOf(CalendarFragment calendarFragment) {

        return calendarFragment.pagerAdapter;
    }

    /**
     * Entry point for the month picker's selection callback.
     */
    public static final void updateYearMonth(CalendarFragment calendarFragment, int year, int month) {

        calendarFragment.goToMonth(year, month);
    }

    /**
     * Entry point for the month picker's today callback.
     */
    public static final void resetToToday(CalendarFragment calendarFragment) {

        calendarFragment.showCurrentMonth();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FragmentCalendarBinding calendarBinding = FragmentCalendarBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(calendarBinding, "inflate(inflater, container, false)");
        // Kept for later lifecycle calls; buildWeekdayHeader, onMonthChanged and the header click
        // listener all read this field and throw if onCreateView has not run.
        this.binding = calendarBinding;
        if (calendarBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            calendarBinding = null;
        }
        return calendarBinding.getRoot();
    }

    /**
     * Adds seven equal-width TextViews to weekLayout, one per weekday, beginning at the configured
     * first day of the week, and colours two of them differently.
     */
    private final void buildWeekdayHeader() {
        int startDay = PreferenceStore.INSTANCE.getStartDayOfWeek();
        // Index 0 and index 6 get the two highlight colours below; every other index uses
        // defaultColor.
        List days = CollectionsKt.listOf(new String[]{"일", "월", "화", "수", "목", "금", "토"});
        int defaultColor = ContextCompat.getColor(requireContext(), R.color.textColorDarkSecondary);
        int sundayColor = Color.parseColor("#8AFF0000");
        int saturdayColor = Color.parseColor("#8A0000FF");
        for (int i = 0; i < 7; i++) {
            TextView dayName = new TextView(requireContext());
            // Rotate the week so it begins on the configured start day.
            int index = (startDay - 1) + i;
            // startDay is expected in 1..7: with startDay 2, i = 0 gives index 1 and i = 6 gives
            // 7, wrapped to 0, so the row ends on index 0. A single subtraction only covers sums
            // up to 13.
            if (index >= 7) {
                index -= 7;
            }
            dayName.setText((CharSequence) days.get(index));
            dayName.setTextColor(index != 0 ? index != 6 ? defaultColor : saturdayColor : sundayColor);
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            dayName.setTextSize(SizeUtils.scaledSize(requireContext, 4));
            dayName.setGravity(Gravity.CENTER_HORIZONTAL);
            // Zero width with weight 1 splits the row into seven equal columns.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.weight = 1.0f;
            dayName.setLayoutParams(lp);
            FragmentCalendarBinding fragmentCalendarBinding = this.binding;
            if (fragmentCalendarBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                fragmentCalendarBinding = null;
            }
            fragmentCalendarBinding.weekLayout.addView(dayName);
        }
    }

    /**
     * Moves the adapter's start month, which rebuilds every page, then animates to the middle page
     * (50 of 100), where getItem places that start month. month is zero-based, as in
     * Calendar.MONTH.
     */
    private final void goToMonth(int year, int month) {
        MonthPagerAdapter monthPagerAdapter = this.pagerAdapter;
        if (monthPagerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
            monthPagerAdapter = null;
        }
        monthPagerAdapter.setYearMonth(year, month);
        FragmentCalendarBinding fragmentCalendarBinding2 = this.binding;
        if (fragmentCalendarBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentCalendarBinding2 = null;
        }
        VerticalViewPager verticalViewPager = fragmentCalendarBinding2.viewPager;
        MonthPagerAdapter monthPagerAdapter2 = this.pagerAdapter;
        if (monthPagerAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
            monthPagerAdapter2 = null;
        }
        verticalViewPager.setCurrentItem(monthPagerAdapter2.getPageCount() / 2, true);
    }

    private final void showCurrentMonth() {
        // Calendar.MONTH is zero-based, which is the form setYearMonth expects.
        Calendar calendar = Calendar.getInstance();
        goToMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH));
    }

    /**
     * Opens MonthPickerDialog preselected on the adapter's start month. Swiping never changes
     * startMonth, so the preselection is the last month set through goToMonth, or the current
     * month at first.
     */
    private final void openMonthPicker() {
        MonthPagerAdapter monthPagerAdapter = this.pagerAdapter;
        MonthPagerAdapter monthPagerAdapter2 = null;
        if (monthPagerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
            monthPagerAdapter = null;
        }
        int year = monthPagerAdapter.getStartMonth().get(Calendar.YEAR);
        MonthPagerAdapter monthPagerAdapter3 = this.pagerAdapter;
        if (monthPagerAdapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
        } else {
            monthPagerAdapter2 = monthPagerAdapter3;
        }
        MonthPickerDialog picker = new MonthPickerDialog(year, monthPagerAdapter2.getStartMonth().get(Calendar.MONTH));
        // Cancel does nothing; today jumps back to the current month; a chosen month moves the
        // pager there and closes the dialog.
        picker.setCancelListener(NoOpCallback.INSTANCE);
        picker.setTodayListener(() -> {
            resetToToday(this);
            return Unit.INSTANCE;
        });
        picker.setMonthSelectedListener((selectedYear, selectedMonth) -> {
            updateYearMonth(this, selectedYear, selectedMonth);
            picker.dismiss();
            return Unit.INSTANCE;
        });
        // Shown through the child fragment manager, so the dialog belongs to this fragment.
        picker.show(getChildFragmentManager(), null);
    }

    /**
     * Click handler for the bottom bar, registered at the end of onActivityCreated.
     */
    private static final void onHeaderClicked(CalendarFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.openMonthPicker();
    }

    @Override
    public void onMonthChanged(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        FragmentCalendarBinding fragmentCalendarBinding = this.binding;
        if (fragmentCalendarBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentCalendarBinding = null;
        }
        fragmentCalendarBinding.bottomBar.setText(text);
    }

    @Override
    public void onRecordClicked(Record record) {
        Intrinsics.checkNotNullParameter(record, "record");
        Iterable fragments = getChildFragmentManager().getFragments();
        Intrinsics.checkNotNullExpressionValue(fragments, "childFragmentManager.fragments");
        Iterator iterator = fragments.iterator();
        while (iterator.hasNext()) {
            Fragment fragment = (Fragment) iterator.next();
            if ((fragment instanceof MonthFragment)) {
                ((MonthFragment) fragment).showRecord(record);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        buildWeekdayHeader();
        Bundle arguments = getArguments();
        FragmentCalendarBinding headerBinding = null;
        this.info = arguments != null ? arguments.getParcelable("INFO") : null;
        RecordInfo currentInfo = this.info;
        if (currentInfo != null) {
            FragmentManager childFragmentManager = getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            this.pagerAdapter = new MonthPagerAdapter(childFragmentManager, currentInfo, this);
            FragmentCalendarBinding fragmentCalendarBinding = this.binding;
            if (fragmentCalendarBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                fragmentCalendarBinding = null;
            }
            VerticalViewPager viewPager = fragmentCalendarBinding.viewPager;
            MonthPagerAdapter monthPagerAdapter = this.pagerAdapter;
            if (monthPagerAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
                monthPagerAdapter = null;
            }
            viewPager.setAdapter(monthPagerAdapter);
            viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    MonthPagerAdapter monthPagerAdapter = CalendarFragment.pagerAdapterOf(CalendarFragment.this);
                    if (monthPagerAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
                        monthPagerAdapter = null;
                    }
                    // Cloned because getStartMonth returns the adapter's own Calendar; adding to
                    // it directly would shift every page built afterwards.
                    Calendar date = (Calendar) monthPagerAdapter.getStartMonth().clone();
                    MonthPagerAdapter monthPagerAdapter2 = CalendarFragment.pagerAdapterOf(CalendarFragment.this);
                    if (monthPagerAdapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
                        monthPagerAdapter2 = null;
                    }
                    // Uses the same offset as getItem: with startMonth at month index 2 and
                    // position 52, the offset is 52 - 50 = 2, which gives month index 4, shown as
                    // 5 after the +1 below.
                    date.add(Calendar.MONTH, position - (monthPagerAdapter2.getPageCount() / 2));
                    FragmentCalendarBinding fragmentCalendarBinding = CalendarFragment.bindingOf(CalendarFragment.this);
                    if (fragmentCalendarBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        fragmentCalendarBinding = null;
                    }
                    fragmentCalendarBinding.bottomBar.setText(date.get(Calendar.YEAR) + "년 " + (date.get(Calendar.MONTH) + 1) + "월");
                }
            });
            MonthPagerAdapter monthPagerAdapter2 = this.pagerAdapter;
            if (monthPagerAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
                monthPagerAdapter2 = null;
            }
            // Starts on the middle page, which shows the current month because the adapter's
            // startMonth begins at today.
            viewPager.setCurrentItem(monthPagerAdapter2.getPageCount() / 2, true);
        }
        FragmentCalendarBinding fragmentCalendarBinding2 = this.binding;
        if (fragmentCalendarBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            headerBinding = fragmentCalendarBinding2;
        }
        headerBinding.bottomBar.setOnClickListener(view -> onHeaderClicked(this, view));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
