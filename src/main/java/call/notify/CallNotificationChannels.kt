/*
 * Registers, on Android 8.0 and later, a channel group and a silent, high-importance call channel
 * inside it, so that notifications posted with callKitChannelId appear in that group. On older
 * versions createNotificationChannels does nothing.
 */
package call.notify

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import android.os.Build

class CallNotificationChannels(ctx: Context) {

    /**
     * Keeps the application context so that this object does not hold on to an activity.
     */
    private val context = ctx.applicationContext

    private val channelGroupId = "callKitChannelGroupId"

    fun createNotificationChannels() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannelGroup(
                NotificationChannelGroup(channelGroupId, "音视频通话")
            )
            val channel = NotificationChannel(
                callKitChannelId, "聊天消息", NotificationManager.IMPORTANCE_HIGH
            )
            channel.group = channelGroupId
            channel.enableLights(true)
            channel.enableVibration(true)
            channel.setShowBadge(true)
            // A null sound leaves the channel silent. Once a channel exists, creating it again
            // with the same id does not change its sound or importance.
            channel.setSound(null, null)
            channel.setBypassDnd(true)
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            notificationManager.createNotificationChannel(channel)
        }
    }

    companion object {

        const val callKitChannelId = "CallKitChannelId"

    }

}
