/*
 * Immutable value holding a width, height, scale flag and ImageView scale type.
 */
package com.quavano.model.im.model

import android.widget.ImageView

data class ImageScaleInfo(val width: Int, val height: Int, val isScale: Boolean, val scaleType: ImageView.ScaleType)
