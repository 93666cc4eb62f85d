/*
 * Turns text that contains bracketed emoji codes into spannable text, drawing each known code as a
 * bitmap. Every function scans with the same pattern: a '[' and ']' around one or more CJK
 * ideographs or word characters. Each match is looked up in EmojiMap, where -1 means there is no
 * image, so that text stays as typed. A resource that is found is decoded, scaled to a square and
 * set as a centered ImageSpan over exactly the match. The functions differ only in how they
 * prepare the input, which lookup they use and the side of the square.
 */
package app.chat.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import com.blankj.utilcode.util.ConvertUtils
import java.util.regex.Pattern
import kotlin.jvm.JvmStatic

object EmojiSpanUtils {
    /**
     * 解析表情文字
     */
    @JvmStatic
    fun buildEmojiText(context: Context, source: String?): SpannableString {
        // Replacing \r with \n keeps the text length, so match offsets still line up with the
        // spannable. A null source gives an empty result.
        val spannableString = SpannableString(source?.replace("\r", "\n") ?: "")
        val res = context.resources
        // For example, in "x[ab]y" the match "[ab]" starts at 1 and the span covers 1 to 5. The
        // pattern is compiled again on every call.
        val pattern = Pattern.compile("\\[([\u4E00-\u9FA5\\w])+\\]")
        val matcher = pattern.matcher(spannableString)
        while (matcher.find()) {
            val group = matcher.group()
            val start = matcher.start()
            val resId = EmojiMap.getEmojiResId(group)
            // The bitmap is decoded again for every match, even when the same code repeats.
            if (resId != -1) {
                val bitmap =
                    BitmapFactory.decodeResource(res, resId)
                // Every emoji is scaled to the same square side, ConvertUtils.dp2px(16.0f).
                val size = ConvertUtils.dp2px(16.0f)
                val bitmapResize =
                    Bitmap.createScaledBitmap(bitmap, size, size, true)
                // ALIGN_CENTER centers the image on the text line. SPAN_EXCLUSIVE_EXCLUSIVE keeps
                // text typed at either edge of the span outside it.
                val imgSpan = ImageSpan(context, bitmapResize, ImageSpan.ALIGN_CENTER)
                spannableString.setSpan(
                    imgSpan,
                    start,
                    start + group.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return spannableString
    }

     /**
      * This is the same as buildEmojiText, except that when containHide is true the lookup goes
      * through EmojiMap.getAnyResId.
      */
     @JvmStatic
     fun buildEmojiTextWithHide(context: Context, source: String?, containHide: Boolean): SpannableString {
         // Unlike buildEmojiText, a null source is passed on as null rather than being replaced by
         // empty text.
         val spannableString = SpannableString(source?.replace("\r", "\n"))
         val res = context.resources
         val pattern = Pattern.compile("\\[([\u4E00-\u9FA5\\w])+\\]")
         val matcher = pattern.matcher(spannableString)
         while (matcher.find()) {
             val group = matcher.group()
             val start = matcher.start()
             val resId = if (containHide) EmojiMap.getAnyResId(group) else EmojiMap.getEmojiResId(group)
             if (resId != -1) {
                 val bitmap =
                     BitmapFactory.decodeResource(res, resId)
                 val size = ConvertUtils.dp2px(16.0f)
                 val bitmapResize =
                     Bitmap.createScaledBitmap(bitmap, size, size, true)
                 val imgSpan = ImageSpan(context, bitmapResize, ImageSpan.ALIGN_CENTER)
                 spannableString.setSpan(
                     imgSpan,
                     start,
                     start + group.length,
                     Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                 )
             }
         }
         return spannableString
     }

    /**
     * 解析表情文字
     */
    @JvmStatic
    fun buildEmojiSpannable(
        context: Context,
        spannableStringBuilder: SpannableStringBuilder
    ): SpannableStringBuilder {
        val res = context.resources
        val pattern = Pattern.compile("\\[([\u4E00-\u9FA5\\w])+\\]")
        // The spans are set on the builder passed in, which is changed in place and returned. Its
        // text is not rewritten first.
        val matcher = pattern.matcher(spannableStringBuilder)
        while (matcher.find()) {
            val group = matcher.group()
            val start = matcher.start()
            val resId = EmojiMap.getEmojiResId(group)
            if (resId != -1) {
                val bitmap =
                    BitmapFactory.decodeResource(res, resId)
                // Multiplying before dividing keeps the tenths. If dp2px(14) were 42, the side
                // would be 546 / 10 = 54 px after integer truncation.
                val size = 13 * ConvertUtils.dp2px(14.0f) / 10
                val bitmapResize =
                    Bitmap.createScaledBitmap(bitmap, size, size, true)
                val imgSpan = ImageSpan(context, bitmapResize, ImageSpan.ALIGN_CENTER)
                spannableStringBuilder.setSpan(
                    imgSpan,
                    start,
                    start + group.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return spannableStringBuilder
    }

    /**
     * 解析表情文字
     */
    @JvmStatic
    fun buildSmallEmojiText(context: Context, source: String?): SpannableString {
        // The text is used as given, with no \r replacement.
        val spannableString = SpannableString(source)
        val res = context.resources
        val pattern = Pattern.compile("\\[([\u4E00-\u9FA5\\w])+\\]")
        val matcher = pattern.matcher(spannableString)
        while (matcher.find()) {
            val group = matcher.group()
            val start = matcher.start()
            val resId = EmojiMap.getEmojiResId(group)
            if (resId != -1) {
                val bitmap =
                    BitmapFactory.decodeResource(res, resId)
                // The side is 11/10 of dp2px(14). With 42 that is 462 / 10 = 46 px, smaller than
                // the 13/10 used by buildEmojiSpannable.
                val size = 11 * ConvertUtils.dp2px(14.0f) / 10
                val bitmapResize =
                    Bitmap.createScaledBitmap(bitmap, size, size, true)
                val imgSpan = ImageSpan(context, bitmapResize, ImageSpan.ALIGN_CENTER)
                spannableString.setSpan(
                    imgSpan,
                    start,
                    start + group.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return spannableString
    }
}
