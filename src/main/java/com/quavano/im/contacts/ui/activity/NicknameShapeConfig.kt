package com.quavano.im.contacts.ui.activity

import androidx.core.graphics.toColorInt
import app.style.ShapeBuilder

/** Shape of the nickname edit box in NicknameEditClickListener: white, rounded, light grey border. */
internal object NicknameShapeConfig : (ShapeBuilder) -> Unit {
    override fun invoke(shape: ShapeBuilder) {
        shape.fillColor = "#ffffff".toColorInt()
        shape.cornerRadius = 6f
        shape.strokeColor = "#ececec".toColorInt()
        shape.strokeWidth = 1
    }
}
