package com.quavano.im.contacts.ui.activity

import android.util.Log
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.quavano.im.R
import com.quavano.model.contact.entity.enum_.ForwardType
import com.quavano.model.contact.entity.resp.ForwardSearchLabelResp
import com.quavano.view.kotlinextension.gone
import com.quavano.view.kotlinextension.setVisibleOrGone
import com.quavano.view.kotlinextension.visible

//标题事件设置
internal class NewSearchForwardActivityLabelClick(
    private val activity: NewSearchForwardActivity,
    private val adapter: BindingAdapter
) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, int: Int) {
        val list = holder.getModel<ForwardSearchLabelResp>()
        val position = holder.modelPosition
        with(activity) {
            binding.imSearchNewLabelRv.smoothScrollToPosition(position)
            Log.e(className, "initView: $list", null)
            // Every label sharing the tapped category becomes selected and all others are cleared.
            labels.forEach {
                if (list.labelCategory == it.labelCategory) {
                    it.select = true
                } else {
                    it.select = false
                }
            }
            // Reassigning the models redraws the label row with the new selection.
            binding.imSearchNewLabelRv.models = labels
            // A null category falls back to the ALL type.
            forwardType = list.labelCategory ?: ForwardType.ALL.name
            // Results from the previous category are dropped before redrawing, so no stale rows
            // remain.
            colleagueRecords.clear()
            approvalRecords.clear()
            flexStaffRecords.clear()
            friendRecords.clear()
            groupRecords.clear()
            adapter.notifyDataSetChanged()
            if (list.labelCategory == ForwardType.ALL.name ) {
                // With no keyword nothing is searched; the list is emptied and the empty view
                // shown.
                if (keyword.isEmpty()){
                    binding.imSearchNewAllRv.models = listOf<Any>()
                    binding.imSearchNewAllRv.bindingAdapter.notifyDataSetChanged()
                    binding.imSearchNewAllEmpty.apply {
                        setConfigResources(
                            R.string.empty_view_no_data_common,
                            R.mipmap.im_industry_no_data
                        )
                        showEmptyWithListener(binding.imSearchNewAllEmpty, null)
                    }
                }else{
                    binding.imSearchNewAllPrl.autoRefresh()
                }
                binding.imSearchNewPrl.gone()
                // The empty view shows when the all-list models are null or empty.
                binding.imSearchNewAllEmpty.setVisibleOrGone(binding.imSearchNewAllRv.bindingAdapter.models?.isEmpty() != false)
            } else {
                if (keyword.isEmpty()){
                    colleagueRecords.clear()
                    friendRecords.clear()
                    groupRecords.clear()
                    approvalRecords.clear()
                    flexStaffRecords.clear()
                    binding.imSearchNewDataRv.bindingAdapter.notifyDataSetChanged()
                    binding.emptyLayout.apply {
                        setConfigResources(
                            R.string.empty_view_no_data_common,
                            R.mipmap.im_industry_no_data
                        )
                        showEmptyWithListener(binding.emptyLayout, null)
                    }
                }else{
                    // Starts the new category's results at the top.
                    binding.imSearchNewDataRv.scrollToPosition(0)
                    binding.imSearchNewPrl.autoRefresh()
                }
                // Only the category results panel stays visible; the all-results panel and its
                // empty view are hidden.
                binding.imSearchNewAllPrl.gone()
                binding.imSearchNewAllEmpty.gone()
                binding.imSearchNewPrl.visible()
            }
        }
    }
}
