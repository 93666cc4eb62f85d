/*
 * Recentres the map on click, with repeat clicks filtered through the shared ClickThrottle state.
 * It flags the activity to centre, activates the location icon, and either animates to the target
 * point or enables the my-location layer, then swaps the button background.
 */
package com.quavano.module.map

import android.view.View
import com.amap.api.maps2d.CameraUpdateFactory
import com.amap.api.maps2d.model.LatLng
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.module.R
import throttle.ClickThrottle

class LocateClickListener constructor(
    private val view: View,
    private val delay: Long,
    private val viewBinding: MapSearchActivity?
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(viewClicked: View) {
        val viewHashCode = view.hashCode()
        if (ClickThrottle.lastViewHash != viewHashCode) {
            ClickThrottle.lastViewHash = view.hashCode()
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            viewBinding!!.needCenter = true
            viewBinding.setLocationIconActive(true)
            // A coordinate of exactly 0.0 counts as unset, so latitude 31.2 with longitude 0.0
            // falls to the my-location branch.
            if (viewBinding.targetLatitude != 0.0 && viewBinding.targetLongitude != 0.0) {
                // Animates rather than jumps, at zoom level 17.
                viewBinding.aMap.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(
                            viewBinding.targetLatitude,
                            viewBinding.targetLongitude
                        ), 17f
                    )
                )
            } else {
                // Without a target, only the my-location layer is turned on; the camera is not
                // moved in this branch.
                viewBinding.aMap.setMyLocationEnabled(true)
            }
            viewBinding.binding.locationButton.setBackgroundResource(R.mipmap.map_location_y)
        } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > delay) {
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            viewBinding!!.needCenter = true
            viewBinding.setLocationIconActive(true)
            if (viewBinding.targetLatitude != 0.0 && viewBinding.targetLongitude != 0.0) {
                viewBinding.aMap.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(
                            viewBinding.targetLatitude,
                            viewBinding.targetLongitude
                        ), 17f
                    )
                )
            } else {
                viewBinding.aMap.setMyLocationEnabled(true)
            }
            viewBinding.binding.locationButton.setBackgroundResource(R.mipmap.map_location_y)
        }
        // Tracked on every click, throttled or not.
        SensorsDataAutoTrackHelper.trackViewOnClick(viewClicked)
    }
}
