package com.quavano.im.contacts.ui.activity

import android.view.View
import com.drake.brv.BindingAdapter
import com.quavano.model.contact.entity.resp.GroupSearchResp
import com.quavano.view.kotlinextension.booleanOrFalse
import throttle.ClickThrottle

class GroupExpandClickListener(
    val view: View,
    val interval: Long,
    val item: Any,
    val adapter: BindingAdapter,
    val holder: BindingAdapter.BindingViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // ClickThrottle state is shared across views. A click on a different view toggles at once;
        // repeat clicks on the same view toggle only after more than interval milliseconds.
        if (view.hashCode() != ClickThrottle.lastViewHash) {
            ClickThrottle.lastViewHash = view.hashCode()
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            (item as GroupSearchResp).let {
                // A null expand counts as false, so the first toggle expands. item must be a
                // GroupSearchResp or the cast throws.
                it.expand = !it.expand.booleanOrFalse()
            }
            adapter.notifyItemChanged(holder.modelPosition) // 刷新
        } else {
            if (System.currentTimeMillis() - ClickThrottle.lastClickTime > interval) {
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                (item as GroupSearchResp).let {
                    it.expand = !it.expand.booleanOrFalse()
                }
                adapter.notifyItemChanged(holder.modelPosition) // 刷新
            }
        }
    }
}
