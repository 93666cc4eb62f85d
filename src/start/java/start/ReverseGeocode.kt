package start

import android.content.Context
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeAddress
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stand-in for AMap's reverse-geocoding web service in the tests, which cannot be reached here (a Robolectric
 * shadow; the test names it in @Config with instrumentedPackages "com.amap.api.services.geocoder"): every point
 * is "科技园1号楼".
 */
@Implements(GeocodeSearch::class)
class ReverseGeocode {
    private var listener: GeocodeSearch.OnGeocodeSearchListener? = null

    @Implementation
    fun __constructor__(context: Context) {}

    @Implementation
    fun setOnGeocodeSearchListener(l: GeocodeSearch.OnGeocodeSearchListener) { listener = l }

    @Implementation
    fun getFromLocationAsyn(query: RegeocodeQuery) {
        listener?.onRegeocodeSearched(RegeocodeResult(query, RegeocodeAddress().apply { formatAddress = "科技园1号楼" }), 1000)
    }
}
