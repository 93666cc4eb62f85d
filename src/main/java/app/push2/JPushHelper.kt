/*
 * Thin wrapper over the JPush SDK's JPushInterface, with no state of its own. It starts the SDK,
 * clears notifications, sets the badge count, registers a notification builder and reads the
 * registration ID, each time by forwarding to one or two SDK calls.
 */
package app.push2

import android.app.Notification
import android.content.Context
import cn.jpush.android.api.BasicPushNotificationBuilder
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.NotificationMessage

/**
 * 极光推送帮助类
 */
object JPushHelper {
    fun initPush(context: Context) {
        // Debug mode is switched on before init, so logging also covers initialisation.
        JPushInterface.setDebugMode(true)
        JPushInterface.init(context)
    }

    /**
     * 清除所有通知
     */
    fun clearAllNotifications(context: Context) {
        JPushInterface.clearAllNotifications(context)
    }

    /**
     * 设置角标数字
     */
    fun setBadgeNumber(applicationContext: Context, number: Int) {
        JPushInterface.setBadgeNumber(applicationContext, number)
    }

    /**
     * 根据ID清除通知
     */
    fun cancelNotificationById(context: Context) {
        // This always clears the notification with ID 0, whatever the caller has in mind.
        JPushInterface.clearNotificationById(context, 0)
    }

    /**
     * 设置推送通知构建器
     */
    fun showNotification(
        context: Context,
        notificationId: Int,
        notificationMessage: NotificationMessage
    ) {
        val builder = BasicPushNotificationBuilder(context)
        // The bitwise or merges the two flags, so the notification uses both the default sound and
        // the default vibration.
        builder.notificationDefaults = Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE

        // 构建消息
        builder.buildNotification(context, notificationMessage)
        // The builder is registered under notificationId as its builder ID, so pushes that name
        // that ID use these defaults.
        JPushInterface.setPushNotificationBuilder(notificationId, builder)
    }

    /**
     * 获取客户端唯一标识
     */
    fun getRegistrationId(context: Context): String {
        return JPushInterface.getRegistrationID(context)
    }
}
