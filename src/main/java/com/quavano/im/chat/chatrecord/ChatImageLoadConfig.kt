package com.quavano.im.chat.chatrecord

import com.quavano.module.imageloader.WygImageOptions
import com.quavano.view.kotlinextension.dp
import app.image.ImageLoadConfig
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * 聊天图片加载配置：破图选项 + 8dp 圆角。
 */
internal val ChatImageLoadConfig: ImageLoadConfig.() -> Unit = {
    applyOptions(WygImageOptions.OPTION_CHAT_IMAGE_BROKEN)
    applyTransformation(RoundedCornersTransformation(8.dp, 0))
}
