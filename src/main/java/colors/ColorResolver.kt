package colors

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils

/** Reads a colour resource of the app as a colour int. */
object ColorResolver {

    @JvmStatic
    @ColorInt
    fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(Utils.getApp(), id)

    @JvmStatic
    @ColorInt
    fun resolve(@ColorRes id: Int): Int = getColor(id)

    @JvmStatic
    @ColorInt
    fun resolveColor(@ColorRes id: Int): Int = getColor(id)

    @JvmStatic
    @ColorInt
    fun color(@ColorRes id: Int): Int = getColor(id)
}

/** This colour resource id as a colour int. */
@ColorInt
fun @receiver:ColorRes Int.resolve(): Int = ColorResolver.getColor(this)

@ColorInt
fun @receiver:ColorRes Int.toColor(): Int = ColorResolver.getColor(this)
