/*
 * Holds one page of group records with paging counters; every field is nullable and defaults to
 * null.
 */
package com.quavano.model.contact.entity.resp

data class GroupResult(
        val current:Int?=null,
        val records:List<GroupResultRecord>?=null,
        val size:Int?=null,
        val total:Int?=null
)
