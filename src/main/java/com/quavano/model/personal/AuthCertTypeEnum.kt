/*
 * Pairs each certification type with the display label held in content.
 */
package com.quavano.model.personal

enum class AuthCertTypeEnum(val content: String) {
	WALLET("菜花钱包"), COMMON("普通认证"), ESIGN_ALL("电子签章"), AL_TICKET("智能发票"), TRAVEL("商旅认证"), DEFAULT("已认证")
}
