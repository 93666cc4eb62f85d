/*
 * Holds the network environment settings: a gateway URL and a service base URL for each service
 * type, a NetRequestConfig and a device delegate set by init, and a debug flag. The object's init
 * block fills both URL maps on first access, so init and the URL getters always read populated
 * maps. gatewayUrl and serviceUrl prefer a non-empty value stored in AppPrefs and otherwise use
 * the entry for the current service type.
 */
package app.common

import android.text.TextUtils
import app.prefs.AppPrefs
import com.quavano.module.manager.WygSystemManager
import com.quavano.module.setting.AppSystemSettings
import crypto.DeviceInfo
import crypto.NetRequestConfig

object NetworkConfig {
    /**
     * Set only by init, so reading appSecret or isDebugConfigured before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var netRequestConfig: NetRequestConfig
    lateinit var netRequestDelegate: DeviceInfo
    var debugMode: Boolean = false

    /**
     * Both maps are keyed by wygEnvKey, so the same key function must be used when writing and
     * when reading an entry.
     */
    private val gatewayUrls = mutableMapOf<String, String>()
    private val serviceUrls = mutableMapOf<String, String>()

    init {
        // 网关地址配置
        gatewayUrls[wygEnvKey(AppSystemSettings.ServiceType.Test)] = "https://test.gateway.acme.example"
        gatewayUrls[wygEnvKey(AppSystemSettings.ServiceType.Dev)] = "https://dev.gateway.acme.example"
        gatewayUrls[wygEnvKey(AppSystemSettings.ServiceType.Pre)] = "https://pre.gateway.acme.example"
        gatewayUrls[wygEnvKey(AppSystemSettings.ServiceType.Production)] = "https://gateway.acme.example"

        // 服务地址配置
        serviceUrls[wygEnvKey(AppSystemSettings.ServiceType.Test)] = "https://test.s.acme.example"
        serviceUrls[wygEnvKey(AppSystemSettings.ServiceType.Dev)] = "https://dev.s.acme.example"
        serviceUrls[wygEnvKey(AppSystemSettings.ServiceType.Pre)] = "https://pre.s.acme.example"
        serviceUrls[wygEnvKey(AppSystemSettings.ServiceType.Production)] = "https://s.acme.example"
    }

    val appKey: String
        get() = WygSystemManager.instance
            .appSystemSettings
            .baseUrl

    /** The gateway's RSA public key, as init hands it to netRequestConfig. */
    val appSecret: String
        get() = netRequestConfig.publicKey

    val appChannel: String
        get() = WygSystemManager.instance
            .appSystemSettings
            .fileUrl

    /**
     * Looks up the current service type's gateway, unless the settings store names a gateway
     * (AppPrefs.SettingsPrefs.gatewayUrl). It throws IllegalArgumentException when no entry exists,
     * so despite the nullable type it never returns null.
     */
    val gatewayUrl: String?
        get() {
            val baseUrl = AppPrefs.SettingsPrefs.gatewayUrl.ifEmpty {
                // ifEmpty falls back only when the stored value is empty. A service type missing
                // from the map yields null, which the check below turns into an exception.
                gatewayUrls[wygEnvKey(WygSystemManager.instance.appSystemSettings.serviceType)]
            }
            if (TextUtils.isEmpty(baseUrl)) {
                throw IllegalArgumentException("No specified base service URL found!")
            }
            return baseUrl
        }

    /** Like [gatewayUrl]: a stored AppPrefs.SettingsPrefs.serviceUrl replaces the environment's. */
    val serviceUrl: String?
        get() {
            val serviceUrl = AppPrefs.SettingsPrefs.serviceUrl.ifEmpty {
                serviceUrls[wygEnvKey(WygSystemManager.instance.appSystemSettings.serviceType)]
            }
            if (TextUtils.isEmpty(serviceUrl)) {
                throw IllegalArgumentException("No specified base service URL found!")
            }
            return serviceUrl
        }

    @JvmOverloads
    fun init(delegate: DeviceInfo, isDebugMode: Boolean = false) {
        // The four environment gateways are passed to NetRequestConfig in test, dev, pre,
        // production order, and a missing entry becomes an empty string.
        val testBaseUrl = gatewayUrls[wygEnvKey(AppSystemSettings.ServiceType.Test)] ?: ""
        val developBaseUrl = gatewayUrls[wygEnvKey(AppSystemSettings.ServiceType.Dev)] ?: ""
        val stagingBaseUrl = gatewayUrls[wygEnvKey(AppSystemSettings.ServiceType.Pre)] ?: ""
        val releaseBaseUrl = gatewayUrls[wygEnvKey(AppSystemSettings.ServiceType.Production)] ?: ""

        netRequestConfig = NetRequestConfig(
            testBaseUrl,
            developBaseUrl,
            stagingBaseUrl,
            releaseBaseUrl,
            "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC4i9W+1T40AJYll4zn/0TiCxlrW0nmUMmwcgs9P+XNYbtKognCKH7+5MlXw3aSCgDNVPbkFMpQ1wginlzGpekM7nGmISFQGl5u5ps8AVKPSNVMTBsnrSy0PMP8ygn7N/0F/zZGLa38z/F9ZeLp6rsBlKU0lUrNDj3JjH9CU3sg3QIDAQAB"
        )
        netRequestDelegate = delegate
        debugMode = isDebugMode
    }

    /**
     * Builds the key from the service type's toString, so a type whose string is Test gives
     * wyg_Test.
     */
    private fun wygEnvKey(serviceType: AppSystemSettings.ServiceType) =
        String.format("wyg_%s", serviceType)

    /**
     * True only when debugMode is set and netRequestConfig, which must already be initialised, has
     * a non-empty debugBaseUrl.
     */
    val isDebugConfigured: Boolean
        get() = debugMode && this.netRequestConfig.debugBaseUrl.isNotEmpty()
}
