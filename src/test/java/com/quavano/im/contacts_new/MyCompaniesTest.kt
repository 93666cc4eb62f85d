package com.quavano.im.contacts_new

import com.quavano.im.contacts_new.ui.activity.MyCompanyInfoNewActivity
import com.quavano.im.contacts_new.ui.activity.MyCompanyNewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.obj
import standin.server.str
import start.AppDriver

/** F2: my companies page, opened from the Contacts tab, lists the companies the backend holds for me; a company's page lists its departments and people. */
@RunWith(RobolectricTestRunner::class)
class MyCompaniesTest {
    private val app = AppDriver()
    private val server = AppDriver.server()

    private fun openMyCompanies(company: String) {
        AppDriver.returningUser()
        app.launch().tap("text:通讯录").tap("my_company_title_cl")
        assertEquals(MyCompanyNewActivity::class.java, app.current().javaClass)
        app.waitUntil { app.texts().contains(company) }
    }

    @Test
    fun myCompaniesAreListed() {
        val me = app.signIn("13700000131")
        synchronized(server.store) { server.store.add("tenant", obj("name" to "南湖科技有限公司"), me) }
        openMyCompanies("南湖科技有限公司")
    }

    @Test
    fun aCompanysDepartmentsAndPeopleAreListed() {
        val me = app.signIn("13918010011")
        val colleague = AppDriver.userId("13918010012")
        synchronized(server.store) {
            val t = server.store.add("tenant", obj("name" to "北岸物流有限公司"), me).str("id")
            server.store.add("dept", obj("tenantId" to t, "parentId" to "0", "deptName" to "调度部"))
            server.store.add("deptMember", obj("tenantId" to t, "deptId" to "0", "userId" to colleague))
        }
        openMyCompanies("北岸物流有限公司")
        app.tap("text:北岸物流有限公司")
        assertEquals(MyCompanyInfoNewActivity::class.java, app.current().javaClass)
        val name = synchronized(server.store) { server.store.name(colleague) }
        app.waitUntil { app.texts().containsAll(listOf("调度部", name)) }
    }
}
