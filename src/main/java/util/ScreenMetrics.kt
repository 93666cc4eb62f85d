/*
 * Reads sizes from Resources.getSystem, the system's resources rather than the app's, so the
 * values come from the system display metrics.
 */
package util

import android.content.res.Resources

/** Size of the screen and of the status bar, in pixels. */
object ScreenMetrics {

    @JvmStatic
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

    @JvmStatic
    fun screenWidth(): Int = getScreenWidth()

    @JvmStatic
    fun screenHeight(): Int = getScreenHeight()

    @JvmStatic
    fun getStatusBarHeight(): Int {
        val resources = Resources.getSystem()
        // getIdentifier returns 0 when the system has no such dimension, and the method then
        // returns 0.
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    @JvmStatic
    fun statusBarHeight(): Int = getStatusBarHeight()
}
