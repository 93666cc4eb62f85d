package com.quavano.sy

import android.graphics.drawable.BitmapDrawable
import com.quavano.personal.activity.QrCodeActivity
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.befriend
import standin.server.obj
import standin.server.postMessage
import standin.server.privateGroup
import standin.server.str
import start.AppDriver

/** The main screen's tabs show what the backend holds for the signed-in user. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen, as the start command uses: the chat list sits below the header
class MainTabsTest {
    private val app = AppDriver()
    private val server = AppDriver.server()

    @Before
    fun signedInBefore() {
        AppDriver.returningUser()
    }

    /** A chat with a new message is listed on the Messages tab with its last message and unread count. */
    @Test
    fun messagesTabListsMyChats() {
        val me = app.signIn("13700730091")
        val other = AppDriver.userId("13700730092")
        synchronized(server.store) { server.postMessage(other, server.privateGroup(me, other).str("id")!!, obj("contentType" to "TEXT", "content" to "下午三点开会")) }
        app.launch()
        app.waitUntil { app.texts().containsAll(listOf("用户0092", "下午三点开会", "1")) }
    }

    /** My friends are listed on the Contacts tab, each with its avatar. */
    @Test
    fun contactsTabListsMyFriends() {
        val me = app.signIn("13800000093")
        synchronized(server.store) { server.befriend(me, AppDriver.userId("13800000094"), null) }
        app.launch().waitUntil { "暂不认证" in app.texts() }.tap("text:暂不认证").tap("text:通讯录")
        app.waitUntil { app.texts().contains("用户0094") }
        // the friend's avatar is drawn whole in its 40dp box
        val logo = app.find("item_my_friend_logo") as com.quavano.im.contacts.utils.IMAvatarImageView
        org.junit.Assert.assertEquals(logo.width, logo.getImageView().width)
    }

    /** The Mine tab shows my name. */
    @Test
    fun mineTabShowsMyProfile() {
        app.signIn("13800000095")
        app.launch().waitUntil { "暂不认证" in app.texts() }.tap("text:暂不认证").tap("text:我的")
        app.waitUntil { app.texts().contains("用户0095") }
    }

    /** The QR icon on the Mine tab opens my QR business card with its drawn code. */
    @Test
    fun qrCardShowsMyCode() {
        app.signIn("13800000096")
        app.launch().waitUntil { "暂不认证" in app.texts() }.tap("text:暂不认证").tap("text:我的")
        app.waitUntil { app.texts().contains("用户0096") }
        app.tap("imv_qr_code")
        app.waitUntil { app.current() is QrCodeActivity && app.find("qrcode_iv").background is BitmapDrawable }
    }
}
