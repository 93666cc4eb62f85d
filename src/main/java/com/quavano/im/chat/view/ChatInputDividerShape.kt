/*
 * Fills a ShapeBuilder with the resolved divider colour and a corner radius taken from 1.5 through
 * the roundToInt extension.
 */
package com.quavano.im.chat.view

import colors.ColorResolver
import com.quavano.im.R
import com.quavano.view.kotlinextension.roundToInt
import app.style.ShapeBuilder

@Suppress("UNCHECKED_CAST")
object ChatInputDividerShape : Function1<ShapeBuilder, Unit> {
    override fun invoke(shapeBuilder: ShapeBuilder) {
        shapeBuilder.setFillColor(ColorResolver.resolveColor(R.color.wyg_color_divider))
            .setCornerRadius(1.5.roundToInt())
    }
}
