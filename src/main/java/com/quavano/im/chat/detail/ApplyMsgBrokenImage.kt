/*
 * Image-load configurer: it applies the OPTION_CHAT_IMAGE_BROKEN options to the given
 * ImageLoadConfig, then rounds the corners with radius 15 passed through roundToInt and zero
 * margin.
 */
package com.quavano.im.chat.detail

import app.image.ImageLoadConfig
import com.quavano.module.imageloader.WygImageOptions
import com.quavano.view.kotlinextension.roundToInt
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

internal object ApplyMsgBrokenImage : (ImageLoadConfig) -> Unit {
    override fun invoke(p1: ImageLoadConfig) {
        p1.applyOptions(WygImageOptions.OPTION_CHAT_IMAGE_BROKEN)
        p1.applyTransformation(RoundedCornersTransformation(15.roundToInt(), 0))
    }
}
