package com.quavano.model.contact.entity.resp

/**
 * 同事搜索实体
 */
data class CreateColleagueResult(
    val current : Int? = null,
    val records : List<DeptSearchResp>? = null,
    val size : Int? = null,
    val total : Int? = null
)
