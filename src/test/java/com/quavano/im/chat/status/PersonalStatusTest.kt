package com.quavano.im.chat.status

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.routes.ImRoutes
import com.quavano.im.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.server.bool
import standin.server.obj
import standin.server.put
import standin.server.str
import start.AppDriver

/** A status created on the add screen is kept by the backend; chosen on the manager screen and saved, it becomes the user's status. */
@RunWith(RobolectricTestRunner::class)
class PersonalStatusTest {

    @Test
    fun createdStatusIsChosenAndSaved() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13700220062")
        fun statuses() = synchronized(server.store) { server.store.all("userStatus").filter { it.str("userId") == me }.map { it.str("name") to it.bool("isChoose") } }

        ImRoutes.StatusAddRoute.buildPostcard().navigation(RuntimeEnvironment.getApplication())
        val add = app.settle().current() as StatusAddActivity
        add.findViewById<EditText>(R.id.im_status_add_name_edit).setText("开会中")
        add.findViewById<View>(R.id.im_status_confirm).performClick()
        app.waitUntil { add.isFinishing }
        assertEquals(listOf("开会中" to false), statuses())

        ImRoutes.StatusManagerRoute.buildPostcard().navigation(RuntimeEnvironment.getApplication())
        val manager = app.settle().current() as StatusManagerActivity
        val list = manager.findViewById<RecyclerView>(R.id.im_status_manager_rv)
        app.waitUntil { (list.adapter?.itemCount ?: 0) == 2 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val row = list.getChildAt(1)
        assertEquals("开会中", row.findViewById<TextView>(R.id.item_status_title).text.toString())
        row.performClick()
        manager.findViewById<View>(R.id.im_status_confirm).performClick()
        app.waitUntil { manager.isFinishing }
        assertEquals(listOf("开会中" to true), statuses())
    }

    /** A status row, tapped open on the manager screen, offers 编辑 and 删除 to a finger: the name edited there is kept, and the status deleted is gone. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun statusIsEditedAndDeletedFromItsRow() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13904000011")
        synchronized(server.store) {
            val s = server.store.add("userStatus", obj("name" to "出差中", "avatar" to "[微笑]", "isChoose" to false, "canModify" to true), me)
            s.put("statusId", s.str("id"))
        }
        fun names() = synchronized(server.store) { server.store.all("userStatus").filter { it.str("userId") == me }.map { it.str("name") } }

        ImRoutes.StatusManagerRoute.buildPostcard().navigation(RuntimeEnvironment.getApplication())
        app.settle().waitUntil { app.texts().contains("出差中") }
        app.tap("text:出差中").tap("text:编辑")
        app.waitUntil { app.current() is StatusEditActivity && app.texts().contains("出差中") }
        app.type("im_status_add_name_edit", "外出中").tap("text:保存")
        app.waitUntil { names() == listOf("外出中") && app.current() is StatusManagerActivity && app.texts().contains("外出中") }

        // the row takes no second tap within 500 ms of the wall clock (BRV's click throttle), which waitFor does not move:
        // after earlier tests this screen comes back sooner than that, so the user taps the row again until its 删除 shows
        app.waitUntil { app.tap("text:外出中").texts().contains("删除") }
        app.tap("text:删除").tap("tv_common_define")
        app.waitUntil { names().isEmpty() }
    }
}
