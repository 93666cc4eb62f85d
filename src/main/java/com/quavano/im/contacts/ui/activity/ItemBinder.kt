/*
 * Renders the rows of a search list where users are picked to be added, and sends check box taps
 * back to the activity. The BindingAdapter calls invoke for each row holder. The model's runtime
 * type picks the row binding: ImItemMyColleagueBinding for department, group and project member
 * results, and ImItemSelectFriendNewBinding for recent contacts and friends. Each bind reads the
 * activity's keyword and forwardType and compares ids with WygUserManager's current im user id. It
 * also reads the model's expand and select flags, so changes to the model show on the next rebind.
 * Check box taps go through the companion handlers to activity.onItemSelected.
 */
package com.quavano.im.contacts.ui.activity

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.im.R
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.im.databinding.ImActivityNewSearchCreateBinding
import com.quavano.im.databinding.ImItemMyColleagueBinding
import com.quavano.im.databinding.ImItemSelectFriendNewBinding
import com.quavano.model.contact.entity.enum_.ForwardType
import com.quavano.model.contact.entity.resp.DeptSearchResp
import com.quavano.model.contact.entity.resp.GroupSearchResp
import com.quavano.model.contact.entity.resp.MyFriendResp
import com.quavano.model.contact.entity.resp.MyProjectMemberResp
import com.quavano.model.contact.entity.resp.RecentContactsResp
import com.quavano.module.manager.WygUserManager
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.intOrZero
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import com.quavano.view.kotlinextension.setVisibleOrGone

/**
 * Binds one search result row, highlighting the search keyword in the shown name
 * and setting the selection state of the row's check box.
 */
internal class ItemBinder(
    private val activity: VideoSearchAddMemberActivity,
    private val searchBinding: ImActivityNewSearchCreateBinding,
    private val adapter: BindingAdapter
) : Function1<BindingAdapter.BindingViewHolder, Unit> {

    /**
     * This dispatches on the model type returned by h.getModel(). A type not listed below leaves the
     * recycled row exactly as it was last bound.
     */
    override operator fun invoke(h: BindingAdapter.BindingViewHolder) {
        // Typed as Any so that the when below does the narrowing; each branch then gets its own
        // smart-cast item.
        val item = h.getModel<Any>()
        // Declared without an initializer and assigned once inside a branch, before any read; only
        // the group and friend branches use it.
        val userName: String
        // Used by the recent contact and project member branches, assigned the same way as
        // userName.
        val name: String

        when (item) {
            is DeptSearchResp -> {
                // Department, group and project member rows share this layout, which has
                // rootContainer and an expandable remarkList; the friend-style rows use another.
                val itemMyColleagueBinding = h.getBinding<ImItemMyColleagueBinding>()

                // The raw, possibly null userName goes to the avatar, not the empty-string
                // fallback built below.
                IMAvatarUtils.setAvatar(itemMyColleagueBinding.logo, item.userName, item.avatar)
                // A null name becomes an empty string, so the contains test below fails for any
                // non-empty keyword and the row shows an empty name.
                var imContactNamePrimary = item.userName ?: ""
                // Matching is case-sensitive and only the first occurrence is highlighted.
                // Example: name "Li Wei Wei" with keyword "Wei" highlights only characters 3 to 6.
                // An empty keyword skips highlighting entirely.
                if (this@ItemBinder.activity.keyword.isNotEmpty() && imContactNamePrimary.contains(this@ItemBinder.activity.keyword)) {
                    // ignoreCase = false keeps this search in agreement with the case-sensitive
                    // contains test, so both find the same match.
                    val index = imContactNamePrimary.indexOf(this@ItemBinder.activity.keyword, 0, false)
                    if (index != -1) {
                        // The builder wraps the plain name so that three color spans can cover it
                        // end to end.
                        val ss = SpannableStringBuilder().append(imContactNamePrimary)
                        // The non-match color is read once and shared by the spans before and
                        // after the match.
                        val color =
                            h.context.resources.getColor(R.color.wyg_color_text_primary_dark)
                        // Span over the prefix [0, index). It is empty when the name starts with
                        // the keyword, e.g. "Wei Ming" with "Wei" gives [0, 0).
                        ss.setSpan(
                            ForegroundColorSpan(color),
                            0,
                            index,
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                        // Highlight span over [index, index + keyword.length). Example: "Zhang
                        // Wei" with "Wei" gives index 6 and covers [6, 9).
                        ss.setSpan(
                            ForegroundColorSpan(h.context.resources.getColor(R.color.im_2A59F2)),
                            index,
                            index + this@ItemBinder.activity.keyword.length,
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                        // Span over the suffix. It is empty when the keyword ends the name: for
                        // "Zhang Wei" with "Wei" it is [9, 9).
                        ss.setSpan(
                            ForegroundColorSpan(color),
                            index + this@ItemBinder.activity.keyword.length,
                            imContactNamePrimary.length,
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                        // Assigning the spannable replaces the text of a recycled row, so no
                        // highlight from a previous model is left behind.
                        itemMyColleagueBinding.name.text = ss
                    } else {
                        itemMyColleagueBinding.name.text = imContactNamePrimary
                    }
                } else {
                    itemMyColleagueBinding.name.text = imContactNamePrimary
                }

                // Layout manager and row setup for the nested list are applied again on each bind,
                // before the models are assigned.
                itemMyColleagueBinding.remarkList.linear().setup(DeptRemarkSetup)
                // Collapsed rows show only the first entry
                itemMyColleagueBinding.remarkList.models =
                    if (item.expand.booleanOrFalse) item.tenantEmployeeInfos
                    else item.tenantEmployeeInfos?.subList(0, item.tenantEmployeeInfos?.size.intOrZero.coerceAtMost(1))

                // The arrow drawable follows item.expand, so toggling expand and rebinding the row
                // flips between icon_top and icon_bottom2.
                itemMyColleagueBinding.moreIcon.background = h.context.resources.getDrawable(
                    if (item.expand.booleanOrFalse) {
                        R.mipmap.icon_top
                    } else {
                        R.mipmap.icon_bottom2
                    }
                )
                // The toggle only appears when there is something hidden. Example: 3 entries show
                // the icon and 1 entry hides it. A null list counts as 0 through intOrZero.
                itemMyColleagueBinding.moreIcon.setVisibleOrGone(item.tenantEmployeeInfos?.size.intOrZero > 1)
                // A new listener is set on every bind. It gets the icon, the value 1000, the
                // current item, the adapter and this holder, so it never keeps a model from a
                // previous bind of the row.
                itemMyColleagueBinding.moreIcon.setOnClickListener(
                    DeptExpandClickListener(
                        itemMyColleagueBinding.moreIcon,
                        1000,
                        item,
                        adapter,
                        h
                    )
                )

                // Shown explicitly each time because some layouts or earlier binds may have hidden
                // it.
                itemMyColleagueBinding.selectBox.setVisible()

                // The checks run in order and the first match wins. One's own account is unchecked
                // and locked. An existing member is checked and locked. A deleted user is
                // unchecked and locked. A user who is both a member and deleted therefore shows as
                // checked.
                if (item.userStatusResp?.imUserId == WygUserManager.getInstance().getImUserId()) {
                    itemMyColleagueBinding.rootContainer.isClickable = false
                    itemMyColleagueBinding.selectBox.isEnabled = false
                    itemMyColleagueBinding.selectBox.isChecked = false
                } else if (item.groupMemberInnerExistResp?.isExist.booleanOrFalse
                ) {
                    // All three properties are set in every branch, so a recycled row never keeps
                    // the clickable, enabled or checked state of another model.
                    itemMyColleagueBinding.rootContainer.isClickable = false
                    itemMyColleagueBinding.selectBox.isEnabled = false
                    itemMyColleagueBinding.selectBox.isChecked = true
                } else if (item.userStatusResp?.isDelete.booleanOrFalse
                ) {
                    // A deleted user is only reached here when the user is not an existing member
                    // and not the current account.
                    itemMyColleagueBinding.rootContainer.isClickable = false
                    itemMyColleagueBinding.selectBox.isEnabled = false
                    itemMyColleagueBinding.selectBox.isChecked = false
                } else {
                    // Only this branch makes the row interactive. The check mark comes from
                    // item.select, which the activity is expected to update before a rebind.
                    itemMyColleagueBinding.rootContainer.isClickable = true
                    itemMyColleagueBinding.selectBox.isEnabled = true
                    itemMyColleagueBinding.selectBox.isChecked = item.select
                }

                // The lambda captures this bind's item and holder and hands them to the static
                // handler along with the view that was tapped.
                itemMyColleagueBinding.selectBox.setOnClickListener { v ->
                    onDeptCheckClick(
                        this@ItemBinder.activity,
                        item,
                        h,
                        v
                    )
                }
            }

            is GroupSearchResp -> {
                // Group results use the colleague layout but take name, avatar and status from the
                // nested userResp. Any of these may be null.
                val itemMyColleagueBinding = h.getBinding<ImItemMyColleagueBinding>()
                IMAvatarUtils.setAvatar(
                    itemMyColleagueBinding.logo,
                    item.userResp?.userName,
                    item.userResp?.avatar
                )

                // A missing userResp yields an empty name, which shows blank and skips
                // highlighting when a keyword is set.
                userName = item.userResp?.userName ?: ""
                if (this@ItemBinder.activity.keyword.isNotEmpty() && userName.contains(this@ItemBinder.activity.keyword)) {
                    val index = userName.indexOf(this@ItemBinder.activity.keyword, 0, false)
                    if (index != -1) {
                        val ss = SpannableStringBuilder().append(userName)
                        val color =
                            h.context.resources.getColor(R.color.wyg_color_text_primary_dark)
                        ss.setSpan(
                            ForegroundColorSpan(color),
                            0,
                            index,
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                        ss.setSpan(
                            ForegroundColorSpan(h.context.resources.getColor(R.color.im_2A59F2)),
                            index,
                            index + this@ItemBinder.activity.keyword.length,
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                        ss.setSpan(
                            ForegroundColorSpan(color),
                            index + this@ItemBinder.activity.keyword.length,
                            userName.length,
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                        itemMyColleagueBinding.name.text = ss
                    } else {
                        itemMyColleagueBinding.name.text = userName
                    }
                } else {
                    itemMyColleagueBinding.name.text = userName
                }

                // The nested list shows groupNameList here, collapsed to its first entry in the
                // same way as the department rows.
                itemMyColleagueBinding.remarkList.linear().setup(GroupRemarkSetup)
                itemMyColleagueBinding.remarkList.models =
                    if (item.expand.booleanOrFalse) item.groupNameList
                    else item.groupNameList?.subList(0, item.groupNameList?.size.intOrZero.coerceAtMost(1))

                itemMyColleagueBinding.moreIcon.background = h.context.resources.getDrawable(
                    if (item.expand.booleanOrFalse) {
                        R.mipmap.icon_top
                    } else {
                        R.mipmap.icon_bottom2
                    }
                )
                // Example: a user in two groups gets the toggle, and a user in one group does not.
                itemMyColleagueBinding.moreIcon.setVisibleOrGone(item.groupNameList?.size.intOrZero > 1)
                // This follows the department pattern but uses GroupExpandClickListener with the
                // same arguments.
                itemMyColleagueBinding.moreIcon.setOnClickListener(
                    GroupExpandClickListener(
                        itemMyColleagueBinding.moreIcon,
                        1000,
                        item,
                        adapter,
                        h
                    )
                )

                itemMyColleagueBinding.selectBox.setVisible()

                // This is the same ladder as the department rows with one more rung, canSelect,
                // checked after the deleted test.
                if (item.userResp?.userStatusResp?.imUserId == WygUserManager.getInstance().getImUserId()) {
                    itemMyColleagueBinding.rootContainer.isClickable = false
                    itemMyColleagueBinding.selectBox.isEnabled = false
                    itemMyColleagueBinding.selectBox.isChecked = false
                } else if (item.groupMemberInnerExistResp?.isExist.booleanOrFalse
                ) {
                    itemMyColleagueBinding.rootContainer.isClickable = false
                    itemMyColleagueBinding.selectBox.isEnabled = false
                    itemMyColleagueBinding.selectBox.isChecked = true
                } else if (item.userResp?.userStatusResp?.isDelete.booleanOrFalse
                ) {
                    itemMyColleagueBinding.rootContainer.isClickable = false
                    itemMyColleagueBinding.selectBox.isEnabled = false
                    itemMyColleagueBinding.selectBox.isChecked = false
                } else if (!item.canSelect.booleanOrFalse
                ) {
                    // canSelect false or missing locks the row and shows it as checked, the same
                    // look as an existing member. booleanOrFalse makes a null canSelect count as
                    // not selectable.
                    itemMyColleagueBinding.rootContainer.isClickable = false
                    itemMyColleagueBinding.selectBox.isEnabled = false
                    itemMyColleagueBinding.selectBox.isChecked = true
                } else {
                    itemMyColleagueBinding.rootContainer.isClickable = true
                    itemMyColleagueBinding.selectBox.isEnabled = true
                    // select is nullable in this model, so a missing flag shows as unchecked.
                    itemMyColleagueBinding.selectBox.isChecked = item.select.booleanOrFalse
                }

                itemMyColleagueBinding.selectBox.setOnClickListener { v ->
                    onGroupCheckClick(
                        this@ItemBinder.activity,
                        item,
                        h,
                        v
                    )
                }
            }

            is RecentContactsResp -> {
                // Recent contacts use the friend layout, which has remark and company views and a
                // container in place of rootContainer.
                val itemMyColleagueBinding = h.getBinding<ImItemSelectFriendNewBinding>()
                IMAvatarUtils.setAvatar(itemMyColleagueBinding.logo, item.name, item.avatar)

                // Only the name is matched; the tenant name shown below is never highlighted.
                name = item.name ?: ""
                if (this@ItemBinder.activity.keyword.isNotEmpty() && name.contains(this@ItemBinder.activity.keyword)) {
                    val index = name.indexOf(this@ItemBinder.activity.keyword, 0, false)
                    if (index != -1) {
                        val ss = SpannableStringBuilder().append(name)
                        val color =
                            h.context.resources.getColor(R.color.wyg_color_text_primary_dark)
                        ss.setSpan(
                            ForegroundColorSpan(color),
                            0,
                            index,
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                        ss.setSpan(
                            ForegroundColorSpan(h.context.resources.getColor(R.color.im_2A59F2)),
                            index,
                            index + this@ItemBinder.activity.keyword.length,
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                        ss.setSpan(
                            ForegroundColorSpan(color),
                            index + this@ItemBinder.activity.keyword.length,
                            name.length,
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                        itemMyColleagueBinding.name.text = ss
                    } else {
                        itemMyColleagueBinding.name.text = name
                    }
                } else {
                    itemMyColleagueBinding.name.text = name
                }

                // The remark line is hidden on every bind for this row type.
                itemMyColleagueBinding.remark.setGone()
                // The company line is shown only for a non-empty tenantName, so an empty or null
                // tenant leaves no blank line.
                itemMyColleagueBinding.company.setVisibleOrGone(!item.tenantName.isNullOrEmpty())
                itemMyColleagueBinding.company.text = item.tenantName.toString()
                // Made visible on every bind for the same reason as in the colleague rows.
                itemMyColleagueBinding.selectBox.setVisible()
                // The current account is checked first. This row type has no deleted-user state,
                // so any other contact is either an existing member or selectable.
                if (item.imUserId == WygUserManager.getInstance().getImUserId()) {
                    itemMyColleagueBinding.container.isClickable = false
                    itemMyColleagueBinding.selectBox.isEnabled = false
                    itemMyColleagueBinding.selectBox.isChecked = false
                } else {
                    // This row type uses its own isGroupMember flag, not
                    // groupMemberInnerExistResp. Null counts as not a member.
                    if (item.isGroupMember.booleanOrFalse) {
                        itemMyColleagueBinding.container.isClickable = false
                        itemMyColleagueBinding.selectBox.isEnabled = false
                        itemMyColleagueBinding.selectBox.isChecked = true
                    } else {
                        itemMyColleagueBinding.container.isClickable = true
                        itemMyColleagueBinding.selectBox.isEnabled = true
                        itemMyColleagueBinding.selectBox.isChecked = item.select
                    }
                }

                // Same wiring as the other rows, routed through onRecentContactCheckClick.
                itemMyColleagueBinding.selectBox.setOnClickListener { v ->
                    onRecentContactCheckClick(
                        this@ItemBinder.activity,
                        item,
                        h,
                        v
                    )
                }
            }

            is MyFriendResp -> {

                // Friend rows share the recent contact layout and its remark and company handling.
                val itemMyColleagueBinding = h.getBinding<ImItemSelectFriendNewBinding>()
                IMAvatarUtils.setAvatar(itemMyColleagueBinding.logo, item.userName, item.avatar)

                // Assigned directly, with no empty-string fallback, unlike the other branches.
                userName = item.userName
                if (this@ItemBinder.activity.keyword.isNotEmpty() && userName.contains(this@ItemBinder.activity.keyword)) {
                    val index = userName.indexOf(this@ItemBinder.activity.keyword, 0, false)
                    if (index != -1) {
                        val ss = SpannableStringBuilder().append(userName)
                        val color =
                            h.context.resources.getColor(R.color.wyg_color_text_primary_dark)
                        ss.setSpan(
                            ForegroundColorSpan(color),
                            0,
                            index,
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                        ss.setSpan(
                            ForegroundColorSpan(h.context.resources.getColor(R.color.im_2A59F2)),
                            index,
                            index + this@ItemBinder.activity.keyword.length,
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                        ss.setSpan(
                            ForegroundColorSpan(color),
                            index + this@ItemBinder.activity.keyword.length,
                            userName.length,
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                        itemMyColleagueBinding.name.text = ss
                    } else {
                        itemMyColleagueBinding.name.text = userName
                    }
                } else {
                    itemMyColleagueBinding.name.text = userName
                }
                // The same remark and company handling as recent contacts, applied to the friend's
                // tenantName.
                itemMyColleagueBinding.remark.setGone()
                itemMyColleagueBinding.company.setVisibleOrGone(!item.tenantName.isNullOrEmpty())
                itemMyColleagueBinding.company.text = item.tenantName.toString()
                itemMyColleagueBinding.selectBox.setVisible()
                // This ladder has no own-account rung. Existing members come first (checked and
                // locked), then deleted users (unchecked and locked), and everyone else is
                // selectable.
                if (item.groupMemberInnerExistResp?.isExist.booleanOrFalse
                ) {
                    itemMyColleagueBinding.container.isClickable = false
                    itemMyColleagueBinding.selectBox.isEnabled = false
                    itemMyColleagueBinding.selectBox.isChecked = true
                } else if (item.userStatusResp?.isDelete.booleanOrFalse
                ) {
                    itemMyColleagueBinding.container.isClickable = false
                    itemMyColleagueBinding.selectBox.isEnabled = false
                    itemMyColleagueBinding.selectBox.isChecked = false
                } else {
                    itemMyColleagueBinding.container.isClickable = true
                    itemMyColleagueBinding.selectBox.isEnabled = true
                    itemMyColleagueBinding.selectBox.isChecked = item.select
                }

                // The lambda captures this bind's friend item and holder for onFriendCheckClick.
                itemMyColleagueBinding.selectBox.setOnClickListener { v ->
                    onFriendCheckClick(
                        this@ItemBinder.activity,
                        item,
                        h,
                        v
                    )
                }
            }

            is MyProjectMemberResp -> {
                // Project members use the colleague layout, and their nested list depends on the
                // activity's forward type.
                val itemMyColleagueBinding = h.getBinding<ImItemMyColleagueBinding>()
                IMAvatarUtils.setAvatar(itemMyColleagueBinding.logo, item.userName, item.avatar)
                // A null userName falls back to empty, the same as in the department and recent
                // contact branches.
                name = item.userName ?: ""

                if (this@ItemBinder.activity.keyword.isNotEmpty() && name.contains(this@ItemBinder.activity.keyword)) {
                    val index = name.indexOf(this@ItemBinder.activity.keyword, 0, false)
                    if (index != -1) {
                        val ss = SpannableStringBuilder().append(name)
                        val color =
                            h.context.resources.getColor(R.color.wyg_color_text_primary_dark)
                        ss.setSpan(
                            ForegroundColorSpan(color),
                            0,
                            index,
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                        ss.setSpan(
                            ForegroundColorSpan(h.context.resources.getColor(R.color.im_2A59F2)),
                            index,
                            index + this@ItemBinder.activity.keyword.length,
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                        ss.setSpan(
                            ForegroundColorSpan(color),
                            index + this@ItemBinder.activity.keyword.length,
                            name.length,
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                        itemMyColleagueBinding.name.text = ss
                    } else {
                        itemMyColleagueBinding.name.text = name
                    }
                } else {
                    itemMyColleagueBinding.name.text = name
                }

                // Uses ProjectRemarkSetup. The list it receives is chosen below by comparing
                // forwardType with ForwardType.APPROVAL.name.
                itemMyColleagueBinding.remarkList.linear().setup(ProjectRemarkSetup)
                // Approval forwarding lists approval projects, otherwise flexible staff projects
                itemMyColleagueBinding.remarkList.models =
                    if (item.expand.booleanOrFalse) if (this@ItemBinder.activity.forwardType == ForwardType.APPROVAL.name) item.approvalProjectList else item.flexStaffProjectList
                    else (if (this@ItemBinder.activity.forwardType == ForwardType.APPROVAL.name) item.approvalProjectList else item.flexStaffProjectList)?.subList(
                        0,
                        (if (this@ItemBinder.activity.forwardType == ForwardType.APPROVAL.name) item.approvalProjectList else item.flexStaffProjectList)?.size.intOrZero.coerceAtMost(1)
                    )

                // The arrow follows item.expand, whichever project list is in use.
                itemMyColleagueBinding.moreIcon.background = h.context.resources.getDrawable(
                    if (item.expand.booleanOrFalse) {
                        R.mipmap.icon_top
                    } else {
                        R.mipmap.icon_bottom2
                    }
                )
                // The toggle count uses the same list choice as the models above, so the icon and
                // the visible entries always refer to the same list.
                itemMyColleagueBinding.moreIcon.setVisibleOrGone((if (this@ItemBinder.activity.forwardType == ForwardType.APPROVAL.name) item.approvalProjectList else item.flexStaffProjectList)?.size.intOrZero > 1)
                // Uses ThrottledExpandClickListener with the same arguments as the other
                // expandable rows.
                itemMyColleagueBinding.moreIcon.setOnClickListener(
                    ThrottledExpandClickListener(
                        itemMyColleagueBinding.moreIcon,
                        1000,
                        item,
                        adapter,
                        h
                    )
                )

                itemMyColleagueBinding.selectBox.setVisible()

                // Same ladder as the department rows: own account, then existing member, then
                // deleted, then selectable.
                if (item.userStatusResp?.imUserId == WygUserManager.getInstance().getImUserId()) {
                    itemMyColleagueBinding.rootContainer.isClickable = false
                    itemMyColleagueBinding.selectBox.isEnabled = false
                    itemMyColleagueBinding.selectBox.isChecked = false
                } else if (item.groupMemberInnerExistResp?.isExist.booleanOrFalse
                ) {
                    itemMyColleagueBinding.rootContainer.isClickable = false
                    itemMyColleagueBinding.selectBox.isEnabled = false
                    itemMyColleagueBinding.selectBox.isChecked = true
                } else if (item.userStatusResp?.isDelete.booleanOrFalse
                ) {
                    itemMyColleagueBinding.rootContainer.isClickable = false
                    itemMyColleagueBinding.selectBox.isEnabled = false
                    itemMyColleagueBinding.selectBox.isChecked = false
                } else {
                    itemMyColleagueBinding.rootContainer.isClickable = true
                    itemMyColleagueBinding.selectBox.isEnabled = true
                    itemMyColleagueBinding.selectBox.isChecked = item.select
                }

                // Wired to onProjectMemberCheckClick with this bind's item and holder.
                itemMyColleagueBinding.selectBox.setOnClickListener { v ->
                    onProjectMemberCheckClick(
                        this@ItemBinder.activity,
                        item,
                        h,
                        v
                    )
                }
            }
        }
    }

    /**
     * The handlers are static and take everything as parameters, so the click lambdas capture only
     * the activity, item and holder, not the binder.
     */
    companion object {
        /**
         * Each handler passes the row model and h.modelPosition to activity.onItemSelected, then reports the
         * click through SensorsDataAutoTrackHelper.trackViewOnClick. The five differ only in which
         * row type wires them.
         */
        @JvmStatic
        @SensorsDataInstrumented
        fun onRecentContactCheckClick(
            activity: VideoSearchAddMemberActivity,
            item: Any,
            h: BindingAdapter.BindingViewHolder,
            it: View
        ) {
            // modelPosition is read when the tap happens, not when the row was bound. The activity
            // decides what selection means for each model type.
            activity.onItemSelected(item, h.modelPosition)
            // Tracking runs after the selection call, so any change onItemSelected makes is
            // already applied when the click is reported.
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        /**
         * Handler for friend rows, with the same body as the recent contact handler.
         */
        @JvmStatic
        @SensorsDataInstrumented
        fun onFriendCheckClick(
            activity: VideoSearchAddMemberActivity,
            item: Any,
            h: BindingAdapter.BindingViewHolder,
            it: View
        ) {
            // The item is passed as Any; the activity works out which of the five model types it
            // is.
            activity.onItemSelected(item, h.modelPosition)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        /**
         * Handler for project member rows.
         */
        @JvmStatic
        @SensorsDataInstrumented
        fun onProjectMemberCheckClick(
            activity: VideoSearchAddMemberActivity,
            item: Any,
            h: BindingAdapter.BindingViewHolder,
            it: View
        ) {
            // Selection first, then tracking, in the same order as the other handlers.
            activity.onItemSelected(item, h.modelPosition)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        /**
         * Handler for department rows.
         */
        @JvmStatic
        @SensorsDataInstrumented
        fun onDeptCheckClick(
            activity: VideoSearchAddMemberActivity,
            item: Any,
            h: BindingAdapter.BindingViewHolder,
            it: View
        ) {
            // The department model is forwarded unchanged, along with the holder's current model
            // position.
            activity.onItemSelected(item, h.modelPosition)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        /**
         * Handler for group rows, the last of the five.
         */
        @JvmStatic
        @SensorsDataInstrumented
        fun onGroupCheckClick(
            activity: VideoSearchAddMemberActivity,
            item: Any,
            h: BindingAdapter.BindingViewHolder,
            it: View
        ) {
            // The group model is forwarded with the current position, and tracking follows.
            activity.onItemSelected(item, h.modelPosition)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
}
