/*
 * Sends three kinds of share requests through HttpRequestManager.shareMedia: cards, raw media JSON
 * and trends. Each method builds a ShareMediaReq whose content type and JSON body depend on the
 * input, then runs the call through manageCall. Every outcome is written to the shared
 * CommonStatusManager singleton through setShare and its isSelectable flag, so observers of that
 * singleton see the result rather than a return value.
 */
package com.quavano.im.contacts.request

import util.JsonUtils
import com.quavano.im.contacts.base.CommonStatusManager
import com.quavano.im.contacts.repository.network.HttpRequestManager
import com.quavano.model.circle.entity.req.TrendAttachment
import com.quavano.model.circle.entity.resp.TrendResp
import com.quavano.model.contact.entity.req.ContentType
import com.quavano.model.contact.entity.req.JsonParam
import com.quavano.model.contact.entity.req.ShareJson
import com.quavano.model.contact.entity.req.ShareMediaReq
import com.quavano.model.contact.entity.req.ShareTrendReq
import com.quavano.module.manager.WygUserManager
import com.quavano.module.net.BaseViewModel
import com.quavano.module.net.observeError
import com.quavano.module.net.onSuccess
import com.quavano.view.kotlinextension.booleanOrFalse

class FrowardViewModel : BaseViewModel() {

    fun shareCard(
        attachment: TrendAttachment?,
        imGroupIdList: List<String>?,
        imUserIdList: List<String>?
    ) {
        // A null attachment makes every field null, so the when below falls to its else branch
        // with a null subscriptionId.
        val id = attachment?.id
        val type = attachment?.type
        val title = attachment?.title
        // The id lands in a different JsonParam slot per card type: third positional for the first
        // literal, second positional for the second, and subscriptionId for the third literal and
        // any other type.
        val jsonParam = when (type) {
            "企业名片" -> JsonParam(
                null, null,
                attachment?.id
            )
            "个人名片" -> JsonParam(null, attachment?.id)
            "服务号名片" -> JsonParam(subscriptionId = attachment?.id)
            else -> JsonParam(subscriptionId = attachment?.id)
        }
        val ideaUrlList =
            attachment?.ideaUrlList
        // The sender fields come from the logged-in user: the user id, the current epoch
        // milliseconds as a decimal string, and the username. shareTrend fills the same slots from
        // the trend's author instead.
        val optJson = JsonUtils.toJson(
            ShareTrendReq(
                id,
                type,
                null,
                title,
                imGroupIdList,
                imUserIdList,
                jsonParam,
                ideaUrlList,
                WygUserManager.getInstance().getUserId(),
                "${System.currentTimeMillis()}",
                WygUserManager.getInstance().getUserInfo()?.personalInfoVo?.username,
                attachment?.subTitle
            )
        )

        // The serialized ShareTrendReq travels as the opt JSON body, tagged with the SHARE content
        // type.
        val req = ShareMediaReq(optJson, ContentType.SHARE.name, imGroupIdList, imUserIdList)
        // A null success result counts as a failed share. Only a success response sets isSelectable;
        // the error path leaves it unchanged.
        manageCall(HttpRequestManager.shareMedia(req).onSuccess {
            CommonStatusManager.isSelectable = true
            if (it == null) CommonStatusManager.getInstance().setShare(false)
            else CommonStatusManager.getInstance().setShare(it)
        }.observeError {
            CommonStatusManager.getInstance().setShare(false)
        })
    }

    fun shareMedia(
        jsonContent: String,
        imGroupIdList: List<String>?,
        imUserIdList: List<String>?
    ) {
        val matType: ContentType
        // The type is chosen in priority order: a non-empty cardInfoList wins over isVideo, so
        // JSON with both cards and isVideo true is sent as CARD_LINK_LIST. Only when there are no
        // cards does isVideo pick VIDEO; otherwise it is IMG.
        val json = JsonUtils.fromJson(jsonContent, ShareJson::class.java)
        if (!json.cardInfoList.isNullOrEmpty()) {
            matType = ContentType.CARD_LINK_LIST
        } else if (json.isVideo.booleanOrFalse()) {
            matType = ContentType.VIDEO
        } else {
            matType = ContentType.IMG
        }
        // jsonContent is forwarded unchanged; the parsed object only decides the type.
        val req =
            ShareMediaReq(jsonContent, matType.name, imGroupIdList, imUserIdList)
        // Result handling matches shareCard: a null or error result sets the share state to false.
        manageCall(HttpRequestManager.shareMedia(req).onSuccess {
            CommonStatusManager.isSelectable = true
            if (it == null) CommonStatusManager.getInstance().setShare(false)
            else CommonStatusManager.getInstance().setShare(it)
        }.observeError {
            CommonStatusManager.getInstance().setShare(false)
        })
    }

    fun shareTrend(  trendResp: TrendResp?,
                     imGroupIdList: List<String>?,
                     imUserIdList: List<String>?) {
        val id = trendResp?.id
        // The type is a fixed literal here, unlike shareCard, where it is read from the
        // attachment.
        val type = "动态"
        val title = trendResp?.title
        val jsonParam =JsonParam(trendId=trendResp?.id)
        val ideaUrlList =
            trendResp?.cover?.let { arrayListOf(it) }
        // The subtitle wraps the annex type in brackets, so a type "A" becomes "[A]" and a missing
        // type gives null. The last argument is the first video info, or null when the list is
        // empty or absent.
        val optJson = JsonUtils.toJson(
            ShareTrendReq(
                id,
                type,
                null,
                title,
                imGroupIdList,
                imUserIdList,
                jsonParam,
                ideaUrlList,
                trendResp?.userId,
                trendResp?.created,
                trendResp?.userName,
                trendResp?.annexInfo?.type?.let { "[${trendResp?.annexInfo?.type}]" },
                trendResp?.videoInfos?.firstOrNull()
            )
        )

        val req = ShareMediaReq(optJson, ContentType.SHARE.name, imGroupIdList, imUserIdList)
        // The same success and error handling as the other two methods.
        manageCall(HttpRequestManager.shareMedia(req).onSuccess {
            CommonStatusManager.isSelectable = true
            if (it == null) CommonStatusManager.getInstance().setShare(false)
            else CommonStatusManager.getInstance().setShare(it)
        }.observeError {
            CommonStatusManager.getInstance().setShare(false)
        })
    }
}
