/*
 * Shows an incoming-call banner as a system overlay window across the top of the screen, kept as
 * one process-wide instance. display removes any banner already shown, stores the caller and
 * token, then attach inflates the layout once, adds it to the WindowManager and binds the click
 * handlers. Tapping reject tears down the RTC engine, reports a REJECTED event and removes the
 * banner. Tapping the banner body or accept opens the video call route with REQUEST or ACCEPTED
 * and removes the banner. All three handlers share ClickThrottle's last view hash and time, so a
 * repeat tap on the same view within 1000 ms is dropped.
 */
package com.quavano.im.chat.call

import android.content.Context
import android.content.res.Configuration
import android.graphics.PixelFormat
import android.os.Build
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import throttle.ClickThrottle
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.model.im.model.CallEvent
import com.quavano.model.im.model.CallType
import com.quavano.model.im.model.CallVO
import com.quavano.model.im.resp.ImArtcTokenResp
import com.quavano.module.R
import com.quavano.module.util.EntAvatarUtils
import com.quavano.view.widgets.AvatarImageView
import events.CallEventReporter
import app.routes.ImRoutes
import util.ScreenMetrics

/**
 * The constructor is private, so instances come only from getOrCreate, which passes the
 * application context.
 */
class IncomingFloatBanner private constructor(context: Context) : RelativeLayout(context) {


    companion object {
        /**
         * Volatile so that the unlocked first read in getOrCreate sees an instance written inside
         * the lock.
         */
        @Volatile
        private var instance: IncomingFloatBanner? = null

        /**
         * Removes the banner from the window and clears the cache, so the next getOrCreate builds
         * a fresh banner.
         */
        fun dismissInstance(){
            instance?.dismiss()
            instance = null
        }
        /**
         * Uses double-checked locking, so the context argument is used only for the first
         * creation.
         */
        fun getOrCreate(context: Context): IncomingFloatBanner {
            return instance ?: synchronized(this) {
                instance ?: IncomingFloatBanner(context.applicationContext).also {
                    instance = it
                }
            }
        }

    }

    private var context: Context = context.applicationContext
    private val windowManager: WindowManager = this.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    /**
     * The same margin, in pixels, sits on both sides of the banner.
     */
    private val horizontalMargin = 40

    private lateinit var layoutView: View

    private lateinit var imageFloatAvatar: AvatarImageView
    private lateinit var textFloatTitle: TextView
    private lateinit var textFloatDesc: TextView

    private lateinit var imageReject: ConstraintLayout
    private lateinit var imageAccept: ConstraintLayout

    private var callUser: CallVO? = null
    private var tokenBean: ImArtcTokenResp? = null

    private fun getViewParams(): WindowManager.LayoutParams {
        val layoutParams = WindowManager.LayoutParams()
        // Either overlay type needs the draw-over-other-apps permission before addView can add the
        // window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        // Touches outside the banner go to the window beneath, the banner never takes key focus,
        // and the window may be positioned past the screen bounds.
        layoutParams.flags =
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;

        layoutParams.gravity = Gravity.START or Gravity.TOP
        layoutParams.x = this.horizontalMargin
        layoutParams.y = 0
        // For example, a 1080 px wide screen gives a width of 1000 at x = 40, which centres the
        // banner.
        layoutParams.width =
            ScreenMetrics.getScreenWidth() - this.horizontalMargin * 2
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.format = PixelFormat.TRANSPARENT;
        return layoutParams
    }

    /**
     * Can be called before attach or more than once: the guard skips removal when the layout is
     * not inflated or not attached, and any error from removeView is swallowed.
     */
    fun dismiss() {
        try {
            if (this::layoutView.isInitialized && layoutView.isAttachedToWindow) {
                windowManager.removeView(layoutView)
            }
        } catch (e: Exception) {
            // ignore
        }
    }

    /**
     * Runs on every attach, and setOnClickListener replaces the previous handlers. The description
     * text is not set here.
     */
    fun bindListeners() {
        EntAvatarUtils.setAvatar(imageFloatAvatar,callUser?.inviteName,callUser?.invitorAvatar,8.0f,false,false)
        textFloatTitle.text = callUser?.inviteName

        // 点击关闭
        imageReject.setOnClickListener(object : View.OnClickListener {

            @SensorsDataInstrumented
            override fun onClick(view: View) {
                // For example, the first tap records this view's hash and the time. A second tap
                // 600 ms later returns early but is still tracked. A tap at 1200 ms passes and
                // resets the time. A tap on a different view always passes.
                if (imageReject.hashCode() != ClickThrottle.lastViewHash) {
                    ClickThrottle.lastViewHash = imageReject.hashCode()
                    ClickThrottle.lastClickTime = System.currentTimeMillis()
                } else {
                    if (System.currentTimeMillis() - ClickThrottle.lastClickTime <= 1000L) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                        return
                    }
                    ClickThrottle.lastClickTime = System.currentTimeMillis()
                }
                // Does the same teardown and report as IncomingCallReceiver, so both reject paths
                // produce the same event.
                VideoCallManager.getInstance().destroyRtcEngine()
                CallEventReporter.getInstance().report(
                    CallEvent(
                        callUser?.imGroupId,
                        tokenBean?.appId ?: "",
                        callUser?.createImUserId ?: "",
                        callUser?.channel ?: "",
                        callUser?.channelName,
                        callUser?.createTime,
                        CallType.REJECTED
                    )
                )
                // Removes only the window; the cached instance stays for reuse by getOrCreate.
                dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })

        // 去请求视频
        layoutView.setOnClickListener(object : View.OnClickListener {

            @SensorsDataInstrumented
            override fun onClick(view: View) {
                if (layoutView.hashCode() != ClickThrottle.lastViewHash) {
                    ClickThrottle.lastViewHash = layoutView.hashCode()
                    ClickThrottle.lastClickTime = System.currentTimeMillis()
                } else {
                    if (System.currentTimeMillis() - ClickThrottle.lastClickTime <= 1000L) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                        return
                    }
                    ClickThrottle.lastClickTime = System.currentTimeMillis()
                }
                Log.e("TAG", "i1nitData:$callUser-- ", null)
                // A tap on the banner body opens the call screen in REQUEST mode with a 0L
                // argument.
                ImRoutes.VideoCallRoute.buildPostcard(callUser, CallType.REQUEST.name, tokenBean, 0L).navigation()
                dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })

        // 接听
        imageAccept.setOnClickListener(object : View.OnClickListener {

            @SensorsDataInstrumented
            override fun onClick(view: View) {
                if (imageAccept.hashCode() != ClickThrottle.lastViewHash) {
                    ClickThrottle.lastViewHash = imageAccept.hashCode()
                    ClickThrottle.lastClickTime = System.currentTimeMillis()
                } else {
                    if (System.currentTimeMillis() - ClickThrottle.lastClickTime <= 1000L) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                        return
                    }
                    ClickThrottle.lastClickTime = System.currentTimeMillis()
                }
                Log.e("TAG", "i1nitData:$callUser-- ", null)
                // Accept opens the same route in ACCEPTED mode.
                ImRoutes.VideoCallRoute.buildPostcard(callUser, CallType.ACCEPTED.name, tokenBean, 0L).navigation()
                dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })
    }

    fun attach() {
        if (!this::layoutView.isInitialized) {
            // Because this banner is passed as the root, inflate attaches the layout to it and
            // returns it. layoutView is therefore the banner itself, and that is what the
            // WindowManager adds.
            layoutView = LayoutInflater.from(getContext()).inflate(R.layout.call_incoming_float_view, this)
            imageFloatAvatar = layoutView.findViewById(R.id.img_float_avatar)
            textFloatTitle = layoutView.findViewById(R.id.tv_float_title)
            textFloatDesc = layoutView.findViewById(R.id.tv_float_desc)
            imageReject = layoutView.findViewById(R.id.video_call_cancel_cl)
            imageAccept = layoutView.findViewById(R.id.video_call_accept_cl)
        }
        this.windowManager.addView(this.layoutView, this.getViewParams())
        this.bindListeners()
    }

    /**
     * Order matters: the old window is removed before the new caller data is stored and the banner
     * is re-added.
     */
    fun display(callUser:CallVO?,tokenBean: ImArtcTokenResp?) {
        this.dismiss()
        this.callUser = callUser
        this.tokenBean = tokenBean
        this.attach()
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Recomputes the width from the current screen width, for example after a rotation.
        this.windowManager.updateViewLayout(this.layoutView, getViewParams())
    }
}
