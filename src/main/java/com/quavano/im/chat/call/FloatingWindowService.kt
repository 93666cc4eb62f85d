/*
 * Shows a minimized call as an overlay window. A caller uses launcher.startFloating to pass the
 * call, call type, token and elapsed time as intent extras, and onStartCommand hands them to show.
 * show replaces any window already up, starts either a timer or a waiting animation, and adds the
 * view through WindowManager. Tapping the window routes back to the video call screen with the
 * timer's current elapsed time and stops the service. removeWindow clears binding and animators,
 * using the windowManager kept from the last show.
 */
package com.quavano.im.chat.call

import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import app.floatconfig.FloatConfig
import app.floatwindow.FloatAnimators
import app.routes.ImRoutes
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.quavano.im.databinding.LayoutFloatingWindowBinding
import com.quavano.model.im.model.CallType
import com.quavano.model.im.model.CallVO
import com.quavano.model.im.resp.ImArtcTokenResp
import throttle.ClickThrottle

/**
 * The minimized call: a small window over other apps showing the other party and the running call
 * time (or "waiting" while the call rings). Tapping it reopens the call screen with the time it
 * had; stop() removes it when the call ends.
 */
class FloatingWindowService : Service() {

    /**
     * These extra keys are shared: Launcher writes them and onStartCommand reads them.
     */
    companion object {
        private const val KEY_CALL_USER = "call_user"
        private const val KEY_CALL_TYPE = "call_type"
        private const val KEY_CALL_TOKEN = "call_token"
        private const val KEY_ELAPSED = "elapsed_time"

        val launcher = Launcher()

        fun stop(context: Context) {
            context.stopService(Intent(context, FloatingWindowService::class.java))
        }
    }

    class Launcher {
        fun startFloating(
            context: Context,
            callInfo: CallVO?,
            callType: String,
            tokenResp: ImArtcTokenResp?,
            elapsedTime: Long
        ) {
            context.startService(
                Intent(context, FloatingWindowService::class.java)
                    .putExtra(KEY_CALL_USER, callInfo)
                    .putExtra(KEY_CALL_TYPE, callType)
                    .putExtra(KEY_CALL_TOKEN, tokenResp)
                    .putExtra(KEY_ELAPSED, elapsedTime)
            )
        }
    }

    private var windowManager: WindowManager? = null
    private var binding: LayoutFloatingWindowBinding? = null
    private var animators: FloatAnimators? = null

    /**
     * Returns a plain Binder with no methods, so a bound client only holds a connection and cannot
     * call into the service.
     */
    override fun onBind(intent: Intent?): IBinder = Binder()

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent shows nothing.
        if (intent != null) {
            show(
                intent.getParcelableExtra(KEY_CALL_USER),
                intent.getStringExtra(KEY_CALL_TYPE).orEmpty(),
                intent.getParcelableExtra(KEY_CALL_TOKEN),
                intent.getLongExtra(KEY_ELAPSED, 0L)
            )
        }
        // With START_NOT_STICKY, the system does not restart a killed service with a null intent,
        // so the window only returns after a new start.
        return START_NOT_STICKY
    }

    private fun show(callInfo: CallVO?, callType: String, tokenResp: ImArtcTokenResp?, elapsedTime: Long) {
        // Removing first means a repeated start replaces the window instead of stacking a second
        // overlay.
        removeWindow()
        val wm = getSystemService(WINDOW_SERVICE) as WindowManager
        val view = LayoutFloatingWindowBinding.inflate(LayoutInflater.from(this))
        // A joined call keeps counting from the time it had on the call screen; a ringing call
        // shows the waiting dots.
        val active = callType == CallType.CALLING.name || callType == CallType.ACCEPTED.name
        if (active) {
            view.callFloatTv.setStartTime(elapsedTime)
            view.callFloatTv.startTimer()
        } else {
            view.callFloatTv.setBaseText("等待接听")
            view.callFloatTv.startWaitingAnimation()
        }
        Glide.with(this).load(callInfo?.invitorAvatar).apply(RequestOptions.circleCropTransform())
            .into(view.callFloatIv)
        view.root.setOnClickListener {
            val now = System.currentTimeMillis()
            // The last view hash and click time live in the global ClickThrottle, shared with
            // other click handlers. For example, taps on this window at 0 ms and 800 ms reopen the
            // call only once, but a click on another view in between changes the stored hash and
            // lets the second tap through.
            if (it.hashCode() == ClickThrottle.lastViewHash && now - ClickThrottle.lastClickTime <= 1000L) {
                return@setOnClickListener
            }
            ClickThrottle.lastViewHash = it.hashCode()
            ClickThrottle.lastClickTime = now
            // The call screen resumes a joined call through its ACCEPTED branch, which takes the
            // start time; a ringing call reopens as it was.
            ImRoutes.VideoCallRoute.buildPostcard(
                callInfo,
                if (active) CallType.ACCEPTED.name else callType,
                tokenResp,
                view.callFloatTv.getCurrentElapsedTime()
            ).navigation()
            // The service stops itself after routing, so onDestroy removes the overlay.
            stopSelf()
        }
        val params = WindowManager.LayoutParams().apply {
            // From Android O, an overlay over other apps must use TYPE_APPLICATION_OVERLAY; older
            // versions use TYPE_PHONE.
            type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                @Suppress("DEPRECATION")
                WindowManager.LayoutParams.TYPE_PHONE
            }
            // Touches outside the window go to whatever is beneath it, and the window never takes
            // key focus, so typing and the back key stay with the underlying app.
            flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            // Anchors the window at the top-right corner and sizes it to its content; the
            // transparent format lets areas the view leaves unpainted show through.
            gravity = Gravity.END or Gravity.TOP
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            format = PixelFormat.TRANSPARENT
        }
        wm.addView(view.root, params)
        windowManager = wm
        binding = view
        // The animator gets the same params and window manager as the added view. When
        // createEnterAnimator returns null, no enter animation runs.
        animators = FloatAnimators(view.root, params, wm, FloatConfig()).also {
            it.createEnterAnimator()?.start()
        }
    }

    private fun removeWindow() {
        // Nothing to remove when no window has been shown, or it was already removed.
        val view = binding?.root ?: return
        // removeView can throw if the view is no longer attached. Catching the exception lets
        // binding and animators still be cleared below.
        try {
            windowManager?.removeView(view)
        } catch (e: Exception) {
            // already gone
        }
        binding = null
        animators = null
    }

    /**
     * Removing the window here covers both stop(context) and the stopSelf after a tap.
     */
    override fun onDestroy() {
        removeWindow()
        super.onDestroy()
    }
}
