/*
 * Shows recent chats with an optional selection checkbox on each row. selectMode shows or hides
 * the checkboxes for every row at once. Rows already in the group are locked as checked. Group
 * chats show a type tag and a member count, while other chats hide both.
 */
package com.quavano.im.contacts.ui.adapter

import android.view.View
import android.widget.CheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavano.im.R
import com.quavano.im.contacts.utils.IMAvatarImageView
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.model.contact.entity.resp.RecentContactsResp
import com.quavano.model.im.resp.ChatType
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import com.quavano.view.ued.WygTagView
import app.chat.format.TagStyler

class RecentContactsAdapter<T : Any> : BaseQuickAdapter<T, BaseViewHolder>(R.layout.im_item_group_new) {

    /**
     * Clicks on the whole row and on the checkbox both go to the item-child listener, so the host
     * handles selection.
     */
    init {
        addChildClickViewIds(R.id.root)
        addChildClickViewIds(R.id.im_item_group_new_select_bt)
    }

    override fun convert(holder: BaseViewHolder, item: T) {
        val selectBt = holder.getView<CheckBox>(R.id.im_item_group_new_select_bt)
        // Set before the type check, so checkbox visibility follows selectMode for any item.
        selectBt.visibility = if (selectMode) View.VISIBLE else View.GONE
        when (item) {
            is RecentContactsResp -> {
                // Existing group members show a checked, disabled box and a non-clickable root.
                // Other rows take their checked state from item.select, so the host changes it by
                // updating select and rebinding.
                if (item.isGroupMember.booleanOrFalse()) {
                    selectBt.isEnabled = false
                    selectBt.isChecked = true
                    holder.getView<ConstraintLayout>(R.id.root).isClickable = false
                } else {
                    selectBt.isEnabled = true
                    selectBt.isChecked = item.select
                    holder.getView<ConstraintLayout>(R.id.root).isClickable = true
                }
                holder.setText(R.id.im_item_group_new_name, item.name)
                // chatType is compared as a string to the enum constant's name.
                if (item.chatType == ChatType.GROUP.name) {
                    val type = holder.getView<WygTagView>(R.id.item_my_group_new_type)
                    TagStyler.styleGroupTypeTag(type, item.groupType)
                    val tv = holder.getView<View>(R.id.im_item_group_new_subtitle)
                    tv.setVisible()
                    // Shows the member count with 人 appended. A null total shows 0人, and a total
                    // of 12 shows 12人.
                    holder.setText(R.id.im_item_group_new_subtitle, "${item.total ?: "0"}人")
                } else {
                    val type = holder.getView<View>(R.id.item_my_group_new_type)
                    type.setGone()
                    val tv = holder.getView<View>(R.id.im_item_group_new_subtitle)
                    tv.setGone()
                }
                val avatar = holder.getView<IMAvatarImageView>(R.id.im_item_group_new_logo)
                IMAvatarUtils.setAvatar(
                    avatar, item.name,item.avatar?:""
                )
            }
        }
    }

    /**
     * Assigning it rebinds every row, so the checkboxes appear or disappear together.
     */
    var selectMode: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }
}
