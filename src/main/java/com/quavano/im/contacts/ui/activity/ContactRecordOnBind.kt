/*
 * Binds one contact search result row from a ContactRecord: avatar, name with remark, a horizontal
 * label list, a status mark driven by isDelete, tenant, a slash-joined department path and the
 * phone. Each text is passed to KeywordHighlighter with the activity's current keyword, read fresh
 * on every bind. The department line is first set to one ellipsized line with the arrow hidden. A
 * one-shot LabelEllipsisArrowListener then checks the laid-out text and may show the arrow, and
 * tapping the arrow expands the line until the next bind.
 */
package com.quavano.im.contacts.ui.activity

import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.quavano.im.R
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.im.databinding.ImItemMyFriendNew3Binding
import com.quavano.model.contact.entity.resp.ContactRecord
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.intOrZero
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisibleOrGone
import app.chat.format.KeywordHighlighter
import kotlin.text.contains

/**
 * Invoked once per bound row; keeps the activity only to read its keyword.
 */
internal class ContactRecordOnBind(private val activity: SearchImAllActivity) :
    Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val data = holder.getModel<ContactRecord>()
        val binding = holder.getBinding<ImItemMyFriendNew3Binding>()

        // 加载头像
        IMAvatarUtils.setAvatar(
            binding.itemMyFriendLogo,
            data.userResp?.userName,
            data.userResp?.avatar
        )

        // 联系人名字
        val userName = if (data.remark.isNullOrEmpty()) {
            // Without a remark only the user name is shown; with one it is appended in full-width
            // brackets, e.g. name Li and remark Boss give Li（Boss）.
            data.userResp?.userName.orEmpty()
        } else {
            "${data.userResp?.userName}（${data.remark}）"
        }
        KeywordHighlighter.highlightKeyword(
            binding.itemMyFriendName, userName, activity.keyword,
            R.color.wyg_color_text_primary_dark
        )

        // 标签
        binding.itemMyFriendRemarkRv.linear(RecyclerView.HORIZONTAL)
            .setup(LabelTextSetup)
        binding.itemMyFriendRemarkRv.models = data.contactLabels
        // A null label list counts as size 0, so the list is hidden.
        binding.itemMyFriendRemarkRv.setVisibleOrGone(data.contactLabels?.size.intOrZero() > 0)

        // 离职标记
        binding.itemMyFriendStatus.setVisibleOrGone(data.userResp?.userStatusResp?.isDelete.booleanOrFalse())

        // 租户
        binding.itemMyFriendColleagueName.setVisibleOrGone(!data.userResp?.tenantName.isNullOrEmpty())
        // Icon and name share one condition so they show or hide together.
        binding.itemMyFriendColleagueIcon.setVisibleOrGone(!data.userResp?.tenantName.isNullOrEmpty())
        KeywordHighlighter.highlightKeyword(
            binding.itemMyFriendColleagueName, data.userResp?.tenantName ?: "",
            activity.keyword,
            R.color.wyg_color_text_primary_dark
        )
        binding.itemMyFriendColleagueName.setSingleLine(true)

        binding.itemMyFriendDeptIcon.setVisibleOrGone(!data.deptNames.isNullOrEmpty())
        binding.itemMyFriendDeptName.setVisibleOrGone(!data.deptNames.isNullOrEmpty())

        // Joins department names with slashes: [Sales, East] becomes Sales/East, since only the
        // first appended name finds the builder empty.
        var deptLabel = StringBuilder()
        data.deptNames?.forEach {
            deptLabel.append(
                if (deptLabel.isNotEmpty()) {
                    "/$it"
                } else {
                    it
                }
            )
        }

        KeywordHighlighter.highlightKeyword(
            binding.itemMyFriendDeptName, deptLabel.toString(),
            activity.keyword,
            R.color.wyg_color_text_primary_dark
        )

        // 复用的条目恢复为收起状态
        binding.itemMyFriendDeptArraw.setGone()
        binding.itemMyFriendDeptName.setMaxLines(1)
        binding.itemMyFriendDeptName.ellipsize = TextUtils.TruncateAt.END

        // 部门名称超出一行时显示展开箭头
        binding.itemMyFriendDeptName.getViewTreeObserver().addOnGlobalLayoutListener(LabelEllipsisArrowListener(binding))

        // 箭头点击展开
        binding.itemMyFriendDeptArraw.setOnClickListener { v ->
            binding.itemMyFriendDeptArraw.setGone()
            // Expanding lifts the line limit and drops the ellipsis; hiding the arrow stops a
            // repeat tap, and the next bind collapses the line again.
            binding.itemMyFriendDeptName.setMaxLines(Int.MAX_VALUE)
            binding.itemMyFriendDeptName.ellipsize = null
        }
        // The phone shows only for a keyword of at least 9 characters found inside the number:
        // keyword 138001380 matches 13800138000, while an 8-character keyword hides it.
        val fPhone = !data.userResp?.phone.isNullOrEmpty()
                && activity.keyword.length >= 9
                && data.userResp?.phone?.contains(activity.keyword).booleanOrFalse()
        val f1Phone = !data.userResp?.phone.isNullOrEmpty()
                && activity.keyword.length >= 9
                && data.userResp?.phone?.contains(activity.keyword).booleanOrFalse()

        // 手机号
        binding.itemMyFriendPhoneIcon.setVisibleOrGone(fPhone)

        binding.itemMyFriendPhoneName.setVisibleOrGone(f1Phone)
        // Highlighting runs even when the phone line is hidden.
        KeywordHighlighter.highlightKeyword(
            binding.itemMyFriendPhoneName, "${data.userResp?.phone}",
            activity.keyword,
            R.color.wyg_color_text_primary_dark
        )

    }
}
