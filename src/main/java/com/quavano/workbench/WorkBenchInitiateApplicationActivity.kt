/*
 * Shows a vertical list of application sections with a tab strip holding one tab per section, and
 * keeps the two in step. refresh registers an observer and then triggers the load; each delivered
 * list rebuilds the tabs and replaces the adapter data. Tapping a tab selects it and
 * smooth-scrolls that section to the top, while scrolling the list moves the selection to the
 * first visible section. navigatorSyncEnabled is the state both paths share: a tap clears it and
 * the list going idle sets it again.
 */
package com.quavano.workbench

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.jump.SchemeRouter
import com.quavano.view.indicator.buildins.commonnavigator.abs.PageChangeListener
import com.quavano.view.indicator.buildins.commonnavigator.abs.PanelAdapter
import com.quavano.view.indicator.buildins.commonnavigator.abs.PanelListener
import colors.ColorResolver
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.quavano.model.workbench.dto.InitiateApplicationVo
import com.quavano.model.workbench.dto.WygIconVo
import com.quavano.model.workbench.dto.convert
import com.quavano.model.workbench.dto.getTitleList
import com.quavano.module.base.BaseActivity
import com.quavano.view.indicator.buildins.commonnavigator.CommonNavigator
import com.quavano.view.indicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.quavano.view.indicator.buildins.commonnavigator.titles.SimplePagerTitleView
import com.quavano.view.kotlinextension.roundToInt
import com.quavano.workbench.api.WorkBenchViewModel
import com.quavano.workbench.databinding.WbActivityWorkBenchInitiateApplicationBinding
import com.quavano.workbench.databinding.WbItemWorkBenchInitiateApplicationBinding
import listener.WygOnItemChildClickListener

/**
 * 发起申请Tab列表
 */
class WorkBenchInitiateApplicationActivity : BaseActivity() {

    /**
     * Assigned in initView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: WbActivityWorkBenchInitiateApplicationBinding

    private val viewModel: WorkBenchViewModel by viewModels()

    /**
     * While false, list scrolling does not move the tab selection; onTabClick clears it and the
     * scroll listener restores it once scrolling goes idle.
     */
    private var navigatorSyncEnabled = true

    private val adapter: InitiateApplicationAdapter by lazy { InitiateApplicationAdapter() }

    override fun getLayoutId() = R.layout.wb_activity_work_bench_initiate_application

    override fun initView(rootView: View) {
        binding = WbActivityWorkBenchInitiateApplicationBinding.bind(rootView)
        initRecyclerView()
    }

    /**
     * Besides reporting that a toolbar is wanted, this installs the back arrow that finishes the
     * activity.
     */
    override fun hasToolbar(): Boolean {
        setLeftIcon(R.mipmap.icon_toolbar_left_arrow) {
            onBackClick(it)
        }
        return true
    }

    override fun onPrepareData() {
        super.onPrepareData()
        ImmersionBar.with(this, false).apply {
            fitsSystemWindows(true)
            statusBarColor(R.color.white)
            statusBarDarkFont(true)
        }.init()
    }

    /**
     * The observer is registered before the load starts so the result reaches onDataLoaded; being
     * tied to this activity's lifecycle, it only receives updates while the activity is at least
     * started.
     */
    override fun refresh() {
        viewModel.initiateApplicationsLive.observe(this) {
            onDataLoaded(it)
        }
        viewModel.loadInitiateApplications()
    }

    /**
     * 数据加载成功
     */
    private fun onDataLoaded(dataList: List<InitiateApplicationVo>?) {
        // A null list gives no tabs and an empty adapter. Tab indexes are used directly as adapter
        // positions, so tabs and sections line up only while getTitleList yields one title per
        // item in the same order.
        initNavigator(dataList?.getTitleList() ?: listOf())
        adapter.setList(dataList)
    }

    /**
     * Tab点击事件
     */
    private fun onTabClick(position: Int, view: View) {
        // Without this, each onScrolled call during the smooth scroll would select whichever
        // section passes the top, e.g. tapping tab 3 from tab 0 would briefly select tabs 1 and 2
        // on the way.
        navigatorSyncEnabled = false
        binding.tabIndicatorInitiateApplication.onPageSelected(position)
        smoothScrollToPosition(position)
    }

    /**
     * 返回
     */
    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * 初始化导航栏
     */
    private fun initNavigator(titleList: List<String>) {
        val commonNavigator = CommonNavigator(this).apply {
            adjustMode = needAdjustMode(titleList, 24)
            // The adapter closes over titleList, so the navigator has to be rebuilt, as
            // onDataLoaded does, whenever the titles change.
            adapter = object : PanelAdapter() {
                override fun getCount(): Int = titleList.size

                override fun createPageListener(context: Context?): PageChangeListener = LinePagerIndicator(context).apply {
                    lineWidth = 70.roundToInt().toFloat()
                    lineHeight = 3.roundToInt().toFloat()
                    mode = 2
                    startInterpolator = AccelerateInterpolator()
                    endInterpolator = DecelerateInterpolator(2.0f)
                }

                // Selected and deselected states differ only in weight and colour; the size stays
                // at 15 so tabs do not resize when the selection moves.
                override fun createPanelView(context: Context?, index: Int): PanelListener = object : SimplePagerTitleView(context) {
                    override fun onDeselected(index: Int, totalCount: Int) {
                        textSize = 15f
                        setTypeface(null, Typeface.NORMAL)
                        setTextColor(ColorResolver.getColor(R.color.wyg_color_text_primary_dark))
                    }

                    override fun onSelected(index: Int, totalCount: Int) {
                        textSize = 15f
                        setTypeface(null, Typeface.BOLD)
                        setTextColor(ColorResolver.getColor(R.color.wyg_color_primary))
                    }
                }.apply {
                    text = titleList[index]
                    // index is the tab's own position, passed on as the target list position.
                    setOnClickListener {
                        onTabClick(index, it)
                    }
                }
            }
        }
        binding.tabIndicatorInitiateApplication.setNavigator(commonNavigator)
    }

    private fun initRecyclerView() {
        binding.rvInitiateApplication.apply {
            layoutManager = LinearLayoutManager(this@WorkBenchInitiateApplicationActivity, RecyclerView.VERTICAL, false)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        navigatorSyncEnabled = true
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when
                    // nothing is laid out, e.g. with an empty list, so that case maps to tab 0.
                    val firstVisibleItem = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    val position = if (firstVisibleItem >= 0) {
                        firstVisibleItem
                    } else {
                        0
                    }
                    // Runs on every scroll step, so the tab follows the section currently at the
                    // top; skipped while a tab-driven scroll is running.
                    if (navigatorSyncEnabled) {
                        binding.tabIndicatorInitiateApplication.onPageSelected(position)
                    }
                }
            })
            adapter = this@WorkBenchInitiateApplicationActivity.adapter
        }
    }

    /**
     * If no layout manager is set the call does nothing; otherwise the scroller animates until the
     * target section reaches the top.
     */
    private fun smoothScrollToPosition(position: Int) {
        binding.rvInitiateApplication.layoutManager?.startSmoothScroll(
            StartLinearSmoothScroller(
                this,
                position
            )
        )
    }

    inner class InitiateApplicationAdapter : BaseQuickAdapter<InitiateApplicationVo, BaseViewHolder>(
        R.layout.wb_item_work_bench_initiate_application
    ) {
        /**
         * Title, empty view state and click listener are set on every bind, since the item view
         * may be reused for another section.
         */
        override fun convert(holder: BaseViewHolder, item: InitiateApplicationVo) {
            WbItemWorkBenchInitiateApplicationBinding.bind(holder.itemView).apply {
                emptyView.setConfigResources(R.string.empty_view_no_application, R.mipmap.wb_icon_empty_data)
                sectionTitle.tvSectionTitle.text = item.title
                // A null or empty list takes this branch and shows the empty view.
                if (item.dataList.isNullOrEmpty()) {
                    emptyView.setErrorType(2)
                    ctlIconLayout.setData(emptyList())
                } else {
                    emptyView.setErrorType(3)
                    // If convert() yields null, setData is skipped and the icon layout keeps the
                    // data it held before.
                    item.dataList?.convert()?.let {
                        ctlIconLayout.setData(it)
                    }
                }

                // Icons open their vo.path through SchemeRouter; a null path is passed on as an
                // empty string.
                ctlIconLayout.setWygOnItemChildClickListener(object : WygOnItemChildClickListener {
                    override fun onItemChildClick(position: Int, vo: WygIconVo) {
                        SchemeRouter.open(this@WorkBenchInitiateApplicationActivity, vo.path ?: "")
                    }
                })
            }
        }
    }

    inner class StartLinearSmoothScroller(context: Context, position: Int) : LinearSmoothScroller(context) {
        init {
            // The target must be set before startSmoothScroll is called, so it is fixed here at
            // construction.
            targetPosition = position
        }

        /**
         * SNAP_TO_START aligns the target item's top edge with the list's top, so afterwards the
         * first visible position equals the tapped tab and the re-enabled sync keeps that tab
         * selected.
         */
        override fun getVerticalSnapPreference(): Int = SNAP_TO_START
    }
}
