/*
 * Decodes the QR codes in a bitmap with ZXing off the main thread. It then reports none or one
 * through the callback, or, for two or more, lays a round tappable mark over each code on the
 * displayed picture. scanImage must run first, because showResultPoints reads the results and
 * bitmap size it stores. Each showResultPoints call first drops the earlier marks.
 */
package com.quavano.view.scan

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.multi.qrcode.QRCodeMultiReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Layer over a browsed picture: finds the QR codes in it and marks each one; tapping a mark
 * hands its text to the listener.
 */
class QrImageResultPointView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    interface ResultPointCallback {
        fun onResultPointClick(result: String?)
        fun onNoResult()
        fun onScanResult(result: String?)
    }

    private var callback: ResultPointCallback? = null
    private var results: List<Result> = emptyList()
    private var bitmapWidth = 0
    private var bitmapHeight = 0

    fun setOnResultPointClickListener(callback: ResultPointCallback) {
        this.callback = callback
    }

    /** Decodes the QR codes of [bitmap]; true when there is at least one. */
    suspend fun scanImage(photoView: ImageView, bitmap: Bitmap): Boolean {
        bitmapWidth = bitmap.width
        bitmapHeight = bitmap.height
        // Pixel copy and decoding run on the Default dispatcher; results is assigned once decoding
        // returns, back in the caller's context.
        results = withContext(Dispatchers.Default) {
            val pixels = IntArray(bitmap.width * bitmap.height)
            bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
            val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
            try {
                QRCodeMultiReader().decodeMultiple(
                    BinaryBitmap(HybridBinarizer(source)),
                    mapOf(DecodeHintType.TRY_HARDER to true)
                ).toList()
            } catch (e: Exception) {
                // Any decoding failure, including finding no code, gives an empty list, so the
                // method returns false rather than throwing.
                emptyList()
            }
        }
        return results.isNotEmpty()
    }

    /** One code is handed over at once; several are marked on the picture to be chosen. */
    fun showResultPoints(photoView: ImageView) {
        removeAllViews()
        when (results.size) {
            0 -> callback?.onNoResult()
            1 -> callback?.onScanResult(results[0].text)
            else -> {
                val rect = RectF(0f, 0f, bitmapWidth.toFloat(), bitmapHeight.toFloat())
                // Maps the bitmap's bounds through the image view's matrix to get where, and how
                // large, the picture is drawn.
                photoView.imageMatrix.mapRect(rect)
                // Scale from bitmap to screen pixels, e.g. a 1000 px wide bitmap drawn 500 px wide
                // gives 0.5; a zero size keeps 1.
                val scaleX = if (bitmapWidth == 0) 1f else rect.width() / bitmapWidth
                val scaleY = if (bitmapHeight == 0) 1f else rect.height() / bitmapHeight
                // Mark side is 40dp, e.g. 120 px at density 3, with a white ring a tenth of that
                // (12 px).
                val size = (40 * resources.displayMetrics.density).toInt()
                results.forEach { result ->
                    val points = result.resultPoints ?: return@forEach
                    if (points.isEmpty()) return@forEach
                    // The mark centre is the mean of the code's result points in bitmap pixels;
                    // codes with no points get no mark.
                    val x = points.map { it.x }.average().toFloat()
                    val y = points.map { it.y }.average().toFloat()
                    val mark = View(context)
                    mark.background = GradientDrawable().apply {
                        shape = GradientDrawable.OVAL
                        setColor(Color.parseColor("#2A59F2"))
                        setStroke(size / 10, Color.WHITE)
                    }
                    // Bitmap point to layer position: image view offset, plus drawn picture
                    // offset, plus scaled point, less half the mark so it is centred, e.g. 0 + 0 +
                    // 400 × 0.5 - 60 = 140.
                    mark.x = photoView.left + rect.left + x * scaleX - size / 2f
                    mark.y = photoView.top + rect.top + y * scaleY - size / 2f
                    mark.setOnClickListener { callback?.onResultPointClick(result.text) }
                    addView(mark, LayoutParams(size, size))
                }
            }
        }
    }
}
