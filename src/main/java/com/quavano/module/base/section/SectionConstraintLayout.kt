package com.quavano.module.base.section

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * One section of a page (a titled block of content), redrawn by onDataChanged whenever its data
 * changes.
 */
abstract class SectionConstraintLayout<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    abstract fun onDataChanged(data: T?)
}
