/*
 * Binds one chat-history search result row from a ChatHistoryRecord. It loads the contact's avatar
 * and highlights the search keyword in the contact name. The subtitle shows a match count when
 * several messages matched. Otherwise it shows a preview of the single message, with the
 * activity's keyword highlighted.
 */
package com.quavano.im.contacts.ui.activity

import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.im.chat.chatlist.buildChatPreview
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.im.databinding.ImItemSearchImRecordBinding
import com.quavano.model.contact.entity.resp.ChatHistoryRecord
import com.quavano.model.im.resp.MsgApplyType
import com.quavano.model.im.resp.MsgContentType
import com.quavano.view.kotlinextension.intOrZero
import com.quavano.view.kotlinextension.setVisibleOrGone
import app.chat.format.buildHighlightedText as buildKeywordHighlight
import app.chat.format.highlightKeyword
import app.chat.util.EmojiSpanUtils

internal class ChatRecordBind(
    private val activity: SearchImAllActivity,
) : Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(onBind: BindingAdapter.BindingViewHolder) {
        val model = onBind.getModel<ChatHistoryRecord>()
        val b = onBind.getBinding<ImItemSearchImRecordBinding>()
        IMAvatarUtils.setAvatar(b.imItemSearchImRecordLogo, model.contactResp?.name, model.contactResp?.avatar)
        // A count of 3 shows the count summary text. A count of 1 or below falls through to a
        // preview of the one message.
        if (model.messageCount.intOrZero() > 1) {
            b.imItemSearchImRecordSubtitle.text = "${model.messageCount.intOrZero()}+条相关聊天记录"
        } else {
            // contentType is a string compared with the enum name, so forwarded (merged) messages
            // get a fixed label and skip buildChatPreview.
            val contentText = if (model.messageResp?.contentType == MsgApplyType.FORWARD.name) {
                "[合并消息]"
            } else {
                buildChatPreview(model.messageResp?.contentType, model.messageResp?.content, "${model.messageResp?.fileTime}")
            }
            val builder = b.imItemSearchImRecordSubtitle.buildKeywordHighlight(
                contentText,
                activity.keyword,
                R.color.wyg_color_text_primary,
            )
            // Emoji spans are applied to the already-highlighted builder for every content type
            // except EMOJI.
            if (model.messageResp?.contentType != MsgContentType.EMOJI.name) {
                EmojiSpanUtils.buildEmojiSpannable(activity, builder)
            }
            b.imItemSearchImRecordSubtitle.text = builder
        }
        // Runs after either branch, so an empty summary or preview hides the subtitle instead of
        // leaving a blank line.
        b.imItemSearchImRecordSubtitle.setVisibleOrGone(b.imItemSearchImRecordSubtitle.text.isNotEmpty())
        b.imItemSearchImRecordName.highlightKeyword(
            model.contactResp?.name ?: "",
            activity.keyword,
            R.color.wyg_color_text_primary_dark,
        )
    }
}
