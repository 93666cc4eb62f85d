/*
 * Image-load setup for link card thumbnails: it applies the card-link options, then rounds all
 * corners with a 4.px radius and zero margin.
 */
package com.quavano.im.chat.chatrecord

import app.image.ImageLoadConfig
import com.quavano.module.imageloader.WygImageOptions
import com.quavano.view.kotlinextension.px
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

internal object CardLinkImageConfig : (ImageLoadConfig) -> Unit {
    override fun invoke(load: ImageLoadConfig) {
        load.applyOptions(WygImageOptions.OPTION_CARD_LINK)
        load.applyTransformation(
            RoundedCornersTransformation(4.px, 0)
        )
    }
}
