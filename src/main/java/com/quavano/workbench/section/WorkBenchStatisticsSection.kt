/*
 * Shows a statistics block with a header (title and optional arrow) and a text list built from the
 * data's items. Each data change rebinds both parts. It also reinstalls a header click handler
 * that toasts the data's path, throttled through fields on ClickThrottle.
 */
package com.quavano.workbench.section

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ToastUtils
import com.quavano.model.workbench.dto.StatisticsVo
import com.quavano.model.workbench.dto.convertToTextVo
import com.quavano.workbench.R
import com.quavano.workbench.databinding.WbSectionRecentTodoBinding
import throttle.ClickThrottle

class WorkBenchStatisticsSection @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WorkBenchBaseSection<StatisticsVo>(context, attrs, defStyleAttr) {

    /**
     * Inflates the layout into this view and binds it, so the views exist before onDataChanged
     * first runs.
     */
    private val binding = WbSectionRecentTodoBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.wb_section_recent_todo, this)
    )

    init {
        setBackgroundResource(R.color.transparent)
    }

    override fun onDataChanged(data: StatisticsVo?) {
        val headerRoot = binding.sectionHeader.root
        //同一视图1000毫秒内的重复点击不处理
        headerRoot.setOnClickListener {
            // A click on a view other than the last recorded one always passes. Repeat clicks on
            // the same header pass only after more than 1000 ms: clicks at 0, 600 and 1200 ms
            // toast at 0 and 1200.
            if (headerRoot.hashCode() != ClickThrottle.lastViewHash) {
                ClickThrottle.lastViewHash = headerRoot.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                ToastUtils.showShort("url:${data?.path}")
            } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000L) {
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                ToastUtils.showShort("url:${data?.path}")
            }
        }
        binding.sectionHeader.tvSectionTitle.text = data?.title.orEmpty()
        // The arrow shows only when isSkip is true; null data hides it and leaves an empty title
        // and list.
        binding.sectionHeader.imvArrow.isVisible = data?.isSkip == true
        binding.textLayout.attachData(data?.dataList?.map { it.convertToTextVo() }.orEmpty())
    }

}
