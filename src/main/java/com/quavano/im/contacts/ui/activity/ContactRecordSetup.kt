/*
 * Registers contact rows on a BindingAdapter: ContactRecord items use im_item_my_friend_new3 and
 * are bound by ContactRecordOnBind, and root-view clicks go to OpenRecordOnClick, all sharing this
 * activity.
 */
package com.quavano.im.contacts.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.model.contact.entity.resp.ContactRecord

internal class ContactRecordSetup(
    private val activity: SearchImAllActivity,
) : Function2<BindingAdapter, RecyclerView, Unit> {
    override fun invoke(setup: BindingAdapter, recyclerView: RecyclerView) {
        setup.addType<ContactRecord>(R.layout.im_item_my_friend_new3)
        setup.onBind(ContactRecordOnBind(activity))
        setup.onClick(R.id.root, OpenRecordOnClick(activity))

    }
}
