/*
 * Flips a colleague row's expand flag on click and has the adapter rebind that row. The shared
 * ClickThrottle last-id and last-time pair throttles the clicks, so repeated taps on the same view
 * within delay milliseconds are ignored.
 */
package com.quavano.im.contacts.ui.activity

import android.view.View
import com.drake.brv.BindingAdapter
import com.quavano.model.contact.entity.resp.MyProjectMemberResp
import com.quavano.view.kotlinextension.booleanOrFalse
import throttle.ClickThrottle

/**
 * 成员展开收起监听
 */
internal class ExpandClickListener(
  private val target: View,
  private val delay: Long,
  private val resp: MyProjectMemberResp,
  private val adapter: BindingAdapter,
  private val holder: BindingAdapter.BindingViewHolder
) : View.OnClickListener {
  override fun onClick(v: View) {
    // A click on a different view from the last recorded one always goes through. For example,
    // with delay 1000, a second tap on the same view 600 ms later is dropped, and one 1200 ms
    // later toggles.
    if (target.hashCode() != ClickThrottle.lastId) {
      ClickThrottle.lastId = target.hashCode()
      ClickThrottle.lastTime = System.currentTimeMillis()
      resp.expand = !resp.expand.booleanOrFalse
      adapter.notifyItemChanged(holder.modelPosition)
    } else if (System.currentTimeMillis() - ClickThrottle.lastTime > delay) {
      ClickThrottle.lastTime = System.currentTimeMillis()
      resp.expand = !resp.expand.booleanOrFalse
      adapter.notifyItemChanged(holder.modelPosition)
    }
  }
}
