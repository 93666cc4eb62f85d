/*
 * Exercises the enterprise switch dialog and the My enterprises list against tenants seeded in the
 * shared store. The dialog tests mark the user as returning, launch the app, dismiss 暂不认证 and open
 * 工作台. There the current tenant's name must show before imv_switch_company opens the dialog.
 * Layout checks run on a 360×640dp xhdpi screen and compare view bounds.
 */
package com.quavano.personal

import app.routes.PersonalRoutes
import com.quavano.personal.activity.MyEnterpriseInfoActivity
import com.quavano.view.widgets.AvatarImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.server.obj
import standin.server.put
import standin.server.str
import start.AppDriver

/** An enterprise chosen in the switch dialog becomes my current one; a row of my enterprises opens that enterprise. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class EnterpriseRowsTest {
    /**
     * Fetched when each test instance is made. Its store is read and written only under its lock.
     */
    private val server = AppDriver.server()

    @Test
    fun theEnterpriseChosenInTheSwitchDialogBecomesCurrent() {
        AppDriver.returningUser()
        val app = AppDriver()
        val me = app.signIn("13916000011")
        val other = synchronized(server.store) {
            // The current enterprise is set through tenantId on a tenant with no owner. The second
            // tenant, owned by me, is the one to switch to.
            server.store.user(me)!!.put("tenantId", server.store.add("tenant", obj("name" to "北岸物流", "kind" to "ENTERPRISE")).str("id"))
            server.store.add("tenant", obj("name" to "南山茶业", "kind" to "ENTERPRISE"), me).str("id")!!
        }
        app.launch().waitUntil { "暂不认证" in app.texts() }.tap("text:暂不认证").tap("text:工作台")
        app.waitUntil { app.texts().contains("北岸物流") }
        app.tap("imv_switch_company")
        app.waitUntil { app.texts().contains("南山茶业") }
        // each enterprise's logo is drawn whole in its box (its initials were cut at the avatar's default 64dp)
        val logo = app.find("tenant_item_logo_iv") as AvatarImageView
        // Equal widths mean the logo's image fills its whole box.
        assertEquals(logo.width, logo.getImageView().width)
        app.tap("text:南山茶业")
        // Choosing the enterprise must set the user's presentTenantId to that tenant's id.
        app.waitUntil { synchronized(server.store) { server.store.user(me)!!.str("presentTenantId") } == other }
    }

    @Test
    fun anUncertifiedPersonalSpaceShowsUncertifiedInTheSwitchDialog() {
        AppDriver.returningUser()
        val app = AppDriver()
        val me = app.signIn("13975000011")
        synchronized(server.store) {
            server.store.user(me)!!.put("tenantId", server.store.add("tenant", obj("name" to "北岸物流", "kind" to "ENTERPRISE", "authStatus" to "CERTIFIED")).str("id"))
            server.store.add("tenant", obj("name" to "我的个人空间", "kind" to "PERSON", "authStatus" to "UNCERTIFICATED"), me)
        }
        app.launch().waitUntil { "暂不认证" in app.texts() }.tap("text:暂不认证").tap("text:工作台")
        app.waitUntil { app.texts().contains("北岸物流") }
        app.tap("imv_switch_company")
        app.waitUntil { app.texts().contains("我的个人空间") }
        // 未认证 under the personal space's name
        val label = IntArray(2).also { app.find("text:未认证").getLocationOnScreen(it) }
        val name = app.find("text:我的个人空间")
        val nameAt = IntArray(2).also { name.getLocationOnScreen(it) }
        // The label's top must be at or below the name's bottom edge.
        assertTrue(label[1] >= nameAt[1] + name.height)
    }

    @Test
    fun aRowOfMyEnterprisesOpensThatEnterprise() {
        val app = AppDriver()
        val me = app.signIn("13916000012")
        val tenant = synchronized(server.store) { server.store.add("tenant", obj("name" to "西溪纸品", "authStatus" to "UNCERTIFICATED", "kind" to "ENTERPRISE"), me).str("id") }
        PersonalRoutes.Enterprise.build().navigation(RuntimeEnvironment.getApplication())
        app.waitUntil { app.settle().texts().contains("西溪纸品") }
        // one row: the logo whole beside the name, 未认证 under the name (they were stacked down the left edge)
        val logo = app.find("ent_logo_iv") as AvatarImageView
        val name = app.find("text:西溪纸品")
        // The logo ends left of the name, and their vertical ranges overlap, so the two sit on one
        // row.
        assertTrue(logo.right <= name.left && logo.top < name.bottom && name.top < logo.bottom)
        assertEquals(logo.width, logo.getImageView().width)
        // top and bottom are in parent coordinates.
        assertTrue(app.find("text:未认证").top >= name.bottom)
        app.tap("text:西溪纸品")
        val info = app.current() as MyEnterpriseInfoActivity
        // The row passes its tenant's id as the tenantId extra.
        assertEquals(tenant, info.intent.getStringExtra("tenantId"))
    }
}
