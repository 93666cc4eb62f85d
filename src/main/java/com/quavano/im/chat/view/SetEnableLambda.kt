package com.quavano.im.chat.view

import android.graphics.Color
import android.view.Gravity
import colors.ColorResolver
import com.quavano.im.R
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import com.quavano.view.kotlinextension.roundToInt
import app.style.ShapeBuilder as ShapeDelegate

internal class SetEnableLambda(
    private val isEnable: Boolean,
    private val input: ChatInput
) : Function1<ShapeDelegate, Unit> {

    override fun invoke(it: ShapeDelegate) {
        // Both branches use the same radius and differ only in fill color.
        val radius = 8
        if (isEnable) {
            it.clearBackground()
                .setCornerRadius(radius.roundToInt())
                .setFillColor(ColorResolver.resolve(R.color.wyg_color_white))
                .apply()
            // Enabling clears the hint. It does not restore text that a disable wiped, and it
            // leaves the hint color set while disabled.
            input.binding.inputEditText.hint = ""
            input.binding.inputEditText.gravity = Gravity.CENTER_VERTICAL
            input.setCreateTodoVisible(true)
            input.binding.commonPhrasesLayout.setVisible()
        } else {
            it.clearBackground()
                .setCornerRadius(radius.roundToInt())
                .setFillColor(Color.parseColor("#DDDDDD"))
                .apply()
            // Disabling erases any typed text before showing the fixed hint in dark gray,
            // centered.
            input.binding.inputEditText.setText("")
            input.binding.inputEditText.hint = "禁用"
            input.binding.inputEditText.setHintTextColor(Color.parseColor("#333333"))
            input.binding.inputEditText.gravity = Gravity.CENTER
            input.setCreateTodoVisible(false)
            input.binding.commonPhrasesLayout.setGone()
        }
    }
}
