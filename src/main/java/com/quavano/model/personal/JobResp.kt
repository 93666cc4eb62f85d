/*
 * Immutable data class of one job record: non-null strings for codes, names, status and
 * creator/updater fields, plus integer id, parentId and orderNum.
 */
package com.quavano.model.personal

data class JobResp(
        val ancestors: String,
        val createId: String,
        val createName: String,
        val created: String,
        val id: Int,
        val jobCode: String,
        val modified: String,
        val name: String,
        val orderNum: Int,
        val parentCode: String,
        val parentId: Int,
        val status: String,
        val updateId: String,
        val updateName: String
)
