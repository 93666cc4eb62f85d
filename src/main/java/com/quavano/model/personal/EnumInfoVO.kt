/*
 * Mutable holder carrying one nullable string for each of thirteen uppercase keys.
 */
package com.quavano.model.personal

/**
 * No defaults: every argument must be given, though null is allowed.
 */
data class EnumInfoVO(
  var GENERAL_PUBLIC:String?,
  var LEAGUE_MEMBER:String?,
  var OTHER:String?,
  var PARTY_MEMBER:String?,
  var PRE_PARTY_MEMBER:String?,
  var MARRIED: String?,
  var SINGLE:String?,
  var DIVORCED:String?,
  var BEREAVED:String?,
  var HEALTHY:String?,
  var GOOD:String?,
  var GENERAL:String?,
  var SICKEN:String?
)
