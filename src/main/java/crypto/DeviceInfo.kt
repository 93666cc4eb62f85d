/*
 * Contract for getting device, app and network details, from screen width and network type to
 * channel, app key and user agent.
 */
package crypto

interface DeviceInfo {
    fun getScreenWidth(): Int
    fun getAppVersion(): String
    fun getDeviceId(): String
    fun getSdkVersion(): String
    fun getNetworkType(): Int
    fun getChannel(): String
    fun getPackageName(): String
    fun getAppKey(): String
    fun getAppName(): String
    fun getUserAgent(): String
}
