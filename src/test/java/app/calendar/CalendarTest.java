/*
 * Robolectric tests of a goal's month calendar on the main screen: the grid, the O and X marks,
 * paging between months, the month picker, and editing the record of a day. Each test seeds
 * preferences and database rows through TestSupport, launches the app and moves on to
 * NavigationActivity. It then reads the visible MonthFragment's view model and the matching grid
 * cells. Every action is followed by idle, so that io work and the main looper finish before an
 * assertion runs. openDay and press play out the start-for-result round trip that Robolectric does
 * not deliver by itself.
 */
package app.calendar;

import static com.dh.oxcalendar.TestSupport.DAY;
import static com.dh.oxcalendar.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.dao.PreferenceStore;
import app.repository.RecordRepository;
import calendar2.CalendarRecord;
import calendar2.Record;

import com.dh.oxcalendar.R;
import com.dh.oxcalendar.TestSupport;
import com.dh.oxcalendar.ui.NavigationActivity;
import com.dh.oxcalendar.ui.record.RecordActivity;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

/** The goal's month calendar on the main screen: grid, marks, pager and month picker. */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {
    /**
     * Midnight of the current day, taken after reset, so that every goal period in a test is
     * measured from the same instant.
     */
    private long today;

    @Before
    public void clean() {
        // Preferences and the database outlive a single test, so they are cleared before any test
        // writes to them.
        TestSupport.reset();
        today = TestSupport.today();
    }

    static CalendarFragment calendar(NavigationActivity main) {
        // The calendar sits two levels deep: the activity's container holds a fragment whose own
        // child container holds the CalendarFragment. The cast fails if an empty-state fragment is
        // there instead.
        Fragment tabs = main.getSupportFragmentManager().findFragmentById(R.id.container);
        return (CalendarFragment) tabs.getChildFragmentManager().findFragmentById(R.id.container);
    }

    /** The month page the pager shows (the only resumed one). */
    static MonthFragment page(NavigationActivity main) {
        // The pager also keeps neighbouring month pages created, so being a MonthFragment is not
        // enough; isResumed picks out the page on screen.
        for (Fragment fragment : calendar(main).getChildFragmentManager().getFragments()) {
            if (fragment instanceof MonthFragment && fragment.isResumed()) {
                return (MonthFragment) fragment;
            }
        }
        throw new AssertionError("no month page");
    }

    /** The grid cell of date's day, scrolled into view. */
    static View cell(MonthFragment page, long date) {
        List<CalendarRecord> days = page.getViewModel().getModels().getValue();
        for (int i = 0; i < days.size(); i++) {
            // Dates are compared as yyyyMMdd strings, so a record stored at 01:00 still finds its
            // day's cell.
            if (day(days.get(i).getRecord().getDate()).equals(day(date))) {
                RecyclerView grid = (RecyclerView) page.getView();
                // A RecyclerView only binds holders near the visible area. Scrolling to i and
                // idling lays the cell out, so findViewHolderForAdapterPosition does not return
                // null.
                grid.scrollToPosition(i);
                idle();
                return grid.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no cell for " + date);
    }

    static String day(long date) {
        // Formats in the default time zone, so dayOfMonth(10) and dayOfMonth(10) + 3600000 give
        // the same key.
        return new SimpleDateFormat("yyyyMMdd").format(date);
    }

    static int mark(View cell) {
        ImageView icon = cell.findViewById(R.id.iconImage);
        // Returns 0 when the icon has no drawable. Otherwise it returns the resource id
        // Robolectric recorded for the drawable, which can be compared with R.drawable constants.
        return icon.getDrawable() == null ? 0 : shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    static String label(NavigationActivity main) {
        return ((TextView) main.findViewById(R.id.bottomBar)).getText().toString();
    }

    static String month(Calendar calendar) {
        // Calendar months are zero-based, hence the +1. March 2030 gives "2030년 3월", the format
        // the bottom bar shows.
        return calendar.get(Calendar.YEAR) + "년 " + (calendar.get(Calendar.MONTH) + 1) + "월";
    }

    /** Midnight of the given day of this month. */
    static long dayOfMonth(int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(TestSupport.today());
        // Only the day changes; year, month and midnight stay today's. A day past the month's end
        // would roll into the next month, so the tests ask for 28 at most.
        calendar.set(Calendar.DAY_OF_MONTH, day);
        return calendar.getTimeInMillis();
    }

    @Test
    public void aGoalsMonthShowsItsDaysWithTheirMarks() {
        // With Monday as the first weekday, the header starts with 월, and Saturday and Sunday fall
        // at header indexes 5 and 6.
        PreferenceStore.INSTANCE.setStartDayOfWeek(Calendar.MONDAY);
        PreferenceStore.INSTANCE.setSeeAllInfos(true);
        // 독서 gets seq 0 and 달리기 seq 1. Lower seq comes first in the tabs, so selecting tab 1 shows
        // 달리기's calendar.
        int id = TestSupport.addInfo("달리기", dayOfMonth(1), dayOfMonth(28), 1);
        // The record is placed an hour past midnight to check that it still marks day 10. An ox
        // value of 2 draws mark_o and 1 draws mark_x.
        TestSupport.addRecord(id, dayOfMonth(10) + 3600000, 2);
        TestSupport.addRecord(id, dayOfMonth(20), 1);
        TestSupport.addInfo("독서", dayOfMonth(1), dayOfMonth(28), 0);
        NavigationActivity main = TestSupport.next(TestSupport.launch(), NavigationActivity.class);
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(1).select();
        idle();
        assertEquals("달리기", main.getTitle().toString());

        LinearLayout week = main.findViewById(R.id.weekLayout);
        StringBuilder header = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            header.append(((TextView) week.getChildAt(i)).getText());
        }
        assertEquals("월화수목금토일", header.toString());
        // The Saturday header is tinted blue and the Sunday header red, both at the same alpha.
        assertEquals(Color.parseColor("#8A0000FF"), ((TextView) week.getChildAt(5)).getCurrentTextColor());
        assertEquals(Color.parseColor("#8AFF0000"), ((TextView) week.getChildAt(6)).getCurrentTextColor());
        assertEquals(month(Calendar.getInstance()), label(main));

        MonthFragment page = page(main);
        assertEquals(R.drawable.mark_o, mark(cell(page, dayOfMonth(10))));
        assertEquals(R.drawable.mark_x, mark(cell(page, dayOfMonth(20))));
        assertEquals(0, mark(cell(page, dayOfMonth(15))));
        assertEquals(R.drawable.bg_today, shadowOf(cell(page, today).getBackground()).getCreatedFromResId());
        // The checked day is chosen so it is never today, because only today's cell has a
        // background.
        assertNull(cell(page, today == dayOfMonth(15) ? dayOfMonth(16) : dayOfMonth(15)).getBackground());
        // The week's first cell starts on Monday; days of the neighbouring months stay hidden.
        List<CalendarRecord> days = page.getViewModel().getModels().getValue();
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(days.get(0).getRecord().getDate());
        assertEquals(Calendar.MONDAY, first.get(Calendar.DAY_OF_WEEK));
        // The grid always spans whole weeks, so the count of days is a multiple of 7.
        assertEquals(0, days.size() % 7);
        for (CalendarRecord day : days) {
            Calendar date = Calendar.getInstance();
            date.setTimeInMillis(day.getRecord().getDate());
            boolean inMonth = date.get(Calendar.MONTH) == Calendar.getInstance().get(Calendar.MONTH);
            // Days of the neighbouring months stay in the grid as INVISIBLE cells, so they keep
            // their slot and the weekday columns line up.
            assertEquals(inMonth ? View.VISIBLE : View.INVISIBLE, day.getVisibility());
        }
    }

    @Test
    public void withFillCalendarTheNeighbouringDaysShow() {
        // With fill calendar on, the days of the neighbouring months are shown as well, so every
        // cell is expected to be VISIBLE.
        PreferenceStore.INSTANCE.setFillCalendar(true);
        TestSupport.addInfo("달리기", today, today + 9 * DAY, 1);
        NavigationActivity main = TestSupport.next(TestSupport.launch(), NavigationActivity.class);
        for (CalendarRecord day : page(main).getViewModel().getModels().getValue()) {
            assertEquals(View.VISIBLE, day.getVisibility());
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thePagerAndTheMonthPickerMoveBetweenMonths() {
        // A goal must exist, otherwise the main screen shows the empty state and no calendar.
        TestSupport.addInfo("달리기", today, today + 9 * DAY, 1);
        NavigationActivity main = TestSupport.next(TestSupport.launch(), NavigationActivity.class);
        ViewPager pager = main.findViewById(R.id.viewPager);
        // One page forward is the next month.
        pager.setCurrentItem(pager.getCurrentItem() + 1);
        idle();
        Calendar next = Calendar.getInstance();
        // The day is set to 1 first, so the target is the first of next month; its cell title has
        // the "M.1" form instead of a bare day number.
        next.set(Calendar.DAY_OF_MONTH, 1);
        next.add(Calendar.MONTH, 1);
        assertEquals(month(next), label(main));
        assertEquals((next.get(Calendar.MONTH) + 1) + ".1",
                ((TextView) cell(page(main), next.getTimeInMillis()).findViewById(R.id.titleText)).getText().toString());

        main.findViewById(R.id.bottomBar).performClick();
        idle();
        // The month picker lives as a DialogFragment among the calendar's child fragments, so it
        // is looked up there rather than as the latest dialog.
        Dialog picker = ((DialogFragment) calendar(main).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogFragment).findFirst().get()).getDialog();
        ((NumberPicker) picker.findViewById(R.id.yearPicker)).setValue(2030);
        ((NumberPicker) picker.findViewById(R.id.monthPicker)).setValue(3);
        // At the fixed 360dp width, the confirm button's label must fit on one line.
        assertEquals(1, ((TextView) picker.findViewById(R.id.confirmButton)).getLineCount());
        picker.findViewById(R.id.confirmButton).performClick();
        idle();
        assertEquals("2030년 3월", label(main));
        Calendar march = Calendar.getInstance();
        // set keeps the current time of day, but cells are matched by day string, so a day with a
        // plain number title is found all the same.
        march.set(2030, Calendar.MARCH, 10);
        assertEquals("10", ((TextView) cell(page(main), march.getTimeInMillis()).findViewById(R.id.titleText))
                .getText().toString());

        main.findViewById(R.id.bottomBar).performClick();
        idle();
        ((DialogFragment) calendar(main).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogFragment).findFirst().get()).getDialog()
                .findViewById(R.id.todayButton).performClick();
        idle();
        // The picker's today button jumps back to the current month.
        assertEquals(month(Calendar.getInstance()), label(main));
    }

    /** Taps the day's cell; returns the record screen it opened, built as the system would. */
    static RecordActivity openDay(NavigationActivity main, long date) {
        cell(page(main), date).performClick();
        idle();
        // Only peeks, so the for-result request stays queued for press. TestSupport.next then
        // takes the separate plain started-activity entry.
        Intent intent = shadowOf(main).peekNextStartedActivityForResult().intent;
        // The DATE extra must be exactly the midnight value of the tapped day.
        assertEquals(date, intent.getLongExtra("DATE", 0));
        return TestSupport.next(main, RecordActivity.class);
    }

    /** Closes the record screen with its button and hands its result back to the calendar. */
    static void press(NavigationActivity main, RecordActivity record, int button) {
        // Takes the queued request before the click, because receiveResult needs the intent it
        // answers.
        IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        record.findViewById(button).performClick();
        idle();
        // Save, end and start all finish with RESULT_OK, including the start button's delete path.
        assertEquals(Activity.RESULT_OK, shadowOf(record).getResultCode());
        // Robolectric does not pass results between activities, so the calendar's result handler
        // is driven by hand.
        shadowOf(main).receiveResult(started.intent, shadowOf(record).getResultCode(), shadowOf(record).getResultIntent());
        idle();
    }

    static Record stored(int id) {
        // Blocks on the io scheduler, which TestSupport runs on its single thread. It returns the
        // goal's first record, or null when none is left.
        List<Record> records = TestSupport.dao().findRecordsOfInfo(id).subscribeOn(Schedulers.io()).blockingGet();
        return records.isEmpty() ? null : records.get(0);
    }

    @Test
    public void aTappedDayIsMarkedOThenXThenDeleted() {
        int id = TestSupport.addInfo("달리기", today - 3 * DAY, today + 9 * DAY, 1);
        NavigationActivity main = TestSupport.next(TestSupport.launch(), NavigationActivity.class);

        RecordActivity record = openDay(main, today);
        // The start button is disabled while the day has no record. Once a record exists, pressing
        // it deletes the record, as the third round shows.
        assertFalse(record.findViewById(R.id.startButton).isEnabled());
        ((EditText) record.findViewById(R.id.inputEditText)).setText("5km");
        record.findViewById(R.id.timeTextView).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 7:30 is set through the dialog so the stored timestamp must read today at 07:30.
        picker.updateTime(7, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        press(main, record, R.id.saveButton);
        assertEquals(Integer.valueOf(2), stored(id).getOx());
        assertEquals("5km", stored(id).getMemo());
        assertEquals(day(today) + " 07:30", new SimpleDateFormat("yyyyMMdd HH:mm").format(stored(id).getDate()));
        assertEquals(1, TestSupport.findInfo(id).getRecordCount());
        assertEquals(R.drawable.mark_o, mark(cell(page(main), today)));
        assertEquals("5km", ((TextView) cell(page(main), today).findViewById(R.id.subtitleText)).getText().toString());
        // Saving broadcasts the widget-updated action carrying the goal's INFO_ID.
        assertTrue(shadowOf(main.getApplication()).getBroadcastIntents().stream().anyMatch(update -> update.getIntExtra("INFO_ID", 0) == id
                && main.getString(R.string.action_widget_updated).equals(update.getAction())));

        record = openDay(main, today);
        assertEquals("5km", ((EditText) record.findViewById(R.id.inputEditText)).getText().toString());
        // The end button rewrites the same record with ox 1, shown as an X.
        press(main, record, R.id.endButton);
        assertEquals(Integer.valueOf(1), stored(id).getOx());
        assertEquals(R.drawable.mark_x, mark(cell(page(main), today)));

        record = openDay(main, today);
        press(main, record, R.id.startButton);
        assertNull(stored(id));
        assertEquals(0, TestSupport.findInfo(id).getRecordCount());
        assertEquals(0, mark(cell(page(main), today)));
    }

    @Test
    public void aRecordOfAMonthWhoseDaysAreStillLoadingIsSkipped() {
        int id = TestSupport.addInfo("달리기", today, today + 9 * DAY, 1);
        CalendarViewModel model = new CalendarViewModel(new RecordRepository(TestSupport.dao()));
        Calendar month = Calendar.getInstance();
        // The view model is driven directly, without any screen. The first month is loaded and
        // idled, so its days are ready.
        model.loadMonth(month.get(Calendar.YEAR), month.get(Calendar.MONTH), TestSupport.findInfo(id));
        idle();
        month.add(Calendar.MONTH, 2);
        // The month two ahead is not idled, so its days are still loading when updateRecord
        // arrives. The test expects the update to be dropped, not published.
        model.loadMonth(month.get(Calendar.YEAR), month.get(Calendar.MONTH), TestSupport.findInfo(id));
        model.updateRecord(new Record(0, id, month.getTimeInMillis(), 2, ""));
        assertNull(model.getRecordUpdate().getValue());
    }

    @Test
    public void aDayOutsideTheGoalsPeriodOpensNothing() {
        PreferenceStore.INSTANCE.setSeeAllInfos(true);
        // The goal starts tomorrow, so today lies outside its period.
        TestSupport.addInfo("달리기", today + DAY, today + 9 * DAY, 1);
        NavigationActivity main = TestSupport.next(TestSupport.launch(), NavigationActivity.class);
        cell(page(main), today).performClick();
        idle();
        // Nothing was started, so tapping the day opened no record screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void reorderingTwoGoalsSwapsTheirTabs() {
        int run = TestSupport.addInfo("달리기", today, today + 9 * DAY, 1);
        int read = TestSupport.addInfo("독서", today, today + 9 * DAY, 2);
        NavigationActivity main = TestSupport.next(TestSupport.launch(), NavigationActivity.class);
        main.findViewById(R.id.changeSeqButton).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView rows = dialog.findViewById(R.id.recyclerView);
        // Pressing the move button on row 1 (독서, seq 2) puts it before 달리기. changeButton then
        // writes the new order.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.moveButton).performClick();
        dialog.findViewById(R.id.changeButton).performClick();
        idle();
        // The seq values are rewritten from 0, not kept as the original 1 and 2.
        assertEquals(0, TestSupport.findInfo(read).getSeq());
        assertEquals(1, TestSupport.findInfo(run).getSeq());
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("독서", tabs.getTabAt(0).getText().toString());
        assertEquals("달리기", tabs.getTabAt(1).getText().toString());
    }
}
