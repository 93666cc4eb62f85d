/*
 * Image-load setup for head images that applies the shared head options and then rounds the
 * corners.
 */
package com.quavano.im.chat.collect

import com.quavano.module.imageloader.WygImageOptions
import com.quavano.view.kotlinextension.dpToPx
import app.image.ImageLoadConfig
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

object RoundedHeadImageConfig : (ImageLoadConfig) -> Unit {
    override fun invoke(receiver: ImageLoadConfig) {
        with(receiver) {
            applyOptions(WygImageOptions.OPTION_HEAD)
            // Converts an 8dp corner radius to pixels, with a margin of 0.
            applyTransformation(RoundedCornersTransformation(8.dpToPx(), 0))
        }
    }
}
