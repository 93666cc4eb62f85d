/*
 * Holds three nullable user fields with no defaults, so each must be passed.
 */
package com.quavano.model.contact.entity.resp

data class RetractUserInfo(
    val imUserId:String?,
    val nickName:String?,
    val userName:String?,

)
