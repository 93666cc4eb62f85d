/*
 * Binds one recent-contact row. It sets the avatar, shows the name with the activity's current
 * keyword coloured, shows the tenant name only when there is one, and sets the checkbox. The
 * checkbox is locked for the current user and for existing group members, and follows the model's
 * select flag for everyone else. The keyword is read from the activity on every bind, so rows
 * redrawn after the keyword changes pick up the new highlight. Checkbox taps are sent to the
 * activity's onItemSelected together with the row's model position.
 */
package com.quavano.im.contacts.ui.activity

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.im.databinding.ImActivityNewSearchCreateBinding
import com.quavano.im.databinding.ImItemSelectFriendNewBinding
import com.quavano.model.contact.entity.resp.RecentContactsResp
import com.quavano.module.manager.WygUserManager
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import com.quavano.view.kotlinextension.setVisibleOrGone

/**
 * Its type is a function of a BindingViewHolder, so an instance can be passed where the adapter
 * expects a per-row bind block; it keeps the activity to read the keyword and report selections.
 */
internal class RecentContactBinder(val activity:VideoSearchAddMemberActivity,val searchCreateBinding:ImActivityNewSearchCreateBinding): (BindingAdapter.BindingViewHolder) -> Unit  {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {

        val model = holder.getModel<RecentContactsResp>()
        val binding = holder.getBinding<ImItemSelectFriendNewBinding>()

        IMAvatarUtils.setAvatar(binding.logo, model.name, model.avatar)

        val name = model.name ?: ""
        // Highlighting is case-sensitive and covers only the first match. For example, name "Alice
        // Wang" with keyword "ce" gives startIndex 3, so 0..3 is the default colour, 3..5 is blue,
        // and 5..10 is the default colour again.
        if (activity.keyword.isNotEmpty() && name.contains(activity.keyword)) {
            val spannableString = SpannableStringBuilder()
            val startIndex = name.indexOf(activity.keyword)
            if (startIndex != -1) {
                spannableString.append(name).apply {
                    setSpan(
                        ForegroundColorSpan(holder.context.resources.getColor(R.color.wyg_color_text_primary_dark)),
                        0,
                        startIndex,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    ) // 默认的文本颜色
                    setSpan(
                        ForegroundColorSpan(holder.context.resources.getColor(R.color.im_2A59F2)),
                        startIndex,
                        startIndex + activity.keyword.length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    ) // 高亮关键词
                    setSpan(
                        ForegroundColorSpan(holder.context.resources.getColor(R.color.wyg_color_text_primary_dark)),
                        startIndex + activity.keyword.length,
                        name.length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )  // 默认文本颜色
                }
                binding.name.text = spannableString
            } else {
                binding.name.text = name
            }
        } else {
            binding.name.text = name
        }

        binding.remark.setGone()
        // The company line is hidden when tenantName is null or empty, and shown otherwise.
        binding.company.setVisibleOrGone(model.tenantName.isNullOrEmpty().not())

        binding.company.text = "${model.tenantName}"

        binding.selectBox.setVisible()
        // The precedence is current user first, then group member, then everyone else. A row that
        // is both the current user and a group member therefore shows unchecked.
        if (model.imUserId == WygUserManager.instanceLazy.imUserId) { //当前用户，则不可操作
            binding.container.isClickable = false
            binding.selectBox.isEnabled = false
            binding.selectBox.isChecked = false //默认不选
        } else {
            // A null isGroupMember counts as false, so such a contact stays selectable.
            if (model.isGroupMember.booleanOrFalse) {
                binding.container.isClickable = false
                binding.selectBox.isEnabled = false
                binding.selectBox.isChecked = true //默认选中
            } else {
                binding.container.isClickable = true
                binding.selectBox.isEnabled = true
                binding.selectBox.isChecked = model.select
            }
        }

        // The listener is set again on every bind, so a recycled holder reports its current model
        // and position rather than stale ones.
        binding.selectBox.setOnClickListener {
            activity.onItemSelected(model, holder.modelPosition) //选中/取消
        }

    }

}
