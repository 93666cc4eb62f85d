/*
 * Fills an IMCoverImageView from either a URL or a name. After reset, a null or empty URL shows
 * the name label over a gray rounded background; otherwise the image is loaded with rounded
 * corners of the given radius.
 */
package com.quavano.im.circle.utils

import android.text.TextUtils
import android.view.View

import com.quavano.im.R
import com.quavano.module.imageloader.WygImageOptions
import com.quavano.module.imageloader.load
import com.quavano.view.kotlinextension.roundToInt

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

object IMCoverUtils {
    fun setAvatar(img: IMCoverImageView, name: String? = null, url: String? = "", radius: Float = 7f) {
        img.visibility = View.VISIBLE
        img.reset()
        if (TextUtils.isEmpty(url)) {
            img.setName(name)
            img.setImageViewBackground(R.drawable.im_bg_radius_gray_8)
        } else {
            img.getImageView().load(url) {
                applyTransformation(RoundedCornersTransformation(radius.roundToInt(), 0))
                applyOptions(WygImageOptions.OPTION_CIRCLE_IMAGE)
            }
        }
    }

}
