/*
 * Item click for an industry group row that sends members into the group chat and everyone else to
 * the group intro page, just as IndustryGroupOpenClick does.
 */
package com.quavano.find.fragment

import app.routes.ContactRoutes
import app.routes.ImRoutes
import com.drake.brv.BindingAdapter
import com.quavano.model.find.dto.IndustryResp
import com.quavano.model.im.resp.ChatType
import com.quavano.view.kotlinextension.booleanOrFalse

/**
 * 群入口点击回调 3
 */
internal object IndustryGroupClick3 : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, pos: Int) {
        holder.getModel<IndustryResp>().run {
            val isJoin = this.isJoin.booleanOrFalse()
            if (isJoin) {
                // toString() turns a null groupResp or imGroupId into the text "null" here, while
                // the intro route gets the nullable id unchanged.
                ImRoutes.ChatRoute.buildPostcard(this.groupResp?.imGroupId.toString(), ChatType.GROUP.name, "").navigation()
            } else {
                ContactRoutes.GroupIntroRoute.buildPostcard(this.groupResp?.imGroupId).navigation()
            }
        }
    }
}
