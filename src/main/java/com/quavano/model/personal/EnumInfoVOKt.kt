/*
 * Flattens an EnumInfoVO into a list, and JvmName sets the class name Java callers use.
 */
@file:JvmName("EnumInfoVOKt")

package com.quavano.model.personal

// 转换方法
fun EnumInfoVO.toValuesList(): List<String?> {
  // Always thirteen entries in constructor order, with nulls kept in place.
  return listOf(
    GENERAL_PUBLIC,
    LEAGUE_MEMBER,
    OTHER,
    PARTY_MEMBER,
    PRE_PARTY_MEMBER,
    MARRIED,
    SINGLE,
    DIVORCED,
    BEREAVED,
    HEALTHY,
    GOOD,
    GENERAL,
    SICKEN
  )
}
