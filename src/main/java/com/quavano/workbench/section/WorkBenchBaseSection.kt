/*
 * Base for workbench sections: fixes the data type T for SectionConstraintLayout and applies a
 * rounded white background at construction, which subclasses may replace in their own init blocks.
 */
package com.quavano.workbench.section

import android.content.Context
import android.util.AttributeSet
import com.quavano.module.base.section.SectionConstraintLayout
import com.quavano.workbench.R

abstract class WorkBenchBaseSection<T> @JvmOverloads constructor(context: Context,
                                                                 attrs: AttributeSet? = null,
                                                                 defStyleAttr: Int = 0
) : SectionConstraintLayout<T>(context, attrs, defStyleAttr) {
    init {
        setBackgroundResource(R.drawable.im_bg_radius_white_8)
    }
}
