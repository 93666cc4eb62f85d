package com.quavano.module.map

import android.content.Context
import app.routes.Routes
import com.amap.api.maps2d.MapView
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeAddress
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.poisearch.PoiResultV2
import com.amap.api.services.poisearch.PoiSearchV2
import com.google.gson.Gson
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
import start.AppDriver

/** L2: a place opened on the map (as a punch card or the sign-in address opens it) is centred and marked there. */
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

    /** L2: the place-search screen, opened at a point (as a web page's location picker opens it), hands back the place there by name. */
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
