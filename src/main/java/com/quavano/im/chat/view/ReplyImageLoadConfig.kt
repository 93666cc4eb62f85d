/*
 * Configures image loading for reply thumbnails. It applies the broken-image option for chat
 * images and then a rounded-corners transformation.
 */
package com.quavano.im.chat.view

import com.quavano.module.imageloader.WygImageOptions
import com.quavano.view.kotlinextension.roundToInt
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import app.image.ImageLoadConfig

internal object ReplyImageLoadConfig : Function1<ImageLoadConfig, Unit> {
    override fun invoke(opts: ImageLoadConfig) {
        opts.applyOptions(WygImageOptions.OPTION_CHAT_IMAGE_BROKEN)
        // The radius is 15 passed through roundToInt, and the margin is 0.
        opts.applyTransformation(RoundedCornersTransformation(15.roundToInt(), 0))
    }
}
