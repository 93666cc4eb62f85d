package app.ui.util

import android.content.Context
import android.content.res.Configuration
import android.util.TypedValue
import com.andrefrsousa.superbottomsheet.R

// Returns -1 when the attribute cannot be resolved from the theme
fun Context.resolveAttrId(attrId: Int): Int {
    // resolveRefs = true follows references so resourceId names the final resource rather than an
    // intermediate attribute.
    val getStyle = TypedValue()
    val resolved = theme.resolveAttribute(attrId, getStyle, true)
    return if (!resolved) {
        -1
    } else {
        getStyle.resourceId
    }
}

/**
 * A null context or missing configuration yields false, not an exception.
 */
fun Context?.isPortrait(): Boolean =
    this?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT

/**
 * Null context yields false; otherwise the flag comes from a boolean resource chosen by resource
 * qualifiers.
 */
fun Context?.isTablet(): Boolean =
    this?.resources?.getBoolean(R.bool.super_bottom_sheet_isTablet) ?: false

// Runs block on the receiver only when the receiver is not null
inline fun <T, R> T?.letIfNotNull(block: (value: T) -> R): R? = if (this != null) block(this) else null
