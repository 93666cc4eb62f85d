/*
 * Styles a card border on the given builder: it clears the background, sets the corner radius to
 * roundIntToInt(8) as a float, and adds a roundDoubleToInt(0.5) stroke in im_E5E6EB.
 */
package com.quavano.im.chat.chatrecord

import colors.ColorResolver
import com.quavano.im.R
import com.quavano.view.kotlinextension.roundDoubleToInt
import com.quavano.view.kotlinextension.roundIntToInt
import app.style.ShapeBuilder

object CardBorderShapeTwo : (ShapeBuilder) -> Unit {
    override fun invoke(it: ShapeBuilder) {
        it.clearBackground()
            .setCornerRadius(roundIntToInt(8).toFloat())
            .setStroke(roundDoubleToInt(0.5), ColorResolver.resolve(R.color.im_E5E6EB))
    }
}
