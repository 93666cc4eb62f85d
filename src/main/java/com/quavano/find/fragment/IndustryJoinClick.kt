/*
 * Item click for an industry alliance row. Members go straight to the group chat. Non-members get
 * an apply-to-join dialog that shows the group name. Only a true result from that dialog sends a
 * join request through the fragment's model, using the current IM user id and the APPLY verify
 * type, with the group name passed along.
 */
package com.quavano.find.fragment

import app.chat.notify.GroupDialogs
import app.routes.ImRoutes
import com.drake.brv.BindingAdapter
import com.quavano.model.contact.entity.enum_.VerifyType
import com.quavano.model.find.dto.IndustryResp
import com.quavano.model.im.req.ImAddGroupReq
import com.quavano.model.im.resp.ChatType
import com.quavano.module.manager.WygUserManager
import com.quavano.view.kotlinextension.booleanOrFalse

/**
 * 产业联盟 申请加入提示和跳转
 */
internal class IndustryJoinClick(private val fragment: FindFragment) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, pos: Int) {
        holder.getModel<IndustryResp>().run {
            val isJoin = this.isJoin.booleanOrFalse()
            if (!isJoin) {
                val context = holder.context
                val groupName = this.groupResp?.name.orEmpty()
                GroupDialogs.createApplyJoinDialog(context, groupName) {
                    // On a false result the callback returns without sending any request.
                    if (!it) {
                        return@createApplyJoinDialog
                    }

                    // A missing group id is sent as an empty string rather than null. The group
                    // name falls back to empty both here and in the dialog.
                    fragment.findModel.addGroup(
                        ImAddGroupReq(
                            WygUserManager.instance.imUserId,
                            this.groupResp?.imGroupId ?: "",
                            null,
                            VerifyType.APPLY.type
                        ), this.groupResp?.name.orEmpty()
                    )
                }.show()
            } else {
                ImRoutes.ChatRoute.buildPostcard(this.groupResp?.imGroupId.toString(), ChatType.GROUP.name, "").navigation()
            }
        }
    }
}
