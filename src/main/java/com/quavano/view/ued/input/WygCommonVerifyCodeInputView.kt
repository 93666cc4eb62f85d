/*
 * Builds a verification-code row inside a ConstraintLayout nested in this FrameLayout. The row has
 * a numeric field limited to six characters on the left, a text label on the right and a divider
 * along the bottom. The field stretches to fill whatever width the label and the margins leave. No
 * click or text handling is attached here. Callers reach the field and the label through
 * getEditText and getTextView and add their own handlers. hideDivider removes the bottom line when
 * a row should have none.
 */
package com.quavano.view.ued.input

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import colors.ColorResolver
import com.quavano.view.R
import com.quavano.view.kotlinextension.roundToInt

class WygCommonVerifyCodeInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val viewCache = mutableMapOf<Int, View>()
    private val container = ConstraintLayout(context)

    private val codeInput = EditText(context).apply {
        id = generateViewId()
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        setTextColor(ColorResolver.resolve(R.color.wyg_color_text_primary_dark))
        setHintTextColor(ColorResolver.resolve(R.color.wyg_color_text_secondary))
        background = null
        // plus appends to the existing filter array instead of replacing it, so any filters
        // already on the field still apply. Input beyond 6 characters is cut off.
        filters = filters.plus(InputFilter.LengthFilter(6))
        // TYPE_CLASS_NUMBER asks the keyboard for digits. The filter, not the input type, enforces
        // the length.
        inputType = InputType.TYPE_CLASS_NUMBER
        hint = "请输入验证码"
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
    }

    private val sendCodeButton = TextView(context).apply {
        id = generateViewId()
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        setTextColor(ColorResolver.resolve(R.color.wyg_color_text_secondary))
        text = "发送验证码"
        gravity = Gravity.CENTER_VERTICAL
    }
    private val dividerView = View(context).apply {
        id = generateViewId()
        setBackgroundResource(R.color.wyg_color_divider)
    }

    init {
        container.addView(codeInput)
        container.addView(sendCodeButton)
        container.addView(dividerView)

        container.apply {
            val set = ConstraintSet()
            set.clone(set)

            set.constrainWidth(codeInput.id, ConstraintSet.MATCH_CONSTRAINT)
            set.constrainHeight(codeInput.id, 50.roundToInt())
            // The horizontal order is: 16 margin, field, 9 gap, label, 16 margin. The field is
            // MATCH_CONSTRAINT, so it takes whatever is left. For example, in a row 360 wide with
            // a label 80 wide, the field gets 360 − 16 − 9 − 80 − 16 = 239.
            set.connect(codeInput.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 16.roundToInt())
            set.connect(codeInput.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
            set.connect(codeInput.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
            set.connect(codeInput.id, ConstraintSet.RIGHT, sendCodeButton.id, ConstraintSet.LEFT, 9.roundToInt())

            // WRAP_CONTENT makes the label's width follow its text, so changing the label's text
            // also changes how much room the field gets.
            set.constrainWidth(sendCodeButton.id, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The label fills the full height, and CENTER_VERTICAL gravity keeps its text level
            // with the field's text. Its clickable bounds cover the whole row height.
            set.constrainHeight(sendCodeButton.id, ConstraintSet.MATCH_CONSTRAINT)
            set.connect(sendCodeButton.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 16.roundToInt())
            set.connect(sendCodeButton.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
            set.connect(sendCodeButton.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)

            set.constrainWidth(dividerView.id, ConstraintSet.MATCH_CONSTRAINT)
            set.constrainHeight(dividerView.id, 1.roundToInt())
            set.connect(dividerView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
            // Unlike the field and the label, the divider ignores the 16 margins and runs from
            // edge to edge.
            set.connect(dividerView.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0)
            set.connect(dividerView.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0)
            set.applyTo(this)


        }

        val containerParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            50.roundToInt()
        )
        addView(container,containerParams)
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    fun findCachedView(id: Int): View? {
        return viewCache[id] ?: findViewById<View>(id)?.also {
            viewCache[id] = it
        }
    }

    fun hideDivider(){
        // Removal is permanent for this instance, because no method adds the divider back. A
        // second call finds no such child and changes nothing.
        container.removeView(dividerView)
    }

    fun getEditText() : EditText {
        return codeInput
    }

    fun getTextView() : TextView {
        // Hands out the label so callers can attach a click listener and change its text.
        return sendCodeButton
    }
}
