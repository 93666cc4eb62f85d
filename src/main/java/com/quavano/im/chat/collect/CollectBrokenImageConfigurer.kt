/*
 * Configures an image request for a broken chat image: it applies the broken-image options, then
 * rounds the corners with radius 8.roundToInt() and zero margin.
 */
package com.quavano.im.chat.collect

import com.quavano.module.imageloader.WygImageOptions
import com.quavano.view.kotlinextension.roundToInt
import app.image.ImageLoadConfig
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

internal val CollectBrokenImageConfigurer: (ImageLoadConfig) -> Unit = { requestBuilder ->
    requestBuilder.applyOptions(WygImageOptions.OPTION_CHAT_IMAGE_BROKEN)
    requestBuilder.applyTransformation(RoundedCornersTransformation(8.roundToInt(), 0))
}
