/*
 * Covers pictures and videos in a private chat: sending a picked photo, keeping picture rows right
 * as texts follow, and opening received pictures and videos in the media browser. Each test signs
 * in, makes the chat, connects IM and navigates the chat route. The sending tests wait for
 * conversationId before acting. Files are made on the fly as small bitmaps or zero-filled bytes,
 * kept on the server with keepFile and referenced from message content by their id. The picker's
 * result comes either through its result listener or through AppDriver.pick, and the After hook
 * disconnects IM.
 */
package com.quavano.im.chat.detail

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.models
import com.quavano.model.im.model.ChatMsgStatus
import com.quavano.model.im.resp.ImChatMsgModel
import app.chat.notify.ImMessenger
import app.routes.ImRoutes
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.google.android.exoplayer2.ui.PlayerView
import android.widget.ImageView
import com.quavano.im.R
import com.quavano.module.mediabrowser.ExoPlayerManager
import com.quavano.module.mediabrowser.MediaBrowserLauncher
import com.quavano.model.im.resp.ChatType
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.server.keepFile
import standin.server.obj
import standin.server.postMessage
import standin.server.str
import start.AppDriver
import java.io.ByteArrayOutputStream
import java.io.File

/** A photo picked from the chat's album is uploaded, and the stand-in keeps one IMG message with its file. */
@RunWith(RobolectricTestRunner::class)
class ChatSendPhotoTest {

    @After
    fun stop() = ImMessenger.disconnect()

    @Test
    fun sendsAPickedPhoto() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13800000065")
        val other = AppDriver.userId("13800000066")
        val groupId = AppDriver.privateChat(me, other)
        app.connectIm(me)
        val context = RuntimeEnvironment.getApplication()
        // Both the older storage permission and the newer media permissions are granted up front,
        // so the picker's permission check passes.
        shadowOf(context).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO")
        ImRoutes.ChatRoute.buildPostcard(other, ChatType.CHAT.name, groupId).navigation(context)
        val chat = app.settle().current() as ChatActivity
        // The chat sets conversationId after it opens; nothing is sent until it is there.
        app.waitUntil { chat.conversationId != null }
        val photo = File(chat.cacheDir, "photo.jpg")
        // An 8×8 JPEG is enough to be a real image file for the upload.
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }

        app.tap("btn_add")
        app.waitUntil { runCatching { app.find("text:相册") }.isSuccess }
        app.waitFor(1000).tap("text:相册") // the picker drops a tap within 600 ms of the phone's start
        // Calls the picker's result listener directly with one LocalMedia, as if the user had
        // chosen the photo, instead of driving the picker's own screen.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia.generateLocalMedia(photo.path, "image/jpeg")))
        // If the picker is still on top, it is closed so that the chat is current again.
        if (app.current() !is ChatActivity) app.current().finish()

        // Reads this chat's IMG messages under the store's lock on each call; the wait below
        // counts only a message whose fileUrl is set.
        val sent = { synchronized(server.store) { server.store.all("message").filter { it.str("groupId") == groupId && it.str("contentType") == "IMG" } } }
        app.waitUntil { sent().any { it.str("fileUrl") != null } }
        // single(): one picked photo must leave exactly one IMG message.
        val msg = sent().single()
        assertEquals(me, msg.str("senderId"))
        // The object key is everything after the first slash of fileUrl. The one stored object
        // whose key is a suffix of it must hold the photo's exact bytes. For example, a fileUrl of
        // x/a/photo.jpg gives a/photo.jpg.
        val key = msg.str("fileUrl")!!.substringAfter("/")
        assertArrayEquals(photo.readBytes(), synchronized(server.store) { server.store.objects.entries.single { key.endsWith(it.key) }.value.second })
    }

    /** Two pictures picked one after the other, then five texts: each picture row still draws its own picture. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun picturesKeepTheirRowsAsMoreMessagesCome() {
        val app = AppDriver()
        val me = app.signIn("13810000011")
        val other = AppDriver.userId("13810000012")
        val groupId = AppDriver.privateChat(me, other)
        app.connectIm(me)
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO")
        ImRoutes.ChatRoute.buildPostcard(other, ChatType.CHAT.name, groupId).navigation(context)
        val chat = app.settle().current() as ChatActivity
        app.waitUntil { chat.conversationId != null }
        // Two solid PNGs, red at 300×100 and blue at 300×120, are picked one after the other; the
        // map keys each file's path to the colour its row must show.
        val colours = listOf(Color.RED, Color.BLUE).mapIndexed { i, colour ->
            val photo = File(chat.cacheDir, "colour$i.png")
            photo.outputStream().use { Bitmap.createBitmap(300, 100 + 20 * i, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
            // The one-second wait before 相册 covers the picker's dropped-tap window noted in
            // sendsAPickedPhoto; pick then hands over the file.
            app.tap("btn_add").waitUntil { "相册" in app.texts() }.waitFor(1000).tap("text:相册").pick(photo.path)
            photo.path to colour
        }.toMap()
        val list = app.find("rv_chat") as RecyclerView
        // Reads the list's current models on each call and keeps only picture messages.
        val pictures = { list.models.orEmpty().filterIsInstance<ImChatMsgModel>().filter { it.contentType == "IMG" } }
        // Both pictures must reach SEND_SUCCEED before any text is sent, so the texts arrive after
        // finished picture rows.
        app.waitUntil { pictures().size == 2 && pictures().all { it.sendStatus == ChatMsgStatus.SEND_SUCCEED } }
        (1..5).forEach { app.type("input", "第${it}条").tap("btn_send").waitFor(1200) }

        // For each picture, its row is scrolled into view, its bound holder is awaited, its image
        // view is drawn into a bitmap and the centre pixel is read. That pixel must be the colour
        // of that message's own file; on failure, the message names the file.
        pictures().forEach { msg ->
            val position = list.models!!.indexOf(msg)
            list.scrollToPosition(position)
            val view = app.waitFor(1000).until { list.findViewHolderForAdapterPosition(position) }.itemView.findViewById<ImageView>(R.id.imv_msg_content)
            // view.draw gives real pixels here only because of the NATIVE graphics mode set on
            // this test.
            val drawn = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
            assertEquals(msg.localUrl, colours[msg.localUrl], drawn.getPixel(view.width / 2, view.height / 2))
        }
    }

    /** Two pictures the other side sent show as pictures; a tap opens the first whole in the browser, which pages to the second. */
    @Test
    fun receivedPicturesOpenInTheBrowser() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13710000011")
        val other = AppDriver.userId("13710000012")
        val groupId = AppDriver.privateChat(me, other)
        app.connectIm(me)
        val jpeg = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        // Both pictures are posted by the other user before the chat opens, 甲 first, so the first
        // tapped picture is counted as 1 of 2.
        listOf("甲.jpg", "乙.jpg").forEach { name ->
            synchronized(server.store) { server.postMessage(other, groupId, obj("contentType" to "IMG", "content" to server.keepFile(name, "image/jpeg", jpeg).str("id"))) }
        }
        ImRoutes.ChatRoute.buildPostcard(other, ChatType.CHAT.name, groupId).navigation(RuntimeEnvironment.getApplication())
        val chat = app.settle().current() as ChatActivity
        app.waitUntil { chat.findViewById<ImageView>(R.id.imv_msg_content) != null }
        // A received picture must show as an image view, not as the [图片] text.
        assertFalse("[图片]" in app.texts())

        // The indicator shows position over count: 1/2 after the tap, and 2/2 after one swipe of
        // the pager.
        app.tap("imv_msg_content").waitUntil { MediaBrowserLauncher.browser?.indicatorView?.text?.toString() == "1/2" }
        app.swipe("vp_image_browser").waitUntil { MediaBrowserLauncher.browser?.indicatorView?.text?.toString() == "2/2" }
        // The browser is reached through the static MediaBrowserLauncher.browser; it is dismissed
        // so it is not left open.
        MediaBrowserLauncher.browser!!.dismiss()
    }

    /** A video the other side sent shows as a video row; a tap opens it in the browser's player page. */
    @Test
    fun receivedVideoOpensThePlayer() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13790000021")
        val other = AppDriver.userId("13790000022")
        val groupId = AppDriver.privateChat(me, other)
        app.connectIm(me)
        // 64 zero bytes are kept as an mp4; the test checks only that the player page is shown.
        synchronized(server.store) { server.postMessage(other, groupId, obj("contentType" to "VIDEO_NEW", "content" to server.keepFile("片.mp4", "video/mp4", ByteArray(64)).str("id"))) }
        ImRoutes.ChatRoute.buildPostcard(other, ChatType.CHAT.name, groupId).navigation(RuntimeEnvironment.getApplication())
        val chat = app.settle().current() as ChatActivity
        app.waitUntil { chat.findViewById<ImageView>(R.id.iv_msg_video) != null }

        app.tap("iv_msg_video").waitUntil { MediaBrowserLauncher.browser?.findViewById<PlayerView>(R.id.playerView)?.isShown == true }
        MediaBrowserLauncher.browser!!.dismiss()
    }

    /** Of two received videos, the sound button on the one shown mutes that one, not the page beside it. */
    @Test
    fun soundButtonMutesTheVideoShown() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13880000004")
        val other = AppDriver.userId("13880000005")
        val groupId = AppDriver.privateChat(me, other)
        app.connectIm(me)
        listOf("甲.mp4", "乙.mp4").forEach { name ->
            synchronized(server.store) { server.postMessage(other, groupId, obj("contentType" to "VIDEO_NEW", "content" to server.keepFile(name, "video/mp4", ByteArray(64)).str("id"))) }
        }
        val context = RuntimeEnvironment.getApplication()
        ImRoutes.ChatRoute.buildPostcard(other, ChatType.CHAT.name, groupId).navigation(context)
        val chat = app.settle().current() as ChatActivity
        app.waitUntil { chat.findViewById<ImageView>(R.id.iv_msg_video) != null }
        app.tap("iv_msg_video").waitUntil { MediaBrowserLauncher.browser?.findViewById<PlayerView>(R.id.playerView)?.isShown == true }
        val pager = MediaBrowserLauncher.browser!!.viewPager
        // Both received videos must be pages of the one browser, not separate browsers.
        assertEquals(2, pager.adapter!!.count)

        app.tap("sound_iv")
        val players = ExoPlayerManager.getInstance(context)
        // Players are looked up by page index. After the tap, the shown page must be at volume 0
        // and the other page, 1 - currentItem with two pages, must stay at 1. For example, with
        // currentItem 1, page 1 must be muted and page 0 must stay at 1.
        assertEquals(listOf(0f, 1f), listOf(players.getPlayer(pager.currentItem)!!.volume, players.getPlayer(1 - pager.currentItem)!!.volume))
        MediaBrowserLauncher.browser!!.dismiss()
    }
}
