/*
 * Describes a card's title, subtitle, image, footers, and its app and PC content links. Every
 * field defaults to null, except isSwitchTenant, which defaults to false.
 */
package com.quavano.model.contact.entity.req

data class CardInfo(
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
