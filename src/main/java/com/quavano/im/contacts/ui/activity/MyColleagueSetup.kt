/*
 * Binds one colleague row in NewSearchCreateActivity's list: the avatar, the name with the current
 * search keyword coloured, a nested list of the colleague's approval projects that collapses to
 * one entry, and a selection checkbox whose state depends on the member. The expand arrow uses
 * ExpandClickListener, which flips resp.expand and asks the outer adapter to rebind this row, so
 * this method runs again with the new state. Checkbox taps go back to activity.onItemClick.
 */
package com.quavano.im.contacts.ui.activity

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.quavano.im.R
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.im.databinding.ImItemMyColleagueBinding
import com.quavano.model.contact.entity.enum_.CreateType
import com.quavano.model.contact.entity.resp.MyProjectMemberResp
import com.quavano.module.manager.WygUserManager
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.intOrZero
import com.quavano.view.kotlinextension.setVisible
import com.quavano.view.kotlinextension.setVisibleOrGone

/**
 * 同事设置
 */
internal class MyColleagueSetup(
    private val activity: NewSearchCreateActivity,
    private val setup: BindingAdapter
) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val resp = holder.getModel<MyProjectMemberResp>()
        val binding = holder.getBinding<ImItemMyColleagueBinding>()

        IMAvatarUtils.setAvatar(binding.logo, resp.userName, resp.avatar)
        val userName = resp.userName.orEmpty()
        // Only the first match is highlighted. For example, a name "ab ab" with keyword "ab" gets
        // indices 0 to 2 in the highlight colour and the rest in the primary text colour.
        if (activity.keyword.isNotEmpty() && userName.contains(activity.keyword)) {
            val start = userName.indexOf(activity.keyword)
            if (start != -1) {
                val spannableString = SpannableStringBuilder()
                    .append(userName)
                    .apply {
                        // Three spans cover the whole name: the text before the match, the match
                        // in im_2A59F2, and the text after it. When the match sits at either end
                        // of the name, one of the outer spans is empty.
                        setSpan(
                            ForegroundColorSpan(holder.context.resources.getColor(R.color.wyg_color_text_primary_dark)),
                            0, start, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                        setSpan(
                            ForegroundColorSpan(holder.context.resources.getColor(R.color.im_2A59F2)),
                            start, start + activity.keyword.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                        setSpan(
                            ForegroundColorSpan(holder.context.resources.getColor(R.color.wyg_color_text_primary_dark)),
                            start + activity.keyword.length, userName.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                    }
                binding.name.text = spannableString
            } else {
                binding.name.text = userName
            }
        } else {
            binding.name.text = userName
        }
        // The nested list is set up again on every bind, using the shared ApprovalProjectSetup
        // object.
        binding.remarkList.linear().setup(ApprovalProjectSetup)
        // When collapsed, at most the first project shows. A list of size 3 gives subList(0, 1),
        // and an empty list gives an empty list. A null list leaves models null.
        binding.remarkList.models = resp.approvalProjectList?.let { list ->
            if (resp.expand.booleanOrFalse) {
                return@let list
            }
            list.subList(0, resp.approvalProjectList?.size.intOrZero.coerceAtMost(1))
        }
        binding.moreIcon.background = holder.context.resources.getDrawable(
            if (resp.expand.booleanOrFalse) R.mipmap.icon_top else R.mipmap.icon_bottom2
        )
        // The arrow shows only when there is more than one project, because expanding a list of
        // one or zero projects changes nothing.
        binding.moreIcon.setVisibleOrGone(resp.approvalProjectList?.size.intOrZero > 1)
        val moreIv = binding.moreIcon
        // A new listener is made on each bind for this row's resp. It gets the outer adapter so
        // that notifyItemChanged redraws this row, and it throttles taps to one per 1000 ms.
        moreIv.setOnClickListener(ExpandClickListener(moreIv, 1000L, resp, setup, holder))
        binding.selectBox.setVisible()
        // The checks run in order. The current user's own row is locked unchecked unless
        // single-select mode is on. Next, members already in the group are locked checked. Next,
        // rows marked deleted are locked unchecked. Otherwise the box shows resp.select.
        if (resp.userStatusResp?.imUserId == WygUserManager.instance.imUserId && activity.createType != CreateType.SELECT_SINGLE) {
            binding.rootContainer.isClickable = false
            binding.selectBox.isEnabled = false
            binding.selectBox.isChecked = false
        } else if (resp.groupMemberInnerExistResp?.isExist.booleanOrFalse) {//成员禁用判断
            binding.rootContainer.isClickable = false
            binding.selectBox.isEnabled = false
            binding.selectBox.isChecked = true
        } else if (resp.userStatusResp?.isDelete.booleanOrFalse) { //被标记删除
            binding.rootContainer.isClickable = false
            binding.selectBox.isEnabled = false
            binding.selectBox.isChecked = false
        } else {
            binding.rootContainer.isClickable = true
            binding.selectBox.isEnabled = true
            binding.selectBox.isChecked = resp.select
        }
        // The checkbox sends its taps to the same onItemClick as row clicks, with the position
        // read at the time of the tap.
        binding.selectBox.setOnClickListener {
            activity.onItemClick(resp, holder.modelPosition)
        }
    }
}
