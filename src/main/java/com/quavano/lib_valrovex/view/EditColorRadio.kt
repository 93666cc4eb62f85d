package com.quavano.lib_valrovex.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton

/** One colour choice of an EditColorGroup: the colour is the one the button is tinted with. */
class EditColorRadio @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatRadioButton(context, attrs) {

    fun getColor(): Int = buttonTintList?.defaultColor ?: Color.WHITE
}
