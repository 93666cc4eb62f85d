/*
 * Lays out an introduction and, when it runs past foldLines, adds a tappable toggle. show measures
 * originalText with a StaticLayout at the usable width. Text that fits, or cannot be measured
 * because the width is 0, is shown as it is. Longer text is cut so that "... 展开" ends the last
 * visible line, or shown whole with "收起" after it. The toggle span flips expanded and calls show
 * again. setMaxLines only records foldLines, so the TextView itself never limits the lines.
 */
package com.quavano.im.circle.ui.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView

/**
 * An introduction text that shows at most maxLines with "展开" at the end; tapping it shows the
 * whole text with "收起", which folds it again.
 */
class ExpandTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var originalText: CharSequence = ""
    /**
     * Width set by the caller, used only while the view's own width is still 0.
     */
    private var initWidth = 0
    // android:maxLines of the layout or style: the super constructor's setMaxLines for it ran before this initializer.
    private var foldLines = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.maxLines), defStyleAttr, 0)
        .run { getInt(0, Int.MAX_VALUE).also { recycle() } }
    /**
     * These options are only stored. They take effect the next time show runs, from
     * setOriginalText or a tap.
     */
    private var hasAnimation = false
    private var closeInNewLine = false
    private var openSuffixColor = currentTextColor
    private var closeSuffixColor = currentTextColor
    /**
     * Reset to folded by every setOriginalText.
     */
    private var expanded = false
    private val openSuffix = "展开"
    private val closeSuffix = "收起"

    init {
        // Without a movement method the ClickableSpan would not receive taps.
        movementMethod = LinkMovementMethod.getInstance()
    }

    /** The width the text is laid out in before the view itself has been measured. */
    fun initWidth(width: Int) {
        initWidth = width
    }

    override fun setMaxLines(maxLines: Int) {
        foldLines = maxLines
        // The view stays unlimited, so the appended suffix is never clipped by the TextView's own
        // line limit.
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
        show()
    }

    private fun show() {
        // Example: initWidth 600 with 20 px padding on each side gives 560.
        val width = (if (width > 0) width else initWidth) - paddingLeft - paddingRight
        val paint = paint
        // A StaticLayout needs a positive width. When the width is not positive, the layout is
        // built anyway and the next check returns before using it.
        val full = StaticLayout.Builder.obtain(originalText, 0, originalText.length, paint, width.coerceAtLeast(1)).build()
        if (width <= 0 || full.lineCount <= foldLines) {
            text = originalText
            return
        }
        text = if (expanded) {
            val builder = SpannableStringBuilder(originalText)
            // closeInNewLine puts "收起" on a line of its own.
            if (closeInNewLine) builder.append("\n") else builder.append(" ")
            appendSuffix(builder, closeSuffix, closeSuffixColor)
        } else {
            val lineStart = full.getLineStart(foldLines - 1)
            var end = full.getLineEnd(foldLines - 1)
            val tail = "... $openSuffix"
            val tailWidth = paint.measureText(tail)
            // Drops characters from the end of the last visible line until that part plus the tail
            // fits. Example: width 560 and a tail of 80 px, so the line is trimmed to 480 px or
            // less.
            while (end > lineStart && paint.measureText(originalText, lineStart, end) + tailWidth > width) end--
            while (end > lineStart && originalText[end - 1] == '\n') end--
            val builder = SpannableStringBuilder(originalText.subSequence(0, end)).append("... ")
            appendSuffix(builder, openSuffix, openSuffixColor)
        }
    }

    private fun appendSuffix(builder: SpannableStringBuilder, suffix: String, color: Int): CharSequence {
        val start = builder.length
        builder.append(suffix)
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The transition begins before the text changes, so the height change is animated.
                if (hasAnimation) (parent as? ViewGroup)?.let { TransitionManager.beginDelayedTransition(it) }
                expanded = !expanded
                show()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = false
            }
        }, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }
}
