/*
 * Styles a shape with a white fill, 16dp radii on the first two corner arguments and zero on the
 * last two.
 */
package com.quavano.im.chat.detail.at

import app.style.ShapeBuilder
import colors.ColorResolver
import com.quavano.im.R
import com.quavano.view.kotlinextension.dp

internal object ChatAtShapeStyle : (ShapeBuilder) -> Unit {
    override fun invoke(it: ShapeBuilder) {
        it.setFillColor(ColorResolver.getColor(R.color.wyg_color_white))
        it.setCornerRadii(16.dp.toFloat(), 16.dp.toFloat(), 0f, 0f)
    }
}
