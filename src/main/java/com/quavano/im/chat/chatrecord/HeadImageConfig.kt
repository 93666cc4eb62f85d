/*
 * Image-load setup for avatars: it applies the head options and rounds all corners with an 8.px
 * radius and zero margin, twice the 4.px used by the card and list configs.
 */
package com.quavano.im.chat.chatrecord

import app.image.ImageLoadConfig
import com.quavano.module.imageloader.WygImageOptions
import com.quavano.view.kotlinextension.px
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

object HeadImageConfig :
    (ImageLoadConfig) -> Unit {
    override fun invoke(load: ImageLoadConfig) {
        load.applyOptions(WygImageOptions.OPTION_HEAD)
        load.applyTransformation(
            RoundedCornersTransformation(8.px, 0)
        )
    }

}
