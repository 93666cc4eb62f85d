package com.quavano.im.contacts_new

import app.routes.ContactNewRoutes
import com.quavano.im.contacts_new.ui.activity.MyCompanyNewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.obj
import start.AppDriver

/** F2: my companies page lists the companies the backend holds for me. */
@RunWith(RobolectricTestRunner::class)
class MyCompaniesTest {

    @Test
    fun myCompaniesAreListed() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13700000131")
        synchronized(server.store) { server.store.add("tenant", obj("name" to "南湖科技有限公司"), me) }
        ContactNewRoutes.MyCompanyRoute.build().navigation(RuntimeEnvironment.getApplication())
        app.settle()
        assertEquals(MyCompanyNewActivity::class.java, app.current().javaClass)
        app.waitUntil { app.texts().contains("南湖科技有限公司") }
    }
}
