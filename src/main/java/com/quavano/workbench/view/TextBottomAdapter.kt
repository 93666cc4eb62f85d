/*
 * Binds each list item as text into tv_content of a wb_report_operate_pop row.
 */
package com.quavano.workbench.view

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavano.workbench.R

class TextBottomAdapter<T> : BaseQuickAdapter<T, BaseViewHolder>(R.layout.wb_report_operate_pop) {
    override fun convert(holder: BaseViewHolder, item: T) {
        // Each item is cast to String, so any other element type throws ClassCastException when
        // its row is bound.
        holder.setText(R.id.tv_content, item as String)
    }
}
