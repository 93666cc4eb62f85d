/*
 * Builds ARouter postcards for the personal-module screens, and every builder returns the postcard
 * unnavigated. Unlike the other route holders, most objects here write extras under inline string
 * literals, so the builder and the receiving screen must agree on those spellings by hand. Only
 * OrgSetting exposes its keys as constants. PersonalModify has two builders for one path,
 * differing in whether a parcelable body or a tenantId is attached.
 */
package app.routes

import com.alibaba.android.arouter.facade.Postcard
import com.quavano.model.personal.NewPersonInfoVO
import com.alibaba.android.arouter.launcher.ARouter

object PersonalRoutes {

    object PersonalInfoRoute{
       /**
        * personId is required, while tenantId may be null and is then stored as null.
        */
       fun build(tenantId:String?,personId:String):Postcard?{
            return ARouter.getInstance().build("/personal/myPersonalInfoActivity")
                .withString("tenantId",tenantId)
                .withString("personId",personId)
        }
    }

    object EnterpriseInfoRoute{
      fun build(enterpriseId:String,tenantId:String):Postcard?{
            return ARouter.getInstance().build("/personal/myEnterpriseInfoActivity")
                .withString("enterpriseId",enterpriseId)
                .withString("tenantId",tenantId)
        }
    }
    object AboutPage{
        fun build(): Postcard{
            return ARouter.getInstance().build("/personal/aboutActivity")
        }
    }
    object EntLoading{
        fun build(tenantId: String?): Postcard{
            return ARouter.getInstance().build("/personal/entLoadingActivity")
                    .withString("tenantId",tenantId)
        }
    }
    object EnterpriseCertified{
        /**
         * tenantId defaults to an empty string only when omitted, whereas EntLoading above has no
         * default and stores whatever it is given.
         */
        fun build(tenantId: String?="") : Postcard{
            return ARouter.getInstance().build("/personal/enterpriseCertifiedActivity")
                    .withString("tenantId",tenantId)
        }
    }
    object EnterpriseCertifiedDetail{
        /**
         * All five values are non-null Strings. The with-calls attach them in a different order
         * from the parameters, which does not matter because each one is read back by its key.
         */
        fun build(name:String,url:String,number:String,type:String,legPerson:String) : Postcard{
            return ARouter.getInstance().build("/personal/enterpriseCertifiedDetailActivity")
                    .withString("legPerson",legPerson)
                    .withString("type",type)
                    .withString("name",name)
                    .withString("url",url)
                    .withString("number",number)
        }
    }
    object PersonalModify{
        /**
         * Attaches the person object under body and no tenantId. buildWithTenant below attaches
         * tenantId and no body, so the shared target has to tell which extra is present. typeId
         * and defaultText go in the same way in both.
         */
        fun buildWithBody(typeId:Int,defaultText: String?,personInfoVO: NewPersonInfoVO) : Postcard{
            return ARouter.getInstance().build("/personal/personalModifyActivity")
                    .withInt("typeId",typeId)
                    .withString("defaultText",defaultText)
                    .withParcelable("body",personInfoVO)
        }
        fun buildWithTenant(typeId:Int,defaultText: String?,tenantId:String) : Postcard{
            return ARouter.getInstance().build("/personal/personalModifyActivity")
                    .withInt("typeId",typeId)
                    .withString("defaultText",defaultText)
                    .withString("tenantId",tenantId)
        }

    }
    object EnterpriseInfo{
        fun build(enterpriseId:String?) : Postcard{
            return ARouter.getInstance().build("/personal/enterpriseInfoActivity")
                    .withString("enterpriseId",enterpriseId)
        }
    }
    object Enterprise{
        fun build() : Postcard{
            return ARouter.getInstance().build("/personal/enterprise")
        }
    }

    object OrgSetting {
        /**
         * Both Boolean flags are nullable and fall back to false, so build(id, null, null) stores
         * externalShow false and isCreate false.
         */
        fun build(orgId:String, externalShow: Boolean?, isCreate: Boolean?): Postcard {
            return ARouter.getInstance().build("/personal/orgSetting")
                    .withString(ORG_ID, orgId)
                    .withBoolean(EXTERNAL_SHOW,externalShow ?:false)
                    .withBoolean(IS_CREATE, isCreate?:false)
        }

        /**
         * These are declared below build, but member order inside the object does not affect
         * access, so build can use them.
         */
        const val ORG_ID = "orgId"
        const val EXTERNAL_SHOW = "externalShow"
        const val IS_CREATE = "isCreate"
    }

    object PersonalCenter {
        fun build(): Postcard {
            return ARouter.getInstance().build("/personal/center")
        }
    }


    object PushSetting {
        /**
         * 推送设置
         */
        fun build(): Postcard {
            return ARouter.getInstance().build("/personal/PushActivity")
        }
    }

    object QrCode {
        /**
         * 展示二维码
         */
        fun build(companyName: String,avatar:String?,username:String?): Postcard {
            return ARouter.getInstance().build("/personal/qrCodeActivity")
                .withString("companyName",companyName)
                .withString("username",username)
                .withString("avatar",avatar)
        }
    }

    object PersonalSetting {
        /**
         * 更多设置
         */
        fun build(): Postcard {
            return ARouter.getInstance().build("/personal/setting")
        }
    }

}
