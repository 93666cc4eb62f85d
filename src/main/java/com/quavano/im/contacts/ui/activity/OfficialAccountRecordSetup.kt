/*
 * Registers OfficialAccountRecord rows with the same layout as other search records. Binding is
 * handed to OfficialAccountOnBind, which gets the activity.
 */
package com.quavano.im.contacts.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.model.contact.entity.resp.OfficialAccountRecord

class OfficialAccountRecordSetup(private val activity: SearchImAllActivity) : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(bindingAdapter: BindingAdapter, recyclerView: RecyclerView) {
        bindingAdapter.addType<OfficialAccountRecord>(R.layout.im_item_search_im_record)
        bindingAdapter.onBind(OfficialAccountOnBind(activity))
        bindingAdapter.onClick(R.id.root) {
            // The row's model is passed untyped, and openRecord decides how to handle it.
            activity.openRecord(getModel<Any>())
        }
    }
}
