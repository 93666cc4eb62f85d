package app.image

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target

/**
 * 图片加载：把网络图片以 Bitmap 的形式加载到给定的 target。
 */
class BitmapLoader private constructor() {

    fun <T : Target<Bitmap>> loadBitmap(context: Context, url: String?, target: T): T =
        Glide.with(context).asBitmap().load(url).into(target)

    fun <T : Target<Bitmap>> load(context: Context, url: String?, target: T): T = loadBitmap(context, url, target)

    companion object {
        private val holder by lazy { BitmapLoader() }

        @JvmStatic
        fun getInstance(): BitmapLoader = holder

        @JvmStatic
        fun get(): BitmapLoader = holder
    }
}
