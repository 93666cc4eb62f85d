/*
 * Binds each item as the text of the row's content view, colored with textColor, or #222222 when
 * it is null. Items must be Strings, or the cast throws ClassCastException.
 */
package com.quavano.module.view

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavano.module.R

class TextBottomAdapter<T>(val textColor:Int?): BaseQuickAdapter<T,BaseViewHolder>(R.layout.report_operate_pop) {

    override fun convert(holder: BaseViewHolder, item: T) {
        holder.setText(R.id.tv_content,item as String)
        val textColor = textColor ?: Color.parseColor("#222222")
        holder.setTextColor(R.id.tv_content,textColor)
    }
}
