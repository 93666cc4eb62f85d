/*
 * Prepares an image load for chat pictures by applying the broken-image option set, a size, and
 * rounded corners of radius cornerRadius with zero margin.
 */
package com.quavano.im.chat.detail

import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoadConfig
import com.quavano.im.chat.detail.viewex.cornerRadius
import com.quavano.module.imageloader.WygImageOptions
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class ChatImageLoadAction(
    private val recyclerView: RecyclerView,
) : (ImageLoadConfig) -> Unit {
    override fun invoke(config: ImageLoadConfig) {
        config.applyOptions(WygImageOptions.OPTION_CHAT_IMAGE_BROKEN)
        // Width and height are read from the list on every call, so the size follows the list's
        // dimensions at that moment.
        config.setSize(recyclerView.width, recyclerView.height)
        config.applyTransformation(RoundedCornersTransformation(cornerRadius, 0))
    }
}
