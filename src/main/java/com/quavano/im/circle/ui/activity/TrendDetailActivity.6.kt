package com.quavano.im.circle.ui.activity

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.quavano.im.R
import com.quavano.im.base.ImBaseActivity
import com.quavano.im.circle.base.CommonBottomDialog
import com.quavano.im.circle.base.LikeBottomDialog
import com.quavano.im.circle.base.OperateBottomDialog
import com.quavano.im.circle.base.ReplyBottomDialog
import com.quavano.im.circle.request.MyTrendViewModel
import com.quavano.im.circle.ui.adapter.ImageAdapter
import com.quavano.im.contacts.base.CommonStatusManager
import com.quavano.im.databinding.ImActivityTrendDetailBinding
import com.quavano.im.databinding.ImActivityTrendDetailHeaderBinding
import com.quavano.model.circle.entity.enum_.CircleType
import com.quavano.model.circle.entity.enum_.SubjectType
import com.quavano.model.circle.entity.enum_.UserType
import com.quavano.model.circle.entity.req.CommentReq
import com.quavano.model.circle.entity.resp.CommentResp
import com.quavano.model.circle.entity.resp.TrendLikeResp
import com.quavano.model.circle.entity.resp.TrendResp
import com.quavano.module.mediabrowser.MediaBrowserLauncher
import com.quavano.view.kotlinextension.booleanOrFalse
import app.routes.CircleRoutes
import app.tracking.ElementClickTracker
import kotlin.jvm.JvmField
import org.json.JSONObject

@Route(path = "/circle/TrendDetailActivity")
class TrendDetailActivity : ImBaseActivity(), ScreenAutoTracker {

    @Autowired(name = "trendId")
    @JvmField
    var trendId: String? = null

    @Autowired(name = "current")
    @JvmField
    var current: Int? = null

    @Autowired(name = "userId")
    @JvmField
    var userId: String? = null

    @Autowired(name = "send")
    @JvmField
    var send: Boolean? = null

    @Autowired(name = "source")
    @JvmField
    var source: String? = null

    private lateinit var binding: ImActivityTrendDetailBinding

    private lateinit var headerBinding: ImActivityTrendDetailHeaderBinding

    private lateinit var headerView: View

    private lateinit var commentList: ArrayList<CommentResp>
    private lateinit var likeList: ArrayList<TrendLikeResp>

    private lateinit var likeAdapter: ImageAdapter<TrendLikeResp>

    private var commonDialog: CommonBottomDialog? = null

    private var replyDialog: ReplyBottomDialog? = null

    private var userType: UserType? = null

    private var trend: TrendResp? = null

    private var operateDialog: OperateBottomDialog? = null

    private val viewModel: Lazy<MyTrendViewModel> = lazyViewModel(this)

    private var likeDialog: LikeBottomDialog? = null

    private var commentText: String? = null

    private var circleType: CircleType? = null

    override fun getTrackProperties(): JSONObject {
        // A null send counts as false, so the position property is only reported when send is
        // true.
        return if (send.booleanOrFalse()) {
            JSONObject().put("\$element_position", source ?: "")
        } else {
            JSONObject()
        }
    }

    /**
     * Nested rather than inner, so the activity reference is passed in and held explicitly by the
     * listener.
     */
    class LikeClickListener(
        target: View, timeInterval: Long, private val activity: TrendDetailActivity
    ) : ClickListener(
        target, timeInterval
    ) {
        override fun click(view: View) {
            // While isSelectable is set, every header and bottom-bar click is ignored. The share
            // observer clears it once a share succeeds.
            if (CommonStatusManager.isSelectable) {
                return
            }
            // likeList is lateinit, so reading it before it is assigned throws.
            activity.showLikeDialog(activity.likeList)
        }
    }

    private fun showLikeDialog(userList: ArrayList<TrendLikeResp>) {
        // The callback dismisses whatever dialog likeDialog holds at that moment, which is the
        // latest one created.
        likeDialog = LikeBottomDialog(userList, object : LikeBottomDialog.OnUserSelectedListener {
            override fun onUserSelected(id: String) {
                CircleRoutes.UserTrendRoute.build(id).navigation()
                likeDialog?.dismiss()
            }
        })
        likeDialog?.show(supportFragmentManager, "like")
    }

    class SendCommentClickListener(
        target: View, timeInterval: Long, private val activity: TrendDetailActivity, private val binding: ImActivityTrendDetailBinding
    ) : ClickListener(
        target, timeInterval
    ) {
        override fun click(view: View) {
            if (CommonStatusManager.isSelectable) {
                return
            }
            // No request is sent for null text, and none for an empty string either.
            val content = binding.imTrendDetailCommentEt.text ?: return
            if (content.isNotEmpty()) {
                // A missing current is sent as 0.
                activity.getViewModel().comment(
                    CommentReq(
                        subjectId = activity.trendId, subjectType = SubjectType.TREND, text = content.toString(), userId = activity.userId
                    ), activity.current ?: 0
                )
                // The text is stored only after the request is issued, and only when it was
                // non-empty.
                activity.commentText = content.toString()
            }
        }
    }

    class ActionClickListener(
        target: View, timeInterval: Long, private val activity: TrendDetailActivity
    ) : ClickListener(
        target, timeInterval
    ) {
        override fun click(view: View) {
            if (CommonStatusManager.isSelectable) {
                return
            }
            // Opened from the input bar, so there is no target comment and the position is -1.
            activity.showReplyDialog(null, -1)
        }
    }

    private fun showReplyDialog(comment: CommentResp?, current: Int) {
        // Close a reply dialog that is still on screen before opening a new one
        if (replyDialog?.dialog != null && replyDialog?.dialog?.isShowing.booleanOrFalse()) {
            replyDialog?.dismiss()
        }
        // Until the trend detail has loaded, the trend owner is passed as an empty string.
        replyDialog = ReplyBottomDialog(comment, trendId, trend?.userId ?: "", current, userId, object : ReplyBottomDialog.OnActionListener {})
        replyDialog?.show(supportFragmentManager, "reply")
    }

    class OperateClickListener(
        target: View, timeInterval: Long, private val activity: TrendDetailActivity
    ) : ClickListener(
        target, timeInterval
    ) {
        override fun click(view: View) {
            if (CommonStatusManager.isSelectable) {
                return
            }
            // The service flag, service user id and trend arguments are all null when opened from
            // the header button.
            activity.showOperateDialog(activity.userId, activity.trendId, activity.current, null, null, null)
        }
    }

    private fun showOperateDialog(
        userId: String?, trendId: String?, current: Int?, isService: Boolean?, serviceUserId: String?, trend: TrendResp?
    ) {
        // Attention and shield state come from the loaded this.trend, not from the trend
        // parameter. Any status other than 1, or no trend yet, counts as not attended, and isBlock
        // stays null.
        val isAttention = this.trend?.attentionStatus?.attentionStatus == 1
        val isBlock = this.trend?.isShielded
        operateDialog = OperateBottomDialog(
            userId, trendId, isAttention, isBlock, current, circleType, isService, serviceUserId, trend, source ?: "", object : OperateBottomDialog.OnActionListener {}
        )
        operateDialog?.show(supportFragmentManager, "operate")
    }

    override fun initView(rootView: View) {
        binding = ImActivityTrendDetailBinding.bind(rootView)

        // Inflated without a parent, so the header root's layout params are not applied at this
        // point.
        headerView = LayoutInflater.from(this).inflate(R.layout.im_activity_trend_detail_header, null)
        // headerBinding must be bound before the listeners below and initLikeList, because all of
        // them read it.
        headerBinding = ImActivityTrendDetailHeaderBinding.bind(headerView)

        headerBinding.trendDetail.more.setOnClickListener(OperateClickListener(headerBinding.trendDetail.more, 1000, this))

        binding.imTrendDetailCommentEtLl.setOnClickListener(ActionClickListener(binding.imTrendDetailCommentEtLl, 1000, this))

        binding.imTrendDetailCommentSendBt.setOnClickListener(SendCommentClickListener(binding.imTrendDetailCommentSendBt, 1000, this, binding))

        initLikeList()

        observeViewModel()
    }

    override fun onPrepareData() {
        super.onPrepareData()
        ImmersionBar.with(this, false).apply {
            fitsSystemWindows(true)
            statusBarColor(com.quavano.module.R.color.white)
            statusBarDarkFont(true)
            navigationBarColor(com.quavano.module.R.color.white)
            init()
        }
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, so returning to the screen reloads both the detail and the
        // likes. A null trendId is sent as an empty string.
        getViewModel().loadTrendDetail(trendId ?: "", userId)
        getViewModel().loadLikeList(trendId ?: "")
    }

    /**
     * Besides reporting that a toolbar exists, this sets its back icon and title.
     */
    override fun hasToolbar(): Boolean {
        setLeftIcon(R.mipmap.im_toolbar_left_arrow) { view -> onBackClick(view) }
        setToolbarTitle(R.string.im_detail)
        return true
    }

    private fun initLikeList() {
        val recyclerView = headerBinding.imTrendDetailLikeRv
        // A span count of 1 with horizontal orientation gives a single row that scrolls sideways.
        val layoutManager = GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false)
        recyclerView.layoutManager = layoutManager

        likeAdapter = ImageAdapter<TrendLikeResp>(layoutManager)
        likeAdapter.setOnItemClickListener { adapter, view, position ->
            onLikeItemClick(adapter, view, position)
        }
        recyclerView.adapter = likeAdapter

        headerBinding.imTrendDetailLikeTv.setOnClickListener(LikeClickListener(headerBinding.imTrendDetailLikeTv, 1_000, this))
    }

    private fun onLikeItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position indexes likeList directly, so likeList must hold the same items in the same
        // order as the adapter, or this throws.
        CircleRoutes.UserTrendRoute.build(likeList[position].userId).navigation()
    }

    private fun observeViewModel() {
        getViewModel().commentInfo.observe(
            this, Observer { resp ->
                showCommentResult(resp)
            })
        getViewModel().trendDetail.observe(
            this, Observer { resp ->
                onTrendLoaded(resp)
            })

        getViewModel().trendArtDetail.observe(
            this, Observer { resp ->
                navigateToResource(resp)
            })
        getViewModel().likeList.observe(
            this, Observer { list ->
                updateLikeList(list)
            })
        CommonStatusManager.instance.title.observe(
            this, Observer { trendId ->
                applyLike(trendId)
            })
        CommonStatusManager.instance.content.observe(
            this, Observer { trendId ->
                removeLike(trendId)
            })
        CommonStatusManager.instance.name.observe(
            this, Observer { artId ->
                applyCollect(artId)
            })
        CommonStatusManager.instance.text.observe(
            this, Observer { artId ->
                removeCollect(artId)
            })
        CommonStatusManager.instance.count.observe(
            this, Observer { position ->
                applyCommentLike(position)
            })
        CommonStatusManager.instance.position.observe(
            this, Observer { position ->
                cancelCommentLike(position)
            })
        CommonStatusManager.instance.commentResult.observe(
            this, Observer { comment ->
                onCommentSuccess(comment)
            })
        getViewModel().commentPosition.observe(
            this, Observer { position ->
                deleteCommentAt(position)
            })
        CommonStatusManager.instance.index.observe(
            this, Observer { index ->
                deleteReplyAt(index)
            })
        CommonStatusManager.instance.replyResult.observe(
            this, Observer { resp ->
                removeComment(resp)
            })
        CommonStatusManager.instance.keyword.observe(
            this, Observer { msg ->
                dismissDialogAndFinish(msg)
            })
        CommonStatusManager.instance.toggleResult.observe(
            this, Observer { result ->
                onAttentionChanged(result)
            })
        CommonStatusManager.instance.pairResult.observe(
            this, Observer { result ->
                handleCancelAttention(result)
            })
        CommonStatusManager.instance.stateResult.observe(
            this, Observer { result ->
                closeOnSuccess(result)
            })
        CommonStatusManager.instance.selectResult.observe(
            this, Observer { result ->
                handleUnshieldResult(result)
            })
        // A finished share is reported once, then the pending flag is cleared
        CommonStatusManager.instance.share.observe(
            this, Observer { suc ->
                if (suc == true) {
                    // The flag check and reset make a repeated true emission neither toast nor
                    // track twice.
                    if (CommonStatusManager.isSelectable) {
                        ToastUtils.showShort("分享成功！")
                        CommonStatusManager.isSelectable = false
                        ElementClickTracker.trackClick(
                            view = headerBinding.trendDetail.shareLayout,
                            eventName = "卡片转发-点击",
                            businessKey = trendId,
                            fromPosition = source ?: ""
                        )
                    }
                }
            })
    }

    private fun openImagePreview(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val images = trend?.newIdeaUrlList
        // A trend with no image list opens the browser with an empty list.
        MediaBrowserLauncher.showImageList(this, images ?: emptyList(), position, true)
    }

    override fun getLayoutId(): Int {
        return R.layout.im_activity_trend_detail
    }

    override fun getScreenUrl(): String {
        return ""
    }

    override fun refresh() {
        // This also gives the lateinit likeList its first value, which lets LikeClickListener read
        // it without throwing.
        likeList = ArrayList()
    }

    private fun getViewModel(): MyTrendViewModel {
        // The view model is created on first access and the same instance is returned after that.
        return viewModel.value
    }
}
