/*
 * Handles a tap on a label tab in the owner activity's search screen. It marks as selected only
 * the labels whose labelCategory equals the tapped one, pushes the list back to the label
 * RecyclerView and sets the forward type. It then switches between the ALL results list and the
 * categorized org list. With an empty keyword it clears the results and shows an empty view;
 * otherwise it auto-refreshes the list that is shown. The supplied adapter is refreshed last.
 */
package com.quavano.im.contacts.ui.activity

import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.quavano.im.R
import com.quavano.model.contact.entity.enum_.ForwardType
import com.quavano.model.contact.entity.resp.CreateSearchLabelResp
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import com.quavano.view.kotlinextension.setVisibleOrGone
import kotlin.jvm.functions.Function2

/**
 * 标签点击事件处理
 */
internal class VideoSearchLabelClickHandler(private val owner: VideoSearchAddMemberActivity, private val adapter: BindingAdapter) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val model = holder.getModel<Any>() as CreateSearchLabelResp
        //点击 label
        owner.binding.imNewSearchCreateLabelRv.smoothScrollToPosition(holder.modelPosition)
        // Every label sharing the tapped category is selected, so duplicate categories highlight
        // together, and a null category matches other null ones.
        owner.labelList.forEach {
            val labelModel = it as CreateSearchLabelResp
            labelModel.select = model.labelCategory == labelModel.labelCategory
        }
        owner.binding.imNewSearchCreateLabelRv.models = owner.labelList
        // A null category is passed on as the ALL name, but the check below compares the raw
        // value, so a null category takes the categorized branch.
        owner.setForwardType(model.labelCategory ?: ForwardType.ALL.name)

        if (model.labelCategory == ForwardType.ALL.name) {
            if (owner.keyword.isEmpty()) {
                owner.binding.imSearchNewAllRv.models = emptyList()
                owner.binding.imSearchNewAllRv.bindingAdapter.notifyDataSetChanged()
                owner.binding.imSearchNewAllEmpty.setConfigResources(R.string.empty_view_no_data_common, R.mipmap.im_industry_no_data)
                owner.showEmptyWithListener(owner.binding.imSearchNewAllEmpty, null)
            } else {
                owner.binding.imSearchNewAllPrl.autoRefresh()
            }
            owner.binding.imNewSearchCreateOrgPrl.setGone()
            owner.binding.imSearchNewAllEmpty.setVisibleOrGone(owner.binding.imSearchNewAllRv.bindingAdapter.models.isNullOrEmpty())
        } else {
            if (owner.keyword.isEmpty()) {
                // All five result lists are cleared before the now-empty dept list is bound, so no
                // stale results stay behind.
                owner.deptResults.clear()
                owner.groupResults.clear()
                owner.friendResults.clear()
                owner.recentResults.clear()
                owner.projectMemberResults.clear()
                owner.binding.imNewSearchCreateOrgRv.models = owner.deptResults
                owner.binding.emptyLayout.setBackgroundColor(owner.resources.getColor(R.color.im_F4F6F9))
                owner.binding.emptyLayout.setConfigResources(R.string.empty_view_no_data_common, R.mipmap.im_industry_no_data)
                owner.showEmptyWithListener(owner.binding.emptyLayout, null)
            } else {
                owner.binding.imNewSearchCreateOrgRv.scrollToPosition(0)
                owner.binding.imNewSearchCreateOrgPrl.autoRefresh()
            }
            owner.binding.imSearchNewAllPrl.setGone()
            owner.binding.imSearchNewAllEmpty.setGone()
            owner.binding.imNewSearchCreateOrgPrl.setVisible()
        }

        adapter.notifyDataSetChanged()
    }
}
