/*
 * Seeds two uncertified enterprises, one owned by me and one by another user, then opens the
 * enterprise route. The page must be EnterpriseListActivity and must list only mine.
 */
package com.quavano.personal

import app.routes.PersonalRoutes
import com.quavano.personal.activity.EnterpriseListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.obj
import start.AppDriver

/** My enterprises page lists the enterprises the backend holds for me, and only those. */
@RunWith(RobolectricTestRunner::class)
class MyEnterpriseListTest {

    @Test
    fun myEnterprisesAreListed() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13700000111")
        // This user is only needed as the owner of the tenant that must not be listed.
        val other = AppDriver.userId("13700000112")
        synchronized(server.store) {
            server.store.add("tenant", obj("name" to "东湖渔业有限公司", "authStatus" to "UNCERTIFICATED", "kind" to "ENTERPRISE"), me)
            server.store.add("tenant", obj("name" to "西山建材有限公司", "authStatus" to "UNCERTIFICATED", "kind" to "ENTERPRISE"), other)
        }
        PersonalRoutes.Enterprise.build().navigation(RuntimeEnvironment.getApplication())
        app.settle()
        // The exact class is compared, so a subclass would fail.
        assertEquals(EnterpriseListActivity::class.java, app.current().javaClass)
        app.waitUntil { app.texts().contains("东湖渔业有限公司") }
        // Checked after the wait, so the list has already loaded when the other user's tenant is
        // looked for.
        assertFalse(app.texts().contains("西山建材有限公司"))
    }
}
