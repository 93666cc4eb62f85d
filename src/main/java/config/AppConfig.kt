package config

/**
 * 应用统一配置类
 */
object AppConfig {

    /**
     * RSA公钥
     */
    const val PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC4i9W+1T40AJYll4zn/0TiCxlrW0nmUMmwcgs9P+XNYbtKognCKH7+5MlXw3aSCgDNVPbkFMpQ1wginlzGpekM7nGmISFQGl5u5ps8AVKPSNVMTBsnrSy0PMP8ygn7N/0F/zZGLa38z/F9ZeLp6rsBlKU0lUrNDj3JjH9CU3sg3QIDAQAB"

    /**
     * 用户协议URL
     */
    const val USER_AGREEMENT_URL = "https://app.example/protocols/user-agreement-app.html"

    /**
     * 隐私政策URL
     */
    const val PRIVACY_POLICY_URL = "https://app.example/protocols/privacy-policy-app.html"

}
