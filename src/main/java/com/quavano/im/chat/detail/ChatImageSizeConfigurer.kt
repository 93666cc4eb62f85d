/*
 * Configures each chat image load: applies the broken-image option, limits the size to the
 * RecyclerView's width and height, then adds a rounded-corner transformation. It implements a
 * function over ImageLoadConfig, so an instance can be passed wherever such a configuration
 * callback is accepted.
 */
package com.quavano.im.chat.detail

import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoadConfig
import com.quavano.im.chat.detail.viewex.cornerRadius
import com.quavano.module.imageloader.WygImageOptions
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * 聊天图片：损坏占位、按 [recyclerView] 当前宽高限定尺寸并加圆角。
 * 使用普通类而非 `object`：此处需要构造参数。
 */
class ChatImageSizeConfigurer(
    private val recyclerView: RecyclerView
) : (ImageLoadConfig) -> Unit {
    override fun invoke(imageLoadConfig: ImageLoadConfig) {
        imageLoadConfig.applyOptions(WygImageOptions.OPTION_CHAT_IMAGE_BROKEN)
        // Width and height are read on every invocation, so the size follows the list's layout at
        // load time rather than at construction.
        imageLoadConfig.setSize(
            recyclerView.width, recyclerView.height
        )
        imageLoadConfig.applyTransformation(RoundedCornersTransformation(cornerRadius, 0))

    }
}
