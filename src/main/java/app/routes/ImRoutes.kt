/*
 * Builds ARouter Postcards for the chat, contact, settings, file, camera, status and call screens,
 * with one nested object per destination. Each buildPostcard asks the ARouter singleton for a
 * route path and chains its arguments onto the result as extras, so nothing opens until the caller
 * navigates the returned Postcard. The KEY_ constants are the extra names written here, and code
 * that reads those extras must use the same strings. The objects share no state. Nullable
 * arguments are passed through as given, except where a method swaps null for a default, as in
 * ChatRoute, ChatSearchRoute, FilePreviewRoute and VideoCallRoute.
 */
package app.routes

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.quavano.model.im.model.CallVO
import com.quavano.model.im.resp.ImArtcTokenResp
import com.quavano.view.kotlinextension.ifLong
import com.quavano.view.kotlinextension.intOrZero

/**
 * IM 模块路由构建。
 */
class ImRoutes {

    /**
     * Target, group and chat type are written as strings on every call, null included, while the
     * later parameters default to null so callers may omit them.
     */
    object ChatRoute {
        const val KEY_TARGET_ID = "targetId"
        const val KEY_PRIVATE_GROUP_ID = "privateGroupId"
        const val KEY_CHAT_TYPE = "chatType"
        const val KEY_BUSINESS_TYPE = "businessType"
        const val KEY_DEMAND_ID = "demandId"
        const val KEY_DEMAND_TYPE = "demandType"
        const val KEY_POSITION_SEQUENCE = "positionSequence"
        const val KEY_SYSTEM_FROM_CHAT = "systemFromChat"

        fun buildPostcard(
            targetId: String?,
            chatType: String?,
            privateGroupId: String?,
            businessType: String? = null,
            positionSequence: String? = null,
            systemFromChat: Boolean? = null
        ): Postcard {
            // systemFromChat is nullable but withBoolean needs a value, so a null or omitted
            // argument is stored as false and this extra is present on every call.
            return ARouter.getInstance().build("/im/chatActivity")
                .withString(KEY_TARGET_ID, targetId)
                .withString(KEY_PRIVATE_GROUP_ID, privateGroupId)
                .withString(KEY_CHAT_TYPE, chatType)
                .withString(KEY_BUSINESS_TYPE, businessType)
                .withString(KEY_POSITION_SEQUENCE, positionSequence)
                .withBoolean(KEY_SYSTEM_FROM_CHAT, systemFromChat ?: false)
        }
    }

    /**
     * Passes a single message id, null included, to the chat record screen.
     */
    object ChatRecordRoute {
        const val KEY_MESSAGE_ID = "messageId"

        fun buildPostcard(messageId: String?): Postcard {
            return ARouter.getInstance().build("/im/chatRecordActivity")
                .withString(KEY_MESSAGE_ID, messageId)
        }
    }

    object ChatSearchRoute {
        const val KEY_GROUP_ID = "groupId"
        const val KEY_FRIEND_ID = "friendId"
        const val KEY_IS_GROUP = "isGroup"
        const val KEY_KEYWORD = "keyword"
        const val KEY_TAB_INDEX = "tab_index"
        const val KEY_GROUP_TYPE = "groupType"

        /**
         * Every parameter has a default, so a bare call opens the search screen with no ids or
         * keyword, isGroup false and tabIndex 0.
         */
        fun buildPostcard(
            groupId: String? = null,
            friendId: String? = null,
            isGroup: Boolean = false,
            keyword: String? = null,
            tabIndex: Int? = 0,
            groupType: String? = null
        ): Postcard {
            // tabIndex is nullable while withInt needs a plain Int, so the value goes through
            // intOrZero before it is stored under tab_index.
            return ARouter.getInstance().build("/im/chatSearchMainActivity")
                .withString(KEY_GROUP_ID, groupId)
                .withString(KEY_FRIEND_ID, friendId)
                .withBoolean(KEY_IS_GROUP, isGroup)
                .withString(KEY_KEYWORD, keyword)
                .withInt(KEY_TAB_INDEX, tabIndex.intOrZero())
                .withString(KEY_GROUP_TYPE, groupType)
        }
    }

    /**
     * Uses the same groupId and friendId keys as ChatSearchRoute, aimed at the single-record
     * search path, and both may be left null.
     */
    object ChatSearchSingleRoute {
        const val KEY_GROUP_ID = "groupId"
        const val KEY_FRIEND_ID = "friendId"

        fun buildPostcard(groupId: String? = null, friendId: String? = null): Postcard {
            return ARouter.getInstance().build("/im/ChatSearchRecordSingleActivity")
                .withString(KEY_GROUP_ID, groupId)
                .withString(KEY_FRIEND_ID, friendId)
        }
    }

    object ChatSearchRecordRoute {
        const val KEY_GROUP_ID = "groupId"
        const val KEY_FRIEND_ID = "friendId"
        const val KEY_TAG = "tag"
        const val KEY_KEYWORD = "keyword"

        /**
         * tag has no default and is not nullable, so every caller must supply it, while the ids
         * and keyword may stay null.
         */
        fun buildPostcard(
            groupId: String? = null,
            friendId: String? = null,
            tag: String,
            keyword: String? = null
        ): Postcard {
            return ARouter.getInstance().build("/im/chatSearchRecordNewActivity")
                .withString(KEY_GROUP_ID, groupId)
                .withString(KEY_FRIEND_ID, friendId)
                .withString(KEY_TAG, tag)
                .withString(KEY_KEYWORD, keyword)
        }
    }

    object GroupManagerRoute {
        const val KEY_GROUP_ID = "groupId"

        /**
         * The parameter is named imGroupId, yet the extra key is groupId, as in the admin,
         * add-admin and transfer routes; only PersonalSettingRoute stores it under imGroupId.
         */
        fun buildPostcard(imGroupId: String?): Postcard {
            return ARouter.getInstance().build("/im/chatManagerActivity")
                .withString(KEY_GROUP_ID, imGroupId)
        }
    }

    object PersonalSettingRoute {
        const val KEY_IM_GROUP_ID = "imGroupId"
        const val KEY_FRIEND_ID = "friendId"

        /**
         * Both ids are passed as given, null included, under the keys imGroupId and friendId.
         */
        fun buildPostcard(imGroupId: String?, friendId: String?): Postcard {
            return ARouter.getInstance().build("/im/chatPersonalMoreSettingActivity")
                .withString(KEY_IM_GROUP_ID, imGroupId)
                .withString(KEY_FRIEND_ID, friendId)
        }
    }

    object GroupAdminRoute {
        const val KEY_GROUP_ID = "groupId"

        fun buildPostcard(imGroupId: String?): Postcard {
            return ARouter.getInstance().build("/im/groupAdministratorActivity")
                .withString(KEY_GROUP_ID, imGroupId)
        }
    }

    object GroupAddAdminRoute {
        const val KEY_GROUP_ID = "groupId"

        fun buildPostcard(imGroupId: String?): Postcard {
            return ARouter.getInstance().build("/im/groupAddAdminActivity")
                .withString(KEY_GROUP_ID, imGroupId)
        }
    }

    object GroupTransferRoute {
        const val KEY_GROUP_ID = "groupId"

        fun buildPostcard(imGroupId: String?): Postcard {
            return ARouter.getInstance().build("/im/groupTransferActivity")
                .withString(KEY_GROUP_ID, imGroupId)
        }
    }

    /**
     * Takes no arguments, so the Postcard carries only the path; callers may still chain extras or
     * flags onto it before navigating.
     */
    object ImSettingsRoute {
        fun buildPostcard(): Postcard {
            return ARouter.getInstance().build("/im/imSettingsActivity")
        }
    }

    object BlackListRoute {
        fun buildPostcard(): Postcard {
            return ARouter.getInstance().build("/im/chatBlackListActivity")
        }
    }

    object DynamicPermissionRoute {
        fun buildPostcard(): Postcard {
            return ARouter.getInstance().build("/im/imDynamicPermissionActivity")
        }
    }

    object MaskListRoute {
        /**
         * The list mode is stored under the literal key type, which has no constant, so a reader
         * must use that string directly.
         */
        fun buildPostcard(type: Int): Postcard {
            return ARouter.getInstance().build("/im/imMaskListActivity")
                .withInt("type", type)
        }
    }

    object AddMeWayRoute {
        fun buildPostcard(): Postcard {
            return ARouter.getInstance().build("/im/imAddMeByWhichWayActivity")
        }
    }

    object CardPersonRoute {
        const val KEY_IS_SHOW_LABEL = "isShowLabel"

        fun buildPostcard(isShowLabel: Boolean): Postcard {
            return ARouter.getInstance().build("/im/ImCardPersonActivity")
                .withBoolean(KEY_IS_SHOW_LABEL, isShowLabel)
        }
    }

    object PhoneSettingRoute {
        const val KEY_SHOW_PHONE_COLLEAGUE = "showPhoneColleague"
        const val KEY_SHOW_PHONE_FRIEND = "showPhoneFriend"
        const val KEY_SHOW_PHONE_STRANGER = "showPhoneStranger"

        /**
         * Each flag is written as its own boolean extra, and with no defaults every caller must
         * supply all three.
         */
        fun buildPostcard(showPhoneColleague: Boolean, showPhoneFriend: Boolean, showPhoneStranger: Boolean): Postcard {
            return ARouter.getInstance().build("/im/ImPhoneSettingActivity")
                .withBoolean(KEY_SHOW_PHONE_COLLEAGUE, showPhoneColleague)
                .withBoolean(KEY_SHOW_PHONE_FRIEND, showPhoneFriend)
                .withBoolean(KEY_SHOW_PHONE_STRANGER, showPhoneStranger)
        }
    }

    object FilePreviewRoute {
        const val KEY_FILE_URL = "fileUrl"
        const val KEY_FILE_TYPE = "fileType"
        const val KEY_FILE_FORMAT = "fileFormat"
        const val KEY_FILE_NAME = "fileName"
        const val KEY_CREATE_TIME = "createTime"
        const val KEY_SIZE = "size"

        /**
         * The name is split on dots and the last piece becomes the format: for report.final.pdf
         * the pieces are report, final and pdf, so fileFormat is pdf and fileName becomes
         * report.final once .pdf is removed. A null fileName yields empty strings for both. size
         * defaults to the string 0, but an explicit null is still passed through.
         */
        fun buildPostcard(fileUrl: String?, fileType: String?, fileName: String?, createTime: String?, size: String? = "0"): Postcard {
            val list = fileName?.split(".")
            val extension = if (list.isNullOrEmpty()) "" else list.last()
            // list is only non-null when fileName is non-null
            val nameWithoutExtension = if (list.isNullOrEmpty()) "" else fileName!!.replace(".$extension", "")
            return ARouter.getInstance().build("/im/filePreviewActivity")
                .withString(KEY_FILE_URL, fileUrl)
                .withString(KEY_FILE_TYPE, fileType)
                .withString(KEY_FILE_FORMAT, extension)
                .withString(KEY_FILE_NAME, nameWithoutExtension)
                .withString(KEY_CREATE_TIME, createTime)
                .withString(KEY_SIZE, size)
        }
    }

    object QrCodeRoute {
        fun buildPostcard(): Postcard {
            return ARouter.getInstance().build("/im/QrCodeActivity")
        }
    }

    object MyCollectRoute {
        /**
         * These keys carry an extra_key_ prefix, unlike the other routes, so readers must use the
         * constants rather than the bare names.
         */
        const val KEY_IS_FROM_CHAT = "extra_key_is_from_chat"
        const val KEY_FORWARD_NAME = "extra_key_forward_name"
        const val KEY_FORWARD_LOGO = "extra_key_forward_logo"

        /**
         * Defaults are false and empty strings, so these three extras are never null.
         */
        fun buildPostcard(isFromChat: Boolean = false, forwardName: String = "", forwardLogo: String = ""): Postcard {
            return ARouter.getInstance().build("/im/MyCollectNewActivity")
                .withBoolean(KEY_IS_FROM_CHAT, isFromChat)
                .withString(KEY_FORWARD_NAME, forwardName)
                .withString(KEY_FORWARD_LOGO, forwardLogo)
        }
    }

    object CommonPhrasesRoute {
        fun buildPostcard(): Postcard {
            return ARouter.getInstance().build("/im/commonPhrasesSetting")
        }
    }

    object ReportSearchRoute {
        const val KEY_GROUP_ID = "groupId"

        fun buildPostcard(groupId: String?): Postcard {
            return ARouter.getInstance().build("/im/ReportSearchRecordActivity")
                .withString(KEY_GROUP_ID, groupId)
        }
    }

    object CollectDetailRoute {
        const val KEY_MESSAGE_ID = "messageId"

        fun buildPostcard(messageId: String?): Postcard {
            return ARouter.getInstance().build("/im/CollectDetailActivity")
                .withString(KEY_MESSAGE_ID, messageId)
        }
    }

    /**
     * This path starts with /camera rather than /im, so ARouter resolves it in the camera group
     * even though the builder sits among the IM routes.
     */
    object CameraManagerRoute {
        const val KEY_CAN_VIDEO = "canVideo"

        fun buildPostcard(canVideo: Boolean): Postcard {
            return ARouter.getInstance().build("/camera/CameraManagerActivity")
                .withBoolean(KEY_CAN_VIDEO, canVideo)
        }
    }

    object CameraPlayerRoute {
        const val KEY_FILE_PATH = "filePath"
        const val KEY_IS_VIDEO = "isVideo"
        const val KEY_WIDTH = "width"
        const val KEY_HEIGHT = "height"
        const val KEY_DURATION = "duration"

        /**
         * All five values are required and non-null, and width, height and duration are stored as
         * plain Ints with no conversion here.
         */
        fun buildPostcard(filePath: String, isVideo: Boolean, width: Int, height: Int, duration: Int): Postcard {
            return ARouter.getInstance().build("/camera/CameraPlayerActivity")
                .withString(KEY_FILE_PATH, filePath)
                .withBoolean(KEY_IS_VIDEO, isVideo)
                .withInt(KEY_WIDTH, width)
                .withInt(KEY_HEIGHT, height)
                .withInt(KEY_DURATION, duration)
        }
    }

    object StatusManagerRoute {
        fun buildPostcard(): Postcard {
            return ARouter.getInstance().build("/im/StatusManagerActivity")
        }
    }

    object StatusAddRoute {
        fun buildPostcard(): Postcard {
            return ARouter.getInstance().build("/im/StatusAddActivity")
        }
    }

    object StatusEditRoute {
        const val KEY_STATUS_ID = "statusId"

        /**
         * statusId is passed as given, so a null id still produces the extra.
         */
        fun buildPostcard(statusId: String?): Postcard {
            return ARouter.getInstance().build("/im/StatusEditActivity")
                .withString(KEY_STATUS_ID, statusId)
        }
    }

    object VideoCallRoute {
        const val KEY_CALL_USER = "call_user"
        const val KEY_CALL_TYPE = "call_type"
        const val KEY_CALL_TOKEN = "call_token"
        const val KEY_START_TIME = "start_time"

        /**
         * callUser and artcBean go through withParcelable, so their types must be Parcelable.
         * startTime is nullable with a default of 0L, and ifLong turns it into the plain Long that
         * withLong needs.
         */
        fun buildPostcard(
            callUser: CallVO?,
            callType: String,
            artcBean: ImArtcTokenResp?,
            startTime: Long? = 0L
        ): Postcard {
            return ARouter.getInstance().build("/im/VideoCallActivity")
                .withParcelable(KEY_CALL_USER, callUser)
                .withString(KEY_CALL_TYPE, callType)
                .withParcelable(KEY_CALL_TOKEN, artcBean)
                .withLong(KEY_START_TIME, startTime.ifLong())
        }
    }
}
