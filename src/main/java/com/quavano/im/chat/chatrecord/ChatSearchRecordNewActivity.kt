/*
 * Shows a chat-record search screen for one conversation, with its content chosen by the routed
 * "tag" value. initView builds the tabs list with a single IMG, LINK or FILE fragment and sets the
 * toolbar title. It then builds the tab strip and the ViewPager2 and connects the search box. Both
 * pager adapters read the tabs list by index, so it must be filled before setupTabs runs. Search
 * text is trimmed and sent to ImSearchViewModel as the keyword, and release2 sets that view
 * model's group/friend filter.
 */
package com.quavano.im.chat.chatrecord

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import colors.ColorResolver
import com.quavano.view.indicator.buildins.commonnavigator.abs.PageChangeListener
import com.quavano.view.indicator.buildins.commonnavigator.abs.PanelAdapter
import com.quavano.view.indicator.buildins.commonnavigator.abs.PanelListener
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.quavano.im.R
import com.quavano.im.base.ImBaseActivity
import com.quavano.im.chat.vm.ImSearchViewModel
import com.quavano.im.databinding.ImActivityChatSearchRecordNewBinding
import com.quavano.im.databinding.MergeSearchBinding
import com.quavano.module.base.BaseFragment
import com.quavano.view.indicator.buildins.commonnavigator.CommonNavigator
import com.quavano.view.indicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.quavano.view.indicator.buildins.commonnavigator.titles.SimplePagerTitleView
import com.quavano.view.kotlinextension.roundToInt
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import com.quavano.view.indicator.IndicatorBinder

@Route(path = "/im/chatSearchRecordNewActivity")
class ChatSearchRecordNewActivity : ImBaseActivity() {
    /**
     * This view model is scoped to this activity, and SearchTextWatcher reaches it through its
     * activity reference to push keywords.
     */
    private val viewModel by viewModels<ImSearchViewModel>()

    private lateinit var binding: ImActivityChatSearchRecordNewBinding

    /**
     * Together with friendId, this is filled only by the ARouter inject call in release2, from the
     * route extra of the same name, and stays null until then.
     */
    @JvmField
    @Autowired(name = "groupId")
    var groupId: String? = null

    @JvmField
    @Autowired(name = "friendId")
    var friendId: String? = null

    /**
     * Compared against ChatSearchType names in initView; any other value, including null, matches
     * no branch.
     */
    @JvmField
    @Autowired(name = "tag")
    var tag: String? = null

    @JvmField
    @Autowired(name = "keyword")
    var keyword: String? = null

    /**
     * Each pair holds a tab title and the fragment shown for it. It starts empty and is replaced
     * wholesale in initView.
     */
    private var tabs = mutableListOf<Pair<String, BaseFragment>>()

    override fun getLayoutId() = R.layout.im_activity_chat_search_record_new

    override fun initView(root: View) {
        binding = ImActivityChatSearchRecordNewBinding.bind(root)
        Log.e(className, "initView: $tag", null)
        // The when has no else branch, so an unmatched tag leaves tabs empty: the pager gets zero
        // pages and getCount hides the tab strip.
        when (tag) {
            ChatSearchType.IMG.name -> {
                tabs = mutableListOf(
                    Pair(
                        "图片和视频", ChatRecordImageFragment.newInstance(true, false)
                    )
                )
                setToolbarTitle(R.string.im_image)
                // IMG and LINK hide the search bar, so no keyword can be typed on those screens.
                binding.mergeSearch.root.setGone()
            }

            ChatSearchType.LINK.name -> {
                tabs = mutableListOf(
                    Pair(
                        "链接", ChatRecordLinkFragment.newInstance(true, false)
                    )
                )
                setToolbarTitle(R.string.im_link)
                binding.mergeSearch.root.setGone()
            }

            // The FILE branch leaves the search bar visible and sets the title in also, after the
            // list is built.
            ChatSearchType.FILE.name -> tabs = mutableListOf<Pair<String, BaseFragment>>(
                Pair(
                    "文件", ChatRecordFileFragment.newInstance(true, false)
                )
            ).also {
                setToolbarTitle(R.string.im_file)
            }
        }

        Log.e(className, "initView: $tabs", null)
        setupTabs()
        // This runs after setupTabs, and the watcher is attached before any routed keyword is
        // written into the box.
        bindSearchInput()
    }


    private fun bindSearchInput() {
        val merge = binding.mergeSearch
        val searchInput = merge.imSearchEt
        // 设置搜索输入框文本变化监听
        searchInput.addTextChangedListener(SearchTextWatcher(merge, this))
        // 关闭按钮点击监听：清空搜索内容
        merge.imSearchIconClose.setOnClickListener {
            // Clearing the text goes through SearchTextWatcher, which hides this icon and resets
            // the keyword to "".
            merge.imSearchEt.setText("")
        }

        // 处理传入的关键字
        keyword?.let {
            if (it.isNotEmpty()) {
                // Because the watcher is already attached, setting the text fires
                // afterTextChanged, which sends the trimmed keyword to the view model and shows
                // the close icon. setSelection then moves the cursor to the end.
                searchInput.setText(it)
                searchInput.setSelection(it.length)
            }
        }
    }

    override fun refresh() {
        setupImmersiveBar()
    }

    override fun release2() {
        super.release2()
        // inject must precede setFilter, or groupId and friendId would still be null when passed;
        // the third argument is passed as an empty list.
        ARouter.getInstance().inject(this)
        viewModel.setFilter(
            groupId, friendId, emptyList()
        )
    }

    override fun hasToolbar(): Boolean {
        // Registers a back arrow that finishes the activity, then hides the toolbar view.
        setLeftIcon(R.mipmap.im_toolbar_left_arrow) {
            finish()
        }
        setToolbarVisible(false)
        return true
    }

    fun onCommonConfigError() {}

    private fun ChatSearchRecordNewActivity.setupTabs() {
        val navigator = CommonNavigator(this)
        navigator.setAdjustMode(true)

        // 配置导航适配器
        navigator.adapter = object : PanelAdapter() {
            // The strip's visibility is recomputed whenever the navigator asks for the count. With
            // 0 or 1 tab, such as the single tab from each initView branch, the indicator and
            // tabLine are hidden; with 2 or more they are shown.
            override fun getCount() = tabs.size.also {
                if (it <= 1) {
                    binding.indicatorLayout.setGone()
                    binding.tabLine.setGone()
                } else {
                    binding.indicatorLayout.setVisible()
                    binding.tabLine.setVisible()
                }
            }

            override fun createPageListener(context: Context?): PageChangeListener {
                val linePagerIndicator = LinePagerIndicator(context)
                linePagerIndicator.mode = 2
                linePagerIndicator.startInterpolator = AccelerateInterpolator()
                linePagerIndicator.endInterpolator = DecelerateInterpolator(2.0f)
                linePagerIndicator.setLineWidth(25.roundToInt().toFloat())
                linePagerIndicator.lineHeight = 3.roundToInt().toFloat()
                linePagerIndicator.setColors(ColorResolver.resolve(R.color.wyg_color_primary))
                return linePagerIndicator
            }

            // 定义每个标题的栏视图
            override fun createPanelView(
                context: Context?, index: Int
            ): PanelListener {
                val simplePagerTitleView = SimplePagerTitleView(context)
                // Titles come from the same tabs index the pager uses, so title i and page i
                // always match.
                simplePagerTitleView.text = tabs[index].first
                simplePagerTitleView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                simplePagerTitleView.textSize = 15f
                simplePagerTitleView.setTextColor(
                    ColorResolver.resolve(R.color.wyg_color_text_primary_dark)
                )
                simplePagerTitleView.setOnClickListener {
                    // A title tap moves the pager to that index.
                    binding.viewPager.currentItem = index
                }
                simplePagerTitleView.setSelectedColor(ColorResolver.resolve(R.color.im_333333))
                simplePagerTitleView.setSelectedTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                return simplePagerTitleView
            }
        }
        // 将配置好的导航设置给 indicator
        binding.indicator.setNavigator(navigator)
        // 设置 viewPager 适配器和基本属性
        binding.viewPager.apply {
            this.adapter = FragmentAdapter(this@ChatSearchRecordNewActivity)
            // Keeps up to two pages on each side of the current one alive.
            offscreenPageLimit = 2
            currentItem = 0
            registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Reapplies the immersive bar on every page change, the same call refresh
                    // makes.
                    this@ChatSearchRecordNewActivity.setupImmersiveBar()
                }
            })
        }
        IndicatorBinder.bind(binding.indicator, binding.viewPager)
    }

    inner class FragmentAdapter(fragment: FragmentActivity) :
        FragmentStateAdapter(fragment) {
        override fun createFragment(position: Int): Fragment {
            // Returns the fragment instance already held in tabs rather than creating a new one
            // per call.
            return tabs[position].second
        }

        override fun getItemCount() = tabs.size
    }

    // 自定义 TextWatcher 处理搜索输入变化
    class SearchTextWatcher(
        private val mergeSearch: MergeSearchBinding,
        private val activity: ChatSearchRecordNewActivity
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // Whitespace-only input counts as empty. For example, "  ab " sends "ab" and shows the
            // close icon, while "   " sends "" and hides it.
            if (!s.isNullOrEmpty() && s.toString().trim().isNotEmpty()) {
                mergeSearch.imSearchIconClose.setVisible()
                activity.viewModel.setKeyword(s.toString().trim())
            } else {
                mergeSearch.imSearchIconClose.setGone()
                activity.viewModel.setKeyword("")
            }
        }
    }
}
