package com.quavano.personal

import app.routes.PersonalRoutes
import com.quavano.personal.activity.MyPersonalInfoActivity
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.obj
import standin.server.str
import start.AppDriver

/** My profile inside an enterprise shows the enterprise and my education records. */
@RunWith(RobolectricTestRunner::class)
class MyPersonalInfoTest {

    @Test
    fun showsTheEnterpriseAndMyEducation() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13900000045")
        val tenantId = synchronized(server.store) {
            server.store.add("education", obj("personId" to me, "school" to "华南理工大学", "entryDate" to "2010-09", "graduateDate" to "2014-06"), me)
            server.store.add("tenant", obj("tenantName" to "汇达科技", "authStatus" to "CERTIFIED", "authCertType" to emptyList<String>())).str("id")
        }

        PersonalRoutes.PersonalInfoRoute.build(tenantId, me)!!.navigation(RuntimeEnvironment.getApplication())
        app.settle()

        app.waitUntil { app.texts().containsAll(listOf("汇达科技", "华南理工大学")) }
    }

    /** A user with an enterprise who taps 我的信息 as soon as the Mine tab shows (its tenant not loaded yet) gets her employee page. */
    @Test
    fun openedAsSoonAsTheMineTabShows() {
        val app = AppDriver()
        val server = AppDriver.server()
        AppDriver.returningUser()
        val me = app.signIn("13935817298")
        synchronized(server.store) {
            val tenantId = server.store.add("tenant", obj("tenantName" to "青禾物流", "userId" to me, "authCertType" to emptyList<String>())).str("id")
            server.store.user(me)!!.addProperty("tenantId", tenantId)
        }

        app.launch().waitUntil { "暂不认证" in app.texts() }.tap("text:暂不认证")
        // the backend answers only after both taps: the tab's user info has not come yet
        synchronized(server.store) { app.tap("text:我的").tap("text:我的信息") }

        app.waitUntil { app.current() is MyPersonalInfoActivity && app.texts().contains("青禾物流") }
        assertFalse(AppDriver.toasted("请先在后台设置企业信息"))
    }
}
