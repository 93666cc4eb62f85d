package util

import androidx.annotation.StringRes
import com.blankj.utilcode.util.Utils

/** Reads a string resource of the app. */
object ResourceUtils {

    @JvmStatic
    fun getString(@StringRes id: Int): String = Utils.getApp().getString(id)

    @JvmStatic
    fun getString(@StringRes id: Int, vararg formatArgs: Any?): String = Utils.getApp().getString(id, *formatArgs)
}
