/*
 * Shows chat-message notifications built from push payloads and clears them.
 * showMessageNotification gets the NotificationManager and creates a high-importance channel on
 * Android 8 and later. It then builds the notification and drops it when the stored IM user ID
 * differs from the message's receiverId. Otherwise it attaches a PendingIntent that opens the
 * chat, posts the notification and finally wakes the screen. The manager is cached in this object
 * and reused by cancelAll, and notificationIds supplies the message count shown in the text.
 */
package app.push2

import android.annotation.SuppressLint
import android.app.KeyguardManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.PowerManager
import android.util.Log
import androidx.core.app.NotificationCompat
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.tencent.mmkv.MMKV
import com.quavano.jpush.PushMessageResp
import java.util.HashMap

object NotificationHelper {
    private var notificationManager: NotificationManager? = null
    /**
     * Only its size is read here, in the cancelAll log line.
     */
    var channelNames = HashMap<String, Int>()
    /**
     * Maps a notification ID to a message count. The content text reads it and falls back to 1
     * when the ID is absent; nothing here writes to it.
     */
    var notificationIds = HashMap<Int, Int>()

    fun cancelAll(context: Context) {
        Log.e("TAG", "cleanAll: $notificationManager---${channelNames.size}", null)
        // The manager is fetched and cached on first use, so cancelAll works even before any
        // notification has been shown.
        if (notificationManager != null) {
            notificationManager?.cancelAll()
        } else {
            notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager?.cancelAll()
        }
    }

    private fun createPendingIntent(context: Context, msg: PushMessageResp, notificationId: Int): PendingIntent {
        // setPackage limits this implicit action to this app's own package.
        val intent = Intent("com.quavano.im.ACTION_START").apply {
            setPackage(context.packageName)
            // For a CHAT message the target is the sender; for any other chatType it is the group
            // ID.
            putExtra("targetId", if (msg.chatType == "CHAT") msg.senderId else msg.groupId)
            putExtra("privateGroupId", "")
            putExtra("chatType", msg.chatType)
        }
        // 仅当 Android 版本大于等于 31 时添加 FLAG_IMMUTABLE
        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE // 创建不可变的 PendingIntent
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT // 创建兼容旧系统的 PendingIntent
        }

        PushAutoTrackHelper.hookIntentGetActivity(context, notificationId, intent, flag)
        // notificationId is the request code, so each ID gets its own PendingIntent, and a
        // repeated ID replaces the old extras because of FLAG_UPDATE_CURRENT.
        val pendingIntent = PendingIntent.getActivity(context, notificationId, intent, flag)
        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent,context, notificationId, intent, flag)
        return pendingIntent
    }

    fun showMessageNotification(context: Context, msg: PushMessageResp, notificationId: Int) {
        try {
            // This replaces the cached manager on every call.
            notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // 创建通知渠道
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel("message_channel","聊天消息",NotificationManager.IMPORTANCE_HIGH).apply {
                    enableLights(false)
                    enableVibration(true)
                }
                notificationManager?.createNotificationChannel(channel)
            }
            val builder = NotificationCompat.Builder(context, "message_channel").apply {
                setContentTitle("22222222222")
                setSmallIcon(context.applicationInfo.icon)
                setAutoCancel(true)
                setLargeIcon(BitmapFactory.decodeResource(context.resources, context.applicationInfo.icon))
                setPriority(NotificationCompat.PRIORITY_MAX)
                setSound(null)
                // The pattern means wait 0 ms, vibrate 500 ms, pause 250 ms, then vibrate 500 ms;
                // on API 26 and later the channel's settings take over.
                setVibrate(longArrayOf(0, 500, 250, 500))
                // For example, if notificationIds[7] is 3, notification 7 reads 收到3条消息; with no
                // entry it reads 收到1条消息.
                setContentText("收到${notificationIds[notificationId]?:1}条消息")
            }

            msg.receiverId?.let {
                val im_userid = MMKV.mmkvWithID("wyg-preferences", MMKV.MULTI_PROCESS_MODE).getString("im_userid", "")!! // 读取im_userid
                // let is inline, so this return leaves showMessageNotification itself: nothing is
                // posted and wakeUpScreen is skipped. When no im_userid is stored, the
                // notification is shown.
                if (im_userid.isNotEmpty() && im_userid != msg.receiverId) return // 直接返回
            }

            builder.setContentIntent(createPendingIntent(context, msg, notificationId))
            // Posting under notificationId replaces any earlier notification that has the same ID.
            notificationManager?.let {
                val n = builder.build()
                it.notify(notificationId, n)
                PushAutoTrackHelper.onNotify(it,notificationId,n)
            }
        } catch (e: Exception){
            // Any failure is logged and swallowed, and the screen is still woken afterwards.
            Log.e("tag", "initNotification error=$e")
        }

        wakeUpScreen(context)
    }

    /**
     * Briefly disables the keyguard, then acquires and at once releases a wake lock with
     * ACQUIRE_CAUSES_WAKEUP to turn the screen on, and re-enables the keyguard.
     */
    @SuppressLint("InvalidWakeLockTag")
    fun wakeUpScreen(context: Context) {
        // 通过电源管理器触发屏幕亮起
        val km = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        // The keyguard lock is local, so disabling and re-enabling both have to happen inside this
        // call.
        val kl = km.newKeyguardLock("unLock")
        // 解锁
        kl.disableKeyguard()
        // 获取电源管理器对象
        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        // 获取PowerManager.WakeLock对象，后面的参数|表示同时传入两个值，最后的是调试用的Tag
        // 声明唤醒锁，点亮屏幕
        val wl = pm.newWakeLock(
            PowerManager.ACQUIRE_CAUSES_WAKEUP or PowerManager.SCREEN_DIM_WAKE_LOCK,
            "bright"
        )
        // 唤醒点亮屏幕
        wl.acquire()
        // 释放唤醒锁
        wl.release()
        // 恢复锁屏
        kl.reenableKeyguard()
    }

}
