package files

import android.content.res.Resources

object ImageSizeUtils {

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
}
