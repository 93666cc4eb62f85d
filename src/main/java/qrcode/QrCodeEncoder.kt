package qrcode

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.Color
import android.widget.ImageView
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter

/** Draws text as a QR code bitmap: [size] pixels square, dark modules in [color], [margin] modules of quiet zone, [logo] (if any) in the middle. */
class QrCodeEncoder(
    private val content: String? = null,
    private val size: Int = DEFAULT_SIZE,
    private val color: Int = Color.BLACK,
    private val margin: Int = 1,
    private val logo: Bitmap? = null,
) {

    /** The QR code of [text] at this encoder's size and colours; null when it cannot be encoded. */
    fun encode(text: String?): Bitmap? {
        if (text.isNullOrEmpty()) return null
        val matrix = try {
            QRCodeWriter().encode(
                text, BarcodeFormat.QR_CODE, size, size,
                mapOf(EncodeHintType.CHARACTER_SET to "UTF-8", EncodeHintType.MARGIN to margin)
            )
        } catch (e: WriterException) {
            return null
        }
        val pixels = IntArray(matrix.width * matrix.height)
        for (y in 0 until matrix.height) {
            for (x in 0 until matrix.width) {
                pixels[y * matrix.width + x] = if (matrix.get(x, y)) color else Color.WHITE
            }
        }
        val bitmap = Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        if (logo == null) return bitmap
        // The logo covers the middle fifth of the code, which QR error correction reads past.
        val result = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val side = matrix.width / 5
        val left = (matrix.width - side) / 2
        val top = (matrix.height - side) / 2
        Canvas(result).drawBitmap(logo, null, Rect(left, top, left + side, top + side), null)
        return result
    }

    fun createBitmap(): Bitmap? = encode(content)

    class Builder(@Suppress("UNUSED_PARAMETER") context: Context) {
        private var content: String? = null
        private var size = DEFAULT_SIZE
        private var color = Color.BLACK
        private var margin = 1
        private var logo: Bitmap? = null

        fun setContent(content: String?) = apply { this.content = content }
        fun setSize(size: Int) = apply { this.size = size }
        fun setColor(color: Int) = apply { this.color = color }
        fun setMargin(margin: Int) = apply { this.margin = margin }
        fun setLogo(logo: Bitmap?) = apply { this.logo = logo }
        fun build() = QrCodeEncoder(content, size, color, margin, logo)
    }

    companion object {
        private const val DEFAULT_SIZE = 500

        /** Shows the QR code of [content] in [imageView], at the view's width when it is laid out. */
        @JvmStatic
        fun generate(context: Context, content: String, imageView: ImageView) {
            val size = if (imageView.width > 0) imageView.width else DEFAULT_SIZE
            imageView.setImageBitmap(Builder(context).setSize(size).setContent(content).build().createBitmap())
        }
    }
}
