/*
 * Builds a fixed-height footer row that shows one line of centred text. It nests a
 * ConstraintLayout inside this FrameLayout and stretches a TextView over the whole
 * ConstraintLayout. All layout work happens in init, so after construction a caller only changes
 * the words through setText. findCachedView and clearViewCache keep a lookup cache for each
 * instance.
 */
package com.quavano.view.ued

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import colors.ColorResolver
import com.quavano.view.R
import com.quavano.view.kotlinextension.roundToInt

class WygCommonPageBottomItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val viewCache = mutableMapOf<Int, View>()
    private val container = ConstraintLayout(context)

    private val textView = TextView(context).apply {
        // ConstraintSet refers to views by id, so each child needs a unique generated id before
        // any constraint is set on it.
        id = generateViewId()
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        setTextColor(ColorResolver.resolve(R.color.wyg_color_text_secondary))
        gravity = Gravity.CENTER
        text = "到底啦~"
    }

    init {
        container.addView(textView)

        container.apply {
            val set = ConstraintSet()
            set.clone(set)
            // MATCH_CONSTRAINT together with all four edges tied to the parent makes the text fill
            // the container. Gravity.CENTER then centres the text both horizontally and
            // vertically.
            set.constrainWidth(textView.id, ConstraintSet.MATCH_CONSTRAINT)
            set.constrainHeight(textView.id, ConstraintSet.MATCH_CONSTRAINT)
            set.connect(textView.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0)
            set.connect(textView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
            set.connect(textView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
            set.connect(textView.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0)
            // This runs after addView because applyTo only affects children that are already in
            // the container.
            set.applyTo(this)
        }

        // The container takes the full width, and its height is whatever 34.roundToInt() returns.
        val containerParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            34.roundToInt()
        )

        addView(container, containerParams)
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    fun findCachedView(id: Int): View? {
        return viewCache[id] ?: findViewById<View>(id)?.also {
            viewCache[id] = it
        }
    }

    /**
     * Replaces the fixed default text set when the view is built.
     */
    fun setText(text: String){
        textView.text = text
    }

}
