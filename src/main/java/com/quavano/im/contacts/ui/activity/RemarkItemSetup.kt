/*
 * A stateless setup for the nested remark label list in friend rows. It passes the adapter and
 * RecyclerView unchanged to LabelListSetup.invoke.
 */
package com.quavano.im.contacts.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter

object RemarkItemSetup: Function2<BindingAdapter, RecyclerView, Unit> {

    override fun invoke(adapter: BindingAdapter, it: RecyclerView) {
        LabelListSetup.invoke(adapter, it)
    }
}
