/*
 * Shows the user's projects in two paged lists, engineering and scientific, with tabs to switch
 * between them and a search box that filters by project name. Pull-to-refresh, load-more, search
 * edits and tab clicks all call the view model with the shared `page` and `keyword` fields,
 * picking the list by the `scientificTab` flag. The observed page results come back through
 * `applyEngineerPage` or `applyScientificPage`, which fill the visible list, settle the refresh
 * layout, toggle the empty view and advance `page`. The nested watcher and tab listeners hold the
 * activity and write these private fields directly. `initView` must run first, because it assigns
 * `binding` and wires the adapters that the observers and listeners use.
 */
package com.quavano.im.contacts_new.ui.activity

import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.drake.brv.utils.addModels
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.im.R
import com.quavano.im.base.ImBaseActivity
import com.quavano.im.contacts.request.MyProjectNewViewModel
import com.quavano.im.databinding.ImActivityMyProjectNewBinding
import com.quavano.im.databinding.ImItemLabelTextBinding
import com.quavano.im.databinding.ImItemMyProjectNewBinding
import com.quavano.model.contact.entity.CommonPageResp
import com.quavano.model.contact.entity.resp.MyProjectEngineerResp
import com.quavano.model.contact.entity.resp.MyProjectScientificResp
import com.quavano.module.util.ProjectAvatarUtils
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import com.quavano.view.kotlinextension.setVisibleOrGone
import app.routes.ContactNewRoutes
import throttle.ClickThrottle
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Both lists share one `page` counter and one `keyword`. Every reload path sets `page` to 1 before
 * requesting, so a tab switch or new search never continues the other list's paging.
 */
@Route(path = "/contact_new/MyProjectNewActivity")
class MyProjectNewActivity : ImBaseActivity() {
    /**
     * Assigned in `initView`. The nested tab listeners also reach it through `activity.binding`,
     * so it must be set before any click arrives.
     */
    private lateinit var binding: ImActivityMyProjectNewBinding

    // 是否是科研项目列表
    private var scientificTab = false

    private val viewModel: MyProjectNewViewModel by viewModels()

    //当前页
    private var page = 1

    // 关键词
    private var keyword = ""

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Sets the back arrow and title on the base toolbar, then hides that toolbar. The screen's own
     * layout draws its header instead.
     */
    override fun hasToolbar(): Boolean {
        // 使用自定义布局，不显示原toolbar
        setLeftIcon(R.mipmap.im_toolbar_left_arrow) { onBackClick(it) }
        setToolbarTitle(R.string.im_my_project)
        setToolbarVisible(false)
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.im_activity_my_project_new
    }

    override fun onPrepareData() {
        super.onPrepareData()
        this.setupImmersiveBar()
    }

    override fun initView(rootView: View) {
        binding = ImActivityMyProjectNewBinding.bind(rootView)
        binding.mergeSearch.imSearchEt.hint = "请输入项目名称"
        // Each edit of the search box starts a new page-1 query, so results update while the user
        // types.
        binding.mergeSearch.imSearchEt.addTextChangedListener(SearchTextWatcher(binding, this))
        // search_text: 搜索输入框文本变化监听
        binding.mergeSearch.imSearchIconClose.setOnClickListener {
            // Clearing the text here fires the same watcher, which resets the keyword to empty and
            // reloads page 1 of the current tab.
            clearSearch(
                binding,
                it
            )
        }//清除输入内容 显示所有列表数据

        // Refresh always asks for page 1. Load-more reuses `page`, which the apply methods have
        // already moved past the last loaded page. For example, after page 1 returns 20 records
        // `page` is 2, so load-more requests page 2.
        binding.imMyProjectPrl.onRefresh {
            // 刷新
            page = 1
            if (scientificTab) {
                viewModel.loadScientificProjects(page, keyword)
            } else {
                viewModel.loadEngineerProjects(page, keyword)
            }
        }.onLoadMore {
            // 加载更多
            if (scientificTab) {
                viewModel.loadScientificProjects(page, keyword)
            } else {
                viewModel.loadEngineerProjects(page, keyword)
            }
        }.setEnableOverScrollDrag(false).setEnableLoadMoreWhenContentNotFull(true)

        // Each tab gets its own listener with a 1000 ms repeat guard, so tapping the same tab
        // twice quickly does not reload twice.
        binding.tabProjectTv.setOnClickListener(
            ProjectTabClickListener(
                binding.tabProjectTv,
                1000,
                this,
                binding
            )
        )
        // 科研数据
        binding.tabScientificTv.setOnClickListener(
            ScientificTabClickListener(
                binding.tabScientificTv,
                1000,
                this,
                binding
            )
        )

        // Adapter for engineering projects. Each row shows an avatar built from the name, the name
        // with the keyword highlighted, a remark line and a horizontal tag list.
        binding.imMyProjectEngineerRv.linear().setup {
            //绑定?Entity类型和?ItemView的?xml布局
            addType<MyProjectEngineerResp>(R.layout.im_item_my_project_new)
            onBind {
                // 需要绑定的控件
                val binding = getBinding<ImItemMyProjectNewBinding>()
                //项目头像

                ProjectAvatarUtils.setAvatar(
                    binding.logo,
                    getModel<MyProjectEngineerResp>().projectName,
                    "",
                    8f,
                    true,
                    R.color.im_3369FF
                )
                // 从 RecyclerViewHolder 中获取当前需要显示?的?Entity数据
                val projectResp = getModel<MyProjectEngineerResp>()
                // A null name becomes "" so the `contains`/`indexOf` highlight logic and the text
                // assignment always get a string.
                val projectNameFull = projectResp.projectName ?: ""

                // 关键字高亮显示
                if (keyword.isNotEmpty() && projectNameFull.contains(keyword)) {
                    // Only the first match is highlighted. For example, name "智慧工地项目" with keyword
                    // "工地" gives index 2, so characters 0–2 are gray, 2–4 are blue and 4–6 are
                    // gray.
                    val index = projectNameFull.indexOf(keyword)
                    if (index != -1) {
                        val spannableString = SpannableStringBuilder()
                        spannableString.append(projectNameFull)
                        // The span before the match. When the match starts at index 0 this range
                        // is empty.
                        spannableString.setSpan(
                            ForegroundColorSpan(context.resources.getColor(R.color.im_666666)),
                            0,
                            index,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                        // Colours exactly `keyword.length` characters from the match start.
                        spannableString.setSpan(
                            ForegroundColorSpan(context.resources.getColor(R.color.im_2A59F2)),
                            index,
                            index + keyword.length,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                        // The trailing span runs to the end of the name. When the match ends the
                        // name this range is empty.
                        spannableString.setSpan(
                            ForegroundColorSpan(context.resources.getColor(R.color.im_666666)),
                            index + keyword.length,
                            projectNameFull.length,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                        binding.name.text = spannableString
                    } else {
                        //将?Entity的?name字段显示到TextView上
                        binding.name.text = projectNameFull
                    }
                } else {
                    //将?Entity的?name字段显示到TextView上
                    binding.name.text = projectNameFull
                }

                // Build remark string
                val remarkBuilder = StringBuilder()
                // The location part is added only if province or city is present. For example, 12
                // members in 广东/深圳 gives "12人  |  广东-深圳", no location gives "12人", and a missing
                // city gives "12人  |  广东-". A null member count shows as 0.
                if (projectResp.province.isNullOrEmpty() && projectResp.city.isNullOrEmpty()) {
                    remarkBuilder.append(projectResp.memberNum ?: 0)
                    remarkBuilder.append("人")
                } else {
                    remarkBuilder.append(projectResp.memberNum ?: 0)
                    remarkBuilder.append("人")
                    remarkBuilder.append("  |  ")
                    remarkBuilder.append(projectResp.province ?: "")
                    remarkBuilder.append("-")
                    remarkBuilder.append(projectResp.city ?: "")
                }
                binding.remark.text = remarkBuilder.toString()
                // 横向项目标签列表
                binding.projectList.linear(RecyclerView.HORIZONTAL).setup {
                    addType<String>(R.layout.im_item_label_text)
                    onBind {
                        val label = getModel<String>()
                        getBinding<ImItemLabelTextBinding>().labelText.text = label
                    }
                }
                // Null and empty tag strings are dropped before display. A null `tagList` sets the
                // models to null.
                binding.projectList.models = projectResp.tagList?.filter { !it.isNullOrEmpty() }

                //设置是否显示项目标签
                binding.projectList.setVisibleOrGone(!projectResp.tagList.isNullOrEmpty())
            }

            // Opens the project info route with the row's member list (an empty list if null), its
            // id and its name.
            onClick(R.id.root) {
                ContactNewRoutes.ProjectInfoRoute
                    .build(getModel<MyProjectEngineerResp>().memberList ?: arrayListOf(), getModel<MyProjectEngineerResp>().projectId, getModel<MyProjectEngineerResp>().projectName).navigation()
            }
        }

        // Mirrors the engineering adapter for scientific projects. The differences are the model
        // type, a member count taken from `memberList.size`, and the `provinceName`/`cityName`
        // fields.
        binding.imMyProjectScientificRv.linear().setup {
            //绑定?Entity类型和?ItemView的?xml布局
            addType<MyProjectScientificResp>(R.layout.im_item_my_project_new)
            onBind {
                // 需要绑定的控件
                val binding = getBinding<ImItemMyProjectNewBinding>()
                //项目头像

                ProjectAvatarUtils.setAvatar(
                    binding.logo,
                    getModel<MyProjectScientificResp>().projectName,
                    "",
                    8f,
                    true,
                    R.color.im_3369FF
                )
                // 从 RecyclerViewHolder 中获取当前需要显示?的?Entity数据
                val projectResp = getModel<MyProjectScientificResp>()
                // A null name becomes "" so the highlight checks below work on a string.
                val projectNameFull = projectResp.projectName ?: ""

                // 关键字高亮显示
                if (keyword.isNotEmpty() && projectNameFull.contains(keyword)) {
                    // Same first-match highlighting as the engineering list, using the same shared
                    // `keyword`.
                    val index = projectNameFull.indexOf(keyword)
                    if (index != -1) {
                        val spannableString = SpannableStringBuilder()
                        spannableString.append(projectNameFull)
                        spannableString.setSpan(
                            ForegroundColorSpan(context.resources.getColor(R.color.im_666666)),
                            0,
                            index,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                        spannableString.setSpan(
                            ForegroundColorSpan(context.resources.getColor(R.color.im_2A59F2)),
                            index,
                            index + keyword.length,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                        spannableString.setSpan(
                            ForegroundColorSpan(context.resources.getColor(R.color.im_666666)),
                            index + keyword.length,
                            projectNameFull.length,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                        binding.name.text = spannableString
                    } else {
                        //将?Entity的?name字段显示到TextView上
                        binding.name.text = projectNameFull
                    }
                } else {
                    //将?Entity的?name字段显示到TextView上
                    binding.name.text = projectNameFull
                }

                // Build remark string
                val remarkBuilder = StringBuilder()
                // Same remark format as the engineering rows. The count is the size of
                // `memberList`, or 0 when that list is null.
                if (projectResp.provinceName.isNullOrEmpty() && projectResp.cityName.isNullOrEmpty()) {
                    remarkBuilder.append(projectResp.memberList?.size ?: 0)
                    remarkBuilder.append("人")
                } else {
                    remarkBuilder.append(projectResp.memberList?.size ?: 0)
                    remarkBuilder.append("人")
                    remarkBuilder.append("  |  ")
                    remarkBuilder.append(projectResp.provinceName ?: "")
                    remarkBuilder.append("-")
                    remarkBuilder.append(projectResp.cityName ?: "")
                }
                binding.remark.text = remarkBuilder.toString()
                // 横向项目标签列表
                binding.projectList.linear(RecyclerView.HORIZONTAL).setup {
                    addType<String>(R.layout.im_item_label_text)
                    onBind {
                        val label = getModel<String>()
                        getBinding<ImItemLabelTextBinding>().labelText.text = label
                    }
                }
                // Null and empty tag strings are filtered out here, the same as in the engineering
                // list.
                binding.projectList.models = projectResp.tagList?.filter { !it.isNullOrEmpty() }

                //设置是否显示项目标签
                binding.projectList.setVisibleOrGone(!projectResp.tagList.isNullOrEmpty())
            }

            // Same navigation as the engineering row, filled from the scientific model.
            onClick(R.id.root) {
                ContactNewRoutes.ProjectInfoRoute
                    .build(getModel<MyProjectScientificResp>().memberList ?: arrayListOf(), getModel<MyProjectScientificResp>().projectId, getModel<MyProjectScientificResp>().projectName).navigation()
            }
        }
        // Observers are registered last, once `binding` and both adapters exist, because the apply
        // methods write to both lists and the empty view.
        observeViewModel()
    }

    /**
     * After the base class's `release2`, runs ARouter's injection on this activity.
     */
    override fun release2() {
        super.release2()
        ARouter.getInstance().inject(this)
    }

    /**
     * Reloads the engineering list at the current `page` without passing the keyword, whichever
     * tab is shown.
     */
    override fun refresh() {
        viewModel.loadEngineerProjects(page)
    }

    /**
     * Nested class holding the activity so it can set the activity's private `keyword` and `page`
     * and start a query directly.
     */
    class SearchTextWatcher(
        private val binding: ImActivityMyProjectNewBinding,
        private val activity: MyProjectNewActivity
    ) : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // The clear icon appears only when the text has non-space content. Whitespace alone
            // hides it.
            if (!s.isNullOrEmpty() && s.toString().trim().isNotEmpty()) {
                binding.mergeSearch.imSearchIconClose.setVisible()
            } else {
                binding.mergeSearch.imSearchIconClose.setGone()
            }
            // The keyword is stored trimmed. Both adapters' bind code reads it, so rows bound
            // after this point highlight the new keyword.
            activity.keyword = binding.mergeSearch.imSearchEt.text.toString().trim()
            // Resetting to 1 makes the apply method replace the list rather than append to it.
            activity.page = 1
            // 直接在AfterTextChanged中重新调用接口，这样就可以一边输入一边查询数据
            if (activity.scientificTab) {
                activity.viewModel.loadScientificProjects(activity.page, activity.keyword)
            } else {
                activity.viewModel.loadEngineerProjects(activity.page, activity.keyword)
            }
        }
    }

    /**
     * Both observers are tied to this activity's lifecycle. Each one feeds its own apply method,
     * which updates only its own list.
     */
    private fun observeViewModel() {
        viewModel.engineerProjectPagesView.observe(this) { applyEngineerPage(it) }
        viewModel.scientificProjectPagesView.observe(this) { applyScientificPage(it) }
    }

    /**
     * The repeat guard uses a single last-button hash and last-click time held in `ClickThrottle`.
     * Clicking a different button acts at once and records itself. Clicking the same button acts
     * only if more than `delay` ms have passed.
     */
    class ProjectTabClickListener(
        private val button: View,
        private val delay: Long,
        private val activity: MyProjectNewActivity,
        private val binding: ImActivityMyProjectNewBinding
    ) :
        View.OnClickListener {
        @SensorsDataInstrumented
        override fun onClick(v: View) {
            val hashCode = button.hashCode()
            //总是拿出最后一次点击的hashCode值
            val cacheHashCode = ClickThrottle.getLastHashCode()
            //判断是不是重复的按钮
            if (hashCode != cacheHashCode) {
                // 不是同一个按钮先直接响应item点击
                //缓存按下按钮的hashCode值
                ClickThrottle.setLastHashCode(button.hashCode())
                //缓存上次点下按钮的时间
                ClickThrottle.setLastClickTime(System.currentTimeMillis())
                // 响应点击事件
                showProjectTab()
            } else {
                //相同按钮 间隔1000毫秒处理点击事件
                val current = System.currentTimeMillis()
                // For example, with `delay` 1000, a last click at t=5000 and this click at t=5800,
                // the gap is 800 and the click is ignored. At t=6001 it is handled and the time is
                // updated.
                if (current - ClickThrottle.getLastClickTime() > delay) {
                    //缓存上次点下按钮的时间
                    ClickThrottle.setLastClickTime(System.currentTimeMillis())
                    // 响应点击事件
                    showProjectTab()
                }
            }
            // Analytics tracking runs for every click, including ones the guard ignored.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        /**
         * The flag is set before the search text is cleared. Clearing fires the watcher, and its
         * query must go to the engineering list.
         */
        private fun showProjectTab() {
            activity.scientificTab = false
            if (activity.keyword.isNotEmpty()) {
                binding.mergeSearch.imSearchEt.setText("")
            }
            binding.tabProjectTv.setTextColor(activity.resources.getColor(R.color.im_3369FF))
            binding.tabScientificTv.setTextColor(activity.resources.getColor(R.color.wyg_color_text_primary_dark))
            binding.tabProjectIv.setVisible()
            binding.tabScientificIv.setGone()
            binding.imMyProjectEngineerRv.setVisible()
            binding.imMyProjectScientificRv.setGone()
            // Starts the layout's refresh, which calls the `onRefresh` handler and reloads page 1
            // of the now-selected list.
            activity.binding.imMyProjectPrl.autoRefresh()
        }
    }

    /**
     * Same repeat guard as the project tab, sharing the same `ClickThrottle` state. This means
     * alternating between the two tabs is never throttled.
     */
    class ScientificTabClickListener(
        private val button: View,
        private val delay: Long,
        private val activity: MyProjectNewActivity,
        private val binding: ImActivityMyProjectNewBinding
    ) :
        View.OnClickListener {
        @SensorsDataInstrumented
        override fun onClick(v: View) {
            val hashCode = button.hashCode()
            //总是拿出最后一次点击的hashCode值
            val cacheHashCode = ClickThrottle.getLastHashCode()
            //判断是不是重复的按钮
            if (hashCode != cacheHashCode) {
                // 不是同一个按钮先直接响应item点击
                //缓存按下按钮的hashCode值
                ClickThrottle.setLastHashCode(button.hashCode())
                //缓存上次点下按钮的时间
                ClickThrottle.setLastClickTime(System.currentTimeMillis())
                // 响应点击事件
                showScientificTab()
            } else {
                //相同按钮 间隔1000毫秒处理点击事件
                val current = System.currentTimeMillis()
                // The click is handled only when more than `delay` ms have passed since the last
                // recorded click on this same button.
                if (current - ClickThrottle.getLastClickTime() > delay) {
                    //缓存上次点下按钮的时间
                    ClickThrottle.setLastClickTime(System.currentTimeMillis())
                    // 响应点击事件
                    showScientificTab()
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        /**
         * The flag is set first so that clearing the search text sends the watcher's query to the
         * scientific list.
         */
        private fun showScientificTab() {
            activity.scientificTab = true
            if (activity.keyword.isNotEmpty()) {
                binding.mergeSearch.imSearchEt.setText("")
            }
            binding.tabScientificTv.setTextColor(activity.resources.getColor(R.color.im_3369FF))
            binding.tabProjectTv.setTextColor(activity.resources.getColor(R.color.wyg_color_text_primary_dark))
            binding.tabScientificIv.setVisible()
            binding.tabProjectIv.setGone()
            binding.imMyProjectEngineerRv.setGone()
            binding.imMyProjectScientificRv.setVisible()
            // Triggers the refresh handler, which reads the flag set above and loads scientific
            // page 1.
            activity.binding.imMyProjectPrl.autoRefresh()
        }
    }

    /**
     * A null response counts as a failed request. The layout's pending refresh or load-more is
     * finished as failed, chosen by whether `page` is 1, and the empty view is shown. `page` is
     * left unchanged, so retrying load-more asks for the same page.
     */
    private fun applyEngineerPage(resp: CommonPageResp<MyProjectEngineerResp>?) {
        if (resp == null) {
            if (page == 1) {
                binding.imMyProjectPrl.finishRefresh(false)
            } else {
                binding.imMyProjectPrl.finishLoadMore(false)
            }
            binding.imMyProjectEmpty.setConfigResources(R.string.empty_view_no_data_common, R.mipmap.im_industry_no_data)
            showEmptyWithListener(binding.imMyProjectEmpty, null)
            return
        }
        // The server's `current` page overrides the local counter before the first-page checks
        // below.
        page = resp.current
        // An empty first page clears the list so no rows from an earlier query or tab remain, then
        // shows the empty view.
        if (resp.records.isEmpty() && page == 1) {
            binding.imMyProjectPrl.finishRefresh()
            binding.imMyProjectEngineerRv.models = emptyList<MyProjectEngineerResp>()
            binding.imMyProjectEmpty.setConfigResources(R.string.empty_view_no_data_common, R.mipmap.im_industry_no_data)
            showEmptyWithListener(binding.imMyProjectEmpty, null)
            return
        }
        // Page 1 replaces the list contents. Any later page is appended to the rows already shown.
        if (page == 1) {
            binding.imMyProjectPrl.finishRefresh()
            binding.imMyProjectEngineerRv.models = resp.records
            hideEmpty(binding.imMyProjectEmpty)
        } else {
            binding.imMyProjectEngineerRv.addModels(resp.records)
        }

        // A page with fewer than 20 records counts as the last page. For example, 35 projects
        // arrive as 20 and then 15, and the second response turns off load-more.
        if (resp.records.size < 20) {
            binding.imMyProjectPrl.finishLoadMoreWithNoMoreData()
        } else {
            binding.imMyProjectPrl.finishLoadMore()
        }
        // Moves to the page the next load-more will request. For example, `current` 1 becomes 2.
        page++
    }

    /**
     * Same flow as `applyEngineerPage`, applied to the scientific list and sharing the same `page`
     * counter.
     */
    private fun applyScientificPage(resp: CommonPageResp<MyProjectScientificResp>?) {
        if (resp == null) {
            if (page == 1) {
                binding.imMyProjectPrl.finishRefresh(false)
            } else {
                binding.imMyProjectPrl.finishLoadMore(false)
            }
            binding.imMyProjectEmpty.setConfigResources(R.string.empty_view_no_data_common, R.mipmap.im_industry_no_data)
            showEmptyWithListener(binding.imMyProjectEmpty, null)
            return
        }
        // The server's page number replaces the local counter, exactly as in the engineering path.
        page = resp.current
        if (resp.records.isEmpty() && page == 1) {
            binding.imMyProjectPrl.finishRefresh()
            binding.imMyProjectScientificRv.models = emptyList<MyProjectScientificResp>()
            binding.imMyProjectEmpty.setConfigResources(R.string.empty_view_no_data_common, R.mipmap.im_industry_no_data)
            showEmptyWithListener(binding.imMyProjectEmpty, null)
            return
        }
        if (page == 1) {
            binding.imMyProjectPrl.finishRefresh()
            binding.imMyProjectScientificRv.models = resp.records
            hideEmpty(binding.imMyProjectEmpty)
        } else {
            binding.imMyProjectScientificRv.addModels(resp.records)
        }

        // Uses the same 20-record threshold to decide whether more scientific pages can be loaded.
        if (resp.records.size < 20) {
            binding.imMyProjectPrl.finishLoadMoreWithNoMoreData()
        } else {
            binding.imMyProjectPrl.finishLoadMore()
        }
        // Advances past the page just applied so load-more fetches the following one.
        page++
    }

    //Back事件
    @SensorsDataInstrumented
    fun onBackClick(v: View?) {
        // Closes the screen, then records the click for analytics.
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    //清除输入内容 显示所有列表数据
    @SensorsDataInstrumented
    fun clearSearch(binding: ImActivityMyProjectNewBinding, v: View) {
        // Setting empty text fires `SearchTextWatcher`, which clears `keyword`, hides the clear
        // icon and reloads page 1 of the current tab.
        binding.mergeSearch.imSearchEt.setText("")
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
