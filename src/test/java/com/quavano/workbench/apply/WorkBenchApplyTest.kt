package com.quavano.workbench.apply

import app.routes.WorkbenchRoutes
import com.quavano.im.circle.ui.activity.ServiceInfoActivity
import com.quavano.model.personal.Tenant
import com.quavano.module.manager.WygUserManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.obj
import start.AppDriver

/** 我的申请 lists my enterprise's apps; its service account app opens the service account's page. */
@RunWith(RobolectricTestRunner::class)
class WorkBenchApplyTest {

    @Test
    fun theServiceAccountAppOpensTheServiceAccountPage() {
        val app = AppDriver()
        val server = AppDriver.server()
        app.signIn("13991000041")
        synchronized(server.store) {
            server.store.add("workbenchGroup", obj("tenantId" to "t-74041", "classifyName" to "企业服务",
                "list" to listOf(obj("id" to 1, "name" to "服务号", "iconUrl" to "", "pagePath" to "shangyun://official/account"))))
        }
        // The tenant id set here matches the tenantId that the group was seeded with.
        WygUserManager.getInstance().setTenant(Tenant(tenantId = "t-74041", tenantName = "云帆科技", kind = "ENTERPRISE", authStatus = "CERTIFIED"))
        WorkbenchRoutes.WorkBenchApply.build().navigation(RuntimeEnvironment.getApplication())
        app.settle().waitUntil { app.texts().contains("服务号") }

        app.tap("text:服务号")

        app.waitUntil { app.current() is ServiceInfoActivity }
    }
}
