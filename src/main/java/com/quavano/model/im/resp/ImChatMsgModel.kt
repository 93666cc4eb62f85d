/*
 * Holds one chat message as a mutable data class and moves it across Android Parcels.
 * writeToParcel flattens every constructor property into the parcel in declaration order. The
 * nested Creator reads the same values back in the same order, then passes them by position to the
 * primary constructor. Strings go through writeString directly, while nullable booleans, ints, the
 * enum and nested objects get a leading int presence flag, and the list also carries its element
 * count. The write order, the read order and the constructor argument order form one contract, so
 * adding, removing or reordering a field means changing all three together.
 */
package com.quavano.model.im.resp

import android.os.Parcel
import android.os.Parcelable
import com.quavano.model.contact.entity.resp.UserStatusResp
import com.quavano.model.im.model.BaseUploadModel
import com.quavano.model.im.model.ChatMsgStatus
import com.quavano.model.im.model.WsMsgUserModel
import app.parcel.findParcelableCreator

/**
 * As a data class, its equals, hashCode, copy and toString cover every constructor property,
 * including checked, visibility and isPlaying, so two messages that differ only in those flags
 * compare unequal. Defaults apply only when the class is built in code. createFromParcel passes
 * every argument explicitly, so a null written for msgTime or sendStatus comes back as null, not
 * as "" or SEND_SUCCEED.
 */
data class ImChatMsgModel(
    var applyType: String? = null,
    var atUserIds: String? = null,
    var atUserNames: String? = null,
    var cardMessageList: List<CardMessageModel>? = null,
    var content: String? = null,
    var contentSelect: String? = null,
    var contentType: String? = null,
    var created: String? = null,
    var fileId: String? = null,
    var fileName: String? = null,
    var fileSize: String? = null,
    var fileText: String? = null,
    var fileTime: String? = null,
    var fileType: String? = null,
    var fileUrl: String? = null,
    var localUrl: String? = null,
    var groupId: String? = null,
    var id: String? = null,
    var nickName: String? = null,
    var senderAvatar: String? = null,
    var senderId: String? = null,
    var senderName: String? = null,
    var sequence: String? = null,
    var msgTime: String? = "",
    var isAttention: Boolean? = null,
    var isAt: Boolean? = false,
    var width: Int? = 0,
    var height: Int? = 0,
    var title: String? = "",
    var footer: SystemMsgContent? = null,
    var showTime: String? = null,
    var checked: Boolean = false,
    var isSystem: Boolean? = false,
    var visibility: Boolean = false,
    var isPlaying: Boolean = false,

    var voiceToText: String? = null,
    var isDurationVoiceToText: Boolean? = null,
    var isVoiceParseSuccess: Boolean? = null,
    var isLastUnread: Boolean? = false,
    var collectedTime: String? = null,
    var chatName: String? = null,
    var messageId: String? = null,
    var isPositionMessage: Boolean? = false,
    var sendStatus: ChatMsgStatus? = ChatMsgStatus.SEND_SUCCEED,
    var clientMessageId: String? = null,
    var isRetract: Boolean? = false,
    var isAutoReply: Boolean? = false,
    var retractUserId: String? = null,
    var retractUserInfo: WsMsgUserModel? = null,
    var retracted: String? = null,
    var retractType: String? = null,
    var createdLong: String? = null,
    var userStatusResp: UserStatusResp? = null,
    var messageDerivedResp: MessageDerivedResp? = null
) : BaseUploadModel() {
    // Nullable non-string values are preceded by a presence flag (0 = null, 1 = present).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel.writeString accepts null itself, so String properties need no presence flag; the
        // reader only has to call readString at the same slot.
        parcel.writeString(applyType)
        parcel.writeString(atUserIds)
        parcel.writeString(atUserNames)
        // The list is written as a flag, then a count, then each element inline with no flag per
        // element. For example, two cards write 1, 2, card0's fields, card1's fields; a null list
        // writes only 0, and an empty list writes 1, 0.
        if (cardMessageList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cardMessageList!!.size)
            for (cardMessageModel in cardMessageList!!) {
                cardMessageModel.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(content)
        parcel.writeString(contentSelect)
        parcel.writeString(contentType)
        parcel.writeString(created)
        parcel.writeString(fileId)
        parcel.writeString(fileName)
        parcel.writeString(fileSize)
        parcel.writeString(fileText)
        parcel.writeString(fileTime)
        parcel.writeString(fileType)
        parcel.writeString(fileUrl)
        parcel.writeString(localUrl)
        parcel.writeString(groupId)
        parcel.writeString(id)
        parcel.writeString(nickName)
        parcel.writeString(senderAvatar)
        parcel.writeString(senderId)
        parcel.writeString(senderName)
        parcel.writeString(sequence)
        parcel.writeString(msgTime)
        // A nullable Boolean takes two ints: false writes 1 then 0, true writes 1 then 1, and null
        // writes a single 0, so all three states stay distinct after reading.
        if (isAttention == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isAttention!!) 1 else 0)
        }
        if (isAt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isAt!!) 1 else 0)
        }
        // width = 320 writes 1 then 320. The flag lets a null width and a width of 0 read back
        // differently.
        if (width == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(width!!)
        }
        if (height == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(height!!)
        }
        parcel.writeString(title)
        // A nested object writes its own fields inline right after the flag, with no length
        // prefix, so the reader must call the matching creator at exactly this point.
        if (footer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            footer?.writeToParcel(parcel, flags)
        }
        parcel.writeString(showTime)
        // checked, visibility and isPlaying are non-null Booleans, so each takes one int with no
        // flag. Reading one of them as if it were flagged would shift every later value.
        parcel.writeInt((if (checked) 1 else 0))
        if (isSystem == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSystem!!) 1 else 0)
        }
        parcel.writeInt((if (visibility) 1 else 0))
        parcel.writeInt((if (isPlaying) 1 else 0))
        parcel.writeString(voiceToText)
        if (isDurationVoiceToText == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isDurationVoiceToText!!) 1 else 0)
        }
        if (isVoiceParseSuccess == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isVoiceParseSuccess!!) 1 else 0)
        }
        if (isLastUnread == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isLastUnread!!) 1 else 0)
        }
        parcel.writeString(collectedTime)
        parcel.writeString(chatName)
        parcel.writeString(messageId)
        if (isPositionMessage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isPositionMessage!!) 1 else 0)
        }
        // The enum is stored by constant name, for example SEND_SUCCEED, and rebuilt with valueOf
        // in createFromParcel, so writer and reader must share the same constant names.
        if (sendStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(sendStatus?.name)
        }
        parcel.writeString(clientMessageId)
        if (isRetract == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isRetract!!) 1 else 0)
        }
        if (isAutoReply == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isAutoReply!!) 1 else 0)
        }
        parcel.writeString(retractUserId)
        if (retractUserInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            retractUserInfo?.writeToParcel(parcel, flags)
        }
        parcel.writeString(retracted)
        parcel.writeString(retractType)
        parcel.writeString(createdLong)
        if (userStatusResp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            userStatusResp?.writeToParcel(parcel, flags)
        }
        // messageDerivedResp is the last value on both sides. A field added after it must be
        // appended here and read after it in createFromParcel.
        if (messageDerivedResp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            messageDerivedResp?.writeToParcel(parcel, flags)
        }
    }

    // Reads values into locals in exactly the order writeToParcel wrote them. A Parcel is read
    // sequentially and each read advances the position, so one missing or extra read corrupts
    // everything after it.
    class Creator : Parcelable.Creator<ImChatMsgModel> {
        override fun createFromParcel(parcel: Parcel): ImChatMsgModel {
            val applyType = parcel.readString()
            val atUserIds = parcel.readString()
            val atUserNames = parcel.readString()
            // Mirrors the flag, count, elements layout. map over 0 until count calls the creator
            // once per element, so a count of 0 yields an empty list rather than null.
            val cardMessageList: List<CardMessageModel>? =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val i = parcel.readInt()
                    (0 until i).map { findParcelableCreator<CardMessageModel>().createFromParcel(parcel) }
                }
            val content = parcel.readString()
            val contentSelect = parcel.readString()
            val contentType = parcel.readString()
            val created = parcel.readString()
            val fileId = parcel.readString()
            val fileName = parcel.readString()
            val fileSize = parcel.readString()
            val fileText = parcel.readString()
            val fileTime = parcel.readString()
            val fileType = parcel.readString()
            val fileUrl = parcel.readString()
            val localUrl = parcel.readString()
            val groupId = parcel.readString()
            val id = parcel.readString()
            val nickName = parcel.readString()
            val senderAvatar = parcel.readString()
            val senderId = parcel.readString()
            val senderName = parcel.readString()
            val sequence = parcel.readString()
            val msgTime = parcel.readString()
            // Each flagged Boolean reads the presence int first, and consumes the value int only
            // when that flag is non-zero. Any non-zero value int maps to true.
            val isAttention = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            }
            val isAt = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            }
            val width = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val height = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val title = parcel.readString()
            val footer = if (parcel.readInt() == 0) {
                null
            } else {
                findParcelableCreator<SystemMsgContent>().createFromParcel(parcel)
            }
            val showTime = parcel.readString()
            // Unflagged, so exactly one int is consumed here, matching the single int
            // writeToParcel stores for checked.
            val checked = parcel.readInt() != 0
            val isSystem = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            }
            val visibility = parcel.readInt() != 0
            val isPlaying = parcel.readInt() != 0
            val voiceToText = parcel.readString()
            val isDurationVoiceToText = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            }
            val isVoiceParseSuccess = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            }
            val isLastUnread = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            }
            val collectedTime = parcel.readString()
            val chatName = parcel.readString()
            val messageId = parcel.readString()
            val isPositionMessage = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            }
            val sendStatus = if (parcel.readInt() == 0) {
                null
            } else {
                // valueOf throws IllegalArgumentException if the stored name matches no
                // ChatMsgStatus constant. The !! relies on a flagged slot holding a name, which
                // follows from writeToParcel writing the name only after its null check.
                ChatMsgStatus.valueOf(parcel.readString()!!)
            }
            val clientMessageId = parcel.readString()
            val isRetract = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            }
            val isAutoReply = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            }
            val retractUserId = parcel.readString()
            val retractUserInfo = if (parcel.readInt() == 0) {
                null
            } else {
                findParcelableCreator<WsMsgUserModel>().createFromParcel(parcel)
            }
            val retracted = parcel.readString()
            val retractType = parcel.readString()
            val createdLong = parcel.readString()
            val userStatusResp = if (parcel.readInt() == 0) {
                null
            } else {
                findParcelableCreator<UserStatusResp>().createFromParcel(parcel)
            }
            val messageDerivedResp = if (parcel.readInt() == 0) {
                null
            } else {
                // This nested type is read through MessageDerivedResp.CREATOR directly, which
                // consumes the fields that MessageDerivedResp.writeToParcel placed after the flag.
                MessageDerivedResp.CREATOR.createFromParcel(parcel)
            }

            // Arguments are positional, so their order must match the primary constructor's
            // parameter order. Many neighbours share the type String? or Boolean?, so a swap still
            // compiles but silently moves values between properties.
            return ImChatMsgModel(
                applyType,
                atUserIds,
                atUserNames,
                cardMessageList,
                content,
                contentSelect,
                contentType,
                created,
                fileId,
                fileName,
                fileSize,
                fileText,
                fileTime,
                fileType,
                fileUrl,
                localUrl,
                groupId,
                id,
                nickName,
                senderAvatar,
                senderId,
                senderName,
                sequence,
                msgTime,
                isAttention,
                isAt,
                width,
                height,
                title,
                footer,
                showTime,
                checked,
                isSystem,
                visibility,
                isPlaying,
                voiceToText,
                isDurationVoiceToText,
                isVoiceParseSuccess,
                isLastUnread,
                collectedTime,
                chatName,
                messageId,
                isPositionMessage,
                sendStatus,
                clientMessageId,
                isRetract,
                isAutoReply,
                retractUserId,
                retractUserInfo,
                retracted,
                retractType,
                createdLong,
                userStatusResp,
                messageDerivedResp
            )
        }

        /**
         * Returns an array of the requested length filled with nulls, which the caller then fills
         * slot by slot.
         */
        override fun newArray(size: Int): Array<ImChatMsgModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImChatMsgModel> = Creator()
    }
}
