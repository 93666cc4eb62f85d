// Stand-in for JPush (cn.jpush): not served, and push cannot run here; written from this app's calls.
package cn.jpush.android.api

import android.app.Notification
import android.content.Context

/** Builds the system notification for a pushed message. */
open class BasicPushNotificationBuilder(private val context: Context) {
    var notificationDefaults: Int = 0

    @Suppress("DEPRECATION")
    open fun buildNotification(context: Context, message: NotificationMessage): Notification =
        Notification.Builder(context)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(message.notificationTitle)
            .setContentText(message.notificationContent)
            .setDefaults(notificationDefaults)
            .setAutoCancel(true)
            .build()
}
