// Stand-in for Captcha (com.luozm.captcha): not served; written from this app's calls.
package captcha

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Path

/** Where the puzzle gap is and the piece that fills it, for a captcha of a given size. */
abstract class CaptchaStrategy(protected val context: Context?) {
    /** The piece to slide, sized for a captcha [width] wide. */
    abstract fun getSlidingBitmap(width: Int, sliderHeight: Int): Bitmap?

    /** Where the gap lies: the piece must be slid to its x; it runs at its y. */
    abstract fun getPosition(width: Int, sliderHeight: Int): CaptchaPosition

    /** The outline of the gap, drawn over the picture when not empty. */
    abstract fun getTrackPath(): Path
}

/** The gap of a captcha: its left [x] and top [y] in view pixels, and the picture's [scale]. */
class CaptchaPosition(val x: Int, val y: Int, val scale: Float)
