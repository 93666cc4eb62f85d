package com.quavano.module.map

import android.content.Context
import app.routes.ImRoutes
import app.routes.Routes
import com.amap.api.location.AMapLocation
import com.amap.api.maps2d.MapView
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeAddress
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.poisearch.PoiResultV2
import com.amap.api.services.poisearch.PoiSearchV2
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.quavano.model.im.resp.ChatType
import com.quavano.model.base.BaseMapAddress
import com.quavano.model.personal.event.MessageEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import standin.server.str
import start.AppDriver
import start.PhoneLocation
import start.Place
import start.PlaceSearch
import start.ReverseGeocode

/** A place opened on the map (as a punch card or the sign-in address opens it) is centred and marked there. */
@RunWith(RobolectricTestRunner::class)
class MapActivityTest {

    /** Stand-in for AMap's geocoding web service, which cannot be reached here (its SDK is made as the app makes it). */
    @Implements(GeocodeSearch::class)
    class Geocoding {
        private var listener: GeocodeSearch.OnGeocodeSearchListener? = null

        @Implementation
        fun setOnGeocodeSearchListener(l: GeocodeSearch.OnGeocodeSearchListener) { listener = l }

        @Implementation
        fun getFromLocationAsyn(query: RegeocodeQuery) {
            listener?.onRegeocodeSearched(RegeocodeResult(query, RegeocodeAddress().apply {
                province = "广东省"; city = "深圳市"; district = "南山区"; township = "粤海街道"; formatAddress = "广东省深圳市南山区粤海街道科技园1号楼"
            }), 1000)
        }
    }

    /** Stand-in for AMap's place-search web service, which cannot be reached here: it finds nothing more nearby. */
    @Implements(PoiSearchV2::class)
    class PoiSearch {
        @RealObject private lateinit var real: PoiSearchV2
        private var listener: PoiSearchV2.OnPoiSearchListener? = null

        @Implementation
        fun setOnPoiSearchListener(l: PoiSearchV2.OnPoiSearchListener) { listener = l }

        @Implementation
        fun searchPOIAsyn() { listener?.onPoiSearched(PoiResultV2.createPagedResult(real.query, real.bound, 0, arrayListOf()), 1000) }
    }

    /** The place-search screen, opened at a point (as a web page's location picker opens it), hands back the place there by name. */
    @Test
    @Config(shadows = [Geocoding::class, PoiSearch::class], instrumentedPackages = ["com.amap.api.services.geocoder", "com.amap.api.services.poisearch"])
    fun theSearchScreenHandsBackThePlaceAtAPoint() {
        val app = AppDriver()
        val chosen = object { var place: BaseMapAddress? = null
            @Subscribe fun on(e: MessageEvent) { place = Gson().fromJson(e.data, BaseMapAddress::class.java) } }
        EventBus.getDefault().register(chosen)
        Routes.MapSearchRoute.build(0, 113.9502, 22.5404, "", true).navigation(RuntimeEnvironment.getApplication())
        app.settle()
        app.waitUntil { app.texts().contains("[位置]") }
        app.tap("map_select")
        EventBus.getDefault().unregister(chosen)
        assertEquals("科技园1号楼", chosen.place!!.name)
        assertEquals(22.5404, chosen.place!!.latitude!!, 1e-5)
    }

    /** From a chat's 位置, a word lists the places AMap knows that hold it, with their distances from my fix; one picked goes out as a location message. */
    @Test
    @Config(shadows = [PlaceSearch::class, ReverseGeocode::class], instrumentedPackages = ["com.amap.api.services.geocoder", "com.amap.api.services.poisearch"])
    fun aPlaceFoundFromAChatIsSent() {
        val app = AppDriver()
        val me = app.signIn("13620000131")
        val other = AppDriver.userId("13620000132")
        val groupId = AppDriver.privateChat(me, other)
        app.connectIm(me)
        AppDriver.allowLocation()
        PhoneLocation.fix = AMapLocation("gps").apply { latitude = 22.5404; longitude = 113.9502; city = "深圳市" }
        fun place(name: String, lat: Double, lng: Double, address: String) = Place(name, lat, lng, address, "广东省", "深圳市", "南山区", "粤海街道")
        Place.given = listOf(place("科技园地铁站", 22.5409, 113.9533, "深南大道"), place("深圳湾公园", 22.5166, 113.9480, "滨海大道"),
            place("海岸城", 22.5172, 113.9354, "文心五路33号"))
        ImRoutes.ChatRoute.buildPostcard(other, ChatType.CHAT.name, groupId).navigation(RuntimeEnvironment.getApplication())
        app.settle().tap("btn_add").tap("text:位置")
        fun found(word: String) = app.type("det_map_search", word).waitFor(200).texts().filter { t -> "  |  " in t || Place.given.any { it.name == t } }
        assertEquals(listOf("323m  |  深南大道", "科技园地铁站"), found("地铁"))
        assertEquals(listOf("2.66km  |  滨海大道", "深圳湾公园", "2.99km  |  文心五路33号", "海岸城"), found("海"))
        assertEquals(listOf<String>(), found("机场"))

        found("公园")
        app.tap("text:深圳湾公园").tap("map_select")
        val server = AppDriver.server()
        val sent = app.until { synchronized(server.store) { server.store.all("message").firstOrNull { it.str("groupId") == groupId && it.str("contentType") == "LOCATION" } } }
        val place = JsonParser.parseString(sent.str("content")).asJsonObject
        assertEquals("深圳湾公园", place.str("simpleAddress"))
        assertEquals(22.5166, place.str("latitude")!!.toDouble(), 1e-5)
    }

    @Test
    fun aPlaceIsCentredAndMarked() {
        val app = AppDriver()
        Routes.MapRoute.build("科技园1号楼", 113.9502, 22.5404).navigation(RuntimeEnvironment.getApplication())
        app.settle()
        val map = (app.find("map_view") as MapView).map
        app.waitUntil { map.mapScreenMarkers.isNotEmpty() }
        // the map keeps its centre to its own precision (about a metre)
        for (at in listOf(map.cameraPosition.target, map.mapScreenMarkers.single().position)) {
            assertEquals(22.5404, at.latitude, 1e-5)
            assertEquals(113.9502, at.longitude, 1e-5)
        }
    }
}
