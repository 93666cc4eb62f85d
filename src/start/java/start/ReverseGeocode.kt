package start

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeAddress
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stand-in for AMap's reverse-geocoding web service, which cannot be reached here (a Robolectric shadow, named with
 * "com.amap.api.services.geocoder" among the instrumented packages by the start command and the tests that use it):
 * a point is at the nearest given [Place], with its province, city, district and township, its full address
 * written as AMap writes it (those, then the place's name); with no place given, the address is empty. Answered
 * on the main thread, as the SDK answers.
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
        val at = Place.nearest(query.point)
        val address = RegeocodeAddress().apply {
            province = at?.province.orEmpty(); city = at?.city.orEmpty(); district = at?.district.orEmpty(); township = at?.township.orEmpty()
            formatAddress = if (at == null) "" else province + city + district + township + at.name.orEmpty()
        }
        Handler(Looper.getMainLooper()).post { listener?.onRegeocodeSearched(RegeocodeResult(query, address), 1000) }
    }
}
