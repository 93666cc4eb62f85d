package com.quavano.view.baseItem

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import colors.ColorResolver
import com.quavano.view.R
import com.quavano.view.kotlinextension.dp

/**
 * One row of a settings or profile list: a label on the left (android:text in the layout), a value
 * on the right, and an icon after it (an arrow, a certification badge). The whole row is clickable.
 */
class BaseItemLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    private val leftText = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        setTextColor(ColorResolver.resolveColor(R.color.wyg_color_text_primary_dark))
    }
    val rightTextView = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        setTextColor(ColorResolver.resolveColor(R.color.wyg_color_text_secondary))
        gravity = Gravity.END or Gravity.CENTER_VERTICAL
        compoundDrawablePadding = 4.dp
    }
    private val rightIcon = ImageView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        minimumHeight = 50.dp
        setPadding(16.dp, 0, 16.dp, 0)
        isClickable = true
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text)).apply {
            leftText.text = getText(0)
            recycle()
        }
        addView(leftText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(rightTextView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(rightIcon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { marginStart = 4.dp })
    }

    fun setLeftText(text: CharSequence?) {
        leftText.text = text
    }

    fun setRightText(text: CharSequence?) {
        rightTextView.text = text
    }

    fun setRightTextColor(color: Int) {
        rightTextView.setTextColor(color)
    }

    /** The icon after the value; [hide] leaves its place empty (e.g. no arrow on a row that cannot change). */
    fun setRightIcon(icon: Drawable?, hide: Boolean) {
        rightIcon.setImageDrawable(icon)
        rightIcon.visibility = if (hide) GONE else VISIBLE
    }

    fun setRightDrawable(icon: Drawable?) {
        rightIcon.setImageDrawable(icon)
        rightIcon.visibility = if (icon == null) GONE else VISIBLE
    }

    /** A drawable at the end of the value text, or none for null. */
    fun setRightTextDrawable(icon: Drawable?) {
        rightTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, icon, null)
    }
}
