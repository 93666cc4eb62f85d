/*
 * Immutable value holding an enterprise's id, name and authStatus string.
 */
package com.quavano.model.personal

data class EnterpriseSimpleInfo(
  val authStatus: String,
  val enterpriseId: String,
  val enterpriseName: String
)
