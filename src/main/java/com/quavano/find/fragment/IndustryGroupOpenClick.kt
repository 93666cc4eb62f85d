/*
 * Item click for an industry group row that opens the group chat when the user has joined and the
 * group intro otherwise, with the same logic as IndustryGroupClick3.
 */
package com.quavano.find.fragment

import app.routes.ContactRoutes
import app.routes.ImRoutes
import com.drake.brv.BindingAdapter
import com.quavano.model.find.dto.IndustryResp
import com.quavano.model.im.resp.ChatType
import com.quavano.view.kotlinextension.booleanOrFalse

/**
 * 群入口点击回调
 */
internal object IndustryGroupOpenClick : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, pos: Int) {
        holder.getModel<IndustryResp>().run {
            val isJoin = this.isJoin.booleanOrFalse()
            if (isJoin) {
                // The chat route takes a string id, so a missing id reaches it as "null" through
                // toString(), and the intro route receives the raw nullable id.
                ImRoutes.ChatRoute.buildPostcard(this.groupResp?.imGroupId.toString(), ChatType.GROUP.name, "").navigation()
            } else {
                ContactRoutes.GroupIntroRoute.buildPostcard(this.groupResp?.imGroupId).navigation()
            }
        }
    }
}
