package com.quavano.personal

import app.routes.PersonalRoutes2
import com.quavano.personal.activity.MyEnterpriseInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.server.obj
import standin.server.put
import standin.server.str
import start.AppDriver

/** C1 and C4: an enterprise chosen in the switch dialog becomes my current one; a row of my enterprises opens that enterprise. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class EnterpriseRowsTest {
    private val server = AppDriver.server()

    @Test
    fun theEnterpriseChosenInTheSwitchDialogBecomesCurrent() {
        AppDriver.returningUser()
        val app = AppDriver()
        val me = app.signIn("13916000011")
        val other = synchronized(server.store) {
            server.store.user(me)!!.put("tenantId", server.store.add("tenant", obj("name" to "北岸物流", "kind" to "ENTERPRISE")).str("id"))
            server.store.add("tenant", obj("name" to "南山茶业", "kind" to "ENTERPRISE"), me).str("id")!!
        }
        app.launch().tap("text:工作台")
        app.waitUntil { app.texts().contains("北岸物流") }
        app.tap("imv_switch_company")
        app.waitUntil { app.texts().contains("南山茶业") }
        app.tap("text:南山茶业")
        app.waitUntil { synchronized(server.store) { server.store.user(me)!!.str("presentTenantId") } == other }
    }

    @Test
    fun aRowOfMyEnterprisesOpensThatEnterprise() {
        val app = AppDriver()
        val me = app.signIn("13916000012")
        val tenant = synchronized(server.store) { server.store.add("tenant", obj("name" to "西溪纸品", "authStatus" to "UNCERTIFICATED", "kind" to "ENTERPRISE"), me).str("id") }
        PersonalRoutes2.Enterprise.build().navigation(RuntimeEnvironment.getApplication())
        app.waitUntil { app.settle().texts().contains("西溪纸品") }
        app.tap("text:西溪纸品")
        val info = app.current() as MyEnterpriseInfoActivity
        assertEquals(tenant, info.intent.getStringExtra("tenantId"))
    }
}
