/*
 * Registers group search rows on a BindingAdapter: ImGroupRecord items use im_item_search_im_group
 * and are bound by GroupBind, and root clicks reach openRecord through GroupClick.
 */
package com.quavano.im.contacts.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.model.contact.entity.resp.ImGroupRecord

internal class GroupSetup(
    private val activity: SearchImAllActivity,
) : Function2<BindingAdapter, RecyclerView, Unit> {
    override fun invoke(setup: BindingAdapter, recyclerView: RecyclerView) {
        setup.addType<ImGroupRecord>(R.layout.im_item_search_im_group)
        setup.onBind(GroupBind(activity))
        setup.onClick(R.id.root, GroupClick(activity))
    }
}
