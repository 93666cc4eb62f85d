package app.routes

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

object PersonalRoutes {

    object PersonalInfoRoute{
       /**
        * These keys are inline literals with no constants, so readers must match "tenantId" and
        * "personId" exactly.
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
}
