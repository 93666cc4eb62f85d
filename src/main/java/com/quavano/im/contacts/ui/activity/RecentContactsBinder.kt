/*
 * Binds one recent-contact row for the search-and-create screen and is used as a per-holder
 * callback taking a BindingViewHolder. It reuses a cached ViewBinding, draws the avatar,
 * highlights the first keyword match in the name, hides the remark, shows the tenant name only
 * when present, and sets the check box from the row's state. Keyword and createType are read from
 * the activity on each bind. Check-box taps go back to the activity's onItemClick with the model
 * position.
 */
package com.quavano.im.contacts.ui.activity

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.im.databinding.ImActivityNewSearchCreateBinding
import com.quavano.im.databinding.ImItemSelectFriendNewBinding
import com.quavano.model.contact.entity.enum_.CreateType
import com.quavano.model.contact.entity.resp.RecentContactsResp
import com.quavano.module.manager.WygUserManager
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.gone
import com.quavano.view.kotlinextension.visible
import com.quavano.view.kotlinextension.setVisibleOrGone

internal class RecentContactsBinder(
    private val activity: NewSearchCreateActivity,
    activityBinding: ImActivityNewSearchCreateBinding
) :
    Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val model = holder.getModel<RecentContactsResp>()
        // 首次绑定时通过反射创建 ViewBinding 并缓存到 ViewHolder
        val binding = (holder.viewBinding ?: (ImItemSelectFriendNewBinding::class.java.getMethod("bind", View::class.java)
            .invoke(null, holder.itemView) as ImItemSelectFriendNewBinding).also {
            holder.viewBinding = it
        }) as ImItemSelectFriendNewBinding

        // 头像
        IMAvatarUtils.setAvatar(binding.logo, model.name, model.avatar)
        // 姓名
        val text1 = model.name ?: ""
        // Plain text is written exactly when the highlight block below is skipped, so the name is
        // set once per bind.
        if (activity.keyword.isEmpty() || !text1.contains(activity.keyword)) {
            binding.name.setText(text1)
        }

        //高亮关键字
        if (activity.keyword.isNotEmpty() && text1.contains(activity.keyword)) {
            // With name "abcde" and keyword "cd" the match starts at 2, giving dark [0,2), blue
            // [2,4) and dark [4,5); later occurrences stay dark.
            text1.indexOf(activity.keyword).let {
                if (it != -1) {
                    val builder: SpannableStringBuilder = SpannableStringBuilder()
                    builder.append(text1)
                    builder.setSpan(
                        ForegroundColorSpan(
                            holder.context.resources.getColor(R.color.wyg_color_text_primary_dark)
                        ), 0, it,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    );
                    builder.setSpan(
                        ForegroundColorSpan(holder.context.resources.getColor(R.color.im_2A59F2)),
                        it,
                        it + activity.keyword.length,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    );
                    builder.setSpan(
                        ForegroundColorSpan(
                            holder.context.resources.getColor(R.color.wyg_color_text_primary_dark)
                        ),
                        it + activity.keyword.length,
                        text1.length,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    );
                    binding.name.setText(builder)
                } else {
                    binding.name.setText(text1)
                }
            }
        }

        // 备注
        binding.remark.gone()

        // 公司名称
        val companyName = model.tenantName
        // The company view is gone for a null or empty tenant name, so the text set on the next
        // line is only seen when a name exists.
        binding.company.setVisibleOrGone(companyName.isNullOrEmpty().not())
        binding.company.setText(companyName.toString())

        // 选择栏
        val selectBox = binding.selectBox
        selectBox.visible()

        // Checked in order: the current user outside single-select mode is disabled and unchecked,
        // and a contact already in the group is disabled and shown checked. Everyone else is
        // clickable and mirrors model.select.
        if (model.imUserId == WygUserManager.getInstanceLazy().imUserId && activity.createType != CreateType.SELECT_SINGLE) {
            binding.container.isClickable = false
            selectBox.isEnabled = false
            selectBox.isChecked = false
        } else if (model.isGroupMember.booleanOrFalse()) {
            binding.container.isClickable = false
            selectBox.isEnabled = false
            selectBox.isChecked = true
        } else {
            binding.container.isClickable = true
            selectBox.isEnabled = true
            selectBox.isChecked = model.select
        }

        selectBox.setOnClickListener {
            onCheckBoxClick(activity, model,holder)
        }
    }

    companion object {
        /**
         * Reads the holder's model position when the click happens rather than at bind time, then
         * forwards it with the model to the activity.
         */
        private fun onCheckBoxClick(activity: NewSearchCreateActivity, model: RecentContactsResp,holder: BindingAdapter.BindingViewHolder) {
            activity.onItemClick(model,holder.modelPosition)
        }
    }
}
