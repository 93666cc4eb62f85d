/*
 * Registers RecentContactsResp rows with the im_item_select_friend_new layout on a list adapter.
 * Binding goes to RecentContactsBinder and clicks on the root view go to
 * RecentContactsClickListener, both built with the owning activity.
 */
package com.quavano.im.contacts.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.im.databinding.ImActivityNewSearchCreateBinding
import com.quavano.model.contact.entity.resp.RecentContactsResp

/**
 * 最近联系人设置
 */
internal class RecentContactsSetup(
    private val activity: NewSearchCreateActivity,
    private val binding: ImActivityNewSearchCreateBinding
) : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(setup: BindingAdapter, recyclerView: RecyclerView) {
        setup.addType<RecentContactsResp>(R.layout.im_item_select_friend_new)
        setup.onBind(RecentContactsBinder(activity, binding))
        setup.onClick(R.id.root, RecentContactsClickListener(activity))
    }
}
