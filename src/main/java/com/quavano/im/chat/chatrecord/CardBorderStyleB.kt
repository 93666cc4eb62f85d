package com.quavano.im.chat.chatrecord

import com.quavano.im.R
import com.quavano.view.kotlinextension.dp
import app.style.ShapeBuilder
import colors.ColorResolver

/** 边框样式 B：与 A 相同 */
internal val CardBorderStyleB: (ShapeBuilder) -> Unit = {
    it.clearBackground().setCornerRadius(8.dp).setStroke(0.5.dp, ColorResolver.getColor(R.color.im_E5E6EB))
}
