package com.quavano.model.personal

/**
 * 认证相关
 */

enum class AuthStatusEnum {
	//已认证
	CERTIFIED,

	//未认证
	UNCERTIFICATED;
}
