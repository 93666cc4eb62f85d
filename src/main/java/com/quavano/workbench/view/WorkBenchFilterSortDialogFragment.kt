/*
 * Single-choice sort dialog laid over the screen from offsetY down; each FilterSortVo is a row
 * ticked by its isSelect flag. A tap marks that row alone as selected, redraws the list and passes
 * the row's label to onChooseOne. The dialog stays open until the empty area is tapped or it is
 * otherwise dismissed, and every dismiss runs onDismissListener.
 */
package com.quavano.workbench.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.quavano.model.workbench.dto.FilterSortVo
import com.quavano.module.base.BaseDialogFragment
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisibleOrGone
import com.quavano.workbench.R
import com.quavano.workbench.databinding.WbDialogFragmentFilterSortBinding
import com.quavano.workbench.databinding.WbItemFilterBinding
import util.ScreenMetrics

/**
 * 排序筛选弹窗：按时间倒序/正序，选中一项后回调其文字
 */
class WorkBenchFilterSortDialogFragment(
    private val sortOptions: MutableList<FilterSortVo> = mutableListOf(),
    private val offsetY: Int = 0,
    private val onDismissListener: () -> Unit = {},
    private val onChooseOne: (String) -> Unit = {}
) : BaseDialogFragment() {

    private lateinit var binding: WbDialogFragmentFilterSortBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TopDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = WbDialogFragmentFilterSortBinding.inflate(inflater, container, false)
        binding.wbDialogFilterSortEmpty.setOnClickListener { dismiss() }
        binding.wbDialogFilterSortRv.linear().setup {
            addType<FilterSortVo>(R.layout.wb_item_filter)
            onBind {
                val item = getModel<FilterSortVo>()
                val itemBinding = getBinding<WbItemFilterBinding>()
                itemBinding.tvText.text = item.label
                itemBinding.tvCount.setGone()
                itemBinding.ivRight.setVisibleOrGone(item.isSelect)
            }
            onFastClick(R.id.filter_layout) {
                val item = getModel<FilterSortVo>()
                // 单选：只保留当前项选中
                sortOptions.forEach { it.isSelect = it.label == item.label }
                // Full rebind, so the tick also leaves the old row.
                binding.wbDialogFilterSortRv.bindingAdapter.notifyDataSetChanged()
                // Called after the flags change, so the callback sees the new selection.
                onChooseOne(item.label)
            }
        }.models = sortOptions
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            attributes = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                // From offsetY to the screen bottom, e.g. 2400 - 300 = 2100 px tall, placed 300 px
                // down.
                height = ScreenMetrics.getScreenHeight() - offsetY
                y = offsetY
                gravity = Gravity.TOP
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for every dismiss, including the empty-area tap set up in onCreateView.
        onDismissListener.invoke()
    }
}
