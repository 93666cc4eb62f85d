/*
 * Turns Base64 text, with or without a data-URI header, into a Bitmap. The header is stripped
 * first so the decoder sees only the payload.
 */
package app.text2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.Base64

/**
 * Base64 图片工具类
 */
class Base64Images {

    /**
     * 去除 data uri 前缀
     */
    fun stripDataUriPrefix(base64Str: String): String {
        if (TextUtils.isEmpty(base64Str) || !base64Str.contains(",")) {
            return base64Str
        }
        // For example, "data:image/png;base64,AAA" returns "AAA". For "abc," the trailing empty
        // piece is dropped, leaving one piece, so "" is returned.
        val splits = base64Str.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        return if (splits.size > 1) {
            splits[1]
        } else ""
    }

    fun decodeBase64Bitmap(icon: String): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            val decode = Base64.decode(stripDataUriPrefix(icon), Base64.DEFAULT)
            bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.size)
        } catch (_: Exception) {
        }

        return bitmap
    }
}
