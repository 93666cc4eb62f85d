/*
 * Image load listener that resizes its view to the given width and height on success, or to the
 * shared default size on failure.
 */
package com.quavano.im.chat.detail.viewex

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.image.ImageLoadListener

class ImageSizeLoadCallback(val view: ImageView, val width: Int, val height: Int) : ImageLoadListener {
    override fun onLoadFailed() {
        view.layoutParams = view.layoutParams.apply{
            width = getDefaultWidth()
            height = getDefaultHeight()
        }
    }

    override fun onLoadSuccess(drawable: Drawable?) {
        view.layoutParams = view.layoutParams.apply{
            // The qualified this reads the listener's own fields, because a plain width here would
            // refer to the layout param.
            width = this@ImageSizeLoadCallback.width
            height = this@ImageSizeLoadCallback.height
        }
    }
}
