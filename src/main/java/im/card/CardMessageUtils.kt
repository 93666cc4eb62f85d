/*
 * Builds the short preview text shown for card messages. prepareCardPreview keeps at most the
 * first four items and gives each one a showContent from buildShowContent. buildShowContent
 * matches the content type name against MsgContentType names and returns a fixed label or a label
 * plus a field read from JSON content. If parsing throws, it returns the bare label.
 */
package im.card

import app.chat.format.RichTextUtils
import util.JsonUtils
import com.alibaba.fastjson.JSON
import com.quavano.model.im.model.WsMsgLocationModel
import com.quavano.model.im.req.ImPunchInMessageReq
import com.quavano.model.im.resp.CardMessageModel
import com.quavano.model.im.resp.EmojiImageResp
import com.quavano.model.im.resp.ImCardInfoResp
import com.quavano.model.im.resp.MsgContentType
import org.json.JSONObject
import json.GsonHolder

/**
 * @ClassName: CardMessageUtils
 * @Description: 卡片消息预览文本构建工具
 */

/** 构建预览列表，最多 4 条，每条赋值 showContent */
fun List<CardMessageModel>.prepareCardPreview(): List<CardMessageModel> {
    // This is the last index to keep, capped at 3. For example, size 6 gives end 3 (items 0..3)
    // and size 2 gives end 1. An empty list gives end -1, so slice(0..-1) is an empty range and
    // returns an empty list.
    val end = if (size - 1 <= 3) size - 1 else 3
    val displayList = slice(0..end)
    // slice copies only the list, not the items, so showContent is set on the caller's original
    // CardMessageModel objects as well.
    displayList.forEach { item ->
        item.showContent = buildShowContent(item.contentType ?: "", item.content)
    }
    return displayList
}

/** 根据消息类型和内容构建展示文本 */
fun buildShowContent(contentType: String, content: String?): String {
    // Branches are tested in order against enum names. A null contentType arrives as "" and falls
    // through to else, which shows the raw content.
    return when {
        contentType == MsgContentType.IMG.name -> MsgContentType.IMG.showContent
        contentType == MsgContentType.VIDEO_NEW.name -> MsgContentType.VIDEO_NEW.showContent
        contentType == MsgContentType.AUDIO.name -> MsgContentType.AUDIO.showContent
        contentType == MsgContentType.VOICE_NEW.name -> MsgContentType.VOICE_NEW.showContent
        // File messages append the raw content after the prefix, or nothing when content is null.
        contentType == MsgContentType.FILE.name -> "[文件] ${content ?: ""}"
        contentType == MsgContentType.LINK.name -> content ?: ""
        // Rich text is shown with its images swapped for placeholders by RichTextUtils.
        contentType == MsgContentType.RICH_TEXT.name ->
            RichTextUtils.replaceImagesWithPlaceholder(content ?: "")
        contentType == MsgContentType.EMOJI.name -> {
            try {
                // There are two fallbacks: a null parse result and a thrown exception both yield
                // the bare "[动态表情]".
                val resp = JsonUtils.fromJson(content ?: "", EmojiImageResp::class.java)
                if (resp != null) "[动态表情] ${resp.emojiName}" else "[动态表情]"
            } catch (e: Exception) { "[动态表情]" }
        }
        contentType == MsgContentType.LOCATION.name -> {
            try {
                val loc = JsonUtils.fromJson(content ?: "", WsMsgLocationModel::class.java)
                // The location preview uses only simpleAddress from the parsed model.
                if (loc != null) "[位置] ${loc.simpleAddress}" else "[位置]"
            } catch (e: Exception) { "[位置]" }
        }
        contentType == MsgContentType.PHONE.name -> {
            if (content.isNullOrEmpty()) "[交换手机号]"
            else try {
                // optString returns "" for a missing key, so content without userName gives
                // "[交换手机号] " with a trailing space.
                val userName = JSONObject(content).optString("userName")
                "[交换手机号] $userName"
            } catch (e: Exception) { "[交换手机号]" }
        }
        contentType == MsgContentType.CHECK_IN_REPORT.name -> {
            if (content.isNullOrEmpty()) MsgContentType.CHECK_IN_REPORT.showContent
            else try {
                // This branch parses with Gson rather than JSONObject. A null positionName still
                // leaves the label followed by a space.
                val item = GsonHolder.gson.fromJson(content, ImPunchInMessageReq::class.java)
                MsgContentType.CHECK_IN_REPORT.showContent + " " + (item.positionName ?: "")
            } catch (e: Exception) { MsgContentType.CHECK_IN_REPORT.showContent }
        }
        contentType == MsgContentType.SHARE_TREND.name -> {
            if (content.isNullOrEmpty()) MsgContentType.SHARE_TREND.showContent
            else try {
                // The share-trend, personal-card, enterprise-card and official-account branches
                // all read the same "content" key and append it after their label.
                val value = JSONObject(content).optString("content")
                "${MsgContentType.SHARE_TREND.showContent} $value"
            } catch (e: Exception) { MsgContentType.SHARE_TREND.showContent }
        }
        contentType == MsgContentType.SHARE_PERSONAL_CARD.name -> {
            if (content.isNullOrEmpty()) MsgContentType.SHARE_PERSONAL_CARD.showContent
            else try {
                val value = JSONObject(content).optString("content")
                "${MsgContentType.SHARE_PERSONAL_CARD.showContent} $value"
            } catch (e: Exception) { MsgContentType.SHARE_PERSONAL_CARD.showContent }
        }
        contentType == MsgContentType.SHARE_ENTERPRISE_CARD.name -> {
            if (content.isNullOrEmpty()) MsgContentType.SHARE_ENTERPRISE_CARD.showContent
            else try {
                val value = JSONObject(content).optString("content")
                "${MsgContentType.SHARE_ENTERPRISE_CARD.showContent} $value"
            } catch (e: Exception) { MsgContentType.SHARE_ENTERPRISE_CARD.showContent }
        }
        contentType == MsgContentType.SHARE_OFFICIAL_ACCOUNT.name -> {
            if (content.isNullOrEmpty()) MsgContentType.SHARE_OFFICIAL_ACCOUNT.showContent
            else try {
                val value = JSONObject(content).optString("content")
                "${MsgContentType.SHARE_OFFICIAL_ACCOUNT.showContent} $value"
            } catch (e: Exception) { MsgContentType.SHARE_OFFICIAL_ACCOUNT.showContent }
        }
        contentType == MsgContentType.CARD_LINK.name -> {
            if (content.isNullOrEmpty()) "[链接]"
            else try {
                // A single card link shows its "title" field, or an empty string after "[链接] "
                // when the key is absent.
                val title = JSONObject(content).optString("title")
                "[链接] $title"
            } catch (e: Exception) { "[链接]" }
        }
        contentType == MsgContentType.CARD_LINK_LIST.name -> {
            if (content.isNullOrEmpty()) "[链接]"
            else try {
                // Only the first entry of cardInfoList supplies the title. An empty parsed list
                // makes get(0) throw, and the catch turns that into plain "[链接]".
                val jsArr = JSONObject(content).optJSONArray("cardInfoList")
                val list = JSON.parseArray(jsArr?.toString(), ImCardInfoResp::class.java)
                val title = list?.get(0)?.title
                "[链接] $title"
            } catch (e: Exception) { "[链接]" }
        }
        else -> content ?: ""
    }
}
