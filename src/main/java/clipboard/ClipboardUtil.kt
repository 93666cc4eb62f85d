package clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.blankj.utilcode.util.Utils

/** Copies plain text to the system clipboard and reads it back. */
object ClipboardUtil {

    private val clipboard: ClipboardManager
        get() = Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    @JvmStatic
    fun copyText(label: CharSequence?, text: CharSequence?) {
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
    }

    @JvmStatic
    fun copyText(text: CharSequence?) = copyText(Utils.getApp().packageName, text)

    @JvmStatic
    fun copyToClipboard(text: CharSequence?) = copyText(text)

    @JvmStatic
    fun copy(text: CharSequence?) = copyText(text)

    /** The clipboard's first item as text, or "" when it is empty. */
    @JvmStatic
    fun getText(): CharSequence {
        val clip = clipboard.primaryClip
        if (clip != null && clip.itemCount > 0) {
            return clip.getItemAt(0).coerceToText(Utils.getApp()) ?: ""
        }
        return ""
    }
}
