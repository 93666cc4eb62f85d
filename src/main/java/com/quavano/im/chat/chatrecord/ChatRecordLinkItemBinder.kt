/*
 * Binds one row of a chat-record search list, showing the sender's avatar, name, time and a
 * preview of the message. The binder is a function on the row holder that reads the row's
 * ImChatMsgModel and picks a layout from two fields. applyType decides between a reply layout,
 * with a quoted block, and a plain layout. contentType decides which container inside that layout
 * is shown. The fragment's recordSearch and formChat flags and the search keyword change how text
 * is highlighted and which click and long-press handlers are attached. Rows are recycled, so each
 * branch hides the containers it does not use before showing its own.
 */
package com.quavano.im.chat.chatrecord

import android.view.View
import util.JsonUtils
import util.ResourceUtils
import util.ScreenMetrics
import com.alibaba.fastjson.JSON
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.quavano.im.chat.detail.bindCardLink
import com.quavano.im.chat.detail.bindCardLinkClick
import com.quavano.im.chat.detail.bindShareCard
import com.quavano.im.chat.detail.bindShareCardClick
import com.quavano.im.databinding.ImItemChatSearchRecordBinding
import com.quavano.model.im.req.ImPunchInMessageReq
import com.quavano.model.im.resp.EmojiImageResp
import com.quavano.model.im.resp.ImCardInfoResp
import com.quavano.model.im.resp.ImChatMsgModel
import com.quavano.model.im.resp.MsgApplyType
import com.quavano.model.im.resp.MsgContentType
import com.quavano.module.imageloader.load
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.configureShape
import com.quavano.view.kotlinextension.roundToInt
import com.quavano.view.kotlinextension.setDebouncedClickListener
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import com.quavano.view.kotlinextension.setVisibleOrGone
import app.chat.format.RichTextUtils
import app.jump.SchemeRouter
import org.json.JSONObject
import json.GsonHolder
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * 聊天记录搜索链接 ViewBinding
 */
class ChatRecordLinkItemBinder(private val fragment: ChatRecordLinkFragment, private val setupAdapter: BindingAdapter) :
    (BindingAdapter.BindingViewHolder) -> Unit {
    /**
     * Runs each time the adapter binds a row. Branches return early once the quoted emoji or image
     * is shown, so any step added after the reply block will not run for those rows.
     */
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // The holder's current model is the message to display, and every branch below reads its
        // fields.
        val m = holder.getModel<ImChatMsgModel>()
        val adapter = setupAdapter
        // Stores the ViewBinding on the holder the first time, so a recycled holder reuses it and
        // bind() runs only once per item view.
        val binding =
            if (holder.viewBinding == null) ImItemChatSearchRecordBinding.bind(holder.itemView)
                .also { holder.viewBinding = it } else holder.viewBinding as ImItemChatSearchRecordBinding
        // 顶部间距线：首条隐藏，其余显示
        val isFirst = holder.modelPosition == 0
        // Uses the model position, not the adapter position, so only the first data row has no
        // separator. For example, position 0 hides topLine and position 1 shows it.
        binding.topLine.setVisibleOrGone(!isFirst)
        binding.imvMsgHeader.load(m.senderAvatar, HeadAvatarLoader)
        binding.tvSenderName.text = m.senderName
        binding.tvCreatedTime.text = m.created
        //消息预览内容
        //消息类型判断
        if (m.applyType == MsgApplyType.REPLY.name) {
            // The empty initial value is always overwritten below.
            var quotePreview: String? = ""
            // The first entry of cardMessageList is treated as the quoted message. A null or empty
            // list gives null, which later leaves the quote preview empty.
            val cardInfo = m.cardMessageList?.getOrNull(0)
            //发送内容类型判断和发送人显示
            binding.clForwardRecords.setGone()
            binding.clFileContainer.setGone()
            binding.rvLinkContainer.setGone()
            binding.clPunchInContainer.setGone()
            binding.imvImage.setGone()
            binding.imvEmoji.setGone()
            binding.layoutShareTrendCard.root.setGone()
            binding.layoutShareBusinessCard.root.setGone()
            binding.tvMsgContent.setGone()
            binding.clHtmlContent.setGone()
            binding.replyCl.setVisible()
            binding.rvLinkReply.setGone()
            // An empty string is used when there is no quoted message, so a recycled view does not
            // keep an earlier sender's name.
            binding.tvMsgReplyName.text = cardInfo?.senderName ?: ""
            // This block fills the reply text, meaning the message's own content. The quoted
            // message is handled separately after it.
            when (m.contentType) {
                MsgContentType.TEXT.name, MsgContentType.LINK.name -> {
                    binding.clTrendContainer.root.setGone()
                    binding.tvMsgReplyReply.setVisible()
                    binding.tvMsgReplyReply.text = m.content ?: ""
                }

                MsgContentType.RICH_TEXT.name -> {
                    binding.clTrendContainer.root.setGone()
                    binding.tvMsgReplyReply.setVisible()
                    // In search mode, images are replaced by placeholders and keyword matches are
                    // wrapped in a colored span before rendering. Otherwise the full rich text is
                    // rendered at a width computed from the screen.
                    if (fragment.recordSearch) {
                        var content = RichTextUtils.replaceImagesWithPlaceholder(m.content ?: "")
                        // With an empty or null keyword, no highlighting is done and the
                        // placeholder text is rendered unchanged.
                        if ((fragment.searchViewModel.keyword ?: "").isNotEmpty()) {
                            //将搜索关键字高亮
                            val pattern = Pattern.compile(Pattern.quote(fragment.searchViewModel.keyword ?: ""))
                            val matcher = pattern.matcher(content)
                            //替换内容
                            val sb = StringBuffer()
                            // Each match is replaced by the same text wrapped in a span.
                            // quoteReplacement stops a "$" or "\" in the matched text from being
                            // read as a group reference. For example, "pay $5" with keyword "$5"
                            // becomes "pay <span ...>$5</span>".
                            while (matcher.find()) {
                                val findString = matcher.group(0)
                                matcher.appendReplacement(
                                    sb,
                                    Matcher.quoteReplacement("<span style='color:#2A59F2;'>${findString}</span>")
                                )
                            }
                            // appendTail adds the text after the last match. Without it,
                            // everything past the final keyword would be lost.
                            matcher.appendTail(sb)
                            content = sb.toString()
                        }
                        RichTextUtils.initRichText(
                            binding.tvMsgReplyReply,
                            content,
                            0,
                            false, false, false
                        )

                    } else {
                        // The width is the screen width minus two margins from 12.roundToInt().
                        // For example, with a 1080 screen and each margin converting to 36,
                        // maxWidth is 1008.
                        val maxWidth =
                            ScreenMetrics.screenWidth() - 12.roundToInt() - 12.roundToInt()
                        RichTextUtils.initRichText(
                            binding.tvMsgReplyReply,
                            m.content ?: "",
                            maxWidth,
                            true, true, false
                        )
                    }
                }

                MsgContentType.CARD_LINK.name -> {
                    // 链接卡片展示
                    binding.tvMsgReplyReply.setGone()
                    // The card layout is shown before parsing. If parsing fails, it stays visible
                    // with its texts cleared.
                    binding.clTrendContainer.root.setVisible()
                    m.content?.let { content ->
                        try {
                            // JSONObject throws on content that is not a JSON object, which sends
                            // control to the catch below. optString returns an empty string for a
                            // missing key, so absent fields never become null.
                            val jsonObject = JSONObject(content)
                            val title = jsonObject.optString("title")
                            val subTitle = jsonObject.optString("subTitle")
                            val footerLeft = jsonObject.optString("footerLeft")
                            val footerRight = jsonObject.optString("footerRight")
                            val imageUrl = jsonObject.optString("imageUrl")
                            val appContentUrl = jsonObject.optString("appContentUrl")
                            val cardLayout = binding.clTrendContainer
                            // The background is set each time because the same card layout is
                            // styled differently in other branches.
                            cardLayout.root.setBackgroundResource(com.quavano.im.R.drawable.im_bg_radius_gray_8)
                            // 根据 subTitle 是否为空来决定布局
                            val hasTitle = !subTitle.isNullOrEmpty()
                            // A subTitle chooses the two-line layout with a 32-size image. Without
                            // one, the title moves into tvContent with three lines and a 48-size
                            // image. For example, {"title":"A"} hides tvTitle and shows "A" in
                            // tvContent.
                            if (hasTitle) {
                                // 有 subTitle 的情况：显示 title，title 与 sub-title 各占两行
                                cardLayout.tvTitle.setVisible()
                                cardLayout.tvTitle.text = title
                                cardLayout.tvTitle.maxLines = 2
                                cardLayout.tvContent.maxLines = 2
                                // The image size is written back through layoutParams so that a
                                // recycled row drops the size set by the other layout.
                                val layoutParams = cardLayout.imvShare.layoutParams
                                layoutParams?.width = 32.roundToInt()
                                layoutParams?.height = 32.roundToInt()
                                cardLayout.imvShare.layoutParams = layoutParams
                                cardLayout.tvContent.text = subTitle
                                cardLayout.tvContent.setTextColor(
                                    cardLayout.tvContent.context.resources.getColor(
                                        com.quavano.im.R.color.wyg_color_text_primary
                                    )
                                )
                                cardLayout.tvContent.textSize = 12f
                            } else {
                                // 没有 subTitle 的情况：隐藏 title，sub-title 显示 title 占据三行
                                cardLayout.tvTitle.setGone()
                                cardLayout.tvContent.text = title
                                cardLayout.tvContent.maxLines = 3
                                val layoutParams = cardLayout.imvShare.layoutParams
                                layoutParams?.width = 48.roundToInt()
                                layoutParams?.height = 48.roundToInt()
                                cardLayout.imvShare.layoutParams = layoutParams
                                cardLayout.tvContent.setTextColor(
                                    cardLayout.tvContent.context.resources.getColor(
                                        com.quavano.im.R.color.wyg_color_text_primary_dark
                                    )
                                )
                                cardLayout.tvContent.textSize = 14f
                            }
                            // The footer divider appears if either footer text is non-empty. For
                            // example, footerLeft "x" with footerRight "" still shows it.
                            val hasFooter = !footerLeft.isNullOrEmpty() || !footerRight.isNullOrEmpty()
                            cardLayout.footerDivider.visibility = if (hasFooter) View.VISIBLE else View.GONE

                            // 设置底部文字
                            cardLayout.tvFooterLeft.text = footerLeft
                            cardLayout.tvCardType.setGone()
                            cardLayout.tvFooterRight.text = footerRight

                            // 设置图片
                            if (!imageUrl.isNullOrEmpty()) {
                                cardLayout.imvShare.setVisible()
                                cardLayout.imvShare.load(imageUrl, CardLinkImageLoader)
                            } else {
                                cardLayout.imvShare.setGone()
                            }
                            // A click handler is attached only in search mode. Outside search
                            // mode, no new listener is set on this card here.
                            if (fragment.recordSearch) {
                                // 设置点击事件，使用防抖处理
                                cardLayout.root.setDebouncedClickListener {
                                    SchemeRouter.open(holder.context, appContentUrl)
                                }
                            }
                        } catch (e: Exception) {
                            // 解析异常时显示默认内容
                            val cardLayout = binding.clTrendContainer
                            cardLayout.tvTitle.setGone()
                            cardLayout.tvContent.text = ""
                            cardLayout.tvFooterLeft.text = ""
                            cardLayout.tvCardType.setGone()
                            cardLayout.tvFooterRight.text = ""
                            cardLayout.imvShare.setGone()
                        }
                    }
                }

                MsgContentType.CARD_LINK_LIST.name -> {
                    binding.tvMsgReplyReply.setGone()
                    binding.clTrendContainer.root.setGone()
                    binding.rvLinkReply.setVisible()
                    // The inner list gets its adapter before models is assigned. Its items are
                    // bound by CardTypeSetup using the fragment and this message.
                    binding.rvLinkReply.linear().setup(CardTypeSetup(fragment, m))
                    if (m.content != null) {
                        // 从 content 解析卡片列表数据
                        val cardList = try {
                            val content = m.content
                            val jsonObject = JSONObject(content ?: "")
                            val array = jsonObject.optJSONArray("cardInfoList")
                            JSON.parseArray(array?.toString(), ImCardInfoResp::class.java)
                        } catch (e: Exception) {
                            arrayListOf<ImCardInfoResp>()
                        }
                        // When content is null, models is not assigned, so the inner list keeps
                        // whatever it held before.
                        binding.rvLinkReply.models = cardList
                    }
                }

                else -> {
                    // Unknown reply content types show the shared "not supported" string resource.
                    binding.clTrendContainer.root.setGone()
                    binding.tvMsgReplyReply.setVisible()
                    binding.tvMsgReplyReply.text =
                        ResourceUtils.getString(com.quavano.im.R.string.im_chat_item_content_not_support_msg)
                }
            }
            // The quoted message is rendered here. Retracted or forwarded quotes skip the emoji
            // and image cases and fall through to a text preview.
            if (cardInfo != null) {
                if (cardInfo.isRetract.booleanOrFalse() || cardInfo.applyType == MsgApplyType.FORWARD.name) {
                    //不查看内容
                } else {
                    when (cardInfo.contentType) {
                        // An emoji quote parses its JSON with JsonUtils, loads emojiUrl into the
                        // quote image and returns. The text preview below is never set for this
                        // case.
                        MsgContentType.EMOJI.name -> {
                            val image =
                                JsonUtils.parse(cardInfo.content ?: "", EmojiImageResp::class.java)
                            binding.tvMsgReplyEmoji.load(image.emojiUrl)
                            binding.tvMsgReplyEmoji.setVisible()
                            binding.tvMsgReplyContent.setGone()
                            binding.tvMsgReplyImage.setGone()
                            return
                        }

                        // An image quote loads fileUrl with ChatImageLoadConfig and also returns
                        // early, leaving tvMsgReplyContent hidden.
                        MsgContentType.IMG.name -> {
                            binding.tvMsgReplyEmoji.setGone()
                            binding.tvMsgReplyContent.setGone()
                            binding.tvMsgReplyImage.setVisible()
                            binding.tvMsgReplyImage.load(cardInfo.fileUrl, ChatImageLoadConfig)
                            return
                        }
                    }
                }
            }
            // Every other case reaches this point and shows only the text preview view.
            binding.tvMsgReplyEmoji.setGone()
            binding.tvMsgReplyImage.setGone()
            binding.tvMsgReplyContent.setVisible()
            // The quote preview follows a fixed order: no quoted message gives null, a retraction
            // gives the retraction notice, a forward gives the raw content, and anything else
            // gives a per-type label with an optional detail.
            quotePreview = if (cardInfo == null) {
                null
            } else if (cardInfo.isRetract.booleanOrFalse()) {
                "该消息已被撤回"
            } else {
                if (cardInfo.applyType == MsgApplyType.FORWARD.name) {
                    // A null forwarded content becomes the literal text "null" through toString on
                    // a nullable String.
                    cardInfo.content.toString()
                } else {
                    when (cardInfo.contentType) {
                        // Plain text and link quotes show their content directly. Rich text has
                        // its images replaced by placeholders so that only text remains.
                        MsgContentType.TEXT.name, MsgContentType.LINK.name -> cardInfo.content ?: ""
                        MsgContentType.RICH_TEXT.name -> RichTextUtils.replaceImagesWithPlaceholder(
                            cardInfo.content ?: ""
                        )
                        MsgContentType.EMOJI.name -> "[表情]"
                        MsgContentType.IMG.name -> "[图片]"
                        // The file label is followed by fileName. A null fileName is appended as
                        // "null".
                        MsgContentType.FILE.name -> "[文件] " + cardInfo.fileName
                        // Share and card types follow the same pattern. Empty content gives only
                        // the label. Otherwise the label is followed by one JSON field, and a
                        // parse failure falls back to the bare label.
                        MsgContentType.SHARE_TREND.name -> {
                            if (cardInfo.content.isNullOrEmpty()) "[动态]"
                            else {
                                try {
                                    "[动态] " + JSONObject(cardInfo.content).optString("content")
                                } catch (e: Exception) {
                                    "[动态]"
                                }
                            }
                        }

                        MsgContentType.SHARE_PERSONAL_CARD.name -> {
                            // The personal, enterprise and official-account cards use their enum's
                            // showContent as the label and add the JSON "content" field after a
                            // space.
                            if (cardInfo.content.isNullOrEmpty()) MsgContentType.SHARE_PERSONAL_CARD.showContent
                            else {
                                try {
                                    MsgContentType.SHARE_PERSONAL_CARD.showContent + " " + JSONObject(
                                        cardInfo.content
                                    ).optString("content")
                                } catch (e: Exception) {
                                    MsgContentType.SHARE_PERSONAL_CARD.showContent
                                }
                            }
                        }

                        MsgContentType.SHARE_ENTERPRISE_CARD.name -> {
                            if (cardInfo.content.isNullOrEmpty()) MsgContentType.SHARE_ENTERPRISE_CARD.showContent
                            else {
                                try {
                                    MsgContentType.SHARE_ENTERPRISE_CARD.showContent + " " + JSONObject(
                                        cardInfo.content
                                    ).optString("content")
                                } catch (e: Exception) {
                                    MsgContentType.SHARE_ENTERPRISE_CARD.showContent
                                }
                            }
                        }

                        MsgContentType.SHARE_OFFICIAL_ACCOUNT.name -> {
                            if (cardInfo.content.isNullOrEmpty()) MsgContentType.SHARE_OFFICIAL_ACCOUNT.showContent
                            else {
                                try {
                                    MsgContentType.SHARE_OFFICIAL_ACCOUNT.showContent + " " + JSONObject(
                                        cardInfo.content
                                    ).optString("content")
                                } catch (e: Exception) {
                                    MsgContentType.SHARE_OFFICIAL_ACCOUNT.showContent
                                }
                            }
                        }

                        // A single link card shows its JSON "title" after the label.
                        MsgContentType.CARD_LINK.name -> {
                            if (cardInfo.content.isNullOrEmpty()) "[链接]"
                            else {
                                try {
                                    "[链接] " + JSONObject(cardInfo.content).optString("title")
                                } catch (e: Exception) {
                                    "[链接]"
                                }
                            }
                        }

                        MsgContentType.CARD_LINK_LIST.name -> {
                            if (cardInfo.content.isNullOrEmpty()) "[链接]"
                            else {
                                try {
                                    // A link list shows the title of its first card. An empty list
                                    // makes get(0) throw, which is caught and gives the bare
                                    // label. A null title is appended as "null".
                                    val array = JSONObject(cardInfo.content).optJSONArray("cardInfoList")
                                    val cardList =
                                        JSON.parseArray(array?.toString(), ImCardInfoResp::class.java)
                                    "[链接] " + (cardList?.get(0)?.title)
                                } catch (e: Exception) {
                                    "[链接]"
                                }
                            }
                        }

                        MsgContentType.CHECK_IN_REPORT.name -> {
                            if (cardInfo.content.isNullOrEmpty()) {
                                MsgContentType.CHECK_IN_REPORT.showContent
                            } else {
                                try {
                                    // Check-in content is parsed with Gson into
                                    // ImPunchInMessageReq. Only positionName is used, and it is
                                    // appended only when it is non-empty.
                                    val punchInRequest = GsonHolder.get().fromJson(
                                        cardInfo.content,
                                        ImPunchInMessageReq::class.java
                                    )
                                    if (punchInRequest.positionName.isNullOrEmpty()) {
                                        MsgContentType.CHECK_IN_REPORT.showContent
                                    } else {
                                        MsgContentType.CHECK_IN_REPORT.showContent + " " + (punchInRequest.positionName
                                            ?: "")
                                    }
                                } catch (e: Exception) {
                                    MsgContentType.CHECK_IN_REPORT.showContent
                                }
                            }
                        }

                        else -> ResourceUtils.getString(com.quavano.im.R.string.im_chat_item_content_not_support_msg)
                    }
                }
            }
            // A null preview, when there is no quoted message, clears the text view.
            binding.tvMsgReplyContent.text = quotePreview
        } else if (m.applyType != MsgApplyType.FORWARD.name) {
            //消息预览内容
            binding.clForwardRecords.setGone()
            binding.replyCl.setGone()
            when (m.contentType) {
                // Link text is highlighted only in search mode. Otherwise an empty keyword is
                // passed, and the given color resource is applied by highlightKeyword.
                MsgContentType.LINK.name -> {
                    binding.clFileContainer.setGone()
                    binding.rvLinkContainer.setGone()
                    binding.clPunchInContainer.setGone()
                    binding.imvImage.setGone()
                    binding.imvEmoji.setGone()
                    binding.clStructuralContainer.setGone()
                    binding.layoutShareTrendCard.root.setGone()
                    binding.layoutShareBusinessCard.root.setGone()
                    binding.tvMsgContent.setVisible()
                    binding.tvMsgContent.text = highlightKeyword(fragment.requireContext(), m.content ?: "", if (fragment.recordSearch) fragment.searchViewModel.keyword ?: "" else "", com.quavano.im.R.color.wyg_color_text_primary_dark)
                    // 添加链接点击事件
                    binding.tvMsgContent.setDebouncedClickListener {
                        SchemeRouter.open(fragment.requireContext(), m.content ?: "")
                    }
                }

                // Both card roots are reshaped on each bind. The trend card is shown and the
                // business card hidden before bindShareCard fills them from the content.
                MsgContentType.SHARE_TREND.name -> {
                    binding.tvMsgContent.setGone()
                    binding.imvImage.setGone()
                    binding.imvEmoji.setGone()
                    binding.clFileContainer.setGone()
                    binding.rvLinkContainer.setGone()
                    binding.clPunchInContainer.setGone()
                    binding.clStructuralContainer.setGone()
                    binding.layoutShareBusinessCard.root.configureShape(CardBorderStyleA)
                    binding.layoutShareTrendCard.root.configureShape(CardBorderStyleB)
                    binding.layoutShareTrendCard.root.setVisible()
                    binding.layoutShareBusinessCard.root.setGone()
                    bindShareCard(binding.layoutShareTrendCard, binding.layoutShareBusinessCard, binding.flCardContainer, m.content)
                    // Handlers are picked in this order: search mode gets the share-card click
                    // plus a long-press popup; formChat gets ShareCardClickListener with a 1000 ms
                    // value; any other case gets only the share-card click.
                    if (fragment.recordSearch) {
                        holder.context.bindShareCardClick(false, binding.layoutShareTrendCard.root, m.content ?: "")
                        binding.layoutShareTrendCard.root.setOnLongClickListener {
                            // The popup is shown with one action, "locate to chat position". The
                            // model is read again from the holder when the long press happens.
                            // Returning true marks the long press as consumed, so no click fires
                            // after it.
                            fragment.popup?.show(fragment.requireContext(), it, holder.getModel<ImChatMsgModel>(), listOf("定位到聊天位置"), fragment.searchViewModel)
                            true
                        }
                    } else {
                        if (fragment.formChat) {
                            binding.layoutShareTrendCard.root.setOnClickListener(ShareCardClickListener(binding.layoutShareTrendCard.root, 1000L, m, fragment))
                        } else {
                            binding.layoutShareTrendCard.root.context.bindShareCardClick(false, binding.layoutShareTrendCard.root, m.content ?: "")
                        }
                    }
                }

                // This works like the share-trend branch, but it uses the card-link binders and a
                // different pair of border styles.
                MsgContentType.CARD_LINK.name -> {
                    binding.tvMsgContent.setGone()
                    binding.imvImage.setGone()
                    binding.imvEmoji.setGone()
                    binding.clStructuralContainer.setGone()
                    binding.clPunchInContainer.setGone()
                    binding.clFileContainer.setGone()
                    binding.rvLinkContainer.setGone()
                    binding.layoutShareBusinessCard.root.configureShape(CardBorderStyleC)
                    binding.layoutShareTrendCard.root.configureShape(CardBorderStyleD)
                    binding.layoutShareTrendCard.root.setVisible()
                    binding.layoutShareBusinessCard.root.setGone()
                    bindCardLink(binding.layoutShareTrendCard, binding.layoutShareBusinessCard, binding.flCardContainer, m.content)
                    if (fragment.recordSearch) {
                        // In search mode, the adapter's toggleMode is passed to the click binder.
                        // The non-search path below passes false.
                        holder.context.bindCardLinkClick(adapter.toggleMode, binding.layoutShareTrendCard.root, m.content)
                        binding.layoutShareTrendCard.root.setOnLongClickListener {
                            fragment.popup?.show(fragment.requireContext(), it, holder.getModel<ImChatMsgModel>(), listOf("定位到聊天位置"), fragment.searchViewModel)
                            true
                        }
                    } else {
                        if (fragment.formChat) {
                            binding.layoutShareTrendCard.root.setOnClickListener(ShareCardClickListener(binding.layoutShareTrendCard.root, 1000L, m, fragment))
                        } else {
                            binding.layoutShareTrendCard.root.context.bindCardLinkClick(false, binding.layoutShareTrendCard.root, m.content)
                        }
                    }
                }

                // This branch also hides the video and HTML containers, which the other plain
                // branches leave alone. It then shows the link-list container.
                MsgContentType.CARD_LINK_LIST.name -> {
                    binding.tvMsgContent.setGone()
                    binding.imvImage.setGone()
                    binding.clMsgVideo.setGone()
                    binding.imvEmoji.setGone()
                    binding.clHtmlContent.setGone()
                    binding.clStructuralContainer.setGone()
                    binding.clPunchInContainer.setGone()
                    binding.clFileContainer.setGone()
                    binding.layoutShareTrendCard.root.setGone()
                    binding.layoutShareBusinessCard.root.setGone()
                    binding.rvLinkContainer.setVisible()
                    // An empty keyword is passed, so the list cards are not highlighted.
                    // CardClickHandler handles taps, and the lambda opens the same single-action
                    // popup on long press.
                    setupCardListWithKeyword(binding.rvLinkContainer, m.content, "", CardClickHandler(fragment, holder, m)) { view, _ ->
                        fragment.popup?.show(fragment.requireContext(), view, m, listOf("定位到聊天位置"), fragment.searchViewModel)
                    }
                }

                else -> {
                    // Unsupported plain types show the shared "not supported" string resource in
                    // tvMsgContent, after all other containers are hidden.
                    binding.clFileContainer.setGone()
                    binding.clPunchInContainer.setGone()
                    binding.rvLinkContainer.setGone()
                    binding.imvImage.setGone()
                    binding.imvEmoji.setGone()
                    binding.clStructuralContainer.setGone()
                    binding.layoutShareTrendCard.root.setGone()
                    binding.layoutShareBusinessCard.root.setGone()
                    binding.tvMsgContent.setVisible()
                    binding.tvMsgContent.text =
                        ResourceUtils.getString(com.quavano.im.R.string.im_chat_item_content_not_support_msg)
                }
            }
        }
    }
}
