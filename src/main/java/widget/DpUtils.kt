package widget

import android.content.res.Resources
import android.util.TypedValue

/**
 * The value should be dp
 */
fun Int.dpToPx(): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    this.toFloat(),
    Resources.getSystem().displayMetrics
).toInt()
