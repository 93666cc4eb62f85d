package com.quavano.module.map

import app.routes.Routes
import com.amap.api.maps2d.MapView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.AppDriver

/** L2: a place opened on the map (as a punch card or the sign-in address opens it) is centred and marked there. */
@RunWith(RobolectricTestRunner::class)
class MapActivityTest {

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
