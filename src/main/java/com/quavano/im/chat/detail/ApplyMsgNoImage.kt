/*
 * Image-load configurer that applies WygImageOptions.NONE but still rounds the corners, with
 * radius 4 passed through roundToInt and zero margin.
 */
package com.quavano.im.chat.detail

import app.image.ImageLoadConfig
import com.quavano.module.imageloader.WygImageOptions
import com.quavano.view.kotlinextension.roundToInt
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

internal object ApplyMsgNoImage : (ImageLoadConfig) -> Unit {
    override fun invoke(p1: ImageLoadConfig) {
        p1.applyOptions(WygImageOptions.NONE)
        p1.applyTransformation(RoundedCornersTransformation(4.roundToInt(), 0))
    }
}
