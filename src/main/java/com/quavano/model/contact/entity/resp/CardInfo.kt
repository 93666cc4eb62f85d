/*
 * Immutable holder for a card's titles, footer texts, image and content links, and tenant fields.
 */
package com.quavano.model.contact.entity.resp

/**
 * Every property is nullable, so readers must handle absent values; equality and copy cover all
 * nine.
 */
data class CardInfo(
    val appContentUrl: String?,
    val footerLeft: String?,
    val footerRight: String?,
    val imageUrl: String?,
    val isSwitchTenant: Boolean?,
    val pcContentUrl: String?,
    val subTitle: String?,
    val tenantId: String?,
    val title: String?
)
