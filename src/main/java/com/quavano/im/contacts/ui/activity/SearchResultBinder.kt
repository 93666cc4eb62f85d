/*
 * Renders one row of the contact search results. The adapter calls invoke for each holder, and
 * invoke picks a renderer by the model's runtime class from five record types. Each renderer
 * reuses the view binding cached on the holder, sets the avatar, colours the first match of the
 * activity's keyword in the user name, and fills nested lists of tags, employee remarks or group
 * names. Colleague and group-user rows keep an expand flag on the record itself: a click flips it
 * and asks the shared adapter to rebind the row, which redraws the list collapsed or in full.
 */
package com.quavano.im.contacts.ui.activity

import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.quavano.im.R
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.im.databinding.ImItemContactProjectBinding
import com.quavano.im.databinding.ImItemMyColleagueBinding
import com.quavano.im.databinding.ImItemMyFriendNewBinding
import com.quavano.im.databinding.ImItemSelectFriendNew2Binding
import com.quavano.model.contact.entity.resp.ApprovalMemberResultRecord
import com.quavano.model.contact.entity.resp.ColleagueResultRecord
import com.quavano.model.contact.entity.resp.FriendResultRecord
import com.quavano.model.contact.entity.resp.GroupUserResultRecord
import com.quavano.model.contact.entity.resp.OtherContactsResultRecord
import com.quavano.model.contact.entity.resp.TenantEmployeeInfo
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.intOrZero
import com.quavano.view.kotlinextension.setVisibleOrGone

/**
 * 搜索结果Binder
 * 处理各种类型的搜索结果渲染
 */
internal class SearchResultBinder(
    private val searchActivity: SearchContactsNewActivity,
    private val adapter: BindingAdapter
) : (BindingAdapter.BindingViewHolder) -> Unit {

    /**
     * Called by the adapter for every bind, including the rebinds that notifyItemChanged asks for
     * from the expand clicks below.
     */
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // The model is read as Any? because one adapter holds several record classes, so the type
        // check below decides which layout binding applies.
        val item = holder.getModel<Any?>()

        // Logs each bound model under the activity's className tag, once per bind.
        Log.e(searchActivity.className, "initView: $item")

        // Models of any other class, and null, match no branch, so the row's views keep whatever
        // they last showed.
        when (item) {
            is ColleagueResultRecord -> renderColleagueResult(holder, item)
            is OtherContactsResultRecord -> renderOtherContactsResult(holder, item)
            is ApprovalMemberResultRecord -> renderApprovalMemberResult(holder, item)
            is GroupUserResultRecord -> renderGroupUserResult(holder, item)
            is FriendResultRecord -> renderFriendResult(holder, item)
        }
    }

    /**
     * Draws a colleague row: name, avatar, and a list of the colleague's employee remarks that
     * collapses to one entry unless the record's expand flag is set.
     */
    private fun renderColleagueResult(holder: BindingAdapter.BindingViewHolder, item: ColleagueResultRecord) {
        // The binding is created once per holder and stored on it, so recycled holders skip the
        // bind call; the cast in the else branch assumes the holder was first bound with this same
        // colleague layout.
        val itemBind = if (holder.viewBinding == null) {
            ImItemMyColleagueBinding.bind(holder.itemView).also { holder.viewBinding = it }
        } else {
            holder.viewBinding as ImItemMyColleagueBinding
        }

        // The top divider depends only on whether this model is at position 0 of the list.
        itemBind.topLine.setVisibleOrGone(holder.modelPosition == 0)
        Log.e(searchActivity.className, "initView: $item---${item.userName}")
        // 设置头像
        IMAvatarUtils.setAvatar(itemBind.logo, item.userName, item.avatar)

        // 设置用户名（支持关键词高亮）
        val userName = item.userName ?: ""
        // The match is case-sensitive and uses the keyword as the activity holds it now, so a
        // keyword change needs a rebind before the colours update.
        if (searchActivity.keyword.isNotEmpty() && userName.contains(searchActivity.keyword)) {
            // Only the first occurrence is coloured. For example, with the name "Wei Wei" and the
            // keyword "Wei", searchIndex is 0, so the blue span covers 0..3 and the dark span
            // covers 3..7.
            val searchIndex = userName.indexOf(searchActivity.keyword)
            if (searchIndex != -1) {
                // Three adjacent spans cover the whole name: dark before the match, the highlight
                // colour on the match, and dark after it. A span with equal start and end, such as
                // 0..0 when the name starts with the keyword, is allowed.
                val ssb = SpannableStringBuilder()
                ssb.append(userName)
                ssb.setSpan(
                    ForegroundColorSpan(holder.context.resources.getColor(R.color.wyg_color_text_primary_dark)),
                    0,
                    searchIndex,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                ssb.setSpan(
                    ForegroundColorSpan(holder.context.resources.getColor(R.color.im_2A59F2)),
                    searchIndex,
                    searchIndex + searchActivity.keyword.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                ssb.setSpan(
                    ForegroundColorSpan(holder.context.resources.getColor(R.color.wyg_color_text_primary_dark)),
                    searchIndex + searchActivity.keyword.length,
                    userName.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                itemBind.name.text = ssb
            } else {
                itemBind.name.text = userName
            }
        } else {
            itemBind.name.text = userName
        }

        // 设置员工信息列表
        val employeeInfoRecyclerView = itemBind.remarkList
        // The nested adapter is set up again on every bind, and it must exist before the models
        // assignment below fills it.
        employeeInfoRecyclerView.linear().setup {
            addType<TenantEmployeeInfo>(R.layout.item_colleague_employee_info)
            onBind {
                val model = getModel<TenantEmployeeInfo>()
                // The item layout's root view is used directly as the TextView, so
                // item_colleague_employee_info must have a TextView as its root.
                val itemTextView = itemView as TextView
                itemTextView.text = model.remark ?: ""
            }
        }
        // When collapsed, take(1) gives the first remark only, or an empty list if there are none.
        // A null list stays null.
        employeeInfoRecyclerView.models =
            if (item.expand.booleanOrFalse()) item.tenantEmployeeInfos else item.tenantEmployeeInfos?.take(1)

        // 设置展开图标
        itemBind.moreIcon.background = holder.context.getResources().getDrawable(if (item.expand.booleanOrFalse()) R.mipmap.icon_top else R.mipmap.icon_bottom2)
        // The expand arrow depends on there being more than one employee record, because one
        // record already shows in full when collapsed.
        itemBind.moreIcon.setVisibleOrGone(item.tenantEmployeeInfos?.size.intOrZero() > 1)

        // 设置展开点击事件（1秒内只响应一次点击）
        itemBind.moreIcon.setOnClickListener(object : View.OnClickListener {
            // A new listener, with its own zero timestamp, is installed on each bind. The
            // one-second window therefore applies only between clicks handled by this listener
            // object.
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                // With lastClickTime at 0 the first click always passes, because the current epoch
                // time is far more than 1000 ms.
                if (now - lastClickTime <= 1000L) {
                    return
                }
                lastClickTime = now
                if (item.tenantEmployeeInfos?.size.intOrZero() <= 1) {
                    return
                }
                // The flag is stored on the shared record, so the expanded state follows the data
                // rather than the recycled view.
                item.expand = !item.expand
                // layoutPosition is read when the click happens, so the rebind targets the row
                // where this holder currently sits. That rebind runs invoke again, which reads the
                // flipped flag.
                adapter.notifyItemChanged(holder.layoutPosition)
            }
        })
    }

    /**
     * Draws an "other contacts" row, taking the name, avatar and tenant from the nested userResp,
     * and the tags from the record itself.
     */
    private fun renderOtherContactsResult(holder: BindingAdapter.BindingViewHolder, item: OtherContactsResultRecord) {
        val itemBind = if (holder.viewBinding == null) {
            // This shares the friend-row layout binding with renderFriendResult, so holders of
            // these two record types use the same cached binding class.
            ImItemMyFriendNewBinding.bind(holder.itemView).also { holder.viewBinding = it }
        } else {
            holder.viewBinding as ImItemMyFriendNewBinding
        }

        // 设置头像
        itemBind.topLine.setVisibleOrGone(holder.modelPosition == 0)
        // A null userResp passes null for both the name and the avatar.
        IMAvatarUtils.setAvatar(itemBind.itemMyFriendLogo, item.userResp?.userName, item.userResp?.avatar)

        // 设置用户名（支持关键词高亮）
        val userName = item.userResp?.userName ?: ""
        // The highlighting works the same way as in the colleague row, using userResp's name,
        // which falls back to "".
        if (searchActivity.keyword.isNotEmpty() && userName.contains(searchActivity.keyword)) {
            val searchIndex = userName.indexOf(searchActivity.keyword)
            if (searchIndex != -1) {
                val ssb = SpannableStringBuilder()
                ssb.append(userName)
                ssb.setSpan(
                    ForegroundColorSpan(holder.context.resources.getColor(R.color.wyg_color_text_primary_dark)),
                    0, searchIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                ssb.setSpan(
                    ForegroundColorSpan(holder.context.resources.getColor(R.color.im_2A59F2)),
                    searchIndex, searchIndex + searchActivity.keyword.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                ssb.setSpan(
                    ForegroundColorSpan(holder.context.resources.getColor(R.color.wyg_color_text_primary_dark)),
                    searchIndex + searchActivity.keyword.length, userName.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                itemBind.itemMyFriendName.text = ssb
            } else {
                itemBind.itemMyFriendName.text = userName
            }
        } else {
            itemBind.itemMyFriendName.text = userName
        }

        // 设置标签列表
        val remarkTags = itemBind.itemMyFriendRemarkRv
        // The tags scroll horizontally, and each tag is drawn into the text1 view of item_tag.
        remarkTags.linear(RecyclerView.HORIZONTAL).setup {
            addType<String>(R.layout.item_tag)
            onBind {
                itemView.findViewById<TextView>(R.id.text1).text = getModel<String>()
            }
        }
        remarkTags.models = item.labelList
        // The tag list depends on there being at least one label. A null list counts as zero.
        remarkTags.setVisibleOrGone(item.labelList?.size.intOrZero() > 0)

        // 设置租户名称
        itemBind.itemMyFriendColleagueName.text = item.userResp?.tenantName.toString()
        itemBind.itemMyFriendColleagueIcon.setVisibleOrGone(!item.userResp?.tenantName.isNullOrEmpty())
        itemBind.itemMyFriendColleagueName.setVisibleOrGone(!item.userResp?.tenantName.isNullOrEmpty())
    }

    /**
     * Draws an approval-member row: name, the first approval project's name and labels, and a
     * "more" link that hands the record to the activity.
     */
    private fun renderApprovalMemberResult(holder: BindingAdapter.BindingViewHolder, item: ApprovalMemberResultRecord) {
        val itemBind = if (holder.viewBinding == null) {
            ImItemContactProjectBinding.bind(holder.itemView).also { holder.viewBinding = it }
        } else {
            holder.viewBinding as ImItemContactProjectBinding
        }
        itemBind.topLine.setVisibleOrGone(holder.modelPosition == 0)

        // 设置头像
        IMAvatarUtils.setAvatar(itemBind.imItemContactProjectLogo, item.userName, item.avatar)
        // The project icon is always the same drawable, whatever the record holds.
        itemBind.projectIcon.background = holder.context.getResources().getDrawable(R.mipmap.icon_project_new)

        // 设置用户名（支持关键词高亮）
        val userName = item.userName ?: ""
        if (searchActivity.keyword.isNotEmpty() && userName.contains(searchActivity.keyword)) {
            val searchIndex = userName.indexOf(searchActivity.keyword)
            if (searchIndex != -1) {
                val ssb = SpannableStringBuilder()
                ssb.append(userName)
                ssb.setSpan(
                    ForegroundColorSpan(holder.context.resources.getColor(R.color.wyg_color_text_primary_dark)),
                    0, searchIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                ssb.setSpan(
                    ForegroundColorSpan(holder.context.resources.getColor(R.color.im_2A59F2)),
                    searchIndex, searchIndex + searchActivity.keyword.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                ssb.setSpan(
                    ForegroundColorSpan(holder.context.resources.getColor(R.color.wyg_color_text_primary_dark)),
                    searchIndex + searchActivity.keyword.length, userName.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                itemBind.userNameText.text = ssb
            } else {
                itemBind.userNameText.text = userName
            }
        } else {
            itemBind.userNameText.text = userName
        }

        // 设置项目信息
        val projectName = item.approvalProjectList?.firstOrNull()?.projectName ?: ""
        itemBind.projectNameText.text = projectName

        // 设置更多按钮（1秒内只响应一次点击）
        val moreView = itemBind.imItemContactProjectMoreTv
        // The more link's visibility flag is false only when projectQuantity is exactly 1, so 0 or
        // any larger count passes true.
        moreView.setVisibleOrGone(item.projectQuantity != 1)
        moreView.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                // Clicks within 1000 ms of the last accepted click on this listener are dropped,
                // so a quick double tap opens the page once.
                if (now - lastClickTime <= 1000L) {
                    return
                }
                lastClickTime = now
                // Opens the member's approval page with this record, so the full project list can
                // be seen there.
                searchActivity.openApprovalWebPage(item)
            }
        })

        // 设置标签
        val remark = itemBind.imItemContactProjectRemarkRv
        remark.linear(RecyclerView.HORIZONTAL).setup {
            addType<String>(R.layout.item_tag)
            onBind {
                // findView reads text1 inside the tag item; the friend rows get the same view
                // through itemView.findViewById.
                findView<TextView>(R.id.text1).text = getModel<String>()
            }
        }

        // Labels come from the first project only. The empty-list fallback means the nested list
        // always gets a non-null model list, and this row does not change the list's visibility.
        val list = item.approvalProjectList?.firstOrNull()?.labelList ?: mutableListOf()
        remark.models = list
    }

    /**
     * Draws a group-member row: name, avatar, tags, and the names of the groups the user is in,
     * collapsed to the first group unless expand is set.
     */
    private fun renderGroupUserResult(holder: BindingAdapter.BindingViewHolder, item: GroupUserResultRecord) {
        val itemBind = if (holder.viewBinding == null) {
            ImItemSelectFriendNew2Binding.bind(holder.itemView).also { holder.viewBinding = it }
        } else {
            holder.viewBinding as ImItemSelectFriendNew2Binding
        }

        // 设置头像
        itemBind.topLine.setVisibleOrGone(holder.modelPosition == 0)
        // The name and avatar come from userResp, as in the "other contacts" row.
        IMAvatarUtils.setAvatar(itemBind.logo, item.userResp?.userName, item.userResp?.avatar)

        // 设置用户名（支持关键词高亮）
        val userName = item.userResp?.userName ?: ""
        if (searchActivity.keyword.isNotEmpty() && userName.contains(searchActivity.keyword)) {
            val searchIndex = userName.indexOf(searchActivity.keyword)
            if (searchIndex != -1) {
                val ssb = SpannableStringBuilder()
                ssb.append(userName)
                ssb.setSpan(
                    ForegroundColorSpan(holder.context.resources.getColor(R.color.wyg_color_text_primary_dark)),
                    0, searchIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                ssb.setSpan(
                    ForegroundColorSpan(holder.context.resources.getColor(R.color.im_2A59F2)),
                    searchIndex, searchIndex + searchActivity.keyword.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                ssb.setSpan(
                    ForegroundColorSpan(holder.context.resources.getColor(R.color.wyg_color_text_primary_dark)),
                    searchIndex + searchActivity.keyword.length, userName.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                itemBind.name.text = ssb
            } else {
                itemBind.name.text = userName
            }
        } else {
            itemBind.name.text = userName
        }

        // 设置标签列表
        val labelRecyclerView = itemBind.labelRv
        // The group list below is vertical, unlike this horizontal tag list.
        labelRecyclerView.linear(RecyclerView.HORIZONTAL).setup {
            addType<String>(R.layout.item_tag)
            onBind {
                findView<TextView>(R.id.text1).text = getModel<String>()
            }
        }
        labelRecyclerView.models = item.labelList
        labelRecyclerView.setVisibleOrGone(item.labelList?.size.intOrZero() > 0)

        // 设置群组列表
        val groupRecyclerView = itemBind.groupRv
        groupRecyclerView.linear().setup {
            addType<String>(R.layout.item_tag_no_back_new)
            onBind {
                findView<TextView>(R.id.text1).text = getModel<String>()
                // The tag background is recoloured only when it is a GradientDrawable. Any other
                // drawable keeps the colour from item_tag_no_back_new.
                val background = findView<TextView>(R.id.text1).background
                if (background is GradientDrawable) {
                    background.setColor(searchActivity.resources.getColor(R.color.wyg_color_chat_msg))
                }
            }
        }
        // When expanded, all group names are shown. When collapsed and the list is non-empty,
        // subList(0, 1) shows the first name only; an empty list is passed through as is. For
        // example, three groups collapsed show one row, and the arrow below appears because 3 > 1.
        groupRecyclerView.models = if (item.expand.booleanOrFalse()) item.groupNameList else if (!item.groupNameList?.isEmpty().booleanOrFalse()) item.groupNameList?.subList(0, 1) else item.groupNameList

        // 设置展开图标
        itemBind.moreIcon.background = holder.context.getResources().getDrawable(if (item.expand.booleanOrFalse()) R.mipmap.icon_top else R.mipmap.icon_bottom2)
        // The arrow depends on there being more than one group name, matching the early return in
        // the click handler.
        itemBind.moreIcon.setVisibleOrGone(item.groupNameList?.size.intOrZero() > 1)

        // 设置展开点击事件（1秒内只响应一次点击）
        itemBind.moreIcon.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime <= 1000L) {
                    return
                }
                lastClickTime = now
                // This guard repeats the visibility rule, so a click with one group or fewer never
                // flips the flag.
                if (item.groupNameList?.size.intOrZero() <= 1) {
                    return
                }
                item.expand = !item.expand
                // Asking the shared adapter to redraw this position makes the row re-run the
                // collapse logic above with the new flag.
                adapter.notifyItemChanged(holder.layoutPosition)
            }
        })
    }

    /**
     * Draws a friend row with the same layout as "other contacts", but the name, avatar, tags and
     * tenant are read from the record itself.
     */
    private fun renderFriendResult(holder: BindingAdapter.BindingViewHolder, item: FriendResultRecord) {
        val itemBind = if (holder.viewBinding == null) {
            ImItemMyFriendNewBinding.bind(holder.itemView).also { holder.viewBinding = it }
        } else {
            holder.viewBinding as ImItemMyFriendNewBinding
        }

        // 设置头像
        itemBind.topLine.setVisibleOrGone(holder.modelPosition == 0)
        // The name and avatar come straight from the record rather than from a nested userResp.
        IMAvatarUtils.setAvatar(itemBind.itemMyFriendLogo, item.userName, item.avatar)

        // 设置用户名（支持关键词高亮）
        val userName = item.userName ?: ""
        if (searchActivity.keyword.isNotEmpty() && userName.contains(searchActivity.keyword)) {
            val searchIndex = userName.indexOf(searchActivity.keyword)
            if (searchIndex != -1) {
                val ssb = SpannableStringBuilder()
                ssb.append(userName)
                ssb.setSpan(
                    ForegroundColorSpan(holder.context.resources.getColor(R.color.wyg_color_text_primary_dark)),
                    0, searchIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                ssb.setSpan(
                    ForegroundColorSpan(holder.context.resources.getColor(R.color.im_2A59F2)),
                    searchIndex, searchIndex + searchActivity.keyword.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                ssb.setSpan(
                    ForegroundColorSpan(holder.context.resources.getColor(R.color.wyg_color_text_primary_dark)),
                    searchIndex + searchActivity.keyword.length, userName.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                itemBind.itemMyFriendName.text = ssb
            } else {
                itemBind.itemMyFriendName.text = userName
            }
        } else {
            itemBind.itemMyFriendName.text = userName
        }

        // 设置标签列表
        val remarkTags = itemBind.itemMyFriendRemarkRv
        remarkTags.linear(RecyclerView.HORIZONTAL).setup {
            addType<String>(R.layout.item_tag)
            onBind {
                // The model is turned into text with toString(), so the labels need not be Strings
                // for this to bind.
                itemView.findViewById<TextView>(R.id.text1).text = getModel<Any>().toString()
            }
        }
        // As in the other rows, the adapter set up just above must exist before these models are
        // assigned.
        remarkTags.models = item.labelList
        remarkTags.setVisibleOrGone(item.labelList?.size.intOrZero() > 0)

        // 设置租户名称
        itemBind.itemMyFriendColleagueName.text = item.tenantName.toString()
    }
}
