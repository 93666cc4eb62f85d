/*
 * A single stateless setup shared by every punch image load: it applies the circle-image option
 * set, then rounds corners with radius 4.roundToInt() and zero margin.
 */
package com.quavano.im.chat.detail

import app.image.ImageLoadConfig
import com.quavano.module.imageloader.WygImageOptions
import com.quavano.view.kotlinextension.roundToInt
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

object CircleImageLoadConfig : (ImageLoadConfig) -> Unit {
    override fun invoke(config: ImageLoadConfig) {
        config.applyOptions(WygImageOptions.OPTION_CIRCLE_IMAGE)
        config.applyTransformation(RoundedCornersTransformation(4.roundToInt(), 0))
    }
}
