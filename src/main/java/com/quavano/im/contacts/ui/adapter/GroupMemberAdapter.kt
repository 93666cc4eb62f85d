package com.quavano.im.contacts.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavano.im.R
import com.quavano.im.contacts.utils.IMAvatarImageView
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.model.contact.entity.enum_.MemberType
import com.quavano.model.contact.entity.enum_.OperaType
import com.quavano.model.contact.entity.resp.GroupMemberResp

class GroupMemberAdapter<T> : BaseQuickAdapter<T, BaseViewHolder>(R.layout.im_item_group_member) {

    override fun convert(holder: BaseViewHolder, item: T) {

        if (item is GroupMemberResp) {

            // operaType is matched by enum ordinal, so reordering the OperaType constants changes
            // which branch runs.
            when (item.operaType) {

                //群成员
                OperaType.COMMON.ordinal -> {

                    // Example: memberName "Tom" with remark "Coach" gives "Tom(Coach)". A null or
                    // empty remark gives just "Tom", and a null name becomes "".
                    val showName = if (item.memberRemark.isNullOrEmpty()) {
                        item.memberName ?: ""
                    } else {
                        "${item.memberName ?: ""}(${item.memberRemark ?: ""})"
                    }

                    holder.setText(R.id.item_group_member_name, showName)

                    // memberType is matched by enum name, unlike operaType above.
                    when (item.memberType) {

                        //群主
                        MemberType.LEADER.name -> {
                            holder.setText(R.id.item_group_member_role, "群主")
                            holder.setVisible(R.id.item_group_member_role, true)
                        }

                        MemberType.MANAGER.name -> {
                            holder.setText(R.id.item_group_member_role, "管理员")
                            holder.setVisible(R.id.item_group_member_role, true)
                        }

                        MemberType.MEMBER.name -> {
                            holder.setVisible(R.id.item_group_member_role, false)
                        }

                    }

                    // A null memberAvatar shows the name on the blue background, as an empty one does.
                    IMAvatarUtils.setAvatar(
                        holder.getView(R.id.item_group_member_logo),
                        item.memberName, item.memberAvatar
                    )

                }

                //增加图标
                OperaType.ADD.ordinal -> {

                    holder.setText(R.id.item_group_member_name, item.memberName ?: "")
                    holder.setVisible(R.id.item_group_member_role, false)
                    // ADD and REDUCE rows show a fixed drawable in place of an avatar, with
                    // memberName as the label.
                    // A recycled member tile leaves its initials and colour behind: clear them first.
                    holder.getView<IMAvatarImageView>(R.id.item_group_member_logo).apply { clearContent() }.getImageView()
                        .setImageDrawable(context.getDrawable(R.mipmap.im_group_member_add))

                }

                //减少图标
                OperaType.REDUCE.ordinal -> {

                    holder.setText(R.id.item_group_member_name, item.memberName ?: "")
                    holder.setVisible(R.id.item_group_member_role, false)
                    // A recycled member tile leaves its initials and colour behind: clear them first.
                    holder.getView<IMAvatarImageView>(R.id.item_group_member_logo).apply { clearContent() }.getImageView()
                        .setImageDrawable(context.getDrawable(R.mipmap.im_group_member_delete))

                }

            }

        }

    }

}
