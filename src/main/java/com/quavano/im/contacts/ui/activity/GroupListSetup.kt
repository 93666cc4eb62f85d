/*
 * Configures a BindingAdapter for the group search results. It maps GroupResultRecord to the group
 * item layout, binds each row through GroupItemBind, and routes root clicks to GroupItemClick, all
 * against one NewSearchForwardActivity.
 */
package com.quavano.im.contacts.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.model.contact.entity.resp.GroupResultRecord
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

class GroupListSetup(private val activity: NewSearchForwardActivity) : Function2<BindingAdapter, RecyclerView, Unit> {
    override fun invoke(
        value: BindingAdapter,
        p2: RecyclerView
    ) {
        val layout = R.layout.im_item_group_new
        // The reflection check puts interface types in interfacePool and class types in typePool,
        // and both store the same layout id.
        if (Modifier.isInterface(GroupResultRecord::class.java.modifiers)) {
            value.interfacePool[typeOf<GroupResultRecord>()] = GroupLayoutInterface(layout)
        } else {
            value.typePool[typeOf<GroupResultRecord>()] = GroupLayoutClass(layout)
        }
        value.onBind(GroupItemBind(activity))

        value.onClick(com.quavano.im.R.id.root,GroupItemClick(activity))
    }

}
