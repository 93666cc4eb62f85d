/*
 * Adds a speed control to an ExoPlayer PlayerControlView by inflating a custom layout into this
 * view and attaching a throttled click handler to the child with id exo_speed. Each of the three
 * constructors calls initViews after the superclass constructor, so the layout and the listener
 * exist once construction returns. The throttle state is read from and written to ClickThrottle,
 * outside this instance. findCachedView keeps views it has looked up in viewCache until
 * clearViewCache is called.
 */
package com.quavano.view.ubrowser

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.TextView
import com.google.android.exoplayer2.ui.PlayerControlView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.view.R
import throttle.ClickThrottle

class CustomPlayerControls :PlayerControlView {
    /**
     * Null if the inflated layout has no exo_speed child, and in that case no listener is set.
     */
    var speedView : TextView? = null;
    private val viewCache = mutableMapOf<Int, View>()
    constructor(context: Context) : super(context) {
        initViews(context)
    }

     private fun initViews(context: Context) {
        val rootView = inflate(context, R.layout.custom_player_controls,this)

         speedView = rootView.findViewById(R.id.exo_speed)
         // Copying into a local val gives the listener a fixed reference that later writes to the
         // public speedView cannot change.
         val speed = speedView
         // Throttled click: logs again only for another view or after 1000 ms
         speed?.setOnClickListener(object : View.OnClickListener {
             @SensorsDataInstrumented
             override fun onClick(v: View?) {
                 val now = System.currentTimeMillis()
                 val viewHashCode = speed.hashCode()
                 if (viewHashCode != ClickThrottle.lastViewHash()) {
                     ClickThrottle.setLastViewHash(viewHashCode)
                     ClickThrottle.setLastClickTime(now)
                     Log.e("TAG", "init: 1111111")
                 } else if (now - ClickThrottle.lastClickTime() > 1000) {
                     ClickThrottle.setLastClickTime(now)
                     Log.e("TAG", "init: 1111111")
                 }
                 // Runs on every click, whether or not the throttle allowed the log.
                 SensorsDataAutoTrackHelper.trackViewOnClick(v)
             }
         })
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews(context)
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    fun findCachedView(id : Int): View? {
        // Only non-null results are cached, so a missing id is looked up again on every call. A
        // cached entry stays until clearViewCache, even if that view later leaves the hierarchy.
        return viewCache[id] ?: findViewById<View>(id)?.also {
            viewCache[id] = it
        }
    }
}
