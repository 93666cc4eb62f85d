/*
 * Configures a BindingAdapter for the friend search results. It registers the friend item layout
 * for FriendResultRecord, then attaches the bind and root-click handlers, which work against the
 * NewSearchForwardActivity passed in.
 */
package com.quavano.im.contacts.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.model.contact.entity.resp.FriendResultRecord
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

class ForwardSearchFriendListSetup(private val activity: NewSearchForwardActivity) : Function2<BindingAdapter, RecyclerView, Unit> {
    override fun invoke(
        value: BindingAdapter,
        p2: RecyclerView
    ) {
        val layout = R.layout.im_item_select_friend_new
        // Interface types are registered in interfacePool and concrete classes in typePool. Both
        // branches register the same layout id.
        if (Modifier.isInterface(FriendResultRecord::class.java.modifiers)) {
            value.interfacePool[typeOf<FriendResultRecord>()] = FriendTypeLayout1(layout)
        } else {
            value.typePool[typeOf<FriendResultRecord>()] = FriendTypeLayout2(layout)
        }
        value.onBind(FriendItemBind(activity))

        value.onClick(com.quavano.im.R.id.root,FriendItemClick(activity))
    }
}
