/*
 * Binds MobileFriendResp rows with avatar, user name and tenant name; rows of other types stay
 * unbound. The add and chat icons are registered as child click views in init, so taps on them
 * reach the base adapter's child click listener with the row's position.
 */
package com.quavano.im.contacts.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavano.im.R
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.model.contact.entity.resp.MobileFriendResp

class MyAlumniDetailAdapter<T> :
    BaseQuickAdapter<T, BaseViewHolder>(R.layout.im_item_my_alumni_detail) {

    init {
        addChildClickViewIds(R.id.item_my_alumni_detail_add_iv)
        addChildClickViewIds(R.id.item_my_alumni_detail_chat_iv)
    }

    override fun convert(holder: BaseViewHolder, item: T) {
        if (item is MobileFriendResp) {
            IMAvatarUtils.setAvatar(
                holder.getView(R.id.item_my_alumni_detail_logo), item.userName, item.avatar
            )
            holder.setText(R.id.item_my_alumni_detail_name, item.userName)
            holder.setText(R.id.item_my_alumni_detail_remark, item.tenantName)
        }
    }

}
