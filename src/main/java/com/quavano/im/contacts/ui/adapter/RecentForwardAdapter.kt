/*
 * Lists forward targets built from either RecentForwardResp or PersonInfoResp in one layout. Each
 * row has a checkbox that is shown only in selectMode. Recent entries take their checked state
 * from select, while person entries always show unchecked. Both show a name and an avatar.
 */
package com.quavano.im.contacts.ui.adapter

import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavano.im.R
import com.quavano.im.contacts.utils.IMAvatarImageView
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.model.contact.entity.resp.PersonInfoResp
import com.quavano.model.contact.entity.resp.RecentForwardResp
import com.quavano.view.kotlinextension.setVisibleOrGone

class RecentForwardAdapter<T : Any> : BaseQuickAdapter<T, BaseViewHolder>(R.layout.im_item_recent_forward) {

    init {
        // Row clicks and checkbox clicks both go to the item-child listener.
        addChildClickViewIds(R.id.item_recent_forward_cl)
        addChildClickViewIds(R.id.item_recent_forward_select_bt)
    }

    override fun convert(holder: BaseViewHolder, item: T) {
        val selectBt = holder.getView<CheckBox>(R.id.item_recent_forward_select_bt)
        selectBt.setVisibleOrGone(selectMode)
        when (item) {
            is RecentForwardResp -> {
                selectBt.isChecked = item.select
                holder.setText(R.id.item_recent_forward_name, item.name)
                holder.getView<IMAvatarImageView>(R.id.item_recent_forward_logo).apply {
                    IMAvatarUtils.setAvatar(this, item.name, item.avatar)
                }
            }
            is PersonInfoResp -> {
                // Person rows are always shown unchecked, which also clears any state left in a
                // recycled view.
                selectBt.isChecked = false
                holder.setText(R.id.item_recent_forward_name, item.userName)
                holder.getView<IMAvatarImageView>(R.id.item_recent_forward_logo).apply {
                    IMAvatarUtils.setAvatar(this, item.userName, item.avatar)
                }
            }
        }
    }

    /**
     * Assigning it rebinds every row to show or hide all the checkboxes.
     */
    var selectMode: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }
}
