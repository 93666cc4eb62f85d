/*
 * A TextView that keeps the text it is given and shows a shortened form ending in an ellipsis
 * string. setText stores the original text. On API 29 and later it wraps the text into at most the
 * cached max line count using MeasuredText character widths, then appends the ellipsis and the
 * original's last characters. On older versions it cuts a single line with Paint.breakText.
 * onMeasure sets the stored original again, so the shortening is redone against the measured
 * width.
 */
package com.quavano.im.circle.ui.view

import android.content.Context
import android.graphics.text.MeasuredText
import android.os.Build
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatTextView

import com.quavano.im.R

class MyEllipsizeTextView : AppCompatTextView {
    companion object {
        const val DEFAULT_ELLIPSIS = "..."
        const val DEFAULT_ELLIPSIS_INDEX = 4
    }

    private var originalText: CharSequence? = null
    /**
     * Starts at 0, and setText raises it to at least 1, so until setMaxLines is called the
     * multiline path uses one line.
     */
    private var maxLinesCache = 0
    private var ellipsizeText: CharSequence? = DEFAULT_ELLIPSIS
    private var ellipsizeIndex = DEFAULT_ELLIPSIS_INDEX  // 省略号后保留的原文末尾字符数

    constructor(context: Context?) : super(context!!)


    /**
     * Returns -1 when no Layout exists yet; that makes availableWidth negative, so
     * ellipsizeMultiline returns the text unchanged.
     */
    private fun getContentWidth(): Int {
        return layout?.run {
            width
        } ?: -1
    }
    /**
     * @param originText 你传进来的文本
     * @param maxLines 与原生一样可配置显示行数
     *
     * */
    @RequiresApi(Build.VERSION_CODES.Q)
    fun ellipsizeMultiline(originText: String, maxLines: Int): String {
        val length = originText.length
        val contentWidth = getContentWidth()
        val paint: TextPaint = paint
        val availableWidth = contentWidth.toFloat() - paint.measureText(originText.substring(0, 1))

        val measuredText =
            MeasuredText.Builder(originText.toCharArray()).appendStyleRun(paint, length, true).build()
        // The text is kept when its total single-line width is below maxLines times the line
        // width; for example, 3 lines of 200px allow 600px of text.
        if (maxLines * availableWidth > measuredText.getWidth(0, length) || availableWidth < 0) {
            // no need to ellipsize
            return originText
        }

        // The tail starts ellipsizeIndex characters from the end and steps back past zero-width
        // characters, so it starts on a character that has width.
        var sequenceLength = length - ellipsizeIndex
        var lastCharWidth = measuredText.getCharWidthAt(sequenceLength)
        while (lastCharWidth == 0f) {
            sequenceLength--
            lastCharWidth = measuredText.getCharWidthAt(sequenceLength)
        }
        // Width reserved on the last line: the tail plus the ellipsis.
        val firstEllipsizePartSize = measuredText.getWidth(sequenceLength, length)
        val secondEllipsizePartSize = paint.measureText(ellipsizeText as String)
        val ellipsizeTotalSize = firstEllipsizePartSize + secondEllipsizePartSize

        val charSequence = CharArray(length)
        TextUtils.getChars(originText, 0, length, charSequence, 0)

        val textResultBuilder = StringBuilder()
        var currentIndex = 0
        var lastIndex = 0

        for (i in 0 until maxLines) {
            // Only the last line's budget is reduced by the reserved width, which leaves room for
            // the ellipsis and tail after it.
            var currentWidth = if (i == maxLines - 1) availableWidth - ellipsizeTotalSize else availableWidth

            while (currentIndex < length) {
                // Characters are taken greedily; the first one that would overflow is not consumed
                // and starts the next line.
                currentWidth -= measuredText.getCharWidthAt(currentIndex)

                if (currentWidth < 0) {
                    break
                } else {
                    currentIndex++
                }
            }

            // Remove whitespace at the end
            while (currentIndex > 0 && charSequence[currentIndex - 1] == ' ') {
                // Trailing spaces are left out of this line, but lastIndex moves back with
                // currentIndex, so they begin the next line.
                currentIndex--
            }

            val str = originText.substring(lastIndex, currentIndex)
            textResultBuilder.append(str)
            if (i < maxLines - 1) {
                textResultBuilder.append("\n")
            }
            lastIndex = currentIndex
        }
        textResultBuilder.append(ellipsizeText)
        textResultBuilder.append(originText.substring(sequenceLength, length))

        return textResultBuilder.toString()
    }


    /** @param text 你传进来的文本 **/
    fun ellipsizeSingleLine(text: String): String {
        //只处理最大可显示行数为1行的文本
        val paint = paint
        val measuredWidth = width
        val ellipsize = paint.measureText(ellipsizeText.toString())
        val textLength = paint.measureText(text)
        // A width of 0 or less, as before layout, returns the text unchanged.
        if (measuredWidth <= 0 || textLength <= measuredWidth) {
            return text
        }
        paint.measureText(text)
        // breakText counts the characters that fit before the ellipsis, and ellipsizeIndex more
        // are dropped; for example, 20 fitting with index 4 keeps 16. No tail is appended here.
        return text.substring(
            0, paint.breakText(text, true, measuredWidth - ellipsize, null)
                    - ellipsizeIndex
        ) + ellipsizeText.toString()
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Runs setText again with the original, so the shortening is never applied to already
        // shortened text.
        text = originalText
    }

    override fun setMaxLines(maxLines: Int) {
        // An unchanged value skips the super call.
        if (maxLinesCache != maxLines) {
            super.setMaxLines(maxLines)
            maxLinesCache = maxLines
        }
    }

    override fun setText(text: CharSequence, type: TextView.BufferType) {
        originalText = text
        val validMaxLines = maxLinesCache.coerceAtLeast(1)
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On Android 10 or later ellipsize across multiple lines
            if (text.isNotEmpty())
                ellipsizeMultiline(text.toString(), validMaxLines) else text.toString()
        } else {
            ellipsizeSingleLine(text.toString())
        }
        super.setText(result, type)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.EllipsizeTextView)
        // getText returns null when the attribute is unset, and the default is applied below.
        ellipsizeText = typedArray.getText(R.styleable.EllipsizeTextView_ellipsize_text)
        ellipsizeIndex = typedArray.getInt(R.styleable.EllipsizeTextView_ellipsize_index, DEFAULT_ELLIPSIS_INDEX)

        if (ellipsizeText == null) {
            ellipsizeText = DEFAULT_ELLIPSIS
        }
        typedArray.recycle()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context!!, attrs, defStyle)

}
