package com.quavano.workbench.todo

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.quavano.model.workbench.body.TenantTask
import com.quavano.model.workbench.dto.QuickVerifyStatus
import com.quavano.model.workbench.dto.SelectType
import com.quavano.model.workbench.dto.TodoWorkBenchVo
import com.quavano.module.R
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import com.quavano.workbench.databinding.WbFragmentWorkBenchTodoBinding
import com.quavano.workbench.view.BatchBottomDialog
import throttle.ClickThrottle

class WorkBenchTodoFragment : Fragment()
{
    companion object
    {
        val TAG: String = WorkBenchTodoFragment::class.java.simpleName

        fun newInstance(): WorkBenchTodoFragment
        {
            return WorkBenchTodoFragment()
        }
    }

    /**
     * The viewModels delegate scopes the ViewModel to this fragment and builds it with
     * NewInstanceFactory, which needs a no-argument constructor; the instance outlives view
     * recreation.
     */
    private val viewModel: WorkBenchTodoViewModel by viewModels{ ViewModelProvider.NewInstanceFactory()
        }

    /**
     * 所有待办项
     */
    private var todoList: MutableList<TodoWorkBenchVo> = mutableListOf()

    /**
     * 选中列表（一个元素表示一个待办任务）
     */
    private var selectedTasks: MutableList<TenantTask> = mutableListOf()

    /**
     * Mirrors the select-all checkbox. ToggleSelectClickListener flips it, and it is reset to
     * false whenever batch mode ends, either by Cancel or by a batch activity result.
     */
    private var isSelectAll: Boolean = false

    /**
     * 批量类型：同意、拒绝或无
     */
    private var selectType = SelectType.NOTHING

    /**
     * Assigned in onCreateView. onActivityResult, onResume and the listeners all read it, so they
     * depend on the view having been inflated first.
     */
    private lateinit var binding: WbFragmentWorkBenchTodoBinding

    private var adapter: WorkBenchTodoListAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View?
    {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = WbFragmentWorkBenchTodoBinding.inflate(inflater, container, false)

        // 设置待办任务列表
        setDoneTaskList()

        // 全选、批量、取消、确认
        setWbTodoAction()

        return binding.root
    }


    override fun onActivityResult(
        requestCode: Int, resultCode: Int, data: Intent?)
    {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 0 is handled; for any other code nothing is reset or fetched again.
        if (resultCode == 0)
        {
            when (requestCode)
            {
                // The reset in this branch matches ExitBatchClickListener, except that
                // notifyDataSetChanged is not called here; the list changes only through the
                // requests issued below.
                WorkBenchUtils.REQUEST_CODE_AGREE_OR_REFUSE, WorkBenchUtils.REQUEST_CODE_QUICK_VERIFY ->
                {
                    // 关闭批量模式，重置列表项的选中和标灰状态，再重新请求数据
                    binding.wbBtnCancel.setGone()
                    binding.wbBtnSelectAll.setGone()
                    binding.wbBtnYes.setGone()
                    binding.wbBtnBatch.setVisible()
                    selectType = SelectType.NOTHING
                    selectedTasks.clear()
                    isSelectAll = false
                    binding.wbCheckAll.background =
                        resources.getDrawable(com.quavano.workbench.R.mipmap.wb_icon_cb_choose)
                    for (po in todoList)
                    {
                        po.select = false
                        po.hideItem = false
                    }

                    if (resultCode == 0 && requestCode ==
                        WorkBenchUtils.REQUEST_CODE_AGREE_OR_REFUSE)
                    {
                        viewModel.indexDo()
                    }
                    else if (resultCode == 0 && requestCode ==
                        WorkBenchUtils.REQUEST_CODE_QUICK_VERIFY)
                    {
                        // The quick-verify result carries a string array list under
                        // CommonConfig.KNOW_US. If the intent or that extra is missing, an empty
                        // list is passed.
                        viewModel.quickVerifyTasks(data?.getStringArrayListExtra(
                            CommonConfig.KNOW_US)?.toList() ?: listOf())
                    }
                }
                // 滑动操作按钮(同意) 返回：刷新列表
                WorkBenchUtils.REQUEST_CODE_PDA_AGREE ->
                {
                    // Redraws the items already loaded without requesting new data.
                    binding.rvRecentTodo.adapter?.notifyDataSetChanged()
                }
                // 滑动操作按钮(拒绝) 返回：不做处理
                WorkBenchUtils.REQUEST_CODE_PDA_REFUSE ->
                {

                }
                //菜单进来跳转过去的返回
                WorkBenchUtils.REQUEST_CODE_PDA_TO_DO_LIST ->{
                    // Only this path and the agree-or-refuse path call indexDo; the first load and
                    // FragmentShow use indexTasks.
                    viewModel.indexDo()
                }

                else ->
                {

                }
            }
        }
    }

    /**
     * Each listener receives the fragment so it can read and change the fragment's private state.
     * Select All and Cancel also receive the binding, so they can change the views.
     */
    private fun setWbTodoAction()
    {

        // 批量
        binding.wbBtnBatch.setOnClickListener(BatchClickListener(binding.wbBtnBatch,
            CLICK_THROTTLE_TIME, this, binding))

        // 全选
        binding.wbBtnSelectAll.setOnClickListener(ToggleSelectClickListener(binding.wbBtnSelectAll,
            CLICK_THROTTLE_TIME, this, binding))

        // 取消
        binding.wbBtnCancel.setOnClickListener(ExitBatchClickListener(binding.wbBtnCancel,
            CLICK_THROTTLE_TIME, this, binding))

        // 确认
        binding.wbBtnYes.setOnClickListener(BatchConfirmClickListener(binding.wbBtnYes,
            CLICK_THROTTLE_TIME, this))
    }

    private fun setDoneTaskList()
    {
        binding.rvRecentTodo.layoutManager = LinearLayoutManager(context)
        adapter = WorkBenchTodoListAdapter(
            context, todoList, {TenantTask.of(it)}, selectedTasks)
        binding.rvRecentTodo.adapter = adapter

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        // 获取工作台待办任务列表数据
        viewModel.indexTasks()

        // Observing with viewLifecycleOwner ties the subscription to the current view, so a
        // recreated view registers a fresh observer.
        viewModel.workBenchSates.observe(viewLifecycleOwner)
        {
            // A FragmentShow event repeats the same indexTasks request as the first load; every
            // other event is ignored.
            when(it.catchUpEvent)
            {
                is FragmentShow ->
                {
                    viewModel.indexTasks()
                }

                else -> {}
            }
        }
    }

    override fun onResume()
    {
        super.onResume()

        // Hides the batch controls on resume when batch mode is not active. wbBtnBatch
        // visibility, selectType and the selection are left as they are.
        if (binding.wbBtnBatch.visibility == View.VISIBLE)
        {
            binding.wbBtnYes.setGone()
            binding.wbBtnCancel.setGone()
            binding.wbBtnSelectAll.setGone()
        }
    }

    /**
     * 待办任务列表的批量处理确认对话框
     */

    private fun triggerReasonDialog(
        select: Boolean, title: String = "批量同意")
    {
        // Only the exact title "批量拒绝" maps to REFUSE; any other title, including the default, maps
        // to AGREE.
        val action = if (title == "批量拒绝") REFUSE else AGREE

        // The verify payload is built from selectedTasks before the dialog appears, so it reflects
        // the selection at this moment, not at the moment of confirmation.
        val verifyBar =
            selectedTasks.toVERIFY(Constants.TRACE_TYPE_ADVANCED, action, context).toBarCode()

        // With three tasks selected and the default title, the message reads 已选中3条待办，确认批量同意？. The
        // lambda sends the prebuilt payload through viewModel.verify.
        TipDialog.show(
            R.string.common_reminder_title, "已选中${selectedTasks.size}条待办，确认$title？",
            R.string.workbench_wfm_dark_call_title, R.string.cancel)
        {
            viewModel.verify(verifyBar)
        }
    }

    /**
     * Toggles select-all over the whole list and rebuilds selectedTasks from scratch, keeping only
     * the tasks that fit the current batch type.
     */
    private class ToggleSelectClickListener(
        private val targetView: View, private val throttleMillis: Long,
        private val fragment: WorkBenchTodoFragment,
        private val binding: WbFragmentWorkBenchTodoBinding):
        View.OnClickListener
    {
        override fun onClick(view: View)
        {
            // ClickThrottle is shared by all listeners. A click on a view other than the last
            // accepted one always passes and records this view. A repeat click on the same view
            // passes only after more than throttleMillis. With a 500 ms window, a second tap at
            // 300 ms returns early, and a tap at 600 ms passes and restarts the window.
            if (targetView.hashCode() != ClickThrottle.lastViewHash)
            {
                // 如果不是同一个view，则立即执行，不防抖
                ClickThrottle.also{
                    it.lastViewHash = targetView.hashCode()
                    it.lastClickTime = System.currentTimeMillis()
                }
            }
            else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > throttleMillis)
            {
                ClickThrottle.lastClickTime = System.currentTimeMillis()
            }
            else return

            fragment.apply {
                isSelectAll = !isSelectAll
                this@ToggleSelectClickListener.binding.wbCheckAll.background = resources.getDrawable(if (isSelectAll)
                    R.mipmap.icon_cb_choose else com.quavano.workbench.R.mipmap.wb_icon_cb_choose)
                // Because the list is cleared first, turning select-all off leaves the selection
                // empty, and turning it on cannot keep tasks from an earlier pass.
                selectedTasks.clear()
                for (po in todoList)
                {
                    // Every item's select flag follows the toggle, but only items with a non-empty
                    // taskId that pass the filter below are added to selectedTasks.
                    po.select = isSelectAll
                    if (po.select && !po.taskId.isNullOrEmpty())
                    {
                        when (selectType)
                        {
                            SelectType.AGREE ->
                            {
                                // 批量同意：需有可在 APP 显示的"同意"按钮，且未被标灰
                                val temp = po.buttons?.filter { butto ->
                                    (butto.title == "同意" && (butto.showType == "ALL" || butto.showType == "APP_ONLY"))
                                }
                                // taskId is non-null here because of the isNullOrEmpty check
                                // above, and a null tenantId becomes an empty string. The contains
                                // check relies on TenantTask equality to skip a task that was
                                // already added.
                                if (!selectedTasks.contains(TenantTask(po.taskId!!, po.tenantId ?:"")) &&
                                    (!temp.isNullOrEmpty() && !(po.hideItem.booleanOrFalse())))
                                {
                                    selectedTasks.add(TenantTask(po.taskId!!, po.tenantId ?: ""))
                                }
                            }

                            SelectType.CANCEL ->
                            {
                                // 批量拒绝：需有可在 APP 显示的"拒绝"按钮，且未被标灰
                                val temp = po.buttons?.filter { butto ->
                                    (butto.title == "拒绝" && (butto.showType == "ALL" || butto.showType == "APP_ONLY"))
                                }
                                if (!selectedTasks.contains(TenantTask(po.taskId!!, po.tenantId ?: "")) &&
                                    (!temp.isNullOrEmpty() && !(po.hideItem.booleanOrFalse())))
                                {
                                    selectedTasks.add(TenantTask(po.taskId!!, po.tenantId ?: ""))
                                }
                            }

                            // With no batch type, every item that has a taskId is selected,
                            // without the button or hideItem checks.
                            SelectType.NOTHING ->
                            {
                                if (!selectedTasks.contains(TenantTask(po.taskId!!, po.tenantId ?: "")))
                                {
                                    selectedTasks.add(TenantTask(po.taskId!!, po.tenantId ?: ""))
                                }
                            }

                            else -> {}
                        }
                    }
                }
                this@ToggleSelectClickListener.binding.rvRecentTodo.adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Leaves batch mode: hides Cancel, Select All and Confirm, shows Batch, and clears the
     * selection, the type and select-all. It also resets every item's select and hideItem flags
     * and redraws the list. Unlike the activity-result path, it requests no data.
     */
    private class ExitBatchClickListener(
        private val targetView: View, private val throttleMillis: Long,
        private val fragment: WorkBenchTodoFragment,
        private val binding: WbFragmentWorkBenchTodoBinding):
        View.OnClickListener
    {
        override fun onClick(view: View)
        {
            // Uses the same shared throttle as ToggleSelectClickListener. A quick tap here right
            // after Select All still passes, because the view differs.
            if (targetView.hashCode() != ClickThrottle.lastViewHash)
            {
                // 如果不是同一个view，则立即执行，不防抖
                ClickThrottle.also{
                    it.lastViewHash = targetView.hashCode()
                    it.lastClickTime = System.currentTimeMillis()
                }
            }
            else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > throttleMillis)
            {
                ClickThrottle.lastClickTime = System.currentTimeMillis()
            }
            else return

            fragment.apply {
                selectedTasks.clear()
                this@ExitBatchClickListener.binding.wbBtnCancel.setGone()
                this@ExitBatchClickListener.binding.wbBtnSelectAll.setGone()
                this@ExitBatchClickListener.binding.wbBtnYes.setGone()
                this@ExitBatchClickListener.binding.wbBtnBatch.setVisible()
                selectType = SelectType.NOTHING
                isSelectAll = false
                this@ExitBatchClickListener.binding.wbCheckAll.background =
                    resources.getDrawable(com.quavano.workbench.R.mipmap.wb_icon_cb_choose)
                for (po in todoList)
                {
                    po.select = false
                    po.hideItem = false
                }
                this@ExitBatchClickListener.binding.rvRecentTodo.adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Confirms a batch. With nothing selected it shows a centred dark toast; otherwise it opens
     * the confirmation dialog built by triggerReasonDialog.
     */
    private class BatchConfirmClickListener(
        private val targetView: View, private val throttleMillis: Long,
        private val fragment: WorkBenchTodoFragment):
        View.OnClickListener
    {
        override fun onClick(view: View)
        {
            // A tap on Confirm right after a tap on another button passes at once, because the
            // throttle only compares against the last accepted view.
            if (targetView.hashCode() != ClickThrottle.lastViewHash)
            {
                // 如果不是同一个view，则立即执行，不防抖
                ClickThrottle.also{
                    it.lastViewHash = targetView.hashCode()
                    it.lastClickTime = System.currentTimeMillis()
                }
            }
            else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > throttleMillis)
            {
                ClickThrottle.lastClickTime = System.currentTimeMillis()
            }
            else return

            fragment.apply {

                if (selectedTasks.isEmpty())
                {
                    ToastUtils().setGravity(Gravity.CENTER, 0, 0).setMode("dark").show("未选中任何一项！")
                }
                else
                {
                    val type = selectType == SelectType.AGREE
                    // Only AGREE gives 批量同意. CANCEL and NOTHING both give 批量拒绝, which
                    // triggerReasonDialog turns into REFUSE.
                    val title = if (selectType == SelectType.AGREE) "批量同意" else "批量拒绝"

                    triggerReasonDialog(type, title)
                }
            }
        }
    }


}
