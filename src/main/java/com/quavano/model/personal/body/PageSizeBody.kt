/*
 * Page must be given, size defaults to 10, and only tenantId is nullable.
 */
package com.quavano.model.personal.body

data class PageSizeBody(
    var page: Int,
    var size: Int = 10,
    var dutyNum:String="",//  统一社会信用代码
    var title:String="",// 企业名称
    var tenantId:String?="" //- 租户id

)
