/*
 * Takes a non-null ArrayList of strings plus page and size.
 */
package com.quavano.model.contact.entity.req

data class MyProjectNewReq(
    var searchEnumList: ArrayList<String>,
    var page: Int,
    var size: Int
)
