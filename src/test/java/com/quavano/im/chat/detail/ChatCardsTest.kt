package com.quavano.im.chat.detail

import android.Manifest
import android.content.Context
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.poisearch.PoiSearchV2
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import android.view.ViewGroup
import androidx.core.view.children
import app.chat.notify.ImMessenger
import app.routes.ImRoutes
import com.amap.api.location.AMapLocation
import com.google.gson.JsonParser
import com.quavano.model.im.resp.ChatType
import com.quavano.im.circle.ui.activity.TrendDetailActivity
import com.quavano.module.map.MapActivity
import com.quavano.module.map.MapNavigationActivity
import com.quavano.module.map.MapSearchActivity
import com.quavano.module.manager.WygUserManager
import com.quavano.webview.WygWebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.BackendStandIn
import standin.server.obj
import standin.server.postCard
import standin.server.postMessage
import standin.server.str
import start.AppDriver
import start.PhoneLocation
import start.menuItem
import start.pressMessage

/** Places and cards in the chat screen: a place picked on the map goes out; form cards and to-dos act at the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ChatCardsTest.NoGeocoding::class, ChatCardsTest.NoPoiSearch::class],
    instrumentedPackages = ["com.amap.api.services.geocoder", "com.amap.api.services.poisearch"])
class ChatCardsTest {

    /** Stand-in for AMap's geocoding web service, which cannot be reached here: it gives no answer. */
    @Implements(GeocodeSearch::class)
    class NoGeocoding {
        @Implementation
        fun __constructor__(context: Context) {}

        @Implementation
        fun setOnGeocodeSearchListener(l: GeocodeSearch.OnGeocodeSearchListener) {}

        @Implementation
        fun getFromLocationAsyn(query: RegeocodeQuery) {}
    }

    /** Stand-in for AMap's place-search web service, which cannot be reached here: it finds nothing nearby. */
    @Implements(PoiSearchV2::class)
    class NoPoiSearch {
        @Implementation
        fun __constructor__(context: Context, query: PoiSearchV2.Query) {}

        @Implementation
        fun setOnPoiSearchListener(l: PoiSearchV2.OnPoiSearchListener) {}

        @Implementation
        fun setBound(bound: PoiSearchV2.SearchBound) {}

        @Implementation
        fun searchPOIAsyn() {}
    }

    private lateinit var app: AppDriver
    private lateinit var server: BackendStandIn
    private lateinit var me: String
    private lateinit var other: String
    private lateinit var groupId: String

    @After
    fun stop() = ImMessenger.disconnect()

    /** "位置" in the more panel opens the map at my place; sending it stores a LOCATION message with its coordinates and name. */
    @Test
    fun sendsMyLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        openPrivateChat("13700120031", "13700120032") {
            PhoneLocation.fix = AMapLocation("gps").apply {
                latitude = 22.5404; longitude = 113.9502; province = "广东省"; city = "深圳市"; district = "南山区"
                poiName = "科技园"; address = "广东省深圳市南山区科技园1号楼"; errorCode = 0
            }
        }
        app.tap("btn_add")
        app.tap("text:位置")
        app.waitUntil { app.current() is MapSearchActivity }
        app.tap("map_select")
        val sent = app.until { stored().firstOrNull { it.str("contentType") == "LOCATION" } }
        val place = JsonParser.parseString(sent.str("content")).asJsonObject
        // the map keeps its centre to its own precision (about a metre)
        assertEquals(113.9502, place.str("longitude")!!.toDouble(), 1e-5)
        assertEquals(22.5404, place.str("latitude")!!.toDouble(), 1e-5)
        assertEquals("科技园", place.str("simpleAddress"))
        assertEquals(me, sent.str("senderId"))
        // the row shows the place and opens it for navigation
        app.tap("text:[位置] 科技园")
        app.waitUntil { app.current() is MapNavigationActivity }
    }

    /** An approval card shows its buttons; tapping one hands that choice to the backend, and the card then shows it, its buttons still above the input bar. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun processesAFormCard() {
        openPrivateChat("13800000033", "13800000034") {
            synchronized(server.store) {
                (1..6).forEach { server.postMessage(me, groupId, obj("contentType" to "TEXT", "content" to "第${it}条")) }
                server.postCard(other, groupId, "请假审批", "张三 请假 1 天", obj("cardTypeE" to "APPROVAL", "appContentUrl" to "",
                    "details" to listOf(obj("content" to "同意"), obj("content" to "拒绝"))))
            }
        }
        app.waitUntil { app.texts().containsAll(listOf("请假审批", "同意", "拒绝")) }
        app.tap("text:同意")
        val done = app.until { synchronized(server.store) { server.store.all("structuralProcess").firstOrNull() } }
        assertEquals(stored().last().str("id"), done.str("msgId"))
        assertEquals("同意", done.getAsJsonObject("footer").str("content"))
        app.waitUntil { (app.find("ll_structural_buttons") as ViewGroup).children.none { it.isEnabled } }
        // the card grew by the choice's line at the list's end: the list scrolls so that its buttons show whole
        val bottom = { v: android.view.View -> IntArray(2).also(v::getLocationOnScreen)[1] + v.height }
        app.waitUntil { bottom(app.find("ll_structural_buttons")) <= bottom(app.find("rv_chat")) }
    }

    /** "创建待办" on a message saves a to-do at the backend that carries the message. */
    @Test
    fun turnsAMessageIntoATodo() {
        openPrivateChat("13800000035", "13800000036") {
            synchronized(server.store) { server.postMessage(other, groupId, obj("contentType" to "TEXT", "content" to "周五前交报告")) }
        }
        app.waitUntil { app.texts().contains("周五前交报告") }
        menuItem(app.pressMessage("周五前交报告"), "创建待办").performClick()
        val todo = app.until { synchronized(server.store) { server.store.all("todo").firstOrNull { it.str("userId") == me } } }
        assertEquals("IM", todo.str("entry"))
        assertTrue(todo.getAsJsonObject("entryInfo").str("imMessageList")!!.contains("周五前交报告"))
    }

    /** A message's menu shows each label on one line, 创建待办 too, on the start's screen. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun menuLabelsStandOnOneLine() {
        openPrivateChat("1361000005", "1361000006") {
            synchronized(server.store) { server.postMessage(other, groupId, obj("contentType" to "TEXT", "content" to "明天开会")) }
        }
        app.waitUntil { app.texts().contains("明天开会") }
        val menu = app.pressMessage("明天开会")
        app.waitFor(500) // the menu's window lays itself out at its first frame
        for (label in listOf("复制", "转发", "回复", "删除", "创建待办", "收藏", "多选")) {
            val text = ArrayList<android.view.View>().also { menu.findViewsWithText(it, label, android.view.View.FIND_VIEWS_WITH_TEXT) }.single()
            assertEquals(label, 1, (text as android.widget.TextView).lineCount)
        }
    }

    /** A post shared into the chat shows as its card; a tap on the card opens the post. */
    @Test
    fun sharedPostOpensThePost() {
        openPrivateChat("13720000041", "13720000042") {
            synchronized(server.store) {
                val trend = server.store.add("trend", obj("content" to "湖边骑行二十公里", "visibleType" to "0"), other)
                server.postMessage(other, groupId, obj("contentType" to "SHARE_TREND", "content" to
                    """{"bizType":"动态","content":"湖边骑行二十公里","publishUserName":"罗琪","bizId":"${trend.str("id")}"}"""))
            }
        }
        app.waitUntil { app.texts().containsAll(listOf("罗琪", "湖边骑行二十公里")) }
        app.tap("text:湖边骑行二十公里")
        app.waitUntil { app.current() is TrendDetailActivity }
    }

    /** A check-in shows its text and place; a tap on the place opens the map there. */
    @Test
    fun checkInOpensItsPlaceOnTheMap() {
        openPrivateChat("13720000043", "13720000044") {
            synchronized(server.store) { server.postMessage(other, groupId, obj("contentType" to "CHECK_IN_REPORT",
                "content" to """{"content":"门店A巡查完毕","position":["113.9502","22.5404"],"positionName":"科技园店"}""")) }
        }
        app.waitUntil { app.texts().containsAll(listOf("门店A巡查完毕", "科技园店")) }
        app.tap("text:科技园店")
        app.waitUntil { app.current() is MapActivity }
    }

    /** A link card of another enterprise of mine switches to that enterprise first, then opens. */
    @Test
    fun linkCardOfAnotherEnterpriseSwitchesToItFirst() {
        lateinit var tenant: String
        openPrivateChat("13801000041", "13801000042") {
            synchronized(server.store) {
                tenant = server.store.add("tenant", obj("name" to "星河物流"), me).str("id")!!
                server.postMessage(other, groupId, obj("contentType" to "CARD_LINK_LIST", "content" to
                    """{"cardInfoList":[{"title":"星河物流周报","appContentUrl":"https://h5.example.com/weekly","tenantId":"$tenant","isSwitchTenant":true}]}"""))
            }
        }
        app.waitUntil { app.texts().contains("星河物流周报") }
        app.tap("text:星河物流周报")
        app.waitUntil { synchronized(server.store) { server.store.user(me)?.str("presentTenantId") } == tenant && app.current() !is ChatActivity }
    }

    /** A link card opens in the app's web page; the user's token goes only with a link to the app's own web host, not with one to another host. */
    @Test
    fun linkCardSendsTheTokenOnlyToTheAppsOwnHost() {
        val own = AppDriver.server().h5Url + "/pages/find/index"
        openPrivateChat("13972000101", "13972000102") {
            synchronized(server.store) {
                server.postMessage(other, groupId, obj("contentType" to "CARD_LINK_LIST", "content" to
                    """{"cardInfoList":[{"title":"季度报告","appContentUrl":"https://docs.example.com/q4"},{"title":"公司主页","appContentUrl":"$own"}]}"""))
            }
        }
        val token = WygUserManager.getInstance().token
        assertTrue(token.isNotEmpty())
        app.waitUntil { app.texts().containsAll(listOf("季度报告", "公司主页")) }
        app.tap("text:季度报告")
        app.waitUntil { app.current() is WygWebViewActivity }
        assertEquals("https://docs.example.com/q4?tab_win=true&token=", app.current().intent.getStringExtra("url"))

        app.current().finish()
        app.settle().waitUntil { app.current() is ChatActivity }
        app.tap("text:公司主页")
        app.waitUntil { app.current() is WygWebViewActivity }
        assertEquals("$own?tab_win=true&token=$token", app.current().intent.getStringExtra("url"))
    }

    /** A link message shows its link as a text row does, not the type label [链接]. */
    @Test
    fun linkMessageShowsItsLink() {
        openPrivateChat("13930000041", "13930000042") {
            synchronized(server.store) { server.postMessage(other, groupId, obj("contentType" to "LINK", "content" to "https://docs.example.com/q4")) }
        }
        app.waitUntil { app.texts().contains("https://docs.example.com/q4") }
    }

    private fun stored() = synchronized(server.store) { server.store.all("message").filter { it.str("groupId") == groupId } }

    private fun openPrivateChat(myPhone: String, otherPhone: String, before: () -> Unit = {}) {
        app = AppDriver()
        server = AppDriver.server()
        me = app.signIn(myPhone)
        other = AppDriver.userId(otherPhone)
        groupId = AppDriver.privateChat(me, other)
        app.connectIm(me)
        before()
        ImRoutes.ChatRoute.buildPostcard(other, ChatType.CHAT.name, groupId).navigation(RuntimeEnvironment.getApplication())
        assertTrue(app.settle().current() is ChatActivity)
    }
}
