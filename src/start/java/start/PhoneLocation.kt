package start

import android.content.Context
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stand-in for the phone's location provider in the tests and the start command (a Robolectric shadow of AMap's
 * client, named for every run in robolectric.properties): AMap's SDK would start threads that keep calling its
 * servers, which cannot be reached here. Every start gives [fix]; until a test gives one, the phone has none.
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
    fun startLocation() { fix?.let { listener?.onLocationChanged(it) } }

    @Implementation
    fun stopLocation() {}

    @Implementation
    fun onDestroy() {}

    companion object {
        /** The fix every start reports; AppDriver clears it, each test that needs one sets its own. */
        var fix: AMapLocation? = null

        @JvmStatic
        @Implementation
        fun updatePrivacyShow(context: Context, isContains: Boolean, isShow: Boolean) {}

        @JvmStatic
        @Implementation
        fun updatePrivacyAgree(context: Context, isAgree: Boolean) {}
    }
}
