/*
 * Builds text for a TextView in which every literal occurrence of a search keyword gets its own
 * color on top of a base color, and sets up a text-selection helper for views inside a scrolling
 * list. buildHighlightedText returns the styled text, while highlightKeyword assigns it to the
 * view. Both run the same span steps on the result of EmojiSpanUtils.buildEmojiText. The object
 * forwards to highlightKeyword for Java callers.
 */
package app.chat.format

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.chat.util.EmojiSpanUtils
import com.quavano.im.R
import com.xiaoguang.selecttext.SelectTextHelper
import java.util.regex.Pattern

fun TextView.buildHighlightedText(words: String, keyword: String, colorRes: Int): SpannableStringBuilder {
    val temp: SpannableStringBuilder = SpannableStringBuilder()
    // With an empty keyword or no match, no spans are made and the plain words are returned; only
    // the matching branch also assigns the text to the view.
    if (keyword.isNotEmpty() && words.contains(keyword)) {
        // 添加emoji表情
        val tempBuilder = EmojiSpanUtils.buildEmojiText(context, words)
        val contentSpan = ForegroundColorSpan(context.resources.getColor(colorRes))
        tempBuilder.setSpan(contentSpan, 0, tempBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (keyword.isNotEmpty() && tempBuilder.contains(keyword)) {
            // Pattern.quote makes the keyword literal, so "a.b" matches only "a.b", not "axb".
            // Matches are taken from the buildEmojiText result, and the contains check is repeated
            // on that text.
            val p = Pattern.compile(Pattern.quote(keyword))
            val m = p.matcher(tempBuilder)
            while (m.find()) {
                val start = m.start()
                val end = m.end()
                // Each keyword span is added after the whole-text span, so the keyword ranges
                // carry both colors.
                tempBuilder.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.im_2A59F2)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        temp.append(tempBuilder)
        text = temp
    } else {
        temp.append(words)
    }
    return temp
}

fun TextView.highlightKeyword(words: String, keyword: String, colorRes: Int) {
    if (keyword.isNotEmpty() && words.contains(keyword)) {
        // 添加emoji表情
        val tempBuilder = EmojiSpanUtils.buildEmojiText(context, words)
        val temp: SpannableStringBuilder = SpannableStringBuilder()
        val contentSpan = ForegroundColorSpan(context.resources.getColor(colorRes))
        tempBuilder.setSpan(contentSpan, 0, tempBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (keyword.isNotEmpty() && tempBuilder.contains(keyword)) {
            val p = Pattern.compile(Pattern.quote(keyword))
            val m = p.matcher(tempBuilder)
            while (m.find()) {
                val start = m.start()
                val end = m.end()
                tempBuilder.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.im_2A59F2)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        temp.append(tempBuilder)
        text = temp
    } else {
        text = words
    }
}

fun TextView.createSelectTextHelper(root: RecyclerView): SelectTextHelper {
    // Handle and selection colors come from app resources, and root is passed as the scroll
    // parent.
    return SelectTextHelper.Builder(this)
        .setCursorHandleColor(ContextCompat.getColor(context, R.color.im_3369FF))
        .setCursorHandleSizeInDp(22.0f)
        .setSelectedColor(ContextCompat.getColor(context, R.color.im_663369FF))
        .setSelectAll(true)
        .setScrollShow(false)
        .setPopSpanCount(1)
        .setScrollParent(root)
        .build() // 创建实例
}

/** The functions above called with the text view as first argument. */
object KeywordHighlighter {
    @JvmStatic
    fun highlightKeyword(textView: TextView, words: String, keyword: String, colorRes: Int) =
        textView.highlightKeyword(words, keyword, colorRes)

    /**
     * Forwards to the same extension as highlightKeyword; only the name differs.
     */
    @JvmStatic
    fun HighlightKeyword(textView: TextView, words: String, keyword: String, colorRes: Int) =
        textView.highlightKeyword(words, keyword, colorRes)
}
