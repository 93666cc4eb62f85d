/*
 * Binds one row of the search-and-select list: the adapter hands each view holder to invoke, which
 * checks the row's model type and fills the matching item layout. Each supported type follows a
 * similar path: avatar, a name with the first keyword match colored, for most types a nested
 * sublist collapsed to one entry with an expand arrow, and a checkbox whose enabled and checked
 * state comes from the model. The expand flag is kept on the model, and an arrow tap flips it and
 * has the outer adapter rebind that row, which rebuilds the sublist. Checkbox taps go to the
 * activity's onItemClick, and the selection it keeps is read back here as model.select; keyword,
 * createType and forwardType are also read from the activity on every bind.
 */
package com.quavano.im.contacts.ui.activity

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.widget.TextView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.quavano.im.R
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.im.databinding.ImActivityNewSearchCreateBinding
import com.quavano.im.databinding.ImItemMyColleagueBinding
import com.quavano.im.databinding.ImItemSelectFriendNewBinding
import com.quavano.model.contact.entity.enum_.CreateType
import com.quavano.model.contact.entity.enum_.ForwardType
import com.quavano.model.contact.entity.resp.DeptList
import com.quavano.model.contact.entity.resp.DeptSearchResp
import com.quavano.model.contact.entity.resp.GroupSearchResp
import com.quavano.model.contact.entity.resp.MyFriendResp
import com.quavano.model.contact.entity.resp.MyProjectMemberResp
import com.quavano.model.contact.entity.resp.RecentContactsResp
import com.quavano.model.contact.entity.resp.SelectUserResp
import com.quavano.model.contact.entity.resp.TenantEmployeeInfo
import com.quavano.module.manager.WygUserManager
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.debouncingOnClick
import com.quavano.view.kotlinextension.gone
import com.quavano.view.kotlinextension.intOrZero
import com.quavano.view.kotlinextension.visible
import com.quavano.view.kotlinextension.visibleOrGone

/**
 * 新的搜索数据渲染
 */
internal class NewSearchItemBinder(
    private val activity: NewSearchCreateActivity,
    private val searchBinding: ImActivityNewSearchCreateBinding,
    private val adapter: BindingAdapter
) : (BindingAdapter.BindingViewHolder) -> Unit {

    /**
     * Runs once for each bind of an outer row. The type checks form one if-else chain over six
     * model types, so a model that matches none of them leaves the recycled view exactly as its
     * previous bind left it.
     */
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // The model is read as Any? so that each `is` check below can smart-cast it and give that
        // branch typed access to its fields.
        val model = holder.getModel<Any?>()
        // Search hit carrying a list of TenantEmployeeInfo entries; it uses the colleague item
        // layout, whose nested list shows those entries.
        if (model is DeptSearchResp) {
            //部门
            val binding = holder.getBinding<ImItemMyColleagueBinding>()
            IMAvatarUtils.setAvatar(binding.logo, model.userName, model.avatar)
            val name = model.userName ?: ""
            // Highlighting runs only for a non-empty keyword found in the name. The match is
            // case-sensitive and only the first occurrence is colored. In every other case the
            // plain name is set, which also replaces any spanned text left on a recycled view.
            if (activity.keyword.length > 0 && name.contains(activity.keyword)) {
                val position = name.indexOf(activity.keyword)
                if (position != -1) {
                    // Three spans cover the whole name: the text before the match and after it get
                    // the dark primary color, the match gets im_2A59F2. Example: name "Zhang San"
                    // with keyword "San" gives position 6, so the spans are [0,6) dark, [6,9)
                    // highlighted and [9,9) dark, an empty tail.
                    val spannableBuilder = SpannableStringBuilder().append(name)
                    spannableBuilder.setSpan(
                        ForegroundColorSpan(
                            holder.context.resources.getColor(R.color.wyg_color_text_primary_dark)
                        ), 0, position, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    spannableBuilder.setSpan(
                        ForegroundColorSpan(holder.context.resources.getColor(R.color.im_2A59F2)),
                        position,
                        position + activity.keyword.length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    spannableBuilder.setSpan(
                        ForegroundColorSpan(holder.context.resources.getColor(R.color.wyg_color_text_primary_dark)),
                        position + activity.keyword.length,
                        name.length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    binding.name.text = spannableBuilder
                } else {
                    binding.name.text = name
                }
            } else {
                binding.name.text = name
            }
            // The nested list's adapter is configured again on every bind, so its item type and
            // binder always follow the current model; ColleagueCardBind is given this row's model.
            binding.remarkList.linear()
                .setup {
                    addType<TenantEmployeeInfo>(R.layout.im_item_colleague_company2)
                    onBind(ColleagueCardBind(model))
                }
            //未展开时只显示第一条
            binding.remarkList.models = when {
                // When collapsed the list is subList(0, min(size, 1)): three entries show only the
                // first, an empty list shows nothing, and a null list leaves models null because
                // the safe call short-circuits before subList.
                model.expand.booleanOrFalse() -> model.tenantEmployeeInfos
                else -> model.tenantEmployeeInfos?.subList(
                    0, model.tenantEmployeeInfos?.size.intOrZero().coerceAtMost(1)
                )
            }
            // The arrow drawable follows the same flag as the list: icon_top while expanded,
            // icon_bottom2 while collapsed.
            binding.moreIcon.background = holder.context.resources.getDrawable(
                if (model.expand.booleanOrFalse()) {
                    R.mipmap.icon_top
                } else {
                    R.mipmap.icon_bottom2
                }
            )
            // The arrow is shown only for more than one entry, because with zero or one entry the
            // collapsed and expanded lists are identical.
            binding.moreIcon.visibleOrGone = (model.tenantEmployeeInfos?.size.intOrZero()) > 1
            // The flag is flipped on the model, so the state survives recycling of the view.
            // notifyItemChanged takes the layout position, the outer adapter's own index, so
            // invoke runs again for this row and redraws both the sublist and the arrow.
            binding.moreIcon.debouncingOnClick {
                model.expand = !model.expand.booleanOrFalse()
                adapter.notifyItemChanged(holder.layoutPosition)
            }
            binding.selectBox.visible()
            // The selection rules are checked in order and the first match wins: the current user
            // (unless createType is SELECT_SINGLE) is disabled and unchecked, an existing group
            // member is disabled and checked, a deleted user is disabled and unchecked, and anyone
            // else is enabled with model.select. Because of this order, a current user who is also
            // a group member still shows unchecked.
            if (model.userStatusResp?.imUserId == WygUserManager.getInstanceLazy()
                    .imUserId && activity.createType != CreateType.SELECT_SINGLE
            ) {
                //不可点击
                binding.rootContainer.isClickable = false
                binding.selectBox.isEnabled = false
                binding.selectBox.isChecked = false
            } else if (model.groupMemberInnerExistResp?.isExist.booleanOrFalse()) {//对方是否是群成员
                //不可点击
                binding.rootContainer.isClickable = false
                binding.selectBox.isEnabled = false
                // A member who is already in the group appears ticked but cannot be toggled, so
                // they can never be added or removed from here.
                binding.selectBox.isChecked = true
            } else if (model.userStatusResp?.isDelete.booleanOrFalse()) {
                //不可点击
                binding.rootContainer.isClickable = false
                binding.selectBox.isEnabled = false
                binding.selectBox.isChecked = false
            } else {
                binding.rootContainer.isClickable = true
                binding.selectBox.isEnabled = true
                // Only this branch reads model.select, so a selectable row's checkmark shows
                // whatever selection state the activity keeps on the model.
                binding.selectBox.isChecked = model.select
            }
            // The listener is set on every bind and replaces the one left on a recycled view.
            // While the box is disabled, Android delivers no taps to it.
            binding.selectBox.setOnClickListener {
                // onItemClick receives modelPosition, the index within the models list, whereas
                // the expand handler notifies the adapter with the layout position.
                activity.onItemClick(model, holder.modelPosition)
            }
        } else if (model is GroupSearchResp) {
            //群组
            val binding = holder.getBinding<ImItemMyColleagueBinding>()
            // Group hits take their avatar and name from the nested userResp; when userResp or its
            // name is null, the name falls back to an empty string through orEmpty.
            IMAvatarUtils.setAvatar(
                binding.logo,
                model.userResp?.userName,
                model.userResp?.avatar
            )
            val name = model.userResp?.userName.orEmpty()
            // The same first-match highlight as the first branch, applied to the group's user
            // name.
            if (activity.keyword.length > 0 && name.contains(activity.keyword)) {
                val pos = name.indexOf(activity.keyword)
                if (pos != -1) {
                    val spannableBuilder = SpannableStringBuilder().append(name)
                    spannableBuilder.setSpan(
                        ForegroundColorSpan(
                            holder.context.resources.getColor(R.color.wyg_color_text_primary_dark)
                        ), 0, pos, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    spannableBuilder.setSpan(
                        ForegroundColorSpan(holder.context.resources.getColor(R.color.im_2A59F2)),
                        pos,
                        pos + activity.keyword.length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    spannableBuilder.setSpan(
                        ForegroundColorSpan(holder.context.resources.getColor(R.color.wyg_color_text_primary_dark)),
                        pos + activity.keyword.length,
                        name.length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    binding.name.text = spannableBuilder
                } else {
                    binding.name.text = name
                }
            } else {
                binding.name.text = name
            }
            binding.remarkList.linear()
                .setup {
                    // Each nested row is a plain group-name string, written directly into tv_name
                    // by the inline binder.
                    addType<String>(R.layout.im_item_group_remark)
                    onBind { findView<TextView>(R.id.tv_name).text = getModel<String>() }
                }
            binding.remarkList.models = when {
                // groupNameList follows the same collapse rule: only its first entry until the row
                // is expanded.
                model.expand.booleanOrFalse() -> model.groupNameList
                else -> model.groupNameList?.subList(
                    0,
                    model.groupNameList?.size.intOrZero()
                        .coerceAtMost(1)
                )
            }
            binding.moreIcon.background = holder.context.resources.getDrawable(
                if (model.expand.booleanOrFalse()) {
                    R.mipmap.icon_top
                } else {
                    R.mipmap.icon_bottom2
                }
            )
            binding.moreIcon.visibleOrGone =
                (model.groupNameList?.size.intOrZero()) > 1
            binding.moreIcon.debouncingOnClick {
                model.expand = !model.expand.booleanOrFalse()
                adapter.notifyItemChanged(holder.layoutPosition)
            }
            binding.selectBox.visible()
            // The same ordered rules as the first branch, except that the current-user id and the
            // deleted flag are read through userResp.userStatusResp.
            if (model.userResp?.userStatusResp?.imUserId == WygUserManager.getInstanceLazy()
                    .imUserId && activity.createType != CreateType.SELECT_SINGLE
            ) {
                //不可点击
                binding.rootContainer.isClickable = false
                binding.selectBox.isEnabled = false
                binding.selectBox.isChecked = false
            } else if (model.groupMemberInnerExistResp?.isExist.booleanOrFalse()) {//对方是否是群成员
                //不可点击
                binding.rootContainer.isClickable = false
                binding.selectBox.isEnabled = false
                binding.selectBox.isChecked = true
            } else if (model.userResp?.userStatusResp?.isDelete.booleanOrFalse()) {
                //不可点击
                binding.rootContainer.isClickable = false
                binding.selectBox.isEnabled = false
                binding.selectBox.isChecked = false
            } else {
                binding.rootContainer.isClickable = true
                binding.selectBox.isEnabled = true
                // Here select is read through booleanOrFalse, while the other branches assign
                // model.select directly.
                binding.selectBox.isChecked = model.select.booleanOrFalse()
            }

            binding.selectBox.setOnClickListener {
                activity.onItemClick(model, holder.modelPosition)
            }
        } else if (model is RecentContactsResp) {
            //最近联系人
            val binding = holder.getBinding<ImItemSelectFriendNewBinding>()
            IMAvatarUtils.setAvatar(binding.logo, model.name, model.avatar)
            val name = model.name.orEmpty()
            // The same first-match highlight, applied to the contact's name after an orEmpty
            // fallback.
            if (activity.keyword.length > 0 && name.contains(activity.keyword)) {
                val position = name.indexOf(activity.keyword)
                if (position != -1) {
                    val spannableBuilder = SpannableStringBuilder().append(name)
                    spannableBuilder.setSpan(
                        ForegroundColorSpan(
                            holder.context.resources.getColor(R.color.wyg_color_text_primary_dark)
                        ), 0, position, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    spannableBuilder.setSpan(
                        ForegroundColorSpan(holder.context.resources.getColor(R.color.im_2A59F2)),
                        position,
                        position + activity.keyword.length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    spannableBuilder.setSpan(
                        ForegroundColorSpan(holder.context.resources.getColor(R.color.wyg_color_text_primary_dark)),
                        position + activity.keyword.length,
                        name.length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    binding.name.text = spannableBuilder
                } else {
                    binding.name.text = name
                }
            } else {
                binding.name.text = name
            }

            binding.remark.gone()
            // The company line is shown only for a non-empty tenant name, so the text set on the
            // next line is visible only when there is a name to show.
            binding.company.visibleOrGone = !model.tenantName.isNullOrEmpty()
            binding.company.text = model.tenantName.toString()
            binding.selectBox.visible()
            // Recent contacts have no deleted-user check. Only the current-user rule (outside
            // SELECT_SINGLE) and the isGroupMember flag can disable the box.
            if (model.imUserId == WygUserManager.getInstanceLazy()
                    .imUserId && activity.createType != CreateType.SELECT_SINGLE
            ) {
                //不可点击
                binding.container.isClickable = false
                binding.selectBox.isEnabled = false
                binding.selectBox.isChecked = false
            } else if (model.isGroupMember.booleanOrFalse()) {//对方是否是群成员
                //不可点击
                binding.container.isClickable = false
                binding.selectBox.isEnabled = false
                binding.selectBox.isChecked = true
            } else {
                binding.container.isClickable = true
                binding.selectBox.isEnabled = true
                binding.selectBox.isChecked = model.select
            }
            binding.selectBox.setOnClickListener {
                activity.onItemClick(model, holder.modelPosition)
            }
        } else if (model is MyFriendResp) {
            //好友
            val binding = holder.getBinding<ImItemSelectFriendNewBinding>()
            IMAvatarUtils.setAvatar(binding.logo, model.userName, model.avatar)
            // userName is used directly as a non-null string, without the orEmpty fallback that
            // the other branches apply.
            val name = model.userName
            if (activity.keyword.length > 0 && name.contains(activity.keyword)) {
                val position = name.indexOf(activity.keyword)
                if (position != -1) {
                    val spannableBuilder = SpannableStringBuilder().append(name)
                    spannableBuilder.setSpan(
                        ForegroundColorSpan(
                            holder.context.resources.getColor(R.color.wyg_color_text_primary_dark)
                        ), 0, position, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    spannableBuilder.setSpan(
                        ForegroundColorSpan(holder.context.resources.getColor(R.color.im_2A59F2)),
                        position,
                        position + activity.keyword.length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    spannableBuilder.setSpan(
                        ForegroundColorSpan(holder.context.resources.getColor(R.color.wyg_color_text_primary_dark)),
                        position + activity.keyword.length,
                        name.length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    binding.name.text = spannableBuilder
                } else {
                    binding.name.text = name
                }
            } else {
                binding.name.text = name
            }

            binding.remark.gone()
            // A null tenant name becomes an empty company text. This line sets only the text, not
            // the line's visibility.
            binding.company.text = model.tenantName.orEmpty()
            binding.selectBox.visible()
            // Friends have no current-user rule, so only group membership (shown checked) and
            // deletion (shown unchecked) can disable the box, tested in that order.
            if (model.groupMemberInnerExistResp?.isExist.booleanOrFalse()) {//对方是否是群成员
                //不可点击
                binding.container.isClickable = false
                binding.selectBox.isEnabled = false
                binding.selectBox.isChecked = true
            } else if (model.userStatusResp?.isDelete.booleanOrFalse()) {
                //不可点击
                binding.container.isClickable = false
                binding.selectBox.isEnabled = false
                binding.selectBox.isChecked = false
            } else {
                binding.container.isClickable = true
                binding.selectBox.isEnabled = true
                binding.selectBox.isChecked = model.select
            }
            binding.selectBox.setOnClickListener {
                activity.onItemClick(model, holder.modelPosition)
            }
        } else if (model is MyProjectMemberResp) {
            //项目成员
            val binding = holder.getBinding<ImItemMyColleagueBinding>()
            IMAvatarUtils.setAvatar(binding.logo, model.userName, model.avatar)
            val name = model.userName.orEmpty()
            // The same first-match highlight, applied to the member's name after an orEmpty
            // fallback.
            if (activity.keyword.length > 0 && name.contains(activity.keyword)) {
                val position = name.indexOf(activity.keyword)
                if (position != -1) {
                    val spannableBuilder = SpannableStringBuilder().append(name)
                    spannableBuilder.setSpan(
                        ForegroundColorSpan(
                            holder.context.resources.getColor(R.color.wyg_color_text_primary_dark)
                        ), 0, position, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    spannableBuilder.setSpan(
                        ForegroundColorSpan(holder.context.resources.getColor(R.color.im_2A59F2)),
                        position,
                        position + activity.keyword.length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    spannableBuilder.setSpan(
                        ForegroundColorSpan(holder.context.resources.getColor(R.color.wyg_color_text_primary_dark)),
                        position + activity.keyword.length,
                        name.length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    binding.name.text = spannableBuilder
                } else {
                    binding.name.text = name
                }
            } else {
                binding.name.text = name
            }

            binding.remarkList.linear()
                .setup {
                    // Only the String item type is registered and no onBind is given here, so this
                    // block writes nothing into the nested row views itself.
                    addType<String>(R.layout.im_item_project_remark)
                }
            binding.remarkList.models = when {
                model.expand.booleanOrFalse() -> {
                    // forwardType is compared with the enum constant's name string: APPROVAL
                    // selects approvalProjectList and any other value selects
                    // flexStaffProjectList. The same choice is repeated for the collapsed sublist,
                    // its end index and the arrow's visibility, so all three always use the same
                    // list.
                    if (activity.forwardType == ForwardType.APPROVAL.name) {
                        model.approvalProjectList
                    } else {
                        model.flexStaffProjectList
                    }
                }

                else -> (if (activity.forwardType == ForwardType.APPROVAL.name) {
                    model.approvalProjectList
                } else {
                    model.flexStaffProjectList
                })?.subList(
                    0,
                    (if (activity.forwardType == ForwardType.APPROVAL.name) {
                        model.approvalProjectList
                    } else {
                        model.flexStaffProjectList
                    })?.size.intOrZero().coerceAtMost(1)
                )
            }
            binding.moreIcon.background = holder.context.resources.getDrawable(
                if (model.expand.booleanOrFalse()) {
                    R.mipmap.icon_top
                } else {
                    R.mipmap.icon_bottom2
                }
            )
            binding.moreIcon.visibleOrGone =
                ((if (activity.forwardType == ForwardType.APPROVAL.name) {
                    model.approvalProjectList
                } else {
                    model.flexStaffProjectList
                })?.size.intOrZero()) > 1
            binding.moreIcon.debouncingOnClick {
                model.expand = !model.expand.booleanOrFalse()
                adapter.notifyItemChanged(holder.layoutPosition)
            }
            binding.selectBox.visible()
            // The same ordered rules as the first branch: the current user outside SELECT_SINGLE,
            // then group membership, then deletion.
            if (model.userStatusResp?.imUserId == WygUserManager.getInstanceLazy()
                    .imUserId && activity.createType != CreateType.SELECT_SINGLE
            ) {
                //不可点击
                binding.rootContainer.isClickable = false
                binding.selectBox.isEnabled = false
                binding.selectBox.isChecked = false
            } else if (model.groupMemberInnerExistResp?.isExist.booleanOrFalse()) {//对方是否是群成员
                //不可点击
                binding.rootContainer.isClickable = false
                binding.selectBox.isEnabled = false
                binding.selectBox.isChecked = true
            } else if (model.userStatusResp?.isDelete.booleanOrFalse()) {
                //不可点击
                binding.rootContainer.isClickable = false
                binding.selectBox.isEnabled = false
                binding.selectBox.isChecked = false
            } else {
                binding.rootContainer.isClickable = true
                binding.selectBox.isEnabled = true
                binding.selectBox.isChecked = model.select
            }
            binding.selectBox.setOnClickListener {
                activity.onItemClick(model, holder.modelPosition)
            }
        } else if (model is SelectUserResp) {//普通选择
            // Plain selectable users use the colleague layout. Unlike the other branches, the
            // checkbox is set up before the name, and there is no deleted-user rule.
            val binding = holder.getBinding<ImItemMyColleagueBinding>()
            // The current user is locked unless createType is SELECT_SINGLE; after that, the
            // isGroupMember flag locks the box in the checked state.
            if (model.imUserId == WygUserManager.getInstanceLazy()
                    .imUserId && activity.createType != CreateType.SELECT_SINGLE
            ) {
                //不可点击
                binding.rootContainer.isClickable = false
                binding.selectBox.isEnabled = false
                binding.selectBox.isChecked = false
            } else if (model.isGroupMember.booleanOrFalse()) {//对方是否是群成员
                //不可点击
                binding.rootContainer.isClickable = false
                binding.selectBox.isEnabled = false
                binding.selectBox.isChecked = true
            } else {
                binding.rootContainer.isClickable = true
                binding.selectBox.isEnabled = true
                binding.selectBox.isChecked = model.select
            }
            binding.selectBox.visible()
            binding.selectBox.setOnClickListener {
                activity.onItemClick(model, holder.modelPosition)
            }
            // userName is used directly as a non-null string for the highlight below.
            val name = model.userName
            if (activity.keyword.length > 0 && name.contains(activity.keyword)) {
                val position = name.indexOf(activity.keyword)
                if (position != -1) {
                    val spannableBuilder = SpannableStringBuilder().append(name)
                    spannableBuilder.setSpan(
                        ForegroundColorSpan(
                            holder.context.resources.getColor(R.color.wyg_color_text_primary_dark)
                        ), 0, position, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    spannableBuilder.setSpan(
                        ForegroundColorSpan(holder.context.resources.getColor(R.color.im_2A59F2)),
                        position,
                        position + activity.keyword.length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    spannableBuilder.setSpan(
                        ForegroundColorSpan(holder.context.resources.getColor(R.color.wyg_color_text_primary_dark)),
                        position + activity.keyword.length,
                        name.length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    binding.name.text = spannableBuilder
                } else {
                    binding.name.text = name
                }
            } else {
                binding.name.text = name
            }

            // The tenant name is copied into a local value so that the nested binder closure
            // captures this row's value.
            val tenantName = model.tenantName
            binding.remarkList.linear()
                .setup {
                    // The nested row layout depends on the tenant name: im_item_selectuser_remark
                    // when it is non-empty, im_item_project_remark otherwise. In the second case
                    // no binder is registered.
                    addType<DeptList>(
                        if (!tenantName.isNullOrEmpty())
                            R.layout.im_item_selectuser_remark
                        else
                            R.layout.im_item_project_remark
                    )
                    if (!tenantName.isNullOrEmpty()) {
                        // Each nested row writes the tenant name, not a field of its DeptList
                        // item, into tv_name. modelPosition and modelCount refer to the nested
                        // list, so in a collapsed row holding one entry, position 0 equals
                        // modelCount - 1 and gets plain vertical centering.
                        onBind {
                            // Plain vertical centering applies only when modelPosition equals
                            // modelCount - 1; every other row combines CENTER_VERTICAL with TOP.
                            if (modelPosition == modelCount - 1) {
                                findView<TextView>(R.id.tv_name)
                                    ?.gravity = Gravity.CENTER_VERTICAL
                            } else {
                                findView<TextView>(R.id.tv_name)
                                    ?.gravity = Gravity.CENTER_VERTICAL or Gravity.TOP
                            }
                            findView<TextView>(R.id.tv_name)?.text = tenantName
                        }
                    }
                }
            binding.remarkList.models = when {
                // deptList follows the same collapse rule: with four departments and expand false,
                // only index 0 is shown, and the arrow below lets the user reveal all four.
                model.expand.booleanOrFalse() -> model.deptList
                else -> model.deptList?.subList(
                    0,
                    model.deptList?.size.intOrZero().coerceAtMost(1)
                )
            }
            binding.moreIcon.background = holder.context.resources.getDrawable(
                if (model.expand.booleanOrFalse()) {
                    R.mipmap.icon_top
                } else {
                    R.mipmap.icon_bottom2
                }
            )
            // The arrow is shown only for more than one department, matching the case where
            // expanding changes what is displayed.
            binding.moreIcon.visibleOrGone = (model.deptList?.size.intOrZero()) > 1
            // As in the other branches, the tap flips the flag kept on the model and rebinds this
            // row through its layout position.
            binding.moreIcon.debouncingOnClick {
                model.expand = !model.expand.booleanOrFalse()
                adapter.notifyItemChanged(holder.layoutPosition)
            }
            // In this branch the avatar is set last, after the selection state, the name, the
            // nested list and the arrow have all been bound.
            IMAvatarUtils.setAvatar(binding.logo, model.userName, model.avatar)
        }
    }
}
