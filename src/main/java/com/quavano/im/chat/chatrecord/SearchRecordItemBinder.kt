/*
 * Binds one ImChatMsgModel row of ChatSearchRecordFragment's list. SearchRecordItemBinder is a
 * function object that a BindingAdapter calls with each view holder, and each call reads the row's
 * model and its ImItemChatSearchRecordBinding. After the avatar, sender name and time are set, one
 * of four paths runs: a retracted notice, a reply layout (the message body plus a preview of the
 * first cardMessageList entry), a forwarded-records block for COLLECT and FORWARD, or a body
 * chosen by contentType. Every path sets the visibility of all thirteen top-level containers, so a
 * recycled row does not keep views from an earlier message, and a new container has to be handled
 * in every branch. The only state it uses is the fragment, read on each bind for
 * searchViewModel.keyword, isRecord and tag. The keyword is marked either through highlightKeyword
 * or, for rich text in record mode, by wrapping each literal match in a colored span.
 */
package com.quavano.im.chat.chatrecord

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import util.JsonUtils
import util.ResourceUtils
import util.ScreenMetrics
import com.alibaba.fastjson.JSON
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.quavano.im.R
import com.quavano.im.chat.detail.bindVideoMsgTime
import com.quavano.im.chat.detail.viewex.displayMsgImage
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
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import com.quavano.view.kotlinextension.setVisibleOrGone
import app.chat.format.RichTextUtils
import app.chat.util.ImageScaleCalculator
import json.GsonHolder
import org.json.JSONObject
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * 单条消息绑定方法
 *
 */
internal class SearchRecordItemBinder(private val fragment: ChatSearchRecordFragment) : ((BindingAdapter.BindingViewHolder) -> Unit) {

    /**
     * Runs on every bind of a row. holder.getModel and getBinding give the ImChatMsgModel and the
     * generated binding for that position. Nothing is kept between calls: the model and the
     * fragment's current keyword are read afresh each time.
     */
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val data = holder.getModel<ImChatMsgModel>()
        val binding = holder.getBinding<ImItemChatSearchRecordBinding>()

        // 头像
        binding.imvMsgHeader.load(data.senderAvatar, HeadAvatarLoader)
        // The header fields are written before the branch on isRetract, so even a retracted
        // message keeps its avatar, sender name and created time.
        binding.tvSenderName.text = data.senderName
        binding.tvCreatedTime.text = data.created
        // Only a picture sets the long-image marker, so a reused row starts without it.
        binding.imvLargeImg.setGone()

        // booleanOrFalse treats a null isRetract as not retracted, so only an explicit true takes
        // this path. The path hides the other twelve top-level containers and shows a fixed notice
        // in tvMsgContent. It ignores applyType and contentType entirely.
        if (data.isRetract.booleanOrFalse) {
            binding.clForwardRecords.setGone()
            binding.replyCl.setGone()
            binding.clFileContainer.setGone()
            binding.rvLinkContainer.setGone()
            binding.clPunchInContainer.setGone()
            binding.imvImage.setGone()
            binding.clMsgVideo.setGone()
            binding.imvEmoji.setGone()
            binding.clHtmlContent.setGone()
            binding.clStructuralContainer.setGone()
            // 卡片类型收起
            binding.layoutShareTrendCard.root.setGone()
            binding.layoutShareBusinessCard.root.setGone() // 名片容器
            binding.tvMsgContent.setVisible()
            binding.tvMsgContent.text = "收藏消息已撤回"
        } else {
            // applyType is compared against enum names as strings. REPLY and COLLECT/FORWARD get
            // their own layouts, and any other value, null included, falls through to the
            // contentType switch in the else branch.
            when (data.applyType) {
                MsgApplyType.REPLY.name -> {
                    //回复
                    binding.clForwardRecords.setGone()
                    binding.clFileContainer.setGone()
                    binding.rvLinkContainer.setGone()
                    binding.clPunchInContainer.setGone()
                    binding.imvImage.setGone()
                    binding.clMsgVideo.setGone()
                    binding.imvEmoji.setGone()
                    // 卡片类型收起
                    binding.layoutShareTrendCard.root.setGone()
                    binding.layoutShareBusinessCard.root.setGone() // 名片容器
                    binding.tvMsgContent.setGone()
                    binding.clHtmlContent.setGone()
                    binding.clStructuralContainer.setGone()
                    // replyCl holds two things: this message's own body (tvMsgReplyReply,
                    // clTrendContainer or rvLinkReply) and the quoted preview below it. Every
                    // other top-level container was hidden just above.
                    binding.replyCl.setVisible()
                    // The quoted author comes from the first element of cardMessageList. A null or
                    // empty list gives getOrNull(0) a null, which leaves the name blank instead of
                    // failing.
                    binding.tvMsgReplyName.text = data.cardMessageList?.getOrNull(0)?.senderName ?: ""
                    // This inner switch decides how the reply's own body is drawn. Each case sets
                    // the visibility of all three of tvMsgReplyReply, clTrendContainer and
                    // rvLinkReply, so only one of them shows on a reused row.
                    when (data.contentType) {
                        MsgContentType.TEXT.name, MsgContentType.LINK.name -> {
                            // 文本消息
                            binding.clTrendContainer.root.setGone()
                            binding.rvLinkReply.setGone()
                            binding.tvMsgReplyReply.setVisible()
                            // highlightKeyword receives the view context, the body text, the
                            // current keyword and a color resource. A null content or null keyword
                            // is passed as an empty string.
                            binding.tvMsgReplyReply.text = highlightKeyword(
                                binding.tvMsgReplyContent.context,
                                data.content ?: "",
                                fragment.searchViewModel.keyword ?: "",
                                R.color.wyg_color_text_primary_dark
                            )
                            // A new listener is created on every bind and replaces the previous
                            // one, so it always carries this row's data item. The listener also
                            // receives the fragment, the view and 1000L.
                            binding.tvMsgReplyReply.setOnClickListener(MessageNavigateClickListener(binding.tvMsgReplyReply, 1000L, fragment, data))
                        }

                        MsgContentType.RICH_TEXT.name -> {
                            // 富文本消息
                            binding.clTrendContainer.root.setGone()
                            binding.rvLinkReply.setGone()
                            binding.tvMsgReplyReply.setVisible()

                            // isRecord chooses between two renderings. In record mode, images are
                            // replaced by placeholders and the keyword is marked inside the HTML.
                            // Otherwise the original HTML is laid out with a width derived from
                            // the screen.
                            if (fragment.isRecord) {
                                // 查找记录界面：内容显示时也要高亮关键字（使用蓝色）
                                var modifiedHtml = RichTextUtils.replaceImagesWithPlaceholder(data.content ?: "")
                                // An empty keyword skips the pass. Quoting an empty string gives a
                                // pattern that matches at every index, which would insert an empty
                                // span at each of the n+1 positions of an n-character string.
                                if ((fragment.searchViewModel.keyword ?: "").isNotEmpty()) {
                                    // Pattern.quote makes the keyword literal, so characters such
                                    // as '.', '*' or '(' match only themselves. Matching is
                                    // case-sensitive because no flags are passed.
                                    val pattern = Pattern.compile(Pattern.quote(fragment.searchViewModel.keyword ?: ""))
                                    val matcher: Matcher = pattern.matcher(modifiedHtml)
                                    val sb = StringBuffer()

                                    // Each match is replaced by the keyword itself wrapped in a
                                    // colored span. Because matching is literal and
                                    // case-sensitive, the inserted text equals the matched text.
                                    // quoteReplacement stops a '$' or '\' in the keyword from
                                    // being read as a group reference. Example: keyword ab in xaby
                                    // gives x<span style='color:#2A59F2;'>ab</span>y.
                                    while (matcher.find()) {
                                        // 使用蓝色高亮
                                        matcher.appendReplacement(sb, Matcher.quoteReplacement("<span style='color:#2A59F2;'>" + (fragment.searchViewModel.keyword ?: "") + "</span>"))
                                    }

                                    // appendTail copies the text after the last match into sb.
                                    // Without it, everything past the final keyword would be
                                    // dropped. If nothing matched, it copies the whole input, so
                                    // the HTML is unchanged.
                                    matcher.appendTail(sb)
                                    modifiedHtml = sb.toString()
                                }
                                // Record mode passes 0 as the width argument, while the other mode
                                // passes the computed leftWidth.
                                RichTextUtils.initRichText(binding.tvMsgReplyReply, modifiedHtml, 0, false, false, false)
                            } else {
                                // 聊天记录界面：使用原来的方式
                                val leftWidth = ScreenMetrics.getScreenWidth() - 12.roundToInt() - 12.roundToInt()
                                // leftWidth is the screen width minus 12.roundToInt() taken twice.
                                // The raw content is passed here, not the placeholder version.
                                RichTextUtils.initRichText(binding.tvMsgReplyReply, data.content ?: "", leftWidth, true, false, false)
                            }

                            // As in the text case, a fresh listener tied to this data item
                            // replaces the previous one on every bind, with the same 1000L
                            // argument.
                            binding.tvMsgReplyReply.setOnClickListener(MessageNavigateDebounceClickListener(binding.tvMsgReplyReply, 1000L, fragment, data))
                        }

                        // A CARD_LINK reply shows clTrendContainer, filled from the JSON in
                        // content. If content is null, the let block is skipped and no card field
                        // is written.
                        MsgContentType.CARD_LINK.name -> {
                            // 链接卡片消息
                            binding.tvMsgReplyReply.setGone()
                            binding.rvLinkReply.setGone()
                            binding.clTrendContainer.root.setVisible()

                            data.content?.let { contentStr ->
                                try {
                                    // The JSONObject constructor throws on malformed content,
                                    // which sends control to the catch block at the end of this
                                    // case.
                                    val jsonObject = JSONObject(contentStr)
                                    // optString returns an empty string rather than null for a
                                    // missing key. An absent subTitle or footer is therefore
                                    // detected by the isNullOrEmpty checks below, not by a null
                                    // test.
                                    val title = jsonObject.optString("title")
                                    val subTitle = jsonObject.optString("subTitle")
                                    val footerLeft = jsonObject.optString("footerLeft")
                                    val footerRight = jsonObject.optString("footerRight")
                                    val imageUrl = jsonObject.optString("imageUrl")

                                    val cardView = binding.clTrendContainer
                                    // The background is set only after parsing succeeded; the
                                    // catch path does not set it.
                                    cardView.root.setBackgroundResource(R.drawable.im_bg_radius_gray_8)

                                    // 名片标题
                                    if (subTitle.isNullOrEmpty()) {
                                        // With no subtitle, the title moves into tvContent with up
                                        // to three lines, 14sp text and a 48.roundToInt() square
                                        // image. With a subtitle, the title gets its own two-line
                                        // view, the subtitle fills tvContent at 12sp with the
                                        // primary text color, and the image shrinks to
                                        // 32.roundToInt(). A bare float given to textSize is in
                                        // sp.
                                        cardView.tvTitle.setGone()
                                        cardView.tvContent.text = highlightKeyword(cardView.tvContent.context, title ?: "", fragment.searchViewModel.keyword ?: "", R.color.wyg_color_text_primary_dark)
                                        cardView.tvContent.maxLines = 3
                                        // The params object is changed in place and then assigned
                                        // back through the setter. That assignment is what makes
                                        // the view request a new layout with the new size.
                                        cardView.imvShare.layoutParams = cardView.imvShare.layoutParams?.apply {
                                            width = 48.roundToInt()
                                            height = 48.roundToInt()
                                        }
                                        cardView.tvContent.textSize = 14f
                                    } else {
                                        cardView.tvTitle.setVisible()
                                        cardView.tvTitle.text = highlightKeyword(cardView.tvContent.context, title ?: "", fragment.searchViewModel.keyword ?: "", R.color.wyg_color_text_primary_dark)
                                        cardView.tvTitle.maxLines = 2
                                        cardView.tvContent.maxLines = 2
                                        cardView.imvShare.layoutParams = cardView.imvShare.layoutParams?.apply {
                                            width = 32.roundToInt()
                                            height = 32.roundToInt()
                                        }
                                        cardView.tvContent.text = subTitle
                                        cardView.tvContent.setTextColor(holder.context.resources.getColor(R.color.wyg_color_text_primary))
                                        cardView.tvContent.textSize = 12f
                                    }

                                    // 名片页脚 - 检查是否全空
                                    cardView.footerDivider.visibility =
                                        if (footerLeft.isNullOrEmpty() && footerRight.isNullOrEmpty()) View.GONE else View.VISIBLE

                                    // 左侧高亮
                                    cardView.tvSenderName.text = highlightKeyword(cardView.tvSenderName.context, footerLeft ?: "", fragment.searchViewModel.keyword ?: "", R.color.im_9CA3AF)
                                    // Both footer sides go through highlightKeyword in gray, and
                                    // tvCardType is always hidden for this card. The divider set
                                    // just above is hidden only when footerLeft and footerRight
                                    // are both empty; for example, left A with right empty keeps
                                    // it visible.
                                    cardView.tvCardType.setGone()
                                    // 右侧高亮
                                    cardView.tvFooterRight.text = highlightKeyword(cardView.tvSenderName.context, footerRight ?: "", fragment.searchViewModel.keyword ?: "", R.color.im_9CA3AF)
                                    // 名片图片
                                    if (!imageUrl.isNullOrEmpty()) {
                                        // An empty imageUrl hides the thumbnail completely instead
                                        // of loading an empty address.
                                        cardView.imvShare.setVisible()
                                        cardView.imvShare.load(imageUrl, CardLinkImageLoader)
                                    } else {
                                        cardView.imvShare.setGone()
                                    }
                                    // The click listener is attached only on the success path,
                                    // after every card field has been filled.
                                    cardView.root.setOnClickListener(
                                        MessageNavigateRepeatClickListener(
                                            cardView.root,
                                            1000L,
                                            fragment,
                                            data
                                        )
                                    )
                                } catch (e: Exception) {
                                    // 解析出错时显示默认状态
                                    binding.clTrendContainer.apply {
                                        // On a parse error the container stays visible, because it
                                        // was shown before parsing began. Its texts are cleared,
                                        // and the title, type label and image are hidden.
                                        tvTitle.setGone()
                                        tvContent.text = ""
                                        tvSenderName.text = ""
                                        tvCardType.setGone()
                                        tvFooterRight.text = ""
                                        imvShare.setGone()
                                    }
                                }
                            }
                        }

                        MsgContentType.CARD_LINK_LIST.name -> {
                            // 链接卡片列表消息
                            binding.tvMsgReplyReply.setGone()
                            binding.clTrendContainer.root.setGone()
                            // A CARD_LINK_LIST reply lists its cards in rvLinkReply. setup runs
                            // again on every bind with a new CardListBinder carrying this data
                            // item, and the models are assigned after it.
                            binding.rvLinkReply.setVisible()

                            // 为列表设置适配器
                            binding.rvLinkReply.linear().setup(
                                CardListBinder(fragment, data)
                            )

                            // org.json extracts the cardInfoList array, and fastjson maps its text
                            // to ImCardInfoResp objects. Any exception in either step yields an
                            // empty list, so the row shows no cards instead of failing the bind.
                            data.content?.let { contentStr ->
                                val cardList = try {
                                    val jsonObject = JSONObject(contentStr)
                                    val cardInfoListJson = jsonObject.optJSONArray("cardInfoList")
                                    JSON.parseArray(cardInfoListJson?.toString(), ImCardInfoResp::class.java)
                                } catch (e: Exception) {
                                    mutableListOf<ImCardInfoResp>()
                                }
                                binding.rvLinkReply.models = cardList
                            }
                        }

                        else -> {
                            //不支持、或支持暂未实现的消息则展示提示信息
                            binding.rvLinkReply.setGone()
                            binding.clTrendContainer.root.setGone()
                            binding.tvMsgReplyReply.setVisible()
                            // Any other reply body type shows the localized not-supported string
                            // in tvMsgReplyReply.
                            binding.tvMsgReplyReply.text = ResourceUtils.getString(R.string.im_chat_item_content_not_support_msg)
                        }
                    }
                    // 引用类型，有引用的话展示被引用消息内容
                    val replyMsg = data.cardMessageList?.getOrNull(0)
                    // The quoted message's type is kept only when the quote exists, is not
                    // retracted and was not itself forwarded. Otherwise replyContentType is null,
                    // which sends the preview to the text branch below.
                    val replyContentType =
                        if (replyMsg != null && !replyMsg.isRetract.booleanOrFalse && replyMsg.applyType != MsgApplyType.FORWARD.name) {
                            replyMsg.contentType
                        } else {
                            null
                        }
                    // Emoji and image quotes get a media preview; everything else gets text. Each
                    // of the three branches sets all four preview views (emoji, video, text,
                    // image), so at most one shows.
                    if (replyMsg != null && replyContentType == MsgContentType.EMOJI.name) {
                        // The emoji quote's content is parsed as JSON into EmojiImageResp, and
                        // only its emojiUrl is used. A null content is parsed as an empty string.
                        val resp = JsonUtils.fromJson(replyMsg.content ?: "", EmojiImageResp::class.java)
                        //被引用的消息
                        binding.tvMsgReplyEmoji.load(resp.emojiUrl)
                        binding.tvMsgReplyEmoji.setVisible()
                        binding.clMsgReplyVideo.setGone()
                        binding.tvMsgReplyContent.setGone()
                        binding.tvMsgReplyImage.setGone()
                    } else if (replyMsg != null && replyContentType == MsgContentType.IMG.name) {
                        //被引用的消息
                        binding.tvMsgReplyEmoji.setGone()
                        binding.tvMsgReplyContent.setGone()
                        binding.clMsgReplyVideo.setGone()
                        binding.tvMsgReplyImage.setVisible()
                        binding.tvMsgReplyImage.load(replyMsg.fileUrl, BrokenImageLoader)
                    } else {
                        binding.tvMsgReplyEmoji.setGone()
                        binding.clMsgReplyVideo.setGone()
                        binding.tvMsgReplyImage.setGone()
                        binding.tvMsgReplyContent.setVisible()
                        // The text preview is chosen in order. No quote gives null text, a
                        // retracted quote gives a fixed notice, and a forwarded quote gives its
                        // raw content. Any other quote gives a summary by contentType, usually a
                        // bracketed label plus a highlighted key field.
                        binding.tvMsgReplyContent.text = when {
                            replyMsg == null -> null
                            replyMsg.isRetract.booleanOrFalse -> "该消息已被撤回"
                            // Forwarded quotes skip keyword highlighting and show their content as
                            // plain text.
                            replyMsg.applyType == MsgApplyType.FORWARD.name -> replyMsg.content.toString()
                            else -> when (replyMsg.contentType) {
                                // The preview highlights with R.color.wyg_color_text_primary,
                                // while the message bodies in this binder use the _dark variant.
                                MsgContentType.TEXT.name, MsgContentType.LINK.name ->
                                    highlightKeyword(binding.tvMsgReplyContent.context, replyMsg.content ?: "", fragment.searchViewModel.keyword ?: "", R.color.wyg_color_text_primary)

                                // Rich-text quotes show the string returned by
                                // replaceImagesWithPlaceholder, set directly as text with no
                                // keyword highlighting.
                                MsgContentType.RICH_TEXT.name ->
                                    RichTextUtils.replaceImagesWithPlaceholder(replyMsg.content ?: "")

                                // Example: a fileTime of 12 gives [语音] 12″, and a null fileTime
                                // leaves [语音] ″.
                                MsgContentType.VOICE_NEW.name -> "[语音] ${replyMsg.fileTime ?: ""}″"

                                MsgContentType.EMOJI.name -> "[表情]"

                                MsgContentType.IMG.name -> "[图片]"

                                MsgContentType.VIDEO_NEW.name -> "[视频]"

                                // File quotes highlight the file name after a [文件] prefix, which
                                // is passed as highlightKeyword's extra argument.
                                MsgContentType.FILE.name ->
                                    highlightKeyword(binding.tvMsgReplyContent.context, replyMsg.fileName.toString(), fragment.searchViewModel.keyword ?: "", R.color.wyg_color_text_primary, "[文件] ")

                                // The four share cases below follow one pattern. Empty content
                                // gives just the label. Otherwise the JSON field named content is
                                // highlighted after the label. Any parse exception falls back to
                                // the label alone.
                                MsgContentType.SHARE_TREND.name -> {
                                    if (replyMsg.content.isNullOrEmpty()) {
                                        "[动态]"
                                    } else {
                                        try {
                                            val contentJson = JSONObject(replyMsg.content)
                                            val text = contentJson.optString("content")
                                            highlightKeyword(binding.tvMsgReplyContent.context, text.toString(), fragment.searchViewModel.keyword ?: "", R.color.wyg_color_text_primary, "[动态] ")
                                        } catch (e: Exception) {
                                            "[动态]"
                                        }
                                    }
                                }

                                MsgContentType.SHARE_PERSONAL_CARD.name -> {
                                    if (replyMsg.content.isNullOrEmpty()) {
                                        // This label comes from the enum's showContent rather than
                                        // a literal, and the same value plus a space is reused as
                                        // the highlight prefix.
                                        MsgContentType.SHARE_PERSONAL_CARD.showContent
                                    } else {
                                        try {
                                            val contentJson = JSONObject(replyMsg.content)
                                            val text = contentJson.optString("content")
                                            highlightKeyword(binding.tvMsgReplyContent.context, text.toString(), fragment.searchViewModel.keyword ?: "", R.color.wyg_color_text_primary, "${MsgContentType.SHARE_PERSONAL_CARD.showContent} ")
                                        } catch (e: Exception) {
                                            MsgContentType.SHARE_PERSONAL_CARD.showContent
                                        }
                                    }
                                }

                                MsgContentType.SHARE_ENTERPRISE_CARD.name -> {
                                    if (replyMsg.content.isNullOrEmpty()) {
                                        MsgContentType.SHARE_ENTERPRISE_CARD.showContent
                                    } else {
                                        try {
                                            val contentJson = JSONObject(replyMsg.content)
                                            val text = contentJson.optString("content")
                                            highlightKeyword(binding.tvMsgReplyContent.context, text.toString(), fragment.searchViewModel.keyword ?: "", R.color.wyg_color_text_primary, "${MsgContentType.SHARE_ENTERPRISE_CARD.showContent} ")
                                        } catch (e: Exception) {
                                            MsgContentType.SHARE_ENTERPRISE_CARD.showContent
                                        }
                                    }
                                }

                                MsgContentType.SHARE_OFFICIAL_ACCOUNT.name -> {
                                    if (replyMsg.content.isNullOrEmpty()) {
                                        MsgContentType.SHARE_OFFICIAL_ACCOUNT.showContent
                                    } else {
                                        try {
                                            val contentJson = JSONObject(replyMsg.content)
                                            val text = contentJson.optString("content")
                                            highlightKeyword(binding.tvMsgReplyContent.context, text.toString(), fragment.searchViewModel.keyword ?: "", R.color.wyg_color_text_primary, "${MsgContentType.SHARE_OFFICIAL_ACCOUNT.showContent} ")
                                        } catch (e: Exception) {
                                            MsgContentType.SHARE_OFFICIAL_ACCOUNT.showContent
                                        }
                                    }
                                }

                                // CARD_LINK quotes use the card's title field instead of content,
                                // with the same empty and error fallbacks.
                                MsgContentType.CARD_LINK.name -> {
                                    if (replyMsg.content.isNullOrEmpty()) {
                                        "[链接]"
                                    } else {
                                        try {
                                            val contentJson = JSONObject(replyMsg.content)
                                            val title = contentJson.optString("title")
                                            highlightKeyword(binding.tvMsgReplyContent.context, title, fragment.searchViewModel.keyword ?: "", R.color.wyg_color_text_primary, "[链接] ")
                                        } catch (e: Exception) {
                                            "[链接]"
                                        }
                                    }
                                }

                                MsgContentType.CARD_LINK_LIST.name -> {
                                    if (replyMsg.content.isNullOrEmpty()) {
                                        "[链接]"
                                    } else {
                                        try {
                                            val jsonObject = JSONObject(replyMsg.content)
                                            val cardInfoListJson = jsonObject.optJSONArray("cardInfoList")
                                            val cardList = JSON.parseArray(cardInfoListJson?.toString(), ImCardInfoResp::class.java)
                                            // Only the first card's title is shown. An empty card
                                            // array makes get(0) throw, and the catch turns that
                                            // into the plain link label.
                                            val title = cardList?.get(0)?.title
                                            highlightKeyword(binding.tvMsgReplyContent.context, title.toString(), fragment.searchViewModel.keyword ?: "", R.color.wyg_color_text_primary, "[链接] ")
                                        } catch (e: Exception) {
                                            "[链接]"
                                        }
                                    }
                                }

                                MsgContentType.CHECK_IN_REPORT.name -> {
                                    if (replyMsg.content.isNullOrEmpty()) {
                                        MsgContentType.CHECK_IN_REPORT.showContent
                                    } else {
                                        try {
                                            // Check-in content is parsed with Gson into
                                            // ImPunchInMessageReq rather than read with org.json.
                                            // The position name is highlighted after the label,
                                            // and an empty name shows the label alone.
                                            val punchInData = GsonHolder.getGson().fromJson(
                                                replyMsg.content,
                                                ImPunchInMessageReq::class.java
                                            ) as ImPunchInMessageReq
                                            if (punchInData.positionName.isNullOrEmpty()) {
                                                MsgContentType.CHECK_IN_REPORT.showContent
                                            } else {
                                                highlightKeyword(binding.tvMsgReplyContent.context, punchInData.positionName ?: "", fragment.searchViewModel.keyword ?: "", R.color.wyg_color_text_primary, "${MsgContentType.CHECK_IN_REPORT.showContent} ")
                                            }
                                        } catch (e: Exception) {
                                            MsgContentType.CHECK_IN_REPORT.showContent
                                        }
                                    }
                                }

                                MsgContentType.LOCATION.name -> {
                                    if (replyMsg.content.isNullOrEmpty()) {
                                        "[位置]"
                                    } else {
                                        try {
                                            val contentJson = JSONObject(replyMsg.content)
                                            // Location quotes highlight the simpleAddress field
                                            // after a [位置] prefix.
                                            val address = contentJson.optString("simpleAddress")
                                            highlightKeyword(binding.tvMsgReplyContent.context, address, fragment.searchViewModel.keyword ?: "", R.color.wyg_color_text_primary, "[位置] ")
                                        } catch (e: Exception) {
                                            "[位置]"
                                        }
                                    }
                                }

                                else -> ResourceUtils.getString(R.string.im_chat_item_content_not_support_msg)
                            }
                        }
                    }
                }
                // Collected and forwarded messages share one layout. All other containers are
                // hidden, and setupForwardRecordsWithKeyword fills the title view and the
                // llForwardRecords list from the context, this data item and the keyword.
                MsgApplyType.COLLECT.name, MsgApplyType.FORWARD.name -> {
                    binding.clFileContainer.setGone()
                    binding.rvLinkContainer.setGone()
                    binding.clPunchInContainer.setGone()
                    binding.imvImage.setGone()
                    binding.replyCl.setGone()
                    binding.clMsgVideo.setGone()
                    binding.tvMsgContent.setGone()
                    binding.clHtmlContent.setGone()
                    binding.imvEmoji.setGone()
                    binding.layoutShareTrendCard.root.setGone()
                    binding.layoutShareBusinessCard.root.setGone()
                    binding.clStructuralContainer.setGone()
                    binding.clForwardRecords.setVisible()
                    setupForwardRecordsWithKeyword(holder.context, binding.tvForwardRecordsTitle, binding.llForwardRecords, data, fragment.searchViewModel.keyword ?: "")
                }

                else -> {
                    // The default path first clears the forward and reply containers. Then every
                    // contentType case sets all eleven remaining containers and makes exactly one
                    // of them visible, so a container added later must be set in each case.
                    binding.clForwardRecords.setGone()
                    binding.replyCl.setGone()
                    when (data.contentType) {
                        // Text and link bodies are shown highlighted in tvMsgContent. RESUME and
                        // POST below are drawn the same way.
                        MsgContentType.LINK.name, MsgContentType.TEXT.name -> {
                            binding.clFileContainer.setGone()
                            binding.rvLinkContainer.setGone()
                            binding.clPunchInContainer.setGone()
                            binding.imvImage.setGone()
                            binding.clMsgVideo.setGone()
                            binding.imvEmoji.setGone()
                            binding.clHtmlContent.setGone()
                            binding.clStructuralContainer.setGone()
                            binding.layoutShareTrendCard.root.setGone()
                            binding.layoutShareBusinessCard.root.setGone() // 名片容器
                            binding.tvMsgContent.setVisible()
                            binding.tvMsgContent.text = highlightKeyword(binding.tvMsgContent.context, data.content ?: "", fragment.searchViewModel.keyword ?: "", R.color.wyg_color_text_primary_dark)
                        }
                        MsgContentType.RICH_TEXT.name -> {
                            binding.clFileContainer.setGone()
                            binding.rvLinkContainer.setGone()
                            binding.clPunchInContainer.setGone()
                            binding.imvImage.setGone()
                            binding.clMsgVideo.setGone()
                            binding.imvEmoji.setGone()
                            binding.tvMsgContent.setGone()
                            binding.clStructuralContainer.setGone()
                            binding.layoutShareTrendCard.root.setGone()
                            binding.layoutShareBusinessCard.root.setGone() // 名片容器
                            binding.clHtmlContent.setVisible()

                            // The text view and the mask over it each get a listener built from
                            // the holder, created anew on each bind. Both are attached in either
                            // mode.
                            binding.htmlContentView.tvMsgContent.setOnClickListener(HolderForwardClickListener(binding.htmlContentView.tvMsgContent, 1000L, fragment, holder))
                            binding.htmlContentView.viewHtmlMask.setOnClickListener(HolderForwardRepeatClickListener(binding.htmlContentView.viewHtmlMask, 1000L, fragment, holder))

                            // This is the same record-mode keyword marking as in the reply branch,
                            // so both copies need the same change to stay consistent.
                            if (fragment.isRecord) {
                                // 查找记录界面：内容显示时也要高亮关键字（使用蓝色）
                                var modifiedHtml = RichTextUtils.replaceImagesWithPlaceholder(data.content ?: "")

                                // Logs the placeholder HTML before highlighting, under the
                                // fragment's tag.
                                Log.e(fragment.tag, "initRecyclerView11: $modifiedHtml", null)

                                if ((fragment.searchViewModel.keyword ?: "").isNotEmpty()) {
                                    val pattern = Pattern.compile(Pattern.quote(fragment.searchViewModel.keyword ?: ""))
                                    val matcher: Matcher = pattern.matcher(modifiedHtml)
                                    val sb = StringBuffer()

                                    while (matcher.find()) {
                                        // 使用蓝色高亮
                                        matcher.appendReplacement(sb, Matcher.quoteReplacement("<span style='color:#2A59F2;'>" + (fragment.searchViewModel.keyword ?: "") + "</span>"))
                                    }

                                    matcher.appendTail(sb)
                                    modifiedHtml = sb.toString()
                                }

                                // Logs the HTML again after the span wrapping, so the two log
                                // lines show the effect of the keyword pass.
                                Log.e(fragment.tag, "initRecyclerView: $modifiedHtml", null)

                                // 使用高亮后的HTML
                                binding.htmlContentView.bindContent(modifiedHtml, 0, false, IgnoreUrlClick, IgnoreStringClick)

                                // In record mode, bindContent gets IgnoreUrlClick and
                                // IgnoreStringClick as its click handlers. Extracted images are
                                // listed separately in a horizontal rvHtmlImage, set up with
                                // DerivedFileSetup on each bind.
                                binding.rvHtmlImage.linear(RecyclerView.HORIZONTAL).setup(
                                    DerivedFileSetup
                                )
                                // isNullOrEmpty covers both a missing messageDerivedResp and an
                                // empty extractImages list, and either case hides the image strip.
                                if (data.messageDerivedResp?.extractImages.isNullOrEmpty()) {
                                    binding.rvHtmlImage.setGone()
                                } else {
                                    binding.rvHtmlImage.setVisible()
                                    val images = data.messageDerivedResp?.extractImages
                                    // At most five images are shown, because coerceAtMost caps the
                                    // end index. For example, 8 images give subList(0, 5) and 3
                                    // images give subList(0, 3).
                                    binding.rvHtmlImage.models = images?.subList(0, images.size.coerceAtMost(5))
                                }
                            } else {
                                // 聊天记录界面：使用原来的方式
                                val leftWidth = ScreenMetrics.getScreenWidth() - 12.roundToInt() - 12.roundToInt()
                                // The other mode renders the unmodified content at leftWidth. It
                                // passes ImageUrlClickHandler, built from the fragment and holder,
                                // and UrlTabHandler, built from the holder.
                                binding.htmlContentView.bindContent(data.content ?: "", leftWidth, false,
                                    ImageUrlClickHandler(fragment, holder),
                                    UrlTabHandler(holder))
                            }
                        }
                        MsgContentType.RESUME.name -> {
                            binding.clFileContainer.setGone()
                            binding.rvLinkContainer.setGone()
                            binding.clPunchInContainer.setGone()
                            binding.imvImage.setGone()
                            binding.clMsgVideo.setGone()
                            binding.imvEmoji.setGone()
                            binding.clHtmlContent.setGone()
                            binding.clStructuralContainer.setGone()
                            binding.layoutShareTrendCard.root.setGone()
                            binding.layoutShareBusinessCard.root.setGone() // 名片容器
                            binding.tvMsgContent.setVisible()
                            binding.tvMsgContent.text = highlightKeyword(binding.tvMsgContent.context, data.content ?: "", fragment.searchViewModel.keyword ?: "", R.color.wyg_color_text_primary_dark)
                        }
                        MsgContentType.POST.name -> {
                            binding.clFileContainer.setGone()
                            binding.rvLinkContainer.setGone()
                            binding.clPunchInContainer.setGone()
                            binding.imvImage.setGone()
                            binding.clMsgVideo.setGone()
                            binding.imvEmoji.setGone()
                            binding.clStructuralContainer.setGone()
                            binding.layoutShareTrendCard.root.setGone()
                            binding.layoutShareBusinessCard.root.setGone() // 名片容器
                            binding.tvMsgContent.setVisible()
                            binding.clHtmlContent.setGone()
                            binding.tvMsgContent.text = highlightKeyword(binding.tvMsgContent.context, data.content ?: "", fragment.searchViewModel.keyword ?: "", R.color.wyg_color_text_primary_dark)
                        }
                        MsgContentType.EMOJI.name -> {
                            binding.clFileContainer.setGone()
                            binding.rvLinkContainer.setGone()
                            binding.clPunchInContainer.setGone()
                            binding.imvImage.setGone()
                            binding.clMsgVideo.setGone()
                            binding.clStructuralContainer.setGone()
                            binding.tvMsgContent.setGone()
                            binding.clHtmlContent.setGone()
                            binding.layoutShareTrendCard.root.setGone()
                            binding.layoutShareBusinessCard.root.setGone() // 名片容器
                            binding.imvEmoji.setVisible()

                            // Custom emoji content is parsed as JSON into EmojiImageResp, and its
                            // emojiUrl is loaded into imvEmoji. A null content is parsed as an
                            // empty string.
                            val resp = JsonUtils.fromJson(data.content ?: "", EmojiImageResp::class.java)
                            //自定义动态表情
                            binding.imvEmoji.load(resp.emojiUrl)
                        }
                        MsgContentType.IMG.name -> {
                            binding.clFileContainer.setGone()
                            binding.rvLinkContainer.setGone()
                            binding.clPunchInContainer.setGone()
                            binding.imvImage.setVisible()
                            binding.imvEmoji.setGone()
                            binding.clMsgVideo.setGone()
                            binding.clStructuralContainer.setGone()
                            binding.tvMsgContent.setGone()
                            binding.clHtmlContent.setGone()
                            binding.layoutShareTrendCard.root.setGone()
                            binding.layoutShareBusinessCard.root.setGone() // 名片容器
                            // The long-image marker, hidden at the start of invoke, is shown only
                            // when ImageScaleCalculator.isLongImage accepts the model's width and
                            // height. A null dimension is passed as 0.
                            binding.imvLargeImg.setVisibleOrGone(
                                ImageScaleCalculator.isLongImage(
                                    data.width?.toInt() ?: 0,
                                    data.height?.toInt() ?: 0))
                            // displayMsgImage receives the holder context, the image view and the
                            // whole model.
                            displayMsgImage(holder.context, binding.imvImage, data)
                        }
                        MsgContentType.VOICE_NEW.name -> {
                            binding.clFileContainer.setGone()
                            binding.rvLinkContainer.setGone()
                            binding.clPunchInContainer.setGone()
                            binding.imvImage.setGone()
                            binding.clMsgVideo.setGone()
                            binding.imvEmoji.setGone()
                            binding.clHtmlContent.setGone()
                            binding.clStructuralContainer.setGone()
                            binding.layoutShareTrendCard.root.setGone()
                            binding.layoutShareBusinessCard.root.setGone() // 名片容器
                            binding.tvMsgContent.setVisible()
                            // Voice messages show only a label and the duration in tvMsgContent,
                            // in the same format as the quoted-voice preview.
                            binding.tvMsgContent.text = "[语音] ${data.fileTime ?: ""}″"
                        }
                        MsgContentType.VIDEO_NEW.name -> {
                            binding.clFileContainer.setGone()
                            binding.rvLinkContainer.setGone()
                            binding.clPunchInContainer.setGone()
                            binding.imvImage.setGone()
                            binding.imvEmoji.setGone()
                            binding.clMsgVideo.setVisible()
                            binding.clStructuralContainer.setGone()
                            binding.layoutShareTrendCard.root.setGone()
                            binding.layoutShareBusinessCard.root.setGone() // 名片容器
                            binding.tvMsgContent.setGone()
                            binding.clHtmlContent.setGone()
                            // bindVideoMsgTime writes the duration into tvVideoTime. The cover
                            // image comes from the derived file's URL, or an empty string when
                            // there is none, and is loaded with NoImageLoader.
                            bindVideoMsgTime(binding.tvVideoTime, data.fileTime)
                            binding.ivMsgVideo.load(data.messageDerivedResp?.derivedFile?.fileUrl ?: "", NoImageLoader)
                        }

                        MsgContentType.SHARE_TREND.name -> {
                            binding.tvMsgContent.setGone()
                            binding.imvImage.setGone()
                            binding.clMsgVideo.setGone()
                            binding.imvEmoji.setGone()
                            binding.clFileContainer.setGone()
                            binding.rvLinkContainer.setGone()
                            binding.clPunchInContainer.setGone()
                            binding.clStructuralContainer.setGone()
                            binding.clHtmlContent.setGone()

                            // Shapes are applied to both card layouts on each bind, although only
                            // the trend card is made visible in this case.
                            binding.layoutShareBusinessCard.root.configureShape(CardBorderShapeOne)
                            binding.layoutShareTrendCard.root.configureShape(CardBorderShapeTwo)

                            // 分享动态
                            binding.layoutShareTrendCard.root.setVisible()

                            // 隐藏名片容器
                            binding.layoutShareBusinessCard.root.setGone()

                            // setupShareCardWithKeyword fills the trend card from data.content and
                            // the keyword, with flCardContainer passed alongside the card binding.
                            setupShareCardWithKeyword(binding.layoutShareTrendCard, binding.flCardContainer, data.content,
                                fragment.searchViewModel.keyword ?: "")
                        }

                        MsgContentType.SHARE_PERSONAL_CARD.name,
                        MsgContentType.SHARE_ENTERPRISE_CARD.name,
                        MsgContentType.SHARE_OFFICIAL_ACCOUNT.name -> {
                            binding.tvMsgContent.setGone()
                            binding.imvImage.setGone()
                            binding.clMsgVideo.setGone()
                            binding.imvEmoji.setGone()
                            binding.clFileContainer.setGone()
                            binding.rvLinkContainer.setGone()
                            binding.clPunchInContainer.setGone()
                            binding.clStructuralContainer.setGone()
                            binding.layoutShareTrendCard.root.setGone()
                            // Personal, enterprise and official-account shares all use the
                            // business card layout and the same setup call. No configureShape call
                            // is made on this path.
                            binding.layoutShareBusinessCard.root.setVisible() // 名片容器
                            binding.clHtmlContent.setGone()

                            // 设置名片配置
                            setupShareCardWithKeyword(binding.layoutShareBusinessCard, binding.flCardContainer, data.content,
                                fragment.searchViewModel.keyword ?: "")
                        }

                        // Structured messages highlight both the title and the content. An
                        // optional footer expandTextInfo then goes into tvMsgStructuralContentTop
                        // when isTop is true, and into tvMsgStructuralContentBottom otherwise.
                        MsgContentType.STRUCTUAL.name -> {
                            binding.clFileContainer.setGone()
                            binding.rvLinkContainer.setGone()
                            binding.clPunchInContainer.setGone()
                            binding.imvImage.setGone()
                            binding.clMsgVideo.setGone()
                            binding.imvEmoji.setGone()
                            binding.layoutShareTrendCard.root.setGone()
                            binding.layoutShareBusinessCard.root.setGone() // 名片容器
                            binding.clStructuralContainer.setVisible()
                            binding.tvMsgContent.setGone()
                            binding.clHtmlContent.setGone()
                            binding.tvMsgStructuralTitle.text = highlightKeyword(
                                binding.tvMsgContent.context,
                                data.title ?: "",
                                fragment.searchViewModel.keyword ?: "",
                                R.color.wyg_color_text_primary_dark
                            )
                            binding.tvMsgStructuralContent.text = highlightKeyword(
                                binding.tvMsgContent.context,
                                data.content ?: "",
                                fragment.searchViewModel.keyword ?: "",
                                R.color.wyg_color_text_primary_dark
                            )
                            // Without expandTextInfo, both extra views are hidden. With it,
                            // exactly one of the two shows, and a null isTop counts as false
                            // through booleanOrFalse.
                            if (data.footer?.expandTextInfo != null) {
                                if (data.footer?.expandTextInfo?.isTop.booleanOrFalse) {
                                    binding.tvMsgStructuralContentTop.setVisible()
                                    binding.tvMsgStructuralContentTop.text = highlightKeyword(
                                        binding.tvMsgContent.context,
                                        data.footer?.expandTextInfo?.content ?: "",
                                        fragment.searchViewModel.keyword ?: "",
                                        R.color.wyg_color_text_primary_dark
                                    )
                                    binding.tvMsgStructuralContentBottom.setGone()
                                } else {
                                    binding.tvMsgStructuralContentTop.setGone()
                                    binding.tvMsgStructuralContentBottom.setVisible()
                                    binding.tvMsgStructuralContentBottom.text = highlightKeyword(
                                        binding.tvMsgContent.context,
                                        data.footer?.expandTextInfo?.content ?: "",
                                        fragment.searchViewModel.keyword ?: "",
                                        R.color.wyg_color_text_primary_dark
                                    )
                                }
                            } else {
                                binding.tvMsgStructuralContentTop.setGone()
                                binding.tvMsgStructuralContentBottom.setGone()
                            }

                        }

                        MsgContentType.CHECK_IN_REPORT.name -> {
                            binding.tvMsgContent.setGone()
                            binding.imvImage.setGone()
                            binding.clMsgVideo.setGone()
                            binding.imvEmoji.setGone()
                            binding.clFileContainer.setGone()
                            binding.rvLinkContainer.setGone()
                            binding.layoutShareTrendCard.root.setGone()
                            binding.layoutShareBusinessCard.root.setGone() // 名片容器
                            binding.clPunchInContainer.setVisible()
                            binding.clStructuralContainer.setGone()
                            binding.clHtmlContent.setGone()
                            // The check-in card is filled by setupPunchInCardWithKeyword from
                            // data.content and the current keyword.
                            setupPunchInCardWithKeyword(binding.layoutPunchIn, data.content, "",
                                fragment.searchViewModel.keyword ?: "")
                        }

                        MsgContentType.CARD_LINK.name -> {
                            binding.tvMsgContent.setGone()
                            binding.imvImage.setGone()
                            binding.clMsgVideo.setGone()
                            binding.imvEmoji.setGone()
                            binding.clHtmlContent.setGone()
                            binding.clStructuralContainer.setGone()
                            binding.clPunchInContainer.setGone()
                            binding.clFileContainer.setGone()
                            binding.rvLinkContainer.setGone()

                            // This case uses the same two card views as SHARE_TREND, but applies
                            // CardBorderShapeThree and Four and fills the card with
                            // setupCardWithKeyword instead of setupShareCardWithKeyword.
                            binding.layoutShareBusinessCard.root.configureShape(CardBorderShapeThree)
                            binding.layoutShareTrendCard.root.configureShape(CardBorderShapeFour)

                            binding.layoutShareTrendCard.root.setVisible()
                            // 隐藏名片容器
                            binding.layoutShareBusinessCard.root.setGone()
                            setupCardWithKeyword(binding.layoutShareTrendCard, binding.flCardContainer, data.content,
                                fragment.searchViewModel.keyword ?: "")
                        }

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
                            // The card list goes into rvLinkContainer with two handler objects: a
                            // ChatCardClickHandler built from the fragment and this data item, and
                            // EmptyCardItemHandler.
                            setupCardListWithKeyword(binding.rvLinkContainer, data.content,
                                fragment.searchViewModel.keyword ?: "",
                                ChatCardClickHandler(fragment, data),
                                EmptyCardItemHandler)
                        }

                        MsgContentType.FILE.name -> {
                            binding.tvMsgContent.setGone()
                            binding.imvImage.setGone()
                            binding.clMsgVideo.setGone()
                            binding.imvEmoji.setGone()
                            binding.clHtmlContent.setGone()
                            binding.layoutShareTrendCard.root.setGone()
                            binding.layoutShareBusinessCard.root.setGone()
                            binding.clFileContainer.setVisible()
                            binding.clPunchInContainer.setGone()
                            binding.clStructuralContainer.setGone()
                            binding.rvLinkContainer.setGone()

                            // setupFileWithKeyword fills the type icon, name, size and time views
                            // from the model, highlighting with the dark primary color.
                            setupFileWithKeyword(
                                binding.imvFileType,
                                binding.tvFileName,
                                binding.tvFileSize,
                                binding.tvFileTime,
                                data,
                                fragment.searchViewModel.keyword ?: "",
                                R.color.wyg_color_text_primary_dark
                            )
                        }

                        MsgContentType.LOCATION.name -> {
                            binding.clFileContainer.setGone()
                            binding.rvLinkContainer.setGone()
                            binding.clPunchInContainer.setGone()
                            binding.imvImage.setGone()
                            binding.clMsgVideo.setGone()
                            binding.imvEmoji.setGone()
                            binding.clHtmlContent.setGone()
                            binding.clStructuralContainer.setGone()
                            binding.layoutShareTrendCard.root.setGone()
                            binding.layoutShareBusinessCard.root.setGone() // 名片容器
                            // 显示位置消息
                            binding.tvMsgContent.setVisible()
                            // Unlike the reply preview, content is not checked for emptiness
                            // first. Any exception thrown while parsing it yields the plain
                            // location label instead.
                            val locationText = try {
                                val contentJson = JSONObject(data.content)
                                val simpleAddress = contentJson.optString("simpleAddress")
                                highlightKeyword(binding.tvMsgContent.context, simpleAddress, fragment.searchViewModel.keyword ?: "", R.color.wyg_color_text_primary_dark, "[位置]")
                            } catch (e: Exception) {
                                "[位置]"
                            }
                            binding.tvMsgContent.text = locationText
                        }

                        else -> {
                            //不支持、或支持暂未实现的消息则展示提示信息
                            binding.clFileContainer.setGone()
                            // Unknown or unhandled content types show the localized not-supported
                            // string in tvMsgContent, with every other body container hidden.
                            binding.rvLinkContainer.setGone()
                            binding.clPunchInContainer.setGone()
                            binding.imvImage.setGone()
                            binding.clMsgVideo.setGone()
                            binding.imvEmoji.setGone()
                            binding.clHtmlContent.setGone()
                            binding.layoutShareTrendCard.root.setGone()
                            binding.layoutShareBusinessCard.root.setGone() // 名片容器
                            binding.clStructuralContainer.setGone()
                            binding.tvMsgContent.setVisible()
                            binding.tvMsgContent.text = ResourceUtils.getString(R.string.im_chat_item_content_not_support_msg)
                        }

                    }
                }
            }

        }
    }
}
