/*
 * Configures a BRV adapter that shows MyFriendResp rows for VideoSearchAddMemberActivity. Each
 * bind sets the avatar, the name with the activity's current keyword highlighted, the tenant name
 * and the checkbox state. Taps on the checkbox or on the root view call activity.onItemSelected
 * with the row's model and position.
 */
package com.quavano.im.contacts.ui.activity

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.im.databinding.ImItemSelectFriendNewBinding
import com.quavano.model.contact.entity.resp.MyFriendResp
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.setVisible

/**
 * Used as the adapter setup block, so invoke runs once on the adapter and its RecyclerView.
 */
internal class FriendSetup(private val activity: VideoSearchAddMemberActivity) : Function2<BindingAdapter, RecyclerView, Unit> {
    override fun invoke(setup: BindingAdapter, it: RecyclerView) {
        setup.addType<MyFriendResp>(R.layout.im_item_select_friend_new)
        setup.onBind {
            val model = getModel<MyFriendResp>()
            val binding = getBinding<ImItemSelectFriendNewBinding>()

            IMAvatarUtils.setAvatar(binding.logo, model.userName, model.avatar)

            val name = model.userName ?: ""
            // The keyword is read on every bind, so rows only pick up a new keyword when they are
            // rebound. For example, with name "Li Ming" and keyword "Ming", startIndex is 3:
            // characters 0–3 stay dark, 3–7 turn blue, and the trailing span 7–7 is empty.
            if (activity.keyword.isNotEmpty() && name.contains(activity.keyword)) {
                val startIndex = name.indexOf(activity.keyword)
                if (startIndex != -1) {
                    val builder = SpannableStringBuilder()
                    builder.append(name).apply {
                        setSpan(
                            ForegroundColorSpan(this@onBind.context.resources.getColor(R.color.wyg_color_text_primary_dark)),
                            0, startIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                        setSpan(
                            ForegroundColorSpan(this@onBind.context.resources.getColor(R.color.im_2A59F2)),
                            startIndex, startIndex + activity.keyword.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                        setSpan(
                            ForegroundColorSpan(this@onBind.context.resources.getColor(R.color.wyg_color_text_primary_dark)),
                            startIndex + activity.keyword.length, name.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                    }
                    binding.name.text = builder
                } else {
                    binding.name.text = name
                }
            } else {
                binding.name.text = name
            }

            // 设置公司名称
            binding.company.text = model.tenantName.toString()

            binding.selectBox.setVisible()

            // Checks run in order, so a user who is already in the group shows as checked and
            // disabled even if the account is also deleted.
            if (model.groupMemberInnerExistResp?.isExist.booleanOrFalse) { // 是否已在群聊中
                binding.container.isClickable = false
                binding.selectBox.isEnabled = false
                binding.selectBox.isChecked = true
            } else if (model.userStatusResp?.isDelete.booleanOrFalse) {   // 是否已注销
                binding.container.isClickable = false
                binding.selectBox.isEnabled = false
                binding.selectBox.isChecked = false
            } else {
                binding.container.isClickable = true
                binding.selectBox.isEnabled = true
                // Only rows that can still be picked reflect the model's own selection flag.
                binding.selectBox.isChecked = model.select
            }

            // The checkbox is clickable and handles its own taps, so it needs its own listener to
            // select the row.
            binding.selectBox.setOnClickListener {
                activity.onItemSelected(model, modelPosition)
            }
        }

        // getModel() is read at click time, so the handler gets the model bound to that row.
        setup.onClick(R.id.root) { activity.onItemSelected(getModel(), modelPosition) }
    }
}
