/*
 * Shape setup for an outlined rectangle with 8dp corners and a 0.5dp stroke in im_E5E6EB; it sets
 * no fill color.
 */
package com.quavano.im.chat.collect

import android.graphics.drawable.GradientDrawable
import com.quavano.im.R
import com.quavano.view.kotlinextension.dp
import colors.ColorResolver
import app.style.ShapeBuilder

object ShapeOutgoingStrokeConfig : (ShapeBuilder) -> Unit {
    override fun invoke(receiver: ShapeBuilder) {
        with(receiver) {
            setShape(GradientDrawable.RECTANGLE).setCornerRadius(8.dp).setStroke(0.5.dp, ColorResolver.getColor(R.color.im_E5E6EB))
        }
    }
}
