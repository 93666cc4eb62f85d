/*
 * Attaches a shared element position to events sent through the SensorsData analytics SDK and
 * reports view clicks with optional properties. The single position field is written by
 * registerPosition and trackViewAppClick. positionPlugin reads it each time the SDK gathers
 * properties for an event. trackViewAppClick only updates the field, so the position reaches
 * events only after registerPosition has added the plugin.
 */
package app.tracking

import android.util.Log
import android.view.View
import com.sensorsdata.analytics.android.sdk.SALog
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.plugin.property.SAPropertyPlugin
import com.sensorsdata.analytics.android.sdk.plugin.property.beans.SAPropertiesFetcher
import com.sensorsdata.analytics.android.sdk.plugin.property.beans.SAPropertyFilter
import org.json.JSONObject

object ElementClickTracker {

    /**
     * The plugin reads this when each event is built, so a later write changes what later events
     * carry.
     */
    var position: String? = ""

    // Adds the current position to every tracked event
    val positionPlugin: SAPropertyPlugin = object : SAPropertyPlugin() {
        override fun isMatchedWithFilter(filter: SAPropertyFilter?): Boolean {
            Log.e("TAG","isMatchedWithFilter: "+filter?.event)
            return super.isMatchedWithFilter(filter)
        }
        override fun properties(fetcher: SAPropertiesFetcher) {
            try {
                val properties = fetcher.properties
                // A null position is written as the text "null".
                properties.put("\$element_position", position.toString())
            } catch (e: Exception) {
                SALog.printStackTrace(e)
            }
        }
    }

    fun registerPosition(position: String?) {
        this.position = position
        // Removing first keeps the same plugin from being registered twice when registerPosition
        // is called repeatedly.
        unregisterPlugin()
        SensorsDataAPI.sharedInstance().registerPropertyPlugin(positionPlugin)
    }

    fun unregisterPlugin() {
        SensorsDataAPI.sharedInstance().unregisterPropertyPlugin(positionPlugin)
    }

    fun trackViewAppClick(
        view: View,
        name: String? = "",
        id: String? = "",
        status: Int? = -1,
        url: String? = "",
        position: String
    ) {
        // Set before tracking so the plugin, if registered, adds this position to the click event.
        this.position =  position
        val properties = JSONObject()
        if (!name.isNullOrEmpty()){
            properties.put("\$element_name", name)
        }
        if (!id.isNullOrEmpty()){
            properties.put("content_id", id)
        }
        // -1 is the default and means no status, so a status property is added only for other
        // values.
        if (status != null && status != -1){
            properties.put("element_other", status.toString())
        }
        if (!url.isNullOrEmpty()){
            properties.put("\$element_target_url", url)
        }
        Log.e("TAG", "trackViewAppClick:$properties ")
        SensorsDataAPI.sharedInstance().trackViewAppClick(view, properties)
    }

}
