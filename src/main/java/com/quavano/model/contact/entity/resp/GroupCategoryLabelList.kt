package com.quavano.model.contact.entity.resp

//分组列表
data class GroupCategoryLabelList(
    var groupCategory: String?,
    var name: String?,
    var select: Boolean? = false
)
