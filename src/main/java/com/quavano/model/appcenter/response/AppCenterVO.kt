/*
 * Combines a flat AppItemVO list with a list of AppCenterTab groups, each carrying its own items.
 */
package com.quavano.model.appcenter.response

data class AppCenterVO(
    
    var mys: List<AppItemVO>,
    var applications: List<AppCenterTab>
)
