/*
 * Draws the card-style chat rows: shared posts, business and link cards, punch-in reports and
 * exchanged phone numbers. bindCardRow is the single entry point. It skips retracted messages and
 * sends each message to one binder chosen by its contentType string. Each binder parses the
 * message's JSON content on its own. The punch-in and phone binders return without touching the
 * views when parsing fails. Share-card clicks reach openCardUrl, which may switch tenant first and
 * open the URL only once the tenant LiveData reports the target tenant. Long presses on any card
 * reuse the row's message menu through onCardLongClick.
 */
package com.quavano.im.chat.detail

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.chat.util.DateUtils
import app.jump.SchemeRouter
import app.prefs.AppPrefs
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.quavano.im.R
import com.quavano.enterprise.EnterpriseViewModel
import com.quavano.im.databinding.ImItemChatShareIncomingBinding
import com.quavano.im.databinding.ImItemChatShareOutcomingBinding
import com.quavano.im.databinding.ImLayoutChatShareCardMsgBinding
import com.quavano.im.databinding.ImLayoutMsgBusinessCardBinding
import com.quavano.model.im.req.ImPunchInMessageReq
import com.quavano.model.im.resp.ImCardInfoResp
import com.quavano.model.im.resp.ImChatMsgModel
import com.quavano.model.im.resp.MsgContentType
import com.quavano.model.im.resp.PhoneRequestModel
import com.quavano.model.personal.Tenant
import com.quavano.module.manager.WygUserManager
import com.quavano.view.kotlinextension.setVisibleOrGone
import json.GsonHolder
import org.json.JSONObject
import util.DateFormatUtils

/*
 * 聊天里按类型画的卡片行：分享的动态/名片与链接卡片、打卡汇报、交换得到的手机号（行布局见 ChatMsgLayouts）。
 */

/** [msg] 是这几类之一时画出它的卡片（其余类型的行不动） */
internal fun ChatActivity.bindCardRow(holder: BindingAdapter.BindingViewHolder, msg: ImChatMsgModel) {
    // A recalled message gets no card content bound here, whatever its type.
    if (msg.isRetract == true) return
    // Types outside these branches fall through with no effect, so every row can be passed in.
    when (msg.contentType) {
        in SHARE_CARD_TYPES -> bindShareRow(holder, msg)
        MsgContentType.CHECK_IN_REPORT.name -> bindPunchInRow(holder, msg)
        MsgContentType.PHONE.name -> bindPhoneRow(holder, msg)
    }
}

/** 长按卡片：与长按整行相同的消息菜单 */
private fun ChatActivity.onCardLongClick(model: ImChatMsgModel, view: View, position: Int, isLongClick: Boolean) {
    // The isLongClick argument is ignored and true is always passed; the menu flag is true for the
    // user's own messages or when canRevoke is set.
    actionPop.show(this, view, model, position, true, isSelfMsg(model) || canRevoke, model.isSystem == true, true, MessageActionHandler(this, model))
}

/** 卡片的链接在应用的网页里打开；别的企业的链接先切到那个企业，切好后再打开（同聊天记录的 TabUrlOpener） */
@Suppress("UNUSED_PARAMETER")
private fun ChatActivity.openCardUrl(url: String, openType: String, tenantId: String, isSwitchTenant: Boolean) {
    // This is empty when no user or tenant is known, so it can never match a non-empty tenantId
    // below.
    val currentTenantId = WygUserManager.getInstanceLazy().getUserInfo()?.tenant?.tenantId.orEmpty()
    // The URL opens at once when no switch is requested, no target tenant is given, or it is
    // already current. The query is joined with "&" if the URL already has "?" and with "?"
    // otherwise, so "/a?b=1" becomes "/a?b=1&tab_win=true&token=…".
    if (!isSwitchTenant || tenantId.isEmpty() || tenantId == currentTenantId) return SchemeRouter.open(this, "$url${if (url.contains("?")) "&" else "?"}tab_win=true&token=${WygUserManager.getInstanceLazy().tokenFor(url)}")
    // The tenant being left is cached only if nothing is cached yet, so repeated switches keep the
    // first one.
    if (AppPrefs.ChatPrefs.switchTenantCache.isEmpty()) AppPrefs.ChatPrefs.switchTenantCache = currentTenantId
    // Without a tenant LiveData the switch is dropped and nothing opens.
    val tenants = WygUserManager.getInstanceLazy().tenantLiveData ?: return
    // The observer is registered before switchTenant is called, so the change cannot be missed; it
    // is bound to the activity lifecycle.
    tenants.observe(this, object : Observer<Tenant?> {
        override fun onChanged(value: Tenant?) {
            // This also skips the current value that LiveData delivers on subscribe, and any
            // tenant other than the target.
            if (value?.tenantId != tenantId) return
            // Removing the observer first makes the URL open once per click, not on every later
            // tenant change.
            tenants.removeObserver(this)
            SchemeRouter.open(this@openCardUrl, "$url${if (url.contains("?")) "&" else "?"}tab_win=true&token=${WygUserManager.getInstanceLazy().tokenFor(url)}")
        }
    })
    ViewModelProvider(this)[EnterpriseViewModel::class.java].switchTenant(tenantId)
}

/** 分享的动态、个人/企业/服务号名片画在 cl_msg_container 里，链接卡片列表画在 rv_link_container 里；点卡片打开它，长按出菜单 */
private fun ChatActivity.bindShareRow(holder: BindingAdapter.BindingViewHolder, msg: ImChatMsgModel) {
    // The value is read once per bind, and the listeners created below capture it.
    val toggleMode = binding.chatList.bindingAdapter.toggleMode
    val container = holder.findView<ConstraintLayout>(R.id.cl_msg_container)
    val linkList = holder.findView<RecyclerView>(R.id.rv_link_container)
    val trend = ImLayoutChatShareCardMsgBinding.bind(holder.findView(R.id.layout_share_trend_card))
    val business = ImLayoutMsgBusinessCardBinding.bind(holder.findView(R.id.layout_share_business_card))
    // CARD_LINK_LIST is drawn as a nested list; all other share types are drawn as one card in the
    // container.
    val isList = msg.contentType == MsgContentType.CARD_LINK_LIST.name
    container.setVisibleOrGone(!isList)
    linkList.setVisibleOrGone(isList)
    if (isList) {
        val longClick = LongClickAction(this::onCardLongClick, msg, ImItemChatShareOutcomingBinding.bind(holder.itemView), holder)
        val open = ShareCardUrlOpener(this::openCardUrl, holder)
        // The nested list is set up again on every bind of the outer row.
        linkList.linear().setup {
            addType<ImCardInfoResp>(R.layout.im_layout_chat_share_card_msg2)
            onBind { ShareCardBinder(msg, layoutPosition)(this) }
            onClick(R.id.root, CardListClickListener(toggleMode, true, open))
            onLongClick(R.id.root, CardListLongClickListener(toggleMode) { longClick() })
        }
        // Only the cardInfoList array is read. Malformed JSON or a missing key sets the models to
        // null.
        linkList.models = runCatching { JSONObject(msg.content.orEmpty()).optJSONArray("cardInfoList")?.toString() }.getOrNull()
            ?.let { GsonHolder.gson().fromJson(it, Array<ImCardInfoResp>::class.java).toList() }
        return
    }
    // SHARE_TREND and CARD_LINK use the trend layout; every other single-card type uses the
    // business layout.
    val isTrend = msg.contentType == MsgContentType.SHARE_TREND.name || msg.contentType == MsgContentType.CARD_LINK.name
    trend.root.setVisibleOrGone(isTrend)
    business.root.setVisibleOrGone(!isTrend)
    val card = if (isTrend) trend.root else business.root
    // CARD_LINK content is passed through as nullable, while the other types receive an empty
    // string for null.
    if (msg.contentType == MsgContentType.CARD_LINK.name) {
        bindCardLink(trend, business, null, msg.content)
        bindCardLinkClick(toggleMode, card, msg.content)
    } else {
        bindShareCard(trend, business, null, msg.content)
        bindShareCardClick(toggleMode, card, msg.content.orEmpty())
    }
    val longClick = ShareCardLongClickAction(this::onCardLongClick, msg, ImItemChatShareIncomingBinding.bind(holder.itemView), holder)
    // In toggle mode the long press is consumed without opening the menu.
    card.setOnLongClickListener { if (!toggleMode) longClick(); true }
}

/** 打卡汇报：文字、打卡时间、地点（点开地图）和图片（点开大图） */
private fun ChatActivity.bindPunchInRow(holder: BindingAdapter.BindingViewHolder, msg: ImChatMsgModel) {
    // When parsing fails, the views keep whatever a recycled holder showed before.
    val req = runCatching { GsonHolder.gson().fromJson(msg.content, ImPunchInMessageReq::class.java) }.getOrNull() ?: return
    holder.findView<TextView>(R.id.tv_msg_content).text = req.content
    holder.findView<TextView>(R.id.tv_msg_punch_time).apply {
        // A missing or non-numeric created value hides the time line.
        val created = req.created?.toLongOrNull()
        // The milliseconds are formatted to a string, parsed back with the pattern "yyyy-MM-dd
        // HH:mm:ss", and shown as "yyyy年M月d日 HH:mm".
        text = created?.let { DateUtils.formatDate(DateFormatUtils.string2Date(DateFormatUtils.utcMsToDateString(it), "yyyy-MM-dd HH:mm:ss"), "yyyy年M月d日 HH:mm") }
        setVisibleOrGone(created != null)
    }
    holder.findView<TextView>(R.id.tv_msg_punch_address).apply {
        text = req.positionName
        setVisibleOrGone(!req.positionName.isNullOrEmpty())
        setOnClickListener(PunchInLocationClickListener(this, 1000L, req))
    }
    holder.findView<RecyclerView>(R.id.tv_msg_punch_img_rv).apply {
        setVisibleOrGone(!req.picUrlList.isNullOrEmpty())
        // The images go into a three-column grid; a null list makes the view hidden.
        grid(3).setup(PunchInSetup).models = req.picUrlList
    }
}

/** 交换得到的手机号：号码，拨打、复制 */
private fun ChatActivity.bindPhoneRow(holder: BindingAdapter.BindingViewHolder, msg: ImChatMsgModel) {
    // When parsing fails, the views keep whatever a recycled holder showed before.
    val phone = runCatching { GsonHolder.gson().fromJson(msg.content, PhoneRequestModel::class.java) }.getOrNull() ?: return
    holder.findView<TextView>(R.id.tv_msg_content).text = phone.phone
    holder.findView<View>(R.id.tv_phone_call).let {
        // ACTION_DIAL only opens the dialer with the number filled in; the second lambda argument
        // is unused.
        it.setOnClickListener(CallPhoneClickListener(it, 1000L, { number, _ -> startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number"))) }, phone))
    }
    holder.findView<View>(R.id.tv_phone_copy).let { it.setOnClickListener(CopyPhoneClickListener(it, 1000L, phone)) }
}
