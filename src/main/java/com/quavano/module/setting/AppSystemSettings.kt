/*
 * Holds the server environment the app targets and its host, base and file URLs, all mutable,
 * starting as Test with empty URLs.
 */
package com.quavano.module.setting

class AppSystemSettings {

    var serviceType = ServiceType.Test

    var hostUrl = ""
    var baseUrl = ""
    var fileUrl = ""

    enum class ServiceType {
        /**
         * 正式
         */
        Production,

        /**
         * 开发
         */
        Dev,

        /**
         * 测试
         */
        Test,

        /**
         * 预发布
         */
        Pre,
        ;
    }
}
