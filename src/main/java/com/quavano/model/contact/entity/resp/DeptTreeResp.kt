/*
 * Holds one department node; children nests further nodes of this same type, forming a tree.
 */
package com.quavano.model.contact.entity.resp

data class DeptTreeResp(  val id: String?,  val parentId: String?,  val label: String?,  val employeeNum: String?,
                          val deptCode: String?,  val children: List<DeptTreeResp>?,  val info: DeptTreeInfo?)
