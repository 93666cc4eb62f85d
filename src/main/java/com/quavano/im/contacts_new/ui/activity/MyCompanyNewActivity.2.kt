/*
 * Shows the user's companies as two tabbed lists, an inner list and an outer list, each in its own
 * refresh layout, with a search bar whose text filters them. initData shows progress and asks the
 * view model to load. initObserver collects the view model streams at RESUMED and uses the result
 * to pick which tabs are visible and to fill both lists. binding, isOuterTab and searchKeyword are
 * shared with the nested tab listeners and search watcher, which read and write them through the
 * activity. binding is set in initView, so every member that reads it needs initView to have run
 * first.
 */
package com.quavano.im.contacts_new.ui.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.drake.brv.utils.setup
import com.quavano.im.R
import com.quavano.im.databinding.ImActivityMyCompanyNewBinding
import com.quavano.im.databinding.ImItemLabelTextBinding
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import throttle.ClickThrottle
import kotlinx.coroutines.launch

class MyCompanyNewActivity : BindViewBaseActivity<ImActivityMyCompanyNewBinding>() {

    /**
     * lateinit: reading it before initView assigns it throws, including from the nested listener
     * classes that reach it through activity.binding.
     */
    private lateinit var binding: ImActivityMyCompanyNewBinding
    private val activityViewModel by viewModels<MyCompanyNewActivityViewModel>()
    /**
     * True when at least one tab is not clickable, i.e. at most one of the two lists had data at
     * the last update.
     */
    private var isDataLoaded = false
    /**
     * Written only by the tab listeners; SearchTextWatcher reads it so that only the visible list
     * is refreshed.
     */
    private var isOuterTab = false
    /**
     * Trimmed search text; the load-more filter and the onFailed handler match against it.
     */
    private var searchKeyword = ""

    override fun initObserver() {
        activityViewModel.apply {
            // If the fresh body has no inner and no outer entries, it falls back to
            // loadMyCompany(false).bodyContent; if that is also empty, it shows the bad-request
            // state and stops. okRequest runs only when the fresh body had data, not on the cache
            // path.
            collect(myCompanyLiveData, Lifecycle.State.RESUMED, onError = { businessError(msg) }) {

                //bodyContent为空取缓存数据，再空即做错误处理
                var body = bodyContent
                if (body.outers.isNullOrEmpty() && body.inners.isNullOrEmpty()) {
                    var cache = loadMyCompany(false).bodyContent
                    if (cache.outers.isNullOrEmpty() && cache.inners.isNullOrEmpty()) {
                        badRequest(onRetry = { resetLoad() }, onSetting = {
                            IMManager.startWorkBench(this@MyCompanyNewActivity)
                        })
                        return@collect
                    } else {
                        body = cache
                    }
                } else {
                    okRequest()
                }
                //不为空才显示对应的tab
                if (!body.outers.isNullOrEmpty() || !body.inners.isNullOrEmpty()) {
                    setVisible(binding.tabLl)
                } else {
                    setGone(binding.tabLl)
                }
                // Clickability follows visibility, so a hidden tab also ignores clicks.
                if (body.inners.isNullOrEmpty()) {
                    setGone(binding.innerTabLl)
                    binding.innerTabLl.isClickable = false
                } else {
                    setVisible(binding.innerTabLl)
                    binding.innerTabLl.isClickable = true
                }
                if (body.outers.isNullOrEmpty()) {
                    setGone(binding.outerTabLl)
                    binding.outerTabLl.isClickable = false
                } else {
                    setVisible(binding.outerTabLl)
                    binding.outerTabLl.isClickable = true
                }
                // Example: inners non-empty and outers empty leaves only innerTabLl clickable, so
                // the AND is false and isDataLoaded becomes true.
                isDataLoaded =
                    (binding.outerTabLl.isClickable && binding.innerTabLl.isClickable).not()
                // Inner entries always go to refreshLayout and outer entries to
                // outerRefreshLayout, whichever tab is shown.
                binding.refreshLayout.setSwipeRecyclerViewData(body.inners)
                Loggers.d("人脉圈-数据加载完了，内部${body.inners?.size}-$isDataLoaded-${binding.outerTabLl.isClickable}-${binding.innerTabLl.isClickable}")
                binding.outerRefreshLayout.setSwipeRecyclerViewData(body.outers)
            }
            // Each event is a pair: first supplies the createId that retry passes to retryCompany;
            // second picks the message, true for the group-dissolved text and false for the
            // data-not-authorized text.
            collect(
                dealBackInGroupAndCompanyNum.holdReasons,
                Lifecycle.State.RESUMED,
                throttle = 500
            ) {
                Loggers.d("人脉圈-拉起工作台-${it.first.createId}-${it.second}")
                showBusinessDialog(
                    ctx = this@MyCompanyNewActivity,
                    retry = { activityViewModel.retryCompany(it.first.createId) },
                    back = {},
                    msg = if (it.second) {
                        "该工作集团已解散\n无法发起协作"
                    } else {
                        "该公司数据未授权\n无法查看员工信息"
                    },
                )
            }
            // Fills both lists straight from the cached data without touching tab visibility or
            // clickability.
            collect(cacheData, Lifecycle.State.RESUMED, onError = { businessError(msg) }) {
                businessStatus()
                binding.refreshLayout.setSwipeRecyclerViewData(it.inners)
                binding.outerRefreshLayout.setSwipeRecyclerViewData(it.outers)
            }
            // On this result the tab bar is hidden. With the search filter switch on, the inner
            // list goes through dropsContent with the keyword; otherwise it shows the empty view.
            // The outer list always goes through dropsContent, flagged true.
            collect(onFailed, Lifecycle.State.RESUMED, onError = { businessError(msg) }, onSuccess = {
                setGone(binding.tabLl)
                isDataLoaded =
                    (binding.outerTabLl.isClickable && binding.innerTabLl.isClickable).not()
                if (MaxSwitchUtils.isMaxSwitchSearchFilterOpen()) {
                    dropsContent(searchKeyword, binding.refreshLayout.adapter.mutable, false)
                } else binding.refreshLayout.showEmpty(R.layout.wyg_layout_base_empty_view_radius)

                dropsContent(searchKeyword, binding.outerRefreshLayout.adapter.mutable, true)
            })
        }
    }

    override fun ImActivityMyCompanyNewBinding.initView() {
        // Keep the binding for the listeners and the search watcher
        this@MyCompanyNewActivity.binding = this

        showNormalTitle(
            titleResId = R.string.im_my_company,
            leftContentResId = R.drawable.im_icon_white_add,
            centerContentTextSize = 16
        )
        // The background is built from a pixel size converted from 8 dp.
        binding.tabLl.background = LabelTabBean(FloatUtils.dip2px(8f)).obtain()
        // Both tab listeners use a 1000 ms interval and share the ClickThrottle state.
        binding.innerTabLl.setOnClickListener(
            InnerTabClickListener(
                tabView = binding.innerTabLl,
                intervalMs = 1000,
                activity = this@MyCompanyNewActivity,
                binding = binding
            )
        )
        binding.outerTabLl.setOnClickListener(
            OuterTabClickListener(
                tabView = binding.outerTabLl,
                intervalMs = 1000,
                activity = this@MyCompanyNewActivity,
                binding = binding
            )
        )

        initMyCompanyList()

        binding.searchBar.searchInput.addTextChangedListener(
            SearchTextWatcher(
                binding = binding,
                activity = this@MyCompanyNewActivity
            )
        )

        // Clearing the text runs SearchTextWatcher, which hides this close icon and refreshes the
        // visible list.
        binding.searchBar.imSearchIconClose.clickNoRepeat {
            binding.searchBar.searchInput.setText("")
        }

        binding.searchBar.clearText.clickNoRepeat {
            binding.searchBar.searchInput.setText("")
        }
    }

    /**
     * The clicked view is ignored; every call opens the create-companies screen.
     */
    private fun createCompanyClick() = { view: View -> appRouter.toCreateCompaniesHomeActivity(this) }

    /**
     * Opens the search screen and resets EnterpriseConstants.searchState. It then animates the
     * search icon from the clicked view's bounds, or with the default when given null.
     */
    private fun MyCompanyNewActivity.searchHandler(): (View?) -> Unit = {
        appRouter.toSearchMyCompanyActivity(this)
        if (EnterpriseConstants.searchState) {
            EnterpriseConstants.searchState = false
        }
        if (it != null) {
            binding.searchBar.searchIcon.launchBoundsAnimation(it)
        } else {
            binding.searchBar.searchIcon.launchBoundsAnimation()
        }
    }

    /**
     * Both recyclers render plain String items into labelText through the same item layout.
     */
    private fun ImActivityMyCompanyNewBinding.initMyCompanyList() {
        //单元列表
        innerRecycler.setup {
            addType<String>(R.layout.im_item_label_text)
            onBind {
                getBinding<ImItemLabelTextBinding>().labelText.text = getModel<String>()
            }
        }
        // A refresh re-reads loadMyCompany(false) and hands its inner list to autoSwipeData on
        // this layout.
        refreshLayout.onRefresh {
            activityViewModel.loadMyCompany(false).bodyContent.inners.autoSwipeData(this)
        }
        // With the search filter switch on, load-more filters the inner list by searchKeyword;
        // otherwise it behaves like refresh.
        refreshLayout.onLoadMore {
            if (MaxSwitchUtils.isMaxSwitchSearchFilterOpen()) {
                searchFilterHandle(
                    allList = activityViewModel.loadMyCompany(false).bodyContent.inners,
                    keyword = searchKeyword,
                    refreshLayout = binding.refreshLayout,
                )
            } else activityViewModel.loadMyCompany(false).bodyContent.inners.autoSwipeData(this)
        }.showRefreshTime(this@MyCompanyNewActivity)
        refreshLayout.showEmpty(R.layout.wyg_layout_base_empty_view_radius)
        //外部单元列表
        outerRecycler.setup {
            addType<String>(R.layout.im_item_label_text)
            onBind {
                getBinding<ImItemLabelTextBinding>().labelText.text = getModel<String>()
            }
        }
        outerRefreshLayout.onRefresh {
            activityViewModel.loadMyCompany(false).bodyContent.outers.autoSwipeData(this)
        }
        outerRefreshLayout.onLoadMore {
            if (MaxSwitchUtils.isMaxSwitchSearchFilterOpen()) {
                searchFilterHandle(
                    allList = activityViewModel.loadMyCompany(false).bodyContent.outers,
                    keyword = searchKeyword,
                    refreshLayout = binding.outerRefreshLayout,
                )
            } else activityViewModel.loadMyCompany(false).bodyContent.outers.autoSwipeData(this)
        }.showRefreshTime(this@MyCompanyNewActivity)
        outerRefreshLayout.showEmpty(R.layout.wyg_layout_base_empty_view_radius)
    }

    override fun ImActivityMyCompanyNewBinding.initListener() {
        // The left text button and the right image listener set further down both open the
        // create-companies screen.
        binding.baseBar.setLeftTextTwoClickListener(createCompanyClick())

        // Tapping the centre title reloads through loadMyCompany(false), throttled.
        baseBar.setOnCenterTextListener(throttleClickListener {
            activityViewModel.loadMyCompany(false)
        })
        binding.searchBar.root.clickNoRepeat(searchHandler())

        binding.baseBar.setLeftRightImageClickListener({}, createCompanyClick())
        binding.baseBar.setRightImageVisible(View.GONE)

        binding.searchBar.searchIcon.clickNoRepeat(searchHandler())

        // Retry clears the error state, shows progress and reloads with loadMyCompany(true) inside
        // lifecycleScope, while initData passes false.
        clickNoRepeat(retry) {
            resetLoad()
            setVisible(businessProgress)
            lifecycleScope.launch {
                activityViewModel.loadMyCompany(true)
            }
        }
    }

    override fun initData() {
        setVisible(businessProgress)
        activityViewModel.loadMyCompany(false)
    }

    class SearchTextWatcher(
        private val binding: ImActivityMyCompanyNewBinding,
        private val activity: MyCompanyNewActivity
    ) : TextWatcher {

        /**
         * The close icon appears only when the trimmed text is non-empty, so input of only spaces
         * hides it. The keyword is stored trimmed before the refresh, so the refresh handlers read
         * the new value.
         */
        override fun afterTextChanged(s: Editable?) {
            if (!s.isNullOrEmpty() && s.toString().trim().isNotEmpty()) {
                setVisible(binding.searchBar.imSearchIconClose)
            } else {
                setGone(binding.searchBar.imSearchIconClose)
            }
            activity.searchKeyword = binding.searchBar.searchInput.text.toString().trim()
            // Refresh the list of the tab currently shown
            if (!activity.isOuterTab) {
                activity.binding.refreshLayout.autoRefresh()
            } else {
                activity.binding.outerRefreshLayout.autoRefresh()
            }
        }

        /**
         * Only afterTextChanged reacts to edits.
         */
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    class InnerTabClickListener(
        private val tabView: View,
        private val intervalMs: Long,
        private val activity: MyCompanyNewActivity,
        private val binding: ImActivityMyCompanyNewBinding
    ) : View.OnClickListener {

        /**
         * ClickThrottle keeps one last hash and time for all its users. A click on a different
         * view always passes and is recorded. Repeat clicks on the same view pass only after
         * intervalMs: with 1000 ms, inner-tab clicks at t=0 and t=800 pass once, and a click at
         * t=1200 passes again.
         */
        override fun onClick(view: View) {
            // Ignore repeated clicks on the same view within the interval
            if (tabView.hashCode() != ClickThrottle.lastClickHash) {
                ClickThrottle.lastClickHash = tabView.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
            } else {
                if (System.currentTimeMillis() - ClickThrottle.lastClickTime <= intervalMs) {
                    return
                }
                ClickThrottle.lastClickTime = System.currentTimeMillis()
            }
            // setText fires SearchTextWatcher before isOuterTab changes below, so that refresh
            // runs on the list of the tab being left.
            if (activity.searchKeyword.isNotEmpty()) {
                binding.searchBar.searchInput.setText("")
            }
            // The inner tab takes the highlight colour and icon, and refreshLayout replaces
            // outerRefreshLayout.
            activity.isOuterTab = false
            binding.innerTabText.setTextColor(activity.resources.getColor(R.color.im_3369FF))
            binding.outerTabText.setTextColor(activity.resources.getColor(R.color.wyg_color_text_primary_dark))
            setVisible(binding.innerTabIcon)
            setGone(binding.outerTabIcon)
            setVisible(binding.innerRecycler)
            setVisible(binding.refreshLayout)
            setGone(binding.outerRefreshLayout)
        }
    }

    class OuterTabClickListener(
        private val tabView: View,
        private val intervalMs: Long,
        private val activity: MyCompanyNewActivity,
        private val binding: ImActivityMyCompanyNewBinding
    ) : View.OnClickListener {

        /**
         * Uses the same shared throttle as InnerTabClickListener, so switching between the two
         * tabs is never blocked by it.
         */
        override fun onClick(view: View) {
            // Ignore repeated clicks on the same view within the interval
            if (tabView.hashCode() != ClickThrottle.lastClickHash) {
                ClickThrottle.lastClickHash = tabView.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
            } else {
                if (System.currentTimeMillis() - ClickThrottle.lastClickTime <= intervalMs) {
                    return
                }
                ClickThrottle.lastClickTime = System.currentTimeMillis()
            }
            // As on the inner tab, clearing the text refreshes the previously shown list, because
            // isOuterTab is still false at this point.
            if (activity.searchKeyword.isNotEmpty()) {
                binding.searchBar.searchInput.setText("")
            }
            activity.isOuterTab = true
            binding.outerTabText.setTextColor(activity.resources.getColor(R.color.im_3369FF))
            binding.innerTabText.setTextColor(activity.resources.getColor(R.color.wyg_color_text_primary_dark))
            setVisible(binding.outerTabIcon)
            setGone(binding.innerTabIcon)
            // The outer tab takes the highlight, and outerRefreshLayout with its recycler replaces
            // refreshLayout.
            setGone(binding.refreshLayout)
            setVisible(binding.outerRefreshLayout)
            setVisible(binding.outerRecycler)
        }
    }
}
