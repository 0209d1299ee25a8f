/*
 * Reacts to device boot, date change and app-package replacement broadcasts by setting alarms
 * again through AlarmHelper and then calling refresh on the App instance. All three actions run
 * the same log, alarm and refresh steps in that order. Any other action, or an intent with no
 * action, is ignored.
 */
package com.dh.oxcalendar.alarmUtil;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dh.oxcalendar.App;

import alarm.AlarmHelper;

public final class CommonReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // getAction can return null for an intent sent without an action; that case skips the
        // switch entirely.
        String action = intent.getAction();
        if (action != null) {
            // Each case compares the full action string with equals before acting, so only these
            // three exact actions reach the alarm and refresh calls.
            switch (action.hashCode()) {
                case 798292259:
                    if (action.equals(Intent.ACTION_BOOT_COMPLETED)) {
                        Log.d("dhlog", "CommonReceiver onReceive << "+action);
                        AlarmHelper.Companion.setAlarms(context);
                        App.Companion.getInstance().refresh();
                        break;
                    }
                case 1041332296:
                    if (action.equals(Intent.ACTION_DATE_CHANGED)) {
                        Log.d("dhlog", "CommonReceiver onReceive << "+action);
                        AlarmHelper.Companion.setAlarms(context);
                        App.Companion.getInstance().refresh();
                        break;
                    }
                case 1737074039:
                    if (action.equals(Intent.ACTION_MY_PACKAGE_REPLACED)) {
                        Log.d("dhlog", "CommonReceiver onReceive << "+action);
                        AlarmHelper.Companion.setAlarms(context);
                        App.Companion.getInstance().refresh();
                        break;
                    }
            }
        }
    }

}
