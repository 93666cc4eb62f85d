/*
 * Sets up the image load for a broken chat image: it applies the broken-image option set, then
 * rounds the corners to a radius of 8.roundToInt() with zero margin.
 */
package com.quavano.im.chat.chatrecord

import com.quavano.module.imageloader.WygImageOptions
import com.quavano.view.kotlinextension.roundToInt
import app.image.ImageLoadConfig
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

object BrokenImageLoader : (ImageLoadConfig) -> Unit {
    override fun invoke(config: ImageLoadConfig) {
        config.applyOptions(WygImageOptions.OPTION_CHAT_IMAGE_BROKEN)
        config.applyTransformation(RoundedCornersTransformation(8.roundToInt(), 0))
    }
}
