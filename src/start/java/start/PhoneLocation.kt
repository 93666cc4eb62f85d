package start

import android.content.Context
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stand-in for the phone's location provider in the tests (a Robolectric shadow of AMap's client; the test
 * names it in @Config with instrumentedPackages "com.amap.api.location"): every start gives [fix].
 */
@Implements(AMapLocationClient::class)
class PhoneLocation {
    private var listener: AMapLocationListener? = null

    @Implementation
    fun __constructor__(context: Context) {}

    @Implementation
    fun setLocationListener(l: AMapLocationListener) { listener = l }

    @Implementation
    fun setLocationOption(option: AMapLocationClientOption) {}

    @Implementation
    fun startLocation() { listener?.onLocationChanged(fix) }

    @Implementation
    fun stopLocation() {}

    @Implementation
    fun onDestroy() {}

    companion object {
        /** The fix every start reports; each test sets its own. */
        var fix = AMapLocation("gps")
    }
}
