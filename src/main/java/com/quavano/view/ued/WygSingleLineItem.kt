/*
 * Lays out one row inside a ConstraintLayout nested in this FrameLayout. The row has a title on
 * the left, an optional 24 by 24 icon pinned to the right edge, and a divider 1 high along the
 * bottom. init adds the children, applies the constraints and then hides the icon, so a new row
 * shows only the title and the divider. showIcon turns the icon on with an image and a click
 * handler, and setIconVisibility can change it afterwards. The title's right edge follows that
 * choice. getTextView hands out the title so callers can set its text and style.
 */
package com.quavano.view.ued

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import colors.ColorResolver
import com.quavano.view.R
import com.quavano.view.kotlinextension.roundToInt

class WygSingleLineItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val viewCache = mutableMapOf<Int, View>()
    private val container = ConstraintLayout(context)

    private val titleView = TextView(context).apply {
        id = generateViewId()
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        setTextColor(ColorResolver.resolve(R.color.wyg_color_text_secondary))
        gravity = Gravity.CENTER_VERTICAL
    }
    private val iconView = ImageView(context).apply {
        id = generateViewId()
    }
    private val dividerView = View(context).apply {
        id = generateViewId()
        setBackgroundResource(R.color.wyg_color_divider)
    }

    init {
        // Children are drawn in the order they are added, so the divider, added last, paints over
        // the bottom of the title where the two overlap.
        container.addView(iconView)
        container.addView(titleView)
        container.addView(dividerView)

        container.apply {
            val set = ConstraintSet()
            set.clone(set)

            set.constrainWidth(titleView.id, ConstraintSet.MATCH_CONSTRAINT)
            // The title is as tall as the container and tied to both top and bottom, so it spans
            // the whole row, and CENTER_VERTICAL gravity centres its text.
            set.constrainHeight(titleView.id, 50.roundToInt())
            set.connect(titleView.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0)
            set.connect(titleView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
            set.connect(titleView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
            // The title ends at the icon's left edge. While the icon is gone, this right margin
            // keeps space at the edge where the icon is pinned.
            set.connect(titleView.id, ConstraintSet.RIGHT, iconView.id, ConstraintSet.LEFT, 0)
            set.setGoneMargin(titleView.id, ConstraintSet.RIGHT, 20.roundToInt())

            set.constrainWidth(iconView.id, 24.roundToInt())
            set.constrainHeight(iconView.id, 24.roundToInt())
            // The icon has a fixed height and is tied to both top and bottom, so it sits
            // vertically centred at the right edge.
            set.connect(iconView.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0)
            set.connect(iconView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
            set.connect(iconView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)


            set.constrainWidth(dividerView.id, ConstraintSet.MATCH_CONSTRAINT)
            // The divider is tied to the parent on both sides, so it always spans the full width
            // whether the icon is shown or not.
            set.constrainHeight(dividerView.id, 1.roundToInt())
            set.connect(dividerView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
            set.connect(dividerView.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0)
            set.connect(dividerView.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0)
            set.applyTo(this)

        }

        val containerParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            50.roundToInt()
        ).apply {
            // This margin lies outside the container, above its 50 of height, so the FrameLayout
            // needs room for both to show the whole row.
            topMargin = 16.roundToInt()
        }
        addView(container,containerParams)

        // The icon is hidden after the constraints are applied, so the title's gone margin takes
        // effect from the first layout pass.
        setIconVisibility(View.GONE)
    }

    fun showIcon(@DrawableRes res: Int, clickListener: OnClickListener){
        // Once the icon is visible, the title ends at the icon's left edge instead of using the 20
        // gone margin.
        setIconVisibility(View.VISIBLE)
        iconView.setImageResource(res)
        iconView.setOnClickListener(clickListener)
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    fun findCachedView(id: Int): View? {
        return viewCache[id] ?: findViewById<View>(id)?.also {
            viewCache[id] = it
        }
    }

    fun getTextView() : TextView {
        return titleView
    }

    /**
     * GONE frees the icon's space and brings in the 20 gone margin on the title. INVISIBLE keeps
     * the 24 width reserved, and VISIBLE shows the icon.
     */
    fun setIconVisibility(visibility: Int) {
        iconView.visibility = visibility
    }
}
