package com.quavano.workbench.todo.adapter

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.quavano.model.workbench.dto.Button
import com.quavano.model.workbench.dto.SelectType
import com.quavano.model.workbench.dto.TodoWorkBenchSubTitleVo
import com.quavano.model.workbench.dto.TodoWorkBenchVo
import com.quavano.model.workbench.dto.toBtnFilterList
import com.quavano.view.kotlinextension.roundToInt
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setTextColorRes
import com.quavano.view.kotlinextension.setVisible
import com.quavano.view.kotlinextension.setVisibleOrGone
import com.quavano.workbench.R
import com.quavano.workbench.databinding.WbItemTodoWorkBenchListBinding
import com.quavano.workbench.databinding.WbItemTodoWorkBtnBinding
import com.quavano.workbench.databinding.WbItemTodoWorkContentBinding

internal fun RecyclerView.setupWorkBenchBtnList(
    onButtonContainerClick: (Pair<Button, TodoWorkBenchVo>) -> Unit = {},
    todoWorkBenchVo: ()-> TodoWorkBenchVo,
    changeSelect:()->SelectType) =
    linear(
        RecyclerView.HORIZONTAL
    ).setup {
    addType<Button>(R.layout.wb_item_todo_work_btn)
    onBind {
        val model = getModel<Button>()
        val binding = getBinding<WbItemTodoWorkBtnBinding>()
        binding.btnAction.text = model.title
        // Without a taskId every button gets the gray style. Otherwise the title picks the style:
        // 拒绝 gets the red drawable with the refuse color, 同意 gets the blue3 drawable with white
        // text, and any other title gets the blue drawable with the primary color.
        if (todoWorkBenchVo().taskId.isNullOrEmpty()) {
            binding.btnAction.setTextColorRes(R.color.text_gray_black)
            binding.btnAction.setBackground(
                resources.getDrawable(R.drawable.gray_bg_radius_6)
            )
        } else {
            when (model.title) {
                "拒绝" -> {
                    binding.btnAction.setBackground(
                        resources.getDrawable(R.drawable.red_bg_radius_6)
                    )
                    binding.btnAction.setTextColorRes(R.color.wyg_color_refuse)
                }

                "同意" -> {
                    binding.btnAction.setBackground(
                        resources.getDrawable(R.drawable.bg_radius_blue3_6)
                    )
                    binding.btnAction.setTextColorRes(R.color.white)
                }

                else -> {
                    binding.btnAction.setBackground(
                        resources.getDrawable(R.drawable.blue_bg_radius_6)
                    )
                    binding.btnAction.setTextColorRes(R.color.wyg_color_primary)
                }
            }
        }

        // Each bind sets a fresh listener, which replaces the one from an earlier bind of this
        // recycled view.
        binding.btnAction.setOnClickListener(
            DebouncedClickListener(
                binding.btnAction,
                changeSelect =changeSelect,
                todoWorkBenchVo = todoWorkBenchVo,
                onButtonContainerClick = onButtonContainerClick,
                button = model

            )
        )
    }
}

internal fun RecyclerView.setupWorkBenchContentList(
    onItemContainerClick: (TodoWorkBenchSubTitleVo) -> Unit = {}
) =
    linear().setup {
    addType<TodoWorkBenchSubTitleVo>(R.layout.wb_item_todo_work_content)
    onBind {
        val model = getModel<TodoWorkBenchSubTitleVo>()
        val binding = getBinding<WbItemTodoWorkContentBinding>()

        // A full-width colon is appended to the title, and a null text shows as empty.
        binding.tvTitle.setText(model.title + "：")
        binding.tvContent.setText(model.text ?: "")

    }

    onClick(R.id.cl_item_todo_work_content) {
        onItemContainerClick(getModel())
    }
}

internal fun RecyclerView.setupWorkBenchList(
    onItemContainerClick: (TodoWorkBenchVo) -> Unit = {},
    onButtonContainerClick: (Pair<Button, TodoWorkBenchVo>) -> Unit = {},
    changeSelect:()->SelectType
) =
    linear().setup {
    addType<TodoWorkBenchVo>(R.layout.wb_item_todo_work_bench_list)
    onBind {
        val model = getModel<TodoWorkBenchVo>()
        val binding = getBinding<WbItemTodoWorkBenchListBinding>()
        // The mode is read once per bind and used for the checkbox and, frozen, for this row's
        // buttons.
        val change = changeSelect()
        binding.tvTitle.setText(model.title ?: "")
        binding.tvDate.text = "发起时间：" + model.startingTime
        // Only buttons whose showType is ALL or APP_ONLY count here; with none, the divider and
        // the button list are hidden.
        val filterBtnList = model.buttons?.filter {
            it.showType == "ALL" || it.showType == "APP_ONLY"
        }
        if (filterBtnList.isNullOrEmpty()) {
            binding.lineBottom.setGone()
            binding.rvBtn.setGone()
        } else {
            binding.lineBottom.setVisible()
            binding.rvBtn.setVisible()
        }
        // hideItem hides both layouts and cuts the top margin from 12.roundToInt() to 0.
        binding.rightLayout.setVisibleOrGone(!model.hideItem)
        binding.containerLayout.setVisibleOrGone(!model.hideItem)
        val layoutParams =binding.containerLayout.layoutParams as RecyclerView.LayoutParams
        layoutParams.topMargin= if(model.hideItem) 0 else 12.roundToInt()
        // Example: take an item with a taskId and only an app-visible 拒绝 button. In AGREE mode it
        // shows a disabled, unchecked box, and in CANCEL mode an enabled box showing model.select.
        // In NOTHING mode the box is gone, and hideItem hides it in the other two modes.
        when (change) {
            SelectType.NOTHING -> {
                binding.cbItemTodoWorkBench.setGone()
            }

            SelectType.AGREE -> {
                binding.cbItemTodoWorkBench.setVisibleOrGone(!model.hideItem)
                val filterList = model.buttons?.filter {
                    it.title == "同意" &&
                            (it.showType == "ALL" || it.showType == "APP_ONLY")
                }
                if (model.taskId.isNullOrEmpty() || filterList.isNullOrEmpty()) {
                    binding.cbItemTodoWorkBench.setChecked(false)
                    binding.cbItemTodoWorkBench.setEnabled(false)
                } else {
                    binding.cbItemTodoWorkBench.setEnabled(true)
                    binding.cbItemTodoWorkBench.setChecked(model.select)
                }


            }

            SelectType.CANCEL -> {
                binding.cbItemTodoWorkBench.setVisibleOrGone(!model.hideItem)
                val filterList = model.buttons?.filter {
                    it.title == "拒绝" &&
                            (it.showType == "ALL" || it.showType == "APP_ONLY")
                }
                if (model.taskId.isNullOrEmpty() || filterList.isNullOrEmpty()) {
                    binding.cbItemTodoWorkBench.setChecked(false)
                    binding.cbItemTodoWorkBench.setEnabled(false)
                } else {
                    binding.cbItemTodoWorkBench.setEnabled(true)
                    binding.cbItemTodoWorkBench.setChecked(model.select)

                }
            }
        }

        binding.rvContent.setupWorkBenchContentList( onItemContainerClick = {
            if (changeSelect() != SelectType.NOTHING) {
                val data = getModel<TodoWorkBenchVo>()
                if (!data.taskId.isNullOrEmpty()) {
                    onItemContainerClick(getModel())
                }
            } else {
                onItemContainerClick(getModel())
            }
        })
        binding.rvContent.models = model.content
        // The changeSelect passed here returns the change captured during this bind. The buttons
        // therefore see the mode from the last bind, not the live mode, until the row binds again.
        binding.rvBtn.setupWorkBenchBtnList(
            onButtonContainerClick = onButtonContainerClick ,
            todoWorkBenchVo = { model },
            changeSelect = {change}
        )
        binding.rvBtn.models = model.buttons?.toBtnFilterList()
    }

    // Outside NOTHING mode, taps on items without a taskId are dropped, while in NOTHING mode
    // every tap passes. This reads the live mode, unlike the buttons.
    onClick(R.id.cl_item_todo_work_bench) {
        if (changeSelect() != SelectType.NOTHING) {
            val data = getModel<TodoWorkBenchVo>()
            if (!data.taskId.isNullOrEmpty()) {
                onItemContainerClick(getModel())
            }
        } else {
            onItemContainerClick(getModel())
        }
    }
    // The shown code only reads model.select, so updating the tick is left to
    // onItemContainerClick.
    onClick(R.id.cb_item_todo_work_bench) {
        if (changeSelect() != SelectType.NOTHING) {
            val data = getModel<TodoWorkBenchVo>()
            if (!data.taskId.isNullOrEmpty()) {
                onItemContainerClick(getModel())
            }
        } else {
            onItemContainerClick(getModel())
        }
    }
}
