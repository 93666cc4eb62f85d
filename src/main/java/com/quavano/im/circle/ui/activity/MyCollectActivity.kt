/*
 * Shows the user's collected trends as a paged list with pull-to-refresh and load-more, backed by
 * MyTrendViewModel. initView binds the layout, prepares the empty view, builds the RecyclerView
 * and registers observers, and refresh then asks for the first page. Results come back as
 * LiveData. The viewModel streams carry a row position, with -1 meaning failure. The
 * CommonStatusManager streams carry an id or a (userId, success) pair, which is matched against
 * rows by id or userId. Each handler edits trendList and hands it back to the adapter with
 * setList, showing the empty view when no rows remain. nextOffset is the paging cursor: "0"
 * requests a first page that replaces the list, and "-1" ends paging.
 */
package com.quavano.im.circle.ui.activity

import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreenAndAppClick
import com.quavano.im.R
import com.quavano.im.base.ImBaseActivity
import com.quavano.im.circle.base.OperateBottomDialog
import com.quavano.im.circle.request.MyTrendViewModel
import com.quavano.im.circle.ui.adapter.MyCircleAdapter
import com.quavano.im.contacts.base.CommonStatusManager
import com.quavano.im.databinding.ImActivityTrendCollectBinding
import com.quavano.model.circle.entity.enum_.UserType
import com.quavano.model.circle.entity.resp.MyTrendResp
import com.quavano.model.circle.entity.resp.ResourceInfoResp
import com.quavano.model.circle.entity.resp.TrendResp
import com.quavano.module.mediabrowser.MediaBrowserLauncher
import com.quavano.module.mediabrowser.MediaProcessAdapter
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.intOrZero
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import app.chat.notify.GroupDialogs
import app.routes.CircleRoutes
import app.routes.ContactRoutes
import throttle.ClickThrottle
import media.VideoMediaInfo
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 我的收藏
 */
@SensorsDataIgnoreTrackAppViewScreenAndAppClick
@Route(path = "/circle/MyCollectActivity")
class MyCollectActivity : ImBaseActivity()  {
    lateinit var binding: ImActivityTrendCollectBinding
    lateinit var trendAdapter: MyCircleAdapter<TrendResp>
    private val viewModel: MyTrendViewModel by viewModels()
    /**
     * The rows on screen. Every handler mutates this list and resubmits it with setList, and item
     * clicks index into it by adapter position. It is created in refresh.
     */
    lateinit var trendList: ArrayList<TrendResp>
    /**
     * Inflated from imMyCollectEmpty at most once, because initView only inflates while this is
     * still null.
     */
    var emptyView: View? = null
    lateinit var trendRecyclerView: RecyclerView
    //分页数据
    var nextOffset: String? = "0"
    //操作弹窗
    var operateDialog: OperateBottomDialog? = null
    //是否能够点击更多操作
    var moreEnabled: Boolean = true

    
    /**
     * Every observer is tied to this activity's lifecycle. Position-based streams come from
     * viewModel calls made in onItemChildClick. The CommonStatusManager streams match rows by id
     * or userId instead, so they do not depend on row order here.
     */
    private fun bindObservers() {
        viewModel.trendArt.observe(this) { resourceInfoResp ->
            openResource(resourceInfoResp)
        }
        viewModel.myTrend.observe(this) { resp ->
            onTrendListLoaded(resp)
        }
        viewModel.likePosition.observe(this) { position ->
            onLikeSuccess(position)
        }
        viewModel.removeLikePosition.observe(this) { position ->
            onCancelLikeSuccess(position)
        }
        viewModel.removeCollectPosition.observe(this) { position ->
            onTrendRemovedAt(position)
        }
        CommonStatusManager.instance.title.observe(this) { id ->
            onLikeEvent(id)
        }
        CommonStatusManager.instance.content.observe(this) { id ->
            onCancelLikeEvent(id)
        }
        CommonStatusManager.instance.name.observe(this) { id ->
            onRefreshRequested(id)
        }
        CommonStatusManager.instance.text.observe(this) { id ->
            onTrendRemovedById(id)
        }
        viewModel.removeTrendPosition.observe(this) { position ->
            onTrendHiddenAt(position)
        }
        CommonStatusManager.instance.keyword.observe(this) { id ->
            onTrendRemovedDismissDialog(id)
        }
        CommonStatusManager.instance.stateResult.observe(this) { result ->
            onBlockResult(result)
        }
        CommonStatusManager.instance.selectResult.observe(this) { result ->
            onUnblockResult(result)
        }
        CommonStatusManager.instance.toggleResult.observe(this) { result ->
            onFollowResult(result)
        }
        CommonStatusManager.instance.pairResult.observe(this) { result ->
            onUnfollowResult(result)
        }
    }
    /**
     * Example: the first page returns nextOffset "20" with 20 items, so the list is cleared, the
     * empty view is hidden, the refresh is finished and the 20 rows are added. A later page with
     * "-1" and 5 items ends paging and leaves 25 rows. A null response on the first page clears
     * the list, shows the empty view and finishes both refresh and load-more.
     */
    private fun onTrendListLoaded(resp: MyTrendResp?) {
        // Turns the more button back on after onBlockResult or onUnblockResult switched it off for
        // the reload that ends here.
        moreEnabled = true
        // A cursor of "0" is set only by the first-load and refresh paths, so the old rows must go
        // before this page is appended.
        if (nextOffset == "0") {
            trendList.clear()
            if (resp == null) {
                binding.imMyCollectEmpty.setVisible()
            } else {
                if (resp.list.isNullOrEmpty()) {
                    binding.imMyCollectEmpty.setVisible()
                } else {
                    binding.imMyCollectEmpty.setGone()
                }
            }
            binding.imMyCollectPrl.finishRefresh()
        } else {
            binding.imMyCollectEmpty.setGone()
        }
        // nextOffset is left unchanged here, so the next load-more repeats the same cursor.
        if (resp == null) {
            binding.imMyCollectPrl.finishLoadMore()
            trendAdapter.setList(trendList)
            return
        }
        nextOffset = resp.nextOffset
        // "-1" means there are no more pages, so finishLoadMore below is skipped for it.
        if (nextOffset == "-1") {
            binding.imMyCollectPrl.finishLoadMoreWithNoMoreData()
        }
        if (nextOffset != "-1") {
            binding.imMyCollectPrl.finishLoadMore()
        }
        // A later page with no items appends nothing, but the list is still resubmitted.
        if (resp.list.isNullOrEmpty()) {
            trendAdapter.setList(trendList)
            return
        }
        resp.list?.let { trendList.addAll(it) }
        trendAdapter.setList(trendList)
    }

    /**
     * The position comes from viewModel.likePosition. The row is replaced by a copy with isLike
     * set and the pending flag cleared. likeTotal is raised after the copy is stored, and the
     * change still shows because the list holds that same object. Example: 4 becomes 5, and a null
     * total stays null.
     */
    private fun onLikeSuccess(position: Int?) {
        /*点赞*/
        if(position == null || position != -1){
            val trendResp = trendList[position!!].copy()
            trendResp.isLike = true
            trendResp.notLike = false
            trendList[position] = trendResp
            trendResp.likeTotal = trendResp.likeTotal?.plus(1)
            trendAdapter.setList(trendList)
            ToastUtils.showShort("点赞成功！")
        }else{
            // A failed request (-1) names no row, so every row takes taps again.
            trendList.forEach { it.notLike = false }
        }
    }

    /**
     * Same shape as onLikeSuccess, but the total drops and is clamped at zero. Example: 5 becomes
     * 4, 1 becomes 0, and 0 stays 0.
     */
    private fun onCancelLikeSuccess(position: Int?) {
        /*取消点赞*/
        if(position == null || position != -1){
            val trendResp = trendList[position!!].copy()
            trendResp.isLike = false
            trendResp.notLike = false
            trendList[position] = trendResp
            trendResp.likeTotal = if(trendResp.likeTotal!! > 1) trendResp.likeTotal!! - 1 else 0
            trendAdapter.setList(trendList)
            ToastUtils.showShort("取消点赞！")
        }else{
            trendList.forEach { it.notLike = false }
        }
    }

    /**
     * Result of viewModel.removeCollect. The uncollected row is dropped by position, and the empty
     * view appears once the last row is gone.
     */
    private fun onTrendRemovedAt(position: Int?) {
        /*取消收藏*/
        if(position == null || position != -1){
            trendList.removeAt(position!!)
            trendAdapter.setList(trendList)
            if (trendList.isEmpty()) {
                binding.imMyCollectEmpty.setVisible()
            }
        }
    }

    /**
     * Matches by id rather than position and mutates rows in place, so every row with that id gets
     * isLike and a total raised by one. notLike is left untouched.
     */
    private fun onLikeEvent(id: String?) {
        /*点赞*/
        if (id != null) {
            for(vo in trendList){
                if (vo.id == id) {
                    vo.isLike = true
                    vo.likeTotal = vo.likeTotal?.plus(1)
                }
            }
            trendAdapter.setList(trendList)
        }
    }

    /**
     * The in-place counterpart of onCancelLikeSuccess for each row matching the id, using the same
     * clamp at zero.
     */
    private fun onCancelLikeEvent(id: String?) {
        /*取消点赞*/
        if (id != null) {
            for(vo in trendList){
                if (vo.id == id){
                    vo.isLike = false
                    vo.likeTotal = if(vo.likeTotal!! > 1) vo.likeTotal!! - 1 else 0
                }
            }
            trendAdapter.setList(trendList)
        }
    }

    /**
     * Resetting the cursor to "0" makes onTrendListLoaded replace the list instead of appending to
     * it. The page size is 20.
     */
    private fun onRefreshRequested(id: String?) {
        /*刷新*/
        if (id != null) {
            nextOffset = "0"
            viewModel.getMyCollectList(20, nextOffset)
        }
    }

    private fun onTrendRemovedById(id: String?) {
        /*删除*/
        if (id != null) {
            // Iterates over a snapshot so that removing from trendList inside the loop does not
            // throw ConcurrentModificationException. Every row with that id is removed.
            for(vo in trendList.toList()){
                if (vo.id == id) {
                    trendList.remove(vo)
                }
            }
            trendAdapter.setList(trendList)
            if (trendList.isEmpty()) {
                binding.imMyCollectEmpty.setVisible()
            }
        }
    }

    /**
     * Result of viewModel.removeTrend, which the delete confirmation in onItemChildClick starts.
     * The row is dropped by position.
     */
    private fun onTrendHiddenAt(position: Int?) {
        /*不可见*/
        if (position == null || position != -1) {
            trendList.removeAt(position!!)
            trendAdapter.setList(trendList)
            if (trendList.isEmpty()) {
                binding.imMyCollectEmpty.setVisible()
            }
        }
    }

    /**
     * Removes rows by id like onTrendRemovedById, and also closes the operate dialog if it is
     * still showing.
     */
    private fun onTrendRemovedDismissDialog(id: String?) {
        /*删除弹窗*/
        if (id != null) {

            val tempList = trendList.toList()

            for (vo in tempList) {
                if (vo.id == id) {
                    trendList.remove(vo)
                }
            }

            trendAdapter.setList(trendList)
            if (operateDialog?.dialog?.isShowing.booleanOrFalse()) {
                operateDialog?.dismiss()
            }
            if(trendList.isEmpty()){
                binding.imMyCollectEmpty.setVisible()
            }
        }
    }

    /**
     * pair.second is the success flag. The more button stays off until the reloaded first page
     * reaches onTrendListLoaded, and the list is then fetched again from offset "0".
     */
    private fun onBlockResult(pair: Pair<String, Boolean>) {
        /*屏蔽*/
        if (pair.second) {
            moreEnabled = false
            ToastUtils.showShort("屏蔽成功！")
            nextOffset = "0"
            viewModel.getMyCollectList(20, nextOffset)
        }
    }

    private fun onUnblockResult(pair: Pair<String, Boolean>) {
        /*解除屏蔽*/
        if (pair.second) {
            moreEnabled = false
            ToastUtils.showShort("解除屏蔽！")
            nextOffset = "0"
            viewModel.getMyCollectList(20, nextOffset)
        }
    }

    /**
     * Matches on userId, so every listed trend by that author is marked as followed. relationship
     * becomes 1 only when it was null, and any existing value is kept.
     */
    private fun onFollowResult(pair: Pair<String, Boolean>) {
        /*关注*/
        if (pair.second) {
            for(vo in trendList){
                if (vo.userId == pair.first ) {
                    vo.attentionStatus?.attentionStatus = 1
                    vo.relationship = vo.relationship ?: 1
                }
            }
            trendAdapter.setList(trendList)
            // The toast is shown only while CommonStatusManager.isSelectable is true. Clearing the
            // flag here stops a repeat until something sets it true again.
            if (CommonStatusManager.isSelectable) {
                ToastUtils.showShort("关注成功！")
                CommonStatusManager.isSelectable = false
            }
        }
    }

    /**
     * Marks every trend by that author as unfollowed. A relationship of 1 is cleared to null, and
     * any other value is kept.
     */
    private fun onUnfollowResult(pair: Pair<String, Boolean>) {
        /*取消关注*/
        if (pair.second) {
            for(vo in trendList){
                if (vo.userId == pair.first) {
                    vo.attentionStatus?.attentionStatus = 0
                    vo.relationship = if (vo.relationship == 1) null else vo.relationship
                }
            }
            trendAdapter.setList(trendList)
            if (CommonStatusManager.isSelectable) {
                ToastUtils.showShort("取消关注！")
                CommonStatusManager.isSelectable = false
            }
        }
    }

    /*打开资源*/
    private fun openResource(resourceInfo: ResourceInfoResp?) {
        // Fed by trendArt after getTrendArtDetail. It navigates only when resource is non-empty,
        // and the title falls back to "".
        resourceInfo?.let {
            if(!it.resource.isNullOrEmpty()){
                ContactRoutes.ArticleRoute.buildPostcard(it.resource!!, it.resourceResp?.title ?: "").navigation()
            }
        }
    }

    /*监听*/
    private fun initRecyclerView() {
        // The adapter must exist before bindObservers runs, because every handler calls
        // trendAdapter.setList.
        trendRecyclerView = binding.imMyCollectRv
        val layoutManager = LinearLayoutManager(this)
        trendRecyclerView.layoutManager = layoutManager
        trendAdapter = MyCircleAdapter(null,null)
        trendAdapter.setOnItemChildClickListener{ adapter: BaseQuickAdapter<*, *>, view: View, position: Int -> onItemChildClick(adapter, view, position) }
        trendRecyclerView.adapter = trendAdapter

        //下拉刷新 加载更多
        binding.imMyCollectPrl
            .onRefresh{
                nextOffset = "0"
                viewModel.getMyCollectList(20, nextOffset)
            }
            .onLoadMore{
                // Load-more reuses the current cursor. Only refresh resets it to "0".
                viewModel.getMyCollectList(20, nextOffset)
            }.setEnableOverScrollDrag(false)

    }

    /**
     * Dispatches on the id of the tapped child view. position indexes trendList, which lines up
     * with the adapter because every change is resubmitted with setList.
     */
    private fun onItemChildClick(adapter: BaseQuickAdapter<*,*>, view: View, position: Int) {
        if(view.id == R.id.item_my_circle_logo){
            CircleRoutes.UserTrendRoute.build(trendList[position].userId).navigation()
        }else if(view.id == R.id.item_my_circle_cl){
            // A deleted trend shows a toast instead of opening the detail screen.
            if (trendList[position].isDelete.booleanOrFalse()){
                ToastUtils.showShort("动态已删除")
            }else{
                CircleRoutes.TrendDetailRoute.build(false, trendList[position].id, position, null).navigation()
            }
        }else if(view.id == R.id.item_my_circle_collect_ll){
            val id = trendList[position].id
            // Toggles on isCollection. Only the removal result is observed here, through
            // removeCollectPosition.
            if(trendList[position].isCollection.booleanOrFalse()){
                id?.let { viewModel.removeCollect(it, position) }
            }else{
                id?.let { viewModel.saveCollect(it, position) }
            }
        }else if(view.id == R.id.item_my_circle_like_ll){
            // notLike set to true means a like request for this row is still pending.
            if(!trendList[position].notLike.booleanOrFalse()){
                val id = trendList[position].id
                if(trendList[position].isLike.booleanOrFalse()){
                    id?.let { viewModel.removeLike(it, position) }
                }else{
                    id?.let { viewModel.saveLike(it, position) }
                }
                // Marks the row as waiting on a like request, so further taps are ignored until its
                // result handler clears notLike.
                trendList[position].notLike = true
                // The flag was changed in place without setList, so the adapter is told to redraw.
                trendAdapter.notifyDataSetChanged()
            }
        }else if(view.id == R.id.item_my_circle_delete){
            val id = trendList[position].id
            // Opens a confirmation first. removeTrend runs only on confirm, and its position
            // result comes back through onTrendHiddenAt.
            id?.let { GroupDialogs.createDeleteMomentDialog(this) { isDelete ->
                if (isDelete) {
                    // 删除帖子
                    val numberId = id
                    if (numberId != null) {
                        viewModel.removeTrend(numberId, position, null)
                    }
                }
            }
            }?.show()
        }else if(view.id == R.id.item_my_circle_comment_ll){
            CircleRoutes.TrendDetailRoute.build(false, trendList[position].id, position, null).navigation()
        }else if(view.id == R.id.item_my_circle_more){
            // moreEnabled is false from a successful block or unblock until the reloaded page
            // arrives. A null userId is passed to the dialog as "".
            if(moreEnabled){
                showOperateDialog(
                    if(trendList[position].userId == null) "" else trendList[position].userId!!,
                    trendList[position].id,
                    trendList[position].attentionStatus?.attentionStatus == 1,
                    trendList[position].isShielded,
                    position,
                    trendList[position].userTypeE == UserType.OFFICIAL_ACCOUNT.name,
                    trendList[position]
                )
            }
        }else if(view.id == R.id.item_my_circle_share_ll){
            ContactRoutes.NewForwardAndShareRoute.buildPostcard(
                null, null,
                trendList[position]
            ).navigation()
        }else if(view.id == R.id.item_my_circle_article){
            // The result arrives through trendArt and is opened by openResource.
            viewModel.getTrendArtDetail(trendList[position].id, trendList[position].resourceInfo?.resourceId)
        }else if(view.id == R.id.item_my_circle_video_cl){
            // Only the first video is shown. A missing width or height is read as "0" before
            // toInt.
            if(!trendList[position].videoInfos.isNullOrEmpty()){
                MediaBrowserLauncher.showSingleMedia(this, VideoMediaInfo(
                    url = trendList[position].videoInfos?.get(0)?.videoUrl ?: "",
                    duration = trendList[position].videoInfos?.get(0)?.videoTime.intOrZero(),
                    width = (trendList[position].videoInfos?.get(0)?.width ?: "0").toInt(),
                    height = (trendList[position].videoInfos?.get(0)?.height ?: "0").toInt(),
                    coverUrl = trendList[position].videoInfos?.get(0)?.coverUrl,
                    size = trendList[position].videoInfos?.get(0)?.videoSize
                ), true, object : MediaProcessAdapter.VoiceCallback {
                    override fun onVoice() {
                    }
                })
            }
        }
    }

    //弹窗
    fun showOperateDialog(userId:String, trendId:String?, notice: Boolean?, isShielded: Boolean?, current: Int, isService: Boolean?, trend: TrendResp) {
        // Kept in operateDialog so that onTrendRemovedDismissDialog can close it. Each call
        // replaces the previous reference.
        operateDialog = OperateBottomDialog(
            userId,
            trendId,
            notice,
            isShielded,
            current,
            type = null,
            isService = isService,
            trend = trend,
            callBack = TrendOperateListener()
        )
        operateDialog!!.show(supportFragmentManager, "operate")
    }

    class TrendOperateListener : OperateBottomDialog.ContentCallback {
        override fun onContent(content: String) {

        }
    }

    /**
     * The throttle state lives in ClickThrottle, keyed by the target's hashCode. Example with
     * intervalMs 1000: a first click at t=0 navigates, a click at t=600 is ignored, and a click at
     * t=1200 navigates and resets the time. A click from a view with a different hash navigates at
     * once.
     */
    class DebouncedClickListener(
        private val target: View,
        private val intervalMs: Long
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            // 首次点击或与上次点击不是同一个 view，先记录并放行
            if (target.hashCode() != ClickThrottle.lastViewHash) {
                ClickThrottle.lastViewHash = target.hashCode()
                ClickThrottle.lastClickTime =
                    System.currentTimeMillis()
                CircleRoutes.AddTrendRoute.build().navigation()
                return
            }

            // 与上次同一个 view，再判断时间间隔
            val now = System.currentTimeMillis()
            if (now - ClickThrottle.lastClickTime > intervalMs) {
                ClickThrottle.lastClickTime = now
                CircleRoutes.AddTrendRoute.build().navigation()
            }
        }
    }

    fun onBackClick(view: View?) {
        finish()
    }

    /**
     * Sets up the toolbar's back icon and title as a side effect before reporting that a toolbar
     * is used.
     */
    override fun hasToolbar(): Boolean {
        setLeftIcon(R.mipmap.im_toolbar_left_arrow) { v: View -> onBackClick(v) }
        setToolbarTitle(R.string.im_my_collect)
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.im_activity_trend_collect
    }

    /**
     * Order matters: binding must be set before the empty view and the RecyclerView use it, and
     * initRecyclerView must run before bindObservers.
     */
    override fun initView(rootView: View) {
        binding = ImActivityTrendCollectBinding.bind(rootView)
        // 检查emptyView是否已经初始化
        if (emptyView == null) {
            // Inflated and then hidden straight away. onTrendListLoaded decides later whether it
            // shows.
            emptyView = binding.imMyCollectEmpty.inflate()
            binding.imMyCollectEmpty.setGone()
            emptyView?.findViewById<TextView>(R.id.im_send_trend_empty)?.let {
                it.setOnClickListener(DebouncedClickListener(it, 1000))
            }
        }
        binding.searchBar.setGone()
        initRecyclerView()
        bindObservers()
    }

    override fun onPrepareData() {
        super.onPrepareData()
        setupImmersiveBar()
    }

    /**
     * Replaces trendList with an empty list, then requests 20 rows from the current cursor, which
     * starts as "0".
     */
    override fun refresh() {
        trendList = ArrayList()
        viewModel.getMyCollectList(20, nextOffset)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun release2() {
        super.release2()
        ARouter.getInstance().inject(this)
    }
}
