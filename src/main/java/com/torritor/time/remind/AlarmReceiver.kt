/*
 * Receives either the boot broadcast or a reminder's alarm. For the alarm it builds a
 * high-importance notification from the intent's id, title, subtitle and pageId extras and posts
 * it under that id.
 */
package com.torritor.time.remind

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import app.remind.RemindManager
import com.torritor.time.R
import com.torritor.time.main.ui.MainActivity

/**
 * Shows a reminder's notification when its alarm fires; tapping it opens the main screen on the
 * reminder's page. After a reboot it sets the alarms again.
 */
class AlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_BOOT_COMPLETED) {
            RemindManager.instance.rescheduleAll(context)
            return
        }
        // A missing id gives 0. The id serves as both notification id and request code, so an
        // alarm with the same id replaces the earlier notification and its pending intent's
        // extras.
        val id = intent.getIntExtra("id", 0)
        val manager = context.getSystemService(NotificationManager::class.java)
        // Runs on every alarm; for a channel that already exists, Android keeps its settings and
        // only updates the name.
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, context.getString(R.string.remind_channel), NotificationManager.IMPORTANCE_HIGH)
        )
        // CLEAR_TOP brings an existing main screen forward and closes what lies above it; NEW_TASK
        // lets the start come from outside an activity.
        val open = Intent(context, MainActivity::class.java)
            .putExtra("page", intent.getStringExtra("pageId"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_popup_reminder)
            .setContentTitle(intent.getStringExtra("title"))
            .setContentText(intent.getStringExtra("subtitle"))
            .setAutoCancel(true)
            .setContentIntent(
                PendingIntent.getActivity(
                    context, id, open, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                )
            )
            .build()
        manager.notify(id, notification)
    }

    companion object {
        private const val CHANNEL_ID = "remind"
    }
}
