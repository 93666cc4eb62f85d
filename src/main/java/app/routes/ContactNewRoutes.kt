/*
 * Builds ARouter postcards for the contact_new screens, one nested object per route path, each
 * returning a Postcard that the caller still has to navigate. The project info, company info and
 * company search builders attach extras under public key constants shared with their target
 * screens. The group, project and company list builders attach none.
 */
package app.routes

import com.alibaba.android.arouter.facade.Postcard
import com.quavano.model.contact.entity.resp.MemberList
import java.util.ArrayList
import com.alibaba.android.arouter.launcher.ARouter

object ContactNewRoutes {
    object MyGroupRoute{
        fun build():Postcard{
            return ARouter.getInstance().build("/contact_new/MyGroupNewActivity")
        }
    }
    object MyProjectRoute{
        fun build():Postcard{
            return ARouter.getInstance().build("/contact_new/MyProjectNewActivity")
        }
    }

    object ProjectInfoRoute{
        const val memberListKey = "memberList"
        const val projectIdKey = "projectId"
        const val projectNameKey = "projectName"
        /**
         * memberList is non-null and goes in as a parcelable ArrayList, so MemberList must be
         * Parcelable. A null projectId or projectName becomes an empty string, so the target never
         * reads null for those two keys.
         */
        fun build(
            memberList: ArrayList<MemberList>,
            projectId:String?,
            projectName:String?
        ):Postcard{
            return ARouter.getInstance().build("/contact_new/MyProjectInfoNewActivity")
                .withParcelableArrayList(memberListKey,memberList)
                .withString(projectIdKey,projectId?:"")
                .withString(projectNameKey,projectName?:"")
        }
    }
    object MyCompanyRoute{
        fun build():Postcard{
            return ARouter.getInstance().build("/contact_new/MyCompanyNewActivity")
        }
    }
    object CompanyInfoRoute{
        const val parentIdKey = "parentId"
        const val companyNameKey = "companyName"
        /**
         * Unlike ProjectInfoRoute, this route passes a null parentId or companyName through as
         * null rather than replacing it.
         */
        fun build(parentId:String?,companyName:String?):Postcard{
            return ARouter.getInstance().build("/contact_new/MyCompanyInfoNewActivity")
                .withString(parentIdKey,parentId)
                .withString(companyNameKey,companyName)
        }
    }
    object CompanySearchRoute{
        const val tenantIdKey = "tenantId"
        fun build(tenantId:String?):Postcard{
            return ARouter.getInstance().build("/contact_new/MyCompanySearchNewActivity")
                .withString(tenantIdKey,tenantId)
        }
    }
}
