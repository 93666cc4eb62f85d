/*
 * Shows the user's own posted trends in a paged, pull-to-refresh list and handles each item's
 * like, collect, share, delete, detail, article and video actions. Fetches go through
 * viewModel.getMyTrendList with the cursor trendOffset, and the myTrend observer appends each page
 * to trendList and pushes that list to the adapter. Item taps send requests to the view model and
 * set a pending flag on the item. The position-based result LiveData then replace that item with
 * an updated copy, while CommonStatusManager LiveData apply changes made on other screens by
 * matching trend ids. trendList is lateinit and is assigned only in refresh(), so every click
 * handler and observer that reads it depends on refresh() having run first.
 */
package com.quavano.im.circle.ui.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreenAndAppClick
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.im.R
import com.quavano.im.base.ImBaseActivity
import com.quavano.im.circle.base.OperateBottomDialog
import com.quavano.im.circle.request.MyTrendViewModel
import com.quavano.im.circle.ui.adapter.MyCircleAdapter
import com.quavano.im.contacts.base.CommonStatusManager
import com.quavano.im.databinding.ImActivityMyTrendBinding
import com.quavano.model.circle.entity.enum_.UserType
import com.quavano.model.circle.entity.resp.TrendResp
import com.quavano.module.mediabrowser.MediaBrowserLauncher
import com.quavano.module.mediabrowser.MediaProcessAdapter
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.intOrZero
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import app.routes.CircleRoutes
import app.routes.ContactRoutes
import app.chat.notify.GroupDialogs
import throttle.ClickThrottle
import media.VideoMediaInfo
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Registered with ARouter under its path. The SensorsData annotation excludes it from automatic
 * screen and click tracking; clicks are reported by hand through trackViewOnClick.
 */
@SensorsDataIgnoreTrackAppViewScreenAndAppClick
@Route(path = "/circle/MyTrendActivity")
class MyTrendActivity : ImBaseActivity() {

    /**
     * Paging cursor sent to getMyTrendList. "0" asks for the first page and makes the list
     * observer clear trendList. After each response it takes the server's nextOffset, and "-1"
     * marks the end of the data.
     */
    private var trendOffset: String? = "0"
    private lateinit var binding: ImActivityMyTrendBinding

    /**
     * Single source of truth for the list. Adapter click positions index it directly, so it must
     * stay in the same order as the adapter; every change is pushed back with setList(trendList).
     */
    private lateinit var trendList: ArrayList<TrendResp>
    private lateinit var trendAdapter: MyCircleAdapter<TrendResp>
    private lateinit var trendRecyclerView: RecyclerView

    /**
     * 暂无发布动态
     */
    private var emptyView: View? = null

    private val viewModel by viewModels<MyTrendViewModel>()

    /**
     * Kept so the delete observers can close the operations sheet after a trend is removed.
     */
    private var operateDialog: OperateBottomDialog? = null

    /**
     * Finishes the activity first and then reports the click to SensorsData.
     */
    @SensorsDataInstrumented
    fun onBackClick(v: View?) {
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * 防重复点击，跳转发布动态
     */
    class DebouncedClickListener(
        private val v: View,
        private val interval: Long,
        private val activity: MyTrendActivity
    ) : View.OnClickListener {

        /**
         * Uses the process-wide ClickThrottle hash and time. A tap on a view other than the last
         * one tapped navigates at once. A repeat tap on the same view navigates only if more than
         * interval ms have passed since the last accepted tap. For example, with interval 1000,
         * taps at 0 ms and 600 ms open the publish page once, and a third tap at 1200 ms opens it
         * again.
         */
        @SensorsDataInstrumented
        override fun onClick(v: View?) {
            // Compares the view captured at construction, not the onClick argument, so the
            // throttle is keyed to the button this listener was built for.
            if (this@DebouncedClickListener.v.hashCode() != ClickThrottle.lastClickHash) {
                ClickThrottle.lastClickHash = this@DebouncedClickListener.v.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                // Request code 30 is what onActivityResult checks to reload the list after
                // publishing.
                CircleRoutes.AddTrendRoute.build()
                    .navigation(activity, 30)
            } else {
                if (System.currentTimeMillis() - ClickThrottle.lastClickTime > interval) {
                    ClickThrottle.lastClickTime = System.currentTimeMillis()
                    CircleRoutes.AddTrendRoute.build()
                        .navigation(activity, 30)
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /**
     * 初始化空布局，点击跳转发布动态
     */
    private fun initEmptyView() {
        // The guard makes the inflation happen only once. The stub is hidden right after
        // inflating, and the myTrend and delete observers later toggle imMyTrendEmpty to show or
        // hide it.
        if (emptyView == null) {
            emptyView = binding.imMyTrendEmpty.inflate()
            binding.imMyTrendEmpty.setGone()
            emptyView?.run {
                val btn: TextView? = findViewById(R.id.im_send_trend_empty)
                if (btn != null) {
                    // 1000 ms is the minimum gap between accepted repeat taps on the empty-state
                    // publish button.
                    btn.setOnClickListener(DebouncedClickListener(btn, 1000, this@MyTrendActivity))
                }
            }
        }
    }

    private fun initRecyclerView() {
        trendRecyclerView = binding.imMyTrendRv
        trendRecyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter starts with no data. Content arrives only through setList(trendList) from
        // the observers.
        trendAdapter = MyCircleAdapter<TrendResp>(null, null).apply {
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    // Tapping either the item body or its comment area opens the detail page with
                    // the trend id and list position.
                    R.id.item_my_circle_cl,//跳转到详情
                    R.id.item_my_circle_comment_ll -> {
                        CircleRoutes.TrendDetailRoute.build(
                            false,
                            trendList[position].id,
                            position,
                            null
                        )
                            .navigation()
                    }
                    R.id.item_my_circle_share_ll -> {
                        ContactRoutes.NewForwardAndShareRoute.buildPostcard(
                            null,
                            null,
                            trendList[position]
                        ).navigation()

                    }
                    // Toggles the collection state. It calls removeCollect when the item is
                    // already collected and saveCollect otherwise. A set notCollect flag makes the
                    // tap a no-op until a result observer clears it.
                    R.id.item_my_circle_collect_ll -> {
                        //点击收藏
                        if (!trendList[position].notCollect.booleanOrFalse()) {
                            val colId = trendList[position].id
                            when {
                                trendList[position].isCollection.booleanOrFalse() -> {
                                    colId?.run {
                                        viewModel.removeCollect(this, position)
                                    }
                                }
                                else -> {
                                    colId?.run {
                                        viewModel.saveCollect(this, position)
                                    }

                                }
                            }
                            // The flag blocks repeat taps while the request is pending. The
                            // result observers reset it to false, on success by replacing the item.
                            trendList[position].notCollect = true
                            trendAdapter.notifyDataSetChanged()
                        }
                    }
                    // Same pattern as collecting, using isLike and notLike. The outcome arrives
                    // through likePosition or removeLikePosition.
                    R.id.item_my_circle_like_ll -> {
                        //点击点赞
                        if (!trendList[position].notLike.booleanOrFalse()) {
                            val likeId = trendList[position].id
                            when {
                                trendList[position].isLike.booleanOrFalse() -> {
                                    likeId?.run {
                                        viewModel.removeLike(this, position)
                                    }
                                }
                                else -> {
                                    likeId?.run {
                                        viewModel.saveLike(this, position)
                                    }
                                }
                            }
                            trendList[position].notLike = true
                            trendAdapter.notifyDataSetChanged()
                        }
                    }
                    // Nothing is removed until the user confirms in the dialog. The removal
                    // result, a position or -1, comes back through removeTrendPosition.
                    R.id.item_my_circle_delete -> {//删除
                        trendList[position].id?.run {
                            GroupDialogs.createDeleteMomentDialog(this@MyTrendActivity) { delete: Boolean ->
                                if (delete) viewModel.removeTrend(this, position, null)
                                else null
                            }.show()
                        }
                    }
                    R.id.item_my_circle_more -> {//更多
                        //动态发布者的用户id
                        val userId = trendList[position].userId ?: ""
                        val trendId = trendList[position].id
                        // The poster counts as watched only when attentionStatus is exactly 1, and
                        // as an official account when userTypeE equals the OFFICIAL_ACCOUNT enum
                        // name.
                        val isWatch = (trendList[position].attentionStatus?.attentionStatus == 1)
                        val isService =
                            trendList[position].userTypeE == UserType.OFFICIAL_ACCOUNT.name
                        showOperateDialog(
                            userId,
                            trendId,
                            isWatch,
                            isShielded = null,
                            position,
                            isService,
                            trendList[position]
                        )
                    }
                    // Only starts the fetch. The trendArt observer opens the article once the
                    // detail arrives.
                    R.id.item_my_circle_article -> {//点击文章
                        viewModel.getTrendArtDetail(
                            trendList[position].id,
                            trendList[position].resourceInfo?.resourceId
                        )
                    }
                    R.id.item_my_circle_video_cl -> {
                        // Only the first video is shown. Missing width or height strings default
                        // to "0", and a missing duration defaults to 0 through intOrZero.
                        if (trendList[position].videoInfos.isNullOrEmpty()) return@setOnItemChildClickListener
                        MediaBrowserLauncher.showSingleMedia(
                            this@MyTrendActivity,
                            VideoMediaInfo(
                                trendList[position].videoInfos?.get(0)?.videoUrl ?: "",
                                trendList[position].videoInfos?.get(0)?.videoTime.intOrZero(),
                                Integer.parseInt(trendList[position].videoInfos?.get(0)?.width ?: "0"),
                                Integer.parseInt(
                                    trendList[position].videoInfos?.get(0)?.height ?: "0"
                                ),
                                trendList[position].videoInfos?.get(0)?.coverUrl,
                                trendList[position].videoInfos?.get(0)?.videoSize
                            ),
                            true,
                            object : MediaProcessAdapter.VoiceCallback {
                                override fun onVoice() {

                                }
                            },
                        )
                    }
                }

            }
        }
        trendRecyclerView.adapter = trendAdapter
        // A refresh resets the cursor to "0", so the observer rebuilds the list from scratch.
        // Load-more reuses the cursor left by the previous response. Both request pages of 20.
        binding.imMyTrendPrl.apply {
            onRefresh {
                trendOffset = "0"
                viewModel.getMyTrendList(20, trendOffset)
            }
            onLoadMore { viewModel.getMyTrendList(20, trendOffset) }
            setEnableOverScrollDrag(false)
        }
    }

    private fun initObserver() {

        //文章详情跳转
        viewModel.trendArt.observe(this) {
            // Navigation happens only when both the detail and its resource URL are present. The
            // article title defaults to an empty string.
            if (it == null) return@observe
            val url = it.resource
            if (url.isNullOrEmpty()) return@observe
            ContactRoutes.ArticleRoute.buildPostcard(url, it.resourceResp?.title ?: "").navigation()
        }

        //观察动态列表
        viewModel.myTrend.observe(this) {
            // This reads trendOffset before it is replaced with nextOffset further down, so it
            // still holds the offset of the request being answered. "0" means this is a first
            // page.
            if (trendOffset == "0") {
                trendList.clear()
                if (it == null) {
                    binding.imMyTrendEmpty.setVisible()
                } else {
                    if (it.list.isNullOrEmpty()) {
                        binding.imMyTrendEmpty.setVisible()
                    } else {
                        binding.imMyTrendEmpty.setGone()
                    }
                }
                binding.imMyTrendPrl.finishRefresh()
            } else {
                binding.imMyTrendEmpty.setGone()
            }
            // A null response keeps whatever is already listed and just stops the load-more
            // spinner.
            if (it == null) {
                binding.imMyTrendPrl.finishLoadMore()
                trendAdapter.setList(trendList)
                return@observe
            }
            // Example: the first request with "0" returns 20 items and nextOffset "20", so the
            // list holds 20 and load-more asks for "20". If that reply carries "-1", the footer
            // switches to no-more-data.
            trendOffset = it.nextOffset
            if (trendOffset.equals("-1")) {
                binding.imMyTrendPrl.finishLoadMoreWithNoMoreData()
            }
            // An empty page adds nothing. The footer is closed normally unless the end was already
            // signalled.
            if (it.list.isNullOrEmpty()) {
                if (!trendOffset.equals("-1")) binding.imMyTrendPrl.finishLoadMore()
                trendAdapter.setList(trendList)
                return@observe
            }
            if (!trendOffset.equals("-1")) {
                binding.imMyTrendPrl.showContent()
            }
            it.list?.let { future ->
                trendList.addAll(future)
            }
            trendAdapter.setList(trendList)
        }

        //观察点赞
        viewModel.likePosition.observe(this) {
            when (it) {
                -1 -> {
                    trendList.forEach { t -> t.notLike = false }
                    trendAdapter.notifyDataSetChanged()
                }
                else -> {
                    // The item is copied and the copy replaces the original in trendList. The copy
                    // is the same object whose likeTotal is then raised, for example from 4 to 5;
                    // a null total stays null.
                    val localData = trendList[it].copy()
                    if (localData.isLike.booleanOrFalse()) {
                        null
                    } else {
                        localData.isLike = true
                        localData.notLike = false
                        trendList[it] = localData
                        var likeNum = trendList[it].likeTotal
                        likeNum = likeNum?.plus(1)
                        localData.likeTotal = likeNum
                        trendAdapter.setList(trendList)
                        ToastUtils.showShort("点赞成功！")
                    }
                }
            }
        }

        //观察取消点赞
        viewModel.removeLikePosition.observe(this) {
            when (it) {
                -1 -> {
                    trendList.forEach { t -> t.notLike = false }
                    trendAdapter.notifyDataSetChanged()
                }
                else -> {
                    val localData = trendList[it].copy()
                    val isLike = localData.isLike
                    if (isLike.booleanOrFalse()) {
                        localData.isLike = false
                        localData.notLike = false
                        trendList[it] = localData
                        var likeNum = trendList[it].likeTotal
                        likeNum = if (likeNum!! > 1) likeNum - 1 else 0
                        localData.likeTotal = likeNum
                        trendAdapter.setList(trendList)
                        ToastUtils.showShort("取消点赞！")
                    }
                }
            }
        }

        //观察收藏成功
        viewModel.collectPosition.observe(this) {
            when (it) {
                -1 -> {
                    trendList.forEach { t -> t.notCollect = false }
                    trendAdapter.notifyDataSetChanged()
                }
                else -> {
                    val localData = trendList[it].copy()
                    val isCollect = localData.isCollection
                    if (isCollect.booleanOrFalse()) {
                        null
                    } else {
                        localData.isCollection = true
                        localData.notCollect = false
                        localData.collectTotal = trendList[it].collectTotal?.plus(1)
                        trendList[it] = localData
                        trendAdapter.setList(trendList)
                        ToastUtils.showShort("收藏成功！")
                    }
                }
            }
        }

        //观察取消收藏成功
        viewModel.removeCollectPosition.observe(this) {
            when (it) {
                -1 -> {
                    trendList.forEach { t -> t.notCollect = false }
                    trendAdapter.notifyDataSetChanged()
                }
                else -> {
                    val localData = trendList[it].copy()
                    val isCollect = localData.isCollection
                    if (isCollect.booleanOrFalse()) {
                        localData.isCollection = false
                        localData.notCollect = false
                        var collectNum = localData.collectTotal
                        collectNum = if (collectNum!! > 1) collectNum - 1 else 0
                        localData.collectTotal = collectNum
                        trendList[it] = localData
                        trendAdapter.setList(trendList)
                        ToastUtils.showShort("取消收藏！")
                    }
                }
            }
        }

        //转发点赞动态后观察刷新点赞数量
        CommonStatusManager.getInstance().title.observe(this) { likeId ->
            if (likeId == null) {
                return@observe
            }
            trendList.forEach {
                if (it.id == likeId && !it.isLike.booleanOrFalse()) {
                    it.isLike = true
                    it.likeTotal = it.likeTotal?.plus(1)

                }
            }
            trendAdapter.setList(trendList)
        }

        //转发取消点赞动态后观察刷新点赞数量
        CommonStatusManager.getInstance().content.observe(this) { unlikeId ->
            if (unlikeId == null) return@observe
            trendList.forEach {
                if (it.id == unlikeId && it.isLike.booleanOrFalse()) {
                    it.isLike = false
                    it.likeTotal = if (it.likeTotal!!.toInt() > 1) {
                        it.likeTotal?.minus(1)
                    } else {
                        0
                    }
                }
            }
            trendAdapter.setList(trendList)
        }

        //转发收藏动态后观察刷新收藏数量
        CommonStatusManager.getInstance().name.observe(this) { colId ->
            if (colId == null) {
                return@observe
            }
            trendList.forEach {
                if (it.id == colId && !it.isCollection.booleanOrFalse()) {
                    it.isCollection = true
                    it.collectTotal = it.collectTotal?.plus(1)
                }
            }
            trendAdapter.setList(trendList)
        }

        //转发取消收藏动态后观察刷新收藏数量
        CommonStatusManager.getInstance().text.observe(this) { uncolId ->
            if (uncolId == null) return@observe
            trendList.forEach {
                if (it.id == uncolId && it.isCollection.booleanOrFalse()) {
                    it.isCollection = false
                    it.collectTotal = if (it.collectTotal!!.toInt() > 1) {
                        it.collectTotal?.minus(1)
                    } else {
                        0
                    }
                }
            }
            trendAdapter.setList(trendList)
        }

        //观察删除我的动态
        viewModel.removeTrendPosition.observe(this) {
            if (it != -1) {
                trendList.removeAt(it)
                trendAdapter.setList(trendList)
                ToastUtils.showShort("删除成功")
            } else ToastUtils.showShort("删除失败")
            if (operateDialog?.dialog?.isShowing == true) operateDialog?.dismiss()
            if (trendList.isEmpty()) {
                binding.imMyTrendEmpty.setVisible()
            }
        }
        //转发删除动态
        CommonStatusManager.getInstance().keyword.observe(this) { delId ->
            if (delId == null) return@observe

            // Iterates over a snapshot from toList(), so removing from trendList inside the loop
            // cannot disturb the iteration. Every item with a matching id is removed.
            trendList.toList().forEach {
                if (it.id == delId) trendList.remove(it)
            }
            trendAdapter.setList(trendList)
            if (operateDialog?.dialog?.isShowing == true) operateDialog?.dismiss()
            if (trendList.isEmpty()) {
                binding.imMyTrendEmpty.setVisible()
            }
            // isSelectable is a one-shot flag. The toast shows only when it is set, and the flag
            // is reset right away so later events stay silent.
            if (CommonStatusManager.isSelectable) {
                ToastUtils.showShort("删除成功")
                CommonStatusManager.isSelectable = false
            }

        }

        //观察评论
        CommonStatusManager.getInstance().commentResult.observe(this) {
            if (it == null) return@observe
            // Each new comment event raises commentTotal by one on every item whose id equals the
            // comment's trendId.
            trendList.forEach { t ->
                if (t.id == it.trendId) {
                    t.commentTotal = t.commentTotal?.plus(1)
                }
            }
            trendAdapter.setList(trendList)
        }

        //观察删除评论 回复
        CommonStatusManager.getInstance().replyResult.observe(this) {
            if (it == null) return@observe
            trendList.forEach { t ->
                if (t.id == it.trendId) {
                    // Deleting a comment or reply lowers commentTotal by one with a floor of 0: 3
                    // becomes 2, and 1 becomes 0.
                    t.commentTotal = if (t.commentTotal!! > 1) t.commentTotal?.minus(1) else 0
                }
            }
            trendAdapter.setList(trendList)
        }

        //观察分享
        CommonStatusManager.getInstance().share.observe(this) {
            // Shows the share toast only when sharing succeeded and isSelectable is set, then
            // resets the flag.
            if (it == true) {
                if (CommonStatusManager.isSelectable) {
                    ToastUtils.showShort("分享成功！")
                    CommonStatusManager.isSelectable = false
                }
            }
        }
    }

    override fun refresh() {

        // Gives trendList its first value and requests a page with the current cursor. On first
        // use the cursor is "0", so the observer treats the reply as a first page.
        trendList = arrayListOf()
        viewModel.getMyTrendList(20, trendOffset)
    }

    fun showOperateDialog(
        userId: String?,
        trendId: String?,
        notice: Boolean?,
        isShielded: Boolean?,
        current: Int,
        isService: Boolean?,
        trend: TrendResp?
    ) {
        // Storing the sheet in operateDialog lets the delete observers dismiss it. It receives the
        // item's position and the trend itself.
        operateDialog = OperateBottomDialog(
            userId = userId ?: "",
            trendId = trendId,
            notice = notice,
            block = isShielded,
            current = current,
            type = null,
            isService = isService,
            trend = trend,
            callBack = object : OperateBottomDialog.ContentCallback {
                override fun onContent(content: String) {
                }
            }
        )
        operateDialog?.show(supportFragmentManager, "operate")
    }

    override fun getLayoutId() = R.layout.im_activity_my_trend

    /**
     * binding must be set first because every init step reads it. initRecyclerView runs before
     * initObserver because the observers call the lateinit trendAdapter.
     */
    override fun initView(rootView: View) {
        binding = ImActivityMyTrendBinding.bind(rootView)
        initEmptyView()
        initRecyclerView()
        initObserver()
    }

    override fun onPrepareData() {
        super.onPrepareData()
        setupImmersiveBar()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 发布动态页返回后重新加载
        if (requestCode == 30) {
            trendOffset = "0"
            viewModel.getMyTrendList(20, trendOffset)
        }
    }

    /**
     * Configures the back arrow and title as a side effect and returns true so the base class
     * shows the toolbar.
     */
    override fun hasToolbar(): Boolean {
        setLeftIcon(R.mipmap.im_toolbar_left_arrow) {
            onBackClick(it)
        }
        setToolbarTitle(R.string.im_my_trend)
        return true
    }

    override fun onResume() {
        super.onResume()

    }

    override fun release2() {
        super.release2()
        // Injects the ARouter fields of this activity.
        ARouter.getInstance().inject(this)
    }
}
