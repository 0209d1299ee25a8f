/*
 * Drives the settings screen's preference rows and the password screens they start, checking what
 * lands in PreferenceStore and which screens or intents come next. Rows are found through the
 * PreferenceFragmentCompat in the activity's container. A screen started for a result is built
 * from the intent that started it, and its result is handed back with receiveResult, chaining the
 * screens as the system would. Preferences are cleared before each test, so every row starts from
 * its default.
 */
package com.dh.oxcalendar.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import app.dao.PreferenceStore;

import com.dh.oxcalendar.R;
import com.dh.oxcalendar.admobUtil.AdsRemoveActivity;
import com.dh.oxcalendar.googledrive.BackUpActivity;
import com.dh.oxcalendar.googledrive.RestoreActivity;
import com.dh.oxcalendar.ui.password.DeletePasswordActivity;
import com.dh.oxcalendar.ui.password.NewPasswordActivity;
import com.dh.oxcalendar.ui.password.PasswordActivity;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The settings screen as the drawer opens it, and the password screens it starts. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    @Before
    public void clearPreferences() {
        // PreferenceStore keeps its SharedPreferences in a static field for the whole run
        for (String key : new ArrayList<>(PreferenceStore.INSTANCE.getAll().keySet())) {
            PreferenceStore.INSTANCE.removeKey(key);
        }
    }

    /**
     * A null intent opens the screen as the drawer does; passing the intent the screen started
     * re-creates it after a restart.
     */
    static SettingsActivity open(Intent intent) {
        return Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
    }

    /**
     * The screen must already be set up, so the fragment sits in R.id.container.
     */
    static Preference row(Activity settings, String key) {
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) ((SettingsActivity) settings)
                .getSupportFragmentManager().findFragmentById(R.id.container);
        return fragment.findPreference(key);
    }

    /**
     * Each call replaces the field's text. The password screens react to that change alone, with
     * no button press.
     */
    private static EditText typeInto(Activity passwordScreen, String text) {
        EditText field = passwordScreen.findViewById(R.id.passwordEditText);
        field.setText(text);
        return field;
    }

    @Test
    public void optionRowsAndStartDayAreStored() {
        SettingsActivity settings = open(null);
        // Each click on a switch row flips its stored flag; the second click on fillCalendar below
        // turns it back off.
        row(settings, "fillCalendar").performClick();
        row(settings, "seeAllInfos").performClick();
        assertTrue(PreferenceStore.INSTANCE.isFillCalendar());
        assertTrue(PreferenceStore.INSTANCE.isSeeAllInfos());
        row(settings, "fillCalendar").performClick();
        assertFalse(PreferenceStore.INSTANCE.isFillCalendar());

        row(settings, "startDayOfWeek").performClick();
        ListView days = ShadowDialog.getLatestDialog().findViewById(android.R.id.list);
        // The second list item is stored as 2, the value of Calendar.MONDAY.
        days.performItemClick(null, 1, 1);
        assertEquals(2, PreferenceStore.INSTANCE.getStartDayOfWeek());
        assertEquals("월요일", row(settings, "startDayOfWeek").getSummary());
        assertEquals("버전 1.4.5", row(settings, "version").getTitle());
    }

    @Test
    public void rowsOpenTheirScreensAndLinks() {
        SettingsActivity settings = open(null);
        row(settings, "backUpData").performClick();
        // getNextStartedActivity pops started intents in order, so each assertion sees the screen
        // started by the row just clicked.
        assertEquals(BackUpActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        row(settings, "restoreData").performClick();
        assertEquals(RestoreActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        row(settings, "removeAds").performClick();
        assertEquals(AdsRemoveActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        row(settings, "privacy").performClick();
        // The privacy row starts a view intent for its web page, not a screen of the app.
        Intent browser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://app-site.example/privacy.html", browser.getDataString());
    }

    @Test
    public void pickedThemeIsStoredAndTheRestartedScreenUsesIt() {
        SettingsActivity settings = open(null);
        row(settings, "themeColor").performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // themeButton4 is stored as the string "3", and the restarted toolbar below uses
        // R.color.theme3.
        picker.findViewById(R.id.themeButton4).performClick();

        assertEquals("3", PreferenceStore.INSTANCE.getThemeColor());
        // The screen finishes and starts itself again to apply the theme; the intent it started
        // builds the restarted screen.
        assertTrue(settings.isFinishing());
        SettingsActivity restarted = open(shadowOf(settings).getNextStartedActivity());
        Toolbar toolbar = restarted.findViewById(R.id.toolbar);
        assertEquals(restarted.getColor(R.color.theme3), ((ColorDrawable) toolbar.getBackground()).getColor());
    }

    @Test
    public void passwordIsSetInTwoStepsAndRemovedWithThePin() {
        SettingsActivity settings = open(null);
        Preference password = row(settings, "password");
        // The title reflects whether a password is stored; with none, clicking starts
        // NewPasswordActivity for a result.
        assertEquals("비밀번호 설정", password.getTitle());
        password.performClick();
        Intent toNew = shadowOf(settings).getNextStartedActivityForResult().intent;
        NewPasswordActivity newPassword = Robolectric.buildActivity(NewPasswordActivity.class, toNew).setup().get();
        // Four digits complete the first entry and switch the screen to its confirmation step.
        typeInto(newPassword, "1234");
        assertEquals("한번 더 입력해 주세요", ((TextView) newPassword.findViewById(R.id.titleTextView)).getText().toString());
        // A matching second entry stores the password and finishes the screen.
        typeInto(newPassword, "1234");
        assertTrue(newPassword.isFinishing());
        assertEquals("1234", PreferenceStore.INSTANCE.getPassword());
        // Handing back the result lets the settings screen update the row's title.
        shadowOf(settings).receiveResult(toNew, shadowOf(newPassword).getResultCode(), shadowOf(newPassword).getResultIntent());
        assertEquals("비밀번호 해제", password.getTitle());

        password.performClick();
        Intent toDelete = shadowOf(settings).getNextStartedActivityForResult().intent;
        DeletePasswordActivity delete = Robolectric.buildActivity(DeletePasswordActivity.class, toDelete).setup().get();
        // The delete screen at once starts PasswordActivity for a result, so the current PIN is
        // checked first.
        Intent toCheck = shadowOf(delete).getNextStartedActivityForResult().intent;
        PasswordActivity check = Robolectric.buildActivity(PasswordActivity.class, toCheck).setup().get();
        typeInto(check, "1234");
        // The check screen's result for the right PIN makes the delete screen remove the password
        // and finish.
        shadowOf(delete).receiveResult(toCheck, shadowOf(check).getResultCode(), shadowOf(check).getResultIntent());
        assertNull(PreferenceStore.INSTANCE.getPassword());
        assertTrue(delete.isFinishing());
        shadowOf(settings).receiveResult(toDelete, shadowOf(delete).getResultCode(), shadowOf(delete).getResultIntent());
        assertEquals("비밀번호 설정", password.getTitle());
    }

    @Test
    public void aSecondEntryThatDiffersIsRefused() {
        // Built without an intent, since only the two entries matter here.
        NewPasswordActivity newPassword = Robolectric.buildActivity(NewPasswordActivity.class).setup().get();
        typeInto(newPassword, "1234");
        EditText field = typeInto(newPassword, "5678");
        // A mismatched second entry shows the error, empties the field, stores nothing and keeps
        // the screen open.
        assertEquals("비밀번호가 일치하지 않습니다.", ((TextView) newPassword.findViewById(R.id.errorText)).getText().toString());
        assertEquals("", field.getText().toString());
        assertNull(PreferenceStore.INSTANCE.getPassword());
        assertFalse(newPassword.isFinishing());
    }
}
