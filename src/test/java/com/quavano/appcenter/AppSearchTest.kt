package com.quavano.appcenter

import com.quavano.module.manager.WygUserManager
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.obj
import start.AppDriver

/** Searching the app centre by name lists the matching apps the backend offers. */
@RunWith(RobolectricTestRunner::class)
class AppSearchTest {

    @Test
    fun searchListsTheMatchingApps() {
        val app = AppDriver()
        val server = AppDriver.server()
        WygUserManager.getInstance().token = server.signIn("13900000041")
        synchronized(server.store) {
            server.store.add("app", obj("title" to "考勤打卡", "iconUrl" to "", "path" to "shangyun://oa/clockIn", "menuCode" to "clock", "menuId" to 11, "description" to "", "module" to "办公"))
            server.store.add("app", obj("title" to "费用报销", "iconUrl" to "", "path" to "", "menuCode" to "expense", "menuId" to 12, "description" to "", "module" to "办公"))
        }

        app.open("/appcenter/appSearchActivity").type("search_content_et", "考勤")
        app.waitUntil { app.texts().any { it.contains("考勤打卡") } }
        assertFalse(app.texts().any { it.contains("费用报销") })
    }
}
