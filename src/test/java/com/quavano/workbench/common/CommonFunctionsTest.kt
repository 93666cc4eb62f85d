package com.quavano.workbench.common

import app.routes.WorkbenchRoutes
import com.quavano.im.circle.ui.activity.ServiceInfoActivity
import com.quavano.model.personal.Tenant
import com.quavano.module.manager.WygUserManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.obj
import start.AppDriver

/** The common functions page shows the functions the backend keeps pinned for me. */
@RunWith(RobolectricTestRunner::class)
class CommonFunctionsTest {

    @Test
    fun pinnedFunctionsAreShown() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13700000171")
        synchronized(server.store) {
            server.store.add("workbenchCommon", obj("name" to "请假审批", "menuCode" to "leave", "bossConfigId" to 11, "sortNum" to 1), me)
            server.store.add("workbenchCommon", obj("name" to "出差申请", "menuCode" to "trip", "bossConfigId" to 12, "sortNum" to 2), me)
        }
        WorkbenchRoutes.WorkBenchCommon.build().navigation(RuntimeEnvironment.getApplication())
        app.settle()
        // The activity class is checked right after settle, before the wait for the names, so a
        // wrong route fails here and not as a missing text.
        assertEquals(WorkBenchCommonActivity::class.java, app.current().javaClass)
        app.waitUntil { app.texts().containsAll(listOf("请假审批", "出差申请")) }
    }

    @Test
    fun theServiceAccountFunctionOpensTheServiceAccountPage() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13991000051")
        synchronized(server.store) {
            server.store.add("workbenchCommon", obj("name" to "服务号", "menuCode" to "official", "bossConfigId" to 21, "sortNum" to 1,
                "iconUrl" to "", "pagePath" to "shangyun://official/account"), me)
        }
        WygUserManager.getInstance().setTenant(Tenant(tenantId = "t-74051", tenantName = "云帆科技", kind = "ENTERPRISE", authStatus = "CERTIFIED"))
        WorkbenchRoutes.WorkBenchCommon.build().navigation(RuntimeEnvironment.getApplication())
        app.settle().waitUntil { app.texts().contains("服务号") }

        // Only one entry is seeded, so the id drag_imv_icon names a single view to tap.
        app.tap("drag_imv_icon")

        app.waitUntil { app.current() is ServiceInfoActivity }
    }
}
