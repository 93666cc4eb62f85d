package com.quavano.im.chat.detail

import android.graphics.drawable.ColorDrawable
import android.view.View
import com.quavano.im.R
import colors.ColorResolver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Highlights the item for three seconds, then clears the background again.
internal suspend fun CoroutineScope.flashBackground(rootView: View) {
    rootView.background = ColorDrawable(ColorResolver.getColor(R.color.wyg_color_shade_10))
    // If the scope is cancelled during the delay, the reset never runs and the highlight stays.
    delay(3000L)
    rootView.background = ColorDrawable(ColorResolver.getColor(R.color.transparent))
}
