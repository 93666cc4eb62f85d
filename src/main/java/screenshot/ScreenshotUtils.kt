package screenshot

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import imaging.ImageSaver

object ScreenshotUtils {

    /** The view as it is drawn now, at its own size. */
    @JvmStatic
    fun captureView(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /** Saves [bitmap] to the album. */
    @JvmStatic
    fun saveBitmap(context: Context, bitmap: Bitmap): Uri? = ImageSaver.save(context, "Share", bitmap)
}
