/*
 * Fills in one section row of the combined IM search results from that row's model. It checks the
 * model against seven result types. For the first that matches, it sets the section title, makes
 * the row's nested list linear and sets it up with a per-kind setup object built from the
 * activity, then hands that list the result's records. The moreLayout and secondLine views are
 * shown only when the reported total is above three. A model of any other type leaves the row's
 * views exactly as the previous bind left them.
 */
package com.quavano.im.contacts.ui.activity

import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.quavano.im.databinding.ImItemSearchImAllBinding
import com.quavano.model.contact.entity.resp.ChatHistoryResult
import com.quavano.model.contact.entity.resp.ContactResult
import com.quavano.model.contact.entity.resp.FileResult
import com.quavano.model.contact.entity.resp.FunctionResult
import com.quavano.model.contact.entity.resp.ImGroupResult
import com.quavano.model.contact.entity.resp.OfficialAccountResult
import com.quavano.model.contact.entity.resp.SystemNoticeResult
import com.quavano.view.kotlinextension.intOrZero
import com.quavano.view.kotlinextension.setVisibleOrGone

/**
 * Description : 搜索所有IM信息适配器Bind
 */

class SearchImAllOnBind(private val activity: SearchImAllActivity) :
    ((BindingAdapter.BindingViewHolder) -> Unit) {
    /**
     * Runs on each bind, including when a row is recycled, so every branch sets the title, list
     * setup, models and both visibility flags again.
     */
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // The model is read as Any and matched with is checks in a fixed order, so only the first
        // matching branch applies.
        val model = holder.getModel<Any>()
        val binding = holder.getBinding<ImItemSearchImAllBinding>()
        if (model is ContactResult) {
            binding.title.text = "联系人"
            // setup runs before models is assigned, so the records go to the list as configured
            // for this kind rather than to whatever a recycled row held before.
            binding.list.linear().setup(ContactRecordSetup(this.activity))
            binding.list.models = model.records
            // Visibility depends on total, not on how many records came back. For example, total 5
            // with three records shows both views, while a total of 3 hides them.
            binding.moreLayout.setVisibleOrGone(model.total.intOrZero() > 3)
            binding.secondLine.setVisibleOrGone(model.total.intOrZero() > 3)
        } else if (model is ImGroupResult) {
            binding.title.text = "群聊"
            binding.list.linear().setup(GroupSetup(this.activity))
            binding.list.models = model.records
            binding.moreLayout.setVisibleOrGone(model.total.intOrZero() > 3)
            binding.secondLine.setVisibleOrGone(model.total.intOrZero() > 3)
        } else if (model is ChatHistoryResult) {
            binding.title.text = "聊天记录"
            binding.list.linear().setup(ChatRecordSetup(this.activity))
            binding.list.models = model.records
            binding.moreLayout.setVisibleOrGone(model.total.intOrZero() > 3)
            binding.secondLine.setVisibleOrGone(model.total.intOrZero() > 3)
        } else if (model is SystemNoticeResult) {
            binding.title.text = "系统通知"
            binding.list.linear().setup(SystemNoticeSetup(this.activity))
            binding.list.models = model.records
            binding.moreLayout.setVisibleOrGone(model.total.intOrZero() > 3)
            binding.secondLine.setVisibleOrGone(model.total.intOrZero() > 3)
        } else if (model is FileResult) {
            binding.title.text = "文件"
            binding.list.linear().setup(FileSetup(this.activity))
            binding.list.models = model.records
            binding.moreLayout.setVisibleOrGone(model.total.intOrZero() > 3)
            binding.secondLine.setVisibleOrGone(model.total.intOrZero() > 3)
        } else if (model is OfficialAccountResult) {
            binding.title.text = "服务号"
            binding.list.linear().setup(OfficialAccountRecordSetup(this.activity))
            binding.list.models = model.records
            binding.moreLayout.setVisibleOrGone(model.total.intOrZero() > 3)
            binding.secondLine.setVisibleOrGone(model.total.intOrZero() > 3)
        } else if (model is FunctionResult) {
            binding.title.text = "功能"
            binding.list.linear().setup(FunctionRecordSetup(this.activity))
            binding.list.models = model.records
            binding.moreLayout.setVisibleOrGone(model.total.intOrZero() > 3)
            binding.secondLine.setVisibleOrGone(model.total.intOrZero() > 3)
        }
    }
}
