/*
 * Shape style with white fill, a stroke, and radius 8.roundToInt() in the first and last of four
 * corner slots.
 */
package com.quavano.im.chat.detail

import android.graphics.Color
import app.style.ShapeBuilder
import com.quavano.view.kotlinextension.roundToInt

val PositionShapeStyleOne: ShapeBuilder.() -> Unit = {
    setCornerRadii(8.roundToInt().toFloat(), 0f, 0f, 8.roundToInt().toFloat())
    setFillColor(Color.parseColor("#FFFFFF"))
    setStroke(1.roundToInt(),Color.parseColor("#1F333333"))
}
