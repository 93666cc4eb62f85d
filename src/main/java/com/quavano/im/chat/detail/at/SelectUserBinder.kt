/*
 * Binds one member row: the model is read as a nested Triple, the row binding is made once and
 * cached on the holder, and the avatar is filled from the model.
 */
package com.quavano.im.chat.detail.at

import android.util.Log
import android.view.View
import com.drake.brv.BindingAdapter
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.im.databinding.ImItemAtSelectMemberBinding

internal object SelectUserBinder : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // Only the inner Triple's first string and the outer third string are used; the Boolean
        // and other strings are ignored.
        val item = holder.getModel<Triple<Boolean, Triple<String, String, String>, String>>()
        val binding: ImItemAtSelectMemberBinding
        // The item binding is created reflectively on first bind and cached on the holder
        if (holder.viewBinding == null) {
            binding = ImItemAtSelectMemberBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, holder.itemView) as ImItemAtSelectMemberBinding
            holder.viewBinding = binding
        } else {
            // A recycled holder reuses its cached binding, so reflection runs once per holder.
            binding = holder.viewBinding as ImItemAtSelectMemberBinding
        }
        Log.e("TAG", "initSelectUsers: $item", null)
        IMAvatarUtils.setAvatar(
            binding.avatar,
            item.second.first,
            item.third,
            false,
            4f
        )
    }
}
