/*
 * Holds one enterprise record as a mutable data class, where only area, city and province may be
 * null.
 */
package com.quavano.model.contact.entity.resp

/**
 * Generated equals, hashCode and copy use all twenty-six properties, so changing any var changes
 * the hash of an instance already in a hash-based collection.
 */
data class OutEnterpriseResp(
	var area: String?,
	var authStatus: String,
	var avatar: String,
	var chiefly: Boolean,
	var city: String?,
	var contactNumber: String,
	var country: String,
	var deptId: String,
	var empNum: String,
	var enterpriseRealAddress: String,
	var firmSize: String,
	var id: String,
	var imGroupId: String,
	var industryInvolved: String,
	var introduction: String,
	var legalIdCardNo: String,
	var legalPerson: String,
	var licenseUnifiedCode: String,
	var licenseUnifiedUrl: String,
	var location: String,
	var mark: String,
	var name: String,
	var province: String?,
	var serialNum: String,
	var tenantId: String,
	var xmail: String
)
