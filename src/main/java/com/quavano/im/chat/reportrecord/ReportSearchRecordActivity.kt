/*
 * Shows a paged, searchable list of check-in report messages for one group, filtered by keyword,
 * sender and date range. Each filter change sets pageIndex to 1 and calls createRequest, which
 * turns the current filters into an ImReportRecordReq for viewModel.loadReportRecords. The
 * observer on reportRecordsLive then replaces or appends the list models and advances pageIndex,
 * and load-more requests that page next. Each row parses the message's JSON content into an
 * ImPunchInMessageReq to show its text, time, place and an image grid.
 */
package com.quavano.im.chat.reportrecord

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.utils.addModels
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.quavano.im.R
import com.quavano.im.base.ImBaseActivity
import com.quavano.im.chat.detail.bindUserName
import com.quavano.im.chat.detail.setAvatar
import com.quavano.im.chat.detail.setMsgTime
import com.quavano.im.chat.detail.setMsgUnread
import com.quavano.im.chat.vm.ImSearchViewModel
import com.quavano.im.databinding.ImActivityReportSearchRecordBinding
import com.quavano.im.databinding.ImItemChatPunchInMsgIncomingBinding
import com.quavano.im.databinding.ImItemPunchMsgImageBinding
import com.quavano.model.contact.entity.resp.GroupMemberResp
import com.quavano.model.im.req.ImPunchInMessageReq
import com.quavano.model.im.req.ImReportRecordReq
import com.quavano.model.im.resp.ImChatMsgModel
import com.quavano.model.im.resp.MsgContentType
import com.quavano.module.imageloader.WygImageOptions
import com.quavano.module.imageloader.load
import com.quavano.module.mediabrowser.MediaBrowserLauncher
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.configureShape
import com.quavano.view.kotlinextension.dp
import com.quavano.view.kotlinextension.intOrZero
import com.quavano.view.kotlinextension.roundToInt
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setTextColorRes
import com.quavano.view.kotlinextension.setVisible
import com.quavano.view.kotlinextension.setVisibleOrGone
import com.quavano.view.kotlinextension.click
import app.chat.util.DateUtils
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import json.GsonHolder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.alibaba.android.arouter.launcher.ARouter
import app.routes.Routes
import util.DateFormatUtils

/**
 * 数据上报消息搜索页
 */
@Route(path = "/im/ReportSearchRecordActivity")
class ReportSearchRecordActivity : ImBaseActivity() {

    private val viewModel: ImSearchViewModel by viewModels()
    private lateinit var binding: ImActivityReportSearchRecordBinding

    /**
     * Page number the next request asks for. Filter changes set it to 1, and a non-null result
     * sets it to the returned page and then adds one. For example, if page 1 returns 20 records,
     * pageIndex becomes 2 and load-more asks for page 2.
     */
    private var pageIndex = 1

    //键盘输入最大限制
    private val maxKeywordLength = Int.MAX_VALUE

    /**
     * Set by route injection in release2 from the "groupId" extra. createRequest sends it as an
     * empty string when it is null, and the sender chooser opens only when it is not null.
     */
    @JvmField
    @Autowired(name = "groupId")
    var groupId : String? = null

    /**
     * 已选中的用户ID集合
     */
    private var selectedUserIds = arrayListOf<String>()

    /**
     * 已选中的用户信息列表
     */
    private var selectedMembers: List<GroupMemberResp> = arrayListOf()

    /**
     * Both hold plain dates from the date dialog. An empty startDate, or a null or empty endDate,
     * leaves that end of the range unset, and createRequest adds the time of day.
     */
    private var startDate: String = ""
    private var endDate: String? = null

    /**
     * Replaced by a new dialog on every tap of the date filter.
     */
    private var dateFilterDialog: ReportDateFilterDialog? = null

    override fun getLayoutId() = R.layout.im_activity_report_search_record

    /***
     * 创建请求参数
     */
    private fun createRequest(
        currentPageId: Int
    ) : ImReportRecordReq {
        // For a chosen day D, the range becomes "D 00:00:00" to "D 23:59:59", so both end days are
        // fully included. Empty values are passed through without a time.
        var startTime: String = startDate
        if (startDate.isNotEmpty()) {
            startTime = "$startDate 00:00:00"
        }
        var endTime: String? = endDate
        if (!endDate.isNullOrEmpty()) {
            endTime = "$endDate 23:59:59"
        }
        // The page size of 20 must match the "< 20" check in observeViewModel that detects the
        // last page.
        return ImReportRecordReq(
            currentPageId,
            20,
            selectedUserIds,
            viewModel.keyword,
            startTime,
            endTime,
            groupId.orEmpty())
    }

    /**
     * 页面观察者
     */
    private fun observeViewModel() {
        // Each keyword change restarts the search from page 1.
        viewModel.keywordObservable.observe(this) {
            pageIndex =1
            viewModel.loadReportRecords(createRequest(pageIndex))
        }
        // A null result counts as a failed load, and which refresh indicator is stopped depends on
        // whether page 1 was being loaded.
        viewModel.reportRecordsLive.observe(this) { pageResult ->
            if (pageResult==null) {
                // Only a first page without a result shows the empty layout; a later page keeps
                // the records already listed.
                if (isFirstPage()) {
                    binding.refreshLayout.finishRefresh(false)
                    binding.emptyLayout.setConfigResourcesWithColor(
                        R.string.empty_view_no_data_common,
                        R.mipmap.im_industry_no_data,
                        resources.getColor(R.color.wyg_color_page_bg)
                    )
                    showEmptyWithListener(binding.emptyLayout, null)
                }
                else{
                    binding.refreshLayout.finishLoadMore(false)
                }
                return@observe
            }
            // Takes the page number from the result, so isFirstPage and the increment below follow
            // the page the server actually returned.
            pageIndex = pageResult.current
            // 情况一：第一页但没数据，显示空布局
            if (pageResult.records.isNullOrEmpty() && isFirstPage()) {
                binding.refreshLayout.finishRefresh()
                binding.recordList.models = emptyList()
                binding.emptyLayout.setConfigResourcesWithColor(
                    R.string.empty_view_no_data_common,
                    R.mipmap.im_industry_no_data,
                    resources.getColor(R.color.wyg_color_page_bg)
                )
                showEmptyWithListener(binding.emptyLayout, null)
                return@observe
            }
            // 情况二：第一页有数据，使用set方法设置列表
            if (isFirstPage()) {
                // Page 1 replaces all models, so records from an earlier filter are dropped, while
                // later pages are appended.
                binding.recordList.models = pageResult.records
                binding.refreshLayout.finishRefresh()
            } else{
                binding.recordList.addModels(pageResult.records)
            }
            // Fewer than 20 records, with null counting as 0, ends paging. A final page holding
            // exactly 20 records keeps load-more on, and the next page then decides.
            if (pageResult.records?.size.intOrZero < 20){
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }else{
                binding.refreshLayout.finishLoadMore()
            }
            hideEmpty(binding.emptyLayout)
            // Points at the page load-more should request next.
            pageIndex++
        }
    }

    /**
     * 判断是否是第一页
     */
    private fun isFirstPage() : Boolean{
        return pageIndex == 1
    }

    /**
     * Route injection runs here, so groupId is only filled after release2 has run.
     */
    override fun release2() {
        super.release2()
        //注入路由参数
        ARouter.getInstance().inject(this)
    }

    /**
     * 初始化列表
     */
    private fun initRecyclerView() {
        // Pull-to-refresh is turned off, so paging only happens through load-more, which asks for
        // the pageIndex left by the observer.
        binding.refreshLayout.onLoadMore {
            viewModel.loadReportRecords(createRequest(pageIndex))
        }.setEnableRefresh(false)
        binding.recordList.linear().setup {
            addType<ImChatMsgModel>(R.layout.im_item_chat_punch_in_msg_incoming)
            onBind {
                val model= getModel<ImChatMsgModel>()
                // Only CHECK_IN_REPORT messages get their views bound, and rows of other content
                // types are left as inflated.
                if (model.contentType == MsgContentType.CHECK_IN_REPORT.name) {
                    val viewBinding = getBinding<ImItemChatPunchInMsgIncomingBinding>()
                    //用户名处理
                    viewBinding.tvUserName.bindUserName(model.senderName ?: "", true)
                    // Both avatar callbacks are empty, so no extra action runs from them.
                    setAvatar(
                        this@setup.toggleMode,
                        viewBinding.ivMsgHeader,
                        model,
                        model.senderId ?: "",
                        { _, _, _ -> },
                        {
                        }
                    )
                    //时间
                    //处理消息时间
                    viewBinding.tvMsgTime.setMsgTime(model.showTime)
                    //消息未读标签
                    viewBinding.llNewMsg.llNewMsg.setMsgUnread(model.isLastUnread.booleanOrFalse)
                    model.content?.let { json ->
                        if (json.isNotEmpty()) {
                            // content is JSON whose fields supply the text, time, place,
                            // coordinates and pictures shown below.
                            val content :ImPunchInMessageReq = GsonHolder.gson()
                                .fromJson(json, ImPunchInMessageReq::class.java)
                            viewBinding.tvMsgContent.text = content.content
                            if (!content.created.isNullOrEmpty()) {
                                // created holds milliseconds as text. It is turned into a
                                // "yyyy-MM-dd HH:mm:ss" string, parsed back into a Date, and shown
                                // in the year-month-day hour:minute pattern.
                                val punchInTime = DateFormatUtils.utcMsToDateString(content.created!!.toLong())
                                val date = DateFormatUtils.string2Date(punchInTime,"yyyy-MM-dd HH:mm:ss")
                                viewBinding.tvMsgPunchTime.text = DateUtils.formatDate(date, "yyyy年M月d日 HH:mm")
                                viewBinding.tvMsgPunchTime.setVisible()
                            } else {
                                viewBinding.tvMsgPunchTime.setGone()
                            }
                            viewBinding.tvMsgPunchAddress.text =
                                if (!content.positionName.isNullOrEmpty()) content.positionName else ""
                            viewBinding.tvMsgPunchAddress.click {
                                //跳转地址详情
                                if (!content.positionName.isNullOrEmpty() && content.position.size == 2) {
                                    Routes.MapRoute.build(
                                        content.positionName!!,
                                        content.position[0].toDouble(),
                                        content.position[1].toDouble(),
                                    ).navigation()
                                }
                            }
                            // The grid is hidden only when picUrlList has zero entries.
                            viewBinding.tvMsgPunchImgRv.setVisibleOrGone(content.picUrlList?.size != 0)
                            viewBinding.tvMsgPunchImgRv.run {
                                // The column count equals the image count, with a minimum of 1.
                                // For example, 3 pictures give a single row of 3 columns.
                                val imageSize =
                                    if (content.picUrlList.isNullOrEmpty()) 1 else content.picUrlList!!.size
                                layoutManager = GridLayoutManager(context, imageSize)
                                // A new adapter is built for the image grid every time the outer
                                // row is bound.
                                adapter = setup {
                                    addType<String>(R.layout.im_item_punch_msg_image)
                                    //点击图片查看大图
                                    R.id.item_punch_msg_iv.onFastClick {
                                        MediaBrowserLauncher.showGlideImage(
                                            context,
                                            getModel<String>(modelPosition),
                                            false
                                        )
                                    }
                                    onBind {
                                        val viewBinding = getBinding<ImItemPunchMsgImageBinding>()
                                        viewBinding.image.load(getModel<String>(modelPosition)) {
                                            applyOptions(WygImageOptions.OPTION_CIRCLE_IMAGE)
                                            // Rounds the corners by 8 converted with roundToInt,
                                            // on top of the circle image option.
                                            applyTransformation(RoundedCornersTransformation(8.roundToInt, 0))
                                        }
                                    }
                                }
                                this.models = content.picUrlList
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 初始化View
     */
    override fun initView(rootView: View) {
        // binding must be set first because every init step below uses it.
        binding = ImActivityReportSearchRecordBinding.bind(rootView)
        //初始化搜索
        initSearchBar()
        //初始化日期过滤器
        binding.filterDateText.click {
            showDateFilterDialog()
        }
        //初始化发送人过滤器
        binding.filterUserText.click {
            // Opens the sender chooser 200 ms after the tap, and only when groupId is set.
            lifecycleScope.launch {
                delay(200)
                groupId?.let { groupId ->
                    ReportChooseDialogFragment(
                        groupId,
                        selectedMembers,
                        { users ->
                            selectedUserIds.clear()
                            selectedMembers = users
                            users.forEach {
                                it.imUserId?.let { id -> selectedUserIds.add(id) }
                            }
                            if (selectedMembers.isNotEmpty()) {
                                // With two or more members, the label shows the first name and the
                                // count of the others. For example, three members show
                                // "<first>...+2".
                                binding.filterUserText.text = if (selectedMembers.size > 1) {
                                    "${selectedMembers[0].memberName}...+${selectedMembers.size - 1}"
                                } else {
                                    selectedMembers[0].memberName
                                }
                                binding.filterUserText.setTextColorRes(R.color.im_3369FF)
                            } else {
                                binding.filterUserText.text = "发送人"
                                binding.filterUserText.setTextColorRes(R.color.wyg_color_text_primary)
                            }
                            // Restarts paging with the new sender filter.
                            pageIndex = 1
                            viewModel.loadReportRecords(createRequest(pageIndex))
                        }
                    ).show(supportFragmentManager, className)
                }
            }
        }
        // 初始化列表
        initRecyclerView()
        // 初始化页面观察者
        observeViewModel()
    }

    /**
     * 搜索配置
     */
    private fun initSearchBar() {
        // Rounded corners and a translucent fill for the search box.
        binding.searchEditText.configureShape {
            it.setCornerRadius(4.dp)
            it.setFillColor(Color.parseColor("#CCF4F6F9"))
        }
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
            }
            override fun onTextChanged(text: CharSequence, p1: Int, p2: Int, p3: Int) {
                val currentText = text.toString()
                val currentLength = currentText.length
                when{
                    // Text longer than the limit is cut back to it and a toast reports the limit.
                    // Text exactly at the limit keeps the cursor at the end.
                    currentLength > maxKeywordLength -> {
                        binding.searchEditText.setText(text.subSequence(0, maxKeywordLength))
                        ToastUtils.showShort(R.string.im_edt_search_key_word_max_length, maxKeywordLength)
                    }
                    currentLength == maxKeywordLength -> {
                        binding.searchEditText.setSelection(text.length)
                        // Every edit passes through updateSearchState, which pushes the keyword to
                        // the view model and so triggers the keywordObservable reload.
                        updateSearchState(currentText.isNotEmpty())
                    }
                    else -> updateSearchState(currentText.isNotEmpty())
                }
            }
            override fun afterTextChanged(p0: Editable) {
            }

        })
    }

    /**
     * 显示时间过滤弹窗
     */
    private fun showDateFilterDialog() {
        // The dialog is opened with the current start and end dates so it can show them.
        dateFilterDialog = ReportDateFilterDialog(
            object : ReportDateFilterDialog.DateFilterCallBack{
            override fun onDateSelected(
                startDate: String,
                endDate: String?
            ) {
                this@ReportSearchRecordActivity.startDate = startDate
                this@ReportSearchRecordActivity.endDate = endDate
                // The reload runs before the label changes, and createRequest reads the fields
                // assigned just above.
                pageIndex = 1
                viewModel.loadReportRecords(createRequest(pageIndex))
                // The label shows the start date alone, or "start - end" when an end date exists.
                // An empty start date restores the default "时间" label and colour.
                if (this@ReportSearchRecordActivity.startDate.isNotEmpty()) {
                    if (endDate.isNullOrEmpty()) {
                        binding.filterDateText.text = this@ReportSearchRecordActivity.startDate
                    }
                    else{
                        binding.filterDateText.text = this@ReportSearchRecordActivity.startDate + " - " + endDate
                    }
                    binding.filterDateText.setTextColorRes(R.color.im_3369FF)
                } else {
                    binding.filterDateText.text = "时间"
                    binding.filterDateText.setTextColorRes(R.color.wyg_color_text_primary)
                }
            }

        },this.startDate,this.endDate)
        dateFilterDialog?.show(supportFragmentManager, "reportDate")
    }

    /**
     * 更新搜索状态
     */
    private fun updateSearchState(hasContent: Boolean) {
        // Reads the edit text itself and trims leading and trailing characters up to ' ',
        // including spaces and control characters. Null text becomes an empty keyword.
        viewModel.setKeyword(binding.searchEditText.text?.toString()?.trim { it <= ' ' }.orEmpty())
    }

    /**
     * 准备数据
     */
    override fun onPrepareData() {
        // The base preparation runs before the immersive bar is set.
        super.onPrepareData()
        //设置沉浸式
        setupImmersiveBar()
    }

    /***
     * 顶部工具条
     */
    override fun hasToolbar(): Boolean {
        // The back arrow closes the page.
        setLeftIcon(R.mipmap.im_toolbar_left_arrow) {
            finish()
        }
        setToolbarTitle(R.string.im_report_record)
        return true
    }


    /**
     * Asks for page 1 without resetting pageIndex. The observer then sets pageIndex from the
     * returned page.
     */
    override fun refresh() {
        viewModel.loadReportRecords(createRequest(1))
    }

}
