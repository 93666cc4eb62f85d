/*
 * Sets up a BRV BindingAdapter to show GroupMemberResp items in the avatar layout, drawing either
 * a fixed "more" image or the member's avatar from their name and URL.
 */
package com.quavano.im.contacts.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.im.databinding.ImItemAvatarImageBinding
import com.quavano.model.contact.entity.resp.GroupMemberResp
import com.quavano.view.kotlinextension.booleanOrFalse

private val GroupMemberSetup: BindingAdapter.(RecyclerView) -> Unit =
    {
        addType<GroupMemberResp>(R.layout.im_item_avatar_image)
        onBind {
            val item = getModel<GroupMemberResp>()
            // Binds itemView only the first time and caches the result on the holder, so recycled
            // rows reuse the same binding.
            val binding: ImItemAvatarImageBinding = viewBinding as ImItemAvatarImageBinding?
                ?: ImItemAvatarImageBinding
                    .bind(itemView)
                    .also { binding -> viewBinding = binding }
            // A null isMore counts as false, so only an explicit true shows the "more" image.
            if (item.isMore.booleanOrFalse) {
                binding.avatar.setImageViewBackground(R.mipmap.im_group_manager_more)
            } else {
                IMAvatarUtils.setAvatar(
                    binding.avatar,
                    item.memberName ?: "",
                    item.memberAvatar ?: "",
                )
            }
        }
    }
