package alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.dao.PreferenceStore
import com.dh.oxcalendar.R
import com.dh.oxcalendar.alarmUtil.AlarmReceiver
import java.util.Calendar

/**
 * The daily reminder: with notify on, one alarm at the next alarmHour:alarmMinute whose broadcast
 * reaches AlarmReceiver with the action R.string.action_alarm; with notify off, none.
 */
class AlarmHelper {
    companion object {
        fun setAlarms(context: Context) {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent(context, AlarmReceiver::class.java)
                .setAction(context.getString(R.string.action_alarm))
            // Request code 0 with the same action and receiver gives the same PendingIntent on
            // every call, so a new time replaces the old alarm and cancel finds it.
            val pending = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            if (!PreferenceStore.INSTANCE.isNotifyOnOff) {
                alarmManager.cancel(pending)
                return
            }
            // strictly after now, so an alarm re-armed as it fires goes to the next day
            val now = System.currentTimeMillis()
            val next = Calendar.getInstance().apply {
                timeInMillis = now
                set(Calendar.HOUR_OF_DAY, PreferenceStore.INSTANCE.alarmHour)
                set(Calendar.MINUTE, PreferenceStore.INSTANCE.alarmMinute)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
                // Example: at 21:30 with the alarm set to 21:00, the alarm goes to 21:00 tomorrow.
                if (timeInMillis <= now) add(Calendar.DATE, 1)
            }
            // This alarm fires once, so the next day needs another setAlarms call.
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, next.timeInMillis, pending)
        }
    }
}
