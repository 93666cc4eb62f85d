/*
 * Binds one link card row from its ImCardInfoResp model into the share-card layout. The title and
 * content arrangement depends on whether a subtitle exists. The search keyword from the fragment's
 * searchViewModel is highlighted in the title and both footers. The thumbnail is loaded through
 * CardLinkImageConfig or hidden.
 */
package com.quavano.im.chat.chatrecord

import androidx.core.view.isVisible
import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.im.databinding.ImLayoutChatShareCardMsg2Binding
import com.quavano.model.im.resp.ImCardInfoResp
import com.quavano.module.imageloader.load
import com.quavano.view.kotlinextension.px
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setMarginsAndLayout
import com.quavano.view.kotlinextension.setVisible

class ChatShareCardBinder(
    private val fragment: ChatRecordLinkFragment
) : (BindingAdapter.BindingViewHolder) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val dataInfo = holder.getModel<ImCardInfoResp>()
        val binding = holder.getBinding<ImLayoutChatShareCardMsg2Binding>()

        with(binding) {
            binding.root.setBackgroundResource(R.drawable.im_bg_radius_8)
            // The first row gets no top margin; every later row gets 8.px of spacing above it.
            binding.root.setMarginsAndLayout(0, if (holder.layoutPosition == 0) 0 else 8.px, 0, 0)
            // 第一行文本显隐逻辑
            if (dataInfo.subTitle.isNullOrEmpty()) {
                // Without a subtitle, the title moves into tvContent with up to 3 lines, a 48.px
                // icon and 14f text, and the separate title view is hidden.
                binding.tvTitle.setGone()
                binding.tvContent.text = highlightKeyword(
                    binding.tvContent.context,
                    dataInfo.title ?: "",
                    fragment.searchViewModel.keyword ?: "",
                    R.color.wyg_color_text_primary_dark
                )
                binding.tvContent.maxLines = 3
                // If layoutParams is null, the size changes are skipped and the view keeps its
                // current size.
                val layoutParams = binding.imvShare.layoutParams
                layoutParams?.width = 48.px
                layoutParams?.height = 48.px
                binding.imvShare.layoutParams = layoutParams
                binding.tvContent.textSize = 14f
            } else {
                // With a subtitle, the title gets its own 2 lines. The unhighlighted subtitle
                // fills tvContent in the primary color at 12f, and the icon shrinks to 32.px.
                binding.tvTitle.setVisible()
                binding.tvTitle.text = highlightKeyword(
                    binding.tvContent.context,
                    dataInfo.title ?: "",
                    fragment.searchViewModel.keyword ?: "",
                    R.color.wyg_color_text_primary_dark
                )
                binding.tvTitle.maxLines = 2
                binding.tvContent.maxLines = 2
                val layoutParams = binding.imvShare.layoutParams
                layoutParams?.width = 32.px
                layoutParams?.height = 32.px
                binding.imvShare.layoutParams = layoutParams
                binding.tvContent.text = dataInfo.subTitle
                binding.tvContent.setTextColor(holder.context.resources.getColor(R.color.wyg_color_text_primary))
                binding.tvContent.textSize = 12f
            }
            // 第二行数据显示逻辑
            footerDivider.isVisible = dataInfo.footerLeft.isNullOrEmpty().not() || dataInfo.footerRight.isNullOrEmpty().not()
            binding.tvSenderName.text = highlightKeyword(
                binding.tvSenderName.context, dataInfo.footerLeft ?: "",
                fragment.searchViewModel.keyword ?: "",
                textColorResId = R.color.im_9CA3AF
            )
            // The card type label is hidden on every bind.
            binding.tvCardType.setGone()
            binding.tvFooterRight.text = highlightKeyword(
                binding.tvSenderName.context, dataInfo.footerRight ?: "",
                fragment.searchViewModel.keyword ?: "",
                textColorResId = R.color.im_9CA3AF
            )
            // A missing image URL hides the thumbnail instead of loading it.
            if (dataInfo.imageUrl.isNullOrEmpty().not()) {
                binding.imvShare.setVisible()
                binding.imvShare.load(dataInfo.imageUrl, CardLinkImageConfig)
            } else {
                binding.imvShare.setGone()
            }
        }
    }
}
