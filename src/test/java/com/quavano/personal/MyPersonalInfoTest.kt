package com.quavano.personal

import app.routes.PersonalRoutes
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.obj
import standin.server.str
import start.AppDriver

/** K3: my profile inside an enterprise shows the enterprise and my education records. */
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
}
