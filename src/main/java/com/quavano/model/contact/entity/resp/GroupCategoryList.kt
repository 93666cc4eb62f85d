/*
 * Pairs a group category and name with a replaceable, nullable page result.
 */
package com.quavano.model.contact.entity.resp

data class GroupCategoryList(
    val groupCategory: String?,
    var pageResult: MyGroupNewPageResp?,
    val name: String?
)
