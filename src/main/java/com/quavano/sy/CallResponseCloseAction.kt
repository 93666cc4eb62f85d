/*
 * Closes the call UI after a call-response message. The suspending execute waits 500 ms, stops the
 * floating window service and dismisses the incoming banner. It shows the message's close reason
 * as a short toast when present, then destroys the RTC engine.
 */
package com.quavano.sy

import com.blankj.utilcode.util.ToastUtils
import com.quavano.im.chat.call.FloatingWindowService
import com.quavano.im.chat.call.IncomingFloatBanner
import com.quavano.im.chat.call.VideoCallManager
import com.quavano.model.im.model.WsReceiveCallResponseInfo
import com.quavano.module.base.BaseApplication
import kotlinx.coroutines.delay

/**
 * 收到通话结束响应后延迟关闭浮窗，并提示关闭原因
 */
internal class CallResponseCloseAction(
    private val activity: MainActivity,
    private val info: WsReceiveCallResponseInfo,
) {

    suspend fun execute() {
        delay(500)
        FloatingWindowService.Companion.stop(activity)
        val banner = IncomingFloatBanner.Companion.getOrCreate(BaseApplication.Companion.getInstance()?.applicationContext!!)
        banner.dismiss()
        val closeReason = info.closeReason
        // A null or empty closeReason only skips the toast; the RTC engine is still destroyed.
        if (!closeReason.isNullOrEmpty()) {
            ToastUtils.showShort(info.closeReason.toString())
        }
        VideoCallManager.Companion.getInstance().destroyRtcEngine()
    }
}
