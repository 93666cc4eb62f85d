/*
 * Handles a report tap on a system message card behind the shared ClickThrottle check. When
 * showReport is false, a passing tap only records throttle state. With reportType 1, it shows a
 * bottom choice dialog of the card details after the first one, and that dialog's
 * ReportPositionSelectListener gets the same filtered list, the model, the three actions and the
 * anchor. Any other reportType goes straight to handleMsgClick with the anchor's context.
 */
package com.quavano.im.chat.detail

import android.view.View
import android.widget.TextView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.im.contacts.base.TextChooseBottomReturnPositionDialog
import com.quavano.model.im.resp.ImChatMsgModel
import com.quavano.model.im.resp.SystemMsgCardDetail
import com.quavano.module.base.BaseActivity
import throttle.ClickThrottle

/** 卡片举报点击：同一视图在 delayMs 内的重复点击会被忽略 */
class CardReportClickListener(
    private val target: View,
    private val delayMs: Long,
    private val showReport: Boolean,
    private val reportType: Int,
    private val details: List<SystemMsgCardDetail>,
    private val anchor: TextView,
    private val model: ImChatMsgModel,
    private val action1: (type: Any, direct: Any, needManual: Any, id: Any) -> Unit,
    private val action2: (type: Any, direct: Any, needManual: Any, id: Any) -> Unit,
    private val action3: (type: Any, direct: Any, needManual: Any, id: Any) -> Unit
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        val currentHash = target.hashCode()
        val lastHash = ClickThrottle.lastViewHash
        // A first tap on a different target passes at once and becomes the new throttle reference.
        if (currentHash != lastHash) {
            ClickThrottle.lastViewHash = target.hashCode()
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            if (showReport) {
                if (reportType == 1) {
                    // 第一项不作为可选项
                    val filteredDetails = arrayListOf<SystemMsgCardDetail>()
                    // Index 0 is skipped. For example, three details give a two-item list, and an
                    // empty or one-item list gives no choices.
                    details.forEachIndexed { index, item ->
                        if (index != 0) filteredDetails.add(item)
                    }
                    // Null content is shown as an empty string, so position i in choiceList stays
                    // item i of filteredDetails, the list the listener is given.
                    val choiceList = filteredDetails.map { it.content.orEmpty() }
                    val listener = ReportPositionSelectListener(
                        filteredDetails, model, action1, action2, action3, anchor
                    )
                    // The anchor must belong to a BaseActivity, or the cast throws
                    // ClassCastException. The dialog is shown with the tag report.
                    TextChooseBottomReturnPositionDialog(choiceList, listener).show(
                        (anchor.context as BaseActivity).supportFragmentManager, "report"
                    )
                } else {
                    handleMsgClick(
                        model, action1, action2, action3, anchor.context, reportType
                    )
                }
            }
        } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > delayMs) {
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            if (showReport) {
                if (reportType == 1) {
                    val filteredDetails = arrayListOf<SystemMsgCardDetail>()
                    details.forEachIndexed { index, item ->
                        if (index != 0) filteredDetails.add(item)
                    }
                    val choiceList = filteredDetails.map { it.content.orEmpty() }
                    val listener = ReportPositionSelectListener(
                        filteredDetails, model, action1, action2, action3, anchor
                    )
                    TextChooseBottomReturnPositionDialog(choiceList, listener).show(
                        (anchor.context as BaseActivity).supportFragmentManager, "report"
                    )
                } else {
                    handleMsgClick(
                        model, action1, action2, action3, anchor.context, reportType
                    )
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
