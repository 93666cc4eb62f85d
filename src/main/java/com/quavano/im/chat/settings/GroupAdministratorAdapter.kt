/*
 * Binds one group-member row, and the `AdminType` passed in decides which row controls are
 * visible. ADD shows the select checkbox and hides the delete icon. COMMON shows only the delete
 * icon, and TRANSFER hides both. Every mode fills in the name, tenant name and avatar. Although
 * the adapter is generic, only `GroupMemberResp` items are bound.
 */
package com.quavano.im.chat.settings

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavano.im.R
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.model.contact.entity.resp.GroupMemberResp
import com.quavano.model.im.model.AdminType

class GroupAdministratorAdapter<T>(val type: AdminType): BaseQuickAdapter<T, BaseViewHolder>(R.layout.im_item_group_administrator) {

    /**
     * Registers these three views so that taps on them reach the host's item-child click listener,
     * which then tells them apart by view id.
     */
    init {
        addChildClickViewIds(R.id.item_group_admin_select_bt)
        addChildClickViewIds(R.id.item_group_admin_cl)
        addChildClickViewIds(R.id.item_group_admin_delete)
    }

    override fun convert(helper: BaseViewHolder, item: T) {
        val select_checkbox = helper.getView<CheckBox>(R.id.item_group_admin_select_bt)
        val delete_image = helper.getView<ImageView>(R.id.item_group_admin_delete)
        // Items of any other type skip all binding, so a recycled row keeps whatever the previous
        // item set.
        if (item is GroupMemberResp) {
            when(type) {
                AdminType.ADD -> {
                    select_checkbox.visibility = View.VISIBLE
                    delete_image.visibility = View.GONE
                    // ADD is the only mode that reflects the item's `select` flag.
                    select_checkbox.isChecked = item.select
                }
                AdminType.COMMON -> {
                    select_checkbox.visibility = View.GONE
                    delete_image.visibility = View.VISIBLE
                }
                AdminType.TRANSFER -> {
                    select_checkbox.visibility = View.GONE
                    delete_image.visibility = View.GONE
                }
            }
            helper.setText(R.id.item_group_admin_name, item.memberName)
            helper.setText(R.id.item_group_admin_remark, item.memberTenantName)
            // The name is passed along with the avatar reference, so the helper has both for the
            // logo view.
            IMAvatarUtils.setAvatar(helper.getView(R.id.item_group_admin_logo),
                item.memberName, item.memberAvatar)
        }
    }

}
