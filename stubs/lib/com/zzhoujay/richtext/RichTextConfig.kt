// Stand-in for RichText (com.zzhoujay.richtext): not served; written from this app's calls.
package com.zzhoujay.richtext

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LevelListDrawable
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import com.zzhoujay.richtext.callback.ImageFixCallback
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.util.concurrent.Executors

/**
 * One HTML text to render: images are fetched in the background (kept in RichText's cache dir)
 * and shown at the size the fix callback sets, or their own size, made to fit the view when
 * autoFix is on; taps on images and links go to the click callbacks.
 */
class RichTextConfig internal constructor(private val html: String) {
    private var fixCallback: ImageFixCallback? = null
    private var autoFix = false
    private var imageClick: ((List<String>, Int) -> Unit)? = null
    private var imageLongClick: ((List<String>, Int) -> Boolean)? = null
    private var urlClick: ((String?) -> Boolean)? = null
    private var done: ((Boolean) -> Unit)? = null

    fun fixCallback(callback: ImageFixCallback): RichTextConfig = apply { fixCallback = callback }

    /** Scales images wider than the view down to its width. */
    fun autoFix(autoFix: Boolean): RichTextConfig = apply { this.autoFix = autoFix }

    fun imageClick(listener: (imageUrls: List<String>, position: Int) -> Unit): RichTextConfig = apply { imageClick = listener }

    /** Kept for the caller; this stand-in has no long press on images. */
    fun imageLongClick(listener: (imageUrls: List<String>, position: Int) -> Boolean): RichTextConfig =
        apply { imageLongClick = listener }

    /** A tap on a link; when it returns false the link opens as usual. */
    fun urlClick(listener: (url: String?) -> Boolean): RichTextConfig = apply { urlClick = listener }

    /** Called once the text is set. */
    fun done(callback: (Boolean) -> Unit): RichTextConfig = apply { done = callback }

    fun into(textView: TextView) {
        val holders = ArrayList<Pair<ImageHolder, LevelListDrawable>>()
        val getter = Html.ImageGetter { source ->
            val holder = ImageHolder(source, holders.size)
            val drawable = LevelListDrawable()
            drawable.setBounds(0, 0, 0, 0)
            holders.add(holder to drawable)
            drawable
        }
        val spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, getter, null)
        val text = SpannableStringBuilder(spanned)
        val urls = holders.map { it.first.source.orEmpty() }
        text.getSpans(0, text.length, ImageSpan::class.java).forEachIndexed { index, span ->
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    imageClick?.invoke(urls, index)
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        for (span in text.getSpans(0, text.length, URLSpan::class.java)) {
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            text.removeSpan(span)
            text.setSpan(object : URLSpan(span.url) {
                override fun onClick(widget: View) {
                    if (urlClick?.invoke(url) != true) super.onClick(widget)
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = text
        textView.movementMethod = LinkMovementMethod.getInstance()
        for ((holder, drawable) in holders) load(textView, holder, drawable)
        // This passes true at once, before any image has been fetched, while RichText's own done
        // callback reports whether image loading has finished.
        done?.invoke(true)
    }

    private fun load(textView: TextView, holder: ImageHolder, target: LevelListDrawable) {
        val source = holder.source
        fixCallback?.onStart(holder)
        if (source.isNullOrEmpty()) {
            fixCallback?.onFailed(holder, IllegalArgumentException("image without src"))
            return
        }
        loader.execute {
            try {
                val bytes = fetch(source)
                val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                    ?: throw IllegalStateException("not an image: $source")
                main.post {
                    fixCallback?.onSizeReady(holder, bitmap.width, bitmap.height)
                    fixCallback?.onResourceReady(holder, bitmap.width, bitmap.height,
                        ImageHolder.SizeHolder(bitmap.width, bitmap.height))
                    var w = if (holder.width > 0) holder.width else bitmap.width
                    var h = if (holder.height > 0) holder.height else bitmap.height
                    val maxWidth = textView.width - textView.paddingLeft - textView.paddingRight
                    if (autoFix && maxWidth in 1 until w) {
                        h = h * maxWidth / w
                        w = maxWidth
                    }
                    val drawable: Drawable = BitmapDrawable(textView.resources, bitmap)
                    drawable.setBounds(0, 0, w, h)
                    target.addLevel(1, 1, drawable)
                    target.setBounds(0, 0, w, h)
                    target.level = 1
                    textView.text = textView.text
                }
            } catch (e: Exception) {
                main.post { fixCallback?.onFailed(holder, e) }
            }
        }
    }

    private fun fetch(source: String): ByteArray {
        val dir = RichText.cacheDir
        val cached = dir?.let { File(it, Integer.toHexString(source.hashCode()) + "_" + source.length) }
        if (cached != null && cached.isFile) return cached.readBytes()
        val bytes = if (source.startsWith("http://") || source.startsWith("https://")) {
            client.newCall(Request.Builder().url(source).build()).execute().use { response ->
                if (!response.isSuccessful) throw java.io.IOException("HTTP ${response.code} for $source")
                response.body!!.bytes()
            }
        } else {
            File(source.removePrefix("file://")).readBytes()
        }
        cached?.writeBytes(bytes)
        return bytes
    }

    private companion object {
        val client = OkHttpClient()
        val loader = Executors.newFixedThreadPool(2)
        val main = Handler(Looper.getMainLooper())
    }
}
