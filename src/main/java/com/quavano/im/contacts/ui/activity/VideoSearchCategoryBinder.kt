/*
 * Binds one category card of the search results. It sets the card's title, wires the card's nested
 * list to that category's selection handler and refills the activity's matching results list from
 * the response records. It then marks each record selected when its user id matches the first
 * element of any entry in activity.selectedTriples. The "more" row and divider are shown only when
 * total is above 3. The activity's result lists are shared state that is cleared and refilled on
 * every bind. The nested list is given that same list instance, so each step must run in order:
 * clear, add, reset flags, assign models.
 */
package com.quavano.im.contacts.ui.activity

import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.quavano.im.databinding.ImActivityNewSearchCreateBinding
import com.quavano.im.databinding.ImItemSearchNewAllBinding
import com.quavano.model.contact.entity.resp.CreateApprovalResult
import com.quavano.model.contact.entity.resp.CreateColleagueResult
import com.quavano.model.contact.entity.resp.CreateFriendResult
import com.quavano.model.contact.entity.resp.CreateGroupResult
import com.quavano.model.contact.entity.resp.RecentContactResult
import com.quavano.view.kotlinextension.intOrZero
import com.quavano.view.kotlinextension.visibleOrGone

/**
 * 类名    VideoSearchCategoryBinder
 *
 * 描述    搜索结果分类绑定
 *
 */
class VideoSearchCategoryBinder(
    private val activity: VideoSearchAddMemberActivity,
    private val binding: ImActivityNewSearchCreateBinding
) : Function1<BindingAdapter.BindingViewHolder, Unit> {
    /**
     * Runs on each bind of a card. The concrete result type picks the branch, and an unmatched
     * type leaves the card's views as they were.
     */
    override fun invoke(p: BindingAdapter.BindingViewHolder) {
        val model = p.getModel<Any>()
        // Every branch uses the same item layout binding, whatever the result type.
        val modelBinding = p.getBinding<ImItemSearchNewAllBinding>()
        
        if (model is CreateColleagueResult) {
            modelBinding.imItemSearchNewAllTitleTv.text = "同事"
            // The nested list is set up again on every bind, with a handler tied to this activity.
            modelBinding.imItemSearchNewAllRv.linear().setup(ColleagueSelectionHandler(activity))
            // Clearing first leaves only this response's records in the list. If records is null,
            // the list stays empty.
            activity.deptResults.clear()
            model.records?.let {
                activity.deptResults.addAll(it)
            }
            // Flags are reset before matching so a stale selection from an earlier bind does not
            // survive. Each record is checked against every triple, and a record whose
            // userStatusResp id is null matches a triple whose id is also null, since Kotlin ==
            // treats two nulls as equal.
            activity.deptResults.forEach {
                it?.select = false
                activity.selectedTriples.forEach { tempList ->
                    if (it?.userStatusResp?.imUserId == tempList.first.imUserId) {
                        it?.select = true
                    }
                }
            }
            // The nested list gets the activity's own list, so later edits to deptResults change
            // what these rows read.
            modelBinding.imItemSearchNewAllRv.models = activity.deptResults
            
            // The threshold is strict. For example, a total of 3 hides the "more" row, while a
            // total of 4 shows it.
            modelBinding.imItemSearchNewAllMoreCl.visibleOrGone(model.total.intOrZero > 3)
            modelBinding.imItemSearchNewAllLine2.visibleOrGone(model.total.intOrZero > 3)
        } else if (model is CreateApprovalResult) {
            modelBinding.imItemSearchNewAllTitleTv.text = "工程项目"
            modelBinding.imItemSearchNewAllRv.linear().setup(ApprovalSelectionHandler(activity))
            activity.projectMemberResults.clear()
            model.records?.let {
                activity.projectMemberResults.addAll(it)
            }
            // Approval records match on userStatusResp.imUserId, the same as colleague records.
            activity.projectMemberResults.forEach {
                it?.select = false
                activity.selectedTriples.forEach { tempList ->
                    if (it?.userStatusResp?.imUserId == tempList.first.imUserId) {
                        it?.select = true
                    }
                }
            }
            modelBinding.imItemSearchNewAllRv.models = activity.projectMemberResults
            modelBinding.imItemSearchNewAllMoreCl.visibleOrGone(model.total.intOrZero > 3)
            modelBinding.imItemSearchNewAllLine2.visibleOrGone(model.total.intOrZero > 3)
        } else if (model is CreateFriendResult) {
            modelBinding.imItemSearchNewAllTitleTv.text = "好友"
            modelBinding.imItemSearchNewAllRv.linear().setup(FriendSelectionHandler(activity))
            activity.friendResults.clear()
            model.records?.let {
                activity.friendResults.addAll(it)
            }
            // Friend records carry imUserId directly, so no nested object is dereferenced here.
            activity.friendResults.forEach {
                it?.select = false
                activity.selectedTriples.forEach { tempList ->
                    if (it?.imUserId == tempList.first.imUserId) {
                        it?.select = true
                    }
                }
            }
            modelBinding.imItemSearchNewAllRv.models = activity.friendResults
            modelBinding.imItemSearchNewAllMoreCl.visibleOrGone(model.total.intOrZero > 3)
            modelBinding.imItemSearchNewAllLine2.visibleOrGone(model.total.intOrZero > 3)
        } else if (model is CreateGroupResult) {
            modelBinding.imItemSearchNewAllTitleTv.text = "群成员"
            modelBinding.imItemSearchNewAllRv.linear().setup(GroupSelectionHandler(activity))
            activity.groupResults.clear()
            model.records?.let {
                activity.groupResults.addAll(it)
            }
            // Group member records match on the nested userResp.imUserId instead.
            activity.groupResults.forEach {
                it?.select = false
                activity.selectedTriples.forEach { tempList ->
                    if (it?.userResp?.imUserId == tempList.first.imUserId) {
                        it?.select = true
                    }
                }
            }
            modelBinding.imItemSearchNewAllRv.models = activity.groupResults
            modelBinding.imItemSearchNewAllMoreCl.visibleOrGone(model.total.intOrZero > 3)
            modelBinding.imItemSearchNewAllLine2.visibleOrGone(model.total.intOrZero > 3)
        } else if (model is RecentContactResult) {
            modelBinding.imItemSearchNewAllTitleTv.text = "最近联系"
            // Only the recent-contact handler also receives the page binding, which the other
            // categories do not get.
            modelBinding.imItemSearchNewAllRv.linear().setup(RecentSelectionHandler(activity, binding))
            activity.recentResults.clear()
            model.records?.let {
                activity.recentResults.addAll(it)
            }
            // Recent records match on their own imUserId, as friend records do.
            activity.recentResults.forEach {
                it?.select = false
                activity.selectedTriples.forEach { tempList ->
                    if (it?.imUserId == tempList.first.imUserId) {
                        it?.select = true
                    }
                }
            }
            modelBinding.imItemSearchNewAllRv.models = activity.recentResults
            // The same strict over-3 rule controls both the "more" row and the divider for recent
            // contacts.
            modelBinding.imItemSearchNewAllMoreCl.visibleOrGone(model.total.intOrZero > 3)
            modelBinding.imItemSearchNewAllLine2.visibleOrGone(model.total.intOrZero > 3)
        }
    }
}
