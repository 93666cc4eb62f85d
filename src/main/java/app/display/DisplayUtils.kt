package app.display

import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.WindowManager

/** Screen measures for floating windows. */
object DisplayUtils {

    /** Height below the usable display (the navigation bar), which a window must also clear. */
    fun getBottomOffset(view: View): Int {
        val display = (view.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val real = Point()
        val usable = Point()
        display.getRealSize(real)
        display.getSize(usable)
        return real.y - usable.y
    }
}
