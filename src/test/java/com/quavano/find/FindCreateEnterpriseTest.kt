package com.quavano.find

import app.routes.Routes
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.obj
import start.AppDriver

/** The Find menu's 创建企业/团队 opens the creation page while the user may create more enterprises, else toasts the limit. */
@RunWith(RobolectricTestRunner::class)
class FindCreateEnterpriseTest {

    @Test
    fun createEnterpriseFromTheFindMenuKeepsToTheLimit() {
        AppDriver.returningUser()
        val app = AppDriver()
        val me = app.signIn("13925100001")
        val store = AppDriver.server().store
        synchronized(store) { listOf("东岭建材", "北塘物流").forEach { store.add("tenant", obj("name" to it), me) } }

        app.launch().waitUntil { "暂不认证" in app.texts() }.tap("text:暂不认证").tap("text:发现").tap("imv_more").tap("text:创建企业/团队")
        app.waitUntil { app.current().intent.getStringExtra(Routes.WebViewRoute.urlKey)?.contains("/pages/enterprise/create?") == true }

        app.back()
        synchronized(store) { store.add("tenant", obj("name" to "西湾纸业"), me) }
        app.steps("wait:1000").tap("text:创建企业/团队")   // the menu stayed open under the page, as on a phone
        app.waitUntil { AppDriver.toasted("创建企业数已达上限") }
    }
}
