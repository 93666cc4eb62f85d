/*
 * Configures an image request for a collected chat record: it applies the broken-image options,
 * sizes the request to the bound ivImage view, and rounds the corners with the imported
 * cornerRadius and zero margin.
 */
package com.quavano.im.chat.collect

import com.quavano.im.chat.detail.viewex.cornerRadius
import com.quavano.im.databinding.ImItemChatRecordBinding
import com.quavano.module.imageloader.WygImageOptions
import app.image.ImageLoadConfig
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

internal class CollectRecordImageConfigurer(
    private val binding: ImItemChatRecordBinding,
) : (ImageLoadConfig) -> Unit {
    override fun invoke(requestBuilder: ImageLoadConfig) {
        requestBuilder.apply {
            applyOptions(WygImageOptions.OPTION_CHAT_IMAGE_BROKEN)
            // Width and height are read when the lambda runs, so a view that has not been laid out
            // yet gives 0 for both.
            setSize(binding.ivImage.width, binding.ivImage.height)
            applyTransformation(RoundedCornersTransformation(cornerRadius, 0))
        }
    }
}
