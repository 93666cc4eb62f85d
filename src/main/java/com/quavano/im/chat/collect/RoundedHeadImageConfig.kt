package com.quavano.im.chat.collect

import com.quavano.module.imageloader.WygImageOptions
import com.quavano.view.kotlinextension.dpToPx
import image.ImageLoadBuilder
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

object RoundedHeadImageConfig : (ImageLoadBuilder) -> Unit {
    override fun invoke(receiver: ImageLoadBuilder) {
        with(receiver) {
            // Head-image options first, then corners rounded by 8 dp in pixels with zero margin.
            options(WygImageOptions.OPTION_HEAD)
            transform(RoundedCornersTransformation(8.dpToPx(), 0))
        }
    }
}
