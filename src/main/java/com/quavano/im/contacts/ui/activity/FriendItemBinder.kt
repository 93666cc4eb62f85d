/*
 * Binds one friend row in the select-friend list: it sets the avatar, shows the name with the
 * activity's current search keyword coloured, shows the tenant name, and sets the checkbox from
 * group membership, deleted status or the row's own select flag. FriendListSetup installs it as
 * the onBind handler, and a checkbox tap here reaches activity.onItemClick just as a row tap does
 * there.
 */
package com.quavano.im.contacts.ui.activity

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import com.drake.brv.BindingAdapter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.im.R
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.im.databinding.ImItemSelectFriendNewBinding
import com.quavano.model.contact.entity.resp.MyFriendResp
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.setVisible

/**
 * 我的好友列表项，搜索关键字高亮显示
 */

internal class FriendItemBinder(private val activity: NewSearchCreateActivity) : Function1<BindingAdapter.BindingViewHolder, Unit> {
    /**
     * Runs on every bind of a recycled holder, so each view property below is reassigned on every
     * call rather than kept from the previous row.
     */
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val model = holder.getModel<MyFriendResp>()
        val binding = holder.getBinding<ImItemSelectFriendNewBinding>()

        IMAvatarUtils.setAvatar(binding.logo, model.userName, model.avatar)

        val name = model.userName ?: ""
        // Highlighting happens only for a non-empty keyword found in the name; a null userName
        // shows as blank text.
        if (activity.keyword.isNotEmpty() && name.contains(activity.keyword)) {
            // indexOf finds the first occurrence only, e.g. keyword "an" in "Zhang San" gives
            // start 2, so only characters 2 to 4 turn blue and the later "an" stays dark.
            val start = name.indexOf(activity.keyword)
            if (start != -1) {
                val span = SpannableStringBuilder().append(name)
                // Three spans cover the whole name: dark before the match, blue for the match,
                // dark after; for "Zhang San" these are 0–2, 2–4 and 4–9.
                span.setSpan(
                    ForegroundColorSpan(
                        holder.context.resources.getColor(
                            R.color.wyg_color_text_primary_dark
                        )
                    ),
                    0,
                    start,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
                span.setSpan(
                    ForegroundColorSpan(holder.context.resources.getColor(R.color.im_2A59F2)),
                    start,
                    start + activity.keyword.length,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
                span.setSpan(
                    ForegroundColorSpan(
                        holder.context.resources.getColor(
                            R.color.wyg_color_text_primary_dark
                        )
                    ),
                    start + activity.keyword.length,
                    name.length,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
                binding.name.text = span
            } else binding.name.text = name
        } else binding.name.text = name
        binding.company.text = model.tenantName?.toString().orEmpty()
        binding.selectBox.setVisible()
        //查看是否已经在群聊里
        if (model.groupMemberInnerExistResp?.isExist.booleanOrFalse) {
            // Group membership is checked before deleted status: a member is locked with the box
            // ticked, a deleted user is locked unticked, and anyone else is tappable with the box
            // following model.select.
            binding.container.setClickable(false)
            binding.selectBox.setEnabled(false)
            binding.selectBox.setChecked(true)
        } else if (model.userStatusResp?.isDelete.booleanOrFalse) {
            binding.container.setClickable(false)
            binding.selectBox.setEnabled(false)
            binding.selectBox.setChecked(false)
        } else {
            binding.container.setClickable(true)
            binding.selectBox.setEnabled(true)
            binding.selectBox.setChecked(model.select)
        }
        // The checkbox has its own listener, so tapping it selects the row like a row tap;
        // holder.modelPosition is read at click time, not at bind time.
        binding.selectBox.setOnClickListener { view: View? ->
            Companion.onFriendClick(
                activity,
                model,
                holder,
                view
            )
        }
    }

    companion object {

        @SensorsDataInstrumented
        @JvmStatic
        private fun onFriendClick(
            activity: NewSearchCreateActivity,
            model: MyFriendResp,
            holder: BindingAdapter.BindingViewHolder,
            view: View?
        ) {
            // The activity handles the selection before the click is reported to Sensors
            // analytics.
            activity.onItemClick(model, holder.modelPosition)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
