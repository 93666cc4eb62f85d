/*
 * Shape setup for outgoing bubbles: a rectangle with 8dp corners filled with the outgoing
 * background color, applied by invoking the object on a ShapeBuilder.
 */
package com.quavano.im.chat.collect

import android.graphics.drawable.GradientDrawable
import com.quavano.im.R
import com.quavano.view.kotlinextension.dp
import colors.ColorResolver
import app.style.ShapeBuilder

object ShapeOutgoingFillConfig : (ShapeBuilder) -> Unit {
    override fun invoke(receiver: ShapeBuilder) {
        with(receiver) {
            setShape(GradientDrawable.RECTANGLE).setCornerRadius(8.dp).setFillColor(ColorResolver.getColor(R.color.im_color_shape_out_coming_bg))
        }
    }
}
