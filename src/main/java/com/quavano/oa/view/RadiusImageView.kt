/*
 * Clips the image view's drawing to a rounded rectangle whose corner radius is half the shorter
 * side, so a square view shows as a circle and a wider one as a pill.
 */
package com.quavano.oa.view

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView

/**
 * 圆角图片：内容裁成圆角，圆角半径为较短边的一半（轨迹记录的序号底图即为圆形）。
 */
class RadiusImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The radius comes from the current size, so a 40×24 view gets 24 / 2 = 12.
                outline.setRoundRect(0, 0, view.width, view.height, minOf(view.width, view.height) / 2f)
            }
        }
        clipToOutline = true
    }
}
