/*
 * Shows a paged list of trends posted under the user id in `saveInfo`, loaded through
 * `ServiceViewModel` 20 at a time, with a cursor held in `nextOffset`. Each request's result comes
 * back through LiveData to `onTrendListLoaded`, which rebuilds the shared `trendList` and hands it
 * to the adapter. Deletions, comment counts and article lookups arrive through other LiveData
 * sources, and each handler edits `trendList` in place before resetting the adapter. Every change
 * goes through `trendList`, so `refresh()` must assign it before any of these callbacks run.
 * Otherwise the lateinit access throws.
 */
package com.quavano.im.circle.ui.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreenAndAppClick
import com.quavano.im.R
import com.quavano.im.base.ImBaseActivity
import com.quavano.im.circle.base.OperateBottomDialog
import com.quavano.im.circle.request.MyTrendViewModel
import com.quavano.im.circle.request.ServiceViewModel
import com.quavano.im.circle.ui.adapter.MyCircleAdapter
import com.quavano.im.contacts.base.CommonStatusManager
import com.quavano.im.databinding.ImActivityServiceMainTrendBinding
import com.quavano.model.circle.entity.enum_.UserType
import com.quavano.model.circle.entity.resp.CommentResp
import com.quavano.model.circle.entity.resp.MyTrendResp
import com.quavano.model.circle.entity.resp.ResourceInfoResp
import com.quavano.model.circle.entity.resp.SaveInfoMainResp
import com.quavano.model.circle.entity.resp.TrendResp
import com.quavano.module.manager.WygUserManager
import com.quavano.module.mediabrowser.MediaBrowserLauncher
import com.quavano.module.mediabrowser.MediaProcessAdapter
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.intOrZero
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import app.routes.CircleRoutes
import app.routes.ContactRoutes
import throttle.ClickThrottle
import media.VideoMediaInfo
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Screen listing the trends of the account passed in `saveInfo`, with add, detail, article, video
 * and more-options actions.
 */
@SensorsDataIgnoreTrackAppViewScreenAndAppClick
@Route(path = "/circle/ServiceMainTrendActivity")
class ServiceMainTrendActivity : ImBaseActivity() {
    override fun getLayoutId(): Int = R.layout.im_activity_service_main_trend

    @JvmField
    @Autowired(name = "info")
    var saveInfo: SaveInfoMainResp? = null

    private lateinit var binding: ImActivityServiceMainTrendBinding
    private val serviceViewModel by viewModels<ServiceViewModel>()
    private val trendViewModel by viewModels<MyTrendViewModel>()
    private lateinit var trendAdapter: MyCircleAdapter<TrendResp>
    private var operateDialog: OperateBottomDialog? = null
    /**
     * Paging cursor: "0" asks for the first page and "-1" from the server means no more pages. Any
     * other value is sent back as-is to fetch the next page.
     */
    private var nextOffset: String? = "0"
    lateinit var trendList: ArrayList<TrendResp>
    private lateinit var trendRecyclerView: RecyclerView
    private var emptyView: View? = null

    override fun initParams() {
        super.initParams()
        ARouter.getInstance().inject(this)
    }

    /**
     * Connects each ViewModel result and each `CommonStatusManager` event to its handler, so all
     * data reaches this screen through these observers.
     */
    private fun observeViewModels() {
        trendViewModel.trendArt
            .observe(this, Observer(::openResource))
        serviceViewModel.getServiceInfoLiveData()
            .observe(this, Observer(::openSaveInfo))
        serviceViewModel.getTrendLiveData()
            .observe(this, Observer(::onTrendListLoaded))

        trendViewModel.removeTrendPosition
            .observe(this, Observer(::onTrendDeleted))

        // This source carries the id of a trend removed elsewhere, which is then dropped from the
        // local list.
        CommonStatusManager.instance
            .keyword
            .observe(this) { trendId ->
                removeTrendById(trendId)
            }

        CommonStatusManager.instance.commentResult
            .observe(this, Observer { commentResp ->
                onCommentAdded(commentResp)
            })
        CommonStatusManager.instance.replyResult
            .observe(this, Observer { commentResp ->
                onCommentRemoved(commentResp)
            })
    }

    /**
     * Builds the empty view and the add button, then the list, and registers observers last, after
     * the adapter exists.
     */
    override fun initView(rootView: View) {
        binding = ImActivityServiceMainTrendBinding.bind(rootView)

        if (emptyView == null) {
            // After inflation, `setVisible`/`setGone` on the stub act on the inflated view, so
            // later calls on `emptyStub` show or hide this empty view.
            emptyView = binding.emptyStub.inflate()
            binding.emptyStub.setGone()
            emptyView?.let { view ->
                view.findViewById<TextView>(R.id.im_send_trend_empty)?.let { textView ->
                    // Ignore repeated taps on the same view within 1000 ms
                    textView.setOnClickListener {
                        // A tap on a different view than the last recorded one navigates at once.
                        // A repeat on the same view needs more than 1000 ms since the last
                        // navigation: a tap at 0 ms opens, one at 600 ms is ignored, one at 1200
                        // ms opens again.
                        if (textView.hashCode() != ClickThrottle.lastHashCode) {
                            ClickThrottle.lastHashCode = textView.hashCode()
                            ClickThrottle.lastClickTime = System.currentTimeMillis()
                            // Request code 30 is matched in `onActivityResult` to reload the list
                            // after returning from the add screen.
                            CircleRoutes.ServiceAddTrendRoute.build(
                                saveInfo?.info?.userId
                            )
                                .navigation(this@ServiceMainTrendActivity, 30)
                        } else {
                            if (System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000) {
                                ClickThrottle.lastClickTime = System.currentTimeMillis()
                                CircleRoutes.ServiceAddTrendRoute.build(
                                    saveInfo?.info?.userId
                                )
                                    .navigation(this@ServiceMainTrendActivity, 30)
                            }
                        }
                    }
                }
            }
        }

        // Uses the same shared throttle and request code as the empty-view button.
        binding.trendAddLayout.setOnClickListener {
            if (binding.trendAddLayout.hashCode() != ClickThrottle.lastHashCode) {
                ClickThrottle.lastHashCode = binding.trendAddLayout.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                CircleRoutes.ServiceAddTrendRoute.build(saveInfo?.info?.userId)
                    .navigation(this@ServiceMainTrendActivity, 30)
            } else {
                if (System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000) {
                    ClickThrottle.lastClickTime = System.currentTimeMillis()
                    CircleRoutes.ServiceAddTrendRoute.build(saveInfo?.info?.userId)
                        .navigation(this@ServiceMainTrendActivity, 30)
                }
            }
        }

        initTrendView()
        observeViewModels()
    }

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * Requests service info for the current user's tenant, or "" if there is none. The result
     * comes back through `openSaveInfo`, which opens the info screen.
     */
    private fun onManagerClick(view: View) {
        serviceViewModel.getServiceInfo(WygUserManager.instanceLazy.userInfo?.tenant?.tenantId ?: "")
    }

    private fun initTrendView() {
        trendRecyclerView = binding.recyclerView
        val linearLayoutManager = LinearLayoutManager(this@ServiceMainTrendActivity)
        trendRecyclerView.layoutManager = linearLayoutManager
        // The adapter starts with no data, and every later update replaces its contents with
        // `trendList` through `setList`.
        trendAdapter = MyCircleAdapter(null, saveInfo?.info?.userId)
        initTrendClickListener()
        trendRecyclerView.adapter = trendAdapter

        // Pull-to-refresh resets the cursor to "0" so that `onTrendListLoaded` clears the list.
        // Load-more sends the cursor stored from the last response.
        binding.trendRefreshLayout.onRefresh {
            nextOffset = "0"
            serviceViewModel.getServiceTrendList(20, nextOffset, saveInfo?.info?.userId)
        }.onLoadMore {
            serviceViewModel.getServiceTrendList(20, nextOffset, saveInfo?.info?.userId)
        }.setEnableOverScrollDrag(false)
    }

    private fun initTrendClickListener() {
        trendAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                // The item body and the comment area open the same detail screen, passing the
                // position and the official-account user type.
                R.id.item_my_circle_cl -> {
                    CircleRoutes.TrendDetailRoute.build(
                        false,
                        trendList[position].id,
                        position,
                        null,
                        UserType.OFFICIAL_ACCOUNT,
                        saveInfo?.info?.userId
                    ).navigation()
                }
                R.id.item_my_circle_comment_ll -> {
                    CircleRoutes.TrendDetailRoute.build(
                        false,
                        trendList[position].id,
                        position,
                        null,
                        UserType.OFFICIAL_ACCOUNT,
                        saveInfo?.info?.userId
                    ).navigation()
                }
                R.id.item_my_circle_more -> {
                    val userId = trendList[position].userId ?: ""
                    val trendId = trendList[position].id
                    // Only an attention status of exactly 1 counts as followed. Null or any other
                    // value gives false.
                    val isAttention =
                        trendList[position].attentionStatus?.attentionStatus == 1
                    val isService =
                        trendList[position].userTypeE == UserType.OFFICIAL_ACCOUNT.name
                    showOperateDialog(
                        userId,
                        trendId,
                        isAttention,
                        null,
                        position,
                        isService,
                        trendList[position]
                    )
                }
                // Only requests the article. `openResource` opens it once `trendArt` emits.
                R.id.item_my_circle_article -> {
                    trendViewModel.getTrendArtDetail(
                        trendList[position].id,
                        trendList[position].resourceInfo?.resourceId
                    )
                }
                R.id.item_my_circle_video_cl -> {
                    // Only the first video is shown. A missing width or height becomes "0" and so
                    // 0, and a missing URL becomes "".
                    if (!trendList[position].videoInfos.isNullOrEmpty()) {
                        MediaBrowserLauncher.showSingleMedia(
                            this@ServiceMainTrendActivity,
                            VideoMediaInfo(
                                trendList[position].videoInfos?.get(0)?.videoUrl ?: "",
                                trendList[position].videoInfos?.get(0)?.videoTime.intOrZero(),
                                (trendList[position].videoInfos?.get(0)?.width ?: "0").toInt(),
                                (trendList[position].videoInfos?.get(0)?.height
                                    ?: "0").toInt(),
                                trendList[position].videoInfos?.get(0)?.coverUrl,
                                trendList[position].videoInfos?.get(0)?.videoSize
                            ),
                            false,
                            object : MediaProcessAdapter.VoiceCallback {
                                override fun onVoice() {
                                }
                            })
                    }
                }
            }
        }
    }

    /**
     * A null response is ignored, so a failed info request opens nothing.
     */
    private fun openSaveInfo(saveInfoMainResp: SaveInfoMainResp?) {
        saveInfoMainResp ?: return
        CircleRoutes.ServiceInfoRoute.build(saveInfoMainResp).navigation()
    }

    /**
     * Handles both first pages and later pages, told apart by whether the cursor is still "0".
     * Example: a refresh returns 20 items with nextOffset "abc": the list is cleared, the empty
     * view hidden, the refresh finished, the cursor set to "abc" and the 20 items appended.
     */
    private fun onTrendListLoaded(trendListResp: MyTrendResp?) {
        // Only a first-page response clears the old items and decides whether the empty view
        // shows. A later page always hides it.
        if (nextOffset == "0") {
            trendList.clear()
            if (trendListResp == null) {
                binding.emptyStub.setVisible()
            } else if (trendListResp.list.isNullOrEmpty()) {
                binding.emptyStub.setVisible()
            } else {
                binding.emptyStub.setGone()
            }
            binding.trendRefreshLayout.finishRefresh()
        } else {
            binding.emptyStub.setGone()
        }
        // A null response still ends the load-more spinner and pushes the current list, so the UI
        // does not stay in a loading state.
        if (trendListResp == null) {
            binding.trendRefreshLayout.finishLoadMore()
            trendAdapter.setList(trendList)
            return
        }
        // The cursor is stored before the list checks, so an empty page with "-1" still switches
        // the footer to no-more-data.
        nextOffset = trendListResp.nextOffset
        if (nextOffset == "-1") {
            binding.trendRefreshLayout.finishLoadMoreWithNoMoreData()
        }
        if (trendListResp.list.isNullOrEmpty()) {
            // With "-1" the no-more-data call above has already ended loading, so `finishLoadMore`
            // runs only for other cursors.
            if (nextOffset != "-1") binding.trendRefreshLayout.finishLoadMore()
            trendAdapter.setList(trendList)
            return
        }

        if (nextOffset != "-1") {
            binding.trendRefreshLayout.showContent()
        }
        trendListResp.list?.let { trendList.addAll(it) }
        trendAdapter.setList(trendList)
    }

    private fun openResource(resourceInfoResp: ResourceInfoResp?) {
        resourceInfoResp ?: return
        // Navigation needs a non-empty resource. The title falls back to "" when the nested
        // response or its title is null.
        if (!resourceInfoResp.resource.isNullOrEmpty()) {
            ContactRoutes.ArticleRoute.buildPostcard(
                resourceInfoResp.resource!!,
                resourceInfoResp.resourceResp?.title ?: ""
            ).navigation()
        }
    }

    /**
     * Receives the index of the removed trend, with -1 meaning the deletion failed. Any other
     * value must be a valid index into `trendList`.
     */
    fun onTrendDeleted(position: Int?) {
        if (position == -1) {
            ToastUtils.showShort("删除失败")
        } else {
            trendList.removeAt(position!!)
            trendAdapter.setList(trendList)
            ToastUtils.showShort("删除成功")
        }

        // The more-options dialog is closed whether the deletion failed or not, provided it is
        // showing.
        if (operateDialog != null && operateDialog?.dialog != null && operateDialog?.dialog?.isShowing.booleanOrFalse()) {
            operateDialog?.dismiss()
        }
        if (trendList.isEmpty()) {
            binding.emptyStub.setVisible()
        }
    }

    /**
     * Removes every item whose id matches, not just the first. It loops over a copy because
     * removing from the list being iterated would throw `ConcurrentModificationException`.
     */
    private fun removeTrendById(trendId: String?) {
        if (trendId != null) {
            val trendList = trendList.toList()
            for (item in trendList) {
                if (item.id == trendId) {
                    this.trendList.remove(item)
                }
            }

            trendAdapter.setList(this.trendList)

            if (operateDialog != null && operateDialog?.dialog != null && operateDialog?.dialog?.isShowing.booleanOrFalse()) {
                operateDialog?.dismiss()
            }

            if (this.trendList.isEmpty()) {
                binding.emptyStub.setVisible()
            }

            // The success toast appears only when this flag was set, and the flag is cleared
            // afterwards, so one deletion gives at most one toast.
            if (CommonStatusManager.isSelectable) {
                ToastUtils.showShort("删除成功")
                CommonStatusManager.isSelectable = false
            }
        }
    }

    /**
     * Adds one to the comment count of each matching trend. A null count stays null because of the
     * safe call.
     */
    private fun onCommentAdded(commentResp: CommentResp?) {
        commentResp?.let {
            for (trend in trendList) {
                if (trend.id == commentResp.trendId) {
                    trend.commentTotal = trend.commentTotal?.plus(1)
                }
            }
            trendAdapter.setList(trendList)
        }
    }

    /**
     * Lowers the count by one but never below zero: 5 becomes 4, while 1 or 0 becomes 0.
     */
    private fun onCommentRemoved(commentResp: CommentResp?) {
        commentResp?.let {
            for (trend in trendList) {
                if (trend.id == commentResp.trendId) {
                    trend.commentTotal = if (trend.commentTotal!! > 1) {
                        trend.commentTotal!! - 1
                    } else {
                        0
                    }
                }
            }
            trendAdapter.setList(trendList)
        }
    }

    override fun onPrepareData() {
        super.onPrepareData()
        setupImmersiveBar()
    }

    /**
     * Sets the back arrow and title, and the option button that starts the manager info request in
     * `onManagerClick`. Returning true keeps the toolbar.
     */
    override fun hasToolbar(): Boolean {
        setLeftIcon(R.mipmap.im_toolbar_left_arrow) { view ->
            onBackClick(view)
        }
        setToolbarTitle(R.string.im_service_main)
        setOptionTitleWithColor(
            R.string.im_manager,
            R.color.wyg_color_intro_border
        ) { view ->
            onManagerClick(view)
        }

        return true
    }

    /**
     * Assigns a fresh `trendList`, which every handler needs, then requests a page with the
     * current cursor.
     */
    override fun refresh() {
        trendList = arrayListOf()
        serviceViewModel.getServiceTrendList(20, nextOffset, saveInfo?.info?.userId)
    }

    override fun onResume() {
        super.onResume()
    }

    private fun showOperateDialog(
        userId: String,
        trendId: String?,
        notice: Boolean?,
        isShielded: Boolean?,
        current: Int,
        isService: Boolean?,
        trend: TrendResp?
    ) {
        // The dialog is kept in a field so the deletion handlers can dismiss it once the list has
        // changed.
        operateDialog = OperateBottomDialog(
            userId,
            trendId,
            notice,
            isShielded,
            current,
            null,
            isService,
            saveInfo?.info?.userId,
            trend,
            null,
            object : OperateBottomDialog.ContentCallback {
                override fun onContent(content: String) {
                }
            }
        )
        operateDialog?.show(supportFragmentManager, "operate")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any return with request code 30 reloads from the first page, whatever the result code.
        // It also posts an empty string on "EVENT_SERVICE_ADD" so other observers of that event
        // are notified.
        if (requestCode == 30){
            nextOffset = "0"
            serviceViewModel.getServiceTrendList(20, nextOffset, saveInfo?.info?.userId)
            LiveEventBus.get<String>("EVENT_SERVICE_ADD").post("")

        }
    }
}
