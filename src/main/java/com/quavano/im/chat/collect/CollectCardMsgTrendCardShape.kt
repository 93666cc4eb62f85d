/*
 * Styler that clears a ShapeBuilder's background, then applies an 8.roundToInt() corner radius and
 * the im_color_shape_out_coming_bg fill colour.
 */
package com.quavano.im.chat.collect

import com.quavano.im.R
import com.quavano.view.kotlinextension.roundToInt
import colors.ColorResolver as ColorResources
import app.style.ShapeBuilder

internal val CollectCardMsgTrendCardShape: (ShapeBuilder) -> Unit = {
    it.clearBackground().setCornerRadius(8.roundToInt()).setFillColor(ColorResources.getColor(R.color.im_color_shape_out_coming_bg))
}
