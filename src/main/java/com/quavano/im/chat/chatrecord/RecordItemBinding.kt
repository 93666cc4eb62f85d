/*
 * Binds the rows of a merged-forward record list in ChatRecordActivity and is used as a BRV onBind
 * lambda. The model's runtime type picks the row kind: a String header or a CardMessageModel
 * message. Message rows first hide every content container and reset the text view, then reveal
 * only the container that matches contentType, so a reused row never keeps another message's
 * parts. Image, video, file and location rows each get a listener object built with 1000L and what
 * it needs to open the item.
 */
package com.quavano.im.chat.chatrecord

import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.im.chat.detail.bindVideoMsgTime
import com.quavano.im.databinding.ImItemChatRecordBinding
import com.quavano.im.databinding.ImItemChatRecordHeaderBinding
import com.quavano.model.im.model.WsMsgLocationModel
import com.quavano.model.im.resp.CardMessageModel
import com.quavano.model.im.resp.MsgContentType
import com.quavano.module.imageloader.load
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import app.chat.util.EmojiSpanUtils
import util.JsonUtils

/**
 * 合并转发记录的行：String 是日期范围的表头，CardMessageModel 是记录里的一条消息
 * （发送人、时间，按类型显示文字、图片、视频、文件或位置，图片、视频、位置可点开；其余类型显示类型名）。
 */
internal class RecordItemBinding(
    private val activity: ChatRecordActivity
) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // A model that is neither a String nor a CardMessageModel matches no branch and leaves the
        // row as it was.
        when (val item = holder.getModel<Any>()) {
            is String -> holder.getBinding<ImItemChatRecordHeaderBinding>().tvTitle.text = item
            is CardMessageModel -> holder.getBinding<ImItemChatRecordBinding>().run {
                imvMsgHeader.load(item.senderAvatar)
                tvSenderName.text = item.senderName
                tvMsgTime.text = item.created
                // 行会复用，先把各类内容都收起，再按本条的类型显示
                listOf(tvHtmlContent, imvImage, imvLargeImg, ivImage, imvEmoji, clFileContainer, rvLinkContainer,
                    clLocationContent, clMsgVideo, layoutShareTrendCard.root, layoutShareBusinessCard.root).forEach { it.setGone() }
                // The text view is made visible and unclickable again on every bind, because only
                // the FILE branch gives it a listener and a reused row would otherwise keep that
                // listener.
                tvMsgContent.setVisible()
                tvMsgContent.setOnClickListener(null)
                // Branches compare the type name string. Any type without a branch shows its
                // non-empty label, or the not-supported string when there is none.
                when (item.contentType) {
                    MsgContentType.TEXT.name, MsgContentType.LINK.name ->
                        tvMsgContent.text = EmojiSpanUtils.buildEmojiText(activity, item.content)
                    MsgContentType.IMG.name -> {
                        tvMsgContent.setGone()
                        imvImage.setVisible()
                        // The derived thumbnail URL is preferred, with the message's own fileUrl
                        // as the fallback.
                        imvImage.load(item.messageDerivedResp?.messageFile?.thumbnailImgUrl ?: item.fileUrl)
                        imvImage.setOnClickListener(MediaItemClickListener(imvImage, 1000L, holder, item))
                    }
                    MsgContentType.VIDEO_NEW.name -> {
                        tvMsgContent.setGone()
                        clMsgVideo.setVisible()
                        // The cover comes from the derived file. When there is none, an empty
                        // string is loaded.
                        ivMsgVideo.load(item.messageDerivedResp?.derivedFile?.fileUrl ?: "")
                        bindVideoMsgTime(tvVideoTime, item.fileTime)
                        clMsgVideo.setOnClickListener(ThrottledClickListener(clMsgVideo, 1000L, holder, item))
                    }
                    MsgContentType.FILE.name -> {
                        // File rows keep tvMsgContent visible to show the name, and the file
                        // listener sits on that text view.
                        tvMsgContent.text = item.fileName
                        clFileContainer.setVisible()
                        tvMsgContent.setOnClickListener(FileItemClickListener(tvMsgContent, 1000L, activity, item))
                    }
                    MsgContentType.LOCATION.name -> {
                        tvMsgContent.setGone()
                        clLocationContent.setVisible()
                        // Missing content is parsed as an empty string. If parsing yields null,
                        // both address lines are cleared and the container stays unclickable.
                        val location = JsonUtils.fromJson(item.content ?: "", WsMsgLocationModel::class.java)
                        tvLocationName.text = location?.simpleAddress
                        tvLocationAddress.text = location?.detailedAddress
                        if (location != null) clLocationContent.setOnClickListener(LocationItemClickListener(clLocationContent, 1000L, location))
                    }
                    else -> tvMsgContent.text = MsgContentType.values().firstOrNull { it.name == item.contentType }
                        ?.showContent?.takeIf { it.isNotEmpty() }
                        ?: activity.getString(R.string.im_chat_item_content_not_support_msg)
                }
            }
        }
    }
}
