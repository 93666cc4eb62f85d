/*
 * Shortens a TextView's text when its layout reports an ellipsis on the last line, and ends it
 * with either a clickable endText or a drawable icon. Each set* method first sets the text, then
 * runs the matching apply* method at once if a Layout exists, or after the next global layout
 * through a listener that removes itself. The apply* methods take the ellipsis position from the
 * Layout, rebuild a shorter Spannable, set it, and shorten once more if the new layout still
 * ellipsizes. Taps on ExpandSpan and CopySpan reach them through SpanClickTouchListener, which
 * enableSpanClicks installs and which ignores drags.
 */
package app.text

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import android.widget.Toast
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlin.math.abs

/**
 * TextView 文本超出时折叠，并在末尾追加自定义文案或图标。
 */
object TextEllipsizer {

    /**
     * 设置文本，超出时在省略处追加可点击展开的 endText。
     */
    fun setTextEllipsis(
        textView: TextView,
        text: String,
        endText: String,
    ) {
        // The full text is set first so that the Layout's ellipsis start and count describe the
        // untruncated string.
        textView.text = text
        // The Layout is null until the view has been measured, so the work is deferred to the
        // first global layout.
        if (textView.layout == null) {
            // 等布局完成后再处理
            textView.viewTreeObserver.addOnGlobalLayoutListener(
                TextEllipsisLayoutListener(textView, text, endText),
            )
        } else {
            applyTextEllipsis(textView, text, endText)
        }
    }

    /**
     * 按当前排版结果截断文本，并在末尾追加 "..." 和可点击的 endText。
     */
    fun applyTextEllipsis(
        textView: TextView,
        text: String,
        endText: String,
    ) {
        val layout: Layout = textView.layout ?: return
        if (layout.lineCount <= 0) {
            return
        }

        // 点击事件过滤，普通手指移动和滑动事件分别处理
        enableSpanClicks(textView)
        val lastLine = layout.lineCount - 1
        val ellipsisStart = layout.getEllipsisStart(lastLine)
        val ellipsisCount = layout.getEllipsisCount(lastLine)
        // getEllipsisStart is relative to the start of its line, so the end offset of the line
        // before the last one is added to turn it into an index into text. With a single line this
        // offset is 0.
        val lineEnd = if (lastLine - 1 >= 0) layout.getLineEnd(lastLine - 1) else 0
        // Nothing changes when the last line is not ellipsized, or when the ellipsis would begin
        // at or past the end of the text.
        if (ellipsisCount <= 0 || ellipsisStart + lineEnd >= text.length) {
            return
        }

        val sb = SpannableStringBuilder()
        // 实际内容长度为 (数组长度 - 1)
        val endIndex = lineEnd + ellipsisStart - 1
        // Leaves room for endText before the ellipsis point. For example, lineEnd 40,
        // ellipsisStart 12 and endText of length 2 give endIndex 51 and keep text[0, 49) before
        // "..." plus endText.
        val textStartIndex = endIndex - endText.length
        // When endText does not fit before the ellipsis point, only "..." and endText are shown.
        if (textStartIndex > 0) {
            val subString = text.substring(0, textStartIndex)
            sb.append(subString)
        }
        val ellipsisText = "..." + endText
        sb.append(ellipsisText)
        // 点击 endText 展开全文
        val expandSpan = ExpandSpan(textView, text, endText)
        // The span covers only endText, the last endText.length characters, so tapping "..." does
        // nothing.
        sb.setSpan(
            expandSpan,
            sb.length - endText.length,
            sb.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        textView.text = sb

        // 重新排版后仍有省略时，再缩短文本
        val newLayout: Layout = textView.layout ?: return
        // Reads the Layout again after the new text is set and checks the same line index. The
        // appended "..." can still overflow, and then a second pass cuts five more characters.
        if (newLayout.getEllipsisCount(lastLine) > 0) {
            val fixEnd = newLayout.getEllipsisStart(lastLine) + lineEnd
            if (fixEnd >= text.length) {
                return
            }
            sb.clear()
            // 再折叠 5 个文字展示
            val fixEndIndex = fixEnd - 5
            val fixTextStartIndex = fixEndIndex - endText.length
            if (fixTextStartIndex > 0) {
                val subString = text.substring(0, fixTextStartIndex)
                sb.append(subString)
            }
            sb.append(ellipsisText)
            sb.setSpan(
                expandSpan,
                sb.length - endText.length,
                sb.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            textView.text = sb
        }
    }

    class TextEllipsisLayoutListener(
        private val textView: TextView,
        private val text: String,
        private val endText: String,
    ) : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            // Removing the listener first makes it run once. Otherwise the relayout caused by
            // setting the text would call applyTextEllipsis again.
            textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            applyTextEllipsis(textView, text, endText)
        }
    }

    /**
     * 展开合并后的文字
     */
    class ExpandSpan(
        private val textView: TextView,
        private val text: String,
        private val endText: String,
    ) : ClickableSpan() {

        override fun onClick(widget: View) {
            // Stores the line limit so that the click listener below can restore it when the text
            // is folded again.
            val ellipsize = textView.maxLines
            textView.maxLines = Int.MAX_VALUE
            textView.text = text
            // 点击文字时再收起
            textView.setOnClickListener { view ->
                textView.setOnClickListener(null)
                textView.maxLines = ellipsize
                setTextEllipsis(textView, text, endText)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }

        /**
         * Empty on purpose. It replaces ClickableSpan's default link colour and underline, so
         * endText keeps the normal text style.
         */
        override fun updateDrawState(ds: TextPaint) {}
    }

    fun setDrawableEllipsis(
        textView: TextView,
        text: String,
        drawable: Drawable?,
    ) {
        // The trailing " .." gives the icon and CopySpan two characters to cover at the end of the
        // string.
        val sb = "$text .."
        textView.text = sb
        if (textView.layout == null) {
            // 等布局完成后再处理
            textView.viewTreeObserver.addOnGlobalLayoutListener(
                DrawableEllipsisLayoutListener(textView, text, sb, drawable),
            )
        } else {
            applyDrawableEllipsis(textView, text, sb, drawable)
        }
    }

    fun applyDrawableEllipsis(
        textView: TextView,
        text: String,
        showText: String,
        drawable: Drawable?,
    ) {
        val layout: Layout = textView.layout ?: return
        // With no drawable, the plain text is shown without the " .." suffix.
        if (drawable == null || layout.lineCount <= 0) {
            textView.text = text
            return
        }

        // 点击事件过滤，普通手指移动和滑动事件分别处理
        enableSpanClicks(textView)
        val lastLine = layout.lineCount - 1
        val ellipsisStart = layout.getEllipsisStart(lastLine)
        val ellipsisCount = layout.getEllipsisCount(lastLine)
        val sb = SpannableStringBuilder(showText)
        val lineEnd = if (lastLine - 1 >= 0) layout.getLineEnd(lastLine - 1) else 0
        // start is how many trailing characters the ImageSpan replaces. It is 1 at the end of
        // "...." when the text is truncated, and 2 for the ".." of the untruncated suffix.
        var start = 1
        if (ellipsisCount > 0) {
            // 折叠行需要添加省略号的地方
            if (ellipsisStart + lineEnd < showText.length) {
                sb.clear()
                // Short ellipses cut two characters before the ellipsis point, longer ones cut
                // one. For example, lineEnd 30, ellipsisStart 10 and count 2 keep showText[0, 38)
                // followed by "....".
                if (ellipsisCount <= 3) {
                    sb.append(showText.substring(0, ellipsisStart + lineEnd - 2))
                } else {
                    sb.append(showText.substring(0, ellipsisStart + lineEnd - 1))
                }
                sb.append("....")
            }
        } else {
            start = 2
        }

        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        val imageSpan = ImageSpan(drawable)
        // 用图标替换末尾的字符
        sb.setSpan(imageSpan, sb.length - start, sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val copySpan = CopySpan(textView)
        // CopySpan always covers the last two characters, which includes the icon.
        sb.setSpan(copySpan, sb.length - 2, sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = sb

        val newLayout: Layout = textView.layout ?: return
        // As in applyTextEllipsis, the second pass uses the new ellipsis start and cuts three
        // characters before it. It reuses the same span objects on the rebuilt builder.
        if (newLayout.getEllipsisCount(lastLine) > 0) {
            // 重新排版后省略开始的位置
            val fixEnd = lineEnd + newLayout.getEllipsisStart(lastLine)
            if (fixEnd >= showText.length) {
                return
            }

            // 再缩短 3 个字符展示
            sb.clear()
            sb.append(showText.substring(0, fixEnd - 3))
            sb.append("....")
            sb.setSpan(imageSpan, sb.length - start, sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            sb.setSpan(copySpan, sb.length - 2, sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            textView.text = sb
        }
    }

    class DrawableEllipsisLayoutListener(
        private val textView: TextView,
        private val text: String,
        private val showText: String,
        private val drawable: Drawable?,
    ) : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            applyDrawableEllipsis(textView, text, showText, drawable)
        }
    }

    class CopySpan(private val textView: TextView) : ClickableSpan() {

        override fun onClick(widget: View) {
            // Only shows a toast and reports the click to the analytics helper.
            Toast.makeText(textView.context, "copy success", Toast.LENGTH_SHORT).show()
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }

        override fun updateDrawState(ds: TextPaint) { // 去掉下划线
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun enableSpanClicks(textView: TextView) {
        textView.setOnTouchListener(SpanClickTouchListener(textView))
    }

    /**
     * 在响应 ClickableSpan 时，抬起并判断两次之间的移动距离是否小于阈值。
     * 否则不处理该事件。
     */
    class SpanClickTouchListener(private val textView: TextView) : View.OnTouchListener {

        var downX = 0f
        var downY = 0f

        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            val text = textView.text
            if (text !is Spanned) {
                return false
            }
            val spanned = text as Spanned
            val action = event?.action ?: return false
            // Returning true on ACTION_DOWN makes the view deliver the matching ACTION_UP to this
            // listener.
            if (action == MotionEvent.ACTION_DOWN) {
                downX = event.x
                downY = event.y
                return true
            } else if (action == MotionEvent.ACTION_UP) {
                val upX = event.x.toInt()
                val upY = event.y.toInt()
                // 手指从 ACTION_DOWN 到 ACTION_UP 移动超过一定区域，不触发点击。
                // 设置计算一个手指移动的最小距离
                val distance = 8
                // A tap counts only if the finger moved at most 8 pixels on each axis. Anything
                // longer is treated as a scroll and falls through to return false.
                if (abs((downX - upX).toDouble()) <= distance && abs((downY - upY).toDouble()) <= distance) {
                    // Converts view coordinates to Layout coordinates by removing the padding and
                    // adding the scroll offset.
                    val x = upX - textView.totalPaddingLeft + textView.scrollX
                    val y = upY - textView.totalPaddingTop + textView.scrollY
                    val layout = textView.layout
                    val line = layout.getLineForVertical(y)
                    val off = layout.getOffsetForHorizontal(line, x.toFloat())
                    val links =
                        spanned.getSpans(off, off, ClickableSpan::class.java)
                    if (links.isNotEmpty()) {
                        links[0].onClick(textView)
                        return true
                    }
                }
            }
            return false
        }
    }
}
