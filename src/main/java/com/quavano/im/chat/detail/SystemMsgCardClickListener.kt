/*
 * Handles a throttled tap on a system message card. In mode 1 it shows a bottom choice dialog
 * whose selection goes to SystemMsgSelectListener along with onProcess, the model, this detail and
 * the view holder; in any other mode it calls onProcess directly. When canAct is false the click
 * does nothing beyond updating the shared throttle time.
 */
package com.quavano.im.chat.detail

import android.view.View
import android.widget.TextView
import com.drake.brv.BindingAdapter
import com.quavano.im.contacts.base.TextChooseBottomReturnPositionDialog
import com.quavano.model.im.req.ImSystemMsgProcessReq
import com.quavano.model.im.resp.ImChatMsgModel
import com.quavano.model.im.resp.SystemMsgCardDetail
import com.quavano.module.base.BaseActivity
import throttle.ClickThrottle

class SystemMsgCardClickListener(
    private val view: View,
    private val interval: Long,
    private val canAct: Boolean,
    private val mode: Int,
    private val details: List<SystemMsgCardDetail>,
    private val anchorView: TextView,
    private val onProcess: (ImSystemMsgProcessReq, Any?) -> Unit,
    private val model: ImChatMsgModel,
    private val detail: SystemMsgCardDetail,
    private val holder: BindingAdapter.BindingViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // 同一视图在间隔内的重复点击被忽略
        if (view.hashCode() != ClickThrottle.lastViewHash) {
            ClickThrottle.lastViewHash = view.hashCode()
        } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime <= interval) {
            return
        }
        ClickThrottle.lastClickTime = System.currentTimeMillis()
        if (canAct) {
            if (mode == 1) {
                val selects =
                    ArrayList(details.drop(1))  // 跳过第一项,其余作为选项
                // Dialog labels follow selects by index, and null content is shown as an empty
                // string.
                val system = ArrayList(selects.map { it.content.orEmpty() })

                val selectListener = SystemMsgSelectListener(
                    selects,
                    onProcess,
                    model,
                    detail,
                    holder
                )

                val dialog = TextChooseBottomReturnPositionDialog(system, selectListener)
                dialog.show(
                    (anchorView.context as BaseActivity).supportFragmentManager,
                    "report"
                )
            } else {
                // The request carries the message id, empty when null, and the tapped detail; the
                // second argument is the holder's bound item, or null when it has none.
                onProcess(
                    ImSystemMsgProcessReq(model.id ?: "", detail),
                    holder.getModelOrNull<Any>()
                )
            }
        }
    }
}
