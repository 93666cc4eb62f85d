/*
 * Carries a keyword, a list of strings and paging values; all nullable.
 */
package com.quavano.model.contact.entity.req

import java.util.ArrayList

data class SearchAllReq(
        var keyword: String?,
        var searchContactsEnumList: ArrayList<String?>?,
        var page: Int?,
        var size: Int?
)
