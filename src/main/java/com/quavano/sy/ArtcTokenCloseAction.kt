/*
 * Tears down an active call when invoked as a no-argument callback, with no delay. In order, it
 * clears the calling status, posts a CANCEL call-float event, stops the floating window service,
 * dismisses the incoming banner and destroys the RTC engine.
 */
package com.quavano.sy

import android.util.Log
import com.quavano.im.chat.call.FloatingWindowService
import com.quavano.im.chat.call.IncomingFloatBanner
import com.quavano.im.chat.call.VideoCallManager
import com.quavano.im.contacts.base.CommonStatusManager
import com.quavano.model.im.model.CallFloatEvent
import com.quavano.model.im.model.CallFloatType
import com.quavano.module.base.BaseApplication
import events.CallEventReporter

/**
 * 通话关闭时：结束通话状态、通知浮窗取消并释放通话资源
 */
internal class ArtcTokenCloseAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        Log.e(activity.className, " ResponseType.CLOSE: 2222", null)
        CommonStatusManager.Companion.getInstance().stopCalling()
        CallEventReporter.getDefault().post(CallFloatEvent(CallFloatType.CANCEL))
        FloatingWindowService.Companion.stop(activity)
        // The banner comes from the application context, and the !! throws if BaseApplication has
        // no instance.
        val banner = IncomingFloatBanner.Companion.getOrCreate(BaseApplication.Companion.getInstance()?.applicationContext!!)
        banner.dismiss()
        // The RTC engine is released only after the floating window and the banner have been
        // closed.
        VideoCallManager.Companion.getInstance().destroyRtcEngine()
    }
}
