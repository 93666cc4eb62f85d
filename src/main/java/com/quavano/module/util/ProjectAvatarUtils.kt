/*
 * Fills an avatar view with a remote image, or with the name minus its company suffix when no URL
 * is given. The view is reset first and made visible, and the text case also sets a color and a
 * fixed gradient background.
 */
package com.quavano.module.util

import android.text.TextUtils
import android.view.View
import app.common.CompanyNameUtils
import com.quavano.module.R
import com.quavano.module.imageloader.WygImageOptions
import com.quavano.module.imageloader.load
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.dp
import com.quavano.view.widgets.AvatarImageView
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

object ProjectAvatarUtils {
    fun setAvatar(img: AvatarImageView, name: String? = null,
                  url: String? = "", radius: Float = 7f, showHead: Boolean? = false, color: Int? = null) {
        img.visibility = View.VISIBLE
        // Resets the view before either branch fills it, since the same view can be filled again
        // for another item.
        img.resetContent()
        // A null or empty URL takes the text branch. A null showHead counts as false, so the name
        // goes to the foot text unless showHead is true.
        if (TextUtils.isEmpty(url)) {
            if (showHead.booleanOrFalse()) {
                img.setNameHeadText(CompanyNameUtils.stripCompanySuffix(name))
            } else img.setNameFootText(CompanyNameUtils.stripCompanySuffix(name))
            img.setNameColor(color)
            img.setImageViewBackground(R.drawable.bg_radius_gradient_light_blue_8)
        } else {
            // radius is in dp and converted to pixels, so the default 7f gives 7dp rounded corners
            // with no margin.
            img.getImageView().load(url) {
                applyTransformation(
                    RoundedCornersTransformation(
                        radius.dp(),
                        0
                    )
                )
                options = WygImageOptions.OPTION_HEAD
            }
        }
    }
}
