/*
 * Converts workbench filter groups between the list shown on screen and the request body.
 * initConvert or convertList put a selected "全部" group (id "0", holding one selected "全部" child)
 * at the front of a group list. convert flattens the groups into one list of titles and children.
 * filterConvert turns the selections back into Filter objects with numeric ids. It drops child id
 * "0", so selecting only "全部" sends no filter for that group.
 */
package com.quavano.model.workbench.dto

import com.quavano.model.workbench.body.Filter
import com.quavano.model.workbench.body.ItemCode

/**
 * 列表筛选
 */
fun List<WorkBenchFilterVo>.convert():MutableList<FilterVo>{
    val list = mutableListOf<FilterVo>()
    // Flattens the groups. Each group becomes a header entry (unselected, isTitle = true)
    // followed by its children, so groups with 3 and 2 children give 7 entries.
    this.forEach {
        val filterList = mutableListOf<FilterVo>(
            FilterVo(
                id = it.id,
                parentId = it.parentId,
                label = it.label,
                orderNum = it.orderNum,
                isSelect = false,
                isTitle = true
            )
        )
        filterList.addAll(it.children ?: emptyList())
        list.addAll(filterList)
    }

    return list.toMutableList()
}

/**
 * 增加"全部"选项
 */
fun MutableList<WorkBenchFilterVo>.convertList():List<WorkBenchFilterVo>{
    val filterList = mutableListOf<FilterVo>()
    filterList.add(0,FilterVo(id = "0", parentId="0", label="全部", orderNum = 0, isSelect = true))
    // Both inserts go at index 0 of the receiver itself, so each further call adds another "全部"
    // group; the method returns that same list, not a copy.
    add(0,WorkBenchFilterVo(id = "0", parentId="0", label="全部", orderNum = 0, children = filterList, isSelect = true))
    return this
}

/**
 * 筛选调用转换
 */
fun List<WorkBenchFilterVo>.filterConvert():MutableList<Filter>{
    // Ids go through toLong, which throws NumberFormatException on non-numeric text. Example:
    // group "5" with child "7" selected and child "8" not gives Filter(parentId=5, children=[7]).
    // A group with nothing selected, or with null children, is removed by the last filter.
    return this.map {
        Filter(
            parentId = it.id.toLong(),
            children = it.children?.filter {vo -> vo.isSelect && vo.id != "0" }?.map { vo -> vo.id.toLong() },
        )
    }.filter { it.children?.isNotEmpty() == true }.toMutableList()
}

/**
 * 根据ItemCode设置初值
 */
fun WorkBenchTypeVo.initConvert(itemCode:String): List<WorkBenchFilterVo>{
    // Each known code puts the "全部" group first in the matching list on this object and returns
    // that list, so repeated calls stack more such groups. Any other code returns finish_item
    // without inserting anything.
    return when (itemCode) {
        //待办
        ItemCode.WAIT.content -> {
            val filterList = mutableListOf<FilterVo>()
            filterList.add(0,
                FilterVo(id = "0", parentId="0", label="全部", orderNum = 0, isSelect = true)
            )
            todo_item.add(0,
                WorkBenchFilterVo(id = "0", parentId="0", label="全部", orderNum = 0, children = filterList, isSelect = true)
            )
            todo_item
        }
        //已办
        ItemCode.FINISH.content -> {
            val filterList = mutableListOf<FilterVo>()
            filterList.add(0,
                FilterVo(id = "0", parentId="0", label="全部", orderNum = 0, isSelect = true)
            )
            finish_item.add(0,
                WorkBenchFilterVo(id = "0", parentId="0", label="全部", orderNum = 0, children = filterList, isSelect = true)
            )
            finish_item
        }
        //申请
        ItemCode.APPLY.content -> {
            val filterList = mutableListOf<FilterVo>()
            filterList.add(0,
                FilterVo(id = "0", parentId="0", label="全部", orderNum = 0, isSelect = true)
            )
            apply_item.add(0,
                WorkBenchFilterVo(id = "0", parentId="0", label="全部", orderNum = 0, children = filterList, isSelect = true)
            )
            apply_item
        }
        //抄送
        ItemCode.COPY.content -> {
            val filterList = mutableListOf<FilterVo>()
            filterList.add(0,
                FilterVo(id = "0", parentId="0", label="全部", orderNum = 0, isSelect = true)
            )
            copy_item.add(0,
                WorkBenchFilterVo(id = "0", parentId=" 0", label="全部", orderNum = 0, children = filterList, isSelect = true)
            )
            copy_item
        }
        else -> {
            finish_item
        }
    }
}
