/*
 * Image load listener that resizes its view to the shared fallback size when loading fails and
 * leaves the layout untouched on success.
 */
package com.quavano.im.chat.detail.viewex

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.image.ImageLoadListener

/**
 * 加载图片监听
 */
class DefaultSizeLoadCallback(val view: ImageView) : ImageLoadListener {

    override fun onLoadFailed() {
        view.layoutParams = view.layoutParams.apply {
            width = getDefaultWidth()
            height = getDefaultHeight()
        }
    }

    override fun onLoadSuccess(drawable: Drawable?) {

    }

}
