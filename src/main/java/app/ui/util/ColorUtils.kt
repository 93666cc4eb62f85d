/*
 * Helpers for color fading and SDK-level checks.
 */
package app.ui.util

import android.graphics.Color
import android.os.Build
import androidx.annotation.ColorInt

@ColorInt
fun fadeColor(@ColorInt to: Int, ratio: Float): Int {
    // A ratio of 0 gives alpha 255 and a ratio of 1 gives 0. For example, 0.5 becomes 127.5, which
    // truncates to 127, while the RGB values of to are kept.
    val alpha = (AlphaValues.MAX_CHANNEL_VALUE - ratio * AlphaValues.MAX_CHANNEL_VALUE).toInt()
    val red = Color.red(to)
    val green = Color.green(to)
    val blue = Color.blue(to)
    return Color.argb(alpha, red, green, blue)
}

fun isSdkAtMost(maximumSdk: Int): Boolean =
    Build.VERSION.SDK_INT <= maximumSdk

fun isSdkAtLeast(minimumSdk: Int): Boolean =
    Build.VERSION.SDK_INT >= minimumSdk
