/*
 * Fills the share-card list of the chat record search screen. CardListBinder maps ImCardInfoResp
 * items to the share-card layout, attaches a ShareCardBinder for binding, and routes taps on a
 * card root. ShareCardBinder fills one card and picks between two layouts. With a subtitle it
 * shows a two-line title and a 32-sized image; without one it shows a three-line title and a
 * 48-sized image. Both classes read the keyword, the ids and the mode flags from the fragment at
 * each bind or click.
 */
package com.quavano.im.chat.chatrecord

import android.view.View
import androidx.core.view.isVisible
import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.im.databinding.ImLayoutChatShareCardMsg2Binding
import com.quavano.model.im.resp.ImCardInfoResp
import com.quavano.module.imageloader.load
import com.quavano.view.kotlinextension.roundIntToInt
import com.quavano.view.kotlinextension.roundToInt
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setMarginsAndLayout
import com.quavano.view.kotlinextension.setVisible
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.quavano.model.im.resp.ChatType
import com.quavano.model.im.resp.ImChatMsgModel
import com.quavano.view.kotlinextension.booleanOrFalse
import app.routes.ImRoutes
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

/**
 * Binds one ImCardInfoResp card. It keeps only the fragment, so each bind reads the keyword
 * currently held by the search view model.
 */
class ShareCardBinder(
    private val fragment: ChatSearchRecordFragment,
) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val itemData = holder.getModel<ImCardInfoResp>()
        // Reuse the holder's cached binding, otherwise bind the item view once and cache it
        val bindingLastLinkedItem: ImLayoutChatShareCardMsg2Binding = if (holder.viewBinding == null) {
            // The generated binding's static bind(View) is reached through reflection, which is
            // why invoke gets a null receiver.
            val bound = ImLayoutChatShareCardMsg2Binding::class.java.getMethod("bind", View::class.java)
                .invoke(null, holder.itemView) as ImLayoutChatShareCardMsg2Binding
            holder.viewBinding = bound
            bound
        } else {
            // This cast expects any binding already on the holder to be of this layout's type.
            holder.viewBinding as ImLayoutChatShareCardMsg2Binding
        }
        // The background and margin are set on every bind because a recycled holder keeps whatever
        // the last item left on it.
        bindingLastLinkedItem.root.setBackgroundResource(R.drawable.im_bg_radius_8)
        // The second argument is 0 only for the item at layout position 0 and roundIntToInt(10)
        // for every later card.
        bindingLastLinkedItem.root.setMarginsAndLayout(
            0,
            if (holder.layoutPosition == 0) 0 else roundIntToInt(10),
            0,
            0,
        )

        // A non-empty subtitle gives two lines each to the title and the content, a 32 image, and
        // the subtitle in 12f primary text. Otherwise the title view is hidden and the highlighted
        // title moves into the content view with three lines at 14f.
        if (!itemData.subTitle.isNullOrEmpty()) {
            bindingLastLinkedItem.tvTitle.setVisible()
            bindingLastLinkedItem.tvTitle.text = highlightKeyword(bindingLastLinkedItem.tvContent.context, itemData.title.orEmpty(), fragment.searchViewModel.keyword
                .orEmpty(), R.color.wyg_color_text_primary_dark)
            bindingLastLinkedItem.tvTitle.setMaxLines(2)
            bindingLastLinkedItem.tvContent.setMaxLines(2)
            // The size is changed through safe calls and the params object is written back, which
            // makes the view apply the new width and height.
            val layoutParams = bindingLastLinkedItem.imvShare.layoutParams
            layoutParams?.width = roundIntToInt(32)
            layoutParams?.height = roundIntToInt(32)
            bindingLastLinkedItem.imvShare.layoutParams = layoutParams
            bindingLastLinkedItem.tvContent.text = itemData.subTitle
            bindingLastLinkedItem.tvContent.setTextColor(holder.context.resources.getColor(R.color.wyg_color_text_primary))
            bindingLastLinkedItem.tvContent.textSize = 12f
        } else {
            bindingLastLinkedItem.tvTitle.setGone()
            bindingLastLinkedItem.tvContent.text = highlightKeyword(bindingLastLinkedItem.tvContent.context, itemData.title.orEmpty(), fragment.searchViewModel.keyword
                .orEmpty(), R.color.wyg_color_text_primary_dark)
            bindingLastLinkedItem.tvContent.setMaxLines(3)
            val layoutParams = bindingLastLinkedItem.imvShare.layoutParams
            layoutParams?.width = roundIntToInt(48)
            layoutParams?.height = roundIntToInt(48)
            bindingLastLinkedItem.imvShare.layoutParams = layoutParams
            bindingLastLinkedItem.tvContent.textSize = 14f
        }

        // The divider hides only when both footers are null or empty.
        bindingLastLinkedItem.footerDivider.isVisible = !itemData.footerLeft.isNullOrEmpty() || !itemData.footerRight.isNullOrEmpty()
        // Both footers get the same keyword highlight in im_9CA3AF, and a null footer is shown as
        // empty text.
        bindingLastLinkedItem.tvSenderName.text = highlightKeyword(bindingLastLinkedItem.tvSenderName.context, itemData.footerLeft.orEmpty(),
            fragment.searchViewModel.keyword.orEmpty(), R.color.im_9CA3AF)
        // The card-type label is hidden for every card in this list.
        bindingLastLinkedItem.tvCardType.setGone()
        bindingLastLinkedItem.tvFooterRight.text = highlightKeyword(bindingLastLinkedItem.tvSenderName.context, itemData.footerRight.orEmpty(),
            fragment.searchViewModel.keyword.orEmpty(), R.color.im_9CA3AF)

        // With no image URL the view is hidden, so the sizes set above only take effect when an
        // image loads through CardLinkImageLoader.
        if (!itemData.imageUrl.isNullOrEmpty()) {
            bindingLastLinkedItem.imvShare.setVisible()
            bindingLastLinkedItem.imvShare.load(itemData.imageUrl, CardLinkImageLoader)
        } else {
            bindingLastLinkedItem.imvShare.setGone()
        }
    }
}

/**
 * Configures the adapter for the card list of one message. Each card click acts on that message,
 * not on the card that was tapped.
 */
internal class CardListBinder(
    private val fragment: ChatSearchRecordFragment,
    private val model: ImChatMsgModel,
) : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(setup: BindingAdapter, rv: RecyclerView) {
        val config = R.layout.im_layout_chat_share_card_msg2
        // The layout is registered in the interface pool when ImCardInfoResp is an interface and
        // in the type pool otherwise, so either way the item resolves to
        // im_layout_chat_share_card_msg2.
        if (Modifier.isInterface(ImCardInfoResp::class.java.modifiers)) {
            setup.interfacePool.put(typeOf<ImCardInfoResp>()) { config }
        } else {
            setup.typePool.put(typeOf<ImCardInfoResp>()) { config }
        }
        // A single ShareCardBinder is created here and reused for every bind.
        setup.onBind(ShareCardBinder(fragment))
        setup.onClick(R.id.root) {
            when {
                // The branches are tried in order, so isRecord takes precedence over formChat.
                fragment.isRecord -> {
                    // Without a group id the record belongs to a single chat
                    val entityId: String?
                    val chatType: String
                    // Both a null and an empty group id lead to the single chat with friendId.
                    if (fragment.searchViewModel.groupId.isNullOrEmpty()) {
                        entityId = fragment.searchViewModel.friendId
                        chatType = ChatType.CHAT.name
                    } else {
                        entityId = fragment.searchViewModel.groupId
                        chatType = ChatType.GROUP.name
                    }
                    ImRoutes.ChatRoute.buildPostcard(
                        targetId = entityId,
                        chatType = chatType,
                        privateGroupId = "",
                        positionSequence = model.sequence,
                    ).navigation()
                }

                fragment.formChat -> {
                    // A retracted message only gets a short toast; any other message opens the
                    // fragment's forward dialog.
                    if (model.isRetract.booleanOrFalse()) {
                        ToastUtils.showShort("收藏消息已撤回")
                    } else fragment.showForwardDialog(model)
                }

                else -> ImRoutes.CollectDetailRoute.buildPostcard(
                    messageId = model.id,
                ).navigation()
            }
        }
    }
}
