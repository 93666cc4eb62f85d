/*
 * Shows each item as one image loaded into the row's logo view, with the circle option and a
 * rounded-corners transformation applied.
 */
package com.quavano.im.contacts.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavano.im.R
import com.quavano.module.imageloader.WygImageOptions
import com.quavano.module.imageloader.load
import com.quavano.view.kotlinextension.roundToInt
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class ForwardTrendAdapter<T> : BaseQuickAdapter<T, BaseViewHolder>(R.layout.im_item_trend_dialog) {

    override fun convert(holder: BaseViewHolder, item: T) {

        // The cast throws ClassCastException for a non-String item, so the list must hold strings,
        // each the image source passed to load.
        val img = item as String

        holder.getView<ImageView>(R.id.item_trend_dialog_logo).load(img) {
            applyOptions(WygImageOptions.OPTION_CIRCLE_IMAGE)
            // RoundedCornersTransformation takes a corner radius then a margin; margin 0 rounds
            // the image's own edges.
            applyTransformation(RoundedCornersTransformation(8.roundToInt(), 0))
        }

    }

}
