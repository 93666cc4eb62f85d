package enterprises

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.routes.RoutePaths
import com.alibaba.android.arouter.launcher.ARouter
import com.quavano.model.personal.Tenant
import com.quavano.module.arouter.enterprise.PopupService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** The switch popup served at /enterprises/popupService switches to the tenant the user picks and confirms. */
@RunWith(RobolectricTestRunner::class)
class EnterpriseSwitchPopupTest {

    private fun findList(view: View): ListView? = when (view) {
        is ListView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findList(view.getChildAt(it)) }
        else -> null
    }

    private fun View.onScreen() = Rect().also { getGlobalVisibleRect(it) }

    @Test
    fun confirmingAnotherTenantSwitchesToIt() {
        AppDriver()
        val service = ARouter.getInstance().build(RoutePaths.EnterprisesRoutes.popupService).navigation() as PopupService
        val switched = mutableListOf<String>()
        val tenants = listOf(0 to Tenant(tenantId = "t1"), 0 to Tenant(tenantId = "t2"))
        val popup = service.createPopup(RuntimeEnvironment.getApplication(), "t1", tenants) { switched += it }

        val list = findList(popup.popupWindow.contentView)!!
        list.performItemClick(null, 1, 1L)   // pick the second enterprise
        list.performItemClick(list.adapter.getView(2, null, list), 2, 2L)   // the confirm row, as the list draws it

        assertEquals(listOf("t2"), switched)
    }

    /** The Work tab's switch dialog: a part of a name lists my enterprises that hold it, a tap on one switches to it; a name nobody has lists none. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun searchListsMyEnterprisesByNameAndSwitches() {
        AppDriver.returningUser()
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13934100011")
        val other = synchronized(server.store) {
            server.store.user(me)!!.put("tenantId", server.store.add("tenant", obj("name" to "远帆航运", "kind" to "ENTERPRISE")).str("id"))
            server.store.add("tenant", obj("name" to "远帆船务", "kind" to "ENTERPRISE"))   // not mine
            server.store.add("tenant", obj("name" to "远帆物流", "kind" to "ENTERPRISE"), me).str("id")
        }
        app.launch().waitUntil { "暂不认证" in app.texts() }.tap("text:暂不认证").tap("text:工作台")
        app.waitUntil { (app.find("tv_company_name") as TextView).text.toString() == "远帆航运" }

        app.tap("tv_company_name").waitUntil { runCatching { app.find("im_search_et") }.isSuccess }
        app.type("im_search_et", "远帆")
        app.waitUntil { app.texts().contains("远帆物流") }
        assertTrue(app.texts().contains("远帆航运"))
        assertFalse(app.texts().contains("远帆船务"))
        // The hits lie over the header (tenant_item_cl) on a background of their own: its enterprise does not show above them.
        val hits = app.find("dialog_tenant_search_pl")
        assertTrue(hits.background != null && hits.onScreen().contains(app.find("tenant_item_cl").onScreen()))

        // A name nobody has: the answer comes, the empty view shows and no row is listed.
        app.type("im_search_et", "无此企业")
        val results = app.find("dialog_tenant_search_rv") as RecyclerView
        val pane = results.parent as ViewGroup
        app.waitUntil { (0 until pane.childCount).any { pane.getChildAt(it) !== results && pane.getChildAt(it).visibility == View.VISIBLE } }
        assertEquals(0, results.adapter!!.itemCount)
        assertTrue(app.texts().contains("暂无数据"))

        app.type("im_search_et", "物流")
        app.waitUntil { app.texts().contains("远帆物流") }
        app.tap("dialog_tenant_search_rv/text:远帆物流")
        app.waitUntil { (app.find("tv_company_name") as TextView).text.toString() == "远帆物流" }
        assertEquals(other, synchronized(server.store) { server.store.user(me)!!.str("presentTenantId") })
    }
}
