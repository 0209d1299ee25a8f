/*
 * Walks the goal editor as the main screen opens it from the goal tabs and from the dashboard.
 * Each test launches the app through TestSupport to the navigation screen and triggers the editor.
 * It then builds the editor from the intent the main screen started, fills it in, and passes its
 * result back to the main screen by hand. Stored goals and records are then read through
 * TestSupport's DAO to check what saving, editing and deleting wrote.
 */
package com.dh.oxcalendar.ui.info;

import static com.dh.oxcalendar.TestSupport.DAY;
import static com.dh.oxcalendar.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import calendar2.Record;
import calendar2.RecordInfo;

import com.dh.oxcalendar.R;
import com.dh.oxcalendar.TestSupport;
import com.dh.oxcalendar.ui.NavigationActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The goal editor, reached from the goal tabs (create, edit, delete) and from the dashboard's edit. */
@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {
    /**
     * Set on the first tabs() call and kept for the rest of the test; editor() and save() need it
     * set.
     */
    private NavigationActivity main;

    @Before
    public void clean() {
        TestSupport.reset();
    }

    private TabLayout tabs() {
        // Launches the main screen only once per test and reuses it after that.
        main = main != null ? main : TestSupport.next(TestSupport.launch(), NavigationActivity.class);
        return main.findViewById(R.id.tabLayout);
    }

    /** The editor the main screen started, as the system builds it from that intent. */
    private InfoActivity editor() {
        idle();
        // The idle lets the main screen finish starting the editor before its intent is popped.
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(InfoActivity.class.getName(), intent.getComponent().getClassName());
        // Building from the started intent gives the editor the same extras it gets in real use.
        InfoActivity editor = Robolectric.buildActivity(InfoActivity.class, intent).setup().get();
        idle();
        return editor;
    }

    /** Clicks save, then hands the editor's result back to the main screen. */
    private Intent save(InfoActivity editor) {
        // The button with id cancelButton is the one that saves: clicking it finishes the editor
        // with RESULT_OK.
        editor.findViewById(R.id.cancelButton).performClick();
        idle();
        assertTrue(editor.isFinishing());
        ShadowActivity shadow = shadowOf(editor);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The editor was built from the main screen's request intent, so passing
        // editor.getIntent() matches the pending request.
        shadowOf(main).receiveResult(editor.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        idle();
        return shadow.getResultIntent();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static List<Record> records(int infoId) {
        return TestSupport.dao().findRecordsOfInfo(infoId).subscribeOn(Schedulers.io()).blockingGet();
    }

    private static String date(long day) {
        // The format matches the text the editor shows on its date buttons.
        return new SimpleDateFormat("yyyy년 MM월 dd일", Locale.getDefault()).format(day);
    }

    /** Clicks a date button and picks the day in the date picker it opens. */
    private static void pickDate(Activity editor, int button, long day) {
        editor.findViewById(button).performClick();
        idle();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(day);
        // Calendar.MONTH counts from 0, as updateDate expects, so the values pass through
        // unchanged.
        dialog.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Long-presses the tab and picks an item of the menu it pops up. */
    private void tabMenu(int tab, int item) {
        tabs().getTabAt(tab).view.performLongClick();
        // A long press on a tab pops up a menu whose content view is a ListView; the latest popup
        // window is that menu.
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        list.performItemClick(null, item, 0);
        idle();
    }

    @Test
    public void aNewGoalFromTheTabsButtonGetsItsTab() {
        long today = TestSupport.today();
        tabs();
        main.findViewById(R.id.fab).performClick();
        InfoActivity editor = editor();
        // A new goal starts with 90 in the goal field (id nameInput) and today on the start-date
        // button (id deleteButton).
        assertEquals("90", text(editor, R.id.nameInput));
        assertEquals(date(today), text(editor, R.id.deleteButton));
        assertEquals("시작하기", text(editor, R.id.cancelButton));
        type(editor, R.id.dateInput, "달리기");
        type(editor, R.id.nameInput, "70");
        type(editor, R.id.memoInput, "매일 5km");
        // deleteButton picks the start date and saveButton the finish date, as the saved goal
        // below confirms.
        pickDate(editor, R.id.deleteButton, today - 2 * DAY);
        pickDate(editor, R.id.saveButton, today + 10 * DAY);
        assertEquals(date(today + 10 * DAY), text(editor, R.id.saveButton));
        Intent result = save(editor);
        assertEquals(1, tabs().getTabCount());
        assertEquals("달리기", tabs().getTabAt(0).getText().toString());
        RecordInfo saved = TestSupport.findInfo(result.getIntExtra("KEY_INFO_ID", 0));
        assertEquals("매일 5km", saved.getMotivation());
        assertEquals(70, saved.getGoal());
        assertEquals(today - 2 * DAY, saved.getStartDate());
        assertEquals(today + 10 * DAY, saved.getFinishDate());
        // From today − 2 to today + 10 is 13 days, counting both ends.
        assertEquals(13, saved.getRecordBucketSize());
        // A new goal's seq equals its own id.
        assertEquals(saved.getId(), saved.getSeq());
    }

    @Test
    public void editingAGoalFromItsTabDropsTheRecordsOutsideItsNewPeriod() {
        long today = TestSupport.today();
        int id = TestSupport.addInfo("독서", today - 5 * DAY, today + 5 * DAY, 1);
        TestSupport.addRecord(id, today - 5 * DAY, 2);
        TestSupport.addRecord(id, today - DAY, 1);
        TestSupport.addRecord(id, today + 3 * DAY, 2);
        // Item 0 of the tab's menu opens the editor for that goal.
        tabMenu(0, 0);
        InfoActivity editor = editor();
        assertEquals("독서", text(editor, R.id.dateInput));
        assertEquals("수정하기", text(editor, R.id.cancelButton));
        type(editor, R.id.dateInput, "책 읽기");
        // The new period runs from today − 2 to today + 1, which is 4 days. Of the records at −5,
        // −1 and +3, only −1 remains, giving a count of 1.
        pickDate(editor, R.id.deleteButton, today - 2 * DAY);
        pickDate(editor, R.id.saveButton, today + DAY);
        Intent result = save(editor);
        assertEquals(id, result.getIntExtra("KEY_INFO_ID", 0));
        assertEquals("책 읽기", tabs().getTabAt(0).getText().toString());
        RecordInfo saved = TestSupport.findInfo(id);
        assertEquals(4, saved.getRecordBucketSize());
        assertEquals(1, saved.getRecordCount());
        assertEquals(today - DAY, records(id).get(0).getDate());
        // The last broadcast is the widget update, and it carries the edited goal's id.
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent update = broadcasts.get(broadcasts.size() - 1);
        assertEquals(main.getString(R.string.action_widget_updated), update.getAction());
        assertEquals(id, update.getIntExtra("INFO_ID", 0));
    }

    @Test
    public void aGoalDeletedFromItsTabMenuGoesWithItsRecords() {
        long today = TestSupport.today();
        int id = TestSupport.addInfo("독서", today, today + 5 * DAY, 1);
        TestSupport.addRecord(id, today, 2);
        // Item 1 of the tab's menu asks for confirmation; the dialog's positive button below
        // deletes the goal.
        tabMenu(0, 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(TestSupport.findInfo(id));
        assertTrue(records(id).isEmpty());
        assertEquals(0, tabs().getTabCount());
    }

    /** From the dashboard's card, whose position must come back with the result. */
    @Test
    public void aGoalOverOneHundredPercentStaysAtOneHundred() {
        long today = TestSupport.today();
        int id = TestSupport.addInfo("독서", today, today + 5 * DAY, 1);
        tabs();
        ((NavigationView) main.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(R.id.nav_dashboard, 0);
        idle();
        main.findViewById(R.id.nextButton).performClick();
        InfoActivity editor = editor();
        EditText goal = editor.findViewById(R.id.nameInput);
        goal.setText("");
        // Digits are appended one at a time, as typing would add them. After "100" the fourth
        // digit is refused, so the field stays at "100".
        for (char digit : "1005".toCharArray()) {
            goal.append(String.valueOf(digit));
        }
        assertEquals("100", goal.getText().toString());
        Intent result = save(editor);
        // The card's position, 0, comes back in the result so the dashboard can refresh that card.
        assertEquals(0, result.getIntExtra("KEY_POSITION", -1));
        assertEquals(100, TestSupport.findInfo(id).getGoal());
    }
}
