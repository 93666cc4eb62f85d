/*
 * Styles an outgoing bubble: it clears any background, then sets 8 dp corners and the outgoing
 * bubble fill color.
 */
package com.quavano.im.chat.chatrecord

import app.style.ShapeBuilder
import colors.ColorResolver
import com.quavano.im.R
import com.quavano.view.kotlinextension.dp

internal object OutgoingBubbleShape7 : (ShapeBuilder) -> Unit {
    override fun invoke(builder: ShapeBuilder) {
        builder.clearBackground()
            .setCornerRadius(8.dp)
            .setFillColor(ColorResolver.getColor(R.color.im_color_shape_out_coming_bg))
    }
}
