/*
 * List row view that shows one String in the tvCopy text view of its bound layout.
 */
package com.quavano.module.util

import android.content.Context
import android.util.AttributeSet
import com.quavano.module.databinding.BaseItemCopyPopBinding
import com.quavano.view.listadapter.listitem.ListItem

class BaseCopyPop(context: Context, attributeSet: AttributeSet) :
    ListItem<String>(context, attributeSet) {

    /**
     * Null until onFinishInflate binds the inflated children, so onBindData before then changes
     * nothing; null data shows as an empty string.
     */
    private var binding: BaseItemCopyPopBinding? = null

    override fun onBindData(data: String?) {
        binding?.apply {
            tvCopy.text = data ?: ""
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = BaseItemCopyPopBinding.bind(this)
    }
}
