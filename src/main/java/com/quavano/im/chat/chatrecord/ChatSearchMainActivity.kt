/*
 * Shows a chat search screen with two states: a three-column grid of record categories supplied by
 * the view model, and a paged set of result fragments for the ALL, FILE and LINK search types.
 * Typing non-blank text hides the grid, shows the paged results and passes the trimmed keyword to
 * ImSearchViewModel. Clearing the text brings the grid back. Tapping a grid cell opens a separate
 * screen for members, media, links, files or robots rather than searching here. The tabs list
 * feeds both the title indicator and the pager adapter, so their positions must stay aligned.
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
import com.quavano.view.indicator.buildins.commonnavigator.abs.PageChangeListener
import com.quavano.view.indicator.buildins.commonnavigator.abs.PanelAdapter
import com.quavano.view.indicator.buildins.commonnavigator.abs.PanelListener
import app.routes.ContactRoutes
import app.routes.ImRoutes
import colors.ColorResolver
import util.ScreenMetrics
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.quavano.im.R
import com.quavano.im.base.ImBaseActivity
import com.quavano.im.chat.view.GridCenterDecoration
import com.quavano.im.chat.vm.ImSearchViewModel
import com.quavano.im.databinding.ImActivityChatSearchMainBinding
import com.quavano.im.databinding.ItemRecordTabBinding
import com.quavano.im.databinding.MergeSearchBinding
import com.quavano.model.contact.entity.enum_.MemberType
import com.quavano.model.im.resp.ChatRecordTabResp
import com.quavano.model.im.resp.GroupType
import com.quavano.model.im.resp.RecordSearchEnum
import com.quavano.module.base.BaseFragment
import com.quavano.view.indicator.buildins.commonnavigator.CommonNavigator
import com.quavano.view.indicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.quavano.view.indicator.buildins.commonnavigator.titles.SimplePagerTitleView
import com.quavano.view.kotlinextension.intOrZero
import com.quavano.view.kotlinextension.roundToInt
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.quavano.view.indicator.IndicatorBinder
import input.InputHelper

@Route(path = "/im/chatSearchMainActivity")
class ChatSearchMainActivity : ImBaseActivity() {

    /**
     * Assigned in initView. The text watcher and all view setup read it, so any earlier read
     * throws because the property is lateinit.
     */
    lateinit var binding: ImActivityChatSearchMainBinding

    /**
     * The route fields below are filled by ARouter injection in release2, and each keeps its
     * current value when the matching extra is absent.
     */
    @Autowired(name = "groupId")
    @JvmField
    var groupId: String? = null

    @Autowired(name = "friendId")
    @JvmField
    var friendId: String? = null

    @Autowired(name = "isGroup")
    @JvmField
    var group: Boolean = false

    @Autowired(name = "keyword")
    @JvmField
    var keyword: String? = null

    @Autowired(name = "groupType")
    @JvmField
    var groupType: String? = null

    /**
     * Injection reads this with !!, so it must stay non-null. The pager starts on this index.
     */
    @Autowired(name = "tab_index")
    @JvmField
    var tabIndex: Int? = 0

    /**
     * Shared search state: the watcher sends it the keyword, release2 sends it the filter and tab
     * request, and its recordTabsLive fills the category grid.
     */
    private val viewModel: ImSearchViewModel by viewModels()
    override fun getLayoutId(): Int {
        return R.layout.im_activity_chat_search_main
    }

    /**
     * Title-to-fragment pairs: entry i gives the indicator title at i and the pager page at i. The
     * stored fragment instances are the ones the pager shows.
     */
    private var tabs: MutableList<Pair<String, BaseFragment>> = mutableListOf()

    override fun initView(rootView: View) {
        binding = ImActivityChatSearchMainBinding.bind(rootView)

        tabs = mutableListOf(
            "全部" to ChatSearchRecordFragment.newInstance(ChatSearchType.ALL, true, false),
            "文件" to ChatSearchRecordFragment.newInstance(ChatSearchType.FILE, true, false),
            "链接" to ChatSearchRecordFragment.newInstance(ChatSearchType.LINK, true, false),
        )

        setToolbarTitle(R.string.im_search)

        val mergeSearch = binding.mergeSearch
        val searchInput = mergeSearch.imSearchEt
        // The watcher switches between the grid and the results on every edit.
        searchInput.addTextChangedListener(SearchTextWatcher(mergeSearch, this))
        mergeSearch.imSearchIconClose.setOnClickListener {
            // Empty text sends the watcher into its blank branch, which shows the grid and hides
            // this icon.
            mergeSearch.imSearchEt.setText("")
        }

        // Setting the text fires the watcher at once, so a routed keyword opens directly on
        // results. The selection then puts the cursor after the last character.
        if (!keyword.isNullOrEmpty()) {
            binding.mergeSearch.imSearchEt.setText(keyword)
            binding.mergeSearch.imSearchEt.setSelection(keyword!!.length)
        }

        setupTabs()
        // For a 1080-wide screen where each cell converts to 264, the padding below leaves (1080 -
        // 792) / 2 = 144 on each side, plus 52 converted units of top space.
        binding.tabRecyclerView.addItemDecoration(GridCenterDecoration(3, 88.roundToInt()))
        // Centre the three-column tab grid horizontally on the screen
        binding.tabRecyclerView.setPadding((ScreenMetrics.getScreenWidth() - 88.roundToInt() * 3) / 2, 52.roundToInt(), (ScreenMetrics.getScreenWidth() - 88.roundToInt() * 3) / 2, 0)
        // Cells arrive through updateTabRecords. Each binds its drawable as the background and its
        // name as the label.
        binding.tabRecyclerView.grid(3).setup {
            addType<ChatRecordTabResp>(R.layout.item_record_tab)
            onBind {
                val item = getModel<ChatRecordTabResp>()
                val itemBinding = getBinding<ItemRecordTabBinding>()
                itemBinding.searchImage.background = resources.getDrawable(item.drawable)
                itemBinding.searchText.text = item.name
            }
            // Each category navigates away instead of filtering this screen. MEDIA maps to the IMG
            // search type, and enum values without a branch do nothing.
            this.onClick(R.id.tab_layout) {
                val chatRecordTabResp = getModel<ChatRecordTabResp>()
                when (chatRecordTabResp.tab) {
                    RecordSearchEnum.MEMBER -> {
                        // String templating turns a null groupType into "null", so the last
                        // argument is true only when groupType is exactly "OUTER".
                        ContactRoutes.GroupMemberRoute.buildPostcard(groupId, MemberType.LEADER, true, "${groupType}" == GroupType.OUTER.name)
                            .navigation()
                    }

                    RecordSearchEnum.MEDIA -> {
                        ImRoutes.ChatSearchRecordRoute.buildPostcard(groupId, friendId, ChatSearchType.IMG.name)
                            .navigation()
                    }

                    RecordSearchEnum.LINK -> {
                        ImRoutes.ChatSearchRecordRoute.buildPostcard(groupId, friendId, ChatSearchType.LINK.name).navigation()
                    }

                    RecordSearchEnum.FILE -> {
                        ImRoutes.ChatSearchRecordRoute.buildPostcard(groupId, friendId, ChatSearchType.FILE.name).navigation()
                    }

                    RecordSearchEnum.ROBOT -> {
                        ContactRoutes.RobotManagerRoute.buildPostcard(groupId, true).navigation()
                    }

                    else -> {
                    }
                }
            }
        }
        // The observer is tied to this activity's lifecycle, so grid updates stop once it is
        // destroyed.
        viewModel.recordTabsLive.observe(this) {
            updateTabRecords(it)
        }
    }


    override fun onPrepareData() {
        super.onPrepareData()
        setupImmersiveBar()
    }

    /**
     * Wires the back arrow to finish and sets the title, then hides the toolbar while still
     * returning true.
     */
    override fun hasToolbar(): Boolean {
        setLeftIcon(R.mipmap.im_toolbar_left_arrow) {
            finish()
        }
        setToolbarTitle(R.string.im_search)
        setToolbarVisible(false)
        return true
    }

    override fun refresh() {
        // The keyboard opens only when no keyword was routed in. It waits 500 ms, and running in
        // lifecycleScope cancels the wait if the activity is destroyed first.
        if (keyword.isNullOrEmpty()) {
            lifecycleScope.launch {
                delay(500)
                binding.mergeSearch.imSearchEt.let { InputHelper.showSoftInput(it) }
            }
        }
    }


    /**
     * Builds the title indicator from tabs, attaches a pager adapter over the same list, then
     * links indicator and pager through IndicatorBinder.
     */
    private fun setupTabs() {
        val magicIndicator = binding.indicator
        val commonNavigator = CommonNavigator(this)
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : PanelAdapter() {
            override fun getCount(): Int {
                // With one tab or none, the indicator strip and divider are hidden. The three tabs
                // built in initView keep them visible.
                if (tabs.size <= 1) {
                    binding.indicatorLayout.setGone()
                    binding.tabLine.setGone()
                } else {
                    binding.indicatorLayout.setVisible()
                    binding.tabLine.setVisible()
                }
                return tabs.size
            }

            override fun createPageListener(context: Context?): PageChangeListener {
                val linePagerIndicator = LinePagerIndicator(context)
                linePagerIndicator.mode = 2
                linePagerIndicator.startInterpolator = AccelerateInterpolator()
                linePagerIndicator.endInterpolator = DecelerateInterpolator(2.0f)
                linePagerIndicator.lineWidth = 25.roundToInt().toFloat()
                linePagerIndicator.lineHeight = 3.roundToInt().toFloat()
                linePagerIndicator.setColors(ColorResolver.getColor(R.color.wyg_color_primary))
                return linePagerIndicator
            }

            override fun createPanelView(context: Context?, index: Int): PanelListener {

                return SimplePagerTitleView(context).apply {
                    text = tabs[index].first
                    typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    textSize = 15f
                    setTextColor(ColorResolver.getColor(R.color.wyg_color_text_primary_dark))
                    setOnClickListener {
                        // Tapping a title moves the pager to that index. The binder then keeps the
                        // indicator in step.
                        binding.viewPager.currentItem = index
                    }
                    selectedColor = ColorResolver.getColor(R.color.im_333333)
                    selectedTypeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }
            }
        }
        magicIndicator.navigator = commonNavigator

        binding.viewPager.adapter = FragmentAdapter(this)
        // With three pages, a limit of two keeps every page alive from any position, so switching
        // tabs does not recreate result fragments.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.currentItem = tabIndex.intOrZero()
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The immersive bar is applied again on each page change, as well as in
                // onPrepareData.
                setupImmersiveBar()
            }
        })
        IndicatorBinder.bind(binding.indicator, binding.viewPager)

    }

    /**
     * Returns the stored instance from tabs instead of building a new one, so each position maps
     * to one fixed fragment.
     */
    inner class FragmentAdapter(fragment: FragmentActivity) : FragmentStateAdapter(fragment) {
        override fun createFragment(position: Int): Fragment {
            return tabs[position].second
        }

        override fun getItemCount(): Int {
            return tabs.size
        }
    }

    /**
     * Declared nested rather than inner, so it reaches binding and viewModel through the activity
     * reference it holds.
     */
    private class SearchTextWatcher(val search: MergeSearchBinding, val activity: ChatSearchMainActivity) : TextWatcher {
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // Only text with non-whitespace content searches: "  ab " sends "ab", while "   " goes
            // to the else branch.
            if (s != null && s.isNotEmpty() && s.toString().trim().isNotEmpty()) {
                search.imSearchIconClose.setVisible()
                activity.binding.tabRecyclerView.setGone()
                activity.binding.searchLayout.setVisible()
                activity.viewModel.setKeyword(s.toString().trim())
            } else {
                // Only visibility changes here. The view model keeps the last keyword it was
                // given.
                activity.binding.tabRecyclerView.setVisible()
                activity.binding.searchLayout.setGone()
                search.imSearchIconClose.setGone()
            }
        }

    }

    /**
     * Injection runs here, so groupId, friendId and group come from the route before the filter
     * and the tab request use them. The filter gets an empty list as its third argument.
     */
    override fun release2() {
        super.release2()
        ARouter.getInstance().inject(this)
        viewModel.setFilter(groupId, friendId, listOf())
        viewModel.getRecordTab(group)
    }

    /**
     * A null list leaves the grid's current models unchanged.
     */
    private fun updateTabRecords(list: List<ChatRecordTabResp>?) {
        list?.let {
            binding.tabRecyclerView.models = it
        }
    }

}
