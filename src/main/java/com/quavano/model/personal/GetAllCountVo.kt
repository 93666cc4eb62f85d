/*
 * Mutable holder of nullable counts, each defaulting to zero, plus an isExpireStatus string.
 */
package com.quavano.model.personal

/**
 * isExpireStatus has no default, so it is the only required constructor argument.
 */
data class GetAllCountVo(
  var badBehaviorCount: Int? = 0,   //不良行为
  var blacklistCount: Int? = 0, //黑名单
  var credentialCount: Int? = 0,
  var dishonestyPunishmentCount: Int? = 0, //失信被执行
  var goodBehaviorCount: Int? = 0,  //良好行为
  var isExpireStatus: String,
  var personCount: Int? = 0,
  var projectCount: Int? = 0,
)
