/*
 * On a click of the anchor view, flips a GroupSearchResp's expand flag and rebinds its row,
 * throttled per view through the shared ClickThrottle fields.
 */
package com.quavano.im.contacts.ui.activity

import android.view.View
import com.drake.brv.BindingAdapter
import com.quavano.model.contact.entity.resp.GroupSearchResp
import com.quavano.view.kotlinextension.booleanOrFalse
import throttle.ClickThrottle

class ExpandToggleClickListener(
    private val anchor: View,
    private val delayMillis: Long,
    private val resp:GroupSearchResp,
    private val adapter: BindingAdapter,
    private val holder: BindingAdapter.BindingViewHolder
) : View.OnClickListener {

    override fun onClick(v: View) {
        val isNewView = anchor.hashCode() != ClickThrottle.lastViewHash
        val isEnough = System.currentTimeMillis() - ClickThrottle.lastClickTime > delayMillis

        // A click on a different view from the one last recorded passes at once. A repeat on the
        // same view passes only after more than delayMillis: with 1000, a tap 600 ms later is
        // ignored.
        when {
            isNewView -> {
                ClickThrottle.lastViewHash = anchor.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                resp.expand = !resp.expand.booleanOrFalse
                adapter.notifyItemChanged(holder.modelPosition)
            }
            isEnough -> {
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                resp.expand = !resp.expand.booleanOrFalse
                adapter.notifyItemChanged(holder.modelPosition)
            }
            else -> return
        }
    }

}
