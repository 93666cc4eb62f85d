/*
 * Configures the recent-contacts list adapter. It registers the row layout for RecentContactsResp,
 * binds each row through RecentItemBinder using the activity and the screen binding, and sends
 * clicks on a row's root view to RecentRootClickListener.
 */
package com.quavano.im.contacts.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.im.databinding.ImActivityNewSearchCreateBinding
import com.quavano.model.contact.entity.resp.RecentContactsResp

internal class RecentContactSetup(
    private val activity: VideoSearchAddMemberActivity,
    private val binding: ImActivityNewSearchCreateBinding,
) : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(setup: BindingAdapter, recyclerView: RecyclerView) {
        setup.addType<RecentContactsResp>(R.layout.im_item_select_friend_new)
        setup.onBind(RecentItemBinder(activity, binding))
        setup.onClick(R.id.root,  RecentRootClickListener(activity))
    }
}
