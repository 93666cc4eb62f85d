/*
 * Fills a ShapeBuilder with the resolved chat page background colour only and sets no corner
 * radius.
 */
package com.quavano.im.chat.view

import colors.ColorResolver
import com.quavano.im.R
import app.style.ShapeBuilder

@Suppress("UNCHECKED_CAST")
object ChatInputPageBgShape : Function1<ShapeBuilder, Unit> {
    override fun invoke(shapeBuilder: ShapeBuilder) {
        shapeBuilder.setFillColor(ColorResolver.resolveColor(R.color.im_chat_page_bg))
    }
}
