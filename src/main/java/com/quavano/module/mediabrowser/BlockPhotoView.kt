/*
 * Extends PhotoView so callers can paint over the image: after the normal draw, the optional
 * drawBlocks callback gets the same canvas.
 */
package com.quavano.module.mediabrowser

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import uk.co.senab.photoview.PhotoView

class BlockPhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    PhotoView(context, attrs, defStyleAttr) {
    public var drawBlocks: ((Canvas) -> Unit)? = null
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Runs after super.onDraw, so whatever it paints lands on top of the photo; when null,
        // nothing extra is drawn.
        drawBlocks?.invoke(canvas)
    }
}
