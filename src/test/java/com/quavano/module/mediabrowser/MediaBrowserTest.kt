package com.quavano.module.mediabrowser

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.routes.ImRoutes
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.drake.brv.utils.models
import com.quavano.im.R
import com.quavano.im.chat.chatrecord.ChatRecordImageFragment
import com.quavano.im.chat.collect.MyCollectNewActivity
import com.quavano.im.chat.vm.ImViewModel
import com.quavano.model.im.req.ImMessageIdListReq
import com.quavano.module.manager.WygUserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.AppDriver
import standin.server.obj
import standin.server.postMessage
import standin.server.privateGroup
import standin.server.str

/** D14: tapping a received picture (here in Favourites' pictures tab) opens it in the media browser. */
@RunWith(RobolectricTestRunner::class)
class MediaBrowserTest {

    @Test
    fun tappedPictureOpensInTheBrowser() {
        val app = AppDriver()
        val server = AppDriver.server()
        val myToken = server.signIn("13800000041")
        val otherToken = server.signIn("13800000042")
        val me = server.userOf(myToken)!!.get("id").asString
        val other = server.userOf(otherToken)!!.get("id").asString
        WygUserManager.getInstance().token = myToken
        WygUserManager.getInstance().imUserId = me
        val url = server.gatewayUrl + "/files/photo.png"
        val messageId = synchronized(server.store) {
            val gid = server.privateGroup(me, other).get("id").asString
            server.postMessage(other, gid, obj("contentType" to "IMG", "fileUrl" to url))!!.str("id")!!
        }
        val vm = ImViewModel()
        vm.messageCollectSave(ImMessageIdListReq(listOf(messageId)))
        waitUntil(app) { vm.messageCollectSaveResultLive.value == true }

        // The "im" route table names classes of other parts that do not build yet: this route goes in alone.
        @Suppress("UNCHECKED_CAST")
        val routes = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes")
            .apply { isAccessible = true }.get(null) as MutableMap<String, RouteMeta>
        routes["/im/MyCollectNewActivity"] = RouteMeta.build(RouteType.ACTIVITY,
            MyCollectNewActivity::class.java, "/im/mycollectnewactivity", "im", null, -1, Int.MIN_VALUE)
        ImRoutes.MyCollectRoute.buildPostcard().navigation(RuntimeEnvironment.getApplication())
        val activity = app.settle().current() as FragmentActivity
        app.tap("text:图片和视频")
        val list = activity.supportFragmentManager.fragments.first { it is ChatRecordImageFragment }
            .requireView().findViewById<RecyclerView>(R.id.rv_chat_record)
        waitUntil(app) { list.models?.size == 1 }

        app.tap("item_image")
        val browser = MediaBrowserLauncher.browser
        assertTrue(browser != null && browser.isShowing)
        assertEquals(url, browser!!.imageAdapter.getItemUrl(0))
    }

    private fun waitUntil(app: AppDriver, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            app.settle()
            Thread.sleep(20)
        }
    }
}
