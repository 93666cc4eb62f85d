/*
 * Binds a selected-user row: caches the view binding on the holder, logs the model and sets the
 * avatar.
 */
package com.quavano.im.contacts.ui.activity

import android.util.Log
import com.drake.brv.BindingAdapter.BindingViewHolder
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.im.databinding.ImItemAtSelectMemberBinding

internal class InitSelectUsersBinder(private val activity: NewForwardAndShareActivity) :
    Function1<BindingViewHolder, Unit> {
    override fun invoke(holder: BindingViewHolder) {
        val binding: ImItemAtSelectMemberBinding
        // Throws if the model isn't a Triple; its element types are only checked when they are
        // used.
        val triple = holder.getModel<Any>() as Triple<String, Triple<String, String, String>, String>
        if (holder.viewBinding == null) {
            binding = ImItemAtSelectMemberBinding.bind(holder.itemView)
            holder.viewBinding = binding
        } else {
            val getBinding = holder.viewBinding
            binding = getBinding as ImItemAtSelectMemberBinding
        }

        Log.e(activity.className, "initSelectUsers: $triple", null)
        // The avatar takes the inner triple's first value and the outer triple's third.
        IMAvatarUtils.setAvatar(binding.avatar, triple.second.first, triple.third)
    }
}
