/*
 * Covers both ends of a friend request. One user sends a message from the add-friend screen, and
 * the test then signs in as the receiver on the same driver to approve it. Another test seeds a
 * request and refuses it, and a third finds a person by phone on the add-friend screen. Each step
 * that depends on the server waits for its data before tapping.
 */
package com.quavano.im.contacts

import android.widget.TextView
import android.view.View
import app.routes.ContactRoutes
import com.quavano.im.R
import com.quavano.im.contacts.ui.activity.AddFriendMessageActivity
import com.quavano.im.contacts.utils.IMAvatarImageView
import com.quavano.im.contacts.ui.activity.VerifyDetailActivity
import com.quavano.model.contact.entity.enum_.ChannelType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.friendship
import standin.server.obj
import start.AppDriver

/** A friend request sent from the add-friend screen reaches the other user, who approves it; they are then friends. */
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

        // The request is looked up by receiver, and the first match is used.
        val request = app.until {
            // deepCopy detaches the JSON from the store while the lock is held, so it is read
            // afterwards without the lock.
            synchronized(server.store) { server.store.all("request").firstOrNull { it.get("receiverId")?.asString == other }?.deepCopy() }
        }
        assertEquals(me, request.get("applyId").asString)
        assertEquals("我是张三", request.get("content").asString)

        // Switching to the receiver on the same driver means the same server and store serve both
        // sides.
        app.signIn("13700350012")
        // The route carries the request's server id and a string resource for the screen's title.
        ContactRoutes.VerifyDetailRoute.buildPostcard(request.get("id").asString, R.string.im_friend_request).navigation(ctx)
        app.settle()
        assertTrue(app.current() is VerifyDetailActivity)
        // Waiting for a non-empty name keeps the agree tap from landing before the request's
        // detail has arrived.
        app.until { (app.find("im_verify_detail_name_tv") as TextView).text.takeIf { it.isNotEmpty() } }
        app.tap("im_verify_detail_agree_tv").tap("im_common_dialog_sure_tv")

        // The let asks for the reverse record only when the forward one exists, so the wait ends
        // only when the friendship is recorded in both directions.
        app.until { synchronized(server.store) { server.friendship(me, other)?.let { server.friendship(other, me) } } }
    }

    /** A friend request the receiver refuses then shows as refused (已拒绝). */
    @Test
    fun refusingARequestShowsItRefused() {
        val app = AppDriver()
        val server = AppDriver.server()
        val applicant = AppDriver.userId("13690000001")
        val me = app.signIn("13690000002")
        // The request is stored directly with the signed-in user as receiver, so no sending step
        // is needed.
        val request = synchronized(server.store) {
            server.store.add("request", obj("type" to 1, "status" to 0, "applyId" to applicant, "applyName" to "用户0001",
                "receiverId" to me, "content" to "我是张三"))
        }
        ContactRoutes.VerifyDetailRoute.buildPostcard(request.get("id").asString, R.string.im_friend_request).navigation(RuntimeEnvironment.getApplication())
        app.settle()
        app.until { (app.find("im_verify_detail_name_tv") as TextView).text.takeIf { it.isNotEmpty() } }
        app.tap("im_verify_detail_refuse_tv").tap("im_common_dialog_sure_tv")
        app.waitUntil { "已拒绝" in app.texts() }
    }

    /** The add-friend screen names its rows (扫一扫, 手机联系人); a person found there by phone is one row, avatar whole, no check box, and its add icon opens the request. */
    @Test
    fun addFriendScreenFindsAPersonByPhone() {
        val app = AppDriver()
        app.signIn("13977130011")
        // This call is made only for its effect: the second number has to be known to the server
        // before it is searched.
        AppDriver.userId("13977130012")
        ContactRoutes.AddFriendRoute.buildPostcard().navigation(RuntimeEnvironment.getApplication())
        app.settle()
        assertTrue(app.texts().containsAll(listOf("扫一扫", "手机联系人")))

        app.tap("im_search_et").type("im_search_et", "13977130012")
        // The expected name is 用户 followed by the number's last four digits, 0012.
        app.waitUntil { app.texts().contains("用户0012") }
        val logo = app.find("item_select_friend_logo") as IMAvatarImageView
        assertEquals(logo.width, logo.getImageView().width)
        // The row is the avatar's grandparent, and its selection button must be gone.
        assertEquals(View.GONE, (logo.parent.parent as View).findViewById<View>(R.id.item_select_friend_select_bt).visibility)
        app.tap("item_select_friend_add_friend_iv")
        assertTrue(app.current() is AddFriendMessageActivity)
    }
}
