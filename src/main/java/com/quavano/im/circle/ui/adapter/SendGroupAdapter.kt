/*
 * Binds rows of a selectable group list; only MyGroupResp items are filled in, with a title and
 * member count, group type and relationship tags, an avatar and a checkbox drawn from the item's
 * select flag.
 */
package com.quavano.im.circle.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavano.im.R
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.model.contact.entity.resp.MyGroupResp

import app.chat.format.TagStyler

class SendGroupAdapter <T> :BaseQuickAdapter<T, BaseViewHolder>(R.layout.im_item_send_group){

    override fun convert(holder: BaseViewHolder, item: T) {
        when(item)
        {
            is MyGroupResp -> {
                // A null or empty name falls back to 群聊, so a nameless group with total 5 reads
                // 群聊(5); the avatar call below uses the same fallback.
                holder.setText(R.id.item_send_group_title,(if (item.name.isNullOrEmpty()) "群聊" else item.name.toString())+"("+item.total+")")
                TagStyler.styleGroupTypeTag(holder.getView(R.id.item_send_group_type), item.groupType)
                TagStyler.styleRelationshipTag(
                    holder.getView(R.id.item_send_group_relationship),
                    item.groupAttr
                )
                IMAvatarUtils.setAvatar(
                    holder.getView(R.id.item_send_group_logo),
                    if (item.name.isNullOrEmpty()) "群聊" else item.name.toString(), item.avatar
                )
                // The adapter only reads select here and never changes it.
                holder.setBackgroundResource(R.id.item_send_group_cb,if (item.select) R.mipmap.icon_cb_choose_big else R.mipmap.icon_cb_nochoose_big)
            }
        }
    }

}
