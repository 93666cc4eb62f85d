/*
 * Turns rich-text HTML from chat messages into display forms: a full page whose img and a tags
 * call window.Android on click, plain text with image placeholders, or a TextView rendered by the
 * RichText library. On the TextView path, initRichText renders the content and, as each image
 * loads, applyImageSize finds that image's img tag in the same HTML by src and index through
 * getImageSize. getImageSize reads max-width, width and height from the inline style through the
 * three parse helpers. Those return strings that may keep a % or pt unit and fall back to "0" for
 * widths and "200" for height, and the sizing code reads only their leading digits.
 */
package app.chat.format

import android.os.Build
import android.widget.TextView
import com.quavano.module.mediabrowser.MediaBrowserLauncher
import com.quavano.view.kotlinextension.intOrZero
import com.quavano.view.kotlinextension.roundToInt
import com.zzhoujay.richtext.ImageHolder
import com.zzhoujay.richtext.RichText
import org.jsoup.Jsoup
import org.jsoup.nodes.TextNode
import valrovex.richtext.ImageStateListener
import java.util.regex.Pattern
import app.jump.SchemeRouter
import kotlin.math.abs

/** 转义后放入 JS 单引号字符串 */
private fun String.escapeForJs(): String {
    // Backslashes are doubled before quotes are escaped; in the other order the backslash added
    // before each quote would itself be doubled and end the string early. Example: a'b\c becomes
    // a\'b\\c.
    return this.replace("\\", "\\\\").replace("'", "\\'")
}

/** 注入图片点击事件 */
fun String.injectImageClick(): String {
    if (this.isEmpty()) return ""
    val e = Jsoup.parse(this)
    e.select("img").forEach {
        // Any onclick already on the tag is overwritten; the src sits inside a single-quoted JS
        // string, hence the escaping.
        it.attr("onclick", "window.Android.imageClicked('${it.attr("src").escapeForJs()}')")
    }
    // Jsoup.parse treats the input as a whole document, so the result carries html, head and body
    // tags even when the input was a fragment.
    return e.toString()
}

/** 注入链接点击事件 */
fun String.injectLinkClick(): String {
    if (this.isEmpty()) return ""
    val e = Jsoup.parse(this)
    e.select("a").forEach {
        // Same scheme for links, using href; an a tag without href passes an empty string.
        it.attr("onclick", "window.Android.linkClicked('${it.attr("href").escapeForJs()}')")
    }
    return e.toString()
}

/** 从 style 中解析 height 的整数部分，默认 200 */
fun String.parseHeight(): String {
    if (this.isEmpty()) return "200"
    // The lookbehind skips matches preceded by a word character or hyphen, such as line-height or
    // max-height; only the first match is used.
    val matcher = Pattern.compile("(?<![\\w-])height:\\s*(\\d+(\\.\\d+)?)(px|pt|%)?").matcher(this)
    var result: String = ""
    if (matcher.find()) {
        // Group 0 is the whole match, so "height: 150.5px" becomes "150.5px", then "150.5", then
        // "150"; only px is removed, so "50%" and "12pt" keep their unit.
        result = matcher.group(0).replace("height:", "").trim()
            .replace("px", "")
            .split(".").first()
    }
    return result.ifEmpty { "200" }
}

/** 从 style 中解析 max-width 的整数部分，默认 0 */
fun String.parseMaxWidth(): String {
    if (this.isEmpty()) return "0"

    // Unlike the height and width patterns this one has no lookbehind.
    val matcher = Pattern.compile("max-width:\\s*(\\d+(\\.\\d+)?)(px|pt|%)?").matcher(this)
    var result: String = ""
    if (matcher.find()) {
        // Integer part plus the unit with px dropped: "max-width: 80.5%" gives "80%", "max-width:
        // 300px" gives "300".
        result = matcher.group(1).split(".").first() + (matcher.group(3) ?: "").replace("px", "")
    }
    return result.ifEmpty { "0" }
}

/** 从 style 中解析 width 的整数部分，默认 0 */
fun String.parseWidth(): String {
    if (this.isEmpty()) return "0"
    // The lookbehind keeps this from matching inside "max-width:".
    val matcher = Pattern.compile("(?<![\\w-])width:\\s*(\\d+(\\.\\d+)?)(px|pt|%)?").matcher(this)
    var result: String = ""
    if (matcher.find()) {
        // Same shape as max-width: "width: 100%" gives "100%", "width: 250.7px" gives "250".
        result = matcher.group(1).split(".").first() + (matcher.group(3) ?: "").replace("px", "")
    }
    return result.ifEmpty { "0" }
}

/** 将图片替换为 [图片] 并取纯文本 */
fun String.replaceImagesWithPlaceholder(): String {
    if (this.isEmpty()) return ""
    // Below Android 8.0 (API 26) the input is returned as is, tags and images included, not as
    // plain text.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val element = Jsoup.parse(this)
        val imgElements = element.select("img").toList()
        imgElements.forEach {
            // Each img is replaced in the parsed tree by a placeholder text node.
            it.replaceWith(TextNode("[图片]"))
        }
        // Serializing, parsing again and taking text() gives the visible text with whitespace
        // normalized: "<p>hi<img src=a></p>" becomes "hi[图片]".
        val finalfix = element.html()
        val document = Jsoup.parse(finalfix)
        return document.text()
    }
    return this
}

/** 用 div 包裹尚未包裹的图片 */
fun String.wrapImagesInDiv(): String {
    if (this.isEmpty()) return ""
    val parse = Jsoup.parse(this)
    val series = parse
        .select("img")
        .toList()
    var numArray = this
    series.forEach {
        // The search runs over the raw input using Jsoup's serialization of the tag, so a tag
        // written differently, for example with single quotes, is not found and stays unwrapped.
        // replace changes every copy of the tag, and because contains checks the whole string, one
        // already wrapped copy leaves all copies unchanged.
        if (!(numArray.contains("<div>$it</div>"))) {
            numArray = numArray.replace("$it", "<div>$it</div>")
        }
    }
    return numArray
}

/** 包装为完整的 HTML 页面 */
fun String.wrapInHtml(): String {
    // The style makes every img and video fill the width of the .main container, which pads 5px on
    // the left, right and bottom; the receiver is inserted as raw HTML.
    return "<html><head><meta charset='utf-8'><meta name='viewport' id='viewport' content='width=device-width,height=device-height,target-densitydpi=high-dpi,initial-scale=1,minimum-scale=1,maximum-scale=1,user-scalable=no'></head><style type='text/css'>*{cursor: pointer;}.main{width: 100%; padding:0 5px 5px 5px;box-sizing:border-box;}img{width: 100%;display: block;border: 0;}video{width: 100%;display: block;border: 0;}</style><body><div class='main'>$this</div></body></html>"
}

/**
 * 获取图片样式中的 max-width、width、height
 *
 */
fun String.getImageSize(html: String, position: Int): Triple<String, String, String> {
    // The receiver is the image src. Both the zero-based index among img tags in document order
    // and the src must match, and the triple is (max-width, width, height).
    if (this.isEmpty()) return Triple("0", "0", 200.roundToInt().toString())
    val elements = Jsoup.parse(html)
    elements.select("img").forEachIndexed { index, it ->
        val src = it.attr("src")
        val style = it.attr("style")
        if (position == index && src == this) {
            val maxWidth = style.parseMaxWidth()
            val width = style.parseWidth()
            val height = style.parseHeight()
            return Triple(maxWidth, width, height)
        }
    }
    // Reached when no img at that index has this src; the "0" widths send applyImageSize into its
    // unset branches.
    return Triple("0", "0", 200.roundToInt().toString())
}

/**
 * 获取图片数量
 *
 */
fun String.countImages(): Int {
    if (this.isEmpty()) return 0
    val elements = Jsoup.parse(this)
    val images = elements.select("img")
    return images.size
}

/**
 * 图片总高度
 *
 */
fun String.sumImageHeights(): Int {
    if (this.isEmpty()) return 0
    val elements = Jsoup.parse(this)
    var totalHeight = 0
    elements.select("img").forEach {
        val style = it.attr("style")
        // Only leading digits count, so "50%" adds 50 and "12pt" adds 12; an img without a style
        // height adds the default 200. One img with height:100px plus one unstyled img sum to 300.
        totalHeight += style.parseHeight().takeWhile(Char::isDigit).toInt()
    }
    return totalHeight
}

/**
 * 根据 img 标签的样式设置图片显示宽高
 */
fun ImageHolder.applyImageSize(
    richTextWidth: Int,
    html: String,
    imageWidth: Int,
    imageHeight: Int,
): ImageHolder {

    // The holder's source and position locate its img tag, so html must be the same HTML the
    // library rendered.
    val triple = (source ?: "").getImageSize(html, position.intOrZero())
    // A non-zero percentage width is taken from richTextWidth: 50% of 1000 gives 500.
    if (triple.second.contains("%") && triple.second.replace("%", "") != "0") {
        // 百分比宽度按富文本宽度换算
        val imgWidth = richTextWidth * (triple.second.replace("%", "").toInt()) / 100
        width = imgWidth
    } else if (triple.second.replace("%", "") == "0") {
        // 未设置 width 时按 max-width 计算，并受图片比例换算出的宽度限制
        if (triple.first.contains("%") && triple.first.replace("%", "") != "0") {
            val imgWidth = richTextWidth * (triple.first.replace("%", "").toInt()) / 100
            if (imageHeight == 0) {
                width = imgWidth
            } else {
                // d is the loaded image's width-to-height ratio; times the style height (passed
                // through roundToInt) it gives the width that keeps that aspect, and the
                // percentage width is capped to it. An 800×400 image gives d = 2.
                val d = abs(imageWidth.toDouble() / imageHeight.toDouble())
                val imgHeight =
                    (d * (triple.third.takeWhile(Char::isDigit).toInt()).roundToInt())
                // With a non-zero imageHeight, d is 0.0 only when imageWidth is 0, and then the
                // cap is skipped.
                if (d == 0.0) {
                    width = imgWidth
                } else {
                    width = imgWidth.coerceAtMost(imgHeight.toInt())
                }
            }

        } else if (triple.first.replace("%", "") == "0") {
            // With neither width nor max-width set, the full richTextWidth is used, capped the
            // same way by the aspect-derived width when the image height is known.
            if (imageHeight == 0) {
                width = richTextWidth
            } else {
                val w = abs(imageWidth.toDouble() / imageHeight.toDouble())
                val h =
                    (w * (triple.third.takeWhile(Char::isDigit).toInt()).roundToInt())
                if (w == 0.0) {
                    width = richTextWidth
                } else {
                    width = richTextWidth.coerceAtMost(h.toInt())
                }
            }
        } else {
            // An absolute max-width such as "300" or "12pt" is used as its leading digits, with no
            // cap from richTextWidth.
            width = triple.first.takeWhile(Char::isDigit).toInt().roundToInt()
        }
    } else {
        // An absolute width is capped at richTextWidth: width 1500 in a 1000-wide view gives 1000.
        width = richTextWidth.coerceAtMost(triple.second.takeWhile(Char::isDigit).toInt())
    }
    // Height always comes from the style, 200 when none is set, and is never derived from the
    // image's own size.
    height = triple.third.takeWhile(Char::isDigit).toInt().roundToInt()


    return this
}


fun TextView.initRichText(
    content: String,
    richTextWidth: Int,
    haveImage: Boolean,
    needImageClick: Boolean,
    needUrlClick: Boolean,
) {
    // The cache directory is set on every call, before either rendering path.
    RichText
        .initCacheDir(context)
    // On this path no size listener and no image or link click handlers are set here.
    if (!haveImage) {
        RichText
            .fromHtml(content)
            .autoFix(true)
            .into(this)
    } else {
        RichText
            .fromHtml(content)
            .fixCallback(object : ImageStateListener {
                override fun onSizeReady(holder: ImageHolder?, width: Int, height: Int) {
                }

                override fun onFailed(holder: ImageHolder?, e: Exception?) {
                }

                override fun onStart(holder: ImageHolder?) {
                }

                override fun onCleared(holder: ImageHolder?) {
                }

                // Only this callback acts: once the loaded image's own width and height are known,
                // the holder's display size is set from the inline style in content.
                override fun onResourceReady(
                    holder: ImageHolder?,
                    imageWidth: Int,
                    imageHeight: Int,
                    sizeHolder: ImageHolder.SizeHolder?
                ) {
                    holder?.let {
                        holder.applyImageSize(
                            richTextWidth = richTextWidth,
                            content,
                            imageWidth,
                            imageHeight
                        )
                    }
                }
            })
            .imageClick { list, i ->
                onImageClick(needImageClick, this, list, i)
            }
            .urlClick {
                // handleUrlClick returns true in every case, including when needUrlClick is false
                // or the url is empty and nothing is opened.
                handleUrlClick(needUrlClick, this, it)
            }
            .autoFix(true)
            .into(this)
    }
}


private fun onImageClick(
    needImageClick: Boolean,
    textView: TextView,
    list: List<String>,
    i: Int
) {
    if (needImageClick)
        // list and i come from the library's image click callback; the image at index i is opened.
        MediaBrowserLauncher.showGlideImage(textView.context, list[i], true)
}

private fun handleUrlClick(
    needUrlClick: Boolean,
    textView: TextView,
    it: String?,
): Boolean {
    if (needUrlClick && !(it.isNullOrEmpty())) {
        SchemeRouter.open(textView.context, it)
    }
    return true
}

/** The functions above called with the html (or the view, or the image holder) as first argument. */
object RichTextUtils {
    /**
     * JvmStatic lets Java call these as static methods without INSTANCE; getImageSize, wrapInHtml
     * and the parse helpers have no forwarder here.
     */
    @JvmStatic
    fun replaceImagesWithPlaceholder(html: String): String = html.replaceImagesWithPlaceholder()

    @JvmStatic
    fun wrapImagesInDiv(html: String): String = html.wrapImagesInDiv()

    @JvmStatic
    fun countImages(html: String): Int = html.countImages()

    @JvmStatic
    fun sumImageHeights(html: String): Int = html.sumImageHeights()

    @JvmStatic
    fun applyImageSize(holder: ImageHolder, richTextWidth: Int, html: String, imageWidth: Int, imageHeight: Int): ImageHolder =
        holder.applyImageSize(richTextWidth, html, imageWidth, imageHeight)

    @JvmStatic
    fun initRichText(
        textView: TextView,
        content: String,
        richTextWidth: Int,
        haveImage: Boolean,
        needImageClick: Boolean,
        needUrlClick: Boolean,
    ) = textView.initRichText(content, richTextWidth, haveImage, needImageClick, needUrlClick)

    @JvmStatic
    fun injectImageClick(html: String): String = html.injectImageClick()

    @JvmStatic
    fun injectLinkClick(html: String): String = html.injectLinkClick()
}
