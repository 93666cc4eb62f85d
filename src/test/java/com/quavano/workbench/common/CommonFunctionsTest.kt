package com.quavano.workbench.common

import app.routes.WorkbenchRoutes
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
        assertEquals(WorkBenchCommonActivity::class.java, app.current().javaClass)
        app.waitUntil { app.texts().containsAll(listOf("请假审批", "出差申请")) }
    }
}
