/*
 * Holds a text with a color and a position. Position is not a constructor argument, so it stays 0
 * until assigned, and textLength reports 0 for empty text.
 */
package app.imageedit

import android.text.TextUtils

class ImgText {

    var text: String
    var color: Int = 0
    var position: Int = 0

    val isTextEmpty: Boolean
        get() = TextUtils.isEmpty(text)

    val textLength: Int
        get() = if (isTextEmpty) 0 else text.length

    constructor(text: String, color: Int) {
        this.text = text
        this.color = color
    }

    override fun toString(): String {
        return "IMGText{" +
                "text='" + text + '\'' +
                ", color=" + color +
                '}'
    }
}
