/*
 * Shows one download-progress notification with id 100 on channel download_channel, and reacts
 * when the user taps it. initNotification must run first: it stores the Activity and URL and
 * builds the notification that every later call reuses. registerReceiver listens for the
 * package-scoped broadcast that the notification's tap sends. updateNotification records progress
 * and success, and the receiver reads these on each tap; at 100 percent with success it calls
 * InstallUtil with the stored URL and unregisters itself.
 */
package com.quavano.module.upgrade

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import kotlin.LazyThreadSafetyMode

class NotificationUtil {
    /**
     * Set only by initNotification; every other method reads the package name or context from it.
     */
    private var mContext: Activity? = null
    private var notificationManager: NotificationManager? = null
    private var builder: NotificationCompat.Builder? = null
    private var notificationClickReceiver: NotificationClickReceiver? = null
    /**
     * Last progress passed to updateNotification; the receiver acts on a tap only when this is
     * 100.
     */
    private var mProgress = 0
    private var mSuccess = false
    /**
     * Passed to InstallUtil when a completed download is tapped.
     */
    private var apkUrl = ""

    /**
     * Builds the broadcast sent when the notification is tapped, with request code 0.
     */
    private fun createIntent(): PendingIntent {
        // The action string must match the filter in registerReceiver and the check in onReceive.
        val intent = Intent(mContext!!.packageName + ".upgrade.notification")
        intent.setPackage(mContext!!.packageName)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        PushAutoTrackHelper.hookIntentGetBroadcast(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        // FLAG_UPDATE_CURRENT with request code 0 reuses one PendingIntent; Android 12 and later
        // require a mutability flag.
        val broadcast = PendingIntent.getBroadcast(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(broadcast, mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        return broadcast
    }

    fun initNotification(context: Activity, url: String) {
        mContext = context
        apkUrl = url
        try {
            notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Notification channels exist only from Android 8.0 onward.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel("download_channel", "下载", NotificationManager.IMPORTANCE_DEFAULT)
                channel.enableLights(false)
                channel.enableVibration(false)
                channel.setSound(null, null)
                notificationManager!!.createNotificationChannel(channel)
            }
            builder = NotificationCompat.Builder(mContext!!, "download_channel")
            builder!!.setContentTitle("已下载(0%)")
                .setSmallIcon(mContext!!.applicationInfo.icon)
                .setLargeIcon(BitmapFactory.decodeResource(mContext!!.resources, mContext!!.applicationInfo.icon))
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setAutoCancel(false)
                .setSound(null)
                .setContentText("正在下载 点击取消")
                .setProgress(100, 0, false)
                .setContentIntent(createIntent())
            val notification: Notification = builder!!.build()
            // Id 100 is reused by updateNotification, so later notify calls replace this
            // notification.
            notificationManager!!.notify(100, notification)
            PushAutoTrackHelper.onNotify(notificationManager, 100, notification)
        } catch (e: Exception) {
            Log.e(tag, "initNotification error=$e")
        }
    }

    fun registerReceiver() {
        notificationClickReceiver = NotificationClickReceiver()
        val filter = IntentFilter()
        filter.addAction(mContext?.packageName + ".upgrade.notification")
        mContext?.let {
            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app, which includes
            // the notification's own PendingIntent.
            ContextCompat.registerReceiver(it, notificationClickReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        }
    }

    fun updateNotification(progress: Int, success: Boolean) {
        // Does nothing before initNotification has built the notification or after it failed. A
        // non-null builder also means notificationManager was set.
        val builder = this.builder ?: return
        mProgress = progress
        mSuccess = success
        // A negative progress leaves the title and bar as they were.
        if (progress >= 0) {
            builder.setContentTitle("已下载($progress%)")
                .setProgress(100, progress, false)
        }
        // Failure replaces the progress title; for example, progress 40 with success false keeps
        // the bar at 40 but shows the retry text.
        if (!success) {
            builder.setContentTitle("下载失败 点击重试!")
        } else if (progress == 100) {
            builder.setContentTitle("下载完成 点击安装").setAutoCancel(true)
        }
        val notification: Notification = builder.build()
        notificationManager!!.notify(100, notification)
        PushAutoTrackHelper.onNotify(notificationManager, 100, notification)
    }

    /**
     * Uses the receiver field set by registerReceiver; this is also called from onReceive after an
     * install starts.
     */
    fun unregisterReceiver() {
        mContext?.unregisterReceiver(notificationClickReceiver)
    }

    inner class NotificationClickReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            val action = intent?.action
            if (mContext?.packageName + ".upgrade.notification" == action) {
                // Any other tap, including one on a failed download, is ignored here.
                if (mProgress == 100 && mSuccess) {
                    InstallUtil(mContext!!, apkUrl).install()
                    unregisterReceiver()
                }
            }
        }
    }

    companion object {
        const val tag = "NotificationUtil"
        /**
         * Created once, even across threads. All callers share its state, so only one download
         * notification is tracked at a time.
         */
        val instance: NotificationUtil by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            NotificationUtil()
        }
    }
}
