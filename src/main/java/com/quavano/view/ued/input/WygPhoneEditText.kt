/*
 * Builds a phone-number row in code from a fixed prefix label, a short vertical stroke, an
 * EditText and a bottom divider, placed in a ConstraintLayout that is added at full width and
 * fixed height. Constraints chain from left to right, prefix then stroke then field, so each
 * view's position depends on the one before it. The field takes phone input capped at 11
 * characters, and hideLines takes the divider out and calls invisible on the stroke.
 */
package com.quavano.view.ued.input

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.LEFT
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.RIGHT
import androidx.constraintlayout.widget.ConstraintSet.TOP

import colors.ColorResolver

import com.quavano.view.R
import com.quavano.view.kotlinextension.dp
import com.quavano.view.kotlinextension.invisible

import kotlin.jvm.JvmOverloads

class WygPhoneEditText
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    private val container = ConstraintLayout(context)
    private val prefixText =
        TextView(context).apply {
            id = generateViewId()
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            val resId = R.color.wyg_color_text_primary_dark
            setTextColor(ColorResolver.resolveColor(resId))
            text = context.getString(R.string.ued_text_phone_start)
        }

    val editText =
        EditText(context).apply {
            id = generateViewId()
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setTextColor(ColorResolver.resolveColor(R.color.wyg_color_text_primary_dark))
            setHintTextColor(ColorResolver.resolveColor(R.color.wyg_color_text_secondary))
            inputType = InputType.TYPE_CLASS_PHONE
            background = null
            // Copies the current filters and appends the length cap instead of replacing the
            // array, so existing filters are kept; input beyond 11 characters is dropped.
            val filters = filters.toMutableList()
            filters.add(InputFilter.LengthFilter(11))
            // The qualifier is needed because the local val named filters shadows the EditText
            // property.
            this@apply.filters = filters.toTypedArray()
            hint = "请输入手机号"
            maxLines = 1
            ellipsize = android.text.TextUtils.TruncateAt.END
        }

    private val strokeLine =
        View(context).apply {
            id = generateViewId()
            setBackgroundResource(R.color.wyg_color_stroke)
        }

    private val dividerLine =
        View(context).apply {
            id = generateViewId()
            setBackgroundResource(R.color.wyg_color_divider)
        }

    init {
        container.addView(strokeLine)
        container.addView(prefixText)
        container.addView(editText)
        container.addView(dividerLine)

        val constraintSet = ConstraintSet()
        constraintSet.clone(constraintSet)
        // Wrap-content size with top and bottom both pinned to the parent centres the label
        // vertically in the row.
        constraintSet.constrainHeight(prefixText.id, ViewGroup.LayoutParams.WRAP_CONTENT)
        constraintSet.constrainWidth(prefixText.id, ViewGroup.LayoutParams.WRAP_CONTENT)
        constraintSet.connect(prefixText.id, LEFT, PARENT_ID, LEFT, 16.dp)
        constraintSet.connect(prefixText.id, TOP, PARENT_ID, TOP)
        constraintSet.connect(prefixText.id, BOTTOM, PARENT_ID, BOTTOM)

        constraintSet.constrainWidth(strokeLine.id, 1.dp)
        constraintSet.constrainHeight(strokeLine.id, 15.dp)
        // The stroke hangs off the prefix's right edge, so a longer prefix string pushes the
        // stroke and the field to the right.
        constraintSet.connect(strokeLine.id, LEFT, prefixText.id, RIGHT, 12.dp)
        constraintSet.connect(strokeLine.id, BOTTOM, PARENT_ID, BOTTOM, 0)
        constraintSet.connect(strokeLine.id, TOP, PARENT_ID, TOP, 0)

        // Match-constraint width fills the space from the stroke to the parent's right margin, and
        // the 50.dp height matches the container's height.
        constraintSet.constrainWidth(editText.id, 0)
        constraintSet.constrainHeight(editText.id, 50.dp)
        constraintSet.connect(editText.id, LEFT, strokeLine.id, RIGHT, 16.dp)
        constraintSet.connect(editText.id, TOP, PARENT_ID, TOP, 0)
        constraintSet.connect(editText.id, BOTTOM, PARENT_ID, BOTTOM, 0)
        constraintSet.connect(editText.id, RIGHT, PARENT_ID, RIGHT, 16.dp)

        // The divider is added last, so it draws over the bottom edge of the field across the full
        // width.
        constraintSet.constrainWidth(dividerLine.id, 0)
        constraintSet.constrainHeight(dividerLine.id, 1.dp)
        constraintSet.connect(dividerLine.id, BOTTOM, PARENT_ID, BOTTOM, 0)
        constraintSet.connect(dividerLine.id, LEFT, PARENT_ID, LEFT, 0)
        constraintSet.connect(dividerLine.id, RIGHT, PARENT_ID, RIGHT, 0)
        constraintSet.applyTo(container)
        addView(
            container,
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                50.dp
            )
        )
    }

    // Only the divider leaves the container; strokeLine stays a child because editText's left edge
    // is connected to it, so the field keeps its anchor.
    fun hideLines() {
        container.removeView(dividerLine)
        strokeLine.invisible()
    }
}
