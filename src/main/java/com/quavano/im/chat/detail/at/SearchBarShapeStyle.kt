/*
 * Styles the search bar shape with 4dp rounded corners and a translucent fill parsed from an ARGB
 * hex string.
 */
package com.quavano.im.chat.detail.at

import android.graphics.Color
import app.style.ShapeBuilder
import com.quavano.view.kotlinextension.dp

internal object SearchBarShapeStyle : (ShapeBuilder) -> Unit {
    override fun invoke(it: ShapeBuilder) {
        it.setCornerRadius(4.dp)
        it.setFillColor(Color.parseColor("#CCF4F6F9"))
    }

}
