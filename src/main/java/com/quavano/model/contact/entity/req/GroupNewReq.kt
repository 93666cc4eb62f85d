/*
 * Page and size are required non-null values, while the category stays an optional String.
 */
package com.quavano.model.contact.entity.req

data class GroupNewReq(var keyword: String?, var page: Int, var size: Int,var groupCategoryEnum:String?=null)
