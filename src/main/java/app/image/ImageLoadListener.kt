package app.image

import android.graphics.drawable.Drawable

/**
 * 图片加载结果
 */
interface ImageLoadListener {
    fun onLoadFailed()

    fun onLoadSuccess(drawable: Drawable?)
}
