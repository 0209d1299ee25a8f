/*
 * Tests the today page inside NavigationActivity. Each test resets, adds goals with addInfo,
 * launches the app and moves to NavigationActivity through TestSupport.next. It then opens the
 * page through the navigation drawer, as a tap would. Rows are read by view id with text(), and
 * saved records are read straight from the dao with todays(). todaysCell walks fragment managers
 * recursively to find today's cell on the resumed month page, so the calendar check does not
 * depend on how deeply the month pages are nested.
 */
package today;

import static com.dh.oxcalendar.TestSupport.DAY;
import static com.dh.oxcalendar.TestSupport.addInfo;
import static com.dh.oxcalendar.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.MonthFragment;
import app.dao.PreferenceStore;
import calendar2.Record;

import com.dh.oxcalendar.R;
import com.dh.oxcalendar.TestSupport;
import com.dh.oxcalendar.ui.NavigationActivity;
import com.google.android.material.navigation.NavigationView;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Today's list: the goals of today, marked O or X for today. */
@RunWith(RobolectricTestRunner.class)
public class TodayFragmentTest {
    /**
     * Assigned in each test once the launch reaches NavigationActivity; drawer() reads it.
     */
    private NavigationActivity main;

    @Before
    public void clean() {
        TestSupport.reset();
    }

    private void drawer(int item) {
        // performIdentifierAction runs the menu's handler for the item as a tap would, and idle
        // follows so the new page is drawn before it is read.
        main.<NavigationView>findViewById(R.id.navigationView).getMenu().performIdentifierAction(item, 0);
        idle();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static Record todays(int infoId) {
        // Blocks on the io scheduler until the dao answers. The delete test expects null here once
        // today's record is gone.
        return TestSupport.dao().findRecord(infoId, TestSupport.today()).subscribeOn(Schedulers.io()).blockingGet();
    }

    /** The resumed month page's cell of today. */
    private View todaysCell(FragmentManager fragments) {
        for (Fragment fragment : fragments.getFragments()) {
            // Only a resumed MonthFragment is searched. Month pages that exist but are not resumed
            // are skipped, so the cell found belongs to the page on screen.
            if (fragment instanceof MonthFragment && fragment.isResumed()) {
                RecyclerView days = (RecyclerView) fragment.getView();
                String day = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
                for (int i = 0; i < days.getChildCount(); i++) {
                    View cell = days.getChildAt(i);
                    // Cells are matched by visible day number. On the 5th, for example, only a
                    // visible cell whose titleText is "5" matches; hidden cells with the same
                    // number are passed over.
                    if (cell.getVisibility() == View.VISIBLE && text(cell, R.id.titleText).equals(day)) {
                        return cell;
                    }
                }
            }
            // Only added fragments are searched for children, as getChildFragmentManager throws on
            // a fragment that is not attached.
            View cell = fragment.isAdded() ? todaysCell(fragment.getChildFragmentManager()) : null;
            if (cell != null) {
                return cell;
            }
        }
        return null;
    }

    @Test
    public void markingORecordsTodayAndTheCalendarShowsIt() {
        long today = TestSupport.today();
        // Three goals: one spanning three days before to six days after today, one on today only,
        // and one that ended yesterday. The list must show just the first two, in that order.
        int running = addInfo("달리기", today - 3 * DAY, today + 6 * DAY, 1);
        addInfo("독서", today, today, 2);
        addInfo("지난 목표", today - 9 * DAY, today - DAY, 3);
        main = TestSupport.next(TestSupport.launch(), NavigationActivity.class);
        drawer(R.id.nav_today);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        assertEquals(2, list.getChildCount());
        assertEquals("달리기", text(list.getChildAt(0), R.id.titleTextView));
        assertEquals("독서", text(list.getChildAt(1), R.id.titleTextView));
        ((EditText) list.getChildAt(1).findViewById(R.id.inputEditText)).setText("아직 저장 안 함");
        // Clicking this row's cancelButton stores today's record with ox 2 and gives the row the
        // mark_o icon.
        list.getChildAt(0).findViewById(R.id.cancelButton).performClick();
        idle();
        assertEquals(2, todays(running).getOx().intValue());
        assertEquals("아직 저장 안 함", text(list.getChildAt(1), R.id.inputEditText));
        // The first broadcast sent must be the widget-updated action carrying the recorded goal's
        // id.
        Intent update = shadowOf(main.getApplication()).getBroadcastIntents().get(0);
        assertEquals(main.getString(R.string.action_widget_updated), update.getAction());
        assertEquals(running, update.getIntExtra("INFO_ID", 0));
        View row = list.getChildAt(0);
        assertEquals("달리기", text(row, R.id.hintView));
        assertEquals(R.drawable.mark_o, shadowOf(((ImageView) row.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());
        assertEquals("독서", text(list.getChildAt(1), R.id.titleTextView));
        drawer(R.id.nav_calendar);
        // Switching to the calendar, today's cell on the visible month must show the same mark_o
        // icon.
        View cell = todaysCell(main.getSupportFragmentManager());
        assertNotNull(cell);
        assertEquals(R.drawable.mark_o, shadowOf(((ImageView) cell.findViewById(R.id.iconImage)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aPickedTimeIsSavedWithXAndARecordedRowCanBeDeleted() {
        long today = TestSupport.today();
        // A goal spanning today and tomorrow, so it is listed today.
        int running = addInfo("달리기", today, today + DAY, 1);
        main = TestSupport.next(TestSupport.launch(), NavigationActivity.class);
        drawer(R.id.nav_today);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // On an unrecorded row, deleteButton opens a TimePickerDialog. Setting 7:30 and confirming
        // puts the picked time into that button's label.
        list.getChildAt(0).findViewById(R.id.deleteButton).performClick();
        idle();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(7, 30);
        picker.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("07시 30분의 기록", text(list.getChildAt(0), R.id.deleteButton));
        // saveButton then stores the record with ox 1 and the mark_x icon.
        list.getChildAt(0).findViewById(R.id.saveButton).performClick();
        idle();
        Record record = todays(running);
        assertEquals(1, record.getOx().intValue());
        // The record's date must be 450 minutes (7 × 60 + 30) after today, i.e. 27,000,000 ms; the
        // division by 60000 drops any leftover seconds.
        assertEquals(7 * 60 + 30, (record.getDate() - today) / 60000L);
        assertEquals(R.drawable.mark_x, shadowOf(((ImageView) list.getChildAt(0).findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());
        // With no memo typed, titleView holds the fixed placeholder text asserted here.
        assertEquals("메모없음", text(list.getChildAt(0), R.id.titleView));
        // On a recorded row, deleteButton removes today's record. The row then shows the goal's
        // title again in titleTextView.
        list.getChildAt(0).findViewById(R.id.deleteButton).performClick();
        idle();
        assertNull(todays(running));
        assertEquals("달리기", text(list.getChildAt(0), R.id.titleTextView));
    }

    @Test
    public void theStartWithTodayOptionOpensOnTheList() {
        // The preference is set before launch, so the first fragment in the container must already
        // be TodayFragment, with no drawer step.
        PreferenceStore.INSTANCE.setStartWithToday(true);
        long today = TestSupport.today();
        addInfo("달리기", today, today + DAY, 1);
        main = TestSupport.next(TestSupport.launch(), NavigationActivity.class);
        assertEquals(TodayFragment.class, main.getSupportFragmentManager().findFragmentById(R.id.container).getClass());
        RecyclerView list = main.findViewById(R.id.recyclerView);
        assertEquals("달리기", text(list.getChildAt(0), R.id.titleTextView));
    }
}
