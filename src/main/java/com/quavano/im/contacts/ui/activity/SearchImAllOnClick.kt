/*
 * Handles a tap on a section row of the combined IM search results. It matches the row's model
 * against seven result types and passes the matching SearchIMType to the activity's
 * selectSearchType. It then calls notifyDataSetChanged on the adapter supplied at construction, so
 * every row is rebound. A model of any other type triggers neither the selection nor the refresh.
 */
package com.quavano.im.contacts.ui.activity

import com.drake.brv.BindingAdapter
import com.quavano.model.contact.entity.enum_.SearchIMType
import com.quavano.model.contact.entity.resp.ChatHistoryResult
import com.quavano.model.contact.entity.resp.ContactResult
import com.quavano.model.contact.entity.resp.FileResult
import com.quavano.model.contact.entity.resp.FunctionResult
import com.quavano.model.contact.entity.resp.ImGroupResult
import com.quavano.model.contact.entity.resp.OfficialAccountResult
import com.quavano.model.contact.entity.resp.SystemNoticeResult

/**
 * Description : 搜索所有IM信息适配器点击事件
 */

class SearchImAllOnClick(private val activity: SearchImAllActivity, private val adapter: BindingAdapter) :
    ((BindingAdapter.BindingViewHolder, Int) -> Unit) {
    /**
     * The position argument is not read; the branch is picked only from the holder's model, tested
     * in a fixed order.
     */
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val model = holder.getModel<Any>()
        if (model is ContactResult) {
            this.activity.selectSearchType(SearchIMType.CONTACT)
            // In every branch the refresh runs after selectSearchType, so the rebind happens once
            // the activity has been given the new type.
            this.adapter.notifyDataSetChanged()
        } else if (model is ImGroupResult) {
            this.activity.selectSearchType(SearchIMType.GROUP)
            this.adapter.notifyDataSetChanged()
        } else if (model is ChatHistoryResult) {
            this.activity.selectSearchType(SearchIMType.CHAT_HISTORY)
            this.adapter.notifyDataSetChanged()
        } else if (model is SystemNoticeResult) {
            this.activity.selectSearchType(SearchIMType.SYSTEM_NOTICE)
            this.adapter.notifyDataSetChanged()
        } else if (model is FileResult) {
            this.activity.selectSearchType(SearchIMType.FILE)
            this.adapter.notifyDataSetChanged()
        } else if (model is OfficialAccountResult) {
            this.activity.selectSearchType(SearchIMType.OFFICIAL_ACCOUNT)
            this.adapter.notifyDataSetChanged()
        } else if (model is FunctionResult) {
            this.activity.selectSearchType(SearchIMType.FUNCTION)
            this.adapter.notifyDataSetChanged()
        }
    }
}
