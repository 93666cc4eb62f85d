/*
 * Fills one member row of the fragment's @-choose list from its GroupMemberResp model. It
 * highlights the fragment's keyword in the name, then sets a relation tag, a department or tenant
 * line and a wrapping label list, with the last two branching on fragment.isOuter(). A label list
 * whose summed text length passes fragment.selectLimit is cut short unless the model's labelExpand
 * flag is set, and the cut point is written back to the model. Whether the row and its checkbox
 * show depends on fragment.isMultiSelect.
 */
package com.quavano.im.chat.detail.at

import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.quavano.im.R
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.im.databinding.ImItemGroupMemberForAtBinding
import com.quavano.model.contact.entity.resp.GroupMemberResp
import com.quavano.view.kotlinextension.applyColorSpan
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import com.quavano.view.kotlinextension.setVisibleOrGone

class ChatAtMemberBinder(@JvmField val fragment: ChatAtChooseDialogFragment) :
    Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // The cast throws ClassCastException if a model of another type is bound with this binder.
        val item = holder.getModel<Any>() as GroupMemberResp
        // The binding is created once per view holder and cached on it, so recycled rows skip the
        // bind lookup.
        val binding: ImItemGroupMemberForAtBinding = if (holder.viewBinding == null) {
            val newBinding = ImItemGroupMemberForAtBinding.bind(holder.itemView)
            holder.viewBinding = newBinding
            newBinding
        } else {
            holder.viewBinding as ImItemGroupMemberForAtBinding
        }
        // The remark is appended in parentheses when it is non-empty, so name X and remark Y give
        // X(Y); a null name with no remark yields an empty string.
        val originName = (if (item.memberRemark.isNullOrEmpty()) {
            item.memberName
        } else {
            "${item.memberName}(${item.memberRemark})"
        }) ?: ""
        val keyword: String = fragment.keyword
        // The search is case-sensitive, so only an exact-case first occurrence gets the color
        // span; rows without a match show plain text.
        val start = originName.indexOf(keyword, 0, false)
        if (start != -1) {
            binding.tvGroupMemberName.text = originName.applyColorSpan(
                IntRange(start, keyword.length + start),
                holder.context.resources.getColor(R.color.im_2A59F2)
            )
        } else {
            binding.tvGroupMemberName.text = originName
        }
        Log.e("TAG", "initRecyclerView: ${Uri.encode(item.memberAvatarUrl, ":/")}", null)

        // The ALL entry passes a fixed text instead of a member name for the avatar.
        IMAvatarUtils.setAvatar(
            binding.imvGroupMemberHeader,
            if (item.imUserId == "ALL") "全部" else item.memberName,
            item.memberAvatarUrl
        )

        // The tag is gone when relation is null or empty, so the else style below only shows for
        // non-empty values other than the two named ones.
        binding.tvGroupMemberType.setVisibleOrGone(!item.relation.isNullOrEmpty())

        when (item.relation) {
            "FRANCHISE" -> {
                binding.tvGroupMemberType.text = "外部"
                binding.tvGroupMemberType.setTextColor(Color.parseColor("#9458F7"))
                binding.tvGroupMemberType.setBackground(fragment.resources.getDrawable(R.drawable.im_bg_radius_type_8_bottom2))
            }

            "INNER" -> {
                binding.tvGroupMemberType.text = "内部"
                binding.tvGroupMemberType.setTextColor(Color.parseColor("#4786FF"))
                binding.tvGroupMemberType.setBackground(fragment.resources.getDrawable(R.drawable.im_bg_radius_type_8_bottom))
            }

            else -> {
                binding.tvGroupMemberType.text = "内外部"
                binding.tvGroupMemberType.setTextColor(Color.parseColor("#FFA338"))
                binding.tvGroupMemberType.setBackground(fragment.resources.getDrawable(R.drawable.im_bg_radius_type_8_bottom3))
            }
        }

        //设置流动布局
        val layoutManager = FlexboxLayoutManager(fragment.requireContext())
        // Labels flow left to right, wrap onto new rows and are centered vertically within each
        // row.
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.alignItems = AlignItems.CENTER
        layoutManager.justifyContent = JustifyContent.FLEX_START
        binding.imItemGroupMemberLabelRv.setLayoutManager(layoutManager)
        binding.imItemGroupMemberLabelRv.setup(LabelAdapterSetup)
        // The arrow is turned 180 degrees while the labels are expanded.
        binding.imItemGroupMemberLabelIv.rotation = if (item.labelExpand) 180F else 0F
        binding.imItemGroupMemberLabelIv.setOnClickListener(
            ChatAtLabelExpandListener(binding.imItemGroupMemberLabelIv, 1000L, item, binding, fragment)
        )

        // Outer mode shows the tenant name with the company icon, and the other mode shows the
        // joined department names with the department icon. In both, a robot member shows its
        // robotInfoResp desc and hides the icon, but keeps the line visible.
        if (fragment.isOuter()) {
            binding.imItemGroupMemberDeptName.setVisibleOrGone(!item.tenantName.isNullOrEmpty() || item.robotInfoResp != null)
            binding.imItemGroupMemberDeptIv.setVisibleOrGone(item.robotInfoResp == null && !item.tenantName.isNullOrEmpty())
            binding.imItemGroupMemberDeptCl.setVisibleOrGone(
                if (item.robotInfoResp == null) !item.tenantName
                    .isNullOrEmpty() else true
            )
            binding.imItemGroupMemberDeptMoreIv.setGone()
            binding.imItemGroupMemberDeptIv.setBackgroundResource(R.mipmap.group_member_company_icon)
            if (item.robotInfoResp != null) {
                binding.imItemGroupMemberDeptName.text = item.robotInfoResp?.desc ?: ""
            } else {
                binding.imItemGroupMemberDeptName.text = item.tenantName
            }
            var allTextCount = 0
            //岗位标签需要换行展示处理
            var postIndex = item.labelList?.withIndex()?.indexOfFirst { index ->
                allTextCount += index.value.length
                // Label lengths are added up as a running total, and indexOfFirst stops at the
                // first label that pushes the total past selectLimit; when no label does,
                // postIndex is -1 and allTextCount is the full sum.
                allTextCount > fragment.selectLimit
            } ?: -1
            // For example, lengths 4, 5 and 6 with selectLimit 10 give totals 4, 9 and 15, so
            // postIndex is 2 and drops to 1, and the collapsed row shows only the first label. A
            // postIndex of 0 is kept, so a first label that is already over the limit leaves the
            // collapsed list empty.
            if (allTextCount > fragment.selectLimit && postIndex != -1) {
                if (postIndex > 1) {
                    postIndex--
                }
                if (item.labelExpand) {
                    binding.imItemGroupMemberLabelRv.models = item.labelList
                } else {
                    binding.imItemGroupMemberLabelRv.models = item.labelList?.subList(0, postIndex)
                }
                binding.imItemGroupMemberLabelIv.setVisible()
                item.labelPosition = postIndex
            } else {
                // Under the limit the full list shows and the expand arrow is hidden.
                binding.imItemGroupMemberLabelIv.setGone()
                binding.imItemGroupMemberLabelRv.models = item.labelList
            }
        } else {
            binding.imItemGroupMemberDeptName.setVisibleOrGone(!item.deptList.isNullOrEmpty() || item.robotInfoResp != null)
            binding.imItemGroupMemberDeptIv.setVisibleOrGone(item.robotInfoResp == null && !item.deptList.isNullOrEmpty())
            binding.imItemGroupMemberDeptCl.setVisibleOrGone(if (item.robotInfoResp == null) !item.deptList.isNullOrEmpty() else true)
            binding.imItemGroupMemberDeptMoreIv.setGone()
            binding.imItemGroupMemberDeptIv.setBackgroundResource(R.mipmap.group_member_dept_icon)
            if (item.robotInfoResp != null) {
                binding.imItemGroupMemberDeptName.text = item.robotInfoResp?.desc ?: ""
            } else {
                // Department names are joined with a full-width comma, and a null list gives an
                // empty string.
                val deptText = (item.deptList?.let {
                    var deptText = ""
                    for (deptItem in it) {
                        deptText += if (deptText.isEmpty()) deptItem.deptName else "，${deptItem.deptName}"
                    }
                    deptText
                } ?: "")
                // Text longer than fragment.pageSize characters shows the more icon and is held to
                // one line. Tapping the icon hides it and lifts the line limit. Every bind sets
                // this again, so a recycled row starts collapsed.
                if (deptText.length > fragment.pageSize) {
                    binding.imItemGroupMemberDeptMoreIv.setVisible()
                    binding.imItemGroupMemberDeptName.maxLines = 1
                    binding.imItemGroupMemberDeptName.ellipsize = null
                } else {
                    binding.imItemGroupMemberDeptMoreIv.setGone()
                    binding.imItemGroupMemberDeptName.maxLines = Integer.MAX_VALUE
                    binding.imItemGroupMemberDeptName.ellipsize = TextUtils.TruncateAt.END
                }
                binding.imItemGroupMemberDeptName.text = deptText

                binding.imItemGroupMemberDeptMoreIv.setOnClickListener {
                    binding.imItemGroupMemberDeptMoreIv.setGone()
                    binding.imItemGroupMemberDeptName.maxLines = Integer.MAX_VALUE
                    binding.imItemGroupMemberDeptName.ellipsize = null
                }
            }
            var allTextCount = 0
            //岗位标签需要换行展示处理
            var postIndex = item.postList?.withIndex()?.indexOfFirst { index ->
                allTextCount += index.value.postName?.length ?: 0
                // This is the same running total as in the outer branch, taken over postName
                // lengths, and a null postName counts as zero.
                allTextCount > fragment.selectLimit
            } ?: -1
            if (allTextCount > fragment.selectLimit && postIndex != -1) {
                if (postIndex > 1) {
                    postIndex--
                }
                if (item.labelExpand) {
                    binding.imItemGroupMemberLabelRv.models = item.postList
                } else {
                    binding.imItemGroupMemberLabelRv.models = item.postList?.subList(0, postIndex)
                }
                binding.imItemGroupMemberLabelIv.setVisible()
                item.labelPosition = postIndex
            } else {
                binding.imItemGroupMemberLabelIv.setGone()
                binding.imItemGroupMemberLabelRv.models = item.postList
            }
        }

        // The ALL entry is hidden in multi-select mode and never shows a checkbox; other rows
        // always show, with the checkbox only in multi-select mode.
        if (item.imUserId == "ALL") {
            binding.root.setVisibleOrGone(!fragment.isMultiSelect)
            binding.cbMultiChoose.setGone()
        } else {
            binding.root.setVisible()
            binding.cbMultiChoose.setVisibleOrGone(fragment.isMultiSelect)
        }
        // The check state is restored from the model on every bind because the checkbox view is
        // reused across rows.
        binding.cbMultiChoose.isChecked = item.select
    }
}
