/*
 * Lets the user edit a set of common workbench entries: a draggable layout at the top holds the
 * chosen entries, and application sections below it offer entries to toggle in or out. Loading is
 * chained: refresh asks the view model for the common list, and showDragItems fills selectedItems
 * and the drag layout before it requests the application list, so showApplications can mark
 * entries already chosen. Toggling a section entry or tapping an item's choose icon keeps
 * selectedItems and the drag layout in step and switches the empty hint. Saving sends the drag
 * layout's current items in order, and the page closes once saveBatchLive emits.
 */
package com.quavano.workbench.common

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.heaven7.android.dragflowlayout.QuasaRixLayout
import com.heaven7.android.dragflowlayout.ClickToDeleteItemListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quavano.model.workbench.body.SaveBatchReq
import com.quavano.model.workbench.dto.WorkBenchApplyResp
import com.quavano.model.workbench.dto.WorkBenchCommonResp
import com.quavano.model.workbench.dto.convert
import com.quavano.module.base.BaseActivity
import com.quavano.module.imageloader.WygImageOptions
import com.quavano.module.imageloader.loadWithOptions
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.intOrZero
import com.quavano.view.kotlinextension.roundToInt
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import com.quavano.workbench.R
import com.quavano.workbench.api.WorkBenchViewModel
import com.quavano.workbench.databinding.WbActivityWorkBenchCommonBinding
import com.quavano.workbench.databinding.WbItemCommonDragIconBinding
import com.quavano.workbench.section.WorkBenchApplicationSection
import quasarix.util.ViewBinder
import throttle.ClickThrottle
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/workbenches/WorkBenchCommonEditActivity")
class WorkBenchCommonEditActivity : BaseActivity() {
    private val viewModel by viewModels<WorkBenchViewModel>()
    private lateinit var binding: WbActivityWorkBenchCommonBinding
    /**
     * Working list of chosen entries, kept alongside the drag layout's items; showDragItems
     * replaces it from the loaded list, section toggles and removeItem add or remove entries, and
     * unchecking in a section matches by bossConfigId.
     */
    private var selectedItems = ArrayList<WorkBenchCommonResp>()
    private var applyList: List<WorkBenchApplyResp>? = null

    override fun onPrepareData() {
        super.onPrepareData()
        ImmersionBar.with(this, false).apply {
            fitsSystemWindows(true)
            transparentStatusBar()
            statusBarDarkFont(true)
            init()
        }
    }

    /**
     * Starts the load chain; the application list is requested later from showDragItems, not here.
     */
    override fun refresh() {
        viewModel.loadAllCommonList()
    }

    override fun getLayoutId(): Int = R.layout.wb_activity_work_bench_common


    /**
     * Besides returning true, wires the back arrow to close the page and the save option to
     * onSaveClick.
     */
    override fun hasToolbar(): Boolean {
        setLeftIcon(R.mipmap.icon_toolbar_left_arrow) {
            onCloseClick(it)
        }
        getToolbar()?.setBackgroundResource(R.color.wb_FAFCFF)
        setToolbarTitle(R.string.wb_title_bar_common_edit)
        setOptionTitleWithColor(R.string.wb_title_save, R.color.wyg_color_intro_border) {
            onSaveClick(it)
        }
        return true
    }

    override fun initView(rootView: View) {
        binding = WbActivityWorkBenchCommonBinding.bind(rootView)

        binding.rlLoadedLayout.setGone()
        binding.quasaRixLayout.setDraggable(true)
        binding.quasaRixLayoutTitle.setVisible()
        binding.quasaRixLayoutTip.setVisible()
        binding.quasaRixLayoutCl.setVisible()

        initQuasaRixLayout()

        initObserver()
    }

    override fun onResume() {
        super.onResume()
    }


    /**
     * The observers are tied to this activity's lifecycle; the three LiveData feed the drag list,
     * the application sections and the save result.
     */
    fun initObserver() {
        viewModel.saveBatchLive.observe(this) {
            onSaveSuccess(it)
        }
        viewModel.commonListLive.observe(this) {
            showDragItems(it)
        }

        viewModel.applyListLive.observe(this) {
            showApplications(it)
        }
    }

    private fun showApplications(s: List<WorkBenchApplyResp>?) {
        // Sections are rebuilt from scratch on every emission, so the earlier section views and
        // their callbacks are dropped first.
        binding.llApplicationContainer.removeAllViews()
        if (s?.size.intOrZero() > 0) {
            binding.clTitleApplication.setVisible()
            binding.allEmptyTv.setGone()
            binding.allEmptyImage.setGone()

            applyList = s

            // For each group, entries whose id equals any selected item's bossConfigId are flagged
            // select before the section is built, so the section opens with them checked; with
            // selected ids 3 and 7, only group entries with id 3 or 7 are marked.
            s?.forEach { model ->
                //是否被选中过
                model.list?.forEach { vo ->
                    selectedItems.forEach { item ->
                        if (item.bossConfigId == vo.id) {
                            vo.select = true
                        }
                    }
                }
                // The section callback finds the group entry whose name equals the tapped title
                // and copies its select flag, then either appends a new selection to both
                // selectedItems and the drag layout or removes the first selected item with that
                // id.
                val section = WorkBenchApplicationSection(
                    context = this,
                    selectModel = true,
                    action = { vo ->
                        val childVo = model.list?.filter { it.name == vo?.title && !vo?.title.isNullOrEmpty() }?.get(0)
                        if (childVo != null) {
                            childVo.select = vo?.select.booleanOrFalse
                            if (childVo.select.booleanOrFalse) {
                                selectedItems.add(
                                    WorkBenchCommonResp(
                                        bossConfigId = childVo.id,
                                        name = childVo.name,
                                        iconUrl = childVo.iconUrl,
                                        select = childVo.select,
                                    )
                                )
                                binding.quasaRixLayout.dragItemManager.addItem(
                                    WorkBenchCommonResp(
                                        bossConfigId = childVo.id,
                                        name = childVo.name,
                                        iconUrl = childVo.iconUrl,
                                        select = childVo.select,
                                    )
                                )
                                binding.dragEmptyImage.setGone()
                                binding.dragEmptyTv.setGone()
                            } else {
                                // Unchecking matches on bossConfigId rather than on the instance,
                                // and the drag empty hint comes back once the list is empty.
                                val find1 = selectedItems.firstOrNull { it.bossConfigId == childVo.id }
                                find1?.let {
                                    selectedItems.remove(it)
                                    binding.quasaRixLayout.dragItemManager.removeItem(it)

                                    if (selectedItems.size == 0) {
                                        binding.dragEmptyImage.setVisible()
                                        binding.dragEmptyTv.setVisible()
                                    }
                                }

                            }
                        }
                    }
                )
                val layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    bottomMargin = 12.roundToInt()
                }
                Log.e("TAG", "EVENT_WORK_COMMON" )

                binding.llApplicationContainer.addView(section, layoutParams)
                // The section is attached to the container before it receives the converted group
                // data.
                section.onDataChanged(model.convert())
            }

            // Posted once after all sections are added, not once per group.
            LiveEventBus.get<Boolean>("EVENT_WORK_COMMON").post(true)
        } else {
            // With no groups, the application title stays visible with the empty hint under it.
            binding.allEmptyTv.setVisible()
            binding.allEmptyImage.setVisible()
            binding.clTitleApplication.setVisible()
        }
    }

    /**
     * The response string is not read; any emission counts as success and closes the page.
     */
    private fun onSaveSuccess(it: String?) {
        ToastUtils.showShort("保存成功")
        finish()
    }

    private fun showDragItems(list: List<WorkBenchCommonResp>?) {
        if (list?.size.intOrZero() > 0) {
            binding.dragEmptyImage.setGone()
            binding.dragEmptyTv.setGone()
            selectedItems.clear()
            // Copies the loaded list, so later adds and removes on selectedItems leave the list
            // the LiveData emitted untouched.
            selectedItems.addAll(list?.toList()!!)
            binding.quasaRixLayout.dragItemManager.clearItems()
            binding.quasaRixLayout.dragItemManager.addItems(selectedItems)
        } else {
            binding.dragEmptyImage.setVisible()
            binding.dragEmptyTv.setVisible()
            selectedItems.clear()
            binding.quasaRixLayout.dragItemManager.clearItems()
        }
        // Pushes each selected item into the drag layout at its index; with an empty list nothing
        // runs.
        selectedItems.forEachIndexed { index, resp ->
            binding.quasaRixLayout.dragItemManager.updateItem(index, resp)
        }
        // The applications are requested only after selectedItems is filled, which is what lets
        // showApplications pre-check the right entries.
        viewModel.loadAllWorkBenchList()
    }


    fun initQuasaRixLayout() {
        binding.quasaRixLayout.setOnItemClickListener(DragItemClickListener(R.id.imv_choose))
        binding.quasaRixLayout.setDragAdapter(object : ViewBinder<WorkBenchCommonResp>() {
            override fun getLayoutRes(): Int = R.layout.wb_item_common_drag_icon
            // Stores the item in the view's tag so createHolder can read it back, and gives the
            // choose icon a throttled listener that removes this item.
            override fun bindView(itemView: View, dragState: Int, data: WorkBenchCommonResp) {
                data.run {
                    WbItemCommonDragIconBinding.bind(itemView).apply {
                        itemView.tag = data

                        dragTvSubTitle.text = name

                        dragImvChoose.setVisible()

                        dragImvIcon.loadWithOptions(iconUrl, WygImageOptions.NONE)
                    }.also { itemBinding ->
                        itemBinding.dragImvChoose.setOnClickListener(
                            DebounceClickListener(
                                itemBinding.dragImvChoose, 1000L, this@WorkBenchCommonEditActivity, data
                            )
                        )
                    }
                }
            }

            // Depends on bindView having stored the item in the view's tag; a view without that
            // tag fails the cast.
            override fun createHolder(itemView: View): WorkBenchCommonResp {
                val tag = itemView.tag
                return tag as WorkBenchCommonResp
            }
        })
    }

    /**
     * Called for a tapped drag item: removes it from both selectedItems and the layout, posts its
     * bossConfigId on EVENT_WORK_COMMON_REFRESH, and shows the empty hint when none remain.
     */
    fun removeItem(data: WorkBenchCommonResp) {
        selectedItems.remove(data)
        binding.quasaRixLayout.dragItemManager.removeItem(data)

        LiveEventBus.get<Long>("EVENT_WORK_COMMON_REFRESH").post(data.bossConfigId)

        if (selectedItems.size == 0) {
            binding.dragEmptyImage.setVisible()
            binding.dragEmptyTv.setVisible()
        }

    }

    /**
     * Registered for the imv_choose view id; item removal itself goes through
     * DebounceClickListener on the choose icon.
     */
    class DragItemClickListener(clickViewId: Int) : ClickToDeleteItemListener(clickViewId) {
        override fun onDeleteSuccess(
            dfl: QuasaRixLayout,
            child: View,
            data: Any
        ) {
            // Clicks on drag items need no handling here.
        }
    }

    /**
     * 保存。
     */
    private fun onSaveClick(view: View?) {
        // The list follows the drag layout's current item order, so any order set by dragging is
        // what gets sent; only bossConfigId goes into each request.
        val list: ArrayList<SaveBatchReq> = ArrayList()
        for (resp in binding.quasaRixLayout.dragItemManager.getItems<WorkBenchCommonResp>()) {
            list.add(SaveBatchReq(bossConfigId = resp.bossConfigId))
        }
        viewModel.saveBatch(list)
    }

    /**
     * 退出关闭当前页面。
     */
    private fun onCloseClick(view: View?) {
        finish()
    }

    /**
     * Removes the item on click, ignoring repeated clicks on the same view within [delayMillis].
     */
    class DebounceClickListener(
        private val target: View, private val delayMillis: Long, private val activity: WorkBenchCommonEditActivity,
        private val data: WorkBenchCommonResp
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            // The throttle state lives in the shared ClickThrottle object and views are told apart
            // by hashCode, so a click on a different view always goes through, while a repeat on
            // the same view goes through only after delayMillis. With 1000 ms, clicks on one icon
            // at 0, 500 and 1200 ms remove at 0 and 1200 ms and drop the one at 500 ms.
            val id = target.hashCode()

            if (id != ClickThrottle.lastId) {
                ClickThrottle.lastId = target.hashCode()
                ClickThrottle.lastTime = System.currentTimeMillis()
                activity.removeItem(data)
            } else if (System.currentTimeMillis() - ClickThrottle.lastTime > delayMillis) {
                // Only accepted repeats reset the timer, so dropped clicks do not extend the wait.
                ClickThrottle.lastTime = System.currentTimeMillis()
                activity.removeItem(data)
            }

        }
    }

    override fun release2() {
        super.release2()
        // Injects the ARouter fields of this activity.
        ARouter.getInstance().inject(this)
    }
}
