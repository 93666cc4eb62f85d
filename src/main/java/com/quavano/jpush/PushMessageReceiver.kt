/*
 * Handles JPush callbacks. isNeedShowNotification decides whether a MSG notification appears,
 * comparing the sender and conversation with ids stored in MMKV. onNotifyMessageOpened handles
 * taps on CALL and MSG notifications by opening /wyg/main; for MSG it first posts an event-bus
 * signal and stores the data in MMKV. onRegister broadcasts and saves the registration id, and the
 * tag, alias and mobile-number results go to PushCallbackDispatcher. Most other callbacks only log
 * or defer to the base class.
 */
package com.quavano.jpush

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.util.Log
import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageService
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mmkv.MMKV
import com.google.gson.Gson as GsonParser
import org.json.JSONObject
import app.push2.PushCallbackDispatcher
import com.alibaba.android.arouter.launcher.ARouter
import kotlin.random.Random

/**
 * ```
 *    desc   : APP  极光推送
 * ```
 */
class PushMessageReceiver : JPushMessageService() {
    companion object {
        const val TAG: String = "PushMessageReceiver"

        /**
         * Maps a conversation key to its notification id; within this class, only
         * allocateNotificationId writes to it.
         */
        var notificationIds = HashMap<String, Int>()
    }

    private val availableIds = (1..100000).toMutableList()

    /**
     * Draws a random id from this instance's pool of 1..100000 and removes it so it cannot come
     * back. It records the id under key, for example notificationIds["g1"] = 48213. Once the pool
     * is empty, Random.nextInt(0) throws.
     */
    fun allocateNotificationId(key: String): Int {
        val randomIndex = Random.nextInt(availableIds.size)
        val randomId = availableIds[randomIndex]
        availableIds.removeAt(randomIndex)
        notificationIds[key] = randomId
        return randomId
    }

    /**
     * 当前收到通知消息的回调
     *
     * @param context             上下文对象
     * @param notificationMessage 当前收到的通知消息
     * @param processName         进程名
     * @return 是否需要显示通知
     */
    override fun isNeedShowNotification(context: Context, notificationMessage: NotificationMessage, processName: String): Boolean {
        Log.e(TAG, "isNeedShowNotification: $notificationMessage", null)
        // The extras must be a JSON object with string fields type and data. Unparsable text, a
        // missing key or a null value all land in the catch, which still lets the notification
        // show.
        val dataString = notificationMessage.notificationExtras
        val parser = GsonParser()
        try {
            val map = JSONObject(dataString)
            val type: String = map.getString("type")
            // Only chat messages of type MSG are filtered; every other type is shown as usual.
            if ("MSG" != type) {
                return true
            }
            val data = map.getString("data")
            if (data.isNullOrEmpty()) {
                return true
            }
            val resp = parser.fromJson(data, PushMessageResp::class.java)
            // One-to-one chats are keyed by sender id, and all other chat types by group id.
            val groupId = if ("CHAT" == resp.chatType) resp.senderId else resp.groupId
            val currentId =  MMKV.mmkvWithID("wyg-preferences",
                    2).getString("current_conversationId", "")
            val userId =  MMKV.mmkvWithID("wyg-preferences",
                    2).getString("im_userid", "")
            Log.e(TAG, "isNeedShowNotification: groupId${groupId}/currentId${currentId}", null)
            // Checks run in order. An empty key shows the notification before the self-sender
            // check, while a null key makes groupId!! throw, and the catch then returns true. With
            // key "g1" and sender not the user, the stored conversation decides: "" shows, "g1"
            // hides, "g2" shows.
            when {
                groupId!!.isEmpty() -> {
                    return true
                }
                //自己发送的消息，不进行推送
                resp.senderId == userId && !userId.isNullOrEmpty() -> {
                    return false
                }
                currentId.isNullOrEmpty() -> {
                    return true
                }
                //如果是聊天页面，则不推送
                currentId == "chatActivity" -> {
                    return false
                }
                //如果是进入的是当前聊天页面则云推送不需要展示通知
                groupId == currentId -> {
                    Log.e(TAG, "isNeedShowNotification: groupId;${currentId}", null)
                    return false
                }
                else -> {
                    return true
                }
            }
        } catch (e: Throwable) {
            Log.e(TAG, "onNotifyMessageOpened: $e", null)
        }
        return true
    }

    /**
     * Each operator result goes to PushCallbackDispatcher first and then to the base class.
     */
    override fun onAliasOperatorResult(context: Context, jPushMessage: JPushMessage) {
        PushCallbackDispatcher.getInstance().onAliasOperatorResult(context, jPushMessage)
        super.onAliasOperatorResult(context, jPushMessage)
    }

    override fun onCheckTagOperatorResult(context: Context, jPushMessage: JPushMessage) {
        PushCallbackDispatcher.getInstance().onCheckTagOperatorResult(context, jPushMessage)
        super.onCheckTagOperatorResult(context, jPushMessage)
    }

    override fun onMobileNumberOperatorResult(context: Context, jPushMessage: JPushMessage) {
        PushCallbackDispatcher.getInstance().onMobileNumberOperatorResult(context, jPushMessage)
        super.onMobileNumberOperatorResult(context, jPushMessage)
    }

    /**
     * 接收通知栏 actionButton 点击事件回调
     */
    override fun onMultiActionClicked(context: Context, intent: Intent) {
        Log.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮")
        // The intent must carry extras, otherwise extras!! throws here.
        val nActionExtra = intent.extras!!.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA")

        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra == null) {
            Log.d(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null")
            return
        }
        Log.e(TAG, "onMultiActionClicked: $nActionExtra", null)
        // The known extras are only logged; none of them triggers an action.
        when (nActionExtra) {
            "my_extra1" -> Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一")
            "my_extra2" -> Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二")
            "my_extra3" -> Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三")
            else -> Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义")
        }
    }

    override fun onNotificationSettingsCheck(context: Context, isOn: Boolean, source: Int) {
        super.onNotificationSettingsCheck(context, isOn, source)
        Log.e(TAG, "[onNotificationSettingsCheck] isOn:$isOn,source:$source")
    }

    override fun onNotifyMessageOpened(context: Context, message: NotificationMessage) {
        Log.e(TAG, "[onNotifyMessageOpened] 用户打开了通知栏，message：$message")
        val dataString: String? = message.notificationExtras
        if (dataString == null) {
            Log.d(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null")
            return
        }
        Log.e(TAG, "onNotifyMessageOpened: $dataString", null)
        val parser = GsonParser()
        try {
            val map = JSONObject(dataString)
            val type: String = map.getString("type")
            // A CALL with non-empty data opens /wyg/main and then returns at the MSG check below,
            // since its type is not MSG.
            val openCall = "CALL" == type
            if (openCall) {
                val data = map.getString("data")
                if (data.isNullOrEmpty()) {
                    return
                }
                ARouter.getInstance().build("/wyg/main").navigation()
            }
            if ("MSG" != type) {
                return
            }
            val data = map.getString("data")
            if (data.isNullOrEmpty()) {
                return
            }
            val resp = parser.fromJson(data, PushMessageResp::class.java)
            // With a receiverId set, the tap is dropped only when a different non-empty user id is
            // stored. Without one, it is dropped when no user id is stored.
            if (resp.receiverId != null) {
                val userId =  MMKV.mmkvWithID("wyg-preferences",
                        2).getString("im_userid", "")
                if (!userId.isNullOrEmpty()) {
                    if (userId == resp.receiverId) {

                    } else {
                        return
                    }
                }
            } else {
                val userId =  MMKV.mmkvWithID("wyg-preferences",
                        2).getString("im_userid", "")
                if (userId.isNullOrEmpty()) {
                    return
                }
            }
            Log.e(TAG, "onNotifyMessageOpened: $data", null)
            // Both the chat-entry event and the raw data under pushMessage are set before
            // /wyg/main is opened.
            LiveEventBus.get<String>("im_event_enter_chat").post("")
             MMKV.mmkvWithID("wyg-preferences",
                    2).putString("pushMessage", data)
            ARouter.getInstance().build("/wyg/main").navigation()
        } catch (e: Throwable) {
            Log.e(TAG, "onNotifyMessageOpened: $e", null)
        }

    }

    override fun onNotifyMessageUnShow(context: Context, notificationMessage: NotificationMessage) {
        super.onNotifyMessageUnShow(context, notificationMessage)
        Log.e(TAG, "onNotifyMessageUnShow: $notificationMessage", null)
    }

    override fun onRegister(context: Context, registrationId: String) {
        Log.e(TAG, "[onRegister] $registrationId")
        // The registration id is broadcast under a custom action and saved in the default MMKV
        // store.
        val intent = Intent("com.jiguang.demo.message")
        intent.putExtra("rid", registrationId)
        context.sendBroadcast(intent)
         MMKV.defaultMMKV().putString("JPUSH_REGISTRAIONID", registrationId)
    }

    override fun onTagOperatorResult(context: Context, jPushMessage: JPushMessage) {
        PushCallbackDispatcher.getInstance().onTagOperatorResult(context, jPushMessage)
        super.onTagOperatorResult(context, jPushMessage)
    }


    /**
     * Returns the notification built by the SDK, unchanged.
     */
    override fun getNotification(context: Context, notificationMessage: NotificationMessage): Notification {
        val notification = super.getNotification(context, notificationMessage)
        return notification
    }

    override fun onCommandResult(context: Context, cmdMessage: CmdMessage) {
        Log.e(TAG, "[onCommandResult] $cmdMessage")
    }

    override fun onConnected(context: Context, isConnected: Boolean) {
        Log.e(TAG, "[onConnected] $isConnected")
    }

    override fun onInAppMessageShow(context: Context, message: NotificationMessage) {
        Log.e(TAG, "[onNotificationSettingsCheck] isOn:")
    }

    /**
     * Custom messages that reach this service are only logged.
     */
    override fun onMessage(context: Context, customMessage: CustomMessage) {
        Log.e(TAG, "onMessage: $customMessage", null)
    }

    override fun onNotifyMessageArrived(context: Context, message: NotificationMessage){
        Log.e(TAG, "[onNotifyMessageArrived] $message")
    }

    override fun onNotifyMessageDismiss(context: Context, message: NotificationMessage){
        Log.e(TAG, "[onNotifyMessageDismiss] $message")
    }
}
