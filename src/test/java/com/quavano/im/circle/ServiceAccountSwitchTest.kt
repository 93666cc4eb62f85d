/*
 * Seeds a service account owned by me in tenant t-161 with backendSendSwitch on, and points the
 * app at that tenant. It opens the account's info screen, waits for the description, flips the
 * switch, confirms the dialog and saves. Then it polls the stored record until the switch reads
 * false.
 */
package com.quavano.im.circle

import app.routes.CircleRoutes
import com.quavano.im.circle.ui.activity.ServiceInfoActivity
import com.quavano.model.personal.Tenant
import com.quavano.module.manager.WygUserManager
import com.quavano.view.ued.WygSingleLineListItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.server.bool
import standin.server.obj
import start.AppDriver

/** Turning off the backend-send switch of my enterprise's service account and saving is kept by the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen: on a smaller one 保存 lies below it (the form does not scroll)
class ServiceAccountSwitchTest {

    @Test
    fun backendSendSwitchTurnedOffIsSaved() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13700000161")
        val account = synchronized(server.store) {
            // The returned record is kept, so the saved switch can be read from it later.
            server.store.add("officialAccount", obj("tenantId" to "t-161", "accountName" to "东湖服务号",
                "accountAvatar" to "${server.baseUrl}a.png", "accountDesc" to "渔业资讯", "backendSendSwitch" to true), me)
        }
        // The tenant id must match the account's "t-161" for the screen to find this account; the
        // route itself is given null.
        WygUserManager.getInstance().setTenant(Tenant(tenantId = "t-161"))
        CircleRoutes.ServiceInfoRoute.build(null).navigation(RuntimeEnvironment.getApplication())
        app.settle()
        assertEquals(ServiceInfoActivity::class.java, app.current().javaClass)
        app.waitUntil { app.texts().contains("渔业资讯") }
        (app.find("im_service_info_send_wsl") as WygSingleLineListItem).switchButton.performClick()
        // The switch click opens a confirmation, and tapping confirm_btn before it exists would
        // fail.
        app.waitUntil { runCatching { app.find("confirm_btn") }.isSuccess }
        app.tap("confirm_btn").tap("im_service_info_btn_save")
        // takeIf yields null while the flag is still true or missing, so until keeps waiting and
        // returns only once false is stored.
        app.until { synchronized(server.store) { account.bool("backendSendSwitch")?.takeIf { !it } } }
    }
}
