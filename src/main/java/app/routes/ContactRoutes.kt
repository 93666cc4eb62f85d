/*
 * Builds ARouter postcards for the contact screens. Each nested object pairs one route path with
 * the extra keys its screen reads, and its buildPostcard writes the caller's arguments into a
 * fresh Postcard under those keys. Nothing here navigates: callers get the Postcard back and still
 * call navigation() on it themselves. Keys are plain strings repeated in each object, so a route
 * object and its screen agree only by matching text, and changing a constant's value breaks the
 * reader with no compile error. Nullable objects are written through unchanged, while doubles and
 * booleans get defaults because their writers take primitives.
 */
package app.routes

import com.alibaba.android.arouter.facade.Postcard
import com.quavano.model.circle.entity.resp.MyCircleInfoResp
import com.quavano.model.circle.entity.resp.TrendResp
import com.quavano.model.contact.entity.enum_.ChannelType
import com.quavano.model.contact.entity.enum_.CreateType
import com.quavano.model.contact.entity.enum_.InfoType
import com.quavano.model.contact.entity.enum_.MemberType
import com.quavano.model.contact.entity.enum_.OrganizationType
import com.quavano.model.contact.entity.resp.PersonInfoResp
import com.quavano.model.im.model.ChatMsgMergeForwardModel
import com.quavano.model.im.resp.ImChatMsgModel
import com.alibaba.android.arouter.launcher.ARouter

object ContactRoutes {
    /**
     * Needs no arguments, so the postcard carries only the path and the screen gets an empty set
     * of extras.
     */
    object SearchImAllRoute {
        fun buildPostcard(): Postcard {
            return ARouter.getInstance().build("/contact/SearchImAllActivity")
        }
    }

    object SearchContactsNewRoute {
        fun buildPostcard(): Postcard {
            return ARouter.getInstance().build("/contact/SearchContactsNewActivity")
        }
    }

    /**
     * Forward or share target picker reached from search. The four payload arguments (message
     * list, merged-forward model, trend and raw JSON text) may each be null and are written as
     * they are, so the screen sees only what the caller supplied.
     */
    object NewSearchForwardRoute {
        const val FORWARD_LIST = "forwardList"
        const val FORWARD_MODEL = "forwardModel"
        const val IM_GROUP_ID = "imGroupId"
        const val SEARCH_TYPE = "searchType"
        const val SELECT_MODULE = "selectModule"
        const val TREND_RESP = "trendResp"
        const val JSON_CONTENT = "json_content"

        fun buildPostcard(
            forwardList: ArrayList<ImChatMsgModel>?,
            forwardModel: ChatMsgMergeForwardModel?,
            imGroupId: String?,
            selectModule: Int,
            trendResp: TrendResp? = null,
            jsonContent: String? = null,
        ): Postcard {
            // apply hands back the same Postcard that build created, so every with call below adds
            // its extra to the instance that is returned, and their order has no effect because
            // each key is distinct.
            return ARouter.getInstance().build("/contact/NewSearchForwardActivity").apply {
                withParcelableArrayList(FORWARD_LIST, forwardList)
                withParcelable(FORWARD_MODEL, forwardModel)
                withString(IM_GROUP_ID, imGroupId)
                // selectModule is a non-null Int written as a primitive, so callers must always
                // choose a value; no default exists.
                withInt(SELECT_MODULE, selectModule)
                withParcelable(TREND_RESP, trendResp)
                withString(JSON_CONTENT, jsonContent)
            }
        }
    }

    /**
     * User selection screen. It takes most of the forwarding payload that NewSearchForwardRoute
     * takes, plus title, subtitle, tenant and parent ids that describe the organization level
     * being browsed.
     */
    object SelectUserRoute {
        const val SEARCH_TYPE = "searchType"
        const val FORWARD_LIST = "forwardList"
        const val FORWARD_MODEL = "forwardModel"
        const val IM_GROUP_ID = "imGroupId"
        const val TITLE = "title"
        const val SUBTITLE = "subtitle"
        const val TENANT_ID = "tenantId"
        const val PARENT_ID = "parentId"
        const val SELECT_MODULE = "selectModule"
        const val TREND_RESP = "trendResp"

        fun buildPostcard(
            type: OrganizationType?,
            forwardList: ArrayList<ImChatMsgModel>?,
            forwardModel: ChatMsgMergeForwardModel?,
            imGroupId: String?,
            title: String?,
            subtitle: String?,
            tenantId: String?,
            parentId: String?,
            selectModule: Int,
            trendResp: TrendResp? = null
        ): Postcard {
            return ARouter.getInstance().build("/contact/SelectUserActivity").apply {
                // The organization type is stored as a Serializable under the key "searchType", so
                // the screen must read it with that key and cast it back; a null type is stored as
                // null.
                withSerializable(SEARCH_TYPE, type)
                withParcelableArrayList(FORWARD_LIST, forwardList)
                withParcelable(FORWARD_MODEL, forwardModel)
                withString(IM_GROUP_ID, imGroupId)
                withString(TITLE, title)
                withString(SUBTITLE, subtitle)
                withString(TENANT_ID, tenantId)
                withString(PARENT_ID, parentId)
                withInt(SELECT_MODULE, selectModule)
                withParcelable(TREND_RESP, trendResp)
            }
        }
    }

    /**
     * Friend search. source and imGroupId are optional and both go in as strings, null included.
     */
    object SearchFriendRoute {
        const val SOURCE = "source"
        const val IM_GROUP_ID = "imGroupId"

        fun buildPostcard(
            source: String?,
            imGroupId: String?
        ): Postcard {
            return ARouter.getInstance().build("/contact/SearchFriendActivity").apply {
                withString(SOURCE, source)
                withString(IM_GROUP_ID, imGroupId)
            }
        }
    }

    object VerifyMessageRoute {
        fun buildPostcard(): Postcard {
            return ARouter.getInstance().build("/contact/VerifyMessageActivity")
        }
    }

    /**
     * Verification request detail. requestId identifies the request; the title travels as an Int.
     */
    object VerifyDetailRoute {
        const val REQUEST_ID = "requestId"
        const val TITLE = "title"

        fun buildPostcard(
            requestId: String?,
            title: Int,
        ): Postcard {
            return ARouter.getInstance().build("/contact/VerifyDetailActivity").apply {
                withString(REQUEST_ID, requestId)
                // The title is written with withInt, so the screen must read it as an int and not
                // as a string.
                withInt(TITLE, title)
            }
        }
    }

    /**
     * Remove members from a group, identified only by its group id string.
     */
    object RemoveMemberRoute {
        const val IM_GROUP_ID = "imGroupId"

        fun buildPostcard(imGroupId: String?): Postcard {
            return ARouter.getInstance().build("/contact/RemoveMemberActivity").apply {
                withString(IM_GROUP_ID, imGroupId)
            }
        }
    }

    /**
     * Industry group list centred on a location. Coordinates and address are cleaned of nulls
     * before being stored.
     */
    object IndustryGroupRoute {
        const val LAT = "lat"
        const val LON = "lon"
        const val ADDRESS = "address"

        fun buildPostcard(
            lat: Double?,
            lon: Double?,
            address: String?,
        ): Postcard {
            return ARouter.getInstance().build("/contact/IndustryGroupActivity").apply {
                // withDouble needs a non-null value, so a missing coordinate becomes 0.0; for lat
                // = null and lon = 116.4 the extras hold lat 0.0 and lon 116.4, and the screen
                // cannot tell 0.0 from a missing value.
                withDouble(LAT, lat ?: 0.0)
                withDouble(LON, lon ?: 0.0)
                // A null address becomes an empty string, so the extra under "address" is never
                // null.
                withString(ADDRESS, address ?: "")
            }
        }
    }

    /**
     * Search within industry groups, scoped by coordinates plus city and province codes.
     */
    object IndustryGroupSearchRoute {
        const val LAT = "lat"
        const val LON = "lon"
        const val CITY_CODE = "cityCode"
        const val PROVINCE_CODE = "provinceCode"

        fun buildPostcard(
            lat: Double?,
            lon: Double?,
            cityCode: String?,
            provinceCode: String?,
        ): Postcard {
            return ARouter.getInstance().build("/contact/IndustryGroupSearchActivity").apply {
                withDouble(LAT, lat ?: 0.0)
                withDouble(LON, lon ?: 0.0)
                // Unlike the coordinates just above, the city and province codes get no default,
                // so a null code is stored as null.
                withString(CITY_CODE, cityCode)
                withString(PROVINCE_CODE, provinceCode)
            }
        }
    }

    /**
     * Takes no arguments, so only the path is set.
     */
    object MobileFriendRoute {

        fun buildPostcard(): Postcard {
            return ARouter.getInstance().build("/contact/MobileFriendActivity")
        }
    }

    /**
     * Group member list. The member type goes in as a Serializable, and the two flags are required
     * non-null booleans.
     */
    object GroupMemberRoute {
        const val IM_GROUP_ID = "imGroupId"
        const val MEMBER_TYPE = "memberType"
        const val IS_RECORD = "isRecord"
        const val IS_OUTER = "isOuter"

        fun buildPostcard(
            imGroupId: String?,
            memberType: MemberType?,
            isRecord: Boolean,
            isOuter: Boolean,
        ): Postcard {
            return ARouter.getInstance().build("/contact/GroupMemberActivity").apply {
                withSerializable(MEMBER_TYPE, memberType)
                withString(IM_GROUP_ID, imGroupId)
                withBoolean(IS_RECORD, isRecord)
                withBoolean(IS_OUTER, isOuter)
            }
        }
    }

    /**
     * Group info, keyed only by the group id string.
     */
    object GroupInfoRoute {
        const val IM_GROUP_ID = "imGroupId"

        fun buildPostcard(imGroupId: String?): Postcard {
            return ARouter.getInstance().build("/contact/GroupInfoActivity").apply {
                withString(IM_GROUP_ID, imGroupId)
            }
        }
    }

    /**
     * Group intro. isQrcode defaults to null so most callers can omit it.
     */
    object GroupIntroRoute {
        const val IM_GROUP_ID = "imGroupId"
        const val IS_QRCODE = "isQrcode"

        fun buildPostcard(imGroupId: String?,
                          isQrcode: Boolean? = null): Postcard {
            return ARouter.getInstance().build("/contact/GroupIntroActivity").apply {
                withString(IM_GROUP_ID, imGroupId)
                // withBoolean takes a primitive, so a null or omitted isQrcode is stored as false.
                withBoolean(IS_QRCODE, isQrcode ?: false)
            }
        }
    }

    /**
     * Friend profile. infoType and channel are non-null and stored as Serializable values, while
     * both ids may be null.
     */
    object FriendInfoRoute {
        const val INFO_TYPE = "infoType"
        const val IM_USER_ID = "imUserId"
        const val IM_GROUP_ID = "imGroupId"
        const val CHANNEL = "channel"

        fun buildPostcard(
            infoType: InfoType,
            imUserId: String?,
            imGroupId: String?,
            channel: ChannelType,
        ): Postcard {
            return ARouter.getInstance().build("/contact/FriendInfoActivity").apply {
                withSerializable(INFO_TYPE, infoType)
                withString(IM_USER_ID, imUserId)
                withString(IM_GROUP_ID, imGroupId)
                withSerializable(CHANNEL, channel)
            }
        }
    }

    /**
     * Same keys as FriendInfoRoute minus infoType, pointing at a separate screen.
     */
    object SystemInfoRoute {
        const val IM_USER_ID = "imUserId"
        const val IM_GROUP_ID = "imGroupId"
        const val CHANNEL = "channel"

        fun buildPostcard(
            imUserId: String?,
            imGroupId: String?,
            channel: ChannelType,
        ): Postcard {
            return ARouter.getInstance().build("/contact/SystemInfoActivity").apply {
                withString(IM_USER_ID, imUserId)
                withString(IM_GROUP_ID, imGroupId)
                withSerializable(CHANNEL, channel)
            }
        }
    }

    /**
     * Person card. infoType and channel share their key names with FriendInfoRoute but travel here
     * as plain strings, so this screen must read them with getString; userId and tenantId default
     * to null.
     */
    object CardPersonRoute {
        const val INFO_TYPE = "infoType"
        const val IM_USER_ID = "imUserId"
        const val IM_GROUP_ID = "imGroupId"
        const val CHANNEL = "channel"
        const val USER_ID = "userId"
        const val TENANT_ID = "tenantId"

        fun buildPostcard(
            infoType: String,
            imUserId: String?,
            imGroupId: String?,
            channel: String,
            userId: String? = null,
            tenantId: String? = null,
        ): Postcard {
            return ARouter.getInstance().build("/contact/CardPersonActivity").apply {
                withString(INFO_TYPE, infoType)
                withString(IM_USER_ID, imUserId)
                withString(IM_GROUP_ID, imGroupId)
                withString(CHANNEL, channel)
                withString(USER_ID, userId)
                withString(TENANT_ID, tenantId)
            }
        }
    }

    /**
     * Company card, keyed by a tenant id that may be null.
     */
    object CardCompanyRoute {
        const val TENANT_ID = "tenantId"

        fun buildPostcard(tenantId: String?): Postcard {
            return ARouter.getInstance().build("/contact/CardCompanyActivity").apply {
                withString(TENANT_ID, tenantId)
            }
        }
    }

    /**
     * Group instruction text. The group id is stored under "groupId", not the "imGroupId" key used
     * by the other group routes, and edit is a required flag.
     */
    object GroupInstructionRoute {
        const val GROUP_ID = "groupId"
        const val DESC = "desc"
        const val EDIT = "edit"

        fun buildPostcard(
            groupId: String?,
            desc: String?,
            edit: Boolean,
        ): Postcard {
            return ARouter.getInstance().build("/contact/GroupInstructionActivity").apply {
                withString(GROUP_ID, groupId)
                withString(DESC, desc)
                withBoolean(EDIT, edit)
            }
        }
    }

    /**
     * circleInfo is non-null and goes in as a Parcelable, so the caller must already hold a loaded
     * MyCircleInfoResp.
     */
    object UserServiceInfoRoute {
        const val CIRCLE_INFO = "circleInfo"

        fun buildPostcard(circleInfo: MyCircleInfoResp): Postcard {
            return ARouter.getInstance().build("/contact/UserServiceInfoActivity").apply {
                withParcelable(CIRCLE_INFO, circleInfo)
            }
        }
    }

    /**
     * Article view. Both content and title are non-null strings.
     */
    object ArticleRoute {
        const val CONTENT = "content"
        const val TITLE = "title"

        fun buildPostcard(
            content: String,
            title: String
        ): Postcard {
            return ARouter.getInstance().build("/contact/ArticleActivity").apply {
                withString(CONTENT, content)
                withString(TITLE, title)
            }
        }
    }

    object MyCompanyInfoRoute {
        const val PARENT_ID = "parentId"
        const val COMPANY_NAME = "companyName"

        fun buildPostcard(
            parentId: String?,
            companyName: String?,
        ): Postcard {
            // This path starts with "/contact_new" instead of "/contact". ARouter uses the first
            // path segment as the group by default, so this screen sits in a different group from
            // every other route here.
            return ARouter.getInstance().build("/contact_new/MyCompanyInfoNewActivity").apply {
                withString(PARENT_ID, parentId)
                withString(COMPANY_NAME, companyName)
            }
        }
    }

    /**
     * Forward and share screen. It takes the same payload keys as NewSearchForwardRoute but no
     * group id or module.
     */
    object NewForwardAndShareRoute {
        const val FORWARD_LIST = "forwardList"
        const val FORWARD_MODEL = "forwardModel"
        const val TREND_RESP = "trendResp"
        const val JSON_CONTENT = "json_content"

        fun buildPostcard(
            forwardList: ArrayList<ImChatMsgModel>?,
            forwardModel: ChatMsgMergeForwardModel?,
            trendResp: TrendResp? = null,
            jsonContent: String? = null,
        ): Postcard {
            return ARouter.getInstance().build("/contact/NewForwardAndShareActivity").apply {
                withParcelableArrayList(FORWARD_LIST, forwardList)
                withParcelable(FORWARD_MODEL, forwardModel)
                withParcelable(TREND_RESP, trendResp)
                withString(JSON_CONTENT, jsonContent)
            }
        }
    }

    /**
     * Create or add flow. The create type is stored under the capitalized key "CreateType", and
     * person is an optional Parcelable that defaults to null.
     */
    object NewCreateAndAddRoute {
        const val CREATE_TYPE = "CreateType"
        const val PARENT_ID = "parentId"
        const val IM_GROUP_ID = "imGroupId"
        const val COMPANY = "company"
        const val COMPANY_AVATAR = "companyAvatar"
        const val PERSON = "person"

        fun buildPostcard(
            parentId: String?,
            company: String?,
            companyAvatar: String?,
            imGroupId: String?,
            createType: CreateType,
            person: PersonInfoResp? = null,
        ): Postcard {
            return ARouter.getInstance().build("/contact/NewCreateAndAddActivity").apply {
                withString(PARENT_ID, parentId)
                withString(IM_GROUP_ID, imGroupId)
                withString(COMPANY, company)
                withString(COMPANY_AVATAR, companyAvatar)
                // createType is non-null and stored as a Serializable, so the screen always
                // receives a value under this key.
                withSerializable(CREATE_TYPE, createType)
                withParcelable(PERSON, person)
            }
        }
    }

    /**
     * Search step of the create flow. It uses the same keys as NewCreateAndAddRoute, minus the
     * avatar and person.
     */
    object NewSearchCreateRoute {
        const val CREATE_TYPE = "CreateType"
        const val PARENT_ID = "parentId"
        const val IM_GROUP_ID = "imGroupId"
        const val COMPANY = "company"

        fun buildPostcard(
            parentId: String?,
            company: String?,
            imGroupId: String?,
            createType: CreateType,
        ): Postcard {
            return ARouter.getInstance().build("/contact/NewSearchCreateActivity").apply {
                withString(PARENT_ID, parentId)
                withString(IM_GROUP_ID, imGroupId)
                withString(COMPANY, company)
                withSerializable(CREATE_TYPE, createType)
            }
        }
    }

    /**
     * Adds members to a video room. The list of users already in the meeting rides along as a
     * string ArrayList.
     */
    object VideoSearchAddMemberRoute {
        const val IM_GROUP_ID = "imGroupId"
        /**
         * The key value is "metingUserIds", so readers must use this constant rather than spell
         * the key from its name.
         */
        const val MEETING_USER_IDS = "metingUserIds"
        const val ROOM_ID = "roomId"
        const val TYPE = "type"


        fun buildPostcard(
            imGroupId: String?,
            roomId: String?,
            type: String,
            metingUserIds: ArrayList<String>?
        ): Postcard {
            return ARouter.getInstance().build("/contact/VideoSearchAddMemberActivity").apply {
                withString(IM_GROUP_ID, imGroupId)
                withString(ROOM_ID, roomId)
                withString(TYPE, type)
                // A null list is stored as null, not as an empty list.
                withStringArrayList(MEETING_USER_IDS, metingUserIds)
            }
        }
    }

    /**
     * Targets the same path with the same keys as VideoSearchAddMemberRoute. The only difference
     * is that type may be null, and a null type is then stored as null.
     */
    object VideoSearchAddMemberLenientRoute {
        const val IM_GROUP_ID = "imGroupId"
        const val MEETING_USER_IDS = "metingUserIds"
        const val ROOM_ID = "roomId"
        const val TYPE = "type"


        fun buildPostcard(
            imGroupId: String?,
            roomId: String?,
            type: String?,
            metingUserIds: ArrayList<String>?): Postcard {
            return ARouter.getInstance().build("/contact/VideoSearchAddMemberActivity").apply {
                withString(IM_GROUP_ID, imGroupId)
                withString(ROOM_ID, roomId)
                withString(TYPE, type)
                withStringArrayList(MEETING_USER_IDS, metingUserIds)
            }
        }
    }

    /**
     * Friend request message. friendId and channel are both non-null.
     */
    object AddFriendMessageRoute {
        const val FRIEND_ID = "friendId"
        const val CHANNEL = "channel"

        fun buildPostcard(
            friendId: String,
            channel: ChannelType,
        ): Postcard {
            return ARouter.getInstance().build("/contact/AddFriendMessageActivity").apply {
                withString(FRIEND_ID, friendId)
                withSerializable(CHANNEL, channel)
            }
        }
    }

    /**
     * Robot management for a group. isRecord is a required flag stored as a boolean.
     */
    object RobotManagerRoute {
        const val GROUP_ID = "groupId"
        const val IS_RECORD = "isRecord"

        fun buildPostcard(
            groupId: String?,
            isRecord: Boolean
        ): Postcard {
            return ARouter.getInstance().build("/contact/RobotManagerActivity").apply {
                withString(GROUP_ID, groupId)
                withBoolean(IS_RECORD, isRecord)
            }
        }
    }

    /**
     * Robot list for a group whose id may be null.
     */
    object RobotListRoute {
        const val GROUP_ID = "groupId"

        fun buildPostcard(groupId: String?): Postcard {
            return ARouter.getInstance().build("/contact/RobotListActivity").apply {
                withString(GROUP_ID, groupId)
            }
        }
    }

    /**
     * Robot details. robotId is required, while groupId may be null.
     */
    object RobotInfoRoute {
        const val GROUP_ID = "groupId"
        const val ROBOT_ID = "robotId"
        const val MODE = "mode"

        fun buildPostcard(
            groupId: String?,
            robotId: String,
            check: Boolean,
        ): Postcard {
            return ARouter.getInstance().build("/contact/RobotInfoActivity").apply {
                withString(GROUP_ID, groupId)
                withString(ROBOT_ID, robotId)
                // The check argument is stored under the key "mode", so the screen reads it as a
                // boolean named mode.
                withBoolean(MODE, check)
            }
        }
    }

    /**
     * Takes no arguments, so only the path is set.
     */
    object AddFriendRoute {

        fun buildPostcard(): Postcard {
            return ARouter.getInstance().build("/contact/AddFriendActivity")
        }

    }
}
