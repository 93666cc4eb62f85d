/*
 * Shows saved items in four tabs (all, images and videos, files, links) paged by a ViewPager2
 * under a tab strip. The activity is reached through a router path. release2 injects the router
 * extras and then builds the tab list, passing isFromChat to every fragment. The panel adapter and
 * the pager adapter both read that list, so they see it empty until release2 has run. initView
 * wires the search box's clear button, the tab titles and indicator line, and the pager. It also
 * re-applies status bar styling on each page change.
 */
package com.quavano.im.chat.collect

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import colors.toColor
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.quavano.im.R
import com.quavano.im.base.ImBaseActivity
import com.quavano.im.chat.chatrecord.ChatRecordFileFragment
import com.quavano.im.chat.chatrecord.ChatRecordImageFragment
import com.quavano.im.chat.chatrecord.ChatRecordLinkFragment
import com.quavano.im.chat.chatrecord.ChatSearchRecordFragment
import com.quavano.im.chat.chatrecord.ChatSearchType
import com.quavano.im.databinding.ImActivityMyCollectNewBinding
import com.quavano.im.databinding.MergeSearchBinding
import com.quavano.module.base.BaseFragment
import com.quavano.view.indicator.buildins.commonnavigator.CommonNavigator
import com.quavano.view.indicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.quavano.view.indicator.buildins.commonnavigator.titles.SimplePagerTitleView
import com.quavano.view.kotlinextension.roundToInt
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import com.quavano.view.indicator.buildins.commonnavigator.abs.PageChangeListener
import com.quavano.view.indicator.buildins.commonnavigator.abs.PanelAdapter
import com.quavano.view.indicator.buildins.commonnavigator.abs.PanelListener
import com.quavano.view.indicator.IndicatorBinder

@Route(path = "/im/MyCollectNewActivity")
class MyCollectNewActivity : ImBaseActivity() {

    /**
     * Pairs each tab title with its fragment. The same index chooses both the title in the strip
     * and the page in the pager.
     */
    private var tabs: MutableList<Pair<String, BaseFragment>> = mutableListOf()

    private lateinit var binding: ImActivityMyCollectNewBinding

    @Autowired(name = "extra_key_is_from_chat")
    @JvmField
    //是否是从聊天窗口进入
    var isFromChat: Boolean = false

    @Autowired(name = "extra_key_forward_name")
    @JvmField
    var forwardName: String = ""


    @Autowired(name = "extra_key_forward_logo")
    @JvmField
    var forwardLogo: String = ""


    override fun release2() {
        super.release2()
        // Injection has to come before the list is built, because each fragment is created with
        // the injected isFromChat.
        ARouter.getInstance().inject(this)
        tabs = mutableListOf(
                Pair("全部", ChatSearchRecordFragment.newInstance(ChatSearchType.ALL, isRecord = false, isFormChat = isFromChat)),
                Pair("图片和视频", ChatRecordImageFragment.newInstance( isRecordSearch = false, fromChat = isFromChat)),
                Pair("文件", ChatRecordFileFragment.newInstance( isRecord = false, formChat = isFromChat)),
                Pair("链接", ChatRecordLinkFragment.newInstance( isRecord = false, formChat = isFromChat))

        )
    }

    inner class RecyclerViewAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
        /**
         * Returns the fragment instance built in release2 for that position instead of creating a
         * new one.
         */
        override fun createFragment(position: Int): Fragment {
            return tabs[position].second
        }

        override fun getItemCount(): Int {
            return tabs.size
        }
    }

    override fun initView(rootView: View) {
        binding = ImActivityMyCollectNewBinding.bind(rootView)

        val bindSearch = binding.searchBinding

        bindSearch.imSearchEt.addTextChangedListener(SearchTextWatcher(bindSearch))

        // Setting empty text fires afterTextChanged, which then hides this close icon.
        bindSearch.imSearchIconClose.setOnClickListener(View.OnClickListener {
            bindSearch.imSearchEt.setText("")
        })


        val helper = binding.indicator

        val commonNavigator = CommonNavigator(this)
        commonNavigator.setAdjustMode(true)
        commonNavigator.adapter = object : PanelAdapter() {

            // Besides counting, this hides the indicator when there are zero or one tabs and shows
            // it otherwise. With the four tabs built in release2 it stays visible.
            override fun getCount(): Int {
                    if (tabs.size <= 1) {
                        binding.indicator.setGone()
                    } else {
                        binding.indicator.setVisible()
                    }
                    return tabs.size
                }

            override fun createPanelView(context: Context?, index: Int): PanelListener {
                val colorTransitionPagerTitleView = SimplePagerTitleView(context)


                colorTransitionPagerTitleView.text = tabs[index].first
                //设置字体常规
                colorTransitionPagerTitleView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                colorTransitionPagerTitleView.textSize = 15f
                // This is the unselected color. The selected color and bold face set below are
                // applied by the title view when its tab is selected.
                colorTransitionPagerTitleView.setTextColor((R.color.wyg_color_text_primary_dark).toColor())

                // Tapping a title moves the pager to that index, which in turn updates the
                // selection in the strip.
                colorTransitionPagerTitleView.setOnClickListener {
                    binding.viewPager.setCurrentItem(index)
                }
                colorTransitionPagerTitleView.setSelectedColor(R.color.im_333333.toColor())//indicator选中颜色
                colorTransitionPagerTitleView.selectedTypeface = Typeface.defaultFromStyle(Typeface.BOLD) // 字体加粗
                return colorTransitionPagerTitleView
            }

            override fun createPageListener(context: Context?): PageChangeListener {

                val indicator = LinePagerIndicator(context)//底部线条指示器
                indicator.mode = 2
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                indicator.lineWidth = 25.roundToInt().toFloat()//线条宽度
                indicator.lineHeight = 3.roundToInt().toFloat() //线条高度
                indicator.setColors(R.color.wyg_color_primary.toColor()) //线条颜色
                return indicator
            }

        }


        helper.setNavigator(commonNavigator)

        binding.viewPager.setAdapter(RecyclerViewAdapter(this))
        // Keeps two pages on each side of the current page alive. With four tabs, while index 1 is
        // showing, pages 0 through 3 all stay created.
        binding.viewPager.setOffscreenPageLimit(2)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Re-applies a transparent status bar with dark icons each time a page is
                // selected.
                ImmersionBar.with(this@MyCollectNewActivity, false).apply {
                    transparentStatusBar()
                    statusBarDarkFont(true)
                    fitsSystemWindows(true)
                    init()
                }
            }
        })

        IndicatorBinder.bind(binding.indicator,binding.viewPager)

    }

    /**
     * Applies the base class's immersive bar setup once data preparation starts, before any page
     * change re-styles it.
     */
    override fun onPrepareData() {
        super.onPrepareData()
        setupImmersiveBar()
    }

    /**
     * Sets a back arrow that finishes the activity and sets the title, then makes the toolbar
     * invisible. It still returns true.
     */
    override fun hasToolbar(): Boolean {
        setLeftIcon(R.mipmap.im_toolbar_left_arrow, View.OnClickListener {
            finish()
        })
        setToolbarTitle(R.string.im_collect)
        setToolbarVisible(false)
        return true

    }

    override fun getLayoutId(): Int = R.layout.im_activity_my_collect_new

    override fun refresh() {
    }

    class SearchTextWatcher(val binding: MergeSearchBinding) : TextWatcher {
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        }

        /**
         * The clear icon shows only when the text has some non-whitespace character. For example,
         * "  " hides it and " a" shows it.
         */
        override fun afterTextChanged(s: Editable?) {
            binding.imSearchIconClose.apply {
                if (s == null || s.isEmpty() || s.trim().isEmpty())
                    setGone()
                else
                    setVisible()
            }


        }

    }


}
