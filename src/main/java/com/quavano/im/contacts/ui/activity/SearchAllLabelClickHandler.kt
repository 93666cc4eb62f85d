/*
 * Handles a tap on a search label tab. It marks the tapped label's category as selected, sets the
 * activity's searchType, and empties every result list. It then shows either the combined
 * allRecycler view or the single-category dataRecycler view. This handler writes to the activity's
 * labelList, searchType and result lists. It reads keyword to decide between showing an empty
 * state and calling autoRefresh, so any load that autoRefresh triggers starts from cleared lists.
 */
package com.quavano.im.contacts.ui.activity

import android.util.Log
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.quavano.im.R
import com.quavano.model.contact.entity.enum_.SearchIMType
import com.quavano.model.contact.entity.resp.ForwardSearchLabelResp
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import com.quavano.view.kotlinextension.setVisibleOrGone

/**
 * 标签点击处理器
 */
class SearchAllLabelClickHandler(private val activity: SearchImAllActivity, private val adapter: BindingAdapter) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    /**
     * The position argument is unused; the tapped label comes from the holder's model.
     */
    override fun invoke(viewHolder: BindingAdapter.BindingViewHolder, first: Int) {
        val item = viewHolder.getModel<ForwardSearchLabelResp>()
        activity.binding.labelRecycler.smoothScrollToPosition(viewHolder.modelPosition)
        Log.e(activity.logTag, "initView: $item", null)
        // Selection matches by category, so every label sharing the tapped category is marked and
        // all others are unmarked.
        activity.labelList.forEach { label -> label.select = item.labelCategory == label.labelCategory }
        // Reassigning models makes the tab list redraw with the new highlights.
        activity.binding.labelRecycler.models = activity.labelList
        // A null category falls back to the ALL type name.
        activity.searchType = item.labelCategory ?: SearchIMType.ALL.name
        activity.contactList.clear()
        activity.groupList.clear()
        activity.chatHistoryList.clear()
        activity.systemNoticeList.clear()
        activity.fileList.clear()
        activity.officialAccountList.clear()
        activity.functionList.clear()
        // Notifies the adapter passed at construction so its rows reflect the cleared lists.
        adapter.notifyDataSetChanged()
        // Only the exact ALL name takes the combined view; any other value, including null, takes
        // the single-category branch.
        if (item.labelCategory == SearchIMType.ALL.name) {
            activity.binding.refreshLayout.setGone()
            // Empty-view visibility is decided from allRecycler's current models, before they may
            // be replaced below.
            activity.binding.allEmpty.setVisibleOrGone(activity.binding.allRecycler.bindingAdapter.models.isNullOrEmpty())
            // With no keyword there is nothing to search, so an empty state is shown instead of
            // loading.
            if (activity.keyword.isEmpty()) {
                activity.binding.allRecycler.models = emptyList<Int>()
                activity.binding.allRecycler.bindingAdapter.notifyDataSetChanged()
                activity.binding.allEmpty.setConfigResources(R.string.empty_view_no_data_common, R.mipmap.im_industry_no_data)
                activity.showEmptyWithListener(activity.binding.allEmpty, null)
            } else {
                // A non-empty keyword starts a reload of the combined results.
                activity.binding.allRefresh.autoRefresh()
            }
        } else {
            // The combined view is hidden so that only the category list is visible.
            activity.binding.allRefresh.setGone()
            activity.binding.allEmpty.setGone()
            activity.binding.refreshLayout.setVisible()
            if (activity.keyword.isEmpty()) {
                activity.contactList.clear()
                activity.groupList.clear()
                activity.chatHistoryList.clear()
                activity.systemNoticeList.clear()
                activity.fileList.clear()
                activity.officialAccountList.clear()
                activity.functionList.clear()
                activity.binding.dataRecycler.bindingAdapter.notifyDataSetChanged()
                activity.binding.emptyLayout.setConfigResources(R.string.empty_view_no_data_common, R.mipmap.im_industry_no_data)
                activity.showEmptyWithListener(activity.binding.emptyLayout, null)
            } else {
                // Scrolls back to the top so the new category's results start from the first row.
                activity.binding.dataRecycler.scrollToPosition(0)
                activity.binding.refreshLayout.autoRefresh()
            }
        }
    }
}
