/*
 * Fills a recycled card list row from its ImCardInfoResp. It sets the background by sender, the
 * spacing by position, a title/subtitle layout, the footers and an optional image. Because rows
 * are reused, each branch sets every attribute that the other branch changes, so no state from a
 * previous item leaks through.
 */
package com.quavano.im.chat.detail

import android.view.View
import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.im.databinding.ImLayoutChatShareCardMsg2Binding
import com.quavano.model.im.resp.ImCardInfoResp
import com.quavano.module.imageloader.WygImageOptions
import com.quavano.module.imageloader.load
import com.quavano.view.kotlinextension.roundToInt
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setMarginsAndLayout
import com.quavano.view.kotlinextension.setVisible
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

private class CardListItemBinder(
    private val isMySelf: Boolean
    ) : Function1<BindingAdapter.BindingViewHolder, Unit> {

        override fun invoke(viewHolder: BindingAdapter.BindingViewHolder) {
            val data = viewHolder.getModel<Any>() as ImCardInfoResp
            // Reuses the binding stored on the holder, so bind runs only the first time a given
            // view is filled.
            val binding = (viewHolder.viewBinding ?: run {
                ImLayoutChatShareCardMsg2Binding.bind(viewHolder.itemView)
                    .also { viewHolder.viewBinding = it }
            }) as ImLayoutChatShareCardMsg2Binding
            // Own messages and other users' messages get different background drawables.
            if (isMySelf) {
                binding.root.setBackgroundResource(
                    com.quavano.im.R.drawable.im_shape_bg_share_msg
                )
            } else {
                binding.root.setBackgroundResource(
                    com.quavano.im.R.drawable.gray_bg_stroke_radius_8
                )
            }
            // The first row has no top margin. Every later row is pushed down by 10.roundToInt().
            binding.root.setMarginsAndLayout(
                0,
                if (viewHolder.layoutPosition == 0) 0 else 10.roundToInt(),
                0,
                0
            )
            // With no subtitle, the title moves into the content view with up to 3 lines, dark
            // 14sp text (TextView.setTextSize(float) uses sp) and a 48-unit image. With a
            // subtitle, the title gets its own view with up to 2 lines, the subtitle fills the
            // 2-line content view in 12sp, and the image shrinks to 32 units.
            if (data.subTitle.isNullOrEmpty()) {
                binding.tvTitle.setGone()
                binding.tvContent.text = data.title
                binding.tvContent.maxLines = 3
                // If the layout params are null, the null-safe calls skip the size changes and the
                // same null is assigned back.
                val layoutParams = binding.imvShare.layoutParams
                layoutParams?.width = 48.roundToInt()
                layoutParams?.height = 48.roundToInt()
                binding.imvShare.layoutParams = layoutParams
                binding.tvContent.setTextColor(
                    binding.tvContent.context.resources.getColor(
                        R.color.wyg_color_text_primary_dark
                    )
                )
                binding.tvContent.setTextSize(14f)
            } else {
                binding.tvTitle.setVisible()
                binding.tvTitle.text = data.title
                binding.tvTitle.maxLines = 2
                binding.tvContent.maxLines = 2
                val layoutParams = binding.imvShare.layoutParams
                layoutParams?.width = 32.roundToInt()
                layoutParams?.height = 32.roundToInt()
                binding.imvShare.layoutParams = layoutParams
                binding.tvContent.text = data.subTitle
                binding.tvContent.setTextColor(
                    binding.tvContent.context.resources.getColor(
                        R.color.wyg_color_text_primary
                    )
                )
                binding.tvContent.setTextSize(12f)
            }
            // The divider shows if either footer has text and is hidden only when both footers are
            // null or empty.
            binding.footerDivider.visibility =
                if (data.footerLeft.isNullOrEmpty() && data.footerRight.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.tvFooterLeft.text = data.footerLeft
            // The card type label is hidden for every row in this list.
            binding.tvCardType.setGone()
            binding.tvFooterRight.text = data.footerRight
            // Rows without an image URL hide the image view. Others load it with 4.roundToInt()
            // rounded corners and the card-link options.
            if (data.imageUrl.isNullOrEmpty()) {
                binding.imvShare.setGone()
            } else {
                binding.imvShare.setVisible()
                binding.imvShare.load(data.imageUrl) {
                    applyTransformation(RoundedCornersTransformation(4.roundToInt(), 0))
                    applyOptions(WygImageOptions.OPTION_CARD_LINK)
                }
            }
        }
    }
