package com.quavano.im.contacts

import android.widget.TextView
import app.routes.ContactRoutes
import com.quavano.im.R
import com.quavano.im.contacts.ui.activity.AddFriendMessageActivity
import com.quavano.im.contacts.ui.activity.VerifyDetailActivity
import com.quavano.model.contact.entity.enum_.ChannelType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.friendship
import start.AppDriver

/** F5/F6: a friend request sent from the add-friend screen reaches the other user, who approves it; they are then friends. */
@RunWith(RobolectricTestRunner::class)
class FriendRequestTest {

    @Test
    fun requestReachesTheOtherUserAndApprovingMakesThemFriends() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13700350011")
        val other = AppDriver.userId("13700350012")
        val ctx = RuntimeEnvironment.getApplication()

        ContactRoutes.AddFriendMessageRoute.buildPostcard(other, ChannelType.PHONE).navigation(ctx)
        app.settle()
        assertTrue(app.current() is AddFriendMessageActivity)
        app.type("im_add_friend_message_msg", "我是张三").tap("im_add_friend_message_add_btn")

        val request = app.until {
            synchronized(server.store) { server.store.all("request").firstOrNull { it.get("receiverId")?.asString == other }?.deepCopy() }
        }
        assertEquals(me, request.get("applyId").asString)
        assertEquals("我是张三", request.get("content").asString)

        app.signIn("13700350012")
        ContactRoutes.VerifyDetailRoute.buildPostcard(request.get("id").asString, R.string.im_friend_request).navigation(ctx)
        app.settle()
        assertTrue(app.current() is VerifyDetailActivity)
        app.until { (app.find("im_verify_detail_name_tv") as TextView).text.takeIf { it.isNotEmpty() } }
        app.tap("im_verify_detail_agree_tv").tap("im_common_dialog_sure_tv")

        app.until { synchronized(server.store) { server.friendship(me, other)?.let { server.friendship(other, me) } } }
    }
}
