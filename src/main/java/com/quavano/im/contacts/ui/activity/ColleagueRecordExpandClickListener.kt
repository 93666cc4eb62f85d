/*
 * Toggles a colleague result row between collapsed and expanded on tap, ignoring rapid repeats.
 * The tapped view's hash and tap time are stored in ClickThrottle, and each accepted tap flips
 * record.expand and has the adapter rebind that row.
 */
package com.quavano.im.contacts.ui.activity

import android.view.View
import com.drake.brv.BindingAdapter
import com.quavano.model.contact.entity.resp.ColleagueResultRecord
import com.quavano.view.kotlinextension.booleanOrFalse
import throttle.ClickThrottle

/**
 * 功能:收起/展开点击节流监听器
 *
 * */
class ColleagueRecordExpandClickListener(
    private val expandLayout: View,
    private val throttleTime: Long,
    private val record: ColleagueResultRecord,
    private val adapter: BindingAdapter,
    private val holder: BindingAdapter.BindingViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentHash = expandLayout.hashCode()
        // A tap on a view other than the last recorded one acts at once; a repeat on the same view
        // needs more than throttleTime ms, so with 500 a repeat 400 ms later is dropped.
        if (currentHash != ClickThrottle.lastHash()) {
            ClickThrottle.saveHash(expandLayout.hashCode())
            ClickThrottle.saveTime(System.currentTimeMillis())
            record.expand = !(record.expand.booleanOrFalse)
            adapter.notifyItemChanged(holder.modelPosition)
        } else if (System.currentTimeMillis() - ClickThrottle.lastTime() > throttleTime) {
            ClickThrottle.saveTime(System.currentTimeMillis())
            record.expand = !(record.expand.booleanOrFalse)
            adapter.notifyItemChanged(holder.modelPosition)
        }
    }
}
