/*
 * Builds a white rounded row with a grey-backed icon on the left, a title in the middle and a
 * right arrow. The row is laid out in code inside a ConstraintLayout that this FrameLayout hosts.
 * The init block first gives each child a generated id, because ConstraintSet refers to views by
 * id. It then adds the children, applies a single constraint set and attaches the container with a
 * bottom margin. After construction, setIcon and setText change only the left image and the title.
 */
package com.quavano.enterprise.create

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import colors.ColorResolver

import com.quavano.view.R
import com.quavano.view.kotlinextension.configureShape
import com.quavano.view.kotlinextension.roundToInt

class SingleLineItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * These views are public, so callers can restyle any child directly; the container is the only
     * direct child of this FrameLayout.
     */
    val container: ConstraintLayout = ConstraintLayout(context)
    val titleText: TextView = TextView(context)
    val arrowIcon: ImageView = ImageView(context)
    val leftIcon: ImageView = ImageView(context)

    init {
        // Each id has to be set before the view is added and constrained, because ConstraintSet
        // looks up constraints by these ids.
        titleText.id = generateViewId()
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
        titleText.setTextColor(ColorResolver.getColor(R.color.wyg_color_text_primary_dark))
        titleText.gravity = Gravity.CENTER_VERTICAL

        arrowIcon.id = generateViewId()
        arrowIcon.setImageResource(com.quavano.enterprise.R.mipmap.ent_icon_arrow_right_black)

        leftIcon.id = generateViewId()
        // The grey rounded fill sits on the icon's background, so a grey square still shows before
        // setIcon supplies an image.
        leftIcon.configureShape { bg ->
            bg.setFillColor(Color.parseColor("#FFD9D9D9"))
            bg.setCornerRadius(4.roundToInt())
        }

        container.addView(arrowIcon)
        container.addView(titleText)
        container.addView(leftIcon)

        val constraintSet = ConstraintSet()
        constraintSet.clone(constraintSet)
        constraintSet.constrainWidth(leftIcon.id, 20.roundToInt())
        constraintSet.constrainHeight(leftIcon.id, 20.roundToInt())
        // Target id 0 is ConstraintSet.PARENT_ID, so tying both top and bottom to the parent
        // centres the icon vertically.
        constraintSet.connect(leftIcon.id, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM, 0)
        constraintSet.connect(leftIcon.id, ConstraintSet.TOP, 0, ConstraintSet.TOP, 0)
        constraintSet.connect(leftIcon.id, ConstraintSet.LEFT, 0, ConstraintSet.LEFT, 16.roundToInt())

        // A width of 0 is match-constraint, so the title stretches between the left icon and the
        // arrow, with a gap of 12.roundToInt() on each side.
        constraintSet.constrainWidth(titleText.id, 0)
        constraintSet.constrainHeight(titleText.id, 50.roundToInt())
        constraintSet.connect(titleText.id, ConstraintSet.LEFT, leftIcon.id, ConstraintSet.RIGHT, 12.roundToInt())
        constraintSet.connect(titleText.id, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM, 0)
        constraintSet.connect(titleText.id, ConstraintSet.TOP, 0, ConstraintSet.TOP, 0)
        constraintSet.connect(titleText.id, ConstraintSet.RIGHT, arrowIcon.id, ConstraintSet.LEFT, 12.roundToInt())

        constraintSet.constrainWidth(arrowIcon.id, 20.roundToInt())
        constraintSet.constrainHeight(arrowIcon.id, 20.roundToInt())
        constraintSet.connect(arrowIcon.id, ConstraintSet.RIGHT, 0, ConstraintSet.RIGHT, 12.roundToInt())
        constraintSet.connect(arrowIcon.id, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM, 0)
        constraintSet.connect(arrowIcon.id, ConstraintSet.TOP, 0, ConstraintSet.TOP, 0)

        // applyTo acts on the container's existing children, so it must run after the three
        // addView calls above.
        constraintSet.applyTo(container)
        // The container is 52.roundToInt() tall while the title is 50.roundToInt(), and the bottom
        // margin separates stacked rows.
        addView(
            container, LayoutParams(LayoutParams.MATCH_PARENT, 52.roundToInt()).apply {
                bottomMargin = 16.roundToInt()
            })
        container.configureShape {
            it.setFillColor(ColorResolver.getColor(com.quavano.enterprise.R.color.wyg_color_white))
            it.setCornerRadius(8.roundToInt())
        }
    }

    /**
     * res is a drawable or mipmap resource id; it replaces only the image, not the grey background
     * set in init.
     */
    fun setIcon(res: Int) {
        leftIcon.setImageResource(res)
    }

    fun setText(text: String) {
        titleText.text = text
    }
}
