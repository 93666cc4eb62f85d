/*
 * Binds a selected-person row in the forward search screen by setting its avatar. The model is a
 * Triple whose nested second.first is the avatar id and whose third is the image URL; each bind
 * also logs the whole model at error level, tagged with the activity's class name.
 */
package com.quavano.im.contacts.ui.activity

import android.util.Log
import com.drake.brv.BindingAdapter
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.im.databinding.ImItemAtSelectMemberBinding

/**
 * 功能:选中的人员项绑定逻辑
 *
 * */
internal class ForwardSearchSelectUsersOnBind(private val activity: NewSearchForwardActivity) :
    Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val item =
            holder.getModel<Triple<CharSequence, Triple<String, CharSequence, CharSequence>, String>>()
        with(holder.getBinding<ImItemAtSelectMemberBinding>()) {
            // 绑定头像
            Log.e(activity.getClassName(), "initSelectUsers: $item", null)
            IMAvatarUtils.setAvatar(
                avatarView = avatar,
                id = item.second.first,
                imageUrl = item.third
            )
        }
    }
}
