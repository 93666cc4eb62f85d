/*
 * Mutable data holder pairing a string user id with a list of integer menu ids.
 */
package com.quavano.model.appcenter.body

data class SaveAppBody(
    
    var userId: String,
    var menuIds: List<Int>
)
