/*
 * Colours a mention's text and carries the user's id and name for removal callbacks.
 */
package chat.detail

import android.text.TextPaint
import android.text.style.CharacterStyle
import androidx.core.graphics.toColorInt

class MentionSpan(val imUserId: String, val userName: String) : CharacterStyle() {
    override fun updateDrawState(tp: TextPaint?) {
        tp?.color = "#2A59F2".toColorInt()
    }
}
