/*
 * Runs the same delayed teardown as the response path but without a toast. Because execute
 * suspends for 500 ms, it must be called from a coroutine and can be cancelled during that wait.
 */
package com.quavano.sy

import com.quavano.im.chat.call.FloatingWindowService
import com.quavano.im.chat.call.IncomingFloatBanner
import com.quavano.im.chat.call.VideoCallManager
import com.quavano.module.base.BaseApplication
import kotlinx.coroutines.delay

/**
 * 电话状态变化后延迟关闭通话浮窗并释放通话资源
 */
internal class CallStateChangedAction(private val activity: MainActivity) {

    suspend fun execute() {
        delay(500)
        FloatingWindowService.Companion.stop(activity)
        val banner = IncomingFloatBanner.Companion.getOrCreate(BaseApplication.Companion.getInstance()?.applicationContext!!)
        banner.dismiss()
        VideoCallManager.Companion.getInstance().destroyRtcEngine()
    }
}
