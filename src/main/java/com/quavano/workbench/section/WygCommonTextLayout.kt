/*
 * Shows WygTextVo items as a four-column text grid with no click handling. The constructor
 * inflates and attaches the layout, binds it and builds the adapter. After that, setData replaces
 * the adapter's whole list.
 */
package com.quavano.workbench.section

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.quavano.model.workbench.dto.WygTextVo
import com.quavano.module.list.item.BaseItem
import com.quavano.workbench.R
import com.quavano.workbench.databinding.WbLayoutCommonTextBinding

class WygCommonTextLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseItem<List<WygTextVo>>(context, attrs, defStyleAttr) {

    lateinit var binding: WbLayoutCommonTextBinding

    lateinit var adapter: WygCommonTextLayoutAdapter

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.wb_layout_common_text, this, false)
        addView(view)
        binding = WbLayoutCommonTextBinding.bind(view)
        initRecyclerView()
    }

    /**
     * Reads the RecyclerView from binding, so it must run after binding is set; nested scrolling
     * is off so the grid does not scroll on its own inside a scrolling parent.
     */
    fun initRecyclerView() {
        binding.rvTextLayout.layoutManager = GridLayoutManager(context, SPAN_COUNT)
        binding.rvTextLayout.isNestedScrollingEnabled = false
        adapter = WygCommonTextLayoutAdapter()
        binding.rvTextLayout.adapter = adapter
    }

    override fun setData(texts: List<WygTextVo>) {
        adapter.setList(texts)
    }

    companion object {
        const val SPAN_COUNT = 4
    }
}
