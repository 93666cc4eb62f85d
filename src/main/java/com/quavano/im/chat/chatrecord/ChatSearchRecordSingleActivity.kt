/*
 * Hosts a chat-history search screen where a search field feeds trimmed keywords into a shared
 * ImSearchViewModel, and a ViewPager2 below shows result fragments taken from the pages list.
 * ARouter injects the groupId and friendId routing arguments in release2, which then passes them
 * to the view model as a filter. initView fills pages before initTabs runs, because the tab
 * navigator and the pager adapter both read that list. refresh opens the soft keyboard on the
 * search field after a short delay.
 */
package com.quavano.im.chat.chatrecord

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import colors.ColorResolver
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.quavano.im.R
import com.quavano.im.base.ImBaseActivity
import com.quavano.im.chat.vm.ImSearchViewModel
import com.quavano.im.databinding.ImActivityChatSearchSingleBinding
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
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.quavano.view.indicator.IndicatorBinder
import input.InputHelper
import com.alibaba.android.arouter.launcher.ARouter
import kotlin.jvm.JvmField

@Route(path = "/im/ChatSearchRecordSingleActivity")
class ChatSearchRecordSingleActivity : ImBaseActivity() {
    private lateinit var binding: ImActivityChatSearchSingleBinding

    @Autowired(name = "groupId")
    @JvmField
    var groupId: String? = null

    @Autowired(name = "friendId")
    @JvmField
    var friendId: String? = null

    private val viewModel: ImSearchViewModel by viewModels()

    /**
     * Injection must come before setFilter, or groupId and friendId are still null; the third
     * argument is an empty list when friendId is null and a one-element list holding it otherwise.
     */
    override fun release2() {
        super.release2()
        ARouter.getInstance().inject(this)
        viewModel.setFilter(groupId, friendId,listOfNotNull(friendId))
    }

    /**
     * Ordered tab title and fragment pairs; an entry's index is both its tab index and its pager
     * position, and initView replaces the whole list.
     */
    private var pages: MutableList<Pair<String, BaseFragment>> = mutableListOf()

    fun initTabs() {
        val indicator = binding.indicator
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adjustMode = true
        commonNavigator.adapter = object : PanelAdapter() {
            override fun getCount(): Int {
                // Each count query also toggles visibility: zero or one page hides the tab strip
                // and divider, and two or more show them. With the single page set up in initView,
                // the strip stays hidden.
                if(pages.size <=1){
                    binding.indicatorLayout.setGone()
                    binding.tabLine.setGone()
                }else{
                    binding.indicatorLayout.setVisible()
                    binding.tabLine.setVisible()
                }
                return pages.size
            }

            override fun createPageListener(context: Context?): PageChangeListener {
                val indicator = LinePagerIndicator(context)
                indicator.mode = 2
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                indicator.lineWidth = 25.roundToInt().toFloat()
                indicator.lineHeight = 3.roundToInt().toFloat()
                indicator.setColors(ColorResolver.getColor(R.color.wyg_color_primary))
                return indicator
            }

            override fun createPanelView(context: Context?, index: Int): PanelListener {
                return SimplePagerTitleView(context).apply {
                    setText(pages[index].first)
                    typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    textSize = 15f
                    setTextColor(ColorResolver.getColor(R.color.wyg_color_text_primary_dark))
                    // Each title view captures its own index, so tapping the second title moves
                    // the pager to position 1.
                    setOnClickListener {
                        binding.viewPager.currentItem = index
                    }
                    selectedColor = ColorResolver.getColor(R.color.im_333333)
                    selectedTypeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }
            }
        }
        indicator.navigator = commonNavigator
        // The adapter reads pages on each call, so pages must already be filled at this point.
        binding.viewPager.adapter = FragmentAdapter(this)
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.currentItem = 0
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Runs the status bar setup again each time a page becomes selected.
                setupImmersiveBar()
            }
        })
        IndicatorBinder.bind(binding.indicator, binding.viewPager)
    }

    override fun initView(rootView: View) {
        binding = ImActivityChatSearchSingleBinding.bind(rootView)
        // Assigned before initTabs at the end of this method, since the navigator and the adapter
        // both size themselves from pages.
        pages = mutableListOf(
            "全部" to ChatSearchRecordFragment.Factory.newInstance(ChatSearchType.ALL, true, false),
        )


        setToolbarTitle(R.string.im_search)
        binding.mergeSearch.apply {
            imSearchEt.addTextChangedListener(SearchTextWatcher(this,this@ChatSearchRecordSingleActivity))
            // Clearing the text fires afterTextChanged with an empty string, which hides this icon
            // and resets the keyword.
            imSearchIconClose.setOnClickListener {
                imSearchEt.setText("")
            }
        }
        initTabs()
    }

    /**
     * This class is nested rather than inner, so it receives the activity as a parameter and
     * reaches the activity's private viewModel through that reference.
     */
    internal class SearchTextWatcher(
        private val binding: MergeSearchBinding,
        private val activity: ChatSearchRecordSingleActivity,
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // Input is trimmed first, so "  cat " sends "cat", and whitespace-only input goes to
            // the empty branch; a null Editable also counts as empty.
            when (val searchText = s?.toString()?.trim() ?: "") {
                "" -> {
                    binding.imSearchIconClose.setGone()
                    activity.viewModel.setKeyword("")
                }
                else -> {
                    binding.imSearchIconClose.setVisible()
                    activity.viewModel.setKeyword(searchText)
                }
            }
        }
    }

    inner class FragmentAdapter(fragment: FragmentActivity) : FragmentStateAdapter(fragment) {

        override fun getItemCount(): Int = pages.size

        override fun createFragment(position: Int): Fragment {
            // Hands back the instance stored in pages rather than building a new fragment.
            return pages[position].second
        }
    }

    override fun onPrepareData() {
        super.onPrepareData()
        setupImmersiveBar()
    }

    /**
     * Besides returning true, this sets the left arrow to finish the activity and then hides the
     * toolbar.
     */
    override fun hasToolbar(): Boolean {
        setLeftIcon(R.mipmap.im_toolbar_left_arrow){
            finish()
        }
        setToolbarTitle(R.string.im_search)
        setToolbarVisible(false)
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.im_activity_chat_search_single
    }

    override fun refresh() {
        // The coroutine runs in lifecycleScope, so the keyboard request is dropped if the activity
        // is destroyed during the 500 ms wait.
        lifecycleScope.launch {
            delay(500L)
            InputHelper.showSoftInput(binding.mergeSearch.imSearchEt)
        }
    }
}
