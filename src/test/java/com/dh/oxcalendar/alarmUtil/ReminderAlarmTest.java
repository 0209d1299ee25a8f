/*
 * Checks the daily reminder end to end, through Robolectric's shadow alarm and notification
 * services. The settings switch and time picker schedule or cancel a single alarm aimed at
 * AlarmReceiver. A boot broadcast schedules the alarm from stored preferences, and firing it posts
 * a notification that opens the splash screen and arms the alarm again. Preferences are wiped
 * before each test, so the switch starts off and no hour or minute is stored.
 */
package com.dh.oxcalendar.alarmUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.preference.PreferenceFragmentCompat;
import androidx.test.core.app.ApplicationProvider;

import app.dao.PreferenceStore;

import com.dh.oxcalendar.R;
import com.dh.oxcalendar.settings.SettingsActivity;
import com.dh.oxcalendar.ui.SplashActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;

/** The daily reminder alarm: set from the settings screen, re-armed by CommonReceiver. */
@RunWith(RobolectricTestRunner.class)
public class ReminderAlarmTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    @Before
    public void clearPreferences() {
        // The keys are copied first, so removing them does not change the set being looped over.
        for (String key : new ArrayList<>(PreferenceStore.INSTANCE.getAll().keySet())) {
            PreferenceStore.INSTANCE.removeKey(key);
        }
    }

    /**
     * Reads the alarms the shadow AlarmManager currently holds; a cancelled alarm no longer
     * appears here.
     */
    private List<ScheduledAlarm> alarms() {
        return shadowOf(context.getSystemService(AlarmManager.class)).getScheduledAlarms();
    }

    /** One alarm, at the next hour:minute, for AlarmReceiver with the alarm action. */
    private void assertAlarmAt(int hour, int minute) {
        assertEquals(1, alarms().size());
        ScheduledAlarm alarm = alarms().get(0);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(hour, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(minute, at.get(Calendar.MINUTE));
        // The trigger must be strictly in the future and at most one day ahead. For example, at
        // 23:00 an alarm for 21:30 is due the next day, 22.5 hours ahead.
        long ahead = alarm.getTriggerAtMs() - System.currentTimeMillis();
        assertTrue(ahead > 0 && ahead <= 24 * 60 * 60 * 1000L);
        // The pending intent's saved intent shows which receiver and action the alarm will fire.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals("com.dh.oxcalendar.alarmUtil.AlarmReceiver", fired.getComponent().getClassName());
        assertEquals(context.getString(R.string.action_alarm), fired.getAction());
    }

    @Test
    public void settingsSwitchAndTimeSetTheAlarmAndOffCancelsIt() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) settings.getSupportFragmentManager()
                .findFragmentById(R.id.container);
        fragment.findPreference("notifyOnOff").performClick();
        // With no stored time, switching on schedules 0:00.
        assertAlarmAt(0, 0);

        fragment.findPreference("notifyTime").performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Setting the picker and pressing its positive button stands for the user's choice; the
        // idle lets the resulting listener run before the alarm is checked.
        picker.updateTime(21, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertAlarmAt(21, 30);
        assertEquals("21시 30분에 기록시간임을 알립니다", fragment.findPreference("notifyTime").getSummary());

        // A second click turns the switch off, which must leave no alarm scheduled.
        fragment.findPreference("notifyOnOff").performClick();
        assertTrue(alarms().isEmpty());
    }

    @Test
    public void theAlarmPostsTheReminderThatOpensTheAppAndIsSetAgain() throws Exception {
        PreferenceStore.INSTANCE.setNotifyOnOff(true);
        PreferenceStore.INSTANCE.setAlarmHour(22);
        // Only the switch and the hour are stored, so the alarm scheduled from this broadcast
        // falls at 22:00 with minute 0.
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        // Sending the alarm's pending intent makes it fire, just as AlarmManager would.
        alarms().get(0).operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        List<Notification> posted = shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("할 일은 다 하셨나요?^^", shadowOf(posted.get(0)).getContentTitle().toString());
        assertEquals("오늘 하루를 기록해주세요", shadowOf(posted.get(0)).getContentText().toString());
        assertEquals(SplashActivity.class.getName(),
                shadowOf(posted.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
        // Exactly one alarm, again at 22:00, shows that firing re-armed the next reminder rather
        // than adding a second one.
        assertAlarmAt(22, 0);
    }
}
