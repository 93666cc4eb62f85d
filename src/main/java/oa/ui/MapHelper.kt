/*
 * Prepares an AMap from a MapView with scrolling, the my-location button and a location marker
 * drawn only by an icon, and moves the camera to a given point. initMap applies the style from
 * createLocationStyle before it turns the location layer on.
 */
package oa.ui

import android.graphics.Color
import com.amap.api.maps2d.AMap
import com.amap.api.maps2d.CameraUpdateFactory
import com.amap.api.maps2d.MapView
import com.amap.api.maps2d.model.BitmapDescriptorFactory
import com.amap.api.maps2d.model.LatLng
import com.amap.api.maps2d.model.MyLocationStyle
import com.quavano.oa.R

object MapHelper {

    fun initMap(mapView: MapView): AMap {
        val aMap = mapView.map
        aMap.uiSettings.isScrollGesturesEnabled = true
        // zoomBy changes the zoom by six levels relative to the current level; it does not set an
        // absolute level.
        aMap.moveCamera(CameraUpdateFactory.zoomBy(6f))
        aMap.uiSettings.isMyLocationButtonEnabled = true
        aMap.setMyLocationStyle(createLocationStyle())
        aMap.isMyLocationEnabled = true
        return aMap
    }

    fun createLocationStyle(): MyLocationStyle {
        val myLocationStyle = MyLocationStyle()
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_position))
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0))
        myLocationStyle.strokeWidth(0F)
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0))
        return myLocationStyle
    }

    fun moveCameraToLocation(aMap: AMap, latLng: LatLng) {
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14f))
    }
}
