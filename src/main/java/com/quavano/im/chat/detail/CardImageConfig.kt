/*
 * Sets up a card image load with WygImageOptions.NONE and rounded corners. The corner radius is
 * 4.roundToInt() and the margin is zero.
 */
package com.quavano.im.chat.detail

import app.image.ImageLoadConfig
import com.quavano.module.imageloader.WygImageOptions
import com.quavano.view.kotlinextension.roundToInt
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

private object CardImageConfig : Function1<ImageLoadConfig, Unit> {
    override fun invoke(builder: ImageLoadConfig) {
        builder.applyOptions(WygImageOptions.NONE)
        builder.applyTransformation(RoundedCornersTransformation(4.roundToInt(), 0))
    }
}
