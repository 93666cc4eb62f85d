/*
 * Text view that shows just one compound drawable, sized to a square. onMeasure gives the first
 * non-null drawable, checked in the order left, top, right, bottom, the bounds 0..drawableSize.
 * onDraw then clears the other three slots. Because setCompoundDrawables keeps the bounds already
 * set, the kept drawable draws at that size.
 */
package com.quavano.view.widgets

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.quavano.view.R

class DrawableTextView : AppCompatTextView {
    private val drawableSize: Int

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DrawableTextView)
        // Defaults to the text size in pixels, so a 16 px label gets a 16 px icon.
        drawableSize =
            typedArray.getDimensionPixelSize(R.styleable.DrawableTextView_drawable_size, textSize.toInt())
        typedArray.recycle()
    }

    // Keeps only the first compound drawable found (left, top, right, bottom)
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (compoundDrawables[0] != null) {
            // Example: with left and right drawables, the left one stays and the right one is
            // dropped after the first draw.
            setCompoundDrawables(compoundDrawables[0], null, null, null)
        } else if (compoundDrawables[1] != null) {
            setCompoundDrawables(null, compoundDrawables[1], null, null)
        } else if (compoundDrawables[2] != null) {
            setCompoundDrawables(null, null, compoundDrawables[2], null)
        } else if (compoundDrawables[3] != null) {
            setCompoundDrawables(null, null, null, compoundDrawables[3])
        }
    }

    // Sizes the first compound drawable found to a square of drawableSize
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (compoundDrawables[0] != null) {
            compoundDrawables[0].setBounds(0, 0, drawableSize, drawableSize)
        } else if (compoundDrawables[1] != null) {
            compoundDrawables[1].setBounds(0, 0, drawableSize, drawableSize)
        } else if (compoundDrawables[2] != null) {
            compoundDrawables[2].setBounds(0, 0, drawableSize, drawableSize)
        } else if (compoundDrawables[3] != null) {
            compoundDrawables[3].setBounds(0, 0, drawableSize, drawableSize)
        }
    }
}
