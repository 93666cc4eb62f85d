/*
 * Binds group-member rows for a selection list. Each item is cast to GroupMemberResp, and its
 * name, plus any remark, is shown with the search keyword highlighted. Avatar and relation tag
 * follow, then either tenant or robot info (when isOuter) or phone and department path. Labels
 * (labelList when isOuter, postList otherwise) go into a nested wrapping RecyclerView and are cut
 * where their summed text length first exceeds maxLabelCount, unless the item's labelExpand flag
 * is set. The arrow click toggles labelExpand and reuses the labelPosition written during binding.
 */
package com.quavano.im.contacts.ui.adapter

import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.quavano.im.R
import com.quavano.im.contacts.utils.IMAvatarImageView
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.im.databinding.ImItemLabelText5Binding
import com.quavano.im.databinding.ImItemLabelText6Binding
import com.quavano.model.contact.entity.resp.GroupMemberResp
import com.quavano.model.contact.entity.resp.PostRespList
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import com.quavano.view.kotlinextension.setVisibleOrGone
import throttle.ClickThrottle

/**
 * 选择成员
 */
class SelectMemberAdapter<T>(
    var maxLabelCount: Int,
    var isOuter: Boolean
) : BaseQuickAdapter<T, BaseViewHolder>(R.layout.im_item_user_new3) {

    init {
        // Taps on R.id.root are reported through the adapter's child-click listener.
        addChildClickViewIds(R.id.root)
    }

    // Line limit and ellipsis of the department text as inflated, restored on every bind.
    private var deptDefaultsSaved = false
    private var deptMaxLines = 0
    private var deptEllipsize: TextUtils.TruncateAt? = null

    /**
     * Assigning a keyword rebinds every row so the highlight follows the search text; an empty
     * keyword turns highlighting off.
     */
    var keyword: String = ""
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Items that are not GroupMemberResp are skipped, so their holder keeps whatever views it last
     * showed.
     */
    override fun convert(holder: BaseViewHolder, item: T) {
        val resp = item as? GroupMemberResp ?: return
        // With a remark the name reads like "Ann(Boss)"; a null memberName with remark "Boss"
        // gives "(Boss)".
        val memberName = if (resp.memberRemark.isNullOrEmpty()) {
            resp.memberName ?: ""
        } else {
            "${resp.memberName ?: ""}(${resp.memberRemark ?: ""})"
        }
        // Only the first match is coloured: for "Zhang San(Li)" and keyword "San", index is 6, so
        // 0..6 is grey, 6..9 blue and 9..end grey.
        if (keyword.isNotEmpty() && memberName.contains(keyword)) {
            val index = memberName.indexOf(keyword)
            if (index != -1) {
                val builder = SpannableStringBuilder(memberName)
                builder.setSpan(
                    ForegroundColorSpan(context.resources.getColor(R.color.im_666666)),
                    0,
                    index,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
                builder.setSpan(
                    ForegroundColorSpan(context.resources.getColor(R.color.im_2A59F2)),
                    index,
                    keyword.length + index,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
                builder.setSpan(
                    ForegroundColorSpan(context.resources.getColor(R.color.im_666666)),
                    index + keyword.length,
                    memberName.length,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
                holder.setText(R.id.tv_group_member_name, builder)
            } else holder.setText(R.id.tv_group_member_name, memberName)
        } else holder.setText(R.id.tv_group_member_name, memberName)
        val avatar = holder.getView<IMAvatarImageView>(R.id.im_item_user_new_logo)
        IMAvatarUtils.setAvatar(avatar, resp.memberName, resp.memberAvatar)
        val tvType = holder.getView<TextView>(R.id.tv_group_member_type)
        val labelRv = holder.getView<RecyclerView>(R.id.im_item_group_member_label_rv)
        val more = holder.getView<ImageView>(R.id.im_item_group_member_label_iv)
        val ivColleague = holder.getView<ImageView>(R.id.iv_group_member_colleague)
        val tvColleague = holder.getView<TextView>(R.id.tv_group_member_colleague)
        val tvDept = holder.getView<TextView>(R.id.im_item_group_member_dept_name)
        val deptIv = holder.getView<ImageView>(R.id.im_item_group_member_dept_iv)
        val deptMoreIv = holder.getView<ImageView>(R.id.im_item_group_member_dept_more_iv)
        // A null or empty relation hides the tag, so the "null" text produced by toString() in the
        // else branch is not visible.
        tvType.setVisibleOrGone(!resp.relation.isNullOrEmpty())
        tvType.text = when (resp.relation) {
            "INNER" -> "内部"
            "FRANCHISE" -> "外部"
            else -> resp.relation.toString()
        }
        // A new layout manager and nested adapter are set up on every bind; labels wrap into
        // left-aligned rows, centred vertically.
        val manager = FlexboxLayoutManager(context)
        manager.setFlexDirection(FlexDirection.ROW)
        manager.setFlexWrap(FlexWrap.WRAP)
        manager.setAlignItems(AlignItems.CENTER)
        manager.setJustifyContent(JustifyContent.FLEX_START)
        labelRv.layoutManager = manager
        // PostRespList models use im_item_label_text6 and show postName; String models use
        // im_item_label_text5 and show the string itself.
        labelRv.setup {
            addType<PostRespList>(R.layout.im_item_label_text6)
            addType<String>(R.layout.im_item_label_text5)
            onBind {
                when (val model = getModel<Any>()) {
                    is PostRespList -> {
                        val binding = getBinding<ImItemLabelText6Binding>()
                        binding.labelText.text = model.postName
                    }
                    is String -> {
                        val binding = getBinding<ImItemLabelText5Binding>()
                        binding.labelText.text = model
                    }
                }
            }
        }
        // 180 degrees marks the expanded state, 0 the collapsed one.
        more.rotation = if (resp.labelExpand) 180f else 0f
        more.setOnClickListener {
            // repeated clicks on the same view within one second are ignored
            if (more.hashCode() != ClickThrottle.lastViewHash) {
                ClickThrottle.lastViewHash = more.hashCode()
            } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime <= 1000L) {
                return@setOnClickListener
            }
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            resp.labelExpand = !resp.labelExpand
            more.rotation = if (resp.labelExpand) 180f else 0f
            // Collapsing reuses labelPosition from the last bind of this item, keeping the same
            // first labels that binding showed.
            if (!resp.labelExpand) {
                if (isOuter) {
                    labelRv.models = resp.labelList?.subList(0, resp.labelPosition)
                } else {
                    labelRv.models = resp.postList?.subList(0, resp.labelPosition)
                }
            } else {
                if (isOuter) {
                    labelRv.models = resp.labelList
                } else {
                    labelRv.models = resp.postList
                }
            }
            labelRv.bindingAdapter.notifyDataSetChanged()
        }
        if (isOuter) {
            // The text shows for a tenant or a robot, but the icon only for a tenant; robot desc
            // wins over tenantName when both exist.
            tvColleague.setVisibleOrGone(!resp.tenantName.isNullOrEmpty() || resp.robotInfoResp != null)
            ivColleague.setVisibleOrGone(!resp.tenantName.isNullOrEmpty())
            tvDept.setGone()
            deptIv.setGone()
            if (resp.robotInfoResp != null) {
                tvColleague.text = resp.robotInfoResp?.desc ?: ""
            } else {
                tvColleague.text = resp.tenantName
            }
            var tempString: StringBuilder
            var tempSize = 0
            var deleteIndex = -1
            // Label lengths are summed until the running total passes maxLabelCount. Example with
            // limit 10 and labels "Sales", "HR", "Finance": totals are 5, 7, 14, so deleteIndex is
            // 2. If the first label alone exceeds the limit, deleteIndex is 0 and the collapsed
            // list is empty.
            run breaking@{
                resp.labelList?.forEachIndexed { index, item ->
                    tempString = java.lang.StringBuilder()
                    tempString.append(item)
                    tempSize += tempString.toString().length
                    if (tempSize > maxLabelCount) {
                        deleteIndex = index
                        return@breaking
                    }
                }
            }
            // Both conditions hold only when the loop broke out early; otherwise every label fits
            // and the arrow is hidden.
            if (tempSize > maxLabelCount && deleteIndex != -1) {
                if (resp.labelExpand) {
                    labelRv.models = resp.labelList
                } else {
                    labelRv.models =
                        resp.labelList?.subList(
                            0, deleteIndex
                        )
                }
                more.setVisible()
                // Stored on the item so the arrow click can rebuild the collapsed sublist without
                // recounting.
                resp.labelPosition = deleteIndex
            } else {
                more.setGone()
                labelRv.models = resp.labelList
            }
        } else {
            ivColleague.setVisibleOrGone(!resp.memberPhone.isNullOrEmpty())
            tvColleague.setVisibleOrGone(!resp.memberPhone.isNullOrEmpty())
            // The phone icon is set as background, replacing the colleague icon this view shows in
            // outer mode.
            ivColleague.background = context.resources.getDrawable(R.mipmap.icon_phone_member)
            tvColleague.text = resp.memberPhone
            var tempString: StringBuilder
            var tempSize = 0
            var deleteIndex = -1
            deptIv.setVisibleOrGone(!resp.deptList.isNullOrEmpty())
            tvDept.setVisibleOrGone(!resp.deptList.isNullOrEmpty())
            // The first bound TextView's inflated limits are captured once. Restoring them on each
            // bind undoes an expansion made by the more icon before this holder was recycled.
            if (!deptDefaultsSaved) {
                deptMaxLines = tvDept.maxLines
                deptEllipsize = tvDept.ellipsize
                deptDefaultsSaved = true
            }
            tvDept.maxLines = deptMaxLines
            tvDept.ellipsize = deptEllipsize
            // Department names are joined with "/", e.g. ["R&D", "Mobile"] gives "R&D/Mobile"; a
            // null deptList gives an empty string.
            tvDept.text = resp.deptList?.let {
                var str = ""
                it.forEachIndexed { _, z ->
                    str += if (str.isEmpty()) z.deptName else "/${z.deptName}"
                }
                str
            } ?: kotlin.run { "" }
            // The line count is only known after layout, so a one-shot listener removes itself and
            // then checks the laid-out text.
            tvDept.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    tvDept.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    val layout = tvDept.layout
                    if (layout != null) {
                        // 使用 getLineCount() 方法检查文本是否超出指定行数
                        val lineCount = layout.lineCount
                        // The more icon appears when the text spans more than one line or its
                        // first line is ellipsized; a null layout leaves the icon as it was.
                        if (lineCount > 1 || layout.getEllipsisCount(0) > 0) {
                            // 如果 TextView 的文本行数超过指定的行数或有省略部分，执行你的逻辑
                            deptMoreIv.setVisible()
                        } else {
                            // 如果没有省略部分，执行你的逻辑
                            deptMoreIv.setGone()
                        }
                    }
                }
            })
            // Tapping lifts the line limit and ellipsis to show the whole path; the next bind of
            // this holder restores the saved limits.
            deptMoreIv.setOnClickListener {
                deptMoreIv.setGone()
                tvDept.maxLines = Int.MAX_VALUE
                tvDept.ellipsize = null
            }
            // Same cut-off as the outer branch, counting postName lengths; a null postName adds 0.
            run breaking@{
                resp.postList?.forEachIndexed { index, item ->
                    tempString = java.lang.StringBuilder()
                    tempString.append(item.postName ?: "")
                    tempSize += tempString.toString().length
                    if (tempSize > maxLabelCount) {
                        deleteIndex = index
                        return@breaking
                    }
                }
            }
            if (tempSize > maxLabelCount && deleteIndex != -1) {
                if (resp.labelExpand) {
                    labelRv.models = resp.postList
                } else {
                    labelRv.models =
                        resp.postList?.subList(
                            0, deleteIndex
                        )
                }
                more.setVisible()
                resp.labelPosition = deleteIndex
            } else {
                more.setGone()
                // Under the limit all posts are shown and the arrow is hidden, so labelPosition
                // keeps its previous value.
                labelRv.models = resp.postList
            }
        }
    }
}
