/*
 * Sets up an image load for a chat image that failed to show: it applies the broken-image chat
 * option, then rounds the corners by 8 dp.
 */
package com.quavano.im.chat.chatrecord

import app.image.ImageLoadConfig
import com.quavano.module.imageloader.WygImageOptions
import com.quavano.view.kotlinextension.dpToPx
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

internal object BrokenImageConfig : (ImageLoadConfig) -> Unit {
    override fun invoke(config: ImageLoadConfig) {
        config.applyOptions(WygImageOptions.OPTION_CHAT_IMAGE_BROKEN)
        config.applyTransformation(RoundedCornersTransformation(8.dpToPx(), 0))
    }
}
