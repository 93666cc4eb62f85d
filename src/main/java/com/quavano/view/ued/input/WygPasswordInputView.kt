/*
 * Builds a password field in code from a single-line EditText, an eye CheckBox and a bottom
 * divider, laid out in a ConstraintLayout that is added at full width and fixed height. The
 * checkbox state drives the masking: every change runs setPwdEditTextType, which swaps the
 * EditText's transformation method and keeps the cursor at the end. setChecked and
 * setOnCheckedChangeListener let callers set or watch that state, and removeDivider drops the
 * line.
 */
package com.quavano.view.ued.input

import android.content.Context
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.LEFT
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.RIGHT
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.content.res.ResourcesCompat

import com.quavano.view.R

import kotlin.jvm.JvmOverloads

import valrovex.util.DensityUtils

class WygPasswordInputView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    private val container = ConstraintLayout(context)
    // Public so callers can read and configure the text directly; this view sets no input type or
    // hint, so masking comes only from setPwdEditTextType.
    val editText =
        EditText(context).apply {
            id = generateViewId()
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setTextColor(ResourcesCompat.getColor(resources, R.color.wyg_color_text_primary_dark, null))
            setHintTextColor(ResourcesCompat.getColor(resources, R.color.wyg_color_text_secondary, null))
            background = null
            maxLines = 1
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
        }

    private val eyeCheckBox =
        CheckBox(context).apply {
            id = generateViewId()
            background = null
            buttonDrawable = ResourcesCompat.getDrawable(resources, R.drawable.ued_selector_cb_eye, null)
        }

    /**
     * 分割线
     */
    private val divider =
        View(context).apply {
            id = generateViewId()
            setBackgroundResource(R.color.wyg_color_divider)
        }

    init {
        // 添加子View
        container.addView(eyeCheckBox)
        container.addView(editText)
        container.addView(divider)

        // 添加视图约束
        val constraintSet = ConstraintSet()
        constraintSet.clone(constraintSet)
        // editText
        constraintSet.constrainWidth(editText.id, 0)
        constraintSet.constrainHeight(editText.id, DensityUtils.dpToPx(50,context))
        constraintSet.connect(editText.id, LEFT, PARENT_ID, LEFT, DensityUtils.dpToPx(16,context))
        constraintSet.connect(editText.id, BOTTOM, PARENT_ID, BOTTOM, 0)
        constraintSet.connect(editText.id, TOP, PARENT_ID, TOP, 0)
        constraintSet.connect(editText.id, RIGHT, eyeCheckBox.id, LEFT, 0)
        // 眼睛
        constraintSet.constrainWidth(eyeCheckBox.id,  DensityUtils.dpToPx(22,context))
        constraintSet.constrainHeight(eyeCheckBox.id,  DensityUtils.dpToPx(22,context))
        constraintSet.connect(eyeCheckBox.id, RIGHT, PARENT_ID, RIGHT, DensityUtils.dpToPx(16,context))
        constraintSet.connect(eyeCheckBox.id, BOTTOM, PARENT_ID, BOTTOM, 0)
        constraintSet.connect(eyeCheckBox.id, TOP, PARENT_ID, TOP, 0)
        // 分割线
        constraintSet.constrainWidth(divider.id, 0)
        constraintSet.constrainHeight(divider.id,  DensityUtils.dpToPx(1,context))
        constraintSet.connect(divider.id, BOTTOM, PARENT_ID, BOTTOM, 0)
        constraintSet.connect(divider.id, LEFT, PARENT_ID, LEFT, 0)
        constraintSet.connect(divider.id, RIGHT, PARENT_ID, RIGHT, 0)
        constraintSet.applyTo(container)
        // 添加到父容器
        addView(
            container,
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                DensityUtils.dpToPx(50,context)
            )
        )

        eyeCheckBox.setOnCheckedChangeListener { view, isChecked ->
            setPwdEditTextType(isChecked)
        }
        // The checkbox starts unchecked, so the field starts masked to match it.
        setPwdEditTextType(false)
    }

    // true clears the transformation to show plain text and false masks it. Changing the
    // transformation can move the cursor, so both branches put it back at the end, e.g. index 8
    // after eight characters.
    fun setPwdEditTextType(checked: Boolean) {
        if (checked) {
            // 密码显示
            editText.transformationMethod = null
            editText.setSelection(editText.text.length)
        } else {
            // 密码不显示
            editText.transformationMethod = PasswordTransformationMethod.getInstance()
            editText.setSelection(editText.text.length)
        }
    }

    fun removeDivider() {
        container.removeView(divider)
    }

    // CompoundButton notifies only on a real state change, so setChecked(true) on an unchecked box
    // fires the listener and unmasks the field, while a repeat call does nothing.
    fun setChecked(isChecked: Boolean) {
        eyeCheckBox.isChecked = isChecked
    }

    // The checkbox keeps one listener, so this replaces the one set in init; setPwdEditTextType
    // still runs after the caller's callback so masking follows the box.
    fun setOnCheckedChangeListener(onCheckedChangeListener: CompoundButton.OnCheckedChangeListener) {
        eyeCheckBox.setOnCheckedChangeListener { view, isChecked ->
            onCheckedChangeListener.onCheckedChanged(view, isChecked)
            setPwdEditTextType(isChecked)
        }
    }
}
