/*
 * Walks a group chat's check-in flow. One check-in with text and a picture is posted from the
 * punch-in dialog, a second is written straight to the server as the other member, and the report
 * record screen is then narrowed by keyword, by sender and by date. Routes for the chat and report
 * screens are put into ARouter's route table by reflection before navigating. Each filter step
 * waits until the listed texts match, compared in a fixed order of the two known contents.
 */
package com.quavano.im.chat.punch

import android.graphics.Bitmap
import android.graphics.Color
import android.widget.TextView
import app.routes.ImRoutes
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.quavano.im.chat.detail.ChatActivity
import com.quavano.im.chat.reportrecord.ReportSearchRecordActivity
import com.quavano.model.im.resp.ChatType
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import start.AppDriver
import standin.server.newGroup
import standin.server.obj
import standin.server.postMessage
import standin.server.str
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * A check-in posted through a group chat's punch-in dialog is listed in the group's check-in reports, which a
 * keyword, a sender picked from the group's members and a day range narrow.
 */
@RunWith(RobolectricTestRunner::class)
class PunchInReportTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun postedCheckInIsListed() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13800000041")
        val other = AppDriver.userId("13800000042")
        val groupId = synchronized(server.store) { server.newGroup(me, listOf(other), "巡店群", false).get("id").asString }

        // The two routes are written into ARouter's static Warehouse.routes map by reflection, so
        // navigating by path finds these activities.
        @Suppress("UNCHECKED_CAST")
        val routes = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes")
            .apply { isAccessible = true }.get(null) as MutableMap<String, RouteMeta>
        routes["/im/chatActivity"] = RouteMeta.build(RouteType.ACTIVITY, ChatActivity::class.java, "/im/chatactivity", "im", null, -1, Int.MIN_VALUE)
        routes["/im/ReportSearchRecordActivity"] = RouteMeta.build(RouteType.ACTIVITY, ReportSearchRecordActivity::class.java,
            "/im/reportsearchrecordactivity", "im", hashMapOf("groupId" to 8), -1, Int.MIN_VALUE)
        // The group's id serves as both the chat target and its group id.
        ImRoutes.ChatRoute.buildPostcard(groupId, ChatType.GROUP.name, groupId).navigation(RuntimeEnvironment.getApplication())
        val chat = app.settle().current() as ChatActivity
        // Waits until the view model holds the group's details before using the tool row.
        app.waitUntil { chat.viewModel.groupDetailLive.value != null }

        app.tap("ll_tool_punch_in")
        app.waitUntil { runCatching { app.find("im_punch_in_dialog_content_et") }.isSuccess }
        app.type("im_punch_in_dialog_content_et", "门店A巡查完毕")
        // a picture from the album: the tile asks for the album first, and the album opens once it is allowed
        val photo = File(chat.cacheDir, "shelf.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // After 立即开启, allow grants the system permission and pick hands over the PNG.
        app.tap("item_cl").tap("text:立即开启").allow().pick(photo.path)
        // The tile's delete badge shows that the picture was attached.
        app.waitUntil { runCatching { app.find("item_image_delete") }.isSuccess }
        app.tap("im_punch_in_dialog_btn")
        val reports = { synchronized(server.store) { server.store.all("message").filter { it.str("groupId") == groupId && it.str("contentType") == "CHECK_IN_REPORT" } } }
        app.waitUntil { reports().size == 1 }
        // The posted content must refer to the picture by its file name.
        assertTrue(reports().single().str("content")!!.contains("/shelf.png"))

        // The other member's report, posted on the server with JSON content and an empty position
        // list.
        synchronized(server.store) { server.postMessage(other, groupId, obj("contentType" to "CHECK_IN_REPORT", "content" to """{"content":"冷库温度正常","position":[]}""")) }

        app.tap("ll_tool_report_record")
        // Keeps the two known texts present on screen, in fixed order, joined by a comma and a
        // space. With only the second shown it gives 冷库温度正常, and with neither it gives the empty
        // string.
        val listed = { both: String -> app.texts().let { t -> listOf("门店A巡查完毕", "冷库温度正常").filter { it in t } }.joinToString() == both }
        app.waitUntil { app.current() is ReportSearchRecordActivity && listed("门店A巡查完毕, 冷库温度正常") }
        // one character, so one search goes out and its answer is the one shown
        app.type("det_search_report_record", "冷")
        app.waitUntil { listed("冷库温度正常") }
        // Clearing the keyword must bring both reports back.
        app.type("det_search_report_record", "")
        app.waitUntil { listed("门店A巡查完毕, 冷库温度正常") }

        app.tap("tv_filter_user")
        // The sender picker must list both members, each named 用户 plus its phone's last four
        // digits.
        app.waitUntil { runCatching { app.find("rv_report_list/text:用户0041"); app.find("rv_report_list/text:用户0042") }.isSuccess }
        app.tap("rv_report_list/text:用户0041").tap("btn_confirm")
        // Picking my own user leaves only my report, and the filter's label shows that name.
        app.waitUntil { (app.find("tv_filter_user") as TextView).text == "用户0041" && listed("门店A巡查完毕") }

        // the first two days of last month, then today
        val month = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }
        // The calendar is moved back one month, matching month above.
        app.tap("tv_filter_date").tap("im_report_record_month_left_iv")
        app.tap("im_report_record_dialog_calendar/text:1").tap("im_report_record_dialog_calendar/text:2").tap("btn_select")
        // The label reads the first and last day as yyyy-MM-dd joined by " - ", for example
        // yyyy-MM-01 - yyyy-MM-02 for last month.
        val days = SimpleDateFormat("yyyy-MM").format(month.time).let { "$it-01 - $it-02" }
        // Both reports were posted today, so none falls in those days and the list shows neither.
        app.waitUntil { (app.find("tv_filter_date") as TextView).text == days && listed("") }
        app.tap("tv_filter_date").tap("btn_reset")
        // After reset, a single tap on today's day number selects today alone, which brings my
        // report back while the sender filter is still set.
        app.tap("im_report_record_dialog_calendar/text:" + Calendar.getInstance()[Calendar.DAY_OF_MONTH]).tap("btn_select")
        app.waitUntil { listed("门店A巡查完毕") }
    }
}
