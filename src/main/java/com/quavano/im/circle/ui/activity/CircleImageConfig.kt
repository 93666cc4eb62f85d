/*
 * Image-load setup used as a function: it applies the circle-image options, then rounds corners
 * with radius 8 passed through roundToInt and zero margin.
 */
package com.quavano.im.circle.ui.activity

import app.image.ImageLoadConfig
import com.quavano.module.imageloader.WygImageOptions
import com.quavano.view.kotlinextension.roundToInt
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

object CircleImageConfig : Function1<ImageLoadConfig, Unit> {
    override fun invoke(config: ImageLoadConfig) {
        config.applyOptions(WygImageOptions.OPTION_CIRCLE_IMAGE)
        config.applyTransformation(RoundedCornersTransformation(8.roundToInt(), 0))
    }
}
