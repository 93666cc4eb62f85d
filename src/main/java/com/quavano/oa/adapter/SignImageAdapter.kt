/*
 * Binds TrendImageResp items into grid cells whose height is set from the grid. An ADD cell shows
 * a placeholder picture and hides its delete button, while an IMAGE_DELETE cell loads the item's
 * url and shows the button. Taps on the delete button and on the cell container arrive as child
 * clicks. Items of any other class bind nothing.
 */
package com.quavano.oa.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavano.model.circle.entity.enum_.ImageType
import com.quavano.model.circle.entity.resp.TrendImageResp
import com.quavano.oa.R
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible

class SignImageAdapter<T>(var layoutManager: GridLayoutManager): BaseQuickAdapter<T, BaseViewHolder>(
    R.layout.sign_item_image
) {
    init {
        addChildClickViewIds(R.id.item_image_delete)
        addChildClickViewIds(R.id.item_cl)
    }

    override fun convert(holder: BaseViewHolder, item: T) {
        holder.setIsRecyclable(false)
        when (item) {
            is TrendImageResp -> {
                val layoutParams = holder.getView<RelativeLayout>(R.id.item_cl).layoutParams
                // Cell height is the grid width split by span count, e.g. 900 px over 3 spans
                // gives 300 px rows.
                layoutParams.height = layoutManager.width / layoutManager.spanCount
                var cl_padding = holder.getView<RelativeLayout>(R.id.item_cl).paddingLeft
                val params: ViewGroup.MarginLayoutParams =  layoutParams as ViewGroup.MarginLayoutParams //取控件当前的布局参数
                // Other image types leave the cell's picture and delete button untouched.
                when (item.type) {
                    ImageType.ADD -> {
                        holder.getView<View>(R.id.item_image_delete).setGone()
                        Glide.with(context).load(R.mipmap.oa_picture).into(holder.getView<ImageView>(R.id.item_image))
                    }
                    ImageType.IMAGE_DELETE -> {
                        holder.getView<View>(R.id.item_image_delete).setVisible()
                        Glide.with(context).load(item.url).into(holder.getView<ImageView>(R.id.item_image))
                    }
                    else -> {}
                }
            }
        }
    }
}
