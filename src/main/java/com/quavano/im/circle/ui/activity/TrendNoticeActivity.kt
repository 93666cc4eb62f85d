/*
 * Shows notices in four tabs (all, comments, likes, mentions), each a TrendNoticeFragment for one
 * NoticeType, inside a ViewPager2 with a CommonNavigator title strip. release2 builds the tab
 * list. initView then binds the layout, wires both the strip and the pager to that list, and
 * starts observing the view model. Tapping a title switches pages, and each page change reapplies
 * the immersive bar. refresh asks TrendNoticeViewModel to mark messages read, and each read result
 * triggers a new unread-count request.
 */
package com.quavano.im.circle.ui.activity

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import colors.ColorResolver
import com.alibaba.android.arouter.facade.annotation.Route
import com.quavano.im.R
import com.quavano.im.base.ImBaseActivity
import com.quavano.im.circle.request.TrendNoticeViewModel
import com.quavano.im.circle.ui.fragment.TrendNoticeFragment
import com.quavano.im.databinding.ImActivityTrendNoticeBinding
import com.quavano.model.circle.entity.enum_.NoticeType
import com.quavano.module.base.BaseFragment
import com.quavano.view.indicator.buildins.commonnavigator.CommonNavigator
import com.quavano.view.indicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.quavano.view.indicator.buildins.commonnavigator.titles.SimplePagerTitleView
import com.quavano.view.kotlinextension.roundToInt
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import com.quavano.view.indicator.IndicatorBinder
import com.quavano.view.indicator.buildins.commonnavigator.abs.PageChangeListener
import com.quavano.view.indicator.buildins.commonnavigator.abs.PanelAdapter
import com.quavano.view.indicator.buildins.commonnavigator.abs.PanelListener
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 消息-通知
 */
@Route(path = "/circle/TrendNoticeActivity")
class TrendNoticeActivity : ImBaseActivity() {

    private lateinit var binding: ImActivityTrendNoticeBinding

    private val viewModel by viewModels<TrendNoticeViewModel>()

    /**
     * Starts empty and is replaced in release2. The strip and the pager both take their count and
     * content from it by index, so the order here is the page order.
     */
    private var tabs = mutableListOf<Pair<String, BaseFragment>>()

    override fun getLayoutId(): Int {
        return R.layout.im_activity_trend_notice
    }

    override fun release2() {
        super.release2()
        ARouter.getInstance().inject(this)
        tabs = mutableListOf(
            "全部" to TrendNoticeFragment(NoticeType.ALL),
            "评论" to TrendNoticeFragment(NoticeType.COMMENT),
            "喜欢" to TrendNoticeFragment(NoticeType.LIKE),
            "@我" to TrendNoticeFragment(NoticeType.ATME)
        )
    }

    override fun initView(rootView: View) {
        binding = ImActivityTrendNoticeBinding.bind(rootView)

        binding.indicator.navigator = CommonNavigator(this).apply {
            isAdjustMode = true
            adapter = object : PanelAdapter() {
                // Besides returning the count, this shows or hides the container: at most one tab
                // hides it, more shows it. With the four tabs from release2 it is visible; with an
                // empty list it is hidden.
                override fun getCount(): Int {
                    if (tabs.size <= 1) {
                        binding.trendNoticeCl.setGone()
                    } else {
                        binding.trendNoticeCl.setVisible()
                    }
                    return tabs.size
                }

                override fun createPageListener(context: Context?): PageChangeListener {
                    // Draws the line under the selected title in the primary color, accelerating
                    // at its start and decelerating at its end.
                    val indicator = LinePagerIndicator(context).apply {
                        mode = 2
                        startInterpolator = AccelerateInterpolator()
                        endInterpolator = DecelerateInterpolator(2.0f)
                        lineWidth = 35.roundToInt().toFloat()
                        lineHeight = 3.roundToInt().toFloat()
                        setColors(ColorResolver.getColor(R.color.wyg_color_primary))
                    }
                    return indicator
                }

                // Builds one title per tab from tabs[index].first: gray, normal-weight text that
                // turns darker and bold when selected.
                override fun createPanelView(
                    context: Context?,
                    index: Int
                ): PanelListener {
                    return SimplePagerTitleView(context).apply {
                        text = tabs[index].first
                        typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                        val px = 15.0f
                        textSize = px
                        setTextColor(ColorResolver.getColor(R.color.im_666666))
                        // Clicking a title moves the pager to the same index, so title and page
                        // indices must stay aligned.
                        setOnClickListener {
                            binding.vpTrendNotice.currentItem = index
                        }
                        selectedColor = ColorResolver.getColor(R.color.im_333333)
                        selectedTypeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    }
                }
            }
        }

        binding.vpTrendNotice.adapter = RecyclerViewAdapter(this)
        // Keeps up to two pages on each side of the current one alive. With four tabs, while on
        // the first tab the second and third stay created.
        binding.vpTrendNotice.offscreenPageLimit = 2
        binding.vpTrendNotice.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The immersive bar is reapplied on every page selection as well as in
                // onPrepareData.
                setupImmersiveBar()
            }
        })
        IndicatorBinder.bind(
            binding.indicator, binding.vpTrendNotice
        )

        observeData()
    }


    override fun onPrepareData() {
        super.onPrepareData()
        setupImmersiveBar()
    }

    override fun hasToolbar(): Boolean {
        // Sets the back arrow and the title, then hides the toolbar while still reporting that one
        // exists.
        setLeftIcon(R.mipmap.im_toolbar_left_arrow, View.OnClickListener { finish() })
        setToolbarTitle(R.string.im_notice)
        setToolbarVisible(false)
        return true
    }

    private fun observeData() {
        // Every read-messages result, whatever its value, triggers a new unread-count request with
        // a null argument.
        viewModel.getReadMessageResult().observe(this) {
            viewModel.getUnreadCount(null)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun refresh() {
        // Sends an empty list to readMessages; the resulting emission is handled in observeData.
        viewModel.readMessages(arrayListOf())
    }

    inner class RecyclerViewAdapter(fragment: FragmentActivity) :
        FragmentStateAdapter(fragment) {
        /**
         * Returns the fragment instance already stored in tabs for that position, and takes the
         * page count from the same list.
         */
        override fun createFragment(position: Int) = tabs[position].second
        override fun getItemCount() = tabs.size
    }
}
