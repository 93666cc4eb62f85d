/*
 * Mutable card fields, all nullable; each defaults to null except isSwitchTenant, which defaults
 * to false.
 */
package com.quavano.share.model

data class WebCardInfo(
    var appContentUrl: String? = null,
    var footerLeft: String? = null,
    var footerRight: String? = null,
    var imageUrl: String? = null,
    var isSwitchTenant: Boolean? = false,
    var pcContentUrl: String? = null,
    var tenantId: String? = null,
    var subTitle: String? = null,
    var title: String? = null,
)
