/*
 * Carries a demand id, demand type and group id, all required and fixed once set.
 */
package com.quavano.model.im.req

data class DialogueAddOrUpdateReq(
    val demandId: Int,
    val demandType: Int,
    val imGroupId: String,
)
