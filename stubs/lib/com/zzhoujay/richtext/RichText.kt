// Stand-in for RichText (com.zzhoujay.richtext): not served; written from this app's calls.
package com.zzhoujay.richtext

import android.content.Context
import java.io.File

/** Renders HTML, images included, into a TextView: RichText.fromHtml(html)....into(textView). */
object RichText {
    /** Where downloaded images are kept. */
    @Volatile
    internal var cacheDir: File? = null

    @JvmStatic
    fun initCacheDir(context: Context) {
        cacheDir = File(context.cacheDir, "richText").apply { mkdirs() }
    }

    @JvmStatic
    fun fromHtml(html: String?): RichTextConfig = RichTextConfig(html ?: "")
}
