/*
 * Binds only the avatar view of each F2FGroupResp row, from the user name and avatar URL through
 * IMAvatarUtils. Items of any other type leave the recycled row unchanged.
 */
package com.quavano.im.contacts.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavano.im.R
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.model.contact.entity.resp.F2FGroupResp

class F2FGroupAdapter<T> : BaseQuickAdapter<T, BaseViewHolder>(R.layout.im_item_f2f_group) {

    override fun convert(holder: BaseViewHolder, item: T) {
        if (item is F2FGroupResp) {
            IMAvatarUtils.setAvatar(
                holder.getView(R.id.item_f2f_group_logo), item.userName, item.avatarUrl
            )
        }
    }

}
