/*
 * Shows a two-page screen in a ViewPager2, one page per AttentionType (ME and OTHER), with a
 * clickable tab strip above it. release2 reads the routed "type" argument and fills tabs. initView
 * then builds both the tab navigator and the pager adapter from that same list, links the strip to
 * the pager, and picks the start page from the argument. Tapping a title moves the pager, and each
 * page change reapplies the status-bar styling.
 */
package com.quavano.im.circle.ui.activity

import android.content.Context
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.quavano.view.indicator.buildins.commonnavigator.abs.PageChangeListener
import com.quavano.view.indicator.buildins.commonnavigator.abs.PanelAdapter
import com.quavano.view.indicator.buildins.commonnavigator.abs.PanelListener
import colors.ColorResolver
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.quavano.im.R
import com.quavano.im.base.ImBaseActivity
import com.quavano.im.circle.request.TrendNoticeViewModel
import com.quavano.im.circle.ui.fragment.TrendAttentionFragment
import com.quavano.im.databinding.ImActivityTrendAttentionBinding
import com.quavano.model.circle.entity.enum_.AttentionType
import com.quavano.module.base.BaseFragment
import com.quavano.view.indicator.buildins.commonnavigator.CommonNavigator
import com.quavano.view.indicator.buildins.commonnavigator.indicators.WrapPagerIndicator
import com.quavano.view.indicator.buildins.commonnavigator.titles.ClipPagerTitleView
import com.quavano.view.kotlinextension.roundToInt
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import com.quavano.view.indicator.IndicatorBinder
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/circle/TrendAttentionActivity")
class TrendAttentionActivity : ImBaseActivity() {
    lateinit var binding: ImActivityTrendAttentionBinding

    val viewModel: TrendNoticeViewModel by viewModels()


    /**
     * Filled by ARouter.inject from the route extra "type". Any non-empty value opens the second
     * page.
     */
    @Autowired(name = "type")
    @JvmField
    var attentionType: String? = ""

    /**
     * Shared by the tab navigator and the pager adapter, so counts, titles and pages all come from
     * one list. It must be filled before either of them asks for a count.
     */
    public var tabs:MutableList<Pair<String,BaseFragment>> = mutableListOf()

    override fun release2() {
        super.release2()
        // Injects before the tabs are built, so attentionType holds the routed value by the time
        // initView reads it.
        ARouter.getInstance().inject(this)
        tabs = mutableListOf(
            "我的关注" to TrendAttentionFragment(AttentionType.ME),
            "关注我的" to TrendAttentionFragment(AttentionType.OTHER)
        )
    }

    override fun initView(rootView: View) {
        binding = ImActivityTrendAttentionBinding.bind(rootView)

        val tabIndicator = binding.indicator
        val navigator = CommonNavigator(this@TrendAttentionActivity)
        navigator.isAdjustMode = true
        // Stable local reference captured by the title click listeners below.
        val tempBinding = binding
        navigator.setAdapter(
            object : PanelAdapter() {
                // Hides the tab strip when there is only one page
                override fun getCount(): Int {
                    // With the two tabs built in release2, this takes the else branch and keeps
                    // the strip visible.
                    if (tabs.size <= 1) {
                        binding.indicator.setGone()
                    } else {
                        binding.indicator.setVisible()
                    }
                    return tabs.size
                }

                override fun createPageListener(context: Context?): PageChangeListener {
                    // Draws a white rounded pill behind the selected title. It accelerates as it
                    // leaves a tab and decelerates as it arrives.
                    val indicator = WrapPagerIndicator(context)
                    indicator.fillColor = indicator.resources.getColor(com.quavano.view.R.color.white)
                    indicator.roundRadius = 9.roundToInt().toFloat()
                    indicator.startInterpolator = AccelerateInterpolator()
                    indicator.endInterpolator = DecelerateInterpolator(2f)
                    return indicator
                }

                override fun createPanelView(context: Context?, index: Int): PanelListener {
                    // Shows white text, with the clip color painted over the part covered by the
                    // indicator.
                    val view = ClipPagerTitleView(context)
                    view.text = tabs[index].first
                    view.textColor = ColorResolver.getColor(R.color.white)
                    view.clipColor = ColorResolver.getColor(R.color.im_2A59F2)
                    // Tapping a title selects the pager page with the same index, so title order
                    // must match the order of tabs.
                    view.setOnClickListener(
                        View.OnClickListener { v: View? ->
                            tempBinding.pager.setCurrentItem(
                                index
                            )
                        })
                    return view
                }
            }

        )
        tabIndicator.navigator = navigator

        binding.pager.adapter = RecyclerViewAdapter(this)
        // A limit of 2 covers both pages, so neither page is recreated while the user switches
        // between them.
        binding.pager.offscreenPageLimit = 2
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            @Override
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Reapplies a transparent status bar with dark icons on every page change.
                ImmersionBar.with(this@TrendAttentionActivity, false).apply {
                    transparentStatusBar()
                    statusBarDarkFont(true)
                    fitsSystemWindows(true)
                    init()
                }
            }
        })
        // Keeps the strip's scroll and selection in sync with pager swipes.
        IndicatorBinder.bind(binding.indicator, binding.pager)

        // Null or "" (the default) opens page 0, ME. For example, "type"="1" opens page 1, OTHER.
        if (attentionType.isNullOrEmpty()) {
            binding.pager.currentItem = 0
        } else {
            binding.pager.currentItem = 1
        }
        setupViewPager()
    }


    fun setupViewPager() {
    }

    override fun onPrepareData() {
        super.onPrepareData()
        setupImmersiveBar()
    }


    override fun hasToolbar(): Boolean {
        // Back arrow closes the activity. Returning true asks the base class to show the toolbar.
        setLeftIcon(R.mipmap.im_toolbar_left_arrow) { view ->
            finish()
        }
        setToolbarTitle(R.string.im_attention)
        return true
    }

    inner class RecyclerViewAdapter(fragment: FragmentActivity) :
        FragmentStateAdapter(fragment) {
        /**
         * Returns the instance already stored in tabs rather than a new fragment for each call.
         */
        override fun createFragment(position: Int): Fragment = tabs[position].second

        /**
         * Kept equal to getCount above, so the strip and the pager have the same number of pages.
         */
        override fun getItemCount(): Int = tabs.size
    }

    override fun getLayoutId(): Int {
        return R.layout.im_activity_trend_attention
    }

    override fun refresh() {

    }

    override fun onResume() {
        super.onResume()
    }


}
