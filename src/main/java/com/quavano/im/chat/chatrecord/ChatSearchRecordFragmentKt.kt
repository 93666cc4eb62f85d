/*
 * Renders chat search results for several message kinds (link cards, files, merged forwards,
 * punch-in cards, shared trend posts, business cards and card lists) and marks each occurrence of
 * the search keyword in a fixed highlight color. Each setup function reads its message payload,
 * usually a JSON string parsed with org.json, Gson or fastjson, and writes text, visibility, sizes
 * and images straight into the views or bindings it is given. Most text passes through
 * highlightKeyword, which applies a base color to the whole text and then recolors every literal
 * match of the keyword. The functions keep no state between calls and need no particular call
 * order; each one only changes the views passed to it.
 */
package com.quavano.im.chat.chatrecord

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import colors.ColorResolver
import util.DateFormatUtils
import com.alibaba.fastjson.JSON
import com.quavano.im.R
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.quavano.im.chat.detail.data.ChatShareCardBizTypeEnum
import com.quavano.im.databinding.ImItemPunchMsgImageBinding
import com.quavano.im.databinding.ImLayoutChatPunchInMsgBinding
import com.quavano.im.databinding.ImLayoutChatShareCardMsg2Binding
import com.quavano.im.databinding.ImLayoutChatShareCardMsgBinding
import com.quavano.im.databinding.ImLayoutMsgBusinessCardBinding
import com.quavano.model.im.req.ImPunchInMessageReq
import com.quavano.model.im.resp.ChatMsgFileType
import com.quavano.model.im.resp.ImCardInfoResp
import com.quavano.model.im.resp.ImChatMsgModel
import com.quavano.module.imageloader.WygImageOptions
import com.quavano.module.imageloader.load
import com.quavano.module.mediabrowser.MediaBrowserLauncher
import com.quavano.view.kotlinextension.longOrZero
import com.quavano.view.kotlinextension.roundToInt
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setMarginsAndLayout
import com.quavano.view.kotlinextension.setVisible
import com.quavano.view.kotlinextension.setVisibleOrGone
import app.chat.util.DateUtils
import app.chat.util.EmojiSpanUtils
import im.card.prepareCardPreview
import json.GsonHolder
import java.util.regex.Pattern
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import org.json.JSONObject

/**
 * Returns the content with emoji processing applied, colored with textColorResId, and with each
 * exact, case-sensitive occurrence of the keyword recolored to the highlight color. Pattern.quote
 * makes regex characters literal, so "a.b" matches only "a.b" and never "axb". A non-null
 * beforeChar is prepended without any color span.
 */
fun highlightKeyword(context: Context, content: String, keyword: String, textColorResId: Int, beforeChar: String? = null): CharSequence {
    // Matching runs on this emoji-processed text, so the span offsets below refer to it and not to
    // the raw content string.
    val spannableString = EmojiSpanUtils.buildEmojiText(context, content)
    val builder = SpannableStringBuilder()
    // The base color covers the full length of the text, and the highlight spans added below sit
    // on top of it for the matched ranges only.
    spannableString.setSpan(
        ForegroundColorSpan(context.resources.getColor(textColorResId)),
        0, spannableString.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    // An empty keyword is skipped because an empty pattern would match a zero-length range at
    // every position. The contains check also avoids compiling a pattern when nothing can match.
    if (keyword.isNotEmpty() && spannableString.contains(keyword)){
        val pattern = Pattern.compile(Pattern.quote(keyword))
        val matcher = pattern.matcher(spannableString)
        // find() walks non-overlapping matches from left to right. For example, keyword "aa" in
        // "aaaa" gives spans 0–2 and 2–4, and the middle "aa" starting at index 1 is never
        // matched.
        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            spannableString.setSpan(
                ForegroundColorSpan(context.resources.getColor(R.color.im_2A59F2)),
                start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
    // orEmpty turns a null prefix into nothing, so callers that pass no beforeChar get only the
    // highlighted text.
    builder.append(beforeChar.orEmpty()).append(spannableString)
    return builder
}

/**
 * Fills a single link card from a JSON string. A null cardInfo returns at once and leaves every
 * view, including the container's visibility, as it was.
 */
fun setupCardWithKeyword(
    trendBinding: ImLayoutChatShareCardMsgBinding,
    flTrendContainer: FrameLayout?,
    cardInfo: String?,
    keyword: String
) {
    if (cardInfo != null) {
        flTrendContainer?.setVisible()
        // A malformed JSON string throws inside this try and lands in the catch, which blanks the
        // card instead of crashing the row.
        try {
            val jsonObject = JSONObject(cardInfo)
            // optString gives "" for a missing key, so the emptiness checks below in practice test
            // for absent or empty fields.
            val title = jsonObject.optString("title")
            val subTitle = jsonObject.optString("subTitle")
            val footerLeft = jsonObject.optString("footerLeft")
            val footerRight = jsonObject.optString("footerRight")
            val imageUrl = jsonObject.optString("imageUrl")

            // With no subtitle, the title moves into tvContent with up to 3 lines, 14sp text and
            // the image at 48. With a subtitle, the title goes to tvTitle, the subtitle to
            // tvContent (2 lines each, 12sp) and the image at 32.
            if (subTitle.isNullOrEmpty()) {
                trendBinding.tvTitle.setGone()
                trendBinding.tvContent.apply {
                    text = highlightKeyword(context, title.orEmpty(), keyword, R.color.wyg_color_text_primary_dark)
                    maxLines = 3
                    // The image's layoutParams are reassigned so the new width and height take
                    // effect; this is done inside tvContent's apply block but changes imvShare.
                    trendBinding.imvShare.layoutParams = trendBinding.imvShare.layoutParams?.apply {
                        width = 48.roundToInt()
                        height = 48.roundToInt()
                    }
                    textSize = 14f
                }
            } else {
                trendBinding.tvTitle.setVisible()
                trendBinding.tvContent.context.also {
                    trendBinding.tvTitle.text = highlightKeyword(it,"${title.orEmpty()}", keyword,R.color.wyg_color_text_primary_dark)
                }
                // The subtitle is set as plain text, so keyword matches in it are not highlighted.
                trendBinding.tvContent.text =  subTitle
                trendBinding.tvContent.setTextColor(trendBinding.tvContent.context.resources.getColor(R.color.wyg_color_text_primary))
                trendBinding.tvTitle.maxLines = 2
                trendBinding.tvContent.apply {
                    maxLines = 2
                    trendBinding.imvShare.layoutParams = trendBinding.imvShare.layoutParams?.apply {
                        width = 32.roundToInt()
                        height = 32.roundToInt()
                    }
                    textSize = 12f
                }
            }

            // The divider is hidden only when both footers are empty. For example, footerLeft ""
            // and footerRight "x" keep it visible.
            trendBinding.divider.visibility =
                if (footerLeft.isNullOrEmpty() && footerRight.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

            trendBinding.tvSenderName.context.also {
                trendBinding.tvSenderName.text = highlightKeyword(it, footerLeft.orEmpty(),keyword,R.color.im_9CA3AF)
            }

            // The card-type label is always hidden for this card style.
            trendBinding.tvCardType.setGone()
            trendBinding.tvTime.context.also {
                trendBinding.tvTime.text = (highlightKeyword(it, footerRight.orEmpty(),keyword,R.color.im_9CA3AF))
            }

            // When there is no image URL the image view is hidden, so an image from an earlier
            // bind does not stay on screen.
            if (!imageUrl.isNullOrEmpty()) {
                trendBinding.imvShare.setVisible()
                trendBinding.imvShare.load(imageUrl) {
                    applyOptions(WygImageOptions.NONE)
                    applyTransformation(RoundedCornersTransformation(4.roundToInt(), 0))
                }
            } else {
                trendBinding.imvShare.setGone()
            }
        } catch (e: Exception) {
            // On a parse failure the text and image views are cleared. The container stays visible
            // and the image size is left as it was.
            trendBinding.tvTitle.setGone()
            trendBinding.tvContent.context.also {
                trendBinding.tvContent.text = highlightKeyword(it, "",keyword,R.color.wyg_color_text_primary_dark)
            }
            trendBinding.tvSenderName.text=""
            trendBinding.tvCardType.setGone()
            trendBinding.tvTime.text=""
            trendBinding.imvShare.setGone()
        }
    }
}


fun setupFileWithKeyword(
    imvFileType:ImageView,
    tvFileName:TextView,
    tvFileSize:TextView,
    tvFileTime:TextView,
    chatMsgModel: ImChatMsgModel,
    keyword: String,
    textColorResId: Int
){
    // A null file name shows as empty text.
    val fullText = chatMsgModel.fileName.orEmpty()
    val spannableString = SpannableString(fullText)
    // Same matching as highlightKeyword, but on a plain SpannableString with no emoji handling and
    // no base color span, so unmatched text keeps tvFileName's own color.
    if (keyword.isNotEmpty() && fullText.contains(keyword)){
        val pattern = Pattern.compile(Pattern.quote(keyword))
        val matcher = pattern.matcher(spannableString)
        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            spannableString.setSpan(
                ForegroundColorSpan(tvFileName.context.resources.getColor(R.color.im_2A59F2)),
                start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        tvFileName.setText(spannableString)
    }else{
        tvFileName.text=fullText
    }

    tvFileSize.text = chatMsgModel.fileSize
    // Dashes in the created string become slashes, so a yyyy-MM-dd value shows as yyyy/MM/dd. A
    // null value leaves the time view empty.
    val s = chatMsgModel.created?.replace("-","/")
    tvFileTime.text = s


    // The file type string is compared with enum constant names. Any value that matches none of
    // them, including null, gets the unknown-file icon.
    val fileType = chatMsgModel.fileType
    if (fileType == ChatMsgFileType.ZIP.name) {
        imvFileType.setImageResource(R.mipmap.im_icon_file_msg_zip)

    } else if (fileType == ChatMsgFileType.VIDEO.name) {
        imvFileType.setImageResource(R.mipmap.im_icon_file_msg_video)

    } else if (fileType == ChatMsgFileType.DOC.name) {
        imvFileType.setImageResource(R.mipmap.im_icon_file_msg_word)

    } else if (fileType == ChatMsgFileType.PDF.name) {
        imvFileType.setImageResource(R.mipmap.im_icon_file_msg_pdf)

    } else if (fileType == ChatMsgFileType.IMG.name) {
        imvFileType.setImageResource(R.mipmap.im_icon_file_type_img)

    } else if (fileType == ChatMsgFileType.PPT.name) {
        imvFileType.setImageResource(R.mipmap.im_icon_file_type_ppt)

    } else if (fileType == ChatMsgFileType.TXT.name) {
        imvFileType.setImageResource(R.mipmap.im_icon_file_type_txt)

    } else if (fileType == ChatMsgFileType.XLS.name) {
        imvFileType.setImageResource(R.mipmap.im_icon_file_type_xls)

    } else if (fileType == ChatMsgFileType.AUDIO.name) {
        imvFileType.setImageResource(R.mipmap.im_icon_file_type_audio)

    } else if (fileType == ChatMsgFileType.UNKNOWN.name) {
        imvFileType.setImageResource(R.mipmap.im_icon_file_msg_unknown)
    } else {
        imvFileType.setImageResource(R.mipmap.im_icon_file_msg_unknown)
    }



}

/**
 *  设置合并转发消息
 **/
@SuppressLint("SetTextI18n")
fun setupForwardRecordsWithKeyword(context: Context, tvMsgTitle:TextView, llForwardRecords:LinearLayout, chatMsgModel: ImChatMsgModel, keyword: String){
    // The merged-forward title is the message content with the keyword highlighted.
    tvMsgTitle.context.also {
        tvMsgTitle.text = highlightKeyword(it, chatMsgModel.content.orEmpty(),keyword,R.color.wyg_color_text_primary_dark)
    }


    // 填充子项
    llForwardRecords.removeAllViews()
    // Rows are rebuilt on every call; the clearing just above stops a reused layout from piling up
    // old rows. Each preview entry becomes one single-line TextView.
    chatMsgModel.cardMessageList?.prepareCardPreview()?.forEach { cardModel ->
        val textView = TextView(context).apply {
            // The dimension is cut down to an Int, and together with END ellipsizing this keeps
            // every row at least that wide and on one line.
            minWidth = context.resources.getDimension(R.dimen.im_chat_text_message_min_width).toInt()
            setTextColor(ColorResolver.resolve(R.color.wyg_color_text_primary))
            setLineSpacing(0f, 1.2f)
            textSize = 12f
            // The row text is the sender name and the content joined by a full-width colon, so the
            // keyword is highlighted in either part.
            text = highlightKeyword(tvMsgTitle.context, "${cardModel.senderName}：${cardModel.showContent}", keyword , R.color.wyg_color_text_primary)
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            // Each TextView adds itself to the container inside its apply block, so rows appear in
            // the order of the preview list.
            llForwardRecords.addView(this)

        }
    }
}


/**
 * A null or empty content string leaves the punch-in card unchanged. Otherwise the content is
 * parsed with Gson into the punch-in request model.
 */
fun setupPunchInCardWithKeyword(punchInCardBinding: ImLayoutChatPunchInMsgBinding, content: String?,name:String?, keyword: String) {
    if (content != null && content.isNotEmpty()) {
        val punchInFuncData = GsonHolder.gson().fromJson(content, ImPunchInMessageReq::class.java)

        punchInCardBinding.tvMsgPunchName.text = name
        // The name view is shown only when there is a name.
        punchInCardBinding.tvMsgPunchName.setVisibleOrGone(!name.isNullOrEmpty())
        punchInCardBinding.tvMsgPunchContent.setVisibleOrGone(punchInFuncData.content.isNotEmpty())
        punchInCardBinding.tvMsgPunchContent.context.also {
            punchInCardBinding.tvMsgPunchContent.text = highlightKeyword(it, punchInFuncData.content,keyword,R.color.wyg_color_text_primary)
        }

        // created is read as a numeric string. It is turned into a Date through toDate and
        // string2Date with the "yyyy-MM-dd HH:mm:ss" pattern, then shown with a year-month-day
        // hour:minute Chinese pattern. If created is empty the time view is hidden.
        if (!punchInFuncData.created.isNullOrEmpty()) {

            val created = DateFormatUtils.string2Date(DateFormatUtils.toDate(punchInFuncData.created!!.toLong()), "yyyy-MM-dd HH:mm:ss")
            punchInCardBinding.tvMsgPunchTime.setText(DateUtils.formatDate(created, "yyyy年M月d日 HH:mm"))

            punchInCardBinding.tvMsgPunchTime.setVisible()

        } else {
            punchInCardBinding.tvMsgPunchTime.setGone()
        }

        // The colors of the time and address views are reset on every bind, whether or not a time
        // is shown.
        punchInCardBinding.tvMsgPunchTime.setTextColor(punchInCardBinding.tvMsgPunchAddress.context.resources.getColor(R.color.wyg_color_text_primary_dark))
        punchInCardBinding.tvMsgPunchAddress.also {
            it.setTextColor(it.context.resources.getColor(R.color.wyg_color_text_primary_dark))

            // An empty position name gives an empty highlighted string.
            it.text = highlightKeyword(it.context, if(punchInFuncData.positionName.isNullOrEmpty()) {""} else {punchInFuncData.positionName.toString()},keyword,R.color.wyg_color_text_primary_dark)
        }

        punchInCardBinding.tvMsgPunchImgRv.also { it ->
            it.setVisibleOrGone(!(punchInFuncData.picUrlList?.isEmpty() ?: false))
            // The span count equals the number of pictures, so they all sit in one row. For
            // example, 3 URLs give 3 columns, and a null or empty list gives 1 column.
            it.layoutManager = GridLayoutManager(it.context, if(punchInFuncData.picUrlList.isNullOrEmpty()){1} else {punchInFuncData.picUrlList?.size!!})
            it.adapter = it.setup {
                addType<String>(R.layout.im_item_punch_msg_image)
                // Tapping a picture opens the image browser with that item's URL.
                R.id.item_punch_msg_iv.onFastClick {
                    MediaBrowserLauncher.showGlideImage(context, getModel<String>(modelPosition), true)
                }
                onBind {
                    val binding = getBinding<ImItemPunchMsgImageBinding>()
                    val imgUrl: String = getModel(modelPosition)
                    binding.image.load(imgUrl) {
                        applyOptions(WygImageOptions.OPTION_CIRCLE_IMAGE)
                        applyTransformation(RoundedCornersTransformation(4.roundToInt(), 0))
                    }
                }
            }
        }.models = punchInFuncData.picUrlList
    }
}

/**
 * Handles only the trend-post share type. Any other bizType, and any null or empty content, leaves
 * the views untouched.
 */
fun setupShareCardWithKeyword(
    trendBinding: ImLayoutChatShareCardMsgBinding,
    flTrendContainer: FrameLayout?,
    content: String?,
    keyword: String
) {
    if (content != null && content.isNotEmpty()) {
        val jsonObject = JSONObject(content)
        val bizType = jsonObject.optString("bizType")
        // The "content" key feeds the body text and the "subContent" key feeds the card-type
        // label; the local names swap these meanings.
        val subContent = jsonObject.optString("content")
        val publishUserName = jsonObject.optString("publishUserName")
        val cardTitle = jsonObject.optString("subContent")
        val videoInfo = jsonObject.optString("videoInfo")
        var imgUrl: String = ""
        var videoPlayUrl: String = ""
        // videoInfo is itself a JSON string. Its cover URL and play URL stay "" when it is
        // missing.
        if(videoInfo.isNotEmpty()) {
            val videoJson = JSONObject(videoInfo)
             imgUrl = videoJson.optString("coverUrl")
             videoPlayUrl = videoJson.optString("videoUrl")
        }

        if (bizType == ChatShareCardBizTypeEnum.TREND.bizType){
            flTrendContainer?.setVisible()

            trendBinding.apply {
                // tvTitle shows the raw bizType value.
                tvTitle.text=bizType
                // An empty body falls back to a fixed recommendation sentence, which is not
                // highlighted.
                tvContent.text = if (subContent.isNullOrEmpty()) "这篇动态真不错，推荐你也快去看看吧" else highlightKeyword(tvContent.context, subContent, keyword, R.color.wyg_color_text_primary_dark)
                tvSenderName.text = publishUserName

                if (cardTitle.isNullOrEmpty()) {
                    tvCardType.setGone()
                } else {
                    tvCardType.setVisible()
                    tvCardType.text = cardTitle
                }
                // optLong gives 0 when publishDate is missing, and that 0 is formatted as a
                // year-month-day date.
                tvTime.text=DateFormatUtils.date2String(jsonObject.optLong("publishDate").longOrZero(), "yyyy年MM月dd日")
                // If a video is present, its cover is shown with the play icon. If not, the first
                // picture from picUrlList is used.
                if(videoPlayUrl.isNotEmpty()){
                    imvShare.setVisible()
                    imvSharePlay.setVisible()
                    imvShare.load(imgUrl) {
                        applyOptions(WygImageOptions.NONE)
                        applyTransformation(RoundedCornersTransformation(4.roundToInt(), 0))
                    }
                }else{
                    val picUrlList = jsonObject.optJSONArray("picUrlList")
                    // isNull(0) is also true for an empty array, because index 0 is then out of
                    // range, so get(0) below runs only when a first element exists.
                    if(picUrlList == null || picUrlList.isNull(0)){
                        imvShare.setGone()
                        imvSharePlay.setGone()
                    }else{
                        val url = picUrlList?.get(0)
                        // A first element that is not a String, or is an empty String, hides both
                        // image views.
                        if(url is String && url.isNotEmpty()){
                            imvShare.setVisible()
                            imvSharePlay.setGone()
                            imvShare.load(url){
                                applyOptions(WygImageOptions.NONE)
                                applyTransformation(RoundedCornersTransformation(4.roundToInt(), 0))
                            }
                        } else {
                            imvShare.setGone()
                            imvSharePlay.setGone()
                        }
                    }
                }
            }
        }
    }
}

/*
工作台的企业名片、个人名片、公众号
 */
fun setupShareCardWithKeyword(
    businessCardBinding:ImLayoutMsgBusinessCardBinding,
    flTrendContainer: FrameLayout?,
    content: String?,
    keyword: String
) {
    // This overload, chosen by the business-card binding type, handles enterprise cards, personal
    // cards and official accounts. It hides the trend container and shows the business card root;
    // any other bizType changes nothing.
    if (content != null && content.isNotEmpty()) {
        val jsonObject = JSONObject(content)
        val bizType = jsonObject.optString("bizType")
        // Here "content" is the card name and "subContent" is its description.
        val cardTitle = jsonObject.optString("content")
        val cardDesc = jsonObject.optString("subContent")

        if (bizType== ChatShareCardBizTypeEnum.ENTERPRISE_CARD.bizType || bizType == ChatShareCardBizTypeEnum.PERSONAL_CARD.bizType || bizType == ChatShareCardBizTypeEnum.OFFICIAL_ACCOUNT.bizType) {
            flTrendContainer?.setGone()
            businessCardBinding.root.setVisible()
            businessCardBinding.tvCardName.text = highlightKeyword(businessCardBinding.tvCardName.context, cardTitle.orEmpty(), keyword,R.color.wyg_color_text_primary_dark)
            // The bizType value itself is shown and highlighted, using tvCardName's context.
            businessCardBinding.tvBizType.text = highlightKeyword(businessCardBinding.tvCardName.context, bizType.orEmpty(), keyword,R.color.wyg_color_text_primary_dark)
            businessCardBinding.tvCardDesc.text = highlightKeyword(businessCardBinding.tvCardName.context, cardDesc.orEmpty(), keyword,R.color.wyg_color_text_primary)


            val  picUrlList = jsonObject.optJSONArray("picUrlList")
            // The header URL is the first picture if it is a non-empty String, and "" otherwise.
            val url:String = if(picUrlList == null || picUrlList.isNull(0)){
                ""
            }else{
                val model = picUrlList.get(0)
                if(model is String && model.isNotEmpty()){
                    model
                } else {
                    ""
                }
            }

            // load is called even when the URL is empty. Enterprise cards use the enterprise image
            // option and the other types use NONE.
            businessCardBinding.imvHeader.load(url){
                applyOptions(if(bizType== ChatShareCardBizTypeEnum.ENTERPRISE_CARD.bizType) WygImageOptions.OPTION_ENT else WygImageOptions.NONE)
                applyTransformation(RoundedCornersTransformation(4.roundToInt(), 0))
            }
        }
    }
}




/**
 * Binds a vertical list of link cards parsed from cardList. Click callbacks default to doing
 * nothing.
 */
fun setupCardListWithKeyword(
    cardRecyclerView: RecyclerView,
    cardList: String?,
    keyword: String,
    linkClickAction: (ImCardInfoResp) -> Unit = {},
    linkLongClickAction: (View, ImCardInfoResp) -> Unit = { _, _ -> }
) {
    cardRecyclerView.setVisible()
    // A linear layout manager and a new adapter are set up on every call. Only the models
    // assignment at the end supplies the data.
    cardRecyclerView.linear().setup {
        addType<ImCardInfoResp>(R.layout.im_layout_chat_share_card_msg2)
        onBind {
            val trendBinding = getBinding<ImLayoutChatShareCardMsg2Binding>()
            val imCardInfoResp: ImCardInfoResp = getModel()
            trendBinding.root.setBackgroundResource(R.drawable.gray_bg_stroke_radius_8)
            // Each item after the first gets a top margin of 10 through roundToInt, so cards are
            // spaced apart and the list starts flush.
            trendBinding.root.setMarginsAndLayout(0, if(layoutPosition == 0) 0  else 10.roundToInt(), 0, 0)

            // Same subtitle-driven layout as setupCardWithKeyword: 3 lines, 14sp and a 48 image
            // without a subtitle, or 2+2 lines, 12sp and a 32 image with one.
            if (imCardInfoResp.subTitle.isNullOrEmpty()) {
                trendBinding.tvTitle.setGone()
                trendBinding.tvContent.apply {
                    text = highlightKeyword(context, imCardInfoResp.title.orEmpty(), keyword,R.color.wyg_color_text_primary_dark)
                    maxLines = 3
                    trendBinding.imvShare.layoutParams = trendBinding.imvShare.layoutParams?.apply {
                        width = 48.roundToInt()
                        height = 48.roundToInt()
                    }
                    textSize = 14f
                }
            } else {
                trendBinding.tvTitle.setVisible()
                trendBinding.tvTitle.text = highlightKeyword(trendBinding.tvContent.context, "${imCardInfoResp.title.orEmpty()}", keyword,R.color.wyg_color_text_primary_dark)
                trendBinding.tvContent.text = imCardInfoResp.subTitle
                trendBinding.tvContent.setTextColor(trendBinding.tvContent.context.resources.getColor(R.color.wyg_color_text_primary))
                trendBinding.tvTitle.maxLines = 2
                trendBinding.tvContent.apply {
                    maxLines = 2
                    trendBinding.imvShare.layoutParams = trendBinding.imvShare.layoutParams?.apply {
                        width = 32.roundToInt()
                        height = 32.roundToInt()
                    }
                    textSize = 12f
                }
            }

            // The footer divider is hidden only when both footerLeft and footerRight are empty.
            trendBinding.footerDivider.visibility =
                if (imCardInfoResp.footerLeft.isNullOrEmpty() && imCardInfoResp.footerRight.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

            trendBinding.tvSenderName.text =
                highlightKeyword(trendBinding.tvSenderName.context, imCardInfoResp.footerLeft.orEmpty(), keyword,R.color.im_9CA3AF)
            trendBinding.tvCardType.setGone()
            trendBinding.tvFooterRight.text =
                highlightKeyword(trendBinding.tvFooterRight.context, imCardInfoResp.footerRight.orEmpty(), keyword,R.color.im_9CA3AF)

            // Card images load with the card-link option and 4-radius corners; when there is no
            // image URL the view is hidden.
            if (!imCardInfoResp.imageUrl.isNullOrEmpty()) {
                trendBinding.imvShare.setVisible()
                trendBinding.imvShare.load(imCardInfoResp.imageUrl) {
                    applyOptions(WygImageOptions.OPTION_CARD_LINK)
                    applyTransformation(RoundedCornersTransformation(4.roundToInt(), 0))
                }
            } else {
                trendBinding.imvShare.setGone()
            }
        }

        // Clicks and long clicks call back only while the adapter is not in toggle mode, so
        // selection mode does not open links.
        R.id.root.onClick {
            if (!toggleMode) {
                linkClickAction(getModel())
            }
        }
        R.id.root.onLongClick {
            if (!toggleMode) {
                linkLongClickAction(itemView, getModel())
            }
        }
    }
    // cardList must be a JSON object with a "cardInfoList" array. The array is re-serialized and
    // parsed by fastjson into card models, and any exception, such as a null or malformed
    // cardList, gives an empty list.
    cardRecyclerView.models = try {
        JSON.parseArray(
            JSONObject(cardList).optJSONArray("cardInfoList")?.toString(),
            ImCardInfoResp::class.java
        )
    } catch (e: Exception) {
        mutableListOf()
    }
}
