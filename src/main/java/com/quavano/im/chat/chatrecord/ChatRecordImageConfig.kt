/*
 * Defines an ImageLoadConfig extension lambda that applies the OPTION_HEAD options and an 8 dp
 * rounded-corner transformation with zero margin.
 */
package com.quavano.im.chat.chatrecord

import app.image.ImageLoadConfig
import com.quavano.module.imageloader.WygImageOptions
import com.quavano.view.kotlinextension.dp
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * 图片选项配置
 */
internal val imageConfig = fun  ImageLoadConfig.() {
        applyOptions(WygImageOptions.OPTION_HEAD)
        applyTransformation(RoundedCornersTransformation(8.dp, 0))
    }
