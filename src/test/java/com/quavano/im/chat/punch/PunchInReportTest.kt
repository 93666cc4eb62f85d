package com.quavano.im.chat.punch

import app.routes.ImRoutes
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.quavano.im.chat.detail.ChatActivity
import com.quavano.im.chat.reportrecord.ReportSearchRecordActivity
import com.quavano.model.im.resp.ChatType
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.AppDriver
import standin.server.newGroup
import standin.server.str

/** D13: a check-in posted through a group chat's punch-in dialog is listed in the group's check-in reports. */
@RunWith(RobolectricTestRunner::class)
class PunchInReportTest {

    @Test
    fun postedCheckInIsListed() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13800000041")
        val other = AppDriver.userId("13800000042")
        val groupId = synchronized(server.store) { server.newGroup(me, listOf(other), "巡店群", false).get("id").asString }

        @Suppress("UNCHECKED_CAST")
        val routes = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes")
            .apply { isAccessible = true }.get(null) as MutableMap<String, RouteMeta>
        routes["/im/chatActivity"] = RouteMeta.build(RouteType.ACTIVITY, ChatActivity::class.java, "/im/chatactivity", "im", null, -1, Int.MIN_VALUE)
        routes["/im/ReportSearchRecordActivity"] = RouteMeta.build(RouteType.ACTIVITY, ReportSearchRecordActivity::class.java,
            "/im/reportsearchrecordactivity", "im", hashMapOf("groupId" to 8), -1, Int.MIN_VALUE)
        ImRoutes.ChatRoute.buildPostcard(groupId, ChatType.GROUP.name, groupId).navigation(RuntimeEnvironment.getApplication())
        val chat = app.settle().current() as ChatActivity
        app.waitUntil { chat.viewModel.groupDetailLive.value != null }

        app.tap("ll_tool_punch_in")
        app.waitUntil { runCatching { app.find("im_punch_in_dialog_content_et") }.isSuccess }
        app.type("im_punch_in_dialog_content_et", "门店A巡查完毕")
        app.tap("im_punch_in_dialog_btn")
        val reports = { synchronized(server.store) { server.store.all("message").filter { it.str("groupId") == groupId && it.str("contentType") == "CHECK_IN_REPORT" } } }
        app.waitUntil { reports().size == 1 }

        app.tap("ll_tool_report_record")
        app.waitUntil { app.current() is ReportSearchRecordActivity && app.texts().contains("门店A巡查完毕") }
    }
}
