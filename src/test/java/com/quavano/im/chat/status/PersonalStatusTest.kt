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
import standin.server.bool
import standin.server.str
import start.AppDriver

/** G4: a status created on the add screen is kept by the backend; chosen on the manager screen and saved, it becomes the user's status. */
@RunWith(RobolectricTestRunner::class)
class PersonalStatusTest {

    @Test
    fun createdStatusIsChosenAndSaved() {
        val app = AppDriver()
        val server = AppDriver.server()
        app.signIn("13700220062")
        fun statuses() = synchronized(server.store) { server.store.all("userStatus").map { it.str("name") to it.bool("isChoose") } }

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
}
