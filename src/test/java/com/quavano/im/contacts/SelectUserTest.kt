/*
 * Builds a company on the server: the signed-in user is tied to tenant t56, with an enterprise
 * named 青石建工, a department 工程部 whose parentId is "0", and two department members. The company card
 * is then opened by its route and its check-persons label is tapped. The first list must show the
 * top-level colleague and the department, but not the department's member. Tapping the department
 * must show its member only.
 */
package com.quavano.im.contacts

import app.routes.ContactRoutes
import com.quavano.im.contacts.ui.activity.SelectUserActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.obj
import standin.server.put
import start.AppDriver

/** From a company's card, "check persons" opens the company's colleagues by department, and a department opens its own people. */
@RunWith(RobolectricTestRunner::class)
class SelectUserTest {

    @Test
    fun colleaguesOfMyCompanyByDepartment() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13800000561")
        val atRoot = AppDriver.userId("13800000562")
        val inDept = AppDriver.userId("13800000563")
        synchronized(server.store) {
            server.store.user(me)!!.put("tenantId", "t56")
            server.store.add("enterprise", obj("tenantId" to "t56", "name" to "青石建工"))
            // The department's generated id is read back below so that the second member is linked
            // to it.
            val dept = server.store.add("dept", obj("tenantId" to "t56", "parentId" to "0", "deptName" to "工程部"))
            // deptId "0" matches the department's parentId, which places this user at the
            // company's top level beside 工程部.
            server.store.add("deptMember", obj("tenantId" to "t56", "deptId" to "0", "userId" to atRoot))
            server.store.add("deptMember", obj("tenantId" to "t56", "deptId" to dept.get("id").asString, "userId" to inDept))
        }

        ContactRoutes.CardCompanyRoute.buildPostcard("t56").navigation(RuntimeEnvironment.getApplication())
        app.until { app.texts().takeIf { "青石建工" in it } }
        app.tap("im_card_company_check_person_tv")
        app.waitUntil { app.current() is SelectUserActivity && "用户0562" in app.texts() && "工程部" in app.texts() }
        assertEquals("青石建工", (app.find("im_select_friend_title_tv") as android.widget.TextView).text.toString())
        // 用户0563 belongs only to 工程部, so it must not show at the top level.
        assertFalse("用户0563" in app.texts())

        app.tap("text:工程部")
        app.waitUntil { "用户0563" in app.texts() }
        assertFalse("用户0562" in app.texts())
        // The department's name is still on screen after the department is opened.
        assertTrue("工程部" in app.texts())
    }
}
