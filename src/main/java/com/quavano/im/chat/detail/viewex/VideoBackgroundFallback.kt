/*
 * Gives an image load a failure fallback: when loading into the wrapped ImageView fails, the view
 * gets the default chat-video background.
 */
package com.quavano.im.chat.detail.viewex

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.quavano.im.R
import app.image.ImageLoadListener

class VideoBackgroundFallback(
    private val view: ImageView,
): ImageLoadListener {
    override fun onLoadSuccess(drawable: Drawable?) {
    }

    override fun onLoadFailed() {
        view.setBackgroundResource(R.mipmap.base_bg_chat_video)
    }

}
