/*
 * Configures the friend list adapter: MyFriendResp rows use the im_item_select_friend_new layout
 * and are bound by FriendItemBinder.
 */
package com.quavano.im.contacts.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.model.contact.entity.resp.MyFriendResp

/**
 * 我的好友列表
 */

internal class FriendListSetup(private val activity: NewSearchCreateActivity) :
    Function2<BindingAdapter, RecyclerView, Unit> {
    override fun invoke(setup: BindingAdapter, it: RecyclerView) {
        setup.addType<MyFriendResp>(R.layout.im_item_select_friend_new)
        setup.onBind(FriendItemBinder(activity))
        setup.onClick(R.id.root) {
            // A tap on the root view passes the row's model and its model position to
            // activity.onItemClick, the same call the checkbox makes in FriendItemBinder.
            val model = getModel<Any>()
            activity.onItemClick(model, modelPosition)
        }
    }
}
