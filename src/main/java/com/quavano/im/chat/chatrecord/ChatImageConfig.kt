/*
 * Sets up a chat record image load with the broken-image chat option, a target size taken from the
 * row's image view, and rounded corners from getCornerRadius().
 */
package com.quavano.im.chat.chatrecord

import app.image.ImageLoadConfig
import com.quavano.im.chat.detail.viewex.getCornerRadius
import com.quavano.im.databinding.ImItemChatRecordBinding
import com.quavano.module.imageloader.WygImageOptions
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

internal class ChatImageConfig(
    private val binding: ImItemChatRecordBinding
) : (ImageLoadConfig) -> Unit {
    override fun invoke(config: ImageLoadConfig) {
        config.applyOptions(WygImageOptions.OPTION_CHAT_IMAGE_BROKEN)
        // The view's width and height are read at call time, and before layout both are 0.
        config.setSize(binding.ivImage.width, binding.ivImage.height)
        config.applyTransformation(RoundedCornersTransformation(getCornerRadius(), 0))
    }
}
