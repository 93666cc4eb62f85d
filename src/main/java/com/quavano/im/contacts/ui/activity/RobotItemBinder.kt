/*
 * Binds a RobotResp row in a BRV view holder: a "more" entry gets the fixed manager image, and any
 * other robot gets an avatar built from its name and URL.
 */
package com.quavano.im.contacts.ui.activity

import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.im.databinding.ImItemAvatarImageBinding
import com.quavano.model.contact.entity.resp.RobotResp
import com.quavano.view.kotlinextension.booleanOrFalse

/**
 * Reuses the holder's cached view binding, and binds and stores it only when none exists yet.
 */
private val RobotItemBinder: (BindingAdapter.BindingViewHolder) -> Unit = {
    val item = it.getModel<RobotResp>()
    val binding: ImItemAvatarImageBinding = it.viewBinding as ImItemAvatarImageBinding?
        ?: ImItemAvatarImageBinding
            .bind(it.itemView)
            .also { binding -> it.viewBinding = binding }
    if (item.isMore.booleanOrFalse) {
        binding.avatar.setImageViewBackground(R.mipmap.im_group_manager_more)
    } else {
        // A null name or URL is replaced with an empty string before it reaches setAvatar.
        IMAvatarUtils.setAvatar(
            binding.avatar,
            item.name ?: "",
            item.avatarUrl ?: "",
        )
    }
}
