package com.quavano.im.chat.chatrecord

import app.image.ImageLoadConfig
import com.quavano.module.imageloader.WygImageOptions
import com.quavano.view.kotlinextension.roundToInt
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

internal object ChatImageLoadConfig : (ImageLoadConfig) -> Unit {
    override fun invoke(config: ImageLoadConfig) {
        config.applyOptions(WygImageOptions.OPTION_CHAT_IMAGE_BROKEN)
        config.applyTransformation(RoundedCornersTransformation(8.roundToInt, 0))
    }
}
