/*
 * Fills a ShapeBuilder with the resolved white colour and a corner radius taken from 8 through the
 * roundToInt extension.
 */
package com.quavano.im.chat.view

import colors.ColorResolver
import com.quavano.im.R
import com.quavano.view.kotlinextension.roundToInt
import app.style.ShapeBuilder

@Suppress("UNCHECKED_CAST")
object ChatInputWhiteShape8 : Function1<ShapeBuilder, Unit> {
    override fun invoke(shapeBuilder: ShapeBuilder) {
        shapeBuilder.setFillColor(ColorResolver.resolveColor(R.color.wyg_color_white))
            .setCornerRadius(8.roundToInt())
    }
}
