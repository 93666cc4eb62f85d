/*
 * Handles a tap on a filter label by updating selection flags across every group in the fragment's
 * filterList. Only the group at selectedIndex can keep a selected label, and every label in the
 * other groups is cleared. Afterwards the right-hand list is reloaded with that group's children
 * and the tapped label is passed to onTypeSelected.
 */
package com.quavano.workbench

import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.quavano.model.workbench.dto.FilterVo
import com.quavano.model.workbench.dto.WorkBenchFilterVo

//选择筛选类型后单击事件
class ItemClickAction(val setup: BindingAdapter,val fragment: WorkBenchFilterTypeDialogFragment):Function2<BindingAdapter.BindingViewHolder,Int,Unit>{
    override fun invoke(
        holder: BindingAdapter.BindingViewHolder,
        i: Int
    ) {
        val model = setup.getModel<FilterVo>(holder.modelPosition)
        // The loop below may overwrite this flag, so the state from before the tap is read first.
        val isSelect = model.isSelect
        for (index in fragment.filterList.indices) {
            val workBenchFilterVo: WorkBenchFilterVo = fragment.filterList[index]
            if (index == fragment.selectedIndex) {
                // 切换当前筛选项下相应 label 的选中状态，其余 label 置为 false
                val children = workBenchFilterVo.children
                children?.forEach { filterVo ->
                    if (filterVo.id == model.id){
                        // A normal label toggles, so tapping it twice deselects it, but "全部" stays
                        // selected when tapped again.
                        if(filterVo.label != "全部"){
                            filterVo.isSelect = !isSelect
                        }else{
                            filterVo.isSelect = true
                        }
                    }else{
                        filterVo.isSelect = false
                    }

                }
            } else {
                // 将其他筛选项下的所有 label 置为 false
                val children = workBenchFilterVo.children
                children?.forEach { filterVo ->
                    filterVo.isSelect = false
                }
            }
        }
        fragment.binding.wbDialogFilterRight.let {
            //设置子项目
            it.models = fragment.filterList[fragment.selectedIndex].children
            //刷新数据
            it.bindingAdapter.notifyDataSetChanged()
        }
        fragment.onTypeSelected(model.label)
    }

}
