/*
 * List row for a filter option, bound from a pair of label text and selected flag. A selected
 * option gets the primary text color and a visible icon; otherwise the text color is the dark one
 * and the icon is gone. The binding is created in onFinishInflate, so the view must be inflated
 * from XML before data is bound.
 */
package com.quavano.workbench.todo.view

import android.content.Context
import android.util.AttributeSet
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import com.quavano.view.listadapter.listitem.ListItem
import com.quavano.workbench.R
import com.quavano.workbench.databinding.WbItemRecentTodoFilterBinding
import colors.ColorResolver

class WorkBenchRecentTodoFilterItem(context: Context, attrs: AttributeSet) :
    ListItem<Pair<String, Boolean>>(context, attrs) {
    lateinit var binding: WbItemRecentTodoFilterBinding
    override fun onBindData(data: Pair<String, Boolean>?) {
        with(binding) {
            tvFilter.text = data?.first
            // Null data is treated as unselected, and its text is set to null.
            if (data?.second == true) {
                tvFilter.setTextColor(ColorResolver.resolve(R.color.wyg_color_primary))
                imvIcon.setVisible()
            } else {
                tvFilter.setTextColor(ColorResolver.resolve(R.color.wyg_color_text_primary_dark))
                imvIcon.setGone()
            }
        }

    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binds to this view's own inflated children, so onBindData cannot run before inflation
        // finishes.
        binding = WbItemRecentTodoFilterBinding.bind(this)
    }
}
