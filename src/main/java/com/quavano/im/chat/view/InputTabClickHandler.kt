/*
 * Forwards a tap on an input-panel tab to the view's moreClickListener with the item's tab value,
 * and does nothing if no listener is set.
 */
package com.quavano.im.chat.view

import com.drake.brv.BindingAdapter
import com.quavano.model.im.resp.InputTabResp

/**
 * 输入面板标签项的点击逻辑。
 */
internal class InputTabClickHandler(private val chatInputMoreView: ChatInputMoreView) :
    (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val model = holder.getModel<InputTabResp>()
        chatInputMoreView.moreClickListener?.onActionClick(model.tab)
    }
}
