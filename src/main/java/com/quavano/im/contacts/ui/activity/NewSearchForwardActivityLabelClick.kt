/*
 * Handles a tap on a label tab by marking the tapped category as selected, reloading the label
 * list and switching the activity's forwardType. It empties every record list that the activity
 * shares before notifying the given adapter. The ALL category uses the all-results views and every
 * other category uses the data views. Each path reloads through autoRefresh when a keyword exists
 * and shows the no-data view when the keyword is empty.
 */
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
            binding.labelRecycler.smoothScrollToPosition(position)
            Log.e(className, "initView: $list", null)
            // Selection follows labelCategory equality, so every label sharing the tapped category
            // is selected; if the tapped category is null, all labels with a null category are
            // selected.
            labels.forEach {
                if (list.labelCategory == it.labelCategory) {
                    it.select = true
                } else {
                    it.select = false
                }
            }
            binding.labelRecycler.models = labels
            // A null category falls back to ALL's name for forwardType, but the branch below
            // compares the raw category, so a null one takes the non-ALL path.
            forwardType = list.labelCategory ?: ForwardType.ALL.name
            // The records are cleared before any reload so that the previous category's results do
            // not stay in the list.
            colleagueRecords.clear()
            approvalRecords.clear()
            flexStaffRecords.clear()
            friendRecords.clear()
            groupRecords.clear()
            adapter.notifyDataSetChanged()
            if (list.labelCategory == ForwardType.ALL.name ) {
                // With an empty keyword no search runs: the list is emptied and the no-data view
                // is shown instead.
                if (keyword.isEmpty()){
                    binding.allRecycler.models = listOf<Any>()
                    binding.allRecycler.bindingAdapter.notifyDataSetChanged()
                    binding.allEmpty.apply {
                        setConfigResources(
                            R.string.empty_view_no_data_common,
                            R.mipmap.im_industry_no_data
                        )
                        showEmptyWithListener(binding.allEmpty, null)
                    }
                }else{
                    binding.allRefresh.autoRefresh()
                }
                binding.refreshLayout.gone()
                binding.allRefresh.visible()
                // isEmpty() != false is true both for an empty list and for null models, so the
                // empty view stays visible in either case.
                binding.allEmpty.setVisibleOrGone(binding.allRecycler.bindingAdapter.models?.isEmpty() != false)
            } else {
                if (keyword.isEmpty()){
                    colleagueRecords.clear()
                    friendRecords.clear()
                    groupRecords.clear()
                    approvalRecords.clear()
                    flexStaffRecords.clear()
                    binding.dataRecycler.bindingAdapter.notifyDataSetChanged()
                    binding.emptyLayout.apply {
                        setConfigResources(
                            R.string.empty_view_no_data_common,
                            R.mipmap.im_industry_no_data
                        )
                        showEmptyWithListener(binding.emptyLayout, null)
                    }
                }else{
                    // The list jumps to the top before reloading so that the new category's
                    // results start from the first row.
                    binding.dataRecycler.scrollToPosition(0)
                    binding.refreshLayout.autoRefresh()
                }
                binding.allRefresh.gone()
                binding.allEmpty.gone()
                binding.refreshLayout.visible()
            }
        }
    }
}
