package com.quavano.im.contacts

import app.routes.ContactRoutes
import android.content.Intent
import android.widget.TextView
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
        val me = app.signIn("13800000011")
        val other = AppDriver.userId("13800000012")
        val ctx = RuntimeEnvironment.getApplication()

        // what the route /contact/AddFriendMessageActivity delivers (its group table is not built yet)
        ctx.startActivity(Intent(ctx, AddFriendMessageActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra(ContactRoutes.AddFriendMessageRoute.FRIEND_ID, other).putExtra(ContactRoutes.AddFriendMessageRoute.CHANNEL, ChannelType.PHONE))
        app.settle()
        assertTrue(app.current() is AddFriendMessageActivity)
        app.type("im_add_friend_message_msg", "我是张三").tap("im_add_friend_message_add_btn")

        val request = app.until {
            synchronized(server.store) { server.store.all("request").firstOrNull { it.get("receiverId")?.asString == other }?.deepCopy() }
        }
        assertEquals(me, request.get("applyId").asString)
        assertEquals("我是张三", request.get("content").asString)

        app.signIn("13800000012")
        ctx.startActivity(Intent(ctx, VerifyDetailActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra("requestId", request.get("id").asString))
        app.settle()
        assertTrue(app.current() is VerifyDetailActivity)
        app.until { (app.find("im_verify_detail_name_tv") as TextView).text.takeIf { it.isNotEmpty() } }
        app.tap("im_verify_detail_agree_tv").tap("im_common_dialog_sure_tv")

        app.until { synchronized(server.store) { server.friendship(me, other)?.let { server.friendship(other, me) } } }
    }
}
