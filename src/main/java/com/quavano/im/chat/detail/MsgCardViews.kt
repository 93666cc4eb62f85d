/*
 * Draws message cards and sets their clicks for rows outside the live chat. Drawing is delegated
 * to the chatrecord binders with an empty keyword. Each click setter installs a debounced listener
 * that does nothing in multi-select toggle mode. Otherwise it reads the card from the content JSON
 * and then opens a trend or card page, opens a link, or passes the file details to the caller.
 */
package com.quavano.im.chat.detail

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.jump.SchemeRouter
import app.routes.CircleRoutes
import app.routes.ContactRoutes
import com.blankj.utilcode.util.ToastUtils
import com.quavano.im.R
import com.quavano.im.chat.chatrecord.setupCardListWithKeyword
import com.quavano.im.chat.chatrecord.setupCardWithKeyword
import com.quavano.im.chat.chatrecord.setupFileWithKeyword
import com.quavano.im.chat.chatrecord.setupShareCardWithKeyword
import com.quavano.im.chat.detail.data.ChatShareCardBizTypeEnum
import com.quavano.im.databinding.ImLayoutChatShareCardMsgBinding
import com.quavano.im.databinding.ImLayoutMsgBusinessCardBinding
import com.quavano.model.contact.entity.enum_.ChannelType
import com.quavano.model.contact.entity.enum_.InfoType
import com.quavano.model.im.resp.ImChatMsgModel
import com.quavano.model.im.resp.ShareCardModel
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.setDebouncedClickListener
import org.json.JSONObject
import util.JsonUtils

/*
 * 消息卡片的内容与点击（收藏详情、聊天记录的行用）：内容由聊天记录搜索的同名绑定画出，不带搜索关键字。
 */

/** 分享卡片：动态画在 [trend] 里，企业/个人名片、公众号画在 [business] 里（按内容的 bizType） */
fun bindShareCard(trend: ImLayoutChatShareCardMsgBinding, business: ImLayoutMsgBusinessCardBinding, container: FrameLayout?, content: String?) {
    // Both bindings are passed the same container and content; any split between them by bizType
    // happens inside setupShareCardWithKeyword.
    setupShareCardWithKeyword(trend, container, content, "")
    setupShareCardWithKeyword(business, container, content, "")
}

/** 链接卡片（标题、副标题、图片、页脚）画在 [trend] 里 */
@Suppress("UNUSED_PARAMETER")
fun bindCardLink(trend: ImLayoutChatShareCardMsgBinding, business: ImLayoutMsgBusinessCardBinding, container: FrameLayout?, content: String?) =
    setupCardWithKeyword(trend, container, content, "")

/** 文件消息：类型图标、文件名、大小、时间 */
fun bindFileInfo(imvFileType: ImageView, tvFileName: TextView, tvFileSize: TextView, tvFileTime: TextView, msg: ImChatMsgModel) =
    setupFileWithKeyword(imvFileType, tvFileName, tvFileSize, tvFileTime, msg, "", R.color.wyg_color_text_primary_dark)

/**
 * 链接卡片列表：点卡片把 (链接, 租户, 是否切换租户) 交给 [onItemContainerClick]，没有链接时提示；
 * 多选模式 [toggleMode] 下或 [canClick] 为假时不响应。长按交给 [onLongClick]。
 */
@Suppress("UNUSED_PARAMETER")
fun RecyclerView.bindCardLinkList(
    content: String?, isMySelf: Boolean, canClick: Boolean, toggleMode: Boolean,
    onItemContainerClick: (String, String, Boolean) -> Unit, onLongClick: () -> Unit
) {
    // The first lambda receives each parsed card, and clicks are ignored in toggle mode or when
    // canClick is false. An empty or null appContentUrl shows the empty-link toast. Otherwise a
    // null tenantId is passed as an empty string and a null isSwitchTenant as false.
    setupCardListWithKeyword(this, content, "", { card ->
        if (!toggleMode && canClick) {
            if (card.appContentUrl.isNullOrEmpty()) ToastUtils.showShort(context.getString(R.string.im_tip_link_empty))
            else onItemContainerClick(card.appContentUrl ?: "", card.tenantId ?: "", card.isSwitchTenant.booleanOrFalse)
        }
    }, { _, _ -> onLongClick() })
}

/** 点分享卡片打开它分享的东西：动态详情、个人名片或企业名片 */
fun Context.bindShareCardClick(toggleMode: Boolean, cardView: View, content: String) {
    cardView.setDebouncedClickListener {
        if (toggleMode) return@setDebouncedClickListener
        // runCatching swallows a parse failure, and the click then ends silently. A bizType
        // matching none of the three enum values also does nothing.
        val card = runCatching { JsonUtils.parse(content, ShareCardModel::class.java) }.getOrNull() ?: return@setDebouncedClickListener
        when (card.bizType) {
            ChatShareCardBizTypeEnum.TREND.bizType -> CircleRoutes.TrendDetailRoute.build(false, card.bizId).navigation(this)
            ChatShareCardBizTypeEnum.PERSONAL_CARD.bizType -> ContactRoutes.CardPersonRoute
                .buildPostcard(InfoType.CHECK.name, null, "", ChannelType.CHAT.name, card.bizId).navigation(this)
            ChatShareCardBizTypeEnum.ENTERPRISE_CARD.bizType -> ContactRoutes.CardCompanyRoute.buildPostcard(card.bizId).navigation(this)
        }
    }
}

/** 点链接卡片打开它的 appContentUrl；没有链接时提示 */
fun Context.bindCardLinkClick(toggleMode: Boolean, cardView: View, content: String?) {
    cardView.setDebouncedClickListener {
        if (toggleMode) return@setDebouncedClickListener
        // A null content becomes an empty string, which JSONObject rejects. runCatching turns
        // that, and any malformed JSON, into a null url. optString gives an empty string for a
        // missing key. All of these cases end in the same empty-link toast.
        val url = runCatching { JSONObject(content ?: "").optString("appContentUrl") }.getOrNull()
        if (url.isNullOrEmpty()) ToastUtils.showShort(getString(R.string.im_tip_link_empty)) else SchemeRouter.open(this, url)
    }
}

/**
 * 点文件消息打开它：把 (文件地址, 文件类型, 文件名, 保存方式, 文件大小) 交给 [onOpen]；多选模式 [toggleMode] 下不响应。
 */
@Suppress("UNUSED_PARAMETER")
fun setupFileClick(
    context: Context, toggleMode: Boolean, fileView: View, msg: ImChatMsgModel,
    onOpen: (String?, String, String?, String?, String?) -> Unit
) {
    fileView.setDebouncedClickListener {
        // A null fileType is passed as an empty string, while url, name and size may stay null.
        // The save-mode argument is always an empty string here.
        if (!toggleMode) onOpen(msg.fileUrl, msg.fileType.orEmpty(), msg.fileName, "", msg.fileSize)
    }
}
