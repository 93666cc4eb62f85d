/*
 * Confirms the chosen location on click. After the shared ClickThrottle check, it logs the
 * composed address and posts a MAP_ADDRESS_RESULT MessageEvent. The event carries Gson JSON of a
 * BaseMapAddress built from the activity's fields. The listener then closes the activity.
 */
package com.quavano.module.map

import android.util.Log
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.model.base.BaseMapAddress
import com.quavano.model.personal.event.MessageEvent
import throttle.ClickThrottle
import events.CallEventReporter
import com.google.gson.Gson as GsonParser

class SendResultClickListener constructor(
    private val view: View,
    private val delay: Long,
    private val viewBinding: MapSearchActivity?
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(viewClicked: View) {
        val viewHashCode = view.hashCode()
        // A click on a view other than the last tracked one acts at once and records this view's
        // hash and time.
        if (ClickThrottle.lastViewHash != viewHashCode) {
            ClickThrottle.lastViewHash = view.hashCode()
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            // Logged at error level under the activity's className tag, with fields joined by "--"
            // in province, city, district, detail, aoi order.
            Log.e(
                viewBinding!!.className,
                "最终位置: " + "${viewBinding.provinceAddress}--${viewBinding.cityAddress}--${viewBinding.districtAddress}--${viewBinding.detailAddress}--${viewBinding.aoiName}",
                null
            )
            // The event is posted before finish, so the result is sent before the activity closes.
            CallEventReporter.instance.postEvent(
                MessageEvent(
                    "MAP_ADDRESS_RESULT",
                    GsonParser().toJson(
                        BaseMapAddress(
                            latitude = viewBinding.absLat?.latitude,
                            longitude = viewBinding.absLat?.longitude,
                            province = viewBinding.provinceAddress,
                            city = viewBinding.cityAddress,
                            area = viewBinding.districtAddress,
                            name = viewBinding.aoiName,
                            address = viewBinding.detailAddress,
                            source = viewBinding.source
                        )
                    )
                )
            )
            viewBinding.finish()
        } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > delay) {
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            Log.e(
                viewBinding!!.className,
                "最终位置: " + "${viewBinding.provinceAddress}--${viewBinding.cityAddress}--${viewBinding.districtAddress}--${viewBinding.detailAddress}--${viewBinding.aoiName}",
                null
            )
            // When absLat is null, latitude and longitude are null, and Gson's default settings
            // omit null fields from the JSON.
            CallEventReporter.instance.postEvent(
                MessageEvent(
                    "MAP_ADDRESS_RESULT",
                    GsonParser().toJson(
                        BaseMapAddress(
                            latitude = viewBinding.absLat?.latitude,
                            longitude = viewBinding.absLat?.longitude,
                            province = viewBinding.provinceAddress,
                            city = viewBinding.cityAddress,
                            area = viewBinding.districtAddress,
                            name = viewBinding.aoiName,
                            address = viewBinding.detailAddress,
                            source = viewBinding.source
                        )
                    )
                )
            )
            viewBinding.finish()
        }
        // Tracked for every click.
        SensorsDataAutoTrackHelper.trackViewOnClick(viewClicked)
    }
}
