package com.quavano.model.contact.entity.resp

/*
* 群分类新总结果
* */
data class GroupNewResp(
        val groupCategoryLabelList: ArrayList<GroupCategoryLabelList>?,
        val groupCategoryList: List<GroupCategoryList>?
)
