/*
 * Turns color strings and resource ids into ARGB ints: parseColorOrDefault falls back to a given
 * default on an empty or unparsable string, getColorRes delegates to ColorResolver, and the fixed
 * gray, orange and blue accessors parse their hex string again on every call.
 */
package app.common

import android.graphics.Color
import androidx.annotation.ColorRes
import colors.ColorResolver

object ColorPalette {

    fun parseColorOrDefault(color: String, defaultColor: Int): Int = when {
        color.isEmpty() -> defaultColor
        else -> try {
            Color.parseColor(color)
        } catch (e: Exception) {
            defaultColor
        }
    }

    fun getColorRes(@ColorRes colorRes: Int): Int {
        return ColorResolver.getColor(colorRes)
    }

    fun getOrangeColor() = Color.parseColor("#FFA338")
    fun getGrayColor() = Color.parseColor("#999999")
    fun getDarkGrayColor() = Color.parseColor("#333333")
    val midGrayColor: Int get() = Color.parseColor("#666666")
    fun getLightGrayColor() = Color.parseColor("#CCCCCC")
    val blueColor: Int get() = Color.parseColor("#376AF6")
}
