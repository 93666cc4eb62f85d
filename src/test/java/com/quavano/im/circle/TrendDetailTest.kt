package com.quavano.im.circle

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.routes.CircleRoutes
import com.quavano.im.circle.ui.activity.TrendDetailActivity
import com.quavano.im.circle.ui.activity.UserTrendActivity
import com.quavano.model.circle.entity.enum_.CircleType
import com.quavano.webview.WygWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.AppDriver
import standin.server.obj
import standin.server.str

/** A post opened as a feed row opens it (its text shown); a comment written in the comment sheet reaches the stand-in and shows in the comment list. */
@RunWith(RobolectricTestRunner::class)
class TrendDetailTest {

    @Test
    fun commentIsSent() {
        val app = AppDriver()
        val server = AppDriver.server()
        val author = AppDriver.userId("13800000071")
        val trendId = synchronized(server.store) {
            server.store.add("trend", obj("content" to "周五团建去爬山", "userName" to "用户0071"), author).str("id")
        }
        app.signIn("13800000072")

        CircleRoutes.TrendDetailRoute.build(false, trendId, 0, CircleType.ALL).navigation(RuntimeEnvironment.getApplication())
        assertTrue(app.settle().current() is TrendDetailActivity)
        app.waitUntil { app.waitFor(50).texts().contains("周五团建去爬山") }

        app.tap("im_trend_detail_comment_et_ll")
        app.type("im_dialog_trend_comment_et", "算我一个")
        app.tap("im_dialog_trend_comment_send_bt")
        val stored = { synchronized(server.store) { server.store.all("comment").filter { it.str("trendId") == trendId }.map { it.str("content") } } }
        app.waitUntil { app.waitFor(50); stored().isNotEmpty() }
        assertEquals(listOf("算我一个"), stored())
        // the post fills the screen: the comment rows stand below it, as a user scrolls to them
        app.waitUntil { (app.find("im_trend_detail_rv") as RecyclerView).let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
            app.waitFor(50); runCatching { app.find("item_trend_comment_logo") }.isSuccess } // the row, not the words still in the sheet
        // the comment is one row: the commenter's avatar whole, the name and the words beside it
        val logo = app.find("item_trend_comment_logo") as com.quavano.im.contacts.utils.IMAvatarImageView
        assertEquals(logo.width, logo.getImageView().width)
        assertTrue(logo.right <= app.find("item_trend_comment_title").left && logo.right <= app.find("text:算我一个").left)
    }

    /** The page's 发送 stays off while nothing is written; a reply typed in a comment's sheet goes out by its 发送 and is kept under that comment. */
    @Test
    fun replyIsKeptUnderItsComment() {
        val app = AppDriver()
        val server = AppDriver.server()
        val author = AppDriver.userId("13916260011")
        val (trendId, commentId) = synchronized(server.store) {
            val t = server.store.add("trend", obj("content" to "周六去深圳湾骑车", "userName" to "用户6011"), author).str("id")
            t to server.store.add("comment", obj("trendId" to t, "content" to "几点出发？", "commentUserId" to author), author).str("id")
        }
        app.signIn("13916260012")
        CircleRoutes.TrendDetailRoute.build(false, trendId).navigation(RuntimeEnvironment.getApplication())
        app.waitUntil { (app.find("im_trend_detail_rv") as RecyclerView).let { it.scrollToPosition((it.adapter?.itemCount ?: 1) - 1) }
            app.waitFor(50).texts().contains("几点出发？") }
        assertFalse(app.find("im_trend_detail_comment_send_bt").isEnabled)

        app.swipe("text:几点出发？").tap("text:几点出发？")
        app.type("im_dialog_trend_comment_et", "八点，南山口见")
        app.tap("text:发送")
        val reply = app.until { synchronized(server.store) { server.store.all("comment").firstOrNull { it.str("parentId") == commentId } } }
        assertEquals("八点，南山口见", reply.str("content"))
    }

    /** A comment's twelve replies open in a sheet that swipes to the twelfth; its reply bar shows, and a reply sent from it joins the list. */
    @Test
    fun repliesSheetSwipesToTheLastAndSends() {
        val app = AppDriver()
        val server = AppDriver.server()
        val author = AppDriver.userId("13916260021")
        val trendId = synchronized(server.store) {
            val t = server.store.add("trend", obj("content" to "周末去爬梧桐山", "userName" to "用户0021"), author).str("id")
            val c = server.store.add("comment", obj("trendId" to t, "content" to "几点集合？", "commentUserId" to author), author).str("id")
            (1..12).forEach { server.store.add("comment", obj("trendId" to t, "parentId" to c, "content" to "第${it}条", "commentUserId" to author, "replyUserName" to "用户0021"), author) }
            t
        }
        app.signIn("13916260022")
        CircleRoutes.TrendDetailRoute.build(false, trendId).navigation(RuntimeEnvironment.getApplication())
        app.waitUntil { (app.find("im_trend_detail_rv") as RecyclerView).let { it.scrollToPosition((it.adapter?.itemCount ?: 1) - 1) }
            app.waitFor(50).texts().contains("共有12条回复") }
        app.swipe("text:共有12条回复").tap("text:共有12条回复").waitUntil { app.waitFor(50).texts().contains("回复 用户0021：第1条") }
        app.swipe("text:回复 用户0021：第12条").swipe("im_trend_detail_reply_et").tap("im_trend_detail_reply_et_ll")
        app.type("im_dialog_trend_comment_et", "我也去").tap("im_dialog_trend_comment_send_bt")
        app.waitUntil { app.waitFor(50); synchronized(server.store) { server.store.all("comment").any { it.str("content") == "我也去" } } }
        app.swipe("text:回复 用户0021：我也去")
    }

    /** In a replies sheet swiped past replies that hold web addresses, a tap on a reply without one opens the reply input, not a page. */
    @Test
    fun aReplyWithoutALinkOpensTheReplyInput() {
        val app = AppDriver()
        val server = AppDriver.server()
        val author = AppDriver.userId("13981000301")
        val trendId = synchronized(server.store) {
            val t = server.store.add("trend", obj("content" to "周末去爬梧桐山", "userName" to "用户0301"), author).str("id")
            val c = server.store.add("comment", obj("trendId" to t, "content" to "几点集合？", "commentUserId" to author), author).str("id")
            (1..12).forEach { server.store.add("comment", obj("trendId" to t, "parentId" to c, "content" to "第${it}条" + (if (it < 12) " 见 www.example.com/r$it" else ""),
                "commentUserId" to author, "replyUserName" to "用户0301"), author) }
            t
        }
        app.signIn("13981000302")
        CircleRoutes.TrendDetailRoute.build(false, trendId).navigation(RuntimeEnvironment.getApplication())
        app.waitUntil { (app.find("im_trend_detail_rv") as RecyclerView).let { it.scrollToPosition((it.adapter?.itemCount ?: 1) - 1) }
            app.waitFor(50).texts().contains("共有12条回复") }
        app.swipe("text:共有12条回复").tap("text:共有12条回复").waitUntil { app.waitFor(50).texts().any { it.startsWith("回复 用户0301：第1条") } }
        app.swipe("text:回复 用户0301：第12条").tap("text:回复 用户0301：第12条")
        assertFalse(app.current() is WygWebViewActivity)
        app.find("im_dialog_trend_comment_et")
    }

    /** A web address written without its scheme in a post opens in the app browser as https. */
    @Test
    fun aLinkWithoutSchemeOpensAsHttps() {
        val app = AppDriver()
        val server = AppDriver.server()
        val author = AppDriver.userId("13600000001")
        val trendId = synchronized(server.store) {
            server.store.add("trend", obj("content" to "报名见 www.example.com", "userName" to "用户0001"), author).str("id")
        }
        app.signIn("13600000002")
        CircleRoutes.TrendDetailRoute.build(false, trendId).navigation(RuntimeEnvironment.getApplication())
        app.waitUntil { app.waitFor(50).texts().contains("报名见 www.example.com") }
        app.tap("item_my_circle_content").waitUntil { app.current() is WygWebViewActivity }
        assertEquals("https://www.example.com", app.current().intent.getStringExtra("url"))
    }

    /** The author followed and unfollowed on their page, opened from the post: back on the post, no 关注成功！, and its sheet offers 关注他. */
    @Test
    fun aFollowMadeWhileThePostIsCoveredIsNotToastedOnReturn() {
        val app = AppDriver()
        val server = AppDriver.server()
        val author = AppDriver.userId("13965810011")
        val trendId = synchronized(server.store) {
            server.store.add("trend", obj("content" to "周日去大梅沙看海", "userName" to "用户0011"), author).str("id")
        }
        app.signIn("13965810012")
        CircleRoutes.TrendDetailRoute.build(false, trendId).navigation(RuntimeEnvironment.getApplication())
        app.waitUntil { app.waitFor(50).texts().contains("周日去大梅沙看海") }
        app.tap("item_my_circle_logo").waitUntil { app.current() is UserTrendActivity }
        val button = { (app.find("trend_circle_add_tv") as TextView).text.toString() }
        app.tap("trend_circle_add").waitUntil { app.waitFor(50); button() == "已关注" }
        app.tap("trend_circle_add").waitUntil { app.waitFor(50); button() == "关注" }

        app.back().waitUntil { app.current() is TrendDetailActivity }
        assertFalse(AppDriver.toasted("关注成功！"))
        app.tap("item_my_circle_more").waitUntil { app.waitFor(50).texts().contains("关注他") }
    }
}
