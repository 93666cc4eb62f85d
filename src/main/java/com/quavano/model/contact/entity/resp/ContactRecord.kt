/*
 * Contact entry with labels, department names, remark and user; only deptExpand is mutable, and it
 * defaults to false.
 */
package com.quavano.model.contact.entity.resp

data class ContactRecord(
  val contactLabels: List<String>?,
  val deptNames: List<String>?,
  val remark: String?,
  val userResp: ContactUserResp?,
  var deptExpand: Boolean = false
)
