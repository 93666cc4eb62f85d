package start

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.amap.api.maps2d.AMapUtils
import com.amap.api.maps2d.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItemV2
import com.amap.api.services.poisearch.PoiResultV2
import com.amap.api.services.poisearch.PoiSearchV2
import com.google.gson.Gson
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * A place that AMap's search services know in the tests and the start command, which cannot reach those services:
 * the run gives them (`-Dstart.places=places.json`, a JSON list of these fields; a test sets [given]), and
 * [PlaceSearch] and [ReverseGeocode] answer from them. Fields a place leaves out read as empty.
 */
data class Place(val name: String?, val lat: Double, val lng: Double, val address: String? = null, val province: String? = null,
                 val city: String? = null, val district: String? = null, val township: String? = null) {
    /** Metres from [at], as AMap's map measures them. */
    fun metresFrom(at: LatLonPoint) = AMapUtils.calculateLineDistance(LatLng(lat, lng), LatLng(at.latitude, at.longitude))

    companion object {
        /** The places of this run; AppDriver clears them, each test that searches gives its own. */
        @JvmStatic
        var given: List<Place> = emptyList()

        @JvmStatic
        fun load(json: String) { given = Gson().fromJson(json, Array<Place>::class.java).toList() }

        /** The given place nearest to [at], or none. */
        fun nearest(at: LatLonPoint) = given.minByOrNull { it.metresFrom(at) }
    }
}

/**
 * Stand-in for AMap's place-search web service (a Robolectric shadow, named with its package among the instrumented
 * ones by the start command and the tests that search): the given [Place]s whose name or address holds the keyword
 * (all, for none), within the search's circle, nearest its centre first, a page at a time; answered on the main
 * thread, as the SDK answers.
 */
@Implements(PoiSearchV2::class)
class PlaceSearch {
    private var query: PoiSearchV2.Query? = null
    private var bound: PoiSearchV2.SearchBound? = null
    private var listener: PoiSearchV2.OnPoiSearchListener? = null

    @Implementation
    fun __constructor__(context: Context, query: PoiSearchV2.Query) { this.query = query }

    @Implementation
    fun setOnPoiSearchListener(l: PoiSearchV2.OnPoiSearchListener) { listener = l }

    @Implementation
    fun setQuery(q: PoiSearchV2.Query) { query = q }

    @Implementation
    fun getQuery() = query

    @Implementation
    fun setBound(b: PoiSearchV2.SearchBound) { bound = b }

    @Implementation
    fun getBound() = bound

    @Implementation
    fun searchPOIAsyn() {
        val q = query!!
        val word = q.queryString.orEmpty()
        val centre = bound?.center
        val found = Place.given.filter { word.isEmpty() || it.name.orEmpty().contains(word) || it.address.orEmpty().contains(word) }
            .filter { centre == null || it.metresFrom(centre) <= bound!!.range }
            .sortedBy { if (centre == null) 0f else it.metresFrom(centre) }
        val page = found.drop((q.pageNum - 1) * q.pageSize).take(q.pageSize).map {
            PoiItemV2("${it.lat},${it.lng}", LatLonPoint(it.lat, it.lng), it.name.orEmpty(), it.address.orEmpty()).apply {
                provinceName = it.province.orEmpty(); cityName = it.city.orEmpty(); adName = it.district.orEmpty()
            }
        }
        val result = PoiResultV2.createPagedResult(q, bound, found.size, ArrayList(page))
        Handler(Looper.getMainLooper()).post { listener?.onPoiSearched(result, 1000) }
    }
}
