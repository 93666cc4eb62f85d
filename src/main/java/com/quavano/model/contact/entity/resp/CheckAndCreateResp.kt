/*
 * Response holder for a nullable, mutable ArrayList of group ID strings.
 */
package com.quavano.model.contact.entity.resp

data class CheckAndCreateResp(
  val groupIdList: ArrayList<String>?
)
