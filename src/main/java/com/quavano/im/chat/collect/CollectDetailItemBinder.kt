/*
 * Fills each row of the collected-message detail list from its bound model: a String becomes a
 * section header, and a CardMessageModel becomes a message row whose visible content area is
 * picked by its contentType. The binder runs once per bound holder. It reads the model, takes the
 * matching view binding and writes the avatar, sender name and time. It then either shows a
 * retracted notice or dispatches on the content type. Each content branch shows its own container,
 * hides the others it touches, fills the container through shared chat-detail helpers and attaches
 * click listeners that receive the holder, the activity or the parsed content.
 */
package com.quavano.im.chat.collect

import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.im.chat.detail.bindCardLink
import com.quavano.im.chat.detail.bindCardLinkClick
import com.quavano.im.chat.detail.bindCardLinkList
import com.quavano.im.chat.detail.bindFileInfo
import com.quavano.im.chat.detail.bindShareCard
import com.quavano.im.chat.detail.bindShareCardClick
import com.quavano.im.chat.detail.bindVideoMsgTime
import com.quavano.im.chat.detail.viewex.displayImage
import com.quavano.im.databinding.ImItemChatRecordBinding
import com.quavano.im.databinding.ImItemChatRecordHeaderBinding
import com.quavano.model.im.model.WsMsgLocationModel
import com.quavano.model.im.resp.CardMessageModel
import com.quavano.model.im.resp.EmojiImageResp
import com.quavano.model.im.resp.ImChatMsgModel
import com.quavano.model.im.resp.MsgContentType
import com.quavano.module.imageloader.load
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.intOrZero
import com.quavano.view.kotlinextension.roundToInt
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import com.quavano.view.kotlinextension.setVisibleOrGone
import com.quavano.view.kotlinextension.configureShape
import util.JsonUtils as JsonConverter
import util.ScreenMetrics
import util.ResourceUtils as ResourceText
import com.quavano.model.im.resp.ShareCardModel
import app.chat.format.initRichText
import app.chat.util.ImageScaleCalculator
import app.chat.util.EmojiSpanUtils

/**
 * A Function1 over a holder, so it can be handed to the adapter as a bind callback; the activity
 * is kept only for the tenant URL handler in link lists and the file click listener.
 */
internal class CollectDetailItemBinder(
    private val activity: CollectDetailActivity,
) : Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // The model's runtime type selects both the binding and the branch; a model that is
        // neither a String nor a CardMessageModel matches no branch, so its row is left exactly as
        // the previous bind left it.
        when (val item = holder.getModel<Any>()) {
            is String -> {
                // Header rows use their own binding and show the String model itself as the title.
                holder.getBinding<ImItemChatRecordHeaderBinding>().run {
                    tvTitle.text = item
                }
            }

            is CardMessageModel -> {
                // Everything below runs on the record binding, so inside run the view names
                // resolve to its fields and this refers to the binding.
                holder.getBinding<ImItemChatRecordBinding>().run {
                    imvMsgHeader.load(item.senderAvatar, RoundedHeadImageConfig)
                    tvSenderName.text = item.senderName
                    // created is shown as the model holds it, with no formatting applied here.
                    tvMsgTime.text = item.created
                    // Only a picture sets the long-image marker, so a reused row starts without it.
                    imvLargeImg.setGone()

                    // booleanOrFalse treats a null flag as not retracted. A retracted item shows a
                    // fixed notice in the text view, hides the content containers, and return@run
                    // skips the content-type dispatch entirely.
                    if (item.isRetract.booleanOrFalse) {
                        imvImage.setGone()
                        imvEmoji.setGone()
                        tvMsgContent.setVisible()
                        tvMsgContent.text = "收藏消息已撤回"
                        clFileContainer.setGone()
                        rvLinkContainer.setGone()
                        clLocationContent.setGone()
                        clMsgVideo.setGone()
                        layoutShareTrendCard.root.setGone()
                        layoutShareBusinessCard.root.setGone()
                        return@run
                    }

                    // contentType is a String, so it is compared with enum names. An unknown or
                    // null type falls to the else branch rather than failing.
                    when (item.contentType) {
                        // LINK and TEXT share one branch, so a link message is rendered as plain
                        // text with emoji spans and no link card.
                        MsgContentType.LINK.name, MsgContentType.TEXT.name -> {
                            imvImage.setGone()
                            imvEmoji.setGone()
                            tvMsgContent.setVisible()
                            clFileContainer.setGone()
                            rvLinkContainer.setGone()
                            clLocationContent.setGone()
                            clMsgVideo.setGone()
                            layoutShareTrendCard.root.setGone()
                            layoutShareBusinessCard.root.setGone()
                            tvMsgContent.run {
                                // A null content becomes an empty string before the emoji spans
                                // are built.
                                text = EmojiSpanUtils.buildEmojiText(context, item.content ?: "")
                            }
                        }

                        MsgContentType.RICH_TEXT.name -> {// 富文本
                            imvImage.setGone()
                            imvEmoji.setGone()
                            clFileContainer.setGone()
                            rvLinkContainer.setGone()
                            clLocationContent.setGone()
                            clMsgVideo.setGone()
                            layoutShareTrendCard.root.setGone()
                            layoutShareBusinessCard.root.setGone()
                            tvMsgContent.setVisible()
                            // The text view is reused by other branches. Setting an extra spacing
                            // of 0 and a multiplier of 1 makes rich text render with the view's
                            // plain line height.
                            tvMsgContent.setLineSpacing(0f, 1f)
                            // Available width is the screen width minus five insets of 40, 8, 8, 8
                            // and 8, each passed through roundToInt before subtraction. Their
                            // pre-conversion total is 72.
                            val width =
                                ScreenMetrics.screenWidth() - 40.roundToInt() - 8.roundToInt() - 8.roundToInt() - 8.roundToInt() - 8.roundToInt()
                            // The rich-text renderer receives the raw content and the computed
                            // width. The three flags are passed through unchanged.
                            tvMsgContent.initRichText(item.content ?: "", width, true, true, true)
                        }

                        MsgContentType.EMOJI.name -> {
                            tvMsgContent.setGone()
                            imvImage.setGone()
                            imvEmoji.setVisible()
                            clFileContainer.setGone()
                            rvLinkContainer.setGone()
                            clLocationContent.setGone()
                            clMsgVideo.setGone()
                            layoutShareTrendCard.root.setGone()
                            layoutShareBusinessCard.root.setGone()
                            // Emoji content is a JSON object; only its emojiUrl is used, loaded
                            // into the emoji view.
                            val resp = JsonConverter.fromJson(item.content ?: "", EmojiImageResp::class.java)
                            imvEmoji.load(resp.emojiUrl)
                        }

                        MsgContentType.IMG.name -> {
                            imvImage.setVisible()
                            imvEmoji.setGone()
                            tvMsgContent.setGone()
                            clFileContainer.setGone()
                            rvLinkContainer.setGone()
                            clLocationContent.setGone()
                            clMsgVideo.setGone()
                            layoutShareTrendCard.root.setGone()
                            layoutShareBusinessCard.root.setGone()
                            // The thumbnail is preferred when it is non-empty. Otherwise the full
                            // fileUrl is used, and an empty string is used when both are null.
                            // Width and height fall back to 0 through intOrZero. For example, a
                            // blank thumbnailImgUrl with a fileUrl set loads the fileUrl.
                            displayImage(
                                imvImage,
                                (if (!item.messageDerivedResp?.messageFile?.thumbnailImgUrl.isNullOrEmpty())
                                    item.messageDerivedResp?.messageFile?.thumbnailImgUrl
                                else
                                    item.fileUrl) ?: "",
                                item.width.intOrZero,
                                item.height.intOrZero
                            )
                            // The long-image marker is shown only when ImageScaleCalculator judges
                            // the dimensions long. Null sizes are passed as 0.
                            imvLargeImg.setVisibleOrGone(
                                ImageScaleCalculator.isLongImage(
                                    item.width ?: 0, item.height ?: 0
                                )
                            )
                            // The listener gets the image view, the holder and the item, so the
                            // tap can be resolved against this row's position and model.
                            imvImage.setOnClickListener(
                                MediaCardClickListener(
                                    imvImage,
                                    1000L,
                                    holder,
                                    item
                                )
                            )
                        }

                        MsgContentType.VIDEO_NEW.name -> {
                            clFileContainer.setGone()
                            rvLinkContainer.setGone()
                            clLocationContent.setGone()
                            imvImage.setGone()
                            imvEmoji.setGone()
                            clMsgVideo.setVisible()
                            tvMsgContent.setGone()
                            layoutShareTrendCard.root.setGone()
                            layoutShareBusinessCard.root.setGone()
                            // The video cover comes from the derived file's URL, not from
                            // item.fileUrl. A missing derived file loads an empty string through
                            // the broken-image configurer.
                            ivMsgVideo.load(
                                item.messageDerivedResp?.derivedFile?.fileUrl ?: "",
                                CollectBrokenImageConfigurer
                            )
                            // The duration shown on the cover is taken from fileTime.
                            bindVideoMsgTime(tvVideoTime, item.fileTime)
                            // The whole video container is the click target, not just the cover
                            // image.
                            clMsgVideo.setOnClickListener(
                                CollectCardClickListener(
                                    clMsgVideo, 1000L, holder, item
                                )
                            )
                        }

                        // A voice message is shown as text, "[语音] 5″", as in the favourites list.
                        MsgContentType.VOICE_NEW.name -> {
                            imvImage.setGone()
                            imvEmoji.setGone()
                            clFileContainer.setGone()
                            rvLinkContainer.setGone()
                            clLocationContent.setGone()
                            clMsgVideo.setGone()
                            layoutShareTrendCard.root.setGone()
                            layoutShareBusinessCard.root.setGone()
                            tvMsgContent.setVisible()
                            // A null fileTime yields "[语音] ″" with no number between the label and
                            // the mark.
                            tvMsgContent.text = "[语音] ${item.fileTime ?: ""}″"
                        }

                        MsgContentType.SHARE_TREND.name -> {
                            tvMsgContent.setGone()
                            imvImage.setGone()
                            imvEmoji.setGone()
                            clFileContainer.setGone()
                            rvLinkContainer.setGone()
                            clLocationContent.setGone()
                            clMsgVideo.setGone()
                            // Both card layouts get trend-style shapes before one is chosen, so
                            // whichever card this row later shows carries the matching background.
                            layoutShareBusinessCard.root.configureShape(CollectTrendMsgBusinessCardShape)
                            layoutShareTrendCard.root.configureShape(CollectTrendMsgTrendCardShape)
                            // A shared trend is shown in the trend card, and the business card is
                            // hidden.
                            layoutShareTrendCard.root.setVisible()
                            layoutShareBusinessCard.root.setGone()
                            // The helper gets both card layouts plus the enclosing frame and the
                            // raw, possibly null, content.
                            bindShareCard(
                                layoutShareTrendCard,
                                layoutShareBusinessCard,
                                flShareCard,
                                item.content
                            )
                            // The click is attached to the trend card root only. A null content is
                            // passed as an empty string.
                            holder.context.bindShareCardClick(false, layoutShareTrendCard.root, item.content ?: "")
                        }

                        // Personal, enterprise and official-account shares are all rendered as a
                        // business card.
                        MsgContentType.SHARE_PERSONAL_CARD.name,
                        MsgContentType.SHARE_ENTERPRISE_CARD.name,
                        MsgContentType.SHARE_OFFICIAL_ACCOUNT.name -> {
                            tvMsgContent.setGone()
                            imvImage.setGone()
                            imvEmoji.setGone()
                            clFileContainer.setGone()
                            rvLinkContainer.setGone()
                            clLocationContent.setGone()
                            clMsgVideo.setGone()
                            // These are the card-message shapes, distinct from the trend-message
                            // shapes used for SHARE_TREND.
                            layoutShareBusinessCard.root.configureShape(CollectCardMsgBusinessCardShape)
                            layoutShareTrendCard.root.configureShape(CollectCardMsgTrendCardShape)
                            JsonConverter.parse(item.content ?: "", ShareCardModel::class.java)
                            layoutShareTrendCard.root.setGone()
                            // The business card is the visible one for these three types, and the
                            // trend card is hidden.
                            layoutShareBusinessCard.root.setVisible()
                            bindShareCard(
                                layoutShareTrendCard,
                                layoutShareBusinessCard,
                                flShareCard,
                                item.content
                            )
                            // The click is attached to the business card root, and null content
                            // becomes an empty string.
                            holder.context.bindShareCardClick(false, layoutShareBusinessCard.root, item.content ?: "")
                        }

                        MsgContentType.CARD_LINK.name -> {
                            tvMsgContent.setGone()
                            imvImage.setGone()
                            imvEmoji.setGone()
                            clFileContainer.setGone()
                            rvLinkContainer.setGone()
                            clLocationContent.setGone()
                            clMsgVideo.setGone()
                            // Card links reuse the outgoing fill shapes on both card layouts.
                            layoutShareBusinessCard.root.configureShape(ShapeOutgoingFillConfig)
                            layoutShareTrendCard.root.configureShape(ShapeOutgoingFillConfigCopy)
                            // A single card link is drawn in the trend card layout.
                            layoutShareTrendCard.root.setVisible()
                            layoutShareBusinessCard.root.setGone()
                            bindCardLink(
                                layoutShareTrendCard,
                                layoutShareBusinessCard,
                                flShareCard,
                                item.content
                            )
                            // Unlike the share-card click, content is passed through here even
                            // when null.
                            holder.context.bindCardLinkClick(false, layoutShareTrendCard.root, item.content)
                        }

                        // A link list is the only type that shows rvLinkContainer.
                        MsgContentType.CARD_LINK_LIST.name -> {
                            tvMsgContent.setGone()
                            imvImage.setGone()
                            imvEmoji.setGone()
                            clFileContainer.setGone()
                            clMsgVideo.setGone()
                            layoutShareTrendCard.root.setGone()
                            layoutShareBusinessCard.root.setGone()
                            rvLinkContainer.setVisible()
                            clLocationContent.setGone()
                            // The list container gets an outgoing stroke shape before its items
                            // are bound.
                            rvLinkContainer.configureShape(ShapeOutgoingStrokeConfig)
                            // The item content feeds the list. URL handling goes through
                            // CollectTenantUrlHandler built from the activity and holder, and the
                            // last slot gets CollectNoopAction.
                            rvLinkContainer.bindCardLinkList(
                                item.content,
                                false,
                                true,
                                false,
                                CollectTenantUrlHandler(
                                    activity, holder
                                ),
                                CollectNoopAction
                            )
                        }

                        MsgContentType.FILE.name -> {
                            tvMsgContent.setGone()
                            imvImage.setGone()
                            imvEmoji.setGone()
                            rvLinkContainer.setGone()
                            clLocationContent.setGone()
                            clFileContainer.setVisible()
                            clMsgVideo.setGone()
                            layoutShareTrendCard.root.setGone()
                            layoutShareBusinessCard.root.setGone()
                            // bindFileInfo reads an ImChatMsgModel, so a fresh one is built and
                            // only the five file fields below are copied. Every other field keeps
                            // the model's defaults.
                            bindFileInfo(
                                imvFileType,
                                tvFileName,
                                tvFileSize,
                                tvFileTime,
                                ImChatMsgModel().apply {
                                    fileTime = item.fileTime
                                    fileSize = item.fileSize
                                    fileName = item.fileName
                                    fileType = item.fileType
                                    created = item.created
                                }
                            )
                            // The file click listener takes the activity rather than the holder.
                            clFileContainer.setOnClickListener(
                                FileCardClickListener(
                                    clFileContainer,
                                    1000L,
                                    activity,
                                    item
                                )
                            )
                        }

                        MsgContentType.LOCATION.name -> {
                            tvMsgContent.setGone()
                            imvImage.setGone()
                            clMsgVideo.setGone()
                            imvEmoji.setGone()
                            // tvHtmlContent is also hidden here.
                            tvHtmlContent.setGone()
                            rvLinkContainer.setGone()
                            clFileContainer.setGone()
                            layoutShareTrendCard.root.setGone()
                            layoutShareBusinessCard.root.setGone()
                            clLocationContent.setVisible()
                            // Location content is JSON. The parsed model supplies the two address
                            // lines, the map image and the click target.
                            val model = JsonConverter.fromJson(item.content ?: "", WsMsgLocationModel::class.java)
                            tvLocationName.text = model.simpleAddress
                            tvLocationAddress.text = model.detailedAddress
                            // The map image loader gets a configurer built from the binding
                            // itself.
                            ivLocationMap.load(
                                model.imageUrl,
                                CollectRecordImageConfigurer(this)
                            )
                            // The location listener receives the parsed location model instead of
                            // the card item.
                            ivLocationMap.setOnClickListener(LocationCardClickListener(
                                ivLocationMap, 1000L, model
                            ))
                        }

                        else -> {
                            // Unsupported types hide the content containers, including
                            // tvHtmlContent.
                            imvImage.setGone()
                            clFileContainer.setGone()
                            clMsgVideo.setGone()
                            imvEmoji.setGone()
                            tvHtmlContent.setGone()
                            rvLinkContainer.setGone()
                            layoutShareTrendCard.root.setGone()
                            layoutShareBusinessCard.root.setGone()
                            clLocationContent.setGone()
                            tvMsgContent.setVisible()
                            // The fallback text comes from a string resource, not from the item,
                            // so unsupported content is never shown raw.
                            tvMsgContent.text = ResourceText.getString(R.string.im_chat_item_content_not_support_msg)
                        }
                    }
                }
            }
        }
    }
}
