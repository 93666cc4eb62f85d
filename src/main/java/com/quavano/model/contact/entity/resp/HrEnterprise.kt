/*
 * Holds one enterprise's name, province, city and area, its expiry status, and counts of credit
 * records, staff and projects; every field is nullable and defaults to null.
 */
package com.quavano.model.contact.entity.resp

/**
 * As a data class, two instances are equal when all twelve fields match.
 */
data class HrEnterprise(
    // 违法惩戒
    val badBehaviorCount: Int? = null,
    // 黑名单
    val blacklistCount: Int? = null,
    // 区
    val companyArea: String? = null,
    // 市
    val companyCity: String? = null,
    // 企业名称
    val companyName: String? = null,
    // 省
    val companyProvince: String? = null,
    // 信用信息
    val credentialCount: Int? = null,
    // 失信惩戒
    val dishonestyPunishmentCount: Int? = null,
    // 守信奖励
    val goodBehaviorCount: Int? = null,
    // 过期状态
    val isExpireStatus: String? = null,
    // 从业人员
    val personCount: Int? = null,
    // 从业项目
    val projectCount: Int? = null
)
