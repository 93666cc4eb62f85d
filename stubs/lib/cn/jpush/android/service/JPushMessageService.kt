// Stand-in for JPush (cn.jpush): not served, and push cannot run here; written from this app's calls.
package cn.jpush.android.service

import android.app.Notification
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import cn.jpush.android.api.BasicPushNotificationBuilder
import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage

/** Receives push events; the app overrides the ones it handles. */
abstract class JPushMessageService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Nothing in this stub calls these callbacks, unlike JPush, whose SDK delivers registration,
     * connection, message and notification events to them.
     */
    open fun isNeedShowNotification(context: Context, notificationMessage: NotificationMessage, processName: String): Boolean = true
    open fun getNotification(context: Context, notificationMessage: NotificationMessage): Notification =
        BasicPushNotificationBuilder(context).buildNotification(context, notificationMessage)
    open fun onRegister(context: Context, registrationId: String) {}
    open fun onConnected(context: Context, isConnected: Boolean) {}
    open fun onMessage(context: Context, customMessage: CustomMessage) {}
    open fun onCommandResult(context: Context, cmdMessage: CmdMessage) {}
    open fun onNotifyMessageArrived(context: Context, message: NotificationMessage) {}
    open fun onNotifyMessageOpened(context: Context, message: NotificationMessage) {}
    open fun onNotifyMessageDismiss(context: Context, message: NotificationMessage) {}
    open fun onNotifyMessageUnShow(context: Context, notificationMessage: NotificationMessage) {}
    open fun onInAppMessageShow(context: Context, message: NotificationMessage) {}
    open fun onMultiActionClicked(context: Context, intent: Intent) {}
    open fun onNotificationSettingsCheck(context: Context, isOn: Boolean, source: Int) {}
    open fun onAliasOperatorResult(context: Context, jPushMessage: JPushMessage) {}
    open fun onTagOperatorResult(context: Context, jPushMessage: JPushMessage) {}
    open fun onCheckTagOperatorResult(context: Context, jPushMessage: JPushMessage) {}
    open fun onMobileNumberOperatorResult(context: Context, jPushMessage: JPushMessage) {}
}
