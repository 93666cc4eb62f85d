/*
 * Opens the my-companies page through the real launch path and checks what it shows.
 * openMyCompanies does the navigation: a returning-user start, then dismissing the 暂不认证 prompt,
 * the 通讯录 tab and the my-company header. Each test first signs in and seeds tenants (me passed as
 * the third argument to add), departments and members. It then checks list contents, the search
 * filter, row layout or the company page. app and server are instance fields, and JUnit 4 makes a
 * new instance for each test method.
 */
package com.quavano.im.contacts_new

import android.view.View
import com.quavano.im.R
import com.quavano.im.contacts.ui.activity.CardPersonActivity
import com.quavano.im.contacts.utils.IMAvatarImageView
import com.quavano.im.contacts_new.ui.activity.MyCompanyInfoNewActivity
import com.quavano.im.contacts_new.ui.activity.MyCompanyNewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.obj
import standin.server.str
import start.AppDriver

/** My companies page, opened from the Contacts tab, lists the companies the backend holds for me; a company's page lists its departments and people, and its search finds a colleague. */
@RunWith(RobolectricTestRunner::class)
class MyCompaniesTest {
    private val app = AppDriver()
    private val server = AppDriver.server()

    /**
     * The caller must sign in and seed the store first, and pass the name of a seeded company,
     * since this waits until that name is on screen.
     */
    private fun openMyCompanies(company: String) {
        AppDriver.returningUser()
        app.launch().waitUntil { "暂不认证" in app.texts() }.tap("text:暂不认证").tap("text:通讯录").tap("my_company_title_cl")
        // Compares the exact class rather than using is, so a subclass on top would fail.
        assertEquals(MyCompanyNewActivity::class.java, app.current().javaClass)
        app.waitUntil { app.texts().contains(company) }
    }

    @Test
    fun myCompaniesAreListed() {
        val me = app.signIn("13700000131")
        synchronized(server.store) { server.store.add("tenant", obj("name" to "南湖科技有限公司"), me) }
        openMyCompanies("南湖科技有限公司")
        // one row: the logo drawn whole, the name beside it
        val logo = app.find("item_my_company_logo") as com.quavano.view.widgets.AvatarImageView
        // Equal widths mean the image fills the avatar view.
        assertEquals(logo.width, logo.getImageView().width)
        // A logo that ends at or before the name's left edge sits beside it, not over it.
        assertTrue(logo.right <= app.find("text:南湖科技有限公司").left)
    }

    @Test
    fun aCompanysDepartmentsAndPeopleAreListed() {
        val me = app.signIn("13918010011")
        val colleague = AppDriver.userId("13918010012")
        synchronized(server.store) {
            val t = server.store.add("tenant", obj("name" to "北岸物流有限公司"), me).str("id")
            server.store.add("dept", obj("tenantId" to t, "parentId" to "0", "deptName" to "调度部"))
            // The colleague is placed under deptId "0", the same value the department uses as
            // parentId, so the company page must list the department and the person side by side.
            server.store.add("deptMember", obj("tenantId" to t, "deptId" to "0", "userId" to colleague))
        }
        openMyCompanies("北岸物流有限公司")
        app.tap("text:北岸物流有限公司")
        assertEquals(MyCompanyInfoNewActivity::class.java, app.current().javaClass)
        val name = synchronized(server.store) { server.store.name(colleague) }
        app.waitUntil { app.texts().containsAll(listOf("调度部", name)) }
    }

    @Test
    fun aColleagueFoundByTheSearchIsOneRowAndOpensTheirCard() {
        val me = app.signIn("13935030001")
        val colleague = AppDriver.userId("13935030002")
        synchronized(server.store) {
            val t = server.store.add("tenant", obj("name" to "西江航运有限公司"), me).str("id")
            val d = server.store.add("dept", obj("tenantId" to t, "parentId" to "0", "deptName" to "船务部")).str("id")
            server.store.add("deptMember", obj("tenantId" to t, "deptId" to d, "userId" to colleague))
            server.store.user(colleague)!!.addProperty("userName", "林海潮")
        }
        openMyCompanies("西江航运有限公司")
        // Waiting for the department text ensures the company page has loaded before the search
        // field is tapped.
        app.tap("text:西江航运有限公司").waitUntil { "船务部" in app.texts() }   // its loading dialog goes
        app.tap("im_search_et").type("im_search_et", "海潮")
        // The department text appears again as part of the search hit.
        app.waitUntil { app.texts().contains("船务部") }

        val logo = app.find("im_item_user_new_logo") as IMAvatarImageView
        val name = app.find("im_item_user_new_name")
        // beside the name, the avatar drawn whole in its box; no check box on a search hit
        assertTrue(logo.right <= name.left && logo.top < name.bottom && name.top < logo.bottom)
        assertEquals(logo.width, logo.getImageView().width)
        // The select button is looked up through the logo's parent, so it is the one in the same
        // row as the hit.
        assertEquals(View.GONE, (logo.parent as View).findViewById<View>(R.id.im_item_user_new_select_bt).visibility)
        app.tap("im_item_user_new_logo")
        assertEquals(CardPersonActivity::class.java, app.current().javaClass)
    }

    @Test
    fun aCompanyWhoseTreeComesBackEmptyStillOpens() {
        val me = app.signIn("13860000001")
        val t = synchronized(server.store) { server.store.add("tenant", obj("name" to "空树公司"), me).str("id") }
        openMyCompanies("空树公司")
        // The tenant is removed after the list has shown it and before the tap, so the request for
        // the company's tree comes back empty.
        synchronized(server.store) { server.store.remove("tenant") { it.str("id") == t } }
        app.tap("text:空树公司")
        // the empty tree comes back: the loading dialog goes and the company's page stays
        app.waitUntil { app.windows().none { it.findViewById<View>(R.id.loadingImageView) != null } }
        assertEquals(MyCompanyInfoNewActivity::class.java, app.current().javaClass)
    }

    @Test
    fun theSearchFiltersMyCompaniesByName() {
        val me = app.signIn("13860000002")
        synchronized(server.store) {
            server.store.add("tenant", obj("name" to "南湖科技有限公司"), me)
            server.store.add("tenant", obj("name" to "北岸物流有限公司"), me)
        }
        openMyCompanies("北岸物流有限公司")
        // A tab is tapped before typing; the next test types with no tab chosen.
        app.tap("tab_inner_tv").type("im_search_et", "南湖")
        // First waits for the non-matching company to disappear, then asserts the matching one is
        // still listed.
        app.waitUntil { "北岸物流有限公司" !in app.texts() }
        assertTrue(app.texts().contains("南湖科技有限公司"))
    }

    @Test
    fun theSearchFiltersMyCompaniesBeforeATabIsChosen() {
        val me = app.signIn("13984000011")
        synchronized(server.store) {
            server.store.add("tenant", obj("name" to "东港贸易有限公司"), me)
            server.store.add("tenant", obj("name" to "西山建材有限公司"), me)
        }
        openMyCompanies("西山建材有限公司")
        app.type("im_search_et", "东港")
        app.waitUntil { "西山建材有限公司" !in app.texts() }
        assertTrue(app.texts().contains("东港贸易有限公司"))
    }

    @Test
    fun aCompanysTagsAreShownOnItsRow() {
        val me = app.signIn("13984000012")
        // tagList is seeded as a list of two plain strings, which must both show on the company's
        // row.
        synchronized(server.store) { server.store.add("tenant", obj("name" to "青石文化有限公司", "tagList" to listOf("高新企业", "专精特新")), me) }
        openMyCompanies("青石文化有限公司")
        assertTrue(app.texts().containsAll(listOf("高新企业", "专精特新")))
    }
}
