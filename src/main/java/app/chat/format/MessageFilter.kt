package app.chat.format

import com.quavano.model.im.model.OperaType
import com.quavano.model.im.resp.ImChatMsgModel
import com.quavano.model.im.resp.MsgApplyType
import com.quavano.model.im.resp.MsgContentType

/** 按操作类型筛选支持该操作的消息 */
fun List<ImChatMsgModel>.filterMessages(opera: OperaType): List<ImChatMsgModel> {
    // The when is returned as an expression with no else branch, so it must name every OperaType
    // case. Each branch builds a new list and leaves the input untouched, and an empty input gives
    // an empty result.
    return when (opera) {

        // Single accepts fourteen content types, including location, the four share types and both
        // card-link types, and never looks at applyType, so forwarded messages are kept.
        OperaType.SINGLE -> {
            return filter {
                (it.contentType == MsgContentType.TEXT.name)
                        || (it.contentType == MsgContentType.EMOJI.name)
                        || (it.contentType == MsgContentType.RICH_TEXT.name)
                        || (it.contentType == MsgContentType.LINK.name)
                        || (it.contentType == MsgContentType.FILE.name)
                        || (it.contentType == MsgContentType.IMG.name)
                        || (it.contentType == MsgContentType.VIDEO_NEW.name)
                        || (it.contentType == MsgContentType.SHARE_ENTERPRISE_CARD.name)
                        || (it.contentType == MsgContentType.SHARE_OFFICIAL_ACCOUNT.name)
                        || (it.contentType == MsgContentType.SHARE_PERSONAL_CARD.name)
                        || (it.contentType == MsgContentType.SHARE_TREND.name)
                        || (it.contentType == MsgContentType.CARD_LINK.name)
                        || (it.contentType == MsgContentType.CARD_LINK_LIST.name)
                        || (it.contentType == MsgContentType.LOCATION.name)
            }
        }

        // Merge takes the same fourteen types, but the FORWARD test is joined with &&, so a
        // forwarded message fails even when its type is listed; a null applyType is not equal to
        // the name and passes.
        OperaType.MERGE -> {
            return filter {
                (it.contentType == MsgContentType.TEXT.name
                        || it.contentType == MsgContentType.EMOJI.name
                        || it.contentType == MsgContentType.RICH_TEXT.name
                        || it.contentType == MsgContentType.LINK.name
                        || it.contentType == MsgContentType.FILE.name
                        || it.contentType == MsgContentType.IMG.name
                        || it.contentType == MsgContentType.VIDEO_NEW.name
                        || (it.contentType == MsgContentType.SHARE_ENTERPRISE_CARD.name)
                        || (it.contentType == MsgContentType.SHARE_OFFICIAL_ACCOUNT.name)
                        || (it.contentType == MsgContentType.SHARE_PERSONAL_CARD.name)
                        || (it.contentType == MsgContentType.SHARE_TREND.name)
                        || (it.contentType == MsgContentType.LOCATION.name)
                        || (it.contentType == MsgContentType.CARD_LINK.name)
                        || (it.contentType == MsgContentType.CARD_LINK_LIST.name))
                        && it.applyType != MsgApplyType.FORWARD.name
            }
        }

        // Collect accepts nine types, without emoji, location or the enterprise, official-account
        // and personal-card shares, and excludes forwarded messages as merge does.
        OperaType.COLLECT -> {
            return filter {
                (it.contentType == MsgContentType.TEXT.name
                        || it.contentType == MsgContentType.RICH_TEXT.name
                        || it.contentType == MsgContentType.LINK.name
                        || it.contentType == MsgContentType.FILE.name
                        || it.contentType == MsgContentType.IMG.name
                        || it.contentType == MsgContentType.VIDEO_NEW.name
                        || (it.contentType == MsgContentType.SHARE_TREND.name)
                        || (it.contentType == MsgContentType.CARD_LINK.name)
                        || (it.contentType == MsgContentType.CARD_LINK_LIST.name))
                        && it.applyType != MsgApplyType.FORWARD.name
            }
        }

        OperaType.TODO -> {
            return filter {
                it.contentType == MsgContentType.TEXT.name
                        || it.contentType == MsgContentType.LINK.name
                        || it.contentType == MsgContentType.EMOJI.name
                        || it.contentType == MsgContentType.FILE.name
                        || it.contentType == MsgContentType.IMG.name
                        || it.contentType == MsgContentType.SHARE_TREND.name
                        || it.contentType == MsgContentType.CHECK_IN_REPORT.name
            }
        }
    }
}

/** The function above called with the list as first argument. */
object MessageFilter {
    /**
     * JvmStatic lets Java call MessageFilter.filterMessages(list, opera) without going through
     * INSTANCE.
     */
    @JvmStatic
    fun filterMessages(list: List<ImChatMsgModel>, opera: OperaType): List<ImChatMsgModel> = list.filterMessages(opera)
}
