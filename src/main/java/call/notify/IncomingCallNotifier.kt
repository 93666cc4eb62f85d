/*
 * Shows a silent incoming-call notification with a custom layout. Tapping it or its accept button
 * opens the call screen, and the reject button sends a broadcast. showIncomingCall stores the
 * caller and token before building, because the three PendingIntent factories copy them into their
 * extras. With no avatar URL the notification is posted at once; otherwise it is posted after
 * Glide delivers a rounded bitmap or fails. cancelNotification stops any pending avatar load and
 * removes the notification, and the system also drops it after 30 seconds.
 */
package call.notify

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.bumptech.glide.Glide
import com.quavano.im.R
import com.quavano.im.chat.call.IncomingCallReceiver
import com.quavano.im.chat.call.VideoCallActivity
import com.quavano.model.im.model.CallType
import com.quavano.model.im.model.CallVO
import com.quavano.model.im.resp.ImArtcTokenResp

import com.bumptech.glide.request.RequestOptions

import com.bumptech.glide.request.target.CustomTarget

import com.bumptech.glide.request.transition.Transition

import com.bumptech.glide.load.engine.DiskCacheStrategy

import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class IncomingCallNotifier(context: Context) {

    private val context: Context = context.applicationContext
    private val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Each buildNotification call replaces these, and the avatar callbacks read them, so a late
     * callback updates whichever notification was built last.
     */
    private var remoteViews: RemoteViews? = null
    private var notification: Notification? = null
    private var avatarTarget: CustomTarget<Bitmap>? = null

    /**
     * Uses one fixed id, so a new incoming call replaces the previous one, and cancelNotification
     * removes it by the same id.
     */
    private val notificationId = 9909

    private var callUser: CallVO? = null
    private var tokenBean: ImArtcTokenResp? = null

    /**
     * The channel must exist before anything is posted on Android 8.0 and later, so it is created
     * together with the notifier.
     */
    init {
        createChannel()
    }

    fun buildNotification(): Notification {
        // Ongoing stops the user from swiping the notification away. setTimeoutAfter(30000) has
        // the system remove it after 30 seconds on Android 8.0 and later.
        val builder =
            NotificationCompat.Builder(context, channelId).setOngoing(true).setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setTimeoutAfter(30000)
        builder.setCategory(Notification.CATEGORY_CALL)
        builder.setPriority(Notification.PRIORITY_MAX)
        builder.setSmallIcon(R.mipmap.base_bg_head)
        builder.setSound(null)
        builder.setContentIntent(createRequestPendingIntent())
        // The full-screen intent opens the same REQUEST screen as a tap. Both calls use request
        // code 0 and an equal intent, so they get one shared PendingIntent.
        builder.setFullScreenIntent(createRequestPendingIntent(), true)

        // The collapsed and expanded views share this one RemoteViews, so text and images set on
        // it later reach both.
        remoteViews = RemoteViews(context.packageName, R.layout.call_incoming_notification_view)
        remoteViews?.setOnClickPendingIntent(
            R.id.video_call_cancel_cl, createRejectPendingIntent()
        )
        remoteViews?.setOnClickPendingIntent(
            R.id.video_call_accept_cl, createAcceptPendingIntent()
        )

        builder.setCustomContentView(remoteViews)
        builder.setCustomBigContentView(remoteViews)

        return builder.build()
    }

    /**
     * Creating a channel again with an existing id keeps the importance and sound it was first
     * given, so changes here take effect only where the channel does not exist yet.
     */
    fun createChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId, "示例通讯", NotificationManager.IMPORTANCE_HIGH
            )
            channel.description = "语音通话"
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            channel.setSound(null, null)
            notificationManager.createNotificationChannel(channel)
        }
    }

    fun createAcceptPendingIntent(): PendingIntent {

        val intent = Intent(context, VideoCallActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("call_user", callUser)
        intent.putExtra("call_type", CallType.ACCEPTED.name)
        intent.putExtra("call_token", tokenBean)
        intent.putExtra("start_time", 0)    //开始通话时的时间
        // Request code 2 keeps this separate from the REQUEST PendingIntent (code 0) for the same
        // activity, because different extras alone do not make intents differ. FLAG_UPDATE_CURRENT
        // replaces its extras with the current caller.
        return PendingIntent.getActivity(context, 2, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

    }

    /**
     * Builds a broadcast to IncomingCallReceiver under request code 1. Its extras use the keys
     * callUser and tokenBean, not the call_user and call_token keys of the activity intents.
     */
    fun createRejectPendingIntent(): PendingIntent {
        val intent = Intent(
            context, IncomingCallReceiver::class.java
        )
        intent.action = "reject_call_action"
        intent.putExtra("callUser", callUser)
        intent.putExtra("tokenBean", tokenBean)
        return PendingIntent.getBroadcast(
            context, 1, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )


    }

    fun createRequestPendingIntent(): PendingIntent {

        val intent = Intent(context, VideoCallActivity::class.java)

        intent.putExtra("call_user", callUser)
        intent.putExtra("call_type", CallType.REQUEST.name)
        intent.putExtra("call_token", tokenBean)
        intent.putExtra("start_time", 0)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // 将Intent封装为PendingIntent
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

    }

    fun showIncomingCall(
        callUser: CallVO?, tokenBean: ImArtcTokenResp?
    ) {

        this.callUser = callUser
        this.tokenBean = tokenBean

        // This is built after the fields are assigned, because the PendingIntents read callUser
        // and tokenBean while it is built. A null caller gives an empty title.
        notification = buildNotification()
        remoteViews?.setTextViewText(R.id.tv_float_title, callUser?.inviteName ?: "")

        // A null or empty invitorAvatar posts at once with the bundled head image. Any other value
        // delays the post until the Glide load succeeds or fails.
        if (callUser?.invitorAvatar.isNullOrEmpty()) {
            remoteViews?.setImageViewResource(
                R.id.img_incoming_avatar, R.mipmap.base_bg_head
            )
            notificationManager.notify(notificationId, notification)
        } else {
            // 加载圆角头像，加载完成或失败后刷新通知
            avatarTarget = Glide.with(context).asBitmap()
                .load(Uri.parse(callUser?.invitorAvatar))
                .diskCacheStrategy(
                    DiskCacheStrategy.ALL
                )
                .placeholder(R.mipmap.base_bg_head)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(15))).into(object : CustomTarget<Bitmap>() {
                    // Puts the bitmap, rounded with a 15 px radius, into the shared view and posts
                    // again under the same id.
                    override fun onResourceReady(
                        resource: Bitmap, transition: Transition<in Bitmap>?
                    ) {
                        remoteViews?.setImageViewBitmap(R.id.img_incoming_avatar, resource)
                        notificationManager.notify(notificationId, notification)
                    }

                    // If the load fails, the default head image is used and the call is still
                    // shown.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        remoteViews?.setImageViewResource(
                            R.id.img_incoming_avatar, R.mipmap.base_bg_head
                        )
                        notificationManager.notify(notificationId, notification)
                    }

                    // The bitmap was copied into the notification's views; nothing to release.
                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }

    }


    /**
     * Clearing the Glide target first stops a pending load from calling notify after the cancel
     * and bringing the notification back.
     */
    fun cancelNotification() {
        avatarTarget?.let { Glide.with(context).clear(it) }
        avatarTarget = null
        notificationManager.cancel(notificationId)

    }

    companion object {

        const val notificationTag = "IncomingViewNotification"
        const val channelId = "incoming_call_channel"

    }

}
