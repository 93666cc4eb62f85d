/*
 * Holds one read-only list of group id strings, with value-based equality and copy.
 */
package com.quavano.model.im.resp

data class ImChatCreateResp(
	val groupIdList: List<String>
)
