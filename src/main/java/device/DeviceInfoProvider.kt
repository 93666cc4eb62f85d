package device

import android.content.Context
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import crypto.DeviceInfo

/**
 * Implements DeviceInfo with fixed values and values read through AppUtils and DeviceUtils; the
 * context argument is never read.
 */
class DeviceInfoProvider(context: Context) : DeviceInfo {
    override fun getAppKey(): String = AppUtils.getAppVersionName()

    override fun getChannel(): String = "MOBILE_END"

    override fun getSdkVersion(): String = ""

    override fun getPackageName(): String = ""

    override fun getAppName(): String = ""

    override fun getUserAgent(): String = DeviceUtils.getManufacturer()

    override fun getDeviceId(): String = DeviceUtils.getUniqueDeviceId(true)

    override fun getNetworkType(): Int = 1

    override fun getScreenWidth(): Int = 0

    override fun getAppVersion(): String = DeviceUtils.getModel()
}
