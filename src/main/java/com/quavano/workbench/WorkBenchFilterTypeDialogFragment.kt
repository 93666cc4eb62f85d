/*
 * Two-column type filter dialog laid over the screen from offsetY down. The left list shows the
 * WorkBenchFilterVo entries, the right list the children of the chosen entry. Picking a left entry
 * rewrites isSelect on every entry of filterList, the caller's own objects, and refills the right
 * list; right-hand taps go through ItemClickAction. Tapping the empty area dismisses, and every
 * dismiss runs onDismissListener.
 */
package com.quavano.workbench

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
import com.quavano.model.workbench.dto.FilterVo
import com.quavano.model.workbench.dto.WorkBenchFilterVo
import com.quavano.module.base.BaseDialogFragment
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisibleOrGone
import com.quavano.workbench.databinding.WbDialogFragmentFilterTypeBinding
import com.quavano.workbench.databinding.WbItemFilterBinding
import util.ScreenMetrics

/**
 * 流程类型筛选弹窗：左侧筛选项，右侧其下的标签（点选见 ItemClickAction）
 */
class WorkBenchFilterTypeDialogFragment(
    val filterList: MutableList<WorkBenchFilterVo> = mutableListOf(),
    private val offsetY: Int = 0,
    private val onDismissListener: () -> Unit = {},
    private val onChooseOne: (String) -> Unit = {}
) : BaseDialogFragment() {

    lateinit var binding: WbDialogFragmentFilterTypeBinding

    /**
     * 当前左侧选中的筛选项
     */
    var selectedIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TopDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = WbDialogFragmentFilterTypeBinding.inflate(inflater, container, false)
        binding.wbDialogFilterEmpty.setOnClickListener { dismiss() }
        // Starts on the first entry marked selected; with none marked, indexOfFirst gives -1,
        // which is coerced to 0.
        selectedIndex = filterList.indexOfFirst { it.isSelect }.coerceAtLeast(0)
        binding.wbDialogFilterLeft.linear().setup {
            addType<WorkBenchFilterVo>(R.layout.wb_item_filter)
            onBind {
                val item = getModel<WorkBenchFilterVo>()
                val itemBinding = getBinding<WbItemFilterBinding>()
                itemBinding.tvText.text = item.label
                itemBinding.tvCount.setGone()
                // Only the row at selectedIndex shows the tick, so notifyDataSetChanged after a
                // pick moves the tick.
                itemBinding.ivRight.setVisibleOrGone(modelPosition == selectedIndex)
            }
            onFastClick(R.id.filter_layout) {
                selectedIndex = modelPosition
                // Single select on the left: only the tapped entry keeps isSelect true.
                filterList.forEachIndexed { index, vo -> vo.isSelect = index == selectedIndex }
                binding.wbDialogFilterLeft.bindingAdapter.notifyDataSetChanged()
                // Swaps the right list to the picked entry's children.
                binding.wbDialogFilterRight.models = filterList[selectedIndex].children
            }
        }.models = filterList
        binding.wbDialogFilterRight.linear().setup {
            addType<FilterVo>(R.layout.wb_item_filter)
            onBind {
                val item = getModel<FilterVo>()
                val itemBinding = getBinding<WbItemFilterBinding>()
                itemBinding.tvText.text = item.label
                itemBinding.tvCount.setGone()
                itemBinding.ivRight.setVisibleOrGone(item.isSelect)
            }
            onFastClick(R.id.filter_layout, ItemClickAction(this, this@WorkBenchFilterTypeDialogFragment))
        }.models = filterList.getOrNull(selectedIndex)?.children
        return binding.root
    }

    /**
     * 选中标签后回调
     */
    fun onTypeSelected(label: String) {
        // Passes the label to the onChooseOne constructor callback; the dialog is not dismissed
        // here.
        onChooseOne(label)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            attributes = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                // The window runs from offsetY to the screen bottom, e.g. 2400 - 300 = 2100 px
                // tall, placed 300 px down from the top.
                height = ScreenMetrics.getScreenHeight() - offsetY
                y = offsetY
                gravity = Gravity.TOP
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismiss handling, on any dismiss: empty-area tap, back key or an
        // explicit dismiss().
        onDismissListener.invoke()
    }
}
