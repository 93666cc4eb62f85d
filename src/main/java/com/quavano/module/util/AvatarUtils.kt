/*
 * Shows an avatar in an AvatarImageView: with no image url it shows the name, minus its company
 * suffix, as text over a blue oval or rounded background, and otherwise loads the url into the
 * inner image view with rounded corners. setAvatar is a shortcut into setAvatarWithOptions with
 * showHead fixed to false.
 */
package com.quavano.module.util

import android.text.TextUtils
import android.view.View
import app.common.CompanyNameUtils
import com.quavano.module.R
import com.quavano.module.imageloader.WygImageOptions
import com.quavano.module.imageloader.load
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.roundToInt
import com.quavano.view.widgets.AvatarImageView
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * @ClassName:      AvatarUtils
 * @Description:     头像显示工具类
 *
 */
object AvatarUtils {

    /**
     * Default corner radius; it is rounded to an Int before it reaches
     * RoundedCornersTransformation.
     */
    const val IMAGE_ROUND = 7f
    fun setAvatar(
        img: AvatarImageView,
        name: String? = null,
        url: String? = "",
        radius: Float = IMAGE_ROUND,
        isCircleHead: Boolean? = false
    ) {
        // showHead is passed as false, so on this path the name is always set through
        // setNameFootText.
        setAvatarWithOptions(img, name, url, false, radius, isCircleHead)
    }

    fun setAvatarWithOptions(
        img: AvatarImageView,
        name: String? = null,
        url: String? = "",
        showHead: Boolean? = false,
        radius: Float = IMAGE_ROUND,
        isCircleHead: Boolean? = false
    ) {
        img.visibility = View.VISIBLE
        img.resetContent()
        // TextUtils.isEmpty is true for both null and "", so the default url takes the name
        // branch.
        if (TextUtils.isEmpty(url)) {
            if (showHead.booleanOrFalse()) {
                img.setNameHeadText(CompanyNameUtils.stripCompanySuffix(name))
            } else {
                img.setNameFootText(CompanyNameUtils.stripCompanySuffix(name))
            }
            if (isCircleHead.booleanOrFalse()) {
                img.setImageViewBackground(R.drawable.bg_radius_blue_oval)
            } else {
                img.setImageViewBackground(R.drawable.bg_radius_blue_8)
            }
        } else {
            img.getImageView().load(url){
                // Margin is 0, so the default radius 7f gives RoundedCornersTransformation(7, 0).
                applyTransformation(RoundedCornersTransformation(radius.roundToInt(), 0))
                applyOptions(WygImageOptions.OPTION_HEAD)
            }
        }
    }
}
