/*
 * Mutable data holder grouping a list of AppItemVO entries under a title and integer module id.
 */
package com.quavano.model.appcenter.response

data class AppCenterTab(
    
    var title: String,
    var moduleId: Int,
    var dataList: List<AppItemVO>
)
