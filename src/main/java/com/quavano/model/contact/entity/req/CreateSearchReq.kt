/*
 * Bundles search request fields; only existImGroupId defaults to null, so callers may omit just
 * that one.
 */
package com.quavano.model.contact.entity.req

import java.util.ArrayList

data class CreateSearchReq(
    /**搜索关键词*/
    var keywords: String?,
    /**用于过滤的群Id*/
    var existImGroupId: String? = null,
    /**查询类型*/
    var searchEnumList: ArrayList<String>?,
    /**分页*/
    var page:Int?,
    /**分页大小*/
    var size:Int?
)
