// Stand-in for JPush (cn.jpush): not served, and push cannot run here; written from this app's calls.
package cn.jpush.android.api

import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import cn.jpush.android.service.JPushMessageService
import java.util.UUID

/**
 * The push client. Here no push server is reached: init gives the device a registration id of its
 * own and hands it to the app's JPushMessageService, as JPush does once registered; no message
 * arrives; the notification calls act on the app's own notifications.
 */
object JPushInterface {
    private val builders = HashMap<Int, BasicPushNotificationBuilder>()
    private var registrationId = ""

    @JvmStatic
    fun setDebugMode(debug: Boolean) {
    }

    @JvmStatic
    fun init(context: Context) {
        if (registrationId.isNotEmpty()) return
        registrationId = UUID.randomUUID().toString().replace("-", "").take(19)
        // The services the app declares that take JPush's events (its JPushMessageService)
        val services = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SERVICES).services.orEmpty()
        services.mapNotNull { runCatching { Class.forName(it.name) }.getOrNull() }
            .filter { JPushMessageService::class.java.isAssignableFrom(it) }
            .forEach { (it.getDeclaredConstructor().newInstance() as JPushMessageService).onRegister(context.applicationContext, registrationId) }
    }

    @JvmStatic
    fun getRegistrationID(context: Context): String = registrationId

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
