/*
 * Binds String image sources into small square grid cells using the same item layout as
 * ImageAdapter, with the delete icon hidden; items of any other type are left unbound. The cell
 * root and delete icon are registered as click targets, and each holder is made non-recyclable
 * because its layout params are rewritten on every bind.
 */
package com.quavano.im.circle.ui.adapter

import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager

import util.ScreenMetrics

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavano.im.R
import com.quavano.module.imageloader.WygImageOptions
import com.quavano.module.imageloader.load
import com.quavano.view.kotlinextension.roundToInt
import com.quavano.view.kotlinextension.setGone

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class SmallImageAdapter <T>(var layoutManager:GridLayoutManager,var size:Int? = null ):BaseQuickAdapter<T, BaseViewHolder>(R.layout.im_item_image) {
    init {
        addChildClickViewIds(R.id.item_image_delete)
        addChildClickViewIds(R.id.item_cl);
    }
    override fun convert(holder: BaseViewHolder, item: T) {
        holder.setIsRecyclable(false)
        val layout = holder.getView<ConstraintLayout>(R.id.item_cl)
        if(item is String){
            val  imageView = holder.getView<ImageView>(R.id.item_image)
            holder.getView<ImageView>(R.id.item_image_delete).setGone()
            val layoutParam = (layout.layoutParams )
            // Square cell, an eighth of the screen width
            layoutParam.width = ScreenMetrics.getScreenWidth()/8
            // The cell side is an eighth of the screen width by integer division, e.g. 1080 px
            // gives 135 px, and the image is 8.roundToInt() smaller on each axis.
            layoutParam.height = layoutParam.width
            val imageParams   = (imageView.layoutParams)
            imageParams.height = layoutParam.height -8.roundToInt()
            imageParams.width = layoutParam.width -8.roundToInt()
            imageView.layoutParams = imageParams
            imageView.load(item)
            {
                applyOptions(WygImageOptions.OPTION_CIRCLE_IMAGE)
                applyTransformation(RoundedCornersTransformation(8.roundToInt(),0))
            }
        }
    }
}
