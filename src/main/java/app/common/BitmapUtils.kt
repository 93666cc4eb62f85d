package app.common

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View

object BitmapUtils {

    /**
     * The size to load an image of [width] x [height] at: at most the screen width wide, with its
     * aspect ratio kept; an image that fits is loaded at its own size.
     */
    @JvmStatic
    fun calculateSampleDimensions(width: Int, height: Int): IntArray {
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        if (width <= 0 || height <= 0 || width <= screenWidth) return intArrayOf(width, height)
        return intArrayOf(screenWidth, (height.toLong() * screenWidth / width).toInt())
    }

    /** Draws the part [rect] of [view] (in the view's coordinates) into a bitmap [scale] times its size. */
    @JvmStatic
    fun getDownscaledBitmapForView(view: View, rect: Rect, scale: Float): Bitmap {
        val width = (rect.width() * scale).toInt().coerceAtLeast(1)
        val height = (rect.height() * scale).toInt().coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.scale(scale, scale)
        canvas.translate(-rect.left.toFloat(), -rect.top.toFloat())
        view.draw(canvas)
        return bitmap
    }

    /** [bitmap] scaled down, aspect ratio kept, to fit in [maxWidth] x [maxHeight]; a bitmap that fits is returned as is. */
    @JvmStatic
    fun scaleImgMax(bitmap: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap {
        val scale = minOf(maxWidth.toFloat() / bitmap.width, maxHeight.toFloat() / bitmap.height)
        if (scale >= 1f) return bitmap
        return Bitmap.createScaledBitmap(
            bitmap,
            (bitmap.width * scale).toInt().coerceAtLeast(1),
            (bitmap.height * scale).toInt().coerceAtLeast(1),
            true
        )
    }
}
