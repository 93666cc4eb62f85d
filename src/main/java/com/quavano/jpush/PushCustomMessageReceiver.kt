/*
 * Handles a broadcast whose msg extra is JSON with a data field, which Gson turns into a
 * PushMessageResp. If notifications are off, it shows a toast and opens the system settings
 * screen. Otherwise it reads the current conversation and user id from MMKV to decide whether to
 * post a chat notification. Each conversation keeps one notification id in the shared companion
 * map, and NotificationHelper's counters are updated before the notification is shown.
 */
package com.quavano.jpush

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import com.blankj.utilcode.util.ToastUtils
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.tencent.mmkv.MMKV
import com.google.gson.Gson as GsonParser
import org.json.JSONObject
import app.push2.NotificationHelper
import kotlin.random.Random

class PushCustomMessageReceiver : BroadcastReceiver() {
    companion object {
        /**
         * Shared by all instances: maps a conversation key to the notification id it first
         * received, so later messages from that conversation reuse the id.
         */
        var notificationIds = HashMap<String, Int>()
    }

    private val tag = "PushCustomMessage"
    private val parser = GsonParser()
    private val availableIds = (1..100000).toMutableList()

    /**
     * Draws a random id from this instance's free pool and removes it, so the pool never yields it
     * twice; it also records the id under key. After 100000 draws, Random.nextInt(0) throws.
     */
    fun allocateNotificationId(key: String): Int {
        val randomIndex = Random.nextInt(availableIds.size)
        val randomId = availableIds[randomIndex]
        availableIds.removeAt(randomIndex)
        notificationIds[key] = randomId
        return randomId
    }


    override fun onReceive(context: Context, intent: Intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        Log.e(tag, "onReceive: 拦截成功", null)
        val extras = intent.getStringExtra("msg")
        if (extras.isNullOrEmpty()) {
            return
        }
        Log.e(tag, "onReceive: " + intent.getStringExtra("msg"), null)
        JSONObject(extras).optString("type")
        // A malformed msg makes JSONObject throw out of onReceive, because there is no catch here.
        val dataString = JSONObject(extras).optString("data")
        if (dataString.isNullOrEmpty()) {
            return
        }
        val resp = parser.fromJson(dataString, PushMessageResp::class.java)
        //检查通知权限
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            ToastUtils.showShort("请打开通知权限，已便于接收到他人消息！")
            // 如果未启用，引导用户手动打开设置界面
            val intent = Intent()
            // The intent needs FLAG_ACTIVITY_NEW_TASK because it is started from a receiver
            // context. On O and above it opens the app details screen; below O it passes the
            // package name and uid as extras.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.data = Uri.fromParts("package", context.packageName, null)
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("app_package", context.packageName)
                intent.putExtra("app_uid", context.applicationInfo.uid)
            }
            context.startActivity(intent)
        } else {
            // One-to-one chats are keyed by sender id, and all other chat types by group id.
            val groupId = if ("CHAT" == resp.chatType) resp.senderId else resp.groupId
            val currentId = MMKV.mmkvWithID("wyg-preferences",
                    2).getString("current_conversationId", "")
            val userId = MMKV.mmkvWithID("wyg-preferences",
                    2).getString("im_userid", "")
            Log.e(tag, "isNeedShowNotification: groupId${groupId}/currentId${currentId}", null)
            // Cases are tried in order, and each of the first four posts nothing.
            when {
                //自己发送的消息，不进行推送
                resp.senderId == userId && !userId.isNullOrEmpty() -> {

                }
                //如果是聊天页面，则不推送
                currentId == "chatActivity" -> {

                }
                groupId.isNullOrEmpty() -> {
                }

                groupId == currentId -> {
                }
                else -> {
                    if (currentId.isNullOrEmpty()) {
                        val notificationId: Int
                        Log.e(tag, "isNeedShowNotification: " + notificationIds.get(groupId), null)
                        // The first message of a conversation allocates an id. Later ones reuse
                        // the stored id, so the whole conversation goes out under one id.
                        if (notificationIds[groupId] == null) {
                            notificationId = allocateNotificationId(groupId)
                            Log.e(tag, "isNeedShowNotification: 1111111----" + notificationId, null)
                        } else {
                            notificationId = notificationIds[groupId] ?: 1
                            Log.e(tag, "isNeedShowNotification: 222222-----" + notificationId, null)
                        }
                        Log.e(tag, "isNeedShowNotification:777777777 ${groupId}/${notificationId}", null)
                        // Counts messages per notification id; for example, a third message under
                        // id 48213 raises that id's count to 3.
                        NotificationHelper.notificationIds[notificationId] = (NotificationHelper.notificationIds[notificationId] ?: 0) + 1
                        NotificationHelper.channelNames[groupId] = notificationId
                        NotificationHelper.showMessageNotification(context, resp, notificationId)
                    }

                }
            }
        }
    }
}
