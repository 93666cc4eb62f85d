/*
 * Builds ARouter postcards for the circle screens. Each nested object pairs one fixed route path
 * with the extra keys its target reads, and its build function returns a Postcard with those
 * extras already in the bundle. Nothing is navigated here: the caller still has to start the
 * returned postcard, and can add more extras first. The key constants are public so the receiving
 * side can read extras under the same names. Some builders turn null arguments into defaults such
 * as false, -1 or an empty string, while others pass null straight into the bundle.
 */
package app.routes

import com.alibaba.android.arouter.facade.Postcard
import com.quavano.model.circle.entity.enum_.CircleType
import com.quavano.model.circle.entity.enum_.UserType
import com.quavano.model.circle.entity.req.TrendAttachment
import com.quavano.model.circle.entity.resp.SaveInfoMainResp
import com.quavano.model.file.MediaInfo
import com.alibaba.android.arouter.launcher.ARouter

object CircleRoutes {
    /**
     * Opens the watch-auth screen with one Int extra, so build() with no argument stores 0 under
     * visibleType.
     */
    object WatchAuthRoute{
        const val visibleTypeKey = "visibleType"

        fun build(visibleType:Int=0):Postcard{
            return ARouter.getInstance().build("/circle/WatchAuthActivity")
                .withInt(visibleTypeKey,visibleType)
        }
    }

    object MyTrendRoute{
        fun build():Postcard{
            return ARouter.getInstance().build("/circle/MyTrendActivity")
        }
    }

    object UserTrendRoute{
        const val userIdKey = "userId"
        const val infoKey = "info"
        /**
         * The key is stored as form_work while the parameter is named formWork, so readers must
         * use this constant rather than the parameter name.
         */
        const val formWorkKey = "form_work"
        fun build(userId:String?,
                    info:SaveInfoMainResp? = null,
                    formWork:Boolean?=false):Postcard{

            // apply works on the single postcard from build(). Each with-call adds to its bundle,
            // and the postcard itself is returned, not the results of the with-calls.
            return ARouter.getInstance().build("/circle/UserTrendActivity").apply {
                    withString(userIdKey,userId)
                    withParcelable(infoKey,info)
                    // formWork is nullable with default false, so both an omitted and an explicit
                    // null argument end up as false and the extra is always a real boolean.
                    withBoolean(formWorkKey,formWork?:false)
            }
        }
    }
    object MyCollectRoute{
        fun build():Postcard{
            return ARouter.getInstance().build("/circle/MyCollectActivity")
        }
    }
    object AddTrendRoute{
        const val attachmentKey = "attachment"
        const val textKey = "text"
        const val sendToOfficialUserIdKey = "sendToOfficialUserId"
        const val mediaInfoKey = "mediaInfo"
        const val jsonContentKey = "json_content"
        /**
         * Every argument is optional. Null text and sendToOfficialUserId become empty strings,
         * whereas jsonContent, attachment and mediaInfo are stored as null. A reader that checks
         * jsonContent only for an empty string would therefore miss the null case.
         */
        fun build(attachment:TrendAttachment?=null,
                    text:String?=null,
                    mediaInfo:MediaInfo?=null,
                    sendToOfficialUserId:String?=null,
                    jsonContent:String?=null):Postcard{
            return ARouter.getInstance().build("/circle/AddTrendActivity").apply {
                withParcelable(attachmentKey,attachment)
                withString(textKey,text?:"")
                withString(sendToOfficialUserIdKey,sendToOfficialUserId?:"")
                withParcelable(mediaInfoKey,mediaInfo)
                withString(jsonContentKey,jsonContent)
            }
        }
    }
    object SendGroupRoute{
        fun build():Postcard{
            return ARouter.getInstance().build("/circle/SendGroupActivity")
        }
    }
    object ServiceAddTrendRoute{
        const val userIdKey = "userId"
        /**
         * The default is an empty string only when the argument is omitted; an explicit null is
         * stored as null, since there is no elvis here.
         */
        fun build(userId:String?=""):Postcard{
            return ARouter.getInstance().build("/circle/ServiceAddTrendActivity")
                .withString(userIdKey,userId)
        }
    }
    object ServiceLinkRoute{
        fun build():Postcard{
            return ARouter.getInstance().build("/circle/ServiceLinkActivity")
        }
    }
    object ServiceInfoRoute{
        const val infoKey = "info"
        fun build(info: SaveInfoMainResp?):Postcard{
            return ARouter.getInstance().build("/circle/ServiceInfoActivity")
                .withParcelable(infoKey,info)
        }
    }
    /**
     * Shares the info key and argument type with ServiceInfoRoute and differs only in route path.
     */
    object ServiceMainTrendRoute{
        const val infoKey = "info"
        fun build(info: SaveInfoMainResp?):Postcard{
            return ARouter.getInstance().build("/circle/ServiceMainTrendActivity")
                .withParcelable(infoKey,info)
        }
    }
    object TrendAttentionRoute{
        const val typeKey = "type"
        /**
         * type is a plain String here, unlike the CircleType enum that TrendDetailRoute stores
         * under the same key name.
         */
        fun build(type:String?):Postcard{
            return ARouter.getInstance().build("/circle/TrendAttentionActivity")
                .withString(typeKey,type)
        }
    }
    object TrendDetailRoute{
        const val trendIdKey = "trendId"
        const val currentKey = "current"
        const val typeKey = "type"
        const val userTypeKey = "userType"
        const val userIdKey = "userId"
        const val sendKey = "send"
        const val sourceKey = "source"

        /**
         * send and trendId have no defaults, so every call must pass them, even as null. Example:
         * build(null, "t1") stores trendId "t1", current -1, type CircleType.ALL, userType USER,
         * send false, and null userId and source.
         */
        fun build(
            send: Boolean?,
            trendId:String?,
            current:Int?=-1,
            type: CircleType? =CircleType.ALL,
            userType: UserType = UserType.USER,
            userId:String?=null,
            source:String?=null
        ):Postcard{
            return ARouter.getInstance().build("/circle/TrendDetailActivity")
                .withString(trendIdKey,trendId)
                .withInt(currentKey,current?:-1)
                .withSerializable(typeKey,type)
                .withSerializable(userTypeKey,userType)
                .withString(userIdKey,userId)
                .withBoolean(sendKey,send?:false)
                .withString(sourceKey,source)
        }
    }

    object TrendNoticeRoute {
        fun build():Postcard{
            return ARouter.getInstance().build("/circle/TrendNoticeActivity")
        }
    }

    object TrendVisitorRoute{
        /**
         * Uses user_id with an underscore, unlike the userId key in the other circle routes.
         */
        const val userIdKey = "user_id"
        fun build(userId:String):Postcard{
            return ARouter.getInstance().build("/circle/TrendVisitorActivity")
                .withString(userIdKey,userId)
        }
    }
}
