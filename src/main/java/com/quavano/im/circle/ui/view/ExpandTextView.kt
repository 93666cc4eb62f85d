package com.quavano.im.circle.ui.view

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.transition.TransitionManager

/**
 * 可展开的文本：原文超过 maxLines 行时收起，末尾显示"展开"；点开后显示全文和"收起"。
 * initWidth 给出排版用的宽度（视图尚未测量时也能算出行数）。
 */
class ExpandTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var layoutWidth = 0
    private var collapsedLines = Int.MAX_VALUE
    private var hasAnimation = false
    private var closeInNewLine = false
    private var openSuffixColor = Color.BLUE
    private var closeSuffixColor = Color.BLUE
    private var originalText: CharSequence = ""
    private var expanded = false

    fun initWidth(width: Int) {
        layoutWidth = width
    }

    /** The collapsed height; the view itself shows as many lines as the current state needs. */
    override fun setMaxLines(maxLines: Int) {
        collapsedLines = maxLines
        super.setMaxLines(Int.MAX_VALUE)
    }

    fun setHasAnimation(hasAnimation: Boolean) {
        this.hasAnimation = hasAnimation
    }

    fun setCloseInNewLine(closeInNewLine: Boolean) {
        this.closeInNewLine = closeInNewLine
    }

    fun setOpenSuffixColor(color: Int) {
        openSuffixColor = color
    }

    fun setCloseSuffixColor(color: Int) {
        closeSuffixColor = color
    }

    fun setOriginalText(text: CharSequence) {
        originalText = text
        expanded = false
        movementMethod = LinkMovementMethod.getInstance()
        show()
    }

    private fun layoutOf(text: CharSequence): StaticLayout {
        val width = (if (layoutWidth > 0) layoutWidth else width) - paddingLeft - paddingRight
        return StaticLayout.Builder.obtain(text, 0, text.length, paint, width.coerceAtLeast(1)).build()
    }

    private fun suffix(label: String, color: Int): CharSequence = SpannableStringBuilder(label).apply {
        setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                expanded = !expanded
                if (hasAnimation) (parent as? ViewGroup)?.let { TransitionManager.beginDelayedTransition(it) }
                show()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = false
            }
        }, 0, label.length, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun show() {
        val full = layoutOf(originalText)
        if (full.lineCount <= collapsedLines) {
            text = originalText
            return
        }
        if (expanded) {
            text = SpannableStringBuilder(originalText).append(if (closeInNewLine) "\n" else " ").append(suffix("收起", closeSuffixColor))
            return
        }
        // Keep the first lines and cut the last one until "…展开" fits on it.
        var end = full.getLineEnd(collapsedLines - 1)
        val open = suffix("展开", openSuffixColor)
        while (end > 0) {
            val candidate = SpannableStringBuilder(originalText.subSequence(0, end).trimEnd()).append("…").append(open)
            if (layoutOf(candidate).lineCount <= collapsedLines) {
                text = candidate
                return
            }
            end--
        }
        text = open
    }
}
