/*
 * Handles the alarm broadcast. When the intent's action matches the app's alarm action string, it
 * posts a notification that opens SplashActivity when tapped and then calls AlarmHelper.setAlarms
 * with the application context. On Android O and later, a notification channel is created before
 * posting, and older versions post directly. All other actions are ignored.
 */
package com.dh.oxcalendar.alarmUtil

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat

import com.dh.oxcalendar.R
import com.dh.oxcalendar.ui.SplashActivity

import alarm.AlarmHelper

class AlarmReceiver: BroadcastReceiver() {
    private val channelId = "CHECK"
    private val channelName = "알림 채널"
    /**
     * Nothing in this class changes this value, so every notification uses id 0 and a new one
     * replaces any that is still shown.
     */
    private var notificationId = 0

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action

        if (action == context.getString(R.string.action_alarm)) {
            Log.d("dhlog", "AlarmReceiver onReceive << $action")

            val intent2activity = Intent(context, SplashActivity::class.java).apply {
                // If SplashActivity is already in the task, the activities above it are cleared
                // and that instance gets the intent instead of a new copy being started.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }

            val pending: PendingIntent =
                PendingIntent.getActivity(context, 1, intent2activity, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

            val builder: NotificationCompat.Builder =
                NotificationCompat.Builder(context, channelId).run {
                    setContentTitle("할 일은 다 하셨나요?^^")
                    setContentText("오늘 하루를 기록해주세요")
                    setSmallIcon(R.mipmap.ic_launcher)
                    setContentIntent(pending)
                    setAutoCancel(true)
                }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // 오레오 버전 이상이라면.
                val notificationChannel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
                notificationChannel.description = "디스크립션" // Channel 설명

                // Manager 을 통해 채널을 생성하고 알림을 발생시킨다.
                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Creating a channel whose id already exists does not make a duplicate, so
                // repeating this on every alarm is fine.
                notificationManager.createNotificationChannel(notificationChannel)
                notificationManager.notify(notificationId, builder.build())
            } else {
                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.notify(notificationId, builder.build())
            }

            AlarmHelper.setAlarms(context.applicationContext)
        }
    }
}
