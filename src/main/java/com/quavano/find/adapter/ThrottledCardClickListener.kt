/*
 * Opens a trend card's jump link on click, dropping repeat taps on the same view within
 * throttleMillis. The last view hash and click time live in ClickThrottle, shared by every
 * instance, so a tap on another card resets the window.
 */
package com.quavano.find.adapter

import android.view.View

import com.quavano.model.circle.entity.resp.TrendResp
import com.quavano.model.contact.entity.enum_.ChannelType
import com.quavano.model.contact.entity.enum_.InfoType

import app.jump.SchemeRouter
import throttle.ClickThrottle

/**
 * clickedView, not the view passed to onClick, is what gets compared and recorded.
 */
class ThrottledCardClickListener(
    private val clickedView: View, // 当前点击的 View
    private val throttleMillis: Long, // 防抖时间
    private val item: Any?,
    private val adapter: FindTrendAdapter<*>
) : View.OnClickListener {
    override fun onClick(v: View) {
        // 当前的 View 和之前的 View 为 null 或者不同一个时，直接执行
        if (clickedView.hashCode() != ClickThrottle.getLastViewHash()) {
            ClickThrottle.setLastViewHash(clickedView.hashCode())
            ClickThrottle.setLastClickTime(System.currentTimeMillis())
            if ((item as TrendResp).annexInfo?.appJumpUrl != null) {
                SchemeRouter.open(
                    adapter.context,
                    "${item.annexInfo?.appJumpUrl}${"&infoType=${InfoType.CARD.name}&imGroupId=null&channel=${ChannelType.CHAT.name}"}"
                )
            }
        } else {
            // 如果是同一个 View，但是防抖时间到啦，可以执行
            if (System.currentTimeMillis() - ClickThrottle.getLastClickTime() > throttleMillis) {
                ClickThrottle.setLastClickTime(System.currentTimeMillis())
                if ((item as TrendResp).annexInfo?.appJumpUrl != null) {
                    SchemeRouter.open(
                        adapter.context,
                        "${item.annexInfo?.appJumpUrl}${"&infoType=${InfoType.CARD.name}&imGroupId=null&channel=${ChannelType.CHAT.name}"}"
                    )
                }
            }
        }
    }
}
