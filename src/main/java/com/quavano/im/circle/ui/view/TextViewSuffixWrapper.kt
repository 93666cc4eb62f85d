/*
 * Holds a trend's text, its suffix, the mentions and the suffix styling; the setters only store
 * these values. collapse shows the styled full text at once. Once the TextView has a width (posted
 * if it is still 0), cut measures the text against the view's maxLines. Longer text is trimmed so
 * the suffix fits at the end of the last line, then styled again with the suffix spans.
 */
package com.quavano.im.circle.ui.view

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.transition.AutoTransition
import android.transition.Transition
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Shows a trend's text in the text view's maxLines; when it is longer, the text is cut and the
 * suffix (e.g. "...查看全部") closes the last line. @-mentions and the suffix range are coloured.
 */
class TextViewSuffixWrapper(private val textView: TextView) {

    private var mainContent: CharSequence = ""
    private var suffix: CharSequence? = null
    private var mentionTexts: List<String> = emptyList()
    /**
     * Offsets within the suffix, not within the whole text.
     */
    private var suffixStart = 0
    private var suffixEnd = 0
    /**
     * 0 means unset, so styled falls back to the current text colour.
     */
    private var suffixColor = 0
    private var suffixListener: View.OnClickListener? = null
    private var sceneRoot: ViewGroup? = null
    private val transition: Transition = AutoTransition()

    fun getTextView(): TextView = textView

    fun setMainContent(content: CharSequence) {
        mainContent = content
    }

    fun setSuffix(suffix: CharSequence) {
        this.suffix = suffix
    }

    fun getSuffix(): CharSequence? = suffix

    fun setMentionTexts(texts: List<String>) {
        mentionTexts = texts
    }

    /** Colours suffix[start, end) and makes it clickable with [listener]. */
    fun setSuffixColor(start: Int, end: Int, @ColorRes color: Int, listener: View.OnClickListener?) {
        suffixStart = start
        suffixEnd = end
        // Resolves the colour resource once, here.
        suffixColor = ContextCompat.getColor(textView.context, color)
        suffixListener = listener
    }

    fun getTransition(): Transition? = transition

    fun setSceneRoot(root: ViewGroup) {
        sceneRoot = root
    }

    /** Shows the text cut to the text view's maxLines, with the suffix when it was cut. */
    fun collapse(animate: Boolean) {
        if (animate) sceneRoot?.let { TransitionManager.beginDelayedTransition(it, transition) }
        // The full text is shown first so the view can be measured. cut replaces it only when the
        // text is too long.
        textView.text = styled(mainContent, false)
        if (textView.width == 0) {
            // A width of 0 means the view is not laid out yet, so the cut runs after a layout
            // pass.
            textView.post { cut() }
        } else {
            cut()
        }
    }

    private fun cut() {
        val maxLines = textView.maxLines
        val suffixText = suffix ?: return
        val width = textView.width - textView.compoundPaddingLeft - textView.compoundPaddingRight
        // With no suffix, no line limit or no usable width, the full text stays.
        if (maxLines <= 0 || maxLines == Int.MAX_VALUE || width <= 0) return
        val layout = android.text.StaticLayout.Builder
            .obtain(mainContent, 0, mainContent.length, textView.paint, width).build()
        if (layout.lineCount <= maxLines) return
        val lineStart = layout.getLineStart(maxLines - 1)
        var end = layout.getLineEnd(maxLines - 1)
        val paint: TextPaint = textView.paint
        val suffixWidth = paint.measureText(suffixText, 0, suffixText.length)
        // Trims characters from the last visible line until that part plus the suffix fits.
        // Example: width 500 and a suffix of 120 px, so the line is trimmed to 380 px or less.
        while (end > lineStart &&
            paint.measureText(mainContent, lineStart, end) + suffixWidth > width
        ) {
            end--
        }
        // Trailing newlines are removed so the suffix stays on the same line.
        while (end > lineStart && mainContent[end - 1] == '\n') end--
        val text = SpannableStringBuilder(mainContent.subSequence(0, end)).append(suffixText)
        textView.text = styled(text, true)
        // Needed only when the suffix is clickable.
        if (suffixListener != null) textView.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun styled(text: CharSequence, withSuffix: Boolean): CharSequence {
        val builder = SpannableStringBuilder(text)
        val plain = text.toString()
        // Mentions and the suffix share this colour.
        val color = if (suffixColor != 0) suffixColor else textView.currentTextColor
        for (mention in mentionTexts) {
            var index = plain.indexOf(mention)
            // Colours every occurrence of each mention. An empty mention is skipped, since with
            // index + 0 the search would find the same place forever. A mention can also match
            // inside the suffix.
            while (mention.isNotEmpty() && index >= 0) {
                builder.setSpan(
                    ForegroundColorSpan(color), index, index + mention.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                index = plain.indexOf(mention, index + mention.length)
            }
        }
        val suffixText = suffix
        if (withSuffix && suffixText != null && suffixEnd > suffixStart) {
            // The suffix sits at the end of the builder, so base is where it starts. Example:
            // length 50 with a 7-character suffix and a range of 3 to 7 colours 46 to 50.
            val base = builder.length - suffixText.length
            val start = base + suffixStart.coerceIn(0, suffixText.length)
            val end = base + suffixEnd.coerceIn(0, suffixText.length)
            builder.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            suffixListener?.let { listener ->
                builder.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) = listener.onClick(widget)
                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = color
                        ds.isUnderlineText = false
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return builder
    }
}
