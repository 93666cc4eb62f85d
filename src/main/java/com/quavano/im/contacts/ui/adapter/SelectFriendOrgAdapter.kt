/*
 * Shows each DeptResp item as a department title row and sends taps on the title to the
 * child-click listener; items of other types are bound with nothing.
 */
package com.quavano.im.contacts.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavano.im.R
import com.quavano.model.contact.entity.resp.DeptResp

class SelectFriendOrgAdapter<T> :
    BaseQuickAdapter<T, BaseViewHolder>(R.layout.im_item_select_friend_org) {

    init {
        addChildClickViewIds(
            R.id.item_select_friend_org_title
        )
    }

    override fun convert(holder: BaseViewHolder, item: T) {
        if (item is DeptResp) {
            holder.setText(R.id.item_select_friend_org_title, item.deptName)
        }
    }
}
