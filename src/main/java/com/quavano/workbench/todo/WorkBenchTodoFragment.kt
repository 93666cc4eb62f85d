package com.quavano.workbench.todo

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.utils.models
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quavano.enterprise.EnterpriseViewModel
import com.quavano.model.workbench.body.ItemCode
import com.quavano.model.workbench.body.TenantTask
import com.quavano.model.workbench.body.TodoBatchReq
import com.quavano.model.workbench.body.TodoWorkBenchReq
import com.quavano.model.workbench.dto.FilterSortVo
import com.quavano.model.workbench.dto.FilterTenantVo
import com.quavano.model.workbench.dto.SelectType
import com.quavano.model.workbench.dto.TodoWorkBenchVo
import com.quavano.model.workbench.dto.WorkBenchFilterVo
import com.quavano.module.base.BaseFragment
import com.quavano.module.manager.WygUserManager
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.dp
import com.quavano.view.kotlinextension.longOrZero
import com.quavano.view.kotlinextension.onClick
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import com.quavano.workbench.R
import com.quavano.workbench.WorkBenchFilterTypeDialogFragment
import com.quavano.workbench.api.WorkBenchViewModel
import com.quavano.workbench.databinding.WbFragmentWorkBenchTodoBinding
import com.quavano.workbench.todo.adapter.setupWorkBenchList
import com.quavano.workbench.view.BatchBottomDialog
import com.quavano.workbench.view.ReasonBottomDialog
import com.quavano.workbench.view.WorkBenchFilterSortDialogFragment
import com.quavano.workbench.view.WorkBenchFilterTenantDialogFragment
import app.jump.SchemeRouter
import app.prefs.AppPrefs
import app.device2.HuaweiNavigationUtils
import app.device2.MeizuNavigationUtils
import app.device2.XiaomiNavigationUtils
import com.quavano.model.workbench.dto.QuickVerifyStatus

class WorkBenchTodoFragment : BaseFragment() {

    companion object {
        const val EXTRA_KEY_ITEM_CODE = "extra_key_item_code"

        /**
         * @comment 需传递对应的分类码
         */
        fun create(itemCode: ItemCode) = WorkBenchTodoFragment().apply {
            // Only the code's content string is stored, and beforeContentCreate maps that string
            // back to an ItemCode.
            val bundle = Bundle()
            bundle.putString(EXTRA_KEY_ITEM_CODE, itemCode.content)
            arguments = bundle
        }
    }

    /**
     * Bound in initContent. onResume, the observers and the dialog callbacks all dereference it,
     * so they must not run before initContent.
     */
    private lateinit var binding: WbFragmentWorkBenchTodoBinding

    /**
     * 流程类型筛选弹窗
     */
    private var filterTypeDialog: WorkBenchFilterTypeDialogFragment? = null

    /**
     * 租户筛选弹窗
     */
    private var filterTenantDialog: WorkBenchFilterTenantDialogFragment? = null

    /**
     * 排序筛选弹窗
     */
    private var filterSortDialog: WorkBenchFilterSortDialogFragment? = null

    /**
     * 是否全选
     */
    private var selectAll = false

    /**
     * 拒绝和同意弹窗
     */
    private var reasonDialog: ReasonBottomDialog? = null

    /**
     * viewModels() scopes this view model to this fragment instance, so each category tab loads
     * and filters its own list.
     */
    private val workBenchViewModel: WorkBenchViewModel by viewModels()

    /**
     * Used only to request a tenant switch before opening a link that belongs to a different
     * tenant.
     */
    private val enterpriseViewModel: EnterpriseViewModel by viewModels()

    /**
     * 排序筛选项
     */
    private var sortOptions: MutableList<FilterSortVo> = mutableListOf(
        FilterSortVo("按时间倒序", true),
        FilterSortVo("按时间正序", false)
    )

    /**
     * 当前代办列表页码
     */
    private var currentPage: Int = 1

    /**
     * 分类tab
     */
    private var itemCode: ItemCode = ItemCode.WAIT

    /**
     * 待办集合
     */
    private var todoList: MutableList<TodoWorkBenchVo> = mutableListOf()

    /**
     * 当前流程类型筛选项
     */
    private var filterTypes: MutableList<WorkBenchFilterVo> = mutableListOf()

    /**
     * 租户筛选项
     */
    private var tenantFilters: MutableList<FilterTenantVo> = mutableListOf()

    /**
     * 批量操作还是单选操作
     */
    private var selectType = SelectType.NOTHING

    /**
     * 被选中的的任务
     */
    private var selectedTasks: MutableList<TenantTask> = mutableListOf()

    override fun beforeContentCreate() {
        super.beforeContentCreate()
        //获取分类码
        arguments?.getString(EXTRA_KEY_ITEM_CODE)?.run {
            // If the stored string matches none of the five contents, WAIT is used. If the
            // argument is missing altogether, the field keeps its default of WAIT.
            itemCode = when (this) {
                ItemCode.WAIT.content -> ItemCode.WAIT
                ItemCode.FINISH.content -> ItemCode.FINISH
                ItemCode.APPLY.content -> ItemCode.APPLY
                ItemCode.HANDOVER.content -> ItemCode.HANDOVER
                ItemCode.COPY.content -> ItemCode.COPY
                else -> ItemCode.WAIT
            }
        }
    }

    override fun getEmptyLayoutRes(): Int = R.layout.base_widget_empty_view

    override fun getLayoutId2(): Int = R.layout.wb_fragment_work_bench_todo

    /**
     * 排序顺序
     */
    private var sortOrder: String = "DESC"

    override fun initContent(itemView: View) {
        binding = WbFragmentWorkBenchTodoBinding.bind(itemView)
        // Each header label and the batch button get a listener object built with the view, 1000,
        // the binding and this fragment. The internal accessors further down expose the fragment's
        // dialogs, filters and triggers to classes like these.
        binding.tvFilterSort.setOnClickListener(TypeFilterClickListener(binding.tvFilterSort, 1000, binding, this))
        binding.tvFilterType.setOnClickListener(SortFilterClickListener(binding.tvFilterType, 1000, binding, this))
        binding.tvFilterTenant.setOnClickListener(TenantFilterClickListener(binding.tvFilterTenant, 1000, binding, this))
        binding.wbBtnBatch.setOnClickListener(ActionClickListener(binding.wbBtnBatch, 1000, this))
        // Select all flips the flag and marks every row. It then rebuilds selectedTasks from rows
        // with a non-empty taskId, using "" for a null tenantId. Example: with three rows, one of
        // them without a taskId, all three rows show as selected but selectedTasks holds two
        // entries.
        binding.wbBtnSelectAll.onClick {
            selectAll = !selectAll
            todoList.forEach { it.select = selectAll }
            //更新选中的项
            if (selectAll) {
                selectedTasks.clear()
                selectedTasks.addAll(todoList.filter { !it.taskId.isNullOrEmpty() }.map {
                    TenantTask(
                        taskId = it.taskId!!,
                        tenantId = it.tenantId ?: ""
                    )
                })
            } else {
                selectedTasks.clear()
            }
            // The select flags are changed in place on the same row objects, so the adapter must
            // be told to rebind every row.
            binding.rvRecentTodo.adapter?.notifyDataSetChanged()
            // The checkbox icon tracks selectAll: icon_cb_choose when on, wb_icon_cb_choose when
            // off.
            binding.wbCheckAll.background =
                if (selectAll) resources.getDrawable(R.mipmap.icon_cb_choose) else resources.getDrawable(
                    R.mipmap.wb_icon_cb_choose
                )
        }
        // Cancel leaves batch mode. It hides the cancel, select-all and confirm buttons, unmarks
        // all rows, empties selectedTasks and shows the batch entry button again.
        binding.wbBtnCancel.onClick {
            selectType = SelectType.NOTHING
            binding.wbBtnCancel.setGone()
            binding.wbBtnSelectAll.setGone()
            binding.wbBtnYes.setGone()
            selectAll = false
            binding.wbCheckAll.background = resources.getDrawable(R.mipmap.wb_icon_cb_choose)
            todoList.forEach { it.select = false }
            binding.rvRecentTodo.adapter?.notifyDataSetChanged()
            selectedTasks.clear()
            binding.wbBtnBatch.setVisible()
        }
        binding.wbBtnYes.onClick {
            //判断是否存在选中
            if ((selectedTasks).isEmpty()) {
                ToastUtils().setGravity(Gravity.CENTER, 0, 0).setMode("dark").show("请先选择流程！")
                return@onClick
            }
            // the type chosen in the batch dialog: anything but AGREE rejects
            showReasonDialog(selectType == SelectType.AGREE, if (selectType == SelectType.AGREE) "批量同意" else "批量拒绝")
        }
        initRecyclerView()
    }

    /**
     * With the cap at STARTED, onResume below runs only if something else later raises this
     * fragment's max lifecycle to RESUMED.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //生命周期最多到STARTED
        parentFragmentManager.beginTransaction().setMaxLifecycle(this, Lifecycle.State.STARTED)
            .commit()
    }

    /**
     * Each resume reloads page 1 with the current filters and drops any batch selection. This
     * keeps the list from showing items already handled elsewhere.
     */
    override fun onResume() {
        super.onResume()
        selectedTasks.clear()
        // currentPage is not reset here. The observer overwrites it with the page number the
        // response reports.
        workBenchViewModel.loadTodoWorkBench(buildTodoRequest(currentPage = 1))
        binding.wbBtnCancel.setGone()
        binding.wbBtnSelectAll.setGone()
        binding.wbBtnYes.setGone()
        selectAll = false
        binding.wbCheckAll.background = resources.getDrawable(R.mipmap.wb_icon_cb_choose)
        //取消选择状态
        selectType = SelectType.NOTHING
        //刷新数据
        binding.rvRecentTodo.adapter?.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The handler trusts the server's page number. It copies resp.current into currentPage,
        // decides first-page versus append from that, then advances currentPage for the next
        // load-more.
        workBenchViewModel.todoWorkBenchLive.observe(viewLifecycleOwner) { resp ->
            binding.elWidgetEmptyView.setGone()
            // A null response ends the spinner as failed. Which spinner is chosen by currentPage,
            // which still holds the page that was requested.
            if (resp == null) {
                if (isFirstPage()) {
                    binding.srlRecentTodo.finishRefresh(false)
                } else {
                    binding.srlRecentTodo.finishLoadMore(false)
                }
                return@observe
            }
            //更新当前页码
            currentPage = resp.current
            // An empty first page resets all list and selection state, shows the empty view and
            // hides the batch button.
            if (resp.records.isEmpty() && isFirstPage()) {
                binding.srlRecentTodo.finishRefresh()
                todoList.clear()
                selectedTasks.clear()
                selectAll = false
                binding.rvRecentTodo.models = emptyList()
                binding.elWidgetEmptyView.setVisible()
                binding.wbBtnBatch.setGone()
                return@observe
            }
            // The batch button appears only in the WAIT category. On later pages it stays hidden
            // while batch mode is open, so appending rows does not bring the entry button back.
            if (itemCode == ItemCode.WAIT) {
                //只有是第一页且列表为空才隐藏批量按钮
                if (resp.records.isEmpty() && isFirstPage()) {
                    binding.wbBtnBatch.setGone()
                } else {
                    if (isFirstPage()) {
                        binding.wbBtnBatch.setVisible()
                    } else {
                        //如果批量选择进入了展开状态
                        if (selectType != SelectType.NOTHING) {
                            binding.wbBtnBatch.setGone()
                        } else {
                            binding.wbBtnBatch.setVisible()
                        }
                    }
                }
            } else {
                binding.wbBtnBatch.setGone()
            }
            //处理第一页以及刷新页面数据覆盖
            if (isFirstPage()) {
                // The first page replaces the list. selectedTasks is rebuilt so it matches the
                // select flags, which are all set from selectAll.
                todoList = resp.records.toMutableList()
                selectedTasks.clear()
                // map is used only for its side effects on each row and on selectedTasks, and its
                // result is discarded.
                todoList.map {
                    //同步全选状态
                    it.select = selectAll
                    //更新选中的项
                    if (it.select) {
                        // The contains check keeps one entry when two rows carry the same taskId
                        // and tenantId.
                        if (!it.taskId.isNullOrEmpty() && !selectedTasks.contains(
                                TenantTask(
                                    taskId = it.taskId!!,
                                    tenantId = it.tenantId ?: ""
                                )
                            )
                        ) {
                            selectedTasks.add(
                                TenantTask(
                                    taskId = it.taskId!!,
                                    tenantId = it.tenantId ?: ""
                                )
                            )
                        }
                    }
                }
                binding.rvRecentTodo.models = todoList
                binding.srlRecentTodo.finishRefresh()
            } else {
                // Appended pages keep each earlier row's own select flag unless selectAll is on,
                // which forces every row on. selectedTasks is then rebuilt from the whole list, so
                // it stays in sync with the rows.
                selectedTasks.clear()
                todoList.addAll(resp.records)
                todoList.map {
                    //设置是否保留之前状态
                    it.select = if (selectAll) true else it.select
                    //更新选中的项
                    if (it.select) {
                        if (!it.taskId.isNullOrEmpty() && !selectedTasks.contains(
                                TenantTask(
                                    taskId = it.taskId!!,
                                    tenantId = it.tenantId ?: ""
                                )
                            )
                        ) {
                            selectedTasks.add(
                                TenantTask(
                                    taskId = it.taskId!!,
                                    tenantId = it.tenantId ?: ""
                                )
                            )
                        }
                    }
                }
                binding.rvRecentTodo.models = todoList
            }
            //处理加载更多
            if (resp.records.size < 20) {
                binding.srlRecentTodo.finishLoadMoreWithNoMoreData()
            } else {
                binding.srlRecentTodo.finishLoadMore()
            }
            //页码+1
            currentPage++
        }
        // Every non-null emission replaces filterTypes and opens the type dialog at once, so a
        // filter list arriving is also what shows its dialog.
        workBenchViewModel.workBenchFiltersLive.observe(viewLifecycleOwner) {
            it?.run {
                filterTypes = it.toMutableList()
                showFilterTypeDialog()
            }
        }
        // The entry whose tenantId reads as -10000 is marked selected before the tenant dialog is
        // built from the list.
        workBenchViewModel.filterTenantsLive.observe(viewLifecycleOwner) {
            it?.run {
                tenantFilters = it.map {
                    //默认选中租户id为-10000的项
                    if (it.tenantId.longOrZero == -10000L) {
                        it.isSelect = true
                    }
                    it
                }.toMutableList()
                showTenantDialog()
            }
        }
        // The reason dialog and the loading state are closed even for a null result. Only a
        // non-null result shows a toast and resets the list.
        workBenchViewModel.todoBatchLive.observe(viewLifecycleOwner) {
            if (reasonDialog?.dialog != null && reasonDialog?.dialog?.isShowing.booleanOrFalse) {
                reasonDialog?.dismiss()
            }
            (activity as WorkBenchTodoActivity).hideLoading()
            it?.run {
                if (errorCount != 0) {
                    // One failure shows the server's message text. Several failures show success
                    // and failure counts. No failures shows a plain success toast.
                    if (errorCount == 1) {
                        ToastUtils().setGravity(Gravity.CENTER, 0, 0).setMode("dark").show(errorMessagesStr)
                    } else {
                        ToastUtils().setGravity(Gravity.CENTER, 0, 0).setMode("dark")
                            .show("成功：${successCount}条，失败：${errorCount}条")
                    }
                } else {
                    ToastUtils().setGravity(Gravity.CENTER, 0, 0).setMode("dark").show("操作成功")
                }
                selectedTasks.clear()
                // After any batch result, page 1 is reloaded and batch mode is closed, so handled
                // items drop out of the list.
                workBenchViewModel.loadTodoWorkBench(buildTodoRequest(currentPage = 1))
                binding.wbBtnCancel.setGone()
                binding.wbBtnSelectAll.setGone()
                binding.wbBtnYes.setGone()
                //待办状态才显示批量按钮
                if (itemCode == ItemCode.WAIT) {
                    binding.wbBtnBatch.setVisible()
                } else {
                    binding.wbBtnBatch.setGone()
                }
                //取消选择按钮
                selectType = SelectType.NOTHING
                //刷新数据
                binding.rvRecentTodo.adapter?.notifyDataSetChanged()
            }
        }
        //监听关闭webView
        LiveEventBus.get<String>("EVENT_WYG_WEBVIEW_CLOSE").observe(viewLifecycleOwner) {
            // Closing the web view triggers a refresh, so changes made in the detail page show up
            // in the list.
            binding.srlRecentTodo.refresh()
        }
        //监听租户切换
        WygUserManager.instance.tenantLiveData?.observe(viewLifecycleOwner) {
            run {
                if (!pendingUrl.isNullOrEmpty()) {
                    // Example: "a/b?x=1" becomes "a/b?x=1&tab_win=true&token=…", while "a/b"
                    // becomes "a/b?tab_win=true&token=…".
                    SchemeRouter.open(
                        requireContext(),
                        if (pendingUrl!!.contains("?")) {
                            "${pendingUrl}&tab_win=true&token=${WygUserManager.instance.token}"
                        } else {
                            "${pendingUrl}?tab_win=true&token=${WygUserManager.instance.token}"
                        }
                    )
                    pendingUrl = ""
                }
            }
        }
    }

    /**
     * 待跳转
     */
    private var pendingUrl: String? = null

    /**
     * Null means the request carries no employee filter. It is set from the tenant dialog's
     * employeeId text.
     */
    private var employeeId: Long? = null

    /**
     * 先选的租户
     */
    private var userId: Long = WygUserManager.instance.tenantId

    /**
     * A row tap behaves by mode. With selectType NOTHING it opens the detail link. In batch mode
     * it toggles the row in selectedTasks.
     */
    private fun initRecyclerView() {
        val recyclerView = binding.rvRecentTodo
        recyclerView.setupWorkBenchList(onItemContainerClick = { todoWorkBenchVo: TodoWorkBenchVo ->
            //区分是静默流转还是多选操作
            if (selectType == SelectType.NOTHING) {
                //配置打开跳转
                if (todoWorkBenchVo.detail?.title == "详情"
                    && !todoWorkBenchVo.detail?.path.isNullOrEmpty()
                    && (todoWorkBenchVo.detail?.showType == "ALL" || todoWorkBenchVo.detail?.showType == "APP_ONLY")
                ) {
                    //切换租户
                    val tenantId = WygUserManager.instance.userInfo?.tenant?.tenantId ?: ""
                    // When the row belongs to another non-empty tenant, the link is not opened
                    // here. It is parked and the tenant is switched, and the tenant observer opens
                    // it once the switch lands.
                    if (todoWorkBenchVo.tenantId != tenantId && !todoWorkBenchVo.tenantId.isNullOrEmpty()) {
                        // The current tenant is cached only when the cache is empty. Across
                        // repeated switches, the first tenant stays recorded.
                        if (AppPrefs.ChatPrefs.switchTenantCache.isEmpty()) {
                            AppPrefs.ChatPrefs.switchTenantCache = tenantId
                        }
                        pendingUrl = todoWorkBenchVo.detail!!.path
                        enterpriseViewModel.switchTenant(todoWorkBenchVo.tenantId ?: "")
                        return@setupWorkBenchList
                    }
                    SchemeRouter.open(
                        requireContext(),
                        if (todoWorkBenchVo.detail!!.path.contains("?")) {
                            "${todoWorkBenchVo.detail!!.path}&tab_win=true&token=${WygUserManager.instance.token}"
                        } else {
                            "${todoWorkBenchVo.detail!!.path}?tab_win=true&token=${WygUserManager.instance.token}"
                        }
                    )
                } else {
                    ToastUtils().setGravity(Gravity.CENTER, 0, 0).setMode("dark")
                        .show("当前业务暂不支持移动端进行该操作，请前往PC端处理")
                }
            } else {
                // Rows without a taskId cannot be selected, so they never enter selectedTasks.
                if (todoWorkBenchVo.taskId.isNullOrEmpty()) return@setupWorkBenchList
                //切换选项
                todoWorkBenchVo.select = !todoWorkBenchVo.select
                //更新选中的项
                if (todoWorkBenchVo.select) {
                    if (!selectedTasks.contains(
                            TenantTask(
                                taskId = todoWorkBenchVo.taskId!!,
                                tenantId = todoWorkBenchVo.tenantId ?: ""
                            )
                        )
                    ) {
                        selectedTasks.add(
                            TenantTask(
                                taskId = todoWorkBenchVo.taskId!!,
                                tenantId = todoWorkBenchVo.tenantId ?: ""
                            )
                        )
                    }
                    //判断是否全选
                    if (todoList.filter { !it.taskId.isNullOrEmpty() }
                            .size == selectedTasks.size) {
                        selectAll = true
                        binding.wbCheckAll.background =
                            resources.getDrawable(R.mipmap.icon_cb_choose)
                    }
                } else {
                    if (selectedTasks.contains(
                            TenantTask(
                                taskId = todoWorkBenchVo.taskId!!,
                                tenantId = todoWorkBenchVo.tenantId ?: ""
                            )
                        )
                    ) {
                        selectedTasks.remove(
                            TenantTask(
                                taskId = todoWorkBenchVo.taskId!!,
                                tenantId = todoWorkBenchVo.tenantId ?: ""
                            )
                        )
                    }
                    // Unselecting any row always turns select-all off and resets its checkbox
                    // icon.
                    selectAll = false
                    binding.wbCheckAll.background =
                        resources.getDrawable(R.mipmap.wb_icon_cb_choose)
                }
                //刷新数据
                binding.rvRecentTodo.adapter?.notifyDataSetChanged()
            }
        }, onButtonContainerClick = {
            if (it.first.systemDefault) {
                //静默操作
                //清除其余选中项
                selectedTasks.clear()
                //更新选中的项
                selectedTasks.add(
                    TenantTask(
                        taskId = it.second.taskId!!,
                        tenantId = it.second.tenantId ?: ""
                    )
                )
                // A systemDefault button has already replaced selectedTasks with just this row's
                // task, so the request targets only it. The three reject and revoke titles submit
                // at once with an empty comment. Agree and reject first ask for a reason.
                when (it.first.title) {
                    "同意" -> {
                        //静默同意dialog
                        showReasonDialog(true, "同意")
                    }
                    "拒绝" -> {
                        //静默拒绝
                        showReasonDialog(false, "拒绝")
                    }
                    "转办" -> {
                        //静默转办
                        ToastUtils().setGravity(Gravity.CENTER, 0, 0).setMode("dark").show("暂不支持转办！")
                    }
                    "驳回上一步" -> {
                        //驳回上一步
                        showLoading()
                        workBenchViewModel.submitBatch(
                            buildBatchRequest(
                                it.first.title,
                                ""
                            )
                        )
                    }
                    "撤销" -> {
                        //撤销
                        showLoading()
                        workBenchViewModel.submitBatch(
                            buildBatchRequest(
                                it.first.title,
                                ""
                            )
                        )
                    }
                    "驳回发起人" -> {
                        //驳回发起人
                        showLoading()
                        workBenchViewModel.submitBatch(
                            buildBatchRequest(
                                it.first.title,
                                ""
                            )
                        )
                    }
                }
            } else {
                //跳转操作
                if (it.first.path.isNotEmpty()) {
                    // Unlike a row tap, this path compares the tenant chosen in the tenant filter
                    // (userId) with the current tenant, not the row's own tenantId.
                    val csTenantId = WygUserManager.instance.userInfo?.tenant?.tenantId ?: ""
                    if (userId.toString() != csTenantId) {
                        if (AppPrefs.ChatPrefs.switchTenantCache.isEmpty()) {
                            AppPrefs.ChatPrefs.switchTenantCache = csTenantId
                        }
                        pendingUrl = it.first.path
                        // The switch targets the filter tenant, and the tenant observer opens
                        // pendingUrl once it lands.
                        enterpriseViewModel.switchTenant(userId.toString())
                    } else {
                        SchemeRouter.open(
                            requireContext(),
                            if (it.first.path.contains("?")) {
                                "${it.first.path}&tab_win=true&token=${WygUserManager.instance.token}"
                            } else {
                                "${it.first.path}?tab_win=true&token=${WygUserManager.instance.token}"
                            }
                        )
                    }
                }
            }
        }, changeSelect = { selectType })
        // A pull-to-refresh resets batch mode and selection the same way onResume does before
        // reloading page 1.
        binding.srlRecentTodo.onRefresh {
            //清除之前选中的项
            selectedTasks.clear()
            workBenchViewModel.loadTodoWorkBench(buildTodoRequest(currentPage = 1))
            binding.wbBtnCancel.setGone()
            binding.wbBtnSelectAll.setGone()
            binding.wbBtnYes.setGone()
            selectAll = false
            binding.wbCheckAll.background = resources.getDrawable(R.mipmap.wb_icon_cb_choose)
            //取消选择按钮
            selectType = SelectType.NOTHING
            //刷新数据
            binding.rvRecentTodo.adapter?.notifyDataSetChanged()
        }.onLoadMore {
            // currentPage was already advanced by the observer, so this asks for the page after
            // the last one loaded.
            workBenchViewModel.loadTodoWorkBench(buildTodoRequest(currentPage))
        }.autoRefresh()
    }

    /**
     * currentPage holds the response's page number during the observer, and the next page to
     * request between responses.
     */
    private fun isFirstPage(): Boolean = currentPage == 1

    /**
     * The cast needs WorkBenchTodoActivity as host. The block handed to showLoadingThen refreshes
     * the list and closes an open reason dialog.
     */
    fun showLoading() {
        (activity as WorkBenchTodoActivity).showLoadingThen {
            binding.srlRecentTodo.refresh()
            if (reasonDialog?.dialog != null && reasonDialog?.dialog?.isShowing.booleanOrFalse) {
                reasonDialog?.dismiss()
            }
        }
    }

    /**
     * These internal accessors hand out the live fields, not copies, so changes made through
     * getFilterTypes or getTenantFilters alter this fragment's own lists.
     */
    internal fun getFilterTypeDialog() = filterTypeDialog
    internal fun getFilterTenantDialog() = filterTenantDialog
    internal fun getFilterSortDialog() = filterSortDialog
    internal fun getFilterTypes() = filterTypes
    internal fun getTenantFilters() = tenantFilters
    internal fun getItemCode() = itemCode
    internal fun getUserId() = userId
    internal fun workBenchViewModelOf() = workBenchViewModel
    /**
     * These let other classes in the module open the private dialogs.
     */
    internal fun triggerSortDialog() = showSortDialog()
    internal fun triggerTenantDialog() = showTenantDialog()
    internal fun triggerFilterTypeDialog() = showFilterTypeDialog()
    internal fun triggerBatchDialog() = showBatchDialog()

    /**
     * 展示排序筛选窗口
     */
    private fun showSortDialog() {
        //处理已经显示了的窗口
        if (filterSortDialog?.dialog != null && filterSortDialog?.dialog?.isShowing.booleanOrFalse) {
            // Any open sort dialog is dismissed first, so only one is ever shown.
            filterSortDialog?.dismiss()
        }
        // The blue up arrow, sized 12dp square, marks the open dialog. The dismiss callback puts
        // the gray down arrow back.
        val drawableTop2 = ContextCompat.getDrawable(requireContext(), R.mipmap.icon_arrow_up_blue2)
        if (drawableTop2 != null) {
            drawableTop2.setBounds(
                0,
                0,
                12.dp,
                12.dp
            )
            binding.tvFilterSort.setCompoundDrawables(null, null, drawableTop2, null)
        }
        val location = IntArray(2)
        // The vertical offset is the header's on-screen top plus 47dp, plus the navigation bar
        // height on the device families the helpers recognize. Example: top 300px at density 3
        // gives 441px before any bar height.
        binding.llRecentTodoHeader.getLocationOnScreen(location)
        val positionY =
            if (MeizuNavigationUtils.isMeizu()) location[1] + 47.dp + MeizuNavigationUtils.getNavigationBarHeight(
                context
            ) else if (XiaomiNavigationUtils.isXiaomi()) location[1] + 47.dp + XiaomiNavigationUtils.getNavigationBarHeight(
                context
            ) else if (HuaweiNavigationUtils.hasNavigationBar(requireActivity())) location[1] + 47.dp + HuaweiNavigationUtils.getWindowNavigationHeight(
                context as Activity
            ) else location[1] + 47.dp
        // A new dialog is built on every call, with the shared sortOptions list and the computed
        // offset.
        filterSortDialog = WorkBenchFilterSortDialogFragment(
            sortOptions,
            positionY,
            {
                val drawableTop = ContextCompat.getDrawable(
                    requireContext(),
                    R.mipmap.icon_arrow_down_gray2
                )
                if (drawableTop != null) {
                    drawableTop.setBounds(
                        0,
                        0,
                        12.dp,
                        12.dp
                    )
                    binding.tvFilterSort.setCompoundDrawables(null, null, drawableTop, null)
                }
            },
            onChooseOne = {
                sortOrder = if (it == "按时间正序") "ASC" else "DESC"
                binding.tvFilterSort.text = it
                filterSortDialog?.dismiss()
                binding.srlRecentTodo.autoRefresh()
            }
        )
        filterSortDialog?.show(childFragmentManager, "sort")
    }

    /**
     * 展示租户筛选窗
     */
    private fun showTenantDialog() {
        //处理已经显示了的窗口
        if (filterTenantDialog?.dialog != null && filterTenantDialog?.dialog?.isShowing.booleanOrFalse) {
            // Any open tenant dialog is dismissed before a new one is built from tenantFilters.
            filterTenantDialog?.dismiss()
        }
        val drawableTop2 = ContextCompat.getDrawable(requireContext(), R.mipmap.icon_arrow_up_blue2)
        if (drawableTop2 != null) {
            drawableTop2.setBounds(
                0,
                0,
                12.dp,
                12.dp
            )
            binding.tvFilterTenant.setCompoundDrawables(null, null, drawableTop2, null)
        }
        val location = IntArray(2)
        // Unlike the sort dialog, this offset starts from the header's position in the window
        // rather than on the screen.
        binding.llRecentTodoHeader.getLocationInWindow(location)
        val positionY =
            if (MeizuNavigationUtils.isMeizu()) location[1] + 47.dp + MeizuNavigationUtils.getNavigationBarHeight(
                context
            ) else if (XiaomiNavigationUtils.isXiaomi()) location[1] + 47.dp + XiaomiNavigationUtils.getNavigationBarHeight(
                context
            ) else if (HuaweiNavigationUtils.hasNavigationBar(requireActivity())) location[1] + 47.dp + HuaweiNavigationUtils.getWindowNavigationHeight(
                context as Activity
            ) else location[1] + 47.dp
        // The third argument is true only for the WAIT category.
        filterTenantDialog = WorkBenchFilterTenantDialogFragment(
            tenantFilters,
            positionY,
            itemCode == ItemCode.WAIT,
            dismissAction = {
                val drawableTop = ContextCompat.getDrawable(
                    requireContext(),
                    R.mipmap.icon_arrow_down_gray2
                )
                if (drawableTop != null) {
                    drawableTop.setBounds(
                        0,
                        0,
                        12.dp,
                        12.dp
                    )
                    binding.tvFilterTenant.setCompoundDrawables(null, null, drawableTop, null)
                }
            },
            queryAction = {
                filterTenantDialog?.dismiss()
                binding.tvFilterTenant.text = it.tenantName.toString()
                userId = it.tenantId ?: 0L
                employeeId = if (it.employeeId.isNullOrEmpty()) {
                    null
                } else {
                    it.employeeId?.toLong()
                }
                binding.tvFilterType.text = "流程类型"
                filterTypes.clear()
                workBenchViewModel.clearWorkBenchFilters()
                binding.srlRecentTodo.autoRefresh()
            }
        )
        filterTenantDialog?.show(childFragmentManager, "filter")
    }

    /**
     * 展示流程类型筛选窗口
     */
    private fun showFilterTypeDialog() {
        //处理已经显示了的窗口
        if (filterTypeDialog?.dialog != null && filterTypeDialog?.dialog?.isShowing.booleanOrFalse) {
            // Any open type dialog is dismissed, so a repeated filter emission shows a single
            // dialog.
            filterTypeDialog?.dismiss()
        }
        val drawableTop2 = ContextCompat.getDrawable(requireContext(), R.mipmap.icon_arrow_up_blue2)
        if (drawableTop2 != null) {
            drawableTop2.setBounds(
                0,
                0,
                12.dp,
                12.dp
            )
            binding.tvFilterType.setCompoundDrawables(null, null, drawableTop2, null)
        }
        val location = IntArray(2)
        binding.llRecentTodoHeader.getLocationInWindow(location)
        val positionY =
            if (MeizuNavigationUtils.isMeizu()) location[1] + 47.dp + MeizuNavigationUtils.getNavigationBarHeight(
                context
            ) else if (XiaomiNavigationUtils.isXiaomi()) location[1] + 47.dp + XiaomiNavigationUtils.getNavigationBarHeight(
                context
            ) else if (HuaweiNavigationUtils.hasNavigationBar(requireActivity())) location[1] + 47.dp + HuaweiNavigationUtils.getWindowNavigationHeight(
                context as Activity
            ) else location[1] + 47.dp
        // The dialog is built on the same filterTypes list that the workBenchFiltersLive observer
        // just replaced.
        filterTypeDialog = WorkBenchFilterTypeDialogFragment(
            filterTypes,
            positionY,
            onDismissListener = {
                val drawableTop = ContextCompat.getDrawable(
                    requireContext(),
                    R.mipmap.icon_arrow_down_gray2
                )
                if (drawableTop != null) {
                    drawableTop.setBounds(
                        0,
                        0,
                        12.dp,
                        12.dp
                    )
                    binding.tvFilterType.setCompoundDrawables(null, null, drawableTop, null)
                }
            },
            onChooseOne = {
                filterTypeDialog?.dismiss()
                binding.tvFilterType.text = if (it == "全部") "流程类型" else it
                //重新列表
                binding.srlRecentTodo.autoRefresh()
            }
        )
        filterTypeDialog?.show(childFragmentManager, "filter")
    }

    /**
     * 展示批量操作窗口
     */
    private fun showBatchDialog() {
        // Only agree and reject are offered in batch mode. BatchDialogCallback receives the chosen
        // label.
        val optionList = arrayListOf("批量同意", "批量拒绝")
        BatchBottomDialog(
            optionList,
            BatchDialogCallback(binding, fragment = this@WorkBenchTodoFragment)
        ).show(childFragmentManager, "batch")
    }

    /**
     * 显示静默处理悬浮窗
     */
    private fun showReasonDialog(isConsent: Boolean, title: String) {
        // The dialog is kept in reasonDialog so that showLoading and the batch-result observer can
        // dismiss it.
        reasonDialog = ReasonBottomDialog(isConsent, object :
            ReasonBottomDialog.ConfirmCallback {
            override fun onConfirm(content: String) {
                showLoading()
                // The request covers whatever selectedTasks holds at confirm time: the full batch
                // selection, or the single task set by a row button.
                if (isConsent) {
                    workBenchViewModel.submitBatch(
                        buildBatchRequest(
                            "同意",
                            content
                        )
                    )
                } else {
                    workBenchViewModel.submitBatch(
                        buildBatchRequest(
                            "拒绝",
                            content
                        )
                    )
                }
            }
        }, title)
        // The "batch" tag is shared with the batch option dialog, since both are shown in
        // childFragmentManager.
        reasonDialog!!.show(childFragmentManager, "batch")
    }

    /**
     * 构造批量代办处理请求参数
     */
    private fun buildBatchRequest(
        btnTitle: String,
        opinion: String
    ): TodoBatchReq = TodoBatchReq(
        tenantTasks = selectedTasks,
        comment = opinion,
        status = when (btnTitle) {
            "驳回上一步" -> 4
            "驳回发起人" -> 2
            "同意" -> 1
            "拒绝" -> 6
            "撤销" -> 3
            "转办" -> 5
            else -> 0
        },
        delegateToUser = ""
    )

    /**
     * 构造待办请求参数
     */
    private fun buildTodoRequest(currentPage: Int): TodoWorkBenchReq = TodoWorkBenchReq(
        size = 20,
        page = currentPage,
        employeeId = employeeId,
        tenantId = userId,
        itemCode = itemCode.content,
        sortOrder = sortOrder,
        businessSubsetId = workBenchViewModel.getFilters()?.getOrNull(0)?.children?.getOrNull(0)
    )

    /**
     * Handles the batch option choice. It switches the bottom bar into batch mode and marks rows
     * that may not be picked.
     */
    private class BatchDialogCallback(
        private val binding: WbFragmentWorkBenchTodoBinding,
        private val fragment: WorkBenchTodoFragment):
        BatchBottomDialog.TextSelectCallback
    {
        override fun onTextSelected(content: String)
        {
            // The cancel, confirm and select-all buttons replace the batch entry button until
            // batch mode ends.
            binding.wbBtnCancel.setVisible()
            binding.wbBtnYes.setVisible()
            binding.wbBtnSelectAll.setVisible()
            binding.wbBtnBatch.setGone()
            fragment.apply {
                // 同意 or 拒绝
                selectType = if ("批量同意" == content) SelectType.AGREE else SelectType.CANCEL
                for (po in todoList)
                {
                    // 过滤数据, 标灰、不得选中
                    po.hideItem = !(po.quickVerifyStatus == null || po.quickVerifyStatus == QuickVerifyStatus.NORMAL)
                }
            }
            // hideItem is changed in place on each row, so every row must be rebound to show the
            // grey state.
            binding.rvRecentTodo.adapter?.notifyDataSetChanged()
        }
    }
}
