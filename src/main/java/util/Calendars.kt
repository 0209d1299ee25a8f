package util

import app.dao.PreferenceStore
import calendar2.CalendarRange
import java.util.Calendar

/** Today at 00:00:00.000 local time. */
fun currentCalendar(): Calendar = Calendar.getInstance().apply {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}

/**
 * The current month's grid, as the calendar screen computes it: whole weeks from the set first
 * weekday, the visible part being the month itself or, with "fill calendar" on, the whole grid.
 */
fun currentCalendarRange(): CalendarRange {
    val prefs = PreferenceStore.INSTANCE
    val startDay = prefs.startDayOfWeek
    // endDay is the weekday before startDay, wrapping Sunday (1) to Saturday (7). A Monday (2)
    // start ends on Sunday (1).
    val endDay = if (startDay == Calendar.SUNDAY) Calendar.SATURDAY else startDay - 1
    val today = currentCalendar()
    val year = today.get(Calendar.YEAR)
    val month = today.get(Calendar.MONTH)

    val calendar = currentCalendar()
    calendar.set(year, month, 1)
    val diff = calendar.get(Calendar.DAY_OF_WEEK) - startDay
    // Goes back to the startDay on or before the 1st. With a Monday start and the 1st on a Sunday,
    // diff is -1 and the grid starts 6 days earlier.
    calendar.add(Calendar.DAY_OF_MONTH, if (diff >= 0) -diff else -diff - 7)
    val first = calendar.timeInMillis

    // Month + 1 after December rolls into the next January, since Calendar is lenient. One day
    // back is the month's last day.
    calendar.set(year, month + 1, 1)
    calendar.add(Calendar.DAY_OF_MONTH, -1)
    val monthEnd = calendar.timeInMillis
    val lastDiff = endDay - calendar.get(Calendar.DAY_OF_WEEK)
    // Goes forward to endDay. If the last day is a Wednesday (4) and endDay is Sunday (1),
    // lastDiff is -3, so the grid runs 4 more days.
    calendar.add(Calendar.DAY_OF_MONTH, if (lastDiff < 0) lastDiff + 7 else lastDiff)
    val last = calendar.timeInMillis

    // set keeps the time fields, so this is still midnight of the 1st.
    calendar.set(year, month, 1)
    val monthStart = calendar.timeInMillis
    return if (prefs.isFillCalendar) CalendarRange(first, last, first, last)
    else CalendarRange(first, last, monthStart, monthEnd)
}
