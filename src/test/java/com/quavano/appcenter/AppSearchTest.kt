package com.quavano.appcenter

import com.quavano.module.manager.WygUserManager
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import com.quavano.appcenter.activity.AppSettingActivity
import com.quavano.appcenter.adapter.AppSettingAdapter
import com.quavano.appcenter.data.IconTabManager
import com.quavano.model.appcenter.response.AppCenterVO
import com.quavano.model.appcenter.response.AppItemVO
import com.quavano.model.workbench.dto.WygIconVo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.obj
import standin.server.str
import standin.server.strings
import start.AppDriver

/**
 * Searching the app centre by name lists the matching apps the backend offers; on 应用设置 the remove
 * tapped on a row removes that app from my apps, and a row dragged to another place saves my apps in the order shown.
 */
@RunWith(RobolectricTestRunner::class)
class AppSearchTest {

    @Test
    fun searchListsTheMatchingApps() {
        val app = AppDriver()
        val server = AppDriver.server()
        WygUserManager.getInstance().token = server.signIn("13900000041")
        synchronized(server.store) {
            server.store.add("app", obj("title" to "考勤打卡", "iconUrl" to "", "path" to "shangyun://oa/clockIn", "menuCode" to "clock", "menuId" to 11, "description" to "", "module" to "办公"))
            server.store.add("app", obj("title" to "费用报销", "iconUrl" to "", "path" to "", "menuCode" to "expense", "menuId" to 12, "description" to "", "module" to "办公"))
        }

        app.open("/appcenter/appSearchActivity").type("search_content_et", "考勤")
        app.waitUntil { app.texts().any { it.contains("考勤打卡") } }
        assertFalse(app.texts().any { it.contains("费用报销") })
    }

    /** With an app of mine that has no title (not listed) before it, the remove tapped on 费用报销 saves my apps without 费用报销. */
    @Test
    fun settingsRemovesTheTappedApp() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13981000401")
        // my apps as the app centre keeps them from the backend's answer
        IconTabManager.getInstance().buildTabs(AppCenterVO(listOf(AppItemVO("", "", "", "blank", 21, ""),
            AppItemVO("费用报销", "", "", "expense", 22, ""), AppItemVO("考勤打卡", "", "", "clock", 23, "")), emptyList()))

        app.open("/appcenter/appSettingActivity")
        assertTrue(app.current() is AppSettingActivity)
        app.tap("left_del_iv[1]")
        assertEquals(listOf("21", "23"), app.until { synchronized(server.store) { server.store.all("myApps").firstOrNull { it.str("userId") == me }?.strings("menuIds") } })
    }

    /** With an app of mine that has no title (not listed) before them, 考勤打卡 dragged above 费用报销 saves my apps in that order. */
    @Test
    fun settingsSavesTheDraggedOrder() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13985000011")
        IconTabManager.getInstance().buildTabs(AppCenterVO(listOf(AppItemVO("", "", "", "blank", 21, ""),
            AppItemVO("费用报销", "", "", "expense", 22, ""), AppItemVO("考勤打卡", "", "", "clock", 23, "")), emptyList()))

        app.open("/appcenter/appSettingActivity")
        val list = app.current().findViewById<RecyclerView>(R.id.recycler_view)
        // what the list's touch helper tells the adapter while a finger drags the second row onto the first
        val drag = (list.adapter as AppSettingAdapter).draggableModule
        val row = list.findViewHolderForAdapterPosition(1)!!
        drag.onItemDragStart(row)
        drag.onItemDragMoving(row, list.findViewHolderForAdapterPosition(0)!!)
        drag.onItemDragEnd(row)
        assertEquals(listOf("21", "23", "22"), app.until { synchronized(server.store) { server.store.all("myApps").firstOrNull { it.str("userId") == me }?.strings("menuIds") } })
    }

    /** A second drag done before the first one's save has answered: once both answers are in, my apps kept on the phone are in the order last saved. */
    @Test
    fun settingsKeepsTheSavedOrderAfterTwoQuickDrags() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13985000012")
        IconTabManager.getInstance().buildTabs(AppCenterVO(listOf(AppItemVO("", "", "", "blank", 21, ""),
            AppItemVO("费用报销", "", "", "expense", 22, ""), AppItemVO("考勤打卡", "", "", "clock", 23, ""),
            AppItemVO("审批", "", "", "approve", 24, ""), AppItemVO("公告", "", "", "notice", 25, "")), emptyList()))

        app.open("/appcenter/appSettingActivity")
        val answers = ArrayList<WygIconVo>()
        ViewModelProvider(app.current() as AppSettingActivity)[AppCenterViemModel::class.java].iconLiveData.observeForever { answers.add(it) }
        val list = app.current().findViewById<RecyclerView>(R.id.recycler_view)
        val drag = (list.adapter as AppSettingAdapter).draggableModule
        val saved = { synchronized(server.store) { server.store.all("myApps").firstOrNull { it.str("userId") == me }?.strings("menuIds") } }
        // 考勤打卡 onto 费用报销, then at once 公告 onto 审批, before the app hears back from the first save (the server takes each save in turn)
        for ((from, to) in listOf(1 to 0, 3 to 2)) {
            val before = saved()
            val row = list.findViewHolderForAdapterPosition(from)!!
            drag.onItemDragStart(row)
            drag.onItemDragMoving(row, list.findViewHolderForAdapterPosition(to)!!)
            drag.onItemDragEnd(row)
            val end = System.currentTimeMillis() + 15000
            while (saved() == before && System.currentTimeMillis() < end) Thread.sleep(10)
        }
        app.waitUntil { answers.size == 2 }
        assertEquals(saved(), IconTabManager.getInstance().icons.filter { it.menuId > 0 }.map { it.menuId.toString() })
    }
}
