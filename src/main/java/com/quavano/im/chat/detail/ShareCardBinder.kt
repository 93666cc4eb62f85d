/*
 * Binds one share card into its row view. The enclosing chat message chooses the background, the
 * row position sets the top gap, and the holder's ImCardInfoResp fills the title, content, footers
 * and icon. Every branch sets size, text and visibility explicitly, so a reused holder keeps
 * nothing from its previous bind.
 */
package com.quavano.im.chat.detail

import android.view.View
import com.drake.brv.BindingAdapter
import com.quavano.im.databinding.ImLayoutChatShareCardMsg2Binding
import com.quavano.model.im.resp.ImCardInfoResp
import com.quavano.model.im.resp.ImChatMsgModel
import com.quavano.module.imageloader.load
import com.quavano.view.kotlinextension.roundToInt
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setMarginsAndLayout
import com.quavano.view.kotlinextension.setVisible

internal class ShareCardBinder(
    private val model: ImChatMsgModel,
    private val layoutPosition: Int,
) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val resp = holder.getModel<ImCardInfoResp>()
        val binding = holder.getBinding<ImLayoutChatShareCardMsg2Binding>()
        val isSelfMessage = isSelfMsg(model)
        if (isSelfMessage) {
            binding.root.setBackgroundResource(com.quavano.im.R.drawable.im_shape_bg_share_msg)
        } else {
            binding.root.setBackgroundResource(com.quavano.im.R.drawable.im_bg_radius_8)
        }

        // Only the card at position 0 sits flush. Every later card gets a top margin of 10, passed
        // through roundToInt.
        binding.root.setMarginsAndLayout(0, if (layoutPosition == 0) 0 else 10.roundToInt(), 0, 0)

        // A null subtitle and an empty one are handled alike: the title moves into tvContent with
        // 3 lines, a 48 icon and larger, darker text.
        if (resp.subTitle.isNullOrEmpty()) {
            // 没有副标题时隐藏title
            binding.tvTitle.setGone()
            binding.tvContent.text = resp.title
            binding.tvContent.maxLines = 3
            // The safe calls cover layoutParams being null. Assigning the params back is what
            // makes the view lay out again at the new size.
            val via = binding.imvShare.layoutParams
            via?.width = 48.roundToInt()
            via?.height = 48.roundToInt()
            binding.imvShare.layoutParams = via
            // 设置content的颜色和字号
            binding.tvContent.setTextColor(binding.tvContent.context.resources.getColor(com.quavano.im.R.color.wyg_color_text_primary_dark))
            binding.tvContent.textSize = 14f
        } else {
            // 有副标题时显示title
            binding.tvTitle.setVisible()
            binding.tvTitle.text = resp.title
            binding.tvTitle.maxLines = 2
            binding.tvContent.maxLines = 2
            val via = binding.imvShare.layoutParams
            via?.width = 32.roundToInt()
            via?.height = 32.roundToInt()
            binding.imvShare.setLayoutParams(via)
            binding.tvContent.text = resp.subTitle
            // 设置content的颜色和字号
            binding.tvContent.setTextColor(binding.tvContent.context.resources.getColor(com.quavano.im.R.color.wyg_color_text_primary))
            binding.tvContent.textSize = 12f
        }

        // 判断分享的时候是否带有底部信息
        if (resp.footerLeft.isNullOrEmpty() && resp.footerRight.isNullOrEmpty()) {
            binding.footerDivider.visibility = View.GONE
        } else {
            binding.footerDivider.visibility = View.VISIBLE
        }
        // left box 的文案
        binding.tvFooterLeft.text = resp.footerLeft
        // right box 的文案
        binding.tvCardType.setGone()
        binding.tvFooterRight.text = resp.footerRight

        // 如果绑定url就需要展示imageView
        resp.imageUrl?.also {
            if (it.isNotEmpty()) {
                val shareIcon = binding.imvShare
                shareIcon.setVisible()
                shareIcon.load(resp.imageUrl, ApplyMsgCardLinkImage)
            } else {
                binding.imvShare.setGone()
            }
        } ?: run {
            binding.imvShare.setGone()
        }
    }
}
