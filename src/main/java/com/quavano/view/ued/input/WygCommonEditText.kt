/*
 * Provides a single-line input row inside a ConstraintLayout nested in this FrameLayout. The row
 * has a borderless EditText on the left, an optional 24 by 24 icon at the right edge, and a
 * divider along the bottom. init builds and constrains every child and then hides the icon.
 * showIcon reveals the icon with an image and a click handler. Callers set the field's text and
 * hint through getEditText, because this class sets neither.
 */
package com.quavano.view.ued.input

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import colors.ColorResolver
import com.quavano.view.R
import com.quavano.view.kotlinextension.roundToInt

class WygCommonEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val viewCache = mutableMapOf<Int, View>()
    private val container = ConstraintLayout(context)

    private val editText = EditText(context).apply {
        id = generateViewId()
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        setTextColor(ColorResolver.resolve(R.color.wyg_color_text_secondary))
        setHintTextColor(ColorResolver.resolve(R.color.wyg_color_text_secondary))
        // Clearing the background drops the EditText's default platform background, which leaves
        // the divider as the only line under the text.
        background = null
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
    }
    private val iconView = ImageView(context).apply {
        id = generateViewId()
    }
    private val dividerView = View(context).apply {
        id = generateViewId()
        setBackgroundResource(R.color.wyg_color_divider)
    }

    init {
        container.addView(editText)
        container.addView(iconView)
        container.addView(dividerView)

        container.apply {
            val set = ConstraintSet()
            set.clone(set)

            set.constrainWidth(editText.id, ConstraintSet.MATCH_CONSTRAINT)
            set.constrainHeight(editText.id, 50.roundToInt())
            set.connect(editText.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0)
            set.connect(editText.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
            set.connect(editText.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
            // The right margin is 24 after roundToInt, the same as the icon width, so the text
            // ends where the icon begins. The margin is fixed rather than a gone margin, so the
            // strip stays empty even while the icon is hidden.
            set.connect(editText.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 24.roundToInt())

            set.constrainWidth(iconView.id, 24.roundToInt())
            set.constrainHeight(iconView.id, 24.roundToInt())
            // The icon is pinned right and centred vertically, so it sits inside the 24 strip that
            // the field leaves free.
            set.connect(iconView.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0)
            set.connect(iconView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
            set.connect(iconView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)


            set.constrainWidth(dividerView.id, ConstraintSet.MATCH_CONSTRAINT)
            set.constrainHeight(dividerView.id, 1.roundToInt())
            // The field is also 50 tall and ends at the bottom edge, and the divider is added
            // last, so the divider draws over the field's lowest row of pixels.
            set.connect(dividerView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
            set.connect(dividerView.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0)
            set.connect(dividerView.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0)
            set.applyTo(this)

        }

        val containerParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            50.roundToInt()
        )
        addView(container,containerParams)

        // The icon starts hidden, and only showIcon or setIconVisibility bring it back.
        setIconVisibility(View.GONE)
    }

    fun showIcon(@DrawableRes res: Int, clickListener: OnClickListener){
        setIconVisibility(View.VISIBLE)
        iconView.setImageResource(res)
        iconView.setOnClickListener(clickListener)
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    fun findCachedView(id: Int): View? {
        // A lookup that finds nothing is not stored, so asking again for an absent id repeats the
        // findViewById search.
        return viewCache[id] ?: findViewById<View>(id)?.also {
            viewCache[id] = it
        }
    }

    fun getEditText() : EditText {
        return editText
    }

    /**
     * Accepts View.VISIBLE, INVISIBLE or GONE. The field's width never changes with this setting,
     * because its right margin is fixed.
     */
    fun setIconVisibility(visibility: Int) {
        iconView.visibility = visibility
    }
}
