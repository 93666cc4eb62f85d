/*
 * Collapses the bottom sheet and hides the soft keyboard for the search field on click, with
 * repeat clicks filtered through the same shared ClickThrottle state as the other click listeners
 * here.
 */
package com.quavano.module.map

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import throttle.ClickThrottle

class HideKeyboardClickListener constructor(
    private val view: View,
    private val delay: Long,
    private val bindingResult: MapSearchActivity?
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(viewClicked: View) {
        val viewHashCode = view.hashCode()
        if (ClickThrottle.lastViewHash != viewHashCode) {
            ClickThrottle.lastViewHash = view.hashCode()
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            // Both branches collapse the sheet first and then ask the input manager; the activity
            // must be non-null or the !! throws.
            bindingResult!!.behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            val imm =
                bindingResult.binding.detMapSearch.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The window token of detMapSearch selects which window's keyboard is hidden; flag 0
            // requests no special behaviour.
            imm.hideSoftInputFromWindow(
                bindingResult.binding.detMapSearch.windowToken, 0
            )
        } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > delay) {
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            bindingResult!!.behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            val imm =
                bindingResult.binding.detMapSearch.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(
                bindingResult.binding.detMapSearch.windowToken, 0
            )
        }
        // Tracking runs for every click, including throttled ones.
        SensorsDataAutoTrackHelper.trackViewOnClick(viewClicked)
    }
}
