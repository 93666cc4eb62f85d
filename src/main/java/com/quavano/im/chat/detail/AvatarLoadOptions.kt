/*
 * Image-load configurer that applies the OPTION_HEAD options, then rounds the corners with radius
 * 8 passed through roundToInt and zero margin.
 */
package com.quavano.im.chat.detail

import app.image.ImageLoadConfig
import com.quavano.module.imageloader.WygImageOptions
import com.quavano.view.kotlinextension.roundToInt
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

internal object AvatarLoadOptions : (ImageLoadConfig) -> Unit {
    override fun invoke(p1: ImageLoadConfig) {
        p1.applyOptions(WygImageOptions.OPTION_HEAD)
        p1.applyTransformation(RoundedCornersTransformation(8.roundToInt(), 0))
    }
}
