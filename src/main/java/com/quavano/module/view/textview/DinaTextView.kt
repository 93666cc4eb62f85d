/*
 * A text view that loads a bundled bold font asset when it is attached and turns off font padding.
 * An attach counter clears the cached typeface once every attach has been matched by a detach.
 */
package com.quavano.module.view.textview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class DinaTextView @JvmOverloads constructor(context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = android.R.attr.textViewStyle) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var typeface: Typeface? = null
    private var attachCount = 0

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // If loading fails, typeface stays null, setTypeface(null) leaves the default font, and
        // the next attach tries again.
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(this.context.assets, "DINAlternate-Bold.ttf")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        this.setTypeface(typeface)
        this.includeFontPadding = false
        ++attachCount
    }

    override fun onDetachedFromWindow() {
        // The font is dropped from the view here, and the cached typeface is released only when
        // the counter drops back to 0.
        setTypeface(null)
        --attachCount
        if (attachCount == 0) {
            typeface = null
        }
        super.onDetachedFromWindow()
    }
}
