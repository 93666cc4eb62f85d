/*
 * Holds colleague records plus current, size and total counts; every field is nullable and
 * defaults to null.
 */
package com.quavano.model.contact.entity.resp

data class ColleagueResult(
  val current: Int? = null,
  val records: List<ColleagueResultRecord>? = null,
  val size: Int? = null,
  val total: Int? = null
)
