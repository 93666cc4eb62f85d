/*
 * Binds grid cells from one item layout for three kinds of item: a plain String image source, a
 * TrendImageResp whose ImageType chooses an add tile, an image with a delete icon or a video
 * thumbnail with a delete icon, and a TrendLikeResp avatar. convert checks each item's runtime
 * type, sizes the cell or image view, then loads the source with circle options and a
 * rounded-corner transformation. Items of other types bind nothing.
 */
package com.quavano.im.circle.ui.adapter

import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager

import util.ScreenMetrics

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavano.im.R
import com.quavano.model.circle.entity.enum_.ImageType
import com.quavano.model.circle.entity.resp.TrendImageResp
import com.quavano.model.circle.entity.resp.TrendLikeResp
import com.quavano.module.imageloader.WygImageOptions
import com.quavano.module.imageloader.load
import com.quavano.view.kotlinextension.roundToInt
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * 朋友圈图片上传展示
 */
class ImageAdapter <T>(var layoutManager:GridLayoutManager,var size:Int? = null ):BaseQuickAdapter<T, BaseViewHolder>(R.layout.im_item_image) {
    /**
     * Registering both ids sends taps on the delete icon and on the whole cell to the child click
     * listener, which can tell them apart by view id.
     */
    init {
        addChildClickViewIds(R.id.item_image_delete)
        addChildClickViewIds(R.id.item_cl);
    }
    override fun convert(holder: BaseViewHolder, item: T) {
        // Each bind rewrites layout params, so the holder is kept out of the recycled pool and a
        // row never reuses a view sized for another item type.
        holder.setIsRecyclable(false)
        val layout = holder.getView<ConstraintLayout>(R.id.item_cl)
        if(item is String){
           val  imageView = holder.getView<ImageView>(R.id.item_image)
            holder.getView<ImageView>(R.id.item_image_delete).setGone()
            val layoutParam = (layout.layoutParams )
            // Square cell, three per row
            layoutParam.width = (ScreenMetrics.getScreenWidth()-16.roundToInt()-24.roundToInt()- 40.roundToInt())/3
            // Height copies the width just computed; for example, a 1080 px screen with the three
            // subtracted roundToInt values totalling 240 px gives 840 / 3 = 280 px each way.
            layoutParam.height = layoutParam.width
            val imageParams   = (imageView.layoutParams)
            // The image is 8.roundToInt() smaller than the cell on each axis, so part of the cell
            // stays uncovered around it.
            imageParams.height = layoutParam.height -8.roundToInt()
            imageParams.width = layoutParam.width -8.roundToInt()
            imageView.layoutParams = imageParams
            imageView.load(item)
            {
                applyOptions(WygImageOptions.OPTION_CIRCLE_IMAGE)
                applyTransformation(RoundedCornersTransformation(8.roundToInt(),0))
            }
        }else if(item is TrendImageResp ){
            val layoutParam = layout.layoutParams
            // Height is the grid's current width split evenly over its spans, e.g. 900 px over 3
            // spans gives 300 px; before the manager has a width this comes out as zero.
            layoutParam.height = layoutManager.width /layoutManager.spanCount
            var itemWidth =   (ScreenMetrics.getScreenWidth() -layout.paddingLeft*3-16.roundToInt()-16.roundToInt())/3
            val params = layoutParam as ViewGroup.MarginLayoutParams
            when(item.type){
                // The add tile shows a fixed logo with both overlay icons hidden.
                ImageType.ADD -> {
                    holder.getView<ImageView>(R.id.item_image_delete).setGone()
                    holder.getView<ImageView>(R.id.item_video_icon).setGone()
                    Glide.with(context)
                        .load(R.mipmap.im_punch_logo)
                        .into(holder.getView<ImageView>(R.id.item_image))
                }
                ImageType.IMAGE_DELETE  -> {
                    holder.getView<ImageView>(R.id.item_image_delete).setVisible()
                    holder.getView<ImageView>(R.id.item_video_icon).setGone()
                    val imageView =  holder.getView<ImageView>(R.id.item_image)
                    imageView.load(item.url)
                    {

                        applyOptions(WygImageOptions.OPTION_CIRCLE_IMAGE)
                        applyTransformation(RoundedCornersTransformation(8.roundToInt(),0))
                    }
                }
                // Videos show the video icon and load thumbnailUrl rather than url.
                ImageType.VIDEO_DELETE -> {
                    holder.getView<ImageView>(R.id.item_image_delete).setVisible()
                    holder.getView<ImageView>(R.id.item_video_icon).setVisible()
                    val imageView =  holder.getView<ImageView>(R.id.item_image)
                    imageView.load(item.thumbnailUrl)
                    {
                        applyOptions(WygImageOptions.OPTION_CIRCLE_IMAGE)
                        applyTransformation(RoundedCornersTransformation(8.roundToInt(),0))
                    }
                }
                else -> {}
            }
        }else if (item is TrendLikeResp){
            // Avatars get a new 36 by 36 param object on the image view itself, while the cell's
            // own params stay as inflated.
            val layoutParam = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParam.width = 36.roundToInt()
            layoutParam.height = 36.roundToInt()
            holder.getView<ImageView>(R.id.item_image).layoutParams = layoutParam
            holder.getView<ImageView>(R.id.item_image).load(item.avatar)
            {
                applyOptions(WygImageOptions.OPTION_CIRCLE_IMAGE)
                applyTransformation(RoundedCornersTransformation(8.roundToInt(),0))
            }
        }
    }
}
