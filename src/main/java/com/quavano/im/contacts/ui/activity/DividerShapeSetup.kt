/*
 * Configures a shape builder with a corner radius from 8.roundToInt() and a fill color parsed from
 * a fixed hex string.
 */
package com.quavano.im.contacts.ui.activity

import android.graphics.Color

import app.style.ShapeBuilder

import com.quavano.view.kotlinextension.roundToInt

internal object DividerShapeSetup : (ShapeBuilder) -> Unit {
    override fun invoke(it: ShapeBuilder) {
        it.setCornerRadius(8.roundToInt())
            .setFillColor(Color.parseColor("#F2F3F5"))
    }
}
