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

import calendar2.RecordInfo;

import com.dh.oxcalendar.R;
import com.dh.oxcalendar.TestSupport;
import com.dh.oxcalendar.ui.NavigationActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;

/** The goal editor, reached from the goal tabs: create, edit, delete. */
@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {
    private NavigationActivity main;

    @Before
    public void clean() {
        TestSupport.reset();
    }

    private TabLayout tabs() {
        main = main != null ? main : TestSupport.next(TestSupport.launch(), NavigationActivity.class);
        return main.findViewById(R.id.tabLayout);
    }

    /** The editor the main screen started, as the system builds it from that intent. */
    private InfoActivity editor() {
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        InfoActivity editor = Robolectric.buildActivity(InfoActivity.class, intent).setup().get();
        idle();
        return editor;
    }

    /** Clicks save, then hands the editor's result back to the main screen. */
    private Intent save(InfoActivity editor) {
        editor.findViewById(R.id.cancelButton).performClick();
        idle();
        assertTrue(editor.isFinishing());
        ShadowActivity shadow = shadowOf(editor);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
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

    /** Clicks a date button and picks the day in the date picker it opens. */
    private static void pickDate(Activity editor, int button, long day) {
        editor.findViewById(button).performClick();
        idle();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(day);
        dialog.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Long-presses the tab and picks an item of the menu it pops up. */
    private void tabMenu(int tab, int item) {
        tabs().getTabAt(tab).view.performLongClick();
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        list.performItemClick(null, item, 0);
        idle();
    }

    @Test
    public void aNewGoalFromTheTabsButtonGetsItsTab() {
        tabs();
        main.findViewById(R.id.fab).performClick();
        InfoActivity editor = editor();
        long today = TestSupport.today();
        assertEquals("90", text(editor, R.id.nameInput));
        assertEquals("시작하기", text(editor, R.id.cancelButton));
        type(editor, R.id.dateInput, "달리기");
        type(editor, R.id.nameInput, "70");
        type(editor, R.id.memoInput, "매일 5km");
        pickDate(editor, R.id.deleteButton, today - 2 * DAY);
        pickDate(editor, R.id.saveButton, today + 10 * DAY);
        assertEquals(text(editor, R.id.saveButton), new java.text.SimpleDateFormat("yyyy년 MM월 dd일").format(today + 10 * DAY));
        Intent result = save(editor);
        assertEquals(1, tabs().getTabCount());
        assertEquals("달리기", tabs().getTabAt(0).getText().toString());
        RecordInfo saved = TestSupport.findInfo(result.getIntExtra("KEY_INFO_ID", 0));
        assertEquals("매일 5km", saved.getMotivation());
        assertEquals(70, saved.getGoal());
        assertEquals(today - 2 * DAY, saved.getStartDate());
        assertEquals(today + 10 * DAY, saved.getFinishDate());
        assertEquals(13, saved.getRecordBucketSize());
        assertEquals(saved.getId(), saved.getSeq());
    }
}
