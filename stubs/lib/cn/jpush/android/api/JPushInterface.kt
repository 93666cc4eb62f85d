// Stand-in for JPush (cn.jpush): not served, and push cannot run here; written from this app's calls.
package cn.jpush.android.api

import android.app.NotificationManager
import android.content.Context

/**
 * The push client. Here nothing registers with a push server: the device has no registration id
 * and no message arrives; the notification calls act on the app's own notifications.
 */
object JPushInterface {
    private val builders = HashMap<Int, BasicPushNotificationBuilder>()

    @JvmStatic
    fun setDebugMode(debug: Boolean) {
    }

    @JvmStatic
    fun init(context: Context) {
    }

    @JvmStatic
    fun getRegistrationID(context: Context): String = ""

    @JvmStatic
    fun clearAllNotifications(context: Context) {
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
    }

    @JvmStatic
    fun clearNotificationById(context: Context, notificationId: Int) {
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(notificationId)
    }

    /** Launchers differ in how they show badges; this stand-in shows none. */
    @JvmStatic
    fun setBadgeNumber(context: Context, number: Int) {
    }

    @JvmStatic
    fun setPushNotificationBuilder(notificationBuilderId: Int, builder: BasicPushNotificationBuilder) {
        builders[notificationBuilderId] = builder
    }
}
