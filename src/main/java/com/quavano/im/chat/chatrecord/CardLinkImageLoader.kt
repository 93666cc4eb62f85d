/*
 * Sets up the image load for a card-link picture: it applies the card-link option set, then rounds
 * the corners to a radius of 4.roundToInt() with zero margin.
 */
package com.quavano.im.chat.chatrecord

import com.quavano.module.imageloader.WygImageOptions
import com.quavano.view.kotlinextension.roundToInt
import app.image.ImageLoadConfig
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

object CardLinkImageLoader : (ImageLoadConfig) -> Unit {
    override fun invoke(config: ImageLoadConfig) {
        config.applyOptions(WygImageOptions.OPTION_CARD_LINK)
        config.applyTransformation(RoundedCornersTransformation(4.roundToInt(), 0))
    }
}
