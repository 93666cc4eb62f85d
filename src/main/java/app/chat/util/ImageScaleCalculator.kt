/*
 * Chooses the display box for a chat image from its pixel size. Wide images get the width bound
 * from 160 and tall images the height bound from 160, each scaled by aspect ratio and raised to a
 * minimum from 54. Very long images get a fixed narrow box. When a size is raised or fixed, the
 * result switches to CENTER_CROP with adjustBounds false; otherwise it stays FIT_XY with
 * adjustBounds true. Sizes come from a file path, a Bitmap or direct values, and each of these
 * goes through calcScaleInfo.
 */
package app.chat.util

import android.graphics.Bitmap
import android.widget.ImageView
import com.blankj.utilcode.util.ScreenUtils
import com.quavano.model.im.model.ImageScaleInfo
import com.quavano.view.kotlinextension.roundToInt
import image.util.ImageScaler

/**
 * 描述 缩放信息计算
 */
object ImageScaleCalculator {

    /**
     * Both width bounds come from 160 and both height bounds from 54. In calcScaleInfo, minWidthPx
     * therefore serves as the height for tall images and minHeightPx as the least width for narrow
     * ones.
     */
    private val maxWidthPx = 160.roundToInt()
    private val minWidthPx = 160.roundToInt()
    private val minHeightPx = 54.roundToInt()
    private val maxHeightPx = 54.roundToInt()


    /**
     * 计算缩放信息
     */
    fun calcScaleInfo(width: Int, height: Int): ImageScaleInfo {
        var imageWidth = maxWidthPx.toInt()
        var imageHeight = minWidthPx.toInt()
        var scale: ImageView.ScaleType = ImageView.ScaleType.FIT_XY
        var adjustBounds = true

        // Zero or negative sizes keep the default square box.
        if (width > 0 && height > 0) {
            if (width > height) {
                //宽图
                imageWidth = maxWidthPx.toInt()
                val ratio: Float = width.toFloat() / imageWidth
                // For example, 400 x 100 gives a ratio of 400 / maxWidthPx and a height of a
                // quarter of maxWidthPx, truncated. If that falls below maxHeightPx, the height is
                // raised and the image is cropped.
                imageHeight = (height / ratio).toInt()
                if (imageHeight < maxHeightPx) {
                    imageHeight = maxHeightPx.toInt()
                    scale = ImageView.ScaleType.CENTER_CROP
                    adjustBounds = false
                }
            } else if (width < height) {
                //高图
                if (isLongImage(width, height)) {
                    //超高 固定
                    imageHeight = minWidthPx.toInt()
                    imageWidth = 90.roundToInt().toInt()
                    scale = ImageView.ScaleType.CENTER_CROP
                    adjustBounds = false
                } else {
                    imageHeight = minWidthPx.toInt()
                    val ratio: Float = height.toFloat() / imageHeight
                    imageWidth = (width / ratio).toInt();
                    if (imageWidth < minHeightPx) {
                        imageWidth = minHeightPx.toInt()
                        scale = ImageView.ScaleType.CENTER_CROP
                        adjustBounds = false
                    }
                }
            } else {
                //正方形图
                imageWidth = maxWidthPx.toInt()
                imageHeight = minWidthPx.toInt()
            }
        }

        return ImageScaleInfo(imageWidth, imageHeight, adjustBounds, scale)
    }


    /**
     * 计算缩放比例
     */
    fun getImageScaleInfo(imagePath: String?): ImageScaleInfo {
        val size = ImageScaler.getOrientedSize(imagePath)
        return calcScaleInfo(size[0], size[1])
    }


    fun isLongImage(width: Int, height: Int): Boolean {
        //长图的最小高度
        val imageMaxLength = 1200.roundToInt().toInt()
        val screenWidth = ScreenUtils.getScreenWidth().toInt()

        //是否是长图
        var isLongImage = false
        if (width > 0 && height > 0) {
            // All three conditions must hold. For example, 400 x 1200 has an aspect of 3, but the
            // height must also be at least 1.5 screen widths and at least the length derived from
            // 1200.
            isLongImage = height.toFloat() / width >= 2.5 && height.toFloat() / screenWidth >= 1.5 && height >= imageMaxLength
        }
        return isLongImage
    }


    fun getScaleInfo(resource: Bitmap): ImageScaleInfo {
        return calcScaleInfo(resource.width, resource.height)
    }

}
