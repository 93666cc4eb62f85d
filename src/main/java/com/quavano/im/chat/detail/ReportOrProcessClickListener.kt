/*
 * When a click is accepted, either opens a bottom choice dialog or sends a process request at
 * once, and does nothing when needsReport is false. For position 1 the dialog lists every item
 * except the first. A ReturnPositionSelectListener built from that same shortened list sends the
 * request after a row is chosen. For any other position the request goes out immediately with the
 * holder's model position.
 */
package com.quavano.im.chat.detail

import android.view.View
import android.widget.TextView
import com.drake.brv.BindingAdapter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.im.contacts.base.TextChooseBottomReturnPositionDialog
import com.quavano.model.im.req.ImSystemMsgProcessReq
import com.quavano.model.im.resp.ImChatMsgModel
import com.quavano.model.im.resp.SystemMsgCardDetail
import com.quavano.module.base.BaseActivity
import throttle.ClickThrottle

/**
 * 处理或报告点击监听器
 */
class ReportOrProcessClickListener(
    private val target: View,
    private val interval: Long,
    private val needsReport: Boolean,
    private val position: Int,
    private val items: List<SystemMsgCardDetail>,
    private val textView: TextView,
    private val function: (ImSystemMsgProcessReq, Int) -> Unit,
    private val model: ImChatMsgModel,
    private val detail: SystemMsgCardDetail,
    private val holder: BindingAdapter.BindingViewHolder
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // 防抖处理
        if (target.hashCode() != ClickThrottle.instance.lastViewHash()) {
            ClickThrottle.instance.setLastViewHash(target.hashCode())
            ClickThrottle.instance.setLastClickTime(System.currentTimeMillis())
            // The throttle state is updated before reportOrProcess runs, whether or not it then
            // does anything.
            reportOrProcess()
        } else {
            if (System.currentTimeMillis() - ClickThrottle.instance.lastClickTime() > interval) {
                ClickThrottle.instance.setLastClickTime(System.currentTimeMillis())
                reportOrProcess()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * 处理或报告操作
     */
    private fun reportOrProcess() {
        if (needsReport) {
            if (position == 1) {
                // 位置选择列表（报告选择）
                val list = ArrayList(items.filterIndexed { index, _ -> index != 0 })
                // A null content shows as an empty row and does not fail.
                val stringList = ArrayList(list.map { it.content.orEmpty() })

                val itemSelectCallback = ReturnPositionSelectListener(
                    list, function, model, detail, holder
                )
                // The context must be a BaseActivity, or the cast throws ClassCastException. The
                // dialog is shown under the fragment tag "report".
                TextChooseBottomReturnPositionDialog(stringList, itemSelectCallback)
                    .show((textView.context as BaseActivity).supportFragmentManager, "report")
            } else {
                // 直接处理
                function(
                    ImSystemMsgProcessReq(model.id ?: "", detail),
                    holder.modelPosition
                )
            }
        }
    }
}
