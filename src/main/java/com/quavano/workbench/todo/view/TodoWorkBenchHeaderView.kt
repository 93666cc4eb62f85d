/*
 * Header for the to-do workbench. It builds four single-choice tabs (WAIT, FINISH, APPLY, COPY) in
 * code inside llContainer, and wires the filter label and icon to throttled listeners that call
 * dispatchHeaderRefresh. A tab click marks only that tab selected and then reports its ItemCode to
 * the listener. Events are silently dropped until setOnHeaderChangeListener has been called.
 * selectWaitItem changes only the visuals, while clickFirstItem goes through a real click and so
 * notifies the listener.
 */
package com.quavano.workbench.todo.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.LEFT
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.RIGHT
import androidx.constraintlayout.widget.ConstraintSet.TOP
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.quavano.model.workbench.body.ItemCode
import com.quavano.view.kotlinextension.configureShape
import com.quavano.view.kotlinextension.roundToInt
import com.quavano.workbench.R
import com.quavano.workbench.databinding.WbLayoutTodoWorkBenchHeaderBinding

/**
 * 待办工作台的 header view
 */

class TodoWorkBenchHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding: WbLayoutTodoWorkBenchHeaderBinding

    /**
     * Holds the tabs in the order they were added, so index 0 is the WAIT tab that clickFirstItem
     * relies on.
     */
    private val selectItems = mutableListOf<SelectItem>()

    // 监听器
    private var headerChangeListener: TodoWorkBenchHeaderListener? = null

    init {
        binding = WbLayoutTodoWorkBenchHeaderBinding.bind(
            LayoutInflater.from(context)
                .inflate(R.layout.wb_layout_todo_work_bench_header, this)
        )
        // Runs after binding is assigned, because initItems reads views from binding.
        initItems()
    }

    /**
     * 重置选中状态为待办状态
     */
    fun selectWaitItem() {
        // Selects the WAIT tab and clears the others without calling the listener or tracking.
        selectItems.forEach {
            it.isSelected = it.currentItemCode == ItemCode.WAIT
        }
    }

    private fun initItems() {
        // The label and icon use separate listeners with the same 1000 delay. Because the throttle
        // stores the last view's hash, alternating between label and icon counts as a new view
        // each time and is never throttled.
        binding.tvFilter.setOnClickListener(FilterDebounceClick(binding.tvFilter, 1000, this))
        binding.imvFilter.setOnClickListener(FilterIconDebounceClick(binding.imvFilter, 1000,this))
        val container = binding.llContainer
        val context = container.context
        val waitItem = SelectItem(context, ItemCode.WAIT)
        // WAIT starts selected. No listener is notified here, since none can be set yet during
        // construction.
        waitItem.isSelected = true
        selectItems.add(waitItem)
        container.addView(waitItem)
        val afterItem = SelectItem(context, ItemCode.FINISH)
        afterItem.isSelected = false
        selectItems.add(afterItem)
        container.addView(afterItem)
        val meApplyItem = SelectItem(context, ItemCode.APPLY)
        meApplyItem.isSelected = false
        selectItems.add(meApplyItem)
        container.addView(meApplyItem)
        val copyItem = SelectItem(context, ItemCode.COPY)
        copyItem.isSelected = false
        selectItems.add(copyItem)
        container.addView(copyItem)
        selectItems.forEach {
            // The lambda captures the tab itself, so the callback reports that tab's
            // currentItemCode.
            it.setOnClickListener { view ->
                onSelectItemClicked(it, view)
            }
        }
    }

    private fun onSelectItemClicked(selectItem: SelectItem, v: View) {
        // Updates the selection visuals before notifying the listener, then records analytics.
        selectItemView(v)
        headerChangeListener?.onItemSelected(selectItem.currentItemCode)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun selectItemView(v: View) {
        selectItems.forEach {
            // The clicked view is the tab itself, so exactly one tab ends up selected.
            it.isSelected = it == v
        }
    }

    fun setOnHeaderChangeListener(listener: TodoWorkBenchHeaderListener) {
        headerChangeListener = listener
    }

    /**
     * Declared inner so it can call the outer formatCount when building its label.
     */
    inner class SelectItem(
        context: Context,
        itemCode: ItemCode,
        count: String = ""
    ) :
        FrameLayout(context) {
        var currentItemCode: ItemCode
        val container: ConstraintLayout
        val textView: TextView

        init {
            container = ConstraintLayout(context)
            textView = TextView(context)
            textView.id = generateViewId()
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            container.addView(textView)
            val set = ConstraintSet()
            set.clone(set)
            set.constrainWidth(textView.id, ViewGroup.LayoutParams.WRAP_CONTENT)
            set.constrainHeight(textView.id, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Pins the label to all four sides of the container, with horizontal margins of 8 and
            // vertical margins of 4 passed through roundToInt.
            set.connect(textView.id, LEFT, PARENT_ID, LEFT, 8.roundToInt())
            set.connect(textView.id, TOP, PARENT_ID, TOP, 4.roundToInt())
            set.connect(textView.id, RIGHT, PARENT_ID, RIGHT, 8.roundToInt())
            set.connect(textView.id, BOTTOM, PARENT_ID, BOTTOM, 4.roundToInt())
            set.applyTo(container)
            // Full-width inside the tab. The right margin spaces adjacent tabs apart.
            var lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            lp.rightMargin = 8.roundToInt()
            addView(container, lp)
            currentItemCode = itemCode
            // currentItemCode is set before the first label update so that setCount can reuse it
            // later.
            updateLabel(itemCode, count)
        }

        override fun setSelected(selected: Boolean) {
            // Every selection change, including the initial one in initItems, restyles both the
            // background and the text color.
            super.setSelected(selected)
            refreshBackground(selected)
            updateTextColor(selected)
        }

        private fun updateTextColor(selected: Boolean) {
            if (selected) {
                textView.setTextColor(Color.parseColor("#FF376AF6"))
            } else {
                textView.setTextColor(Color.parseColor("#FF666666"))
            }
        }

        private fun refreshBackground(selected: Boolean) {
            if (selected) {
                // Clears the previous background and rebuilds the rounded fill each time, whatever
                // the earlier state was.
                container.configureShape {
                    it.clearBackground()
                        .setCornerRadius(4.roundToInt())
                        .setFillColor(Color.parseColor("#1A376AF6"))
                        .apply()
                }
            } else {
               container.configureShape {
                   it.clearBackground()
                       .setCornerRadius(4.roundToInt())
                       .setFillColor(Color.parseColor("#FFF6F8FA"))
                       .apply()
               }
            }
        }

        /**
         * 设置数量
         */
        fun setCount(count: String) {
            // Keeps the tab's item code and replaces only the count. For example, setCount("5") on
            // WAIT gives "待办 5", and setCount("") gives "待办".
            updateLabel(currentItemCode, count)
        }

        private fun updateLabel(itemCode: ItemCode, count: String) {
            // Any code other than the four handled ones produces an empty label.
            val label = when (itemCode) {
                ItemCode.WAIT -> "待办${formatCount(count)}"
                ItemCode.FINISH -> "已办${formatCount(count)}"
                ItemCode.APPLY -> "我发起的${formatCount(count)}"
                ItemCode.COPY -> "抄送我的${formatCount(count)}"
                else -> {
                    ""
                }
            }
            textView.text = label
        }

    }

    /**
     * 格式化数量
     */
    private fun formatCount(countStr: String): String {
        // An empty count adds nothing. Otherwise a space separates it from the label, so "12"
        // becomes " 12".
        return if (countStr.isNotEmpty()) {
            " $countStr"
        } else {
            ""
        }
    }

    fun clickFirstItem() {
        // Only index 0 is acted on, and nothing happens if the list is empty. performClick runs
        // the tab's listener, so this also notifies the listener and records analytics.
        selectItems.forEachIndexed { index, selectItem ->
            if (index == 0) {
                selectItem.performClick()
            }
        }
    }

    interface TodoWorkBenchHeaderListener {
        fun onItemSelected(itemCode: ItemCode)
        /**
         * Called for filter label or icon taps that pass the throttle.
         */
        fun onRefresh()
    }

    /**
     * 分发刷新事件
     */
    fun dispatchHeaderRefresh() {
        // Does nothing when no listener has been set.
        headerChangeListener?.onRefresh()

    }

}
