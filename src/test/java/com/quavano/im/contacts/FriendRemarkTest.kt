/*
 * Opens a friend's info screen in CHAT mode, sets a remark through the dialog's edit field, and
 * checks the remark first on the server's friendship record and then on the screen. The dialog's
 * field is found by walking every window's view tree with editIn, because it sits outside the
 * activity's own layout.
 */
package com.quavano.im.contacts

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.routes.ContactRoutes
import com.quavano.im.contacts.ui.activity.FriendInfoActivity
import com.quavano.model.contact.entity.enum_.ChannelType
import com.quavano.model.contact.entity.enum_.InfoType
import com.quavano.view.widgets.DeleteEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.befriend
import standin.server.friendship
import start.AppDriver

/** On a friend's chat settings the user sets a remark; the stand-in stores it and the screen shows it. */
@RunWith(RobolectricTestRunner::class)
class FriendRemarkTest {

    @Test
    fun remarkIsStoredAndShown() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13700340031")
        val other = AppDriver.userId("13700340032")
        synchronized(server.store) { server.befriend(me, other, null) }

        ContactRoutes.FriendInfoRoute.buildPostcard(InfoType.CHAT, other, null, ChannelType.PHONE).navigation(RuntimeEnvironment.getApplication())
        app.settle()
        assertTrue(app.current() is FriendInfoActivity)
        app.until { runCatching { app.find("cl_personal_info_remark") }.getOrNull()?.takeIf { it.isShown } }   // its section shows once the friend's detail is in

        app.tap("cl_personal_info_remark")
        // The dialog opens in its own window, so each window is searched until one holds a
        // DeleteEditText.
        val edit = app.until { app.windows().firstNotNullOfOrNull { editIn(it) } }
        edit.setText("老同学")
        app.tap("text:确定")

        // The server has to hold the remark before the label is checked, so a label set only
        // locally would not pass.
        app.until { synchronized(server.store) { server.friendship(me, other)?.get("friendRemark")?.asString }.takeIf { it == "老同学" } }
        app.until { (app.find("tv_personal_remark_name") as TextView).text.toString().takeIf { it == "老同学" } }
        assertEquals("老同学", (app.find("tv_personal_remark_name") as TextView).text.toString())
    }

    /**
     * Searches depth first in child order and returns the first DeleteEditText found, or null when
     * the branch has none.
     */
    private fun editIn(v: View): DeleteEditText? = when (v) {
        is DeleteEditText -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { editIn(v.getChildAt(it)) }
        else -> null
    }
}
