/*
 * Fills an IMAvatarImageView either with a text label on a blue rounded background or with an
 * image loaded from a URL.
 */
package com.quavano.im.contacts.utils

import android.text.TextUtils
import android.view.View

import app.common.CompanyNameUtils as CompanyNameStripper

import com.quavano.im.R
import com.quavano.module.imageloader.WygImageOptions
import com.quavano.module.imageloader.load
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.roundToInt

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

object IMAvatarUtils {

    /**
     * @param img 头像控件
     * @param name 没有头像地址时 取名字展现
     * @param url 头像地址
     * @param showHead 是否取名字的前两位
     * @param radius 展示的图片圆角的大小
     */
    fun setAvatar(
        img: IMAvatarImageView,
        name: String? = null,
        url: String? = "",
        showHead: Boolean? = false,
        radius: Float = 8f
    ) {
        // Clearing first drops any text, background or bitmap from an earlier call, so only the
        // branch below decides what shows.
        img.visibility = View.VISIBLE
        img.clearContent()
        // A null or empty url takes the text branch. The name passes through removeCompanyWords
        // and then keeps its first two characters when showHead is true, else its last two.
        if (TextUtils.isEmpty(url)) {
            if (showHead.booleanOrFalse()) {
                img.setNameHeadText(CompanyNameStripper.removeCompanyWords(name))
            } else {
                img.setNameFootText(CompanyNameStripper.removeCompanyWords(name))
            }
            img.setImageViewBackground(R.drawable.im_bg_radius_blue_8)
        } else {
            // In the image branch, corners use radius rounded to whole pixels with a zero margin,
            // and no label is set, so the label stays hidden after clearContent.
            img.getImageView().load(url) {
                applyTransformation(RoundedCornersTransformation(radius.roundToInt(), 0))
                applyOptions(WygImageOptions.OPTION_HEAD)
            }
        }
    }

}
