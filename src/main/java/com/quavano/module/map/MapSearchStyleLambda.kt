/*
 * Styles a ShapeBuilder with a corner radius of 4 (passed through roundToInt, then to Float) and a
 * fixed ARGB fill colour parsed from a hex string.
 */
package com.quavano.module.map

import android.graphics.Color
import com.quavano.view.kotlinextension.roundToInt
import app.style.ShapeBuilder

internal object MapSearchStyleLambda : (ShapeBuilder) -> Unit {
    override fun invoke(it: ShapeBuilder) {
        it.run {
            cornerRadius = 4.roundToInt().toFloat()
            fillColor = Color.parseColor("#CCF4F6F9")
        }
    }
}
