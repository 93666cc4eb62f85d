/*
 * Handles a tap on an entry in the search label bar. It marks that label's category as selected,
 * makes it the activity's search type, and empties the five per-category result lists. It then
 * switches between the all-results pane and the per-category pane. In either pane, a non-empty
 * keyword triggers an automatic refresh. An empty keyword instead clears the list and shows the
 * empty view with no listener. The action reads and writes the activity's binding, labels, lists,
 * searchType and keyword directly, so these must be set up before any tap arrives.
 */
package com.quavano.im.contacts.ui.activity

import android.util.Log
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.quavano.im.R
import com.quavano.model.contact.entity.enum_.SearchNewType
import com.quavano.model.contact.entity.resp.ForwardSearchLabelResp
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import com.quavano.view.kotlinextension.setVisibleOrGone

internal class LabelClickAction(
    private val activity: SearchContactsNewActivity,
    private val setup: BindingAdapter,
) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val model = holder.getModel<ForwardSearchLabelResp>()
        activity.binding.labelRecycler.smoothScrollToPosition(holder.modelPosition)
        Log.e(
            activity.logTag, "initView: $model", null
        )
        // Mark only the tapped label category as selected
        activity.labels.forEach { item ->
            item.isSelect = model.labelCategory == item.labelCategory
        }
        // Reassigning the models pushes the updated selection flags into the label list.
        activity.binding.labelRecycler.models = activity.labels
        // A null labelCategory falls back to ALL's name, so searchType is never left null.
        activity.searchType = model.labelCategory ?: SearchNewType.ALL.name
        activity.colleagueList.clear()
        activity.friendList.clear()
        activity.otherContactList.clear()
        activity.groupUserList.clear()
        activity.approvalList.clear()
        // The adapter is notified only after the five lists are cleared, so it redraws from their
        // emptied state.
        setup.notifyDataSetChanged()

        if (model.labelCategory == SearchNewType.ALL.name) {
            activity.binding.refreshLayout.setGone()
            // The empty view shows when the all-results adapter's models are null or empty.
            activity.binding.allEmpty.setVisibleOrGone(
                activity.binding.allRecycler.bindingAdapter.models.isNullOrEmpty()
            )
            // The autoRefresh call happens only when a keyword is present. With no keyword, results are
            // emptied and the empty view is shown with no listener.
            if (activity.keyword.isNotEmpty()) {
                activity.binding.allRefresh.autoRefresh()
            } else {
                activity.binding.allRecycler.models = emptyList()
                activity.binding.allRecycler.bindingAdapter.notifyDataSetChanged()
                activity.binding.allEmpty.setConfigResources(
                    R.string.empty_view_no_data_common,
                    R.mipmap.im_industry_no_data
                )
                activity.showEmptyWithListener(activity.binding.allEmpty, null)
            }
        } else {
            activity.binding.allRefresh.setGone()
            activity.binding.allEmpty.setGone()
            activity.binding.refreshLayout.setVisible()
            if (activity.keyword.isNotEmpty()) {
                // The list jumps back to the top before refreshing, so new results start from the
                // first row.
                activity.binding.dataRecycler.scrollToPosition(0)
                activity.binding.refreshLayout.autoRefresh()
            } else {
                activity.colleagueList.clear()
                activity.friendList.clear()
                activity.groupUserList.clear()
                activity.otherContactList.clear()
                activity.approvalList.clear()
                activity.binding.dataRecycler.bindingAdapter.notifyDataSetChanged()
                activity.binding.imSearchNewDataEmpty.setConfigResources(
                    R.string.empty_view_no_data_common,
                    R.mipmap.im_industry_no_data
                )
                activity.showEmptyWithListener(activity.binding.imSearchNewDataEmpty, null)
            }
        }
    }
}
