/*
 * Fills one friend row of NewSearchForwardActivity's list from a FriendResultRecord: the avatar,
 * the name with the search keyword coloured, the company from tenantName, and a select box. The
 * view binding is looked up once and cached on the holder in bind.viewBinding. The box is shown
 * only in multiple-select mode, and its checked state mirrors model.select. Tapping it goes
 * through onFriendSelectClick, which toggles the record in the activity before reporting the click
 * to the Sensors Data tracker.
 */
package com.quavano.im.contacts.ui.activity

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import com.drake.brv.BindingAdapter.BindingViewHolder
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.im.R
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.im.databinding.ImItemSelectFriendNewBinding
import com.quavano.model.contact.entity.enum_.SelectType
import com.quavano.model.contact.entity.resp.FriendResultRecord
import com.quavano.view.kotlinextension.setVisibleOrGone

internal class FriendBinder(
    private val activity: NewSearchForwardActivity
) : (BindingViewHolder) -> Unit {
    override fun invoke(bind: BindingViewHolder) {
            val model = bind.getModel<FriendResultRecord>()
            // The binding's static bind method is looked up by its shrunk name
            val binding =
                bind.viewBinding as ImItemSelectFriendNewBinding?
                    ?: (ImItemSelectFriendNewBinding::class.java.getMethod("bind", View::class.java)
                        .invoke(null, bind.itemView) as ImItemSelectFriendNewBinding)
                        .also { bind.viewBinding = it }

                    // 设置头像
            IMAvatarUtils.setAvatar(binding.logo, model.userName, model.avatar)
            val nameStr = model.userName ?: ""
            // The colouring matches ColleagueBinder but reads activity.keyword directly, and only
            // the first match is coloured. For example, name abcde with keyword de gives index 3:
            // 0–3 is dark, 3–5 is im_2A59F2, and the last span 5–5 is empty.
            if (activity.keyword.isNotEmpty() && nameStr.contains(activity.keyword)) {
                val index = nameStr.indexOf(activity.keyword)
                if (index != -1) {
                    val style = SpannableStringBuilder()
                    style.append(nameStr)
                        .apply {
                            setSpan(
                                ForegroundColorSpan(
                                    bind.context.resources.getColor(R.color.wyg_color_text_primary_dark)
                                ),
                                0,
                                index,
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                            setSpan(
                                ForegroundColorSpan(bind.context.resources.getColor(R.color.im_2A59F2)),
                                index,
                                index + activity.keyword.length,
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                            setSpan(
                                ForegroundColorSpan(
                                    bind.context.resources.getColor(R.color.wyg_color_text_primary_dark)
                                ),
                                index + activity.keyword.length,
                                nameStr.length,
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                        }
                    binding.name.text = style
                } else {
                    binding.name.text = nameStr
                }
            } else {
                binding.name.text = nameStr
            }
            // 公司
            binding.company.text = model.tenantName.orEmpty()

            // The box is visible only when selectModule equals the ordinal of SelectType.MULTIPLE.
            binding.selectBox.setVisibleOrGone(activity.selectModule == SelectType.MULTIPLE.ordinal)
            binding.selectBox.isChecked = model.select
            binding.selectBox.setOnClickListener {
                onFriendSelectClick(activity, model, it)
            }
    }
    companion object {
        @SensorsDataInstrumented
        fun onFriendSelectClick(
            activity: NewSearchForwardActivity,
            model: FriendResultRecord,
            view: View
        ) {
            // Unlike the colleague box, which calls onColleagueRecordClick, a friend box toggles
            // the record directly.
            activity.toggleRecord(model)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
