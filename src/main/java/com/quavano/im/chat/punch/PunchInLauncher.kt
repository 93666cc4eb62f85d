/*
 * Runs the group check-in sheet. show() opens the dialog and then, on a posted frame, starts a
 * one-shot AMap location. The location result, or null when starting fails, goes to
 * dialog.onLocationResult. The class is both the dialog's callback and the location listener, so a
 * retry starts locating again. A submitted check-in is sent through the view model together with
 * groupId.
 */
package com.quavano.im.chat.punch

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.quavano.im.chat.detail.ChatActivity
import com.quavano.im.chat.vm.ImViewModel
import com.quavano.model.im.req.ImPunchInMessageReq
import com.quavano.model.im.req.ImPunchInReq

/**
 * 群聊“打卡”：打开上报打卡弹框，把一次定位的结果交给它，提交的打卡发到群 [groupId] 里。
 */
internal class PunchInLauncher(
    private val activity: ChatActivity,
    private val groupId: String,
    private val viewModel: ImViewModel
) : PunchInBottomDialog.PunchInCallback, AMapLocationListener {

    private val dialog = PunchInBottomDialog(groupId, this)

    /**
     * Holds one client at a time: it is destroyed before each new request and after each result,
     * so a retry never leaves an old listener running.
     */
    private var client: AMapLocationClient? = null

    fun show() {
        dialog.show(activity.supportFragmentManager, "punchIn")
        // 弹框的视图建好后再定位，结果才有地方显示
        activity.window.decorView.post { locate() }
    }

    private fun locate() {
        try {
            client?.onDestroy()
            client = null
            client = AMapLocationClient(activity).apply {
                setLocationListener(this@PunchInLauncher)
                setLocationOption(AMapLocationClientOption().apply { isOnceLocation = true })
                startLocation()
            }
        } catch (e: Throwable) {
            // 定位服务不可用（如没有定位 SDK 的运行环境）：弹框显示定位失败，可重试
            dialog.onLocationResult(null)
        }
    }

    override fun onLocationChanged(location: AMapLocation?) {
        client?.onDestroy()
        client = null
        dialog.onLocationResult(location)
    }

    override fun onRetryLocation() = locate()

    override fun onPunchIn(customBean: ImPunchInMessageReq) = viewModel.punchIn(ImPunchInReq(groupId, customBean))
}
