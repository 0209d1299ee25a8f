/*
 * Supplies 100 MonthFragment pages around a movable start month, with the middle page showing that
 * month. Each page receives the RecordInfo and the first instant of its own month as arguments.
 * setYearMonth moves the start month, forces every page to rebuild and reports the new label to
 * the listener.
 */
package app.calendar;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import calendar2.RecordInfo;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class MonthPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
    private final int pageCount;
    private final OnMonthChangedListener listener;
    private final RecordInfo info;
    private final Calendar startMonth;

    public interface OnMonthChangedListener {
        void onMonthChanged(String text);
    }

    public MonthPagerAdapter(FragmentManager fm, RecordInfo info, OnMonthChangedListener listener) {
        // Only the selected page is resumed; neighbouring pages are held at the started state.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(info, "info");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.info = info;
        this.listener = listener;
        this.pageCount = 100;
        Calendar calendar = Calendar.getInstance();
        // Day 1 at midnight keeps later month arithmetic from rolling over, as adding a month to
        // day 31 could otherwise skip a month.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Intrinsics.checkNotNullExpressionValue(calendar, "getInstance().apply {\n  \u2026set(MILLISECOND, 0)\n    }");
        this.startMonth = calendar;
    }

    @Override
    public int getCount() {
        return this.pageCount;
    }

    // Pages are always recreated when the data set changes.
    @Override
    public int getItemPosition(Object object) {
        Intrinsics.checkNotNullParameter(object, "object");
        // notifyDataSetChanged then rebuilds every page after startMonth moves.
        return POSITION_NONE;
    }

    @Override
    public MonthFragment getItem(int position) {
        Calendar date = (Calendar) this.startMonth.clone();
        // The middle page shows the start month.
        date.add(Calendar.MONTH, position - (getPageCount() / 2));
        // With 100 pages, page 0 is 50 months before the start month and page 99 is 49 months
        // after it.
        long timeInMillis = date.getTimeInMillis();
        Bundle args = new Bundle();
        args.putParcelable("INFO", this.info);
        args.putLong("TIME_MONTH", timeInMillis);
        MonthFragment fragment = new MonthFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns the live Calendar, not a copy; callers clone it before doing arithmetic.
     */
    public final Calendar getStartMonth() {
        return this.startMonth;
    }

    public final int getPageCount() {
        return this.pageCount;
    }

    /**
     * month is zero-based, and the label adds 1. Because startMonth's day stays at 1, setting any
     * month yields a valid date.
     */
    public final void setYearMonth(int year, int month) {
        this.startMonth.set(Calendar.YEAR, year);
        this.startMonth.set(Calendar.MONTH, month);
        notifyDataSetChanged();
        this.listener.onMonthChanged(year + "년 " + (month + 1) + "월");
    }
}
