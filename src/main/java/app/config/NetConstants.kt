/*
 * Gathers fixed values for the network layer: an encryption public key, the Retrofit log tag,
 * server result codes, the JSON content-type header value, paging sizes and the image upload retry
 * limit.
 */
package app.config

/**
 * Desc：网络配置
 */
object NetConstants {

    /**
     * 公钥
     */
    const val ENCRYPTION_PUBLIC_KEY =
        "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC4i9W+1T40AJYll4zn/0TiCxlrW0nmUMmwcgs9P+XNYbtKognCKH7+5MlXw3aSCgDNVPbkFMpQ1wginlzGpekM7nGmISFQGl5u5ps8AVKPSNVMTBsnrSy0PMP8ygn7N/0F/zZGLa38z/F9ZeLp6rsBlKU0lUrNDj3JjH9CU3sg3QIDAQAB"

    /**
     * Retrofit 打印的TAG
     */
    const val RETROFIT_TAG: String = "OkHttpRetrofit"

    /************************** 返回结果RESULT_CODE **************************/
    const val RESULT_CODE_200: Int = 200
    const val RESULT_CODE_904: Int = 904
    const val RESULT_CODE_1000: Int = 1000 // 服务端运行时遇到异常错误
    const val RESULT_CODE_1001: Int = 1001 // 返回数据为空
    const val RESULT_CODE_1013: Int = 1013 //当前模块待审批数为0
    const val RESULT_CODE_1018: Int = 1018 //登录人员不在企业人员列表中
    const val RESULT_CODE_2401: Int = 2401 //授权信息不存在
    const val RESULT_CODE_1204: Int = 1204 //登录状态不对
    /**
     * RESULT_CODE_1014_RELOGIN further down holds the same value 1014, so comparing a result code
     * against either constant gives the same answer.
     */
    const val RESULT_CODE_1014: Int = 1014 //登录过期
    const val RESULT_CODE_1015: Int = 1015 // 您的账号在另一个设备上进行了登录
    const val RESULT_CODE_922: Int = 922 // 图片 已存在



    /**************************必要参数的key**************************/
    //常用请求头参数
    const val JSON_CONTENT_TYPE = "application/json;charset=UTF-8"


    /**************************分页参数**************************/
    //页面大小
    const val PAGE_SIZE_DEFAULT = 20
    /**
     * Pages hold 20 items by default and at most 50, and page numbering starts at 1, not 0.
     */
    const val PAGE_SIZE_MAX = 50
    //页码
    const val FIRST_PAGE_NUMBER = 1


    /**************************其他配置**************************/
    //登录过期
    const val RESULT_CODE_1014_RELOGIN = 1014


    // 最大上传图片重试次数
    const val MAX_RETRY_COUNT = 3

}
