/*
 * Drives a person's card for someone who is already a friend on the server, opened by route with
 * the CHECK info type. Each test first waits for the friend button to read 解除好友, which shows that
 * the card has loaded the friendship. The tests then cover unfriending through the confirm dialog,
 * opening the chat with 发消息, and the 动态 count and list of someone other than the signed-in user.
 */
package com.quavano.im.contacts

import android.widget.TextView
import app.routes.ContactRoutes
import com.quavano.im.chat.detail.ChatActivity
import com.quavano.im.contacts.base.BaseCommonDialog
import com.quavano.im.contacts.ui.activity.CardPersonActivity
import com.quavano.model.contact.entity.enum_.ChannelType
import com.quavano.model.contact.entity.enum_.InfoType
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.befriend
import standin.server.friendship
import start.AppDriver

/** A friend's card offers "解除好友"; confirming it ends the friendship and the card then offers "添加好友"; its 发消息 opens the chat. */
@RunWith(RobolectricTestRunner::class)
class CardPersonTest {

    @Test
    fun unfriendFromTheCard() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13700290021")
        val other = AppDriver.userId("13700290022")
        synchronized(server.store) { server.befriend(me, other, null) }

        // The third argument is null and the enum values are passed by name, as strings.
        ContactRoutes.CardPersonRoute.buildPostcard(InfoType.CHECK.name, other, null, ChannelType.PHONE.name)
            .navigation(RuntimeEnvironment.getApplication())
        app.settle()
        val card = app.current()
        assertTrue(card is CardPersonActivity)
        app.until { addFriendText(app).takeIf { it == "解除好友" } }

        // The first tap raises the confirm dialog, and the second taps its sure button within the
        // same chain.
        app.tap("im_card_personal_add_friend_tv").tap("im_common_dialog_sure_tv")
        // The server's friendship record has to disappear before the label is checked, so the
        // label's change is tied to the backend's state.
        app.waitUntil { synchronized(server.store) { server.friendship(me, other) == null } }
        app.until { addFriendText(app).takeIf { it == "添加好友" } }
        // once the card is closed, the dialog that asked 确认解除好友关系？ no longer keeps its manager and callbacks
        app.back()
        // The static fields are read only after the card is destroyed, because they are expected
        // to be cleared on its teardown.
        app.waitUntil { card.isDestroyed }
        assertNull(BaseCommonDialog.fragmentManager)
        assertNull(BaseCommonDialog.positiveButtonMethod)
    }

    @Test
    fun messageOpensTheChat() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13903000011")
        val other = AppDriver.userId("13903000012")
        synchronized(server.store) { server.befriend(me, other, null) }

        ContactRoutes.CardPersonRoute.buildPostcard(InfoType.CHECK.name, other, null, ChannelType.PHONE.name)
            .navigation(RuntimeEnvironment.getApplication())
        app.settle()
        // Tapping before this label appears would hit a card that has not finished loading.
        app.until { addFriendText(app).takeIf { it == "解除好友" } }
        // the finger lands on the words, inside im_card_personal_message_cl, which takes the tap
        app.tap("text:发消息")
        assertTrue(app.current() is ChatActivity)
    }

    /**
     * If the id names a view that is not a TextView, the cast throws instead of returning text.
     */
    private fun addFriendText(app: AppDriver) = (app.find("im_card_personal_add_friend_tv") as TextView).text.toString()

    /** The card's 动态 counts the person's posts and opens their posts, not mine. */
    @Test
    fun trendsOpenThePersonsPosts() {
        val app = AppDriver()
        val server = AppDriver.server()
        app.signIn("13977130021")
        val other = AppDriver.userId("13977130022")
        // The post is stored with the other user's id as the last argument, so the card has to
        // count the other user's posts, not those of the signed-in user.
        synchronized(server.store) { server.store.add("trend", standin.server.obj("content" to "河边钓到一条鲤鱼", "userName" to "用户0022"), other) }

        ContactRoutes.CardPersonRoute.buildPostcard(InfoType.CHECK.name, other, null, ChannelType.PHONE.name)
            .navigation(RuntimeEnvironment.getApplication())
        app.settle()
        // The count must reach exactly 1, matching the single seeded post.
        app.until { (app.find("im_card_personal_trend_count") as TextView).text.toString().takeIf { it == "1" } }
        app.tap("text:动态")
        app.waitUntil { app.texts().contains("河边钓到一条鲤鱼") }
    }
}
