package com.quavano.workbench.todo

import android.content.Context
import android.util.Log
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.quavano.view.indicator.IndicatorBinder
import colors.resolve
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.quavano.model.workbench.body.ItemCode
import com.quavano.module.base.BaseActivity
import com.quavano.module.base.BaseFragment
import com.quavano.view.indicator.buildins.commonnavigator.CommonNavigator
import com.quavano.view.indicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.quavano.view.indicator.buildins.commonnavigator.titles.SimplePagerTitleView
import com.quavano.view.kotlinextension.roundToInt
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import com.quavano.workbench.R
import com.quavano.workbench.api.WorkBenchViewModel
import com.quavano.workbench.databinding.WbActivityWorkBenchTodoBinding
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.quavano.view.indicator.buildins.commonnavigator.abs.PageChangeListener
import com.quavano.view.indicator.buildins.commonnavigator.abs.PanelAdapter
import com.quavano.view.indicator.buildins.commonnavigator.abs.PanelListener
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/workbenches/waitToDo")
class WorkBenchTodoActivity : BaseActivity() {
    private lateinit var binding: WbActivityWorkBenchTodoBinding
    /**
     * Each entry is (item id, tab title, fragment), and the list's order is the order of both the
     * titles and the pages. refresh replaces the whole list rather than editing it.
     */
    private var tabs: MutableList<Triple<Long, String, BaseFragment>> = mutableListOf()

    override fun release2() {
        super.release2()
        ARouter.getInstance().inject(this)
    }

    private fun initIndicator() {
        with(binding) {
            val navigator = CommonNavigator(this@WorkBenchTodoActivity)
            navigator.setAdjustMode(true)
            navigator.setAdapter(object : PanelAdapter() {
                override fun createPanelView(context: Context?, index: Int): PanelListener {
                    return SimplePagerTitleView(context).apply {
                        text = tabs[index].second
                        textSize = 15f
                        setTextColor(R.color.wyg_color_text_primary_dark.resolve())
                        setOnClickListener {
                            // The clicked title's index is used directly as the page index, so
                            // titles and pages must stay in the same order.
                            binding.vpWorkBench.setCurrentItem(index)
                        }
                    }
                }

                override fun createPageListener(context: Context?): PageChangeListener {
                    return LinePagerIndicator(context).apply {
                        setMode(2)
                        setStartInterpolator(AccelerateInterpolator())
                        setEndInterpolator(DecelerateInterpolator(2.0f))
                        setLineHeight(3.roundToInt.toFloat())
                        setLineWidth(25.roundToInt.toFloat())
                        setColors(R.color.wyg_color_primary.resolve())
                    }
                }

                override fun getCount(): Int {
                    return tabs.size.also {
                        // The tab strip is only shown when there is more than one tab
                        if (it <= 1) {
                            binding.tabIndicatorWorkBench.setGone()
                        } else {
                            binding.tabIndicatorWorkBench.setVisible()
                        }
                    }
                }
            })
            tabIndicatorWorkBench.setNavigator(navigator)
            vpWorkBench.let { pager ->
                pager.adapter = FragmentAdapter(this@WorkBenchTodoActivity)
                // Keeps up to three pages on each side of the current one attached, so switching
                // between nearby tabs does not recreate them.
                pager.offscreenPageLimit = 3
                pager.registerOnPageChangeCallback(object :
                    ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        // Applies the same status bar settings as onPrepareData each time a page
                        // is selected.
                        ImmersionBar.with(this@WorkBenchTodoActivity, false).apply {
                            fitsSystemWindows(true)
                            transparentStatusBar()
                            statusBarDarkFont(true)
                            init()
                        }
                    }
                })
            }
            IndicatorBinder.bind(tabIndicatorWorkBench, vpWorkBench)
        }
    }

    /**
     * Page ids come from each tab's first element. Together, getItemId and containsItem let
     * FragmentStateAdapter work out which fragments survive notifyDataSetChanged. For example, if
     * the ids change from [1, 2] to [2, 3], the fragment for 2 is kept, the one for 1 is removed
     * and one for 3 is requested. The ids must be unique within the list.
     */
    inner class FragmentAdapter(fragment: FragmentActivity) :
        FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int {
            return tabs.size
        }

        override fun createFragment(position: Int): Fragment {
            // Returns the fragment object already stored in the list instead of building a new
            // one.
            return tabs[position].third
        }

        override fun containsItem(itemId: Long): Boolean {
            // Scans every tab on each call, so the cost grows with the number of tabs.
            return tabs.map { it.first }.contains(itemId)
        }

        override fun getItemId(position: Int): Long {
            return tabs[position].first
        }
    }

    override fun getLayoutId() = R.layout.wb_activity_work_bench_todo

    override fun initView(rootView: View) {
        binding = WbActivityWorkBenchTodoBinding.bind(rootView)
        Log.e(javaClass.simpleName, "initData: ------=------"+getToolbar()?.height, null)
        initIndicator()
    }

    override fun onPrepareData() {
        super.onPrepareData()
        ImmersionBar.with(this@WorkBenchTodoActivity, false).apply {
            fitsSystemWindows(true)
            transparentStatusBar()
            statusBarDarkFont(true)
            init()
        }
    }

    override fun hasToolbar(): Boolean {
        // The back arrow finishes the activity, and the toolbar is then hidden even though this
        // method returns true.
        setLeftIcon(com.quavano.workbench.R.mipmap.icon_toolbar_left_arrow) {
            finish()
        }
        setToolbarTitle(com.quavano.workbench.R.string.wb_title_bar_approver_todo)
        setToolbarVisible(visible = false)
        return true
    }

    override fun refresh() {
        viewModel.todoTabsLive.observe(this@WorkBenchTodoActivity) { tabs ->
            this@WorkBenchTodoActivity.tabs.clear()
            // A null tab list becomes an empty list, and getCount then hides the strip.
            this@WorkBenchTodoActivity.tabs = tabs?.let {
                it.map { tab ->
                    // Unknown tab types fall back to the WAIT list
                    Triple(tab.id, tab.text.toString(), (ItemCode.values().find { code -> code.content == tab.type } ?: ItemCode.WAIT).let {
                        WorkBenchTodoFragment.create(it)
                    })
                }.toMutableList<Triple<Long, String, BaseFragment>>()
            } ?: mutableListOf()
            with(binding) {
                // Both must be notified after tabs is replaced, so that the strip's title count
                // and the pager's pages match the new list.
                tabIndicatorWorkBench.navigator.notifyDataSetChanged()
                vpWorkBench.adapter?.notifyDataSetChanged()
            }
        }
        // Loading is requested only after the observer is registered, so the result it delivers
        // reaches the rebuild above.
        viewModel.loadTodoTabs()
    }

    private val viewModel by viewModels<WorkBenchViewModel>()

    /**
     * The action runs in lifecycleScope after a fixed 3000 ms wait. If the activity is destroyed
     * first, the coroutine is cancelled, and neither hideLoading nor the action runs.
     */
    fun showLoadingThen(action: () -> Unit) {
        showLoadingDialog(this)
        // Keeps the loading dialog up for three seconds before running the action
        lifecycleScope.launch {
            delay(3000)
            hideLoading()
            action.invoke()
        }
    }

    fun hideLoading() {
        dismissLoadingDialog()
    }

}
