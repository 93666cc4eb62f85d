/*
 * Toggles the expanded state of one approval record row on click and redraws that row. The shared
 * ClickThrottle fields throttle clicks across all views that use them.
 */
package com.quavano.im.contacts.ui.activity

import android.view.View
import com.drake.brv.BindingAdapter
import com.quavano.model.contact.entity.resp.ApprovalResultRecord
import com.quavano.view.kotlinextension.booleanOrFalse
import throttle.ClickThrottle

class ApprovalClickListener(
    private val view: View,
    private val lastTime: Long,
    private val model: ApprovalResultRecord,
    private val adapter: BindingAdapter,
    private val holder: BindingAdapter.BindingViewHolder
) : View.OnClickListener {
    override fun onClick(it: View) {
        // A click on a different view than the last one always passes. A repeat on the same view
        // passes only after more than lastTime ms; with lastTime 500, a second tap 300 ms later is
        // ignored.
        if (view.hashCode() != ClickThrottle.preClickHashCode) {
            ClickThrottle.preClickHashCode = view.hashCode()
            ClickThrottle.preClickTime = System.currentTimeMillis()
            model.expand = !model.expand.booleanOrFalse()
            // Rebinds the row at its current model position so the flipped expand value is drawn.
            adapter.notifyItemChanged(holder.modelPosition)
        } else if (System.currentTimeMillis() - ClickThrottle.preClickTime > lastTime) {
            ClickThrottle.preClickTime = System.currentTimeMillis()
            model.expand = !model.expand.booleanOrFalse()
            adapter.notifyItemChanged(holder.modelPosition)
        }
    }
}
