/*
 * Shows a searchable, paged list of industry groups and lets the user open, inspect or apply to
 * join each one. Typing, clearing, pull-to-refresh and load-more all build a FoundReq from the
 * shared keyword, page and location fields and call foundList on the view model. Results come back
 * through observed LiveData into onSearchResult, which fills or appends the list and moves page
 * forward. Join requests go through a confirmation dialog and addGroup, whose observed result
 * either reloads the list or shows a toast. Location and area fields are filled by ARouter
 * injection in release2.
 */
package com.quavano.im.contacts.ui.activity

import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.utils.addModels
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.im.R
import com.quavano.im.base.ImBaseActivity
import com.quavano.im.contacts.request.MyGroupViewModel
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.im.databinding.ImActivityIndustryGroupSearchBinding
import com.quavano.im.databinding.ImItemIndustryBinding
import com.quavano.model.contact.entity.enum_.VerifyType
import com.quavano.model.find.body.FoundReq
import com.quavano.model.find.dto.FoundResp
import com.quavano.model.find.dto.IndustryResp
import com.quavano.model.im.req.ImAddGroupReq
import com.quavano.model.im.resp.ChatType
import com.quavano.module.manager.WygUserManager
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import app.chat.notify.GroupDialogs
import com.alibaba.android.arouter.launcher.ARouter
import app.routes.ContactRoutes
import app.routes.ImRoutes

@Route(path = "/contact/IndustryGroupSearchActivity")
class IndustryGroupSearchActivity : ImBaseActivity() {

    /**
     * The 0.0 default matters: the injector passes the current value as the fallback for a missing
     * extra, and observeViewModel treats 0.0 as no location.
     */
    @JvmField
    @Autowired(name = "lat")
    var lat: Double? = 0.0

    @JvmField
    @Autowired(name = "lon")
    var lon: Double? = 0.0

    @JvmField
    @Autowired(name = "provinceCode")
    var provinceCode: String? = null

    /**
     * The "cityCode" extra (the city picked on the screen before); it is sent to the server as city.
     */
    @JvmField
    @Autowired(name = "cityCode")
    var lonText: String? = null

    private val viewModel by viewModels<MyGroupViewModel>()

    /**
     * Search text sent with every request; onBind also uses it to highlight the match in each
     * title.
     */
    private var keyword = ""
    /**
     * Page to request next. It is reset to 1 before each new search or refresh, replaced by the
     * server's current page on success and then incremented, so load-more asks for the following
     * page.
     */
    private var page = 1

    private lateinit var binding: ImActivityIndustryGroupSearchBinding

    override fun release2() {
        super.release2()
        // Fills lat, lon, provinceCode and lonText from the launch extras through the generated
        // injector.
        ARouter.getInstance().inject(this)
    }

    override fun getLayoutId() = R.layout.im_activity_industry_group_search

    override fun hasToolbar(): Boolean {
        setLeftIcon(R.mipmap.im_toolbar_left_arrow, ::onBackClick)
        setToolbarTitle(R.string.im_industry_group)
        return true
    }


    @SensorsDataInstrumented
    private fun onBackClick(v: View) {
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Builds one search request of 20 items from the current fields. Coordinates become strings:
     * lat 31.2 gives "31.2", a null lat gives an empty string, and the default 0.0 is sent as
     * "0.0". The 20 here must match the page-size check in onSearchResult.
     */
    private fun buildRequest(): FoundReq {
        return FoundReq(
            groupLabelEnum = null,
            keyword = keyword,
            labelCode = null,
            labelName = null,
            latitude = "${lat ?: ""}",
            longitude = "${lon ?: ""}",
            page = page,
            size = 20,
            provinceCode = provinceCode,
            cityCode = lonText
        )
    }

    override fun onPrepareData() {
        super.onPrepareData()
        setupImmersiveBar()
    }

    override fun initView(rootView: View) {
        binding = ImActivityIndustryGroupSearchBinding.bind(rootView)

        with(binding.mergeSearch.imSearchEt) {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // Whitespace-only text counts as empty for the clear icon, but the untrimmed
                    // text is still sent as the keyword.
                    if (s.isNullOrEmpty() || s.toString().trim().isEmpty()) {
                        binding.mergeSearch.imSearchIconClose.setGone()
                    } else {
                        binding.mergeSearch.imSearchIconClose.setVisible()
                    }
                    keyword = binding.mergeSearch.imSearchEt.text.toString()
                    // Every edit, including clearing the field, restarts at page 1 and fires a new
                    // request.
                    page = 1
                    viewModel.foundList(buildRequest())
                }
            })
        }


        binding.mergeSearch.imSearchIconClose.setOnClickListener {
            // Clearing the text triggers the watcher above, which hides this icon and reloads with
            // an empty keyword.
            binding.mergeSearch.imSearchEt.setText("") // 置空
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        binding.refreshLayout.apply {
            // Pull-to-refresh restarts at page 1; load-more sends the page that onSearchResult
            // advanced after the last success.
            onRefresh {
                page = 1
                refresh()
            }.onLoadMore { viewModel.foundList(buildRequest()) }
                .setEnableOverScrollDrag(true)
        }

        // 行业群列表
        binding.dataRecycler.linear().setup {
            addType<IndustryResp>(R.layout.im_item_industry)
            onBind {
                val resp = getModel<IndustryResp>()
                val binding = getBinding<ImItemIndustryBinding>()

                IMAvatarUtils.setAvatar(binding.logoView, resp.groupResp?.name, resp.groupResp?.avatarUrl)

                val title = resp.groupResp?.name.toString()
                val titleSpannableString = SpannableStringBuilder(title)
                // Only the last occurrence is coloured, and matching is case-sensitive: for title
                // "AB group AB" with keyword "AB", characters 9 to 11 are coloured. A missing name
                // becomes the text "null" through toString.
                if (keyword.isNotEmpty() && (title.contains(keyword))) {
                    titleSpannableString.setSpan(
                        ForegroundColorSpan(resources.getColor(R.color.im_3369FF)),
                        title.lastIndexOf(keyword),
                        title.lastIndexOf(keyword) + keyword.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                binding.titleView.text = titleSpannableString

                binding.introView.text = resp.groupResp?.desc
                binding.countView.text = "${resp.groupResp?.total ?: 0}人"

                // A missing isJoin counts as not joined, so the button shows the blue join style.
                binding.addButton.setBackgroundResource(
                    if (resp.isJoin.booleanOrFalse()) R.drawable.im_bg_radius_gray2_16
                    else R.drawable.im_bg_radius_blue_16
                )
                binding.addButton.setTextColor(
                    Color.parseColor(
                        if (resp.isJoin.booleanOrFalse()) "#9CA3AF" else "#3369FF"
                    )
                )
                binding.addButton.text = if (resp.isJoin.booleanOrFalse()) {
                    "已加入"
                } else {
                    "加入"
                }
            }

            // Title and row clicks behave the same way: members open the group chat by imGroupId,
            // and others open the group intro page.
            R.id.find_item_industry_title.onClick {
                val resp = getModel<IndustryResp>()
                if (resp.isJoin.booleanOrFalse()) {
                    ImRoutes.ChatRoute
                        .buildPostcard(
                            targetId = resp.groupResp?.imGroupId.toString(),
                            chatType = ChatType.GROUP.name,
                            privateGroupId = ""
                        )
                        .navigation()
                } else {
                    val groupId = resp.groupResp?.imGroupId
                    ContactRoutes.GroupIntroRoute.buildPostcard(groupId).navigation()
                }
            }

            R.id.root.onClick {
                val resp = getModel<IndustryResp>()
                if (resp.isJoin.booleanOrFalse()) {
                    ImRoutes.ChatRoute
                        .buildPostcard(
                            targetId = resp.groupResp?.imGroupId.toString(),
                            chatType = ChatType.GROUP.name,
                            privateGroupId = ""
                        )
                        .navigation()
                } else {
                    val groupId = resp.groupResp?.imGroupId
                    ContactRoutes.GroupIntroRoute.buildPostcard(groupId).navigation()
                }
            }

            R.id.find_item_industry_add.onClick {
                val resp = getModel<IndustryResp>()
                // Non-members get a join dialog, and addGroup runs only when its callback receives
                // true. The request is an APPLY for the signed-in IM user, and the group name is
                // passed along so the result observer can name the group in its toast.
                if (resp.isJoin.booleanOrFalse().not()) {
                    GroupDialogs.createApplyJoinDialog(
                        context,
                        resp.groupResp?.name ?: "",
                    ) {
                        if (it) {
                            viewModel.addGroup(
                                ImAddGroupReq(
                                    applyId = WygUserManager.instance.getImUserId(),
                                    imGroupId = resp.groupResp?.imGroupId ?: "",
                                    inviterId = null,
                                    type = VerifyType.APPLY.type,
                                ),
                                resp.groupResp?.name ?: ""
                            )
                        }
                    }.show()
                } else {
                    // Members tapping the button go straight to the group chat.
                    ImRoutes.ChatRoute
                        .buildPostcard(
                            targetId = resp.groupResp?.imGroupId.toString(),
                            chatType = ChatType.GROUP.name,
                            privateGroupId = ""
                        )
                        .navigation()
                }
            }

        }
        observeViewModel()
    }

    /**
     * Reloads the first page with the current keyword and location.
     */
    override fun refresh() {
        page = 1
        viewModel.foundList(buildRequest())
    }

    private fun observeViewModel() {
        // The pair holds the join result first and the group name given to addGroup second; a null
        // result is ignored.
        viewModel.getAddGroupLiveData().observe(this) {
            if (it.first != null) {
                if (it.first?.directEntryGroup.booleanOrFalse()) {
                    // 定位不是0的话
                    if (lat != 0.0 && lon != 0.0) {
                        page = 1
                        viewModel.foundList(buildRequest())
                    }
                } else {
                    ToastUtils.showShort("您申请加入\"${it.second}\"，正在等待群主确认中")
                }
            }
        }

        viewModel.getFoundLiveData().observe(this) {
            onSearchResult(it)
        }
    }

    private fun onSearchResult(it: FoundResp?) {
        // A null result is a failed request. On page 1 the refresh stops as failed and the empty
        // view is shown. On later pages only load-more stops as failed, and the items already
        // loaded stay.
        if (it == null) {
            if (page == 1) {
                binding.refreshLayout.finishRefresh(false)
            } else {
                binding.refreshLayout.finishLoadMore(false)
                return
            }
            binding.emptyLayout.setConfigResources(R.string.empty_view_no_data_common, R.mipmap.im_industry_no_data)
            showEmptyWithListener(binding.emptyLayout, null)
            return
        }
        // Takes the page number from the response rather than the one requested.
        page = it.current
        // An empty first page clears the list and shows the empty view. An empty later page falls
        // through, adds nothing and ends load-more below.
        if (it.records.isEmpty() && page == 1) {
            binding.refreshLayout.finishRefresh()
            binding.dataRecycler.models = emptyList()
            binding.emptyLayout.setConfigResources(R.string.empty_view_no_data_common, R.mipmap.im_industry_no_data)
            showEmptyWithListener(binding.emptyLayout, null)
            return
        }
        if (page == 1) {
            binding.refreshLayout.finishRefresh()
            binding.dataRecycler.models = it.records
        } else {
            binding.dataRecycler.addModels(it.records)
        }
        // Fewer than the 20 requested items means the last page: current 3 with 7 records appends
        // them, disables further load-more and leaves page at 4.
        if (it.records.size < 20) {
            // 对加载更多 控件进行无更多数据 状态切换
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            binding.refreshLayout.finishLoadMore()
        }
        hideEmpty(binding.emptyLayout)
        // Advances to the next page, so after current 1 the next load-more asks for page 2.
        page++
    }
}
