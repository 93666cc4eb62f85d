/*
 * Mutable data holder for one item: five string fields plus an integer menuId.
 */
package com.quavano.model.appcenter.response

data class AppItemVO(
    
    var title: String,
    var iconUrl: String,
    var path: String,
    var menuCode: String,
    var menuId: Int,
    var description: String
)
