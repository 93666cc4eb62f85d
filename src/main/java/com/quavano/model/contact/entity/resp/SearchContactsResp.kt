/*
 * Holds contact search results split into three nullable categories, each carried as a
 * SearchContactsResultResp.
 */
package com.quavano.model.contact.entity.resp

data class SearchContactsResp(
    val GROUP: SearchContactsResultResp?,
    val FRIENDSHIP: SearchContactsResultResp?,
    val ORGANIZE: SearchContactsResultResp?
)
