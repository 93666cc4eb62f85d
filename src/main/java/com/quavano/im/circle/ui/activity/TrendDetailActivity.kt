/*
 * Shows one circle trend with its header, liker avatars and a paged comment list, and lets the
 * viewer like, collect, share, comment on, reply to and delete content. onResume asks
 * MyTrendViewModel for the trend and its likes. Observers set up in initView pass each result on:
 * the trend goes to onTrendLoaded, which redraws the header and requests the first comment page,
 * and comment pages go to showCommentResult. Results of like, collect, comment, delete and
 * attention requests arrive through LiveData fields of CommonStatusManager.instance and are
 * applied locally to the trend object, the comment list and the header counts. The notLike and
 * notCollect flags mark a request in flight until the matching result handler clears them.
 */
package com.quavano.im.circle.ui.activity

import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.quavano.im.base.ImBaseActivity
import com.quavano.im.circle.base.CommonBottomDialog
import com.quavano.im.circle.base.LikeBottomDialog
import com.quavano.im.circle.base.OperateBottomDialog
import com.quavano.im.circle.base.ReplyBottomDialog
import com.quavano.im.circle.request.MyTrendViewModel
import com.quavano.im.circle.ui.adapter.CommentAdapter
import com.quavano.im.circle.ui.adapter.ImageAdapter
import com.quavano.im.databinding.ImActivityTrendDetailBinding
import com.quavano.im.databinding.ImActivityTrendDetailHeaderBinding
import com.quavano.model.circle.entity.enum_.CircleType
import com.quavano.model.circle.entity.enum_.UserType
import com.quavano.model.circle.entity.resp.CommentInfoResp
import com.quavano.model.circle.entity.resp.CommentResp
import com.quavano.model.circle.entity.resp.TrendLikeResp
import com.quavano.model.circle.entity.resp.TrendResp
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import colors.ColorResolver
import com.blankj.utilcode.util.ToastUtils
import com.quavano.im.R
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.model.contact.entity.enum_.ChannelType
import com.quavano.model.contact.entity.enum_.InfoType
import com.quavano.module.imageloader.load
import com.quavano.module.manager.WygUserManager
import com.quavano.module.mediabrowser.MediaBrowserLauncher
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.dpToPx
import com.quavano.view.kotlinextension.intOrZero
import com.quavano.view.kotlinextension.setTextColorRes
import com.quavano.view.kotlinextension.setOnThrottledClickListener
import app.chat.notify.GroupDialogs
import app.chat.format.DateFormatter
import app.chat.format.LinkTextHelper
import app.chat.format.TagStyler
import app.jump.SchemeRouter
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import media.VideoMediaInfo
import app.routes.CircleRoutes
import app.routes.ContactRoutes
import app.routes.Routes
import java.util.regex.Pattern
import com.quavano.model.circle.entity.resp.ResourceInfoResp
import com.quavano.module.util.PopupContentCopyUtil
import com.quavano.view.kotlinextension.setVisibleOrGone
import kotlin.jvm.JvmField
import app.tracking.ElementClickTracker
import com.quavano.im.contacts.base.CommonStatusManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.alibaba.android.arouter.launcher.ARouter
import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import com.quavano.model.circle.entity.enum_.SubjectType
import com.quavano.model.circle.entity.req.CommentReq
import org.json.JSONObject

@Route(path = "/circle/TrendDetailActivity")
//动态详情
class TrendDetailActivity : ImBaseActivity(),ScreenAutoTracker {
    /**
     * Held so that a reply dialog still on screen can be dismissed before showReplyDialog opens
     * the next one.
     */
    private var replyDialog: ReplyBottomDialog? = null
    /**
     * Kept so dismissDialogAndFinish can close the operate sheet before finishing the activity.
     */
    private var operateDialog: OperateBottomDialog? = null
    /**
     * Kept so the user-selected callback can dismiss the sheet after navigating to the chosen
     * liker.
     */
    private var likeDialog: LikeBottomDialog? = null
    /**
     * Read from the serializable "type" extra in release2 and passed on to OperateBottomDialog.
     */
    private var circleType: CircleType ?= null
    /**
     * Read from the serializable "userType" extra in release2; a value of another type makes the
     * cast throw.
     */
    private var userType: UserType ?= null
    /**
     * Inflated without a parent in initView, then added once as the comment adapter's header, so
     * the trend body scrolls with the comments.
     */
    lateinit var headerView: View
    /**
     * Activity-scoped; getViewModel returns this same instance, and every request and observed
     * LiveData goes through it.
     */
    private val viewModel: MyTrendViewModel by viewModels()
    /**
     * Sent with every detail, like and comment request as trendId ?: "", so a null id becomes an
     * empty string.
     */
    @Autowired(name = "trendId")
    @JvmField
    var trendId: String? = ""  // 从Intent中获取的动态ID

    @Autowired(name = "current")
    @JvmField
    var current: Int? = 0

    /**
     * When non-empty, the screen treats the trend as view-only for this viewer. Like, collect and
     * share taps do nothing, tapping the avatar does not navigate, icons use the "_e" set, and an
     * official account's sender line is shown.
     */
    @Autowired(name = "userId")
    @JvmField
    var userId: String? = ""

    /**
     * Only decides whether getTrackProperties adds the source as $element_position.
     */
    @Autowired(name= "send")
    @JvmField
    var send: Boolean? = false

    /**
     * Passed as the position of every click-tracking event and to OperateBottomDialog, with ""
     * when null.
     */
    @Autowired(name = "source")
    @JvmField
    var source: String? = ""

    /**
     * Bound in initView from the root view; it holds the comment list, the pull-to-refresh layout
     * and the bottom comment input bar.
     */
    lateinit var binding: ImActivityTrendDetailBinding
    /**
     * Bound to headerView; every trend field drawn by onTrendLoaded lives in this binding.
     */
    lateinit var headerBinding: ImActivityTrendDetailHeaderBinding
    lateinit var recyclerView: RecyclerView
    // next comment page offset: "0" is the first page, "-1" means no more pages
    private var commentText: String? = "0"
    /**
     * Created only on the first initTrendView call, with the trend owner's id, so later reloads
     * reuse it and its header view.
     */
    private var commentAdapter: CommentAdapter<CommentResp> ?= null  // 评论适配器
    /**
     * Replaced with a new empty list in onTrendLoaded before each first-page request.
     * showCommentResult appends pages to it, and the adapter is always refilled from it with
     * setList.
     */
    lateinit var commentList: ArrayList<CommentResp>  // 评论列表
    /**
     * Created in initLikeList. Its grid is one horizontal row of liker avatars.
     */
    private lateinit var likeAdapter: ImageAdapter<TrendLikeResp>
    /**
     * Assigned only in refresh(); updateLikeList clears and refills it. It must therefore exist
     * before the first like list arrives, or the lateinit access throws.
     */
    lateinit var likeList: ArrayList<TrendLikeResp>  // 点赞列表
    /**
     * The latest trend detail. Like, collect and comment counts and the attention state are
     * changed on this object locally between server reloads.
     */
    var trend: TrendResp ?= null  // 动态信息对象
    /**
     * The comment input sheet. onCommentAction replaces it on each open, and onCommentSuccess
     * dismisses it when a comment is posted.
     */
    private var commonDialog: CommonBottomDialog? = null

    // Paging cursor for the comment list
    private var next: String? = null

    /**
     * Redraws the whole header from a trend detail each time trendDetail emits, which happens on
     * every onResume, refresh and attention change. A null detail hides the input bar and closes
     * the screen. Otherwise the trend is stored, the comment list is wired and reset, the first 20
     * comments are requested, and every header part and its click listener is set again, so
     * earlier listeners are replaced.
     */
    private fun onTrendLoaded(resp: TrendResp?) {
            if (resp == null) {
                binding.imTrendDetailCommentSendLl.setGone()
                ToastUtils.showShort("动态已删除")
                // The screen closes 2 s later through the main dispatcher, so the toast can be read.
                MainScope().launch {
                    finishAfterDelay()
                }
                return
            }
            // Shown again here because an earlier null detail hides the input bar.
            binding.imTrendDetailCommentSendLl.setVisible()
            trend = resp
            // Runs before commentList is reassigned. The item listeners only read commentList when
            // tapped, so they see the new list.
            initTrendView()
            commentList = ArrayList()
            // Page size is 20; the reply is handled by showCommentResult through the commentInfo
            // observer.
            viewModel.getCommentList(20, next, trendId ?: "", userId)
            headerBinding.trendDetail.title.text = trend?.userName
            IMAvatarUtils.setAvatar(headerBinding.trendDetail.logo, trend?.userName, trend?.avatarUrl)
            // Opening the author's trend page is allowed only when no userId was routed in.
            headerBinding.trendDetail.logo.setOnThrottledClickListener {
                if (userId.isNullOrEmpty()) {
                    CircleRoutes.UserTrendRoute.build(trend?.userId).navigation()
                }
            }
            // Official accounts show the type label instead of the relationship tag. The sender
            // line needs both a routed userId and a non-empty createName.
            if (trend?.userTypeE == UserType.OFFICIAL_ACCOUNT.name) {
                headerBinding.trendDetail.typeText.setVisible()
                headerBinding.trendDetail.typeTag.setGone()
                if (userId.isNullOrEmpty().not()) {
                    headerBinding.trendDetail.sendText.setVisible()
                    headerBinding.trendDetail.sendText.text =
                        if (trend?.createName.isNullOrEmpty()) "" else "发送人：${trend?.createName ?: ""}"
                } else {
                    headerBinding.trendDetail.sendText.setGone()
                }
            } else {
                headerBinding.trendDetail.sendText.setGone()
                // A relationship tag appears only on someone else's trend with a known
                // relationship; your own trends and trends with a null relationship show neither
                // label.
                if (trend?.userId != WygUserManager.getInstanceLazy().userId && trend?.relationship != null) {
                    headerBinding.trendDetail.typeText.setGone()
                    headerBinding.trendDetail.typeTag.setVisible()
                    // This local source shadows the activity's source field; it holds the
                    // relationship value, or 0 when null.
                    val source = trend?.relationship ?: 0
                    TagStyler.styleCircleTag(headerBinding.trendDetail.typeTag, source)
                } else {
                    headerBinding.trendDetail.typeTag.setGone()
                    headerBinding.trendDetail.typeText.setGone()
                }
            }
            // The created timestamp is handed to DateFormatter as a string.
            headerBinding.trendDetail.timeText.text = DateFormatter.formatTimestamp(trend?.created.toString())
            if (trend?.content.isNullOrEmpty()) {
                headerBinding.trendDetail.contentLayout.setGone()
            } else {
                headerBinding.trendDetail.contentLayout.setVisible()
            }
            // The link card needs a non-empty hyperLinkUrl. Its cover is the first ideaUrlList
            // entry, or "" when there is none.
            if (trend?.hyperLinkInfo != null && trend?.hyperLinkInfo?.hyperLinkUrl.isNullOrEmpty().not()) {
                headerBinding.trendDetail.link.setVisible()
                trend?.hyperLinkInfo?.let { info ->
                    val url = if (info.ideaUrlList.isNullOrEmpty()) {
                        ""
                    } else {
                        info.ideaUrlList!![0]
                    }
                    headerBinding.trendDetail.link.setData(url, info.title, info.content, info.hyperLinkUrl, info.source)

                    // The click action gets this link info and the activity.
                    headerBinding.trendDetail.link.setOnThrottledClickListener(HyperLinkClickAction(info, this@TrendDetailActivity))
                }
            } else {
                headerBinding.trendDetail.link.setGone()
            }

            // The article card needs a non-empty resourceId. A tap asks the view model for article
            // details, and the result reaches navigateToResource through the trendArt observer.
            if (trend?.resourceInfo != null && trend?.resourceInfo?.resourceId.isNullOrEmpty().not()) {
                headerBinding.trendDetail.article.setVisible()
                trend?.resourceInfo?.let { info ->
                    val url = if (info.ideaUrlList.isNullOrEmpty()) {
                        ""
                    } else {
                        info.ideaUrlList!![0]
                    }
                    headerBinding.trendDetail.article.setData(url, info.title, info.introduction)
                }

                headerBinding.trendDetail.article.setOnThrottledClickListener {
                    viewModel.getTrendArtDetail(trend?.id, trend?.resourceInfo?.resourceId)
                }
            } else {
                headerBinding.trendDetail.article.setGone()
            }
            // Each mention becomes "@name " with a trailing space, and every occurrence of that
            // keyword in the content is colored. For example, in "hi @Ann see" the keyword "@Ann "
            // is found at 3, gets a span over 3..8, and the next search from 8 returns -1.
            val atUserName = ArrayList<String>()
            trend?.atUserList?.forEach {
                atUserName.add("@${it.atName} ")
            }
            // With mentions, URLs are highlighted here by hand on the same SpannableString.
            // Without mentions, the else branch leaves link handling to LinkTextHelper.
            headerBinding.trendDetail.content.text = if (atUserName.isNotEmpty()) {
                val richText = SpannableString(trend?.content)
                atUserName.forEach { keyword ->
                    var start = trend?.content!!.indexOf(keyword)
                    while (start != -1) {
                        val end = start + keyword.length
                        richText.setSpan(ForegroundColorSpan(ColorResolver.resolve(R.color.wyg_color_primary)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        start = trend?.content!!.indexOf(keyword, end)
                    }
                }
                Pattern.compile("([hH][tT]{2}[pP]://|[hH][tT]{2}[pP][sS]://|[wW]{3}\\.|[wW][aA][pP]\\.|[fF][tT][pP]\\.|[fF][iI][lL][eE]\\.)[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]").apply {
                    matcher(richText).apply {
                        while (this.find()) {
                            val start = this.start()
                            val end = this.end()
                            // The whole text view opens the last matched link
                            headerBinding.trendDetail.content.setOnThrottledClickListener {
                                val link = richText.subSequence(start, end).toString()
                                val schemeMatcher = Pattern.compile("[hH][tT]{2}[pP]://|[hH][tT]{2}[pP][sS]://").matcher(link)
                                val url = if (!schemeMatcher.find() || schemeMatcher.start() != 0) {
                                    "https://$link"
                                } else {
                                    link
                                }
                                Log.e("TAG", "onClick: $url", null)
                                SchemeRouter.open(headerBinding.trendDetail.content.context, url)
                            }
                            // This span's onClick does nothing; opening the link is done by the
                            // view-level listener set just above, and the color comes from the
                            // next span.
                            richText.setSpan(object : ClickableSpan() {
                                override fun onClick(widget: View) {
                                }
                            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            richText.setSpan(ForegroundColorSpan(ColorResolver.resolve(R.color.wyg_color_primary)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
                }
                richText
            } else {
                // LinkTextHelper's result is used when non-null; otherwise, and for null content,
                // the text becomes "".
                trend?.content?.let {
                    LinkTextHelper.linkifyText(it, headerBinding.trendDetail.content)?:""
                }?:""
            }
            // The address shows whenever it is non-empty. It is drawn in the link color and made
            // tappable only when both latitude and longitude strings are non-empty.
            if (trend?.locationInfo != null && trend?.locationInfo?.address.isNullOrEmpty().not()) {
                headerBinding.trendDetail.locationText.setVisible()
                headerBinding.trendDetail.locationText.text = trend?.locationInfo?.address
                if (trend?.locationInfo?.latitude.isNullOrEmpty().not() && trend?.locationInfo?.longitude.isNullOrEmpty().not()) {
                    headerBinding.trendDetail.locationText.setTextColor(resources.getColor(R.color.im_376AF6))
                    headerBinding.trendDetail.locationText.setOnThrottledClickListener {//打开地图
                        if (trend?.locationInfo?.longitude.isNullOrEmpty().not() && trend?.locationInfo?.latitude.isNullOrEmpty().not()) {
                            // Coordinates equal to the exact string "0.0" show an error toast
                            // instead of opening the map. The map route takes longitude first,
                            // then latitude.
                            if (trend?.locationInfo?.longitude != "0.0") {
                                if (trend?.locationInfo?.latitude != "0.0") {
                                    Routes.MapNavigationRoute.build(
                                        trend?.locationInfo?.longitude?.toDouble(),
                                        trend?.locationInfo?.latitude?.toDouble(),
                                        trend?.locationInfo?.simpleAddress,
                                        trend?.locationInfo?.address
                                    ).navigation()
                                } else {
                                    ToastUtils.showShort("位置信息有误")
                                }
                            } else {
                                ToastUtils.showShort("位置信息有误")
                            }
                        }
                    }
                } else {
                    headerBinding.trendDetail.locationText.setTextColor(resources.getColor(R.color.im_86909C))
                }
            } else {
                headerBinding.trendDetail.locationText.setGone()
            }
            // A long press on the content opens the copy popup; onTextLongClick returns true, so
            // the press is consumed.
            headerBinding.trendDetail.content.setOnLongClickListener { view ->
                onTextLongClick(this@TrendDetailActivity, view)
            }
            // These texts are also the counters that applyLike, removeLike, applyCollect and
            // removeCollect parse back with toInt and then step.
            headerBinding.trendDetail.likeText.text = trend?.likeTotal.toString()
            headerBinding.trendDetail.collectText.text = trend?.collectTotal.toString()
            headerBinding.trendDetail.commentText.text = trend?.commentTotal.toString()
            headerBinding.trendDetail.shareText.text = trend?.shareTotal.toString()

            // Deleting goes through a confirm dialog whose callback receives the trend id; nothing
            // opens when the id is null.
            headerBinding.trendDetail.delete.setOnThrottledClickListener {
                trend?.id?.let { id ->
                    GroupDialogs.createDeleteMomentDialog(this@TrendDetailActivity, RemoveTrendOpenCallback(this@TrendDetailActivity, id)).show()
                }
            }

            // Like is only handled when no userId was passed in. After a request is issued,
            // notLike is set to true, so further taps are ignored until its result, success or
            // failure, resets that flag.
            headerBinding.trendDetail.likeLayout.setOnThrottledClickListener {
                if (userId.isNullOrEmpty()) {
                    if (!trend?.notLike.booleanOrFalse) {
                        if (trend?.isLike.booleanOrFalse) {
                            trend?.id?.let { id -> viewModel.removeLikeOpen(id) }
                        } else {
                            trend?.id?.let { id -> viewModel.saveLikeOpen(id) }
                        }
                        trend?.notLike = true
                    }
                }
            }
            // Works like the like button: notCollect blocks repeat taps until applyCollect or
            // removeCollect handles the result.
            headerBinding.trendDetail.collectLayout.setOnThrottledClickListener {
                if (userId.isNullOrEmpty()) {
                    if (!trend?.notCollect.booleanOrFalse) {
                        if (trend?.isCollection.booleanOrFalse) {
                            trend?.id?.let { id -> viewModel.removeCollectOpen(id) }
                        } else {
                            trend?.id?.let { id -> viewModel.saveCollectOpen(id) }
                        }
                        trend?.notCollect = true
                    }
                }
            }
            // Passing null opens the comment sheet for the trend itself rather than as a reply to
            // a comment.
            headerBinding.trendDetail.commentLayout.setOnThrottledClickListener {
                onCommentAction(null)
            }
            // Share opens the forward route with the whole trend; the result comes back through
            // the share observer in observeViewModel.
            headerBinding.trendDetail.shareLayout.setOnThrottledClickListener {
                if (userId.isNullOrEmpty()) {
                    ContactRoutes.NewForwardAndShareRoute.buildPostcard(null, null, trend).navigation()
                }
            }

            // Holds the first annex image when there is one. It also serves as the video cover
            // fallback, which is "" in the video branch because that branch needs an empty annex
            // title.
            var cardCover: String? = ""
            // Only one media area is shown, chosen in this order: annex card first, then the first
            // video, else the image grid.
            if (trend?.annexInfo?.title.isNullOrEmpty().not()) {
                headerBinding.trendDetail.card.setVisible()
                headerBinding.trendDetail.videoLayout.setGone()

                if (trend?.annexInfo?.ideaUrlList.isNullOrEmpty().not()) {
                    cardCover = trend?.annexInfo?.ideaUrlList?.get(0)
                }
                headerBinding.trendDetail.card.setData(
                    cardCover,
                    trend?.annexInfo?.title, trend?.annexInfo?.subTitle, trend?.annexInfo?.type
                )
                headerBinding.trendDetail.contentList.setGone()

                headerBinding.trendDetail.card.setOnThrottledClickListener {
                    // The jump URL is extended with "&" parameters, so it is expected to already
                    // carry a query part. Nothing opens when it is null.
                    if (resp.annexInfo?.appJumpUrl != null) {
                        SchemeRouter.open(
                            this@TrendDetailActivity,
                            "${resp.annexInfo?.appJumpUrl}&infoType=${InfoType.CARD.name}&imGroupId=null&channel=${ChannelType.CHAT.name}"
                        )
                    }
                }
            } else if (trend?.videoInfos.isNullOrEmpty().not()) {
                headerBinding.trendDetail.card.setGone()
                headerBinding.trendDetail.contentList.setGone()
                headerBinding.trendDetail.videoLayout.setVisible()
                val layoutParams = headerBinding.trendDetail.videoImage.layoutParams
                // The first video's width and height strings set the preview box. Landscape video
                // (width > height) gets 160x90 dp; anything else, including missing sizes, gets
                // 90x160 dp. For example, 1920x1080 gives 160x90. The sizes must be integer
                // strings, or toInt throws.
                if (trend?.videoInfos!![0].width.isNullOrEmpty().not() && trend?.videoInfos!![0].height.isNullOrEmpty().not()) {
                    if (trend?.videoInfos!![0].width?.toInt().intOrZero > trend?.videoInfos!![0].height?.toInt().intOrZero) {
                        layoutParams.width = 160.dpToPx()
                        layoutParams.height = 90.dpToPx()
                    } else {
                        layoutParams.width = 90.dpToPx()
                        layoutParams.height = 160.dpToPx()
                    }
                } else {
                    layoutParams.width = 90.dpToPx()
                    layoutParams.height = 160.dpToPx()
                }
                headerBinding.trendDetail.videoImage.layoutParams = layoutParams
                headerBinding.trendDetail.videoImage.load(trend?.videoInfos?.get(0)?.coverUrl ?: cardCover) { }
                headerBinding.trendDetail.videoLayout.setOnThrottledClickListener {
                    // Opens the first video alone in the media browser. Missing width or height is
                    // passed as 0, and a missing URL as "".
                    MediaBrowserLauncher.showSingleMedia(
                        this@TrendDetailActivity,
                        VideoMediaInfo(
                            trend?.videoInfos?.get(0)?.videoUrl ?: "",
                            trend?.videoInfos?.get(0)?.videoTime.intOrZero,
                            (trend?.videoInfos?.get(0)?.width ?: "0").toInt(),
                            (trend?.videoInfos?.get(0)?.height ?: "0").toInt(),
                            trend?.videoInfos?.get(0)?.coverUrl,
                            trend?.videoInfos?.get(0)?.videoSize
                        ),
                        false,
                        EmptyMediaProcessCallback()
                    )
                }
            } else {
                headerBinding.trendDetail.card.setGone()
                headerBinding.trendDetail.videoLayout.setGone()
                headerBinding.trendDetail.contentList.setVisible()
            }

            // The image grid has 3 columns and is built whenever there is no video. With an annex
            // card it is still filled but stays hidden.
            if (trend?.videoInfos.isNullOrEmpty()) {
                val imageRv = headerBinding.trendDetail.contentList
                val layoutManager = GridLayoutManager(this@TrendDetailActivity, 3)
                imageRv.layoutManager = layoutManager
                val imageAdapter = ImageAdapter<String>(layoutManager)

                imageAdapter.setOnItemClickListener { adapter, view, position ->
                    openImagePreview(adapter, view, position)
                }

                imageRv.adapter = imageAdapter
                imageAdapter.setList(trend?.newIdeaUrlList ?: emptyList())
            }

            // A routed userId draws the like, collect and share icons from the "_e" set in gray.
            // Otherwise the icons and colors follow isLike and isCollection.
            if (userId.isNullOrEmpty().not()) {
                headerBinding.trendDetail.likeIcon.background = resources.getDrawable(R.mipmap.im_my_circle_collect_e)
                headerBinding.trendDetail.likeText.setTextColorRes(R.color.im_999999)
                headerBinding.trendDetail.collectIcon.background = resources.getDrawable(R.mipmap.im_my_circle_like_e)
                headerBinding.trendDetail.collectText.setTextColorRes(R.color.im_999999)
                headerBinding.trendDetail.shareIcon.background = resources.getDrawable(R.mipmap.im_trend_share_e)
            } else {
                if (trend?.isLike.booleanOrFalse) {
                    headerBinding.trendDetail.likeIcon.background = resources.getDrawable(R.mipmap.im_my_circle_collect_y)
                    headerBinding.trendDetail.likeText.setTextColorRes(R.color.im_2A59F2)
                } else {
                    headerBinding.trendDetail.likeIcon.background = resources.getDrawable(R.mipmap.im_my_circle_collect_n)
                    headerBinding.trendDetail.likeText.setTextColorRes(R.color.im_999999)
                }
                if (trend?.isCollection.booleanOrFalse) {
                    headerBinding.trendDetail.collectIcon.background = resources.getDrawable(R.mipmap.im_my_circle_like_y)
                    headerBinding.trendDetail.collectText.setTextColorRes(R.color.im_FF9839)
                } else {
                    headerBinding.trendDetail.collectIcon.background = resources.getDrawable(R.mipmap.im_my_circle_like_n)
                    headerBinding.trendDetail.collectText.setTextColorRes(R.color.im_999999)
                }
            }
    }

    /**
     * 更新点赞列表UI
     */
    fun updateLikeList(likes: ArrayList<TrendLikeResp>?) {
        likes?.let {
            likeList.clear()
            likeList.addAll(it)
            likeAdapter.setList(likeList)

            // 根据是否有点赞显示/隐藏"赞"区域
            headerBinding.imTrendDetailLikeCl.setVisibleOrGone(likeList.isNotEmpty())
            // 更新点赞数量显示
            headerBinding.imTrendDetailLikeTv.text = "${likeList.size}人点赞"
        }
    }

    /**
     * 添加点赞（更新本地状态）
     */
    fun applyLike(likeId: String?) {
        // A failed request (null) only lets the button take taps again.
        if (likeId == null) trend?.notLike = false
        // Driven by CommonStatusManager.instance.title. A non-null id applies the like only if the
        // trend is not already liked: it sets the flags, bumps the shown count, refetches the
        // liker list and records a tracking event with value 1.
        if (likeId != null && !trend?.isLike.booleanOrFalse()) {
            trend?.isLike = true
            trend?.notLike = false

            // 更新点赞数量 UI
            val currentLikes = headerBinding.trendDetail.likeText.text.toString().toInt()
            // The shown count is the base for the increment. For example, "12" becomes "13"; the
            // text must parse as an integer.
            headerBinding.trendDetail.likeText.text = (currentLikes + 1).toString()
            headerBinding.trendDetail.likeText.setTextColorRes(R.color.im_2A59F2)
            headerBinding.trendDetail.likeIcon.setBackgroundResource(R.mipmap.im_my_circle_collect_y)
            ToastUtils.showShort("点赞成功！")
            // Refetching the likes lets the avatar row and its count include this viewer.
            viewModel.getLikeList(trendId?:"")

            //埋点
            ElementClickTracker.trackViewAppClick(headerBinding.trendDetail.likeLayout,
                "卡片点赞-点击",trendId, 1,  position = source?:"")
        }
    }

    /**
     * 移除点赞（更新本地状态）
     */
    fun removeLike(likeId: String?) {
        if (likeId == null) trend?.notLike = false
        // Driven by CommonStatusManager.instance.content; it mirrors applyLike and records a
        // tracking event with value 0.
        if (likeId != null && trend?.isLike?.booleanOrFalse() == true) {
            trend?.isLike = false
            trend?.notLike = false

            // 更新点赞数量 UI
            val currentLikes = headerBinding.trendDetail.likeText.text.toString().toInt()
            // The decrement is floored at zero. For example, "1" becomes "0", and "0" stays "0".
            headerBinding.trendDetail.likeText.text = (if (currentLikes >= 1) currentLikes - 1 else 0).toString()
            headerBinding.trendDetail.likeText.setTextColorRes(R.color.im_999999)
            headerBinding.trendDetail.likeIcon.setBackgroundResource(R.mipmap.im_my_circle_collect_n)
            ToastUtils.showShort("取消点赞！")
            // Refetched so this viewer's avatar leaves the liker row.
            viewModel.getLikeList(trendId?:"")
            //埋点
            ElementClickTracker.trackViewAppClick(headerBinding.trendDetail.likeLayout,
                "卡片点赞-点击",trendId, 0,  position = source?:"")
        }
    }

    /**
     * 收藏动态
     */
    fun applyCollect(followed: String?) {
        // Driven by CommonStatusManager.instance.name. It works like applyLike but does not
        // refetch any list.
        if (followed == null) trend?.notCollect = false
        if (followed != null && !trend?.isCollection.booleanOrFalse()) {
            trend?.isCollection = true
            trend?.notCollect = false

            // 更新收藏数量 UI
            val currentCollections = headerBinding.trendDetail.collectText.text.toString().toInt()
            // For example, a shown "4" becomes "5"; the text must parse as an integer.
            headerBinding.trendDetail.collectText.text = (currentCollections + 1).toString()
            headerBinding.trendDetail.collectText.setTextColorRes(R.color.im_FF9839)
            headerBinding.trendDetail.collectIcon.setBackgroundResource(R.mipmap.im_my_circle_like_y)
            ToastUtils.showShort("收藏成功！")
            //埋点
            ElementClickTracker.trackViewAppClick(headerBinding.trendDetail.collectLayout,
                "卡片收藏-点击",trendId, 1,  position = source?:"")
        }
    }

    /**
     * 取消收藏动态
     */
    fun removeCollect(followed: String?) {
        if (followed == null) trend?.notCollect = false
        // Driven by CommonStatusManager.instance.text; the shown count drops by one and is floored
        // at zero.
        if (followed != null && trend?.isCollection?.booleanOrFalse() == true) {
            trend?.isCollection = false
            trend?.notCollect = false

            // 更新收藏数量 UI
            val currentCollections = headerBinding.trendDetail.collectText.text.toString().toInt()
            // For example, "1" becomes "0", and "0" stays "0".
            headerBinding.trendDetail.collectText.text = (if (currentCollections >= 1) currentCollections - 1 else 0).toString()
            headerBinding.trendDetail.collectText.setTextColorRes(R.color.im_999999)
            headerBinding.trendDetail.collectIcon.setBackgroundResource(R.mipmap.im_my_circle_like_n)
            ToastUtils.showShort("取消收藏！")
            //埋点
            ElementClickTracker.trackViewAppClick(headerBinding.trendDetail.collectLayout,
                "卡片收藏-点击",trendId, 0,  position = source?:"")
        }
    }

    /**
     * 评论区点赞处理
     * 当指定位置的评论被点赞时更新 UI 显示
     * 先判断当前是否已点赞，如果未点赞则执行点赞操作
     */
    fun applyCommentLike(position: Int?) {
        // Driven by CommonStatusManager.instance.count with the list position; -1 means no change.
        // Any other value must be non-null and within commentList, or the lookup throws.
        if (position == -1) return

        // 获取指定位置的评论数据
        // commentList 保存所有评论数据，position 定位当前操作的评论
        val resp = commentList[position!!].copy()
        // 如果未点赞（hasLiked 为 false 或 null），则执行点赞逻辑
        if (!resp.hasLiked.booleanOrFalse()) {
            // 更新本地数据的点赞状态
            resp.hasLiked = true
            // Clearing notLike lets the like icon take taps again. It was set when the request was
            // sent in initTrendView.
            resp.notLike = false  // 取消 notLike 状态

            // 将修改后的对象替换到 commentList 的指定位置
            commentList[position] = resp

            // 通知适配器更新 RecyclerView 以反映变化
            commentAdapter?.apply {
                // The whole list is handed to the adapter again, so the changed item is redrawn.
                setList(commentList)
            }
            // 显示点赞成功的 Toast 提示
            ToastUtils.showShort("点赞成功！")
        }
    }

    /**
     * 长按弹出复制菜单
     * @param activity 当前页面
     * @param view 被长按的视图
     * @return true 表示事件已被消费
     */
    fun onTextLongClick(activity: TrendDetailActivity,view: View): Boolean {
        // Shows a popup with a single copy entry anchored to the pressed view; CopyContentAction
        // receives the activity.
        PopupContentCopyUtil.instance.showCopyPopup(activity,
            mutableListOf("复制"),
            CopyContentAction(activity)
        )
            .show(view)
        return true
    }

    /**
     * 资源项点击事件处理
     * 当用户点击资源/文章项时进行页面跳转
     * @param resourceInfo 资源信息对象
     */
    fun navigateToResource(resourceInfo: ResourceInfoResp?) {
        // Does nothing for a null result or an empty resource id. Otherwise it opens the article
        // route with the resource id and the title, or "" when there is no title.
        resourceInfo?.apply {
            // 检查资源是否为空
            if (this.resource?.isNotEmpty() == true) {
                // 使用ARouter路由到文章详情页
                // 参数依次为：资源ID，文章标题（如果资源响应中有标题信息则使用，否则使用空字符串）
                ContactRoutes.ArticleRoute.buildPostcard(
                    this.resource!!,
                    this.resourceResp?.title.orEmpty()
                ).navigation()
            }
        }
    }

    /**
     * Set in initTrendView to the activity's comment RecyclerView, which gets a vertical
     * LinearLayoutManager.
     */
    private lateinit var commentRecyclerView: RecyclerView

    /**
     * 取消关注之后刷新动态详情
     */
    private fun handleCancelAttention(p: Pair<String, Any?>) {
        // Driven by pairResult. The second value must be a Boolean, or the cast throws. On true,
        // attention is cleared, a relationship of 1 is dropped so the tag disappears, and the
        // detail is reloaded. The toast shows only while isSelectable is set, and that flag is
        // then cleared, so it appears once.
        if (p.second as Boolean){
            trend?.attentionStatus?.attentionStatus=0
            if (trend?.relationship?.equals(1) == true){
                trend?.relationship=null
            }
            viewModel.getTrendDetail(trendId?:"",userId)
            if (CommonStatusManager.isSelectable){
                ToastUtils.showShort("取消关注！")
                CommonStatusManager.isSelectable = false
            }
        }
    }

    /**
     * 关闭当前界面
     */
    private fun closeOnSuccess(p: Pair<String?, Any?>) {
        // Driven by stateResult; only a true second value closes the screen, and it must be a
        // Boolean.
        if (p.second as Boolean){
            finish()
        }
    }

    /**
     * 解除屏蔽
     */
    private fun handleUnshieldResult(p: Pair<String?, Any?>) {
        // Driven by selectResult. On true, the trend is marked unshielded and reloaded, and a
        // toast is shown.
        if (p.second as Boolean){
            trend?.isShielded=false
            viewModel.getTrendDetail(trendId?:"",userId)
            ToastUtils.showShort("解除屏蔽！")
        }
    }

    /**
     * 返回
     */
    @SensorsDataInstrumented
    private fun onBackClick(view: View) {
        // The screen is finished first; the click is then reported to the analytics helper.
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun release2() {
        super.release2()
        ARouter.getInstance().inject(this)
        intent.getSerializableExtra("type")?.let {
            circleType=(it as CircleType)
        }
        intent.getSerializableExtra("userType")?.let {
            userType=(it as UserType)
        }
    }

    /**
     * Runs on every trend load. The adapter and its header are created only once, but the
     * item-child and refresh listeners are set again each time. Item taps are matched by view id:
     * reply, like, comment or content, delete, and avatar. Most branches first check that the
     * position is inside commentList.
     */
    fun initTrendView() {
        commentRecyclerView=binding.imTrendDetailRv
        commentRecyclerView.layoutManager=LinearLayoutManager(this)
        if (commentAdapter==null){
            commentAdapter=CommentAdapter<CommentResp>(trend?.userId?:"","comment",userId).apply {
                addHeaderView(headerView)
            }
        }
        commentAdapter?.setOnItemChildClickListener { _, view, position ->
            when(view.id){
                R.id.item_trend_comment_reply_tv->{
                    if (commentList.size>position){
                        //评论弹窗
                        showReplyDialog(commentList[position],position)
                    }
                }
                R.id.item_trend_comment_like_iv->{
                    if (commentList.size>position){
                        // A comment whose notLike is set already has a like request in flight, so
                        // the tap is ignored. The flag is cleared by applyCommentLike or
                        // cancelCommentLike.
                        if (commentList[position].notLike.booleanOrFalse()){
                            return@setOnItemChildClickListener
                        }
                        if (commentList[position].hasLiked.booleanOrFalse()){
                            // The result comes back as a list position through CommonStatusManager
                            // (count for like, position for unlike), so the position is sent with
                            // the request.
                            viewModel.removeCommentLikeOpen(commentList[position].id?:"",trendId?:"",position,userId)
                        }else{
                            viewModel.saveCommentLikeOpen(commentList[position].id?:"",trendId?:"",position,userId)
                        }
                        commentList[position].notLike=true
                        commentAdapter?.notifyDataSetChanged()
                    }
                }
                R.id.item_trend_comment_comment_iv,R.id.item_trend_comment_content->{
                    if (commentList.size>position){
                        onCommentAction(commentList[position])
                    }
                }
                R.id.item_trend_comment_delete_iv->{
                    // The confirm dialog's callback gets the tapped position. The removal itself
                    // happens in deleteCommentAt when commentPosition emits.
                    GroupDialogs.createDeleteCommentDialog(this, RemoveCommentCallback(this, position)).show()
                }
                R.id.item_trend_comment_logo->{
                    if (commentList.size>position){
                        CircleRoutes.UserTrendRoute.build(commentList[position].commentUserId)
                            .navigation()
                    }

                }
            }
        }

        commentRecyclerView.adapter=commentAdapter
        // Pull-to-refresh resets the offset to "0", so showCommentResult treats the next page as
        // the first one and clears the list. Reloading the detail makes onTrendLoaded request
        // comments again. Load-more sends the offset saved from the last page.
        binding.imTrendDetailPrl.onRefresh {
            commentText="0"
            viewModel.getTrendDetail(trendId?:"",userId)
        }.onLoadMore {
            viewModel.getCommentList(20,commentText,trendId?:"",userId)
        }.setEnableOverScrollDrag(false)
    }

    /**
     * Closes any comment sheet still showing, then opens a new one. The new sheet is seeded with
     * the draft text from the bottom input and the target comment, where null means the trend
     * itself. onSend copies the typed text back to the input and enables the send button only when
     * it is not blank.
     */
    fun onCommentAction(comment: CommentResp?) {
        //评论弹窗
        if (commonDialog!=null&& commonDialog?.dialog!=null){
            if (commonDialog?.dialog?.isShowing.booleanOrFalse()){
                commonDialog?.dismiss()
            }
        }
        commonDialog = CommonBottomDialog(trendId, binding.imTrendDetailCommentEt.text.toString(),comment,null,userId,(object : CommonBottomDialog.CommentCallback {

            override fun onSend(content: String) {
                Log.e(className, "onClick: $content", null)
                binding.imTrendDetailCommentEt.setText(content)
                // Blank or whitespace-only content keeps the send button gray and disabled.
                if (content.trim().toString().length > 0) {
                    binding.imTrendDetailCommentSendBt.setBackgroundResource(R.drawable.im_bg_radius_blue_6)
                    binding.imTrendDetailCommentSendBt.setTextColor(getResources().getColor(R.color.white))
                    binding.imTrendDetailCommentSendBt.isEnabled = true
                } else {
                    binding.imTrendDetailCommentSendBt.setBackgroundResource(R.drawable.im_bg_radius_stroke_gray_6)
                    binding.imTrendDetailCommentSendBt.setTextColor(getResources().getColor(R.color.im_666666))
                    binding.imTrendDetailCommentSendBt.isEnabled = false
                }
            }

            override fun onDismiss() {

            }
        }))
        commonDialog?.show(supportFragmentManager, "comment")
    }

    override fun getTrackProperties(): JSONObject {
        // The source is added as $element_position only for screens routed with send set to true;
        // otherwise the properties are empty.
        return if (send.booleanOrFalse()) {
            JSONObject().put("\$element_position", source ?: "")
        } else {
            JSONObject()
        }
    }

    /**
     * Lists the likers in a bottom sheet. Choosing one opens that user's trend page and then
     * closes the sheet.
     */
    fun onShowLikes(likesInfo: ArrayList<TrendLikeResp>) {
        likeDialog = LikeBottomDialog(likesInfo, object : LikeBottomDialog.OnUserSelectedListener {
            override fun onUserSelected(id: String) {
                CircleRoutes.UserTrendRoute.build(id).navigation()
                likeDialog?.dismiss()
            }
        })
        likeDialog?.show(supportFragmentManager, "like")
    }

    private fun showReplyDialog(comment: CommentResp, current: Int) {
        // Close a reply dialog that is still on screen before opening a new one
        if (replyDialog?.dialog != null && replyDialog?.dialog?.isShowing.booleanOrFalse()) {
            replyDialog?.dismiss()
        }
        // The reply sheet gets the comment, the trend and owner ids, and the comment's list
        // position.
        replyDialog = ReplyBottomDialog(comment, trendId, trend?.userId ?: "", current, userId, EmptyReplyCallback())
        replyDialog?.show(supportFragmentManager, "reply")
    }

    fun onShowOperate(
        account: String, trendId: String?, position: Int?, isOfficialAccount: Boolean?, userId: String?, trendBean: TrendResp?
    ) {
        // Attention counts as on only when attentionStatus is exactly 1; shield state is passed
        // through as it is, null included.
        val isAttention = this.trend?.attentionStatus?.attentionStatus == 1
        val isBlock = this.trend?.isShielded
        operateDialog = OperateBottomDialog(
            account, trendId, isAttention, isBlock, position, circleType, isOfficialAccount, userId, trendBean, source ?: "", EmptyOperateCallback()
        )
        operateDialog?.show(supportFragmentManager, "operate")
    }

    /**
     * Binds the root layout and inflates the header with no parent, because the comment adapter
     * adds it as a header later. It also wires the more, input-bar and send-button listeners.
     */
    override fun initView(rootView: View) {
        binding = ImActivityTrendDetailBinding.bind(rootView)

        headerView = LayoutInflater.from(this).inflate(R.layout.im_activity_trend_detail_header, null)
        headerBinding = ImActivityTrendDetailHeaderBinding.bind(headerView)

        headerBinding.trendDetail.more.setOnClickListener(OperateClickListener(headerBinding.trendDetail.more, 1000, this))

        binding.imTrendDetailCommentEtLl.setOnClickListener(ActionClickListener(binding.imTrendDetailCommentEtLl, 1000, this))

        binding.imTrendDetailCommentSendBt.setOnClickListener(SendCommentClickListener(binding.imTrendDetailCommentSendBt, 1000, this, binding))

        // Runs before observeViewModel, so likeAdapter exists by the time likeList results arrive.
        initLikeList()

        observeViewModel()
    }

    override fun onPrepareData() {
        super.onPrepareData()
        // White status and navigation bars with dark status icons; fitsSystemWindows keeps content
        // out from under the status bar.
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

        // Both requests run on every resume, so returning from a profile, share or dialog page
        // reloads the trend and its likers.
        getViewModel().getTrendDetail(trendId ?: "", userId)
        getViewModel().getLikeList(trendId ?: "")
    }

    override fun hasToolbar(): Boolean {
        // Sets the back arrow, which finishes and tracks the tap through onBackClick, and the
        // title; returning true keeps the toolbar.
        setLeftIcon(R.mipmap.im_toolbar_left_arrow) { view -> onBackClick(view) }
        setToolbarTitle(R.string.im_detail)
        return true
    }

    private fun initLikeList() {
        val recyclerView = headerBinding.imTrendDetailLikeRv
        // A GridLayoutManager with one horizontal row lays the liker avatars out in a single
        // scrolling line.
        val layoutManager = GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false)
        recyclerView.layoutManager = layoutManager

        likeAdapter = ImageAdapter<TrendLikeResp>(layoutManager)
        likeAdapter.setOnItemClickListener { adapter, view, position ->
            onLikeItemClick(adapter, view, position)
        }
        recyclerView.adapter = likeAdapter

        // Tapping the count label is handled by LikeClickListener with this activity.
        headerBinding.imTrendDetailLikeTv.setOnClickListener(LikeClickListener(headerBinding.imTrendDetailLikeTv, 1_000, this))
    }

    private fun onLikeItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position indexes likeList, which updateLikeList keeps equal to the adapter's data.
        CircleRoutes.UserTrendRoute.build(likeList[position].userId).navigation()
    }

    private fun observeViewModel() {
        // Routes the view model's results: comment pages, the trend detail, the article detail,
        // the liker list and comment deletions.
        getViewModel().commentInfo.observe(
            this, Observer { resp ->
                showCommentResult(this@TrendDetailActivity, resp)
            })
        getViewModel().trendDetail.observe(
            this, Observer { resp ->
                onTrendLoaded(resp)
            })

        getViewModel().trendArt.observe(
            this, Observer { resp ->
                navigateToResource(resp)
            })
        getViewModel().likeList.observe(
            this, Observer { list ->
                updateLikeList(list)
            })
        // The CommonStatusManager fields are used by name: title brings like results, content
        // unlike, name collect, text uncollect, count comment-like position, position
        // comment-unlike position, commentResult a posted comment, index a deleted reply,
        // replyResult a removed comment, keyword a finish signal, and the pair, state, select and
        // toggle results cover attention and shield changes.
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
                cancelCommentLike(this@TrendDetailActivity, position)
            })
        CommonStatusManager.instance.commentResult.observe(
            this, Observer { comment ->
                onCommentSuccess(this@TrendDetailActivity, comment)
            })
        getViewModel().commentPosition.observe(
            this, Observer { position ->
                deleteCommentAt(this@TrendDetailActivity, position)
            })
        CommonStatusManager.instance.index.observe(
            this, Observer { index ->
                deleteReplyAt(this@TrendDetailActivity, index)
            })
        CommonStatusManager.instance.replyResult.observe(
            this, Observer { resp ->
                removeComment(this@TrendDetailActivity, resp)
            })
        CommonStatusManager.instance.keyword.observe(
            this, Observer { msg ->
                dismissDialogAndFinish(this@TrendDetailActivity, msg)
            })
        CommonStatusManager.instance.toggleResult.observe(
            this, Observer { result ->
                // A result made while another page covered this one is not shown on return.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) onAttentionChanged(this@TrendDetailActivity, result)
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
                    // isSelectable works as a one-shot flag shared with the attention and unfollow
                    // toasts; it is cleared after the first report.
                    if (CommonStatusManager.isSelectable) {
                        ToastUtils.showShort("分享成功！")
                        CommonStatusManager.isSelectable = false
                        ElementClickTracker.trackViewAppClick(
                            view = headerBinding.trendDetail.shareLayout,
                            name = "卡片转发-点击",
                            id = trendId,
                            position = source ?: ""
                        )
                    }
                }
            })
    }

    private fun openImagePreview(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The preview opens the full image list at the tapped index; a null list becomes empty.
        val images = trend?.newIdeaUrlList
        MediaBrowserLauncher.showImageList(this, images ?: emptyList(), position, true)
    }

    override fun getLayoutId(): Int {
        return R.layout.im_activity_trend_detail
    }

    override fun getScreenUrl(): String {
        return ""
    }

    override fun refresh() {
        // The only place likeList is assigned. It swaps in a new empty list, which updateLikeList
        // then fills.
        likeList = ArrayList()
    }

    internal fun getViewModel(): MyTrendViewModel {
        return viewModel
    }

    companion object{
        @JvmStatic
        fun showCommentResult(activity: TrendDetailActivity, resp:CommentInfoResp?){
                if(activity.commentText == "0"){
                    activity.commentList.clear()
                    if(resp == null){
                        activity.headerBinding.imCommentEmptyLl.setVisible()
                    }else{
                        if(resp?.list == null|| resp?.list?.isEmpty() == true)
                            activity.headerBinding.imCommentEmptyLl.setVisible()
                        else
                            activity.headerBinding.imCommentEmptyLl.setGone()
                    }
                    activity.binding.imTrendDetailPrl.finishRefresh()
                }else{
                    activity.headerBinding.imCommentEmptyLl.setGone()
                }
                // A null reply only stops the load-more spinner and redraws the current list; the
                // offset keeps its previous value.
                if(resp == null){
                    //还要刷新底部评论
                    activity.binding.imTrendDetailPrl.finishLoadMore()
                    activity.commentAdapter?.setList(activity.commentList)
                    return
                }
                activity.commentText = resp?.nextOffset

                if(activity.commentText == "-1"){
                    activity.binding.imTrendDetailPrl.finishLoadMoreWithNoMoreData()
                }

                // An empty page adds nothing. It still stops the spinner unless the no-more-data
                // state was just set.
                if(resp?.list == null || resp?.list?.isEmpty() == true){
                    if(activity.commentText!="-1") {
                        activity.binding.imTrendDetailPrl.finishLoadMore()
                    }
                    activity.commentAdapter?.setList(activity.commentList)
                    return
                }

                // finishLoadMore() runs for every page that has more pages after it; an empty one
                // is finished above.
                if(activity.commentText!="-1") {
                    activity.binding.imTrendDetailPrl.finishLoadMore()
                }

                resp.list?.run {
                    activity.commentList.addAll(this)
                }

                activity.commentAdapter?.setList(activity.commentList)


        }


        // Handlers that update the comment list, the comment counts, the header and the attention
        // state after server callbacks.
        private fun removeComment(activity: TrendDetailActivity, pair: CommentResp?) {
            // Driven by replyResult. Every comment with the same id is removed, the empty view is
            // shown when none are left, and the trend's comment total drops by one, floored at 0.
            // For example, 3 becomes 2 and 0 stays 0.
            if (pair != null) {
                // Iterate over a copy so matching items can be removed from the list itself
                activity.commentList.toList().forEach {
                    if (it.id == pair.id) {
                        activity.commentList.remove(it)
                    }
                }
                activity.commentAdapter?.setList(activity.commentList)

                if (activity.commentList.isEmpty()) {
                    activity.headerBinding.apply {
                        imCommentEmptyLl.setVisible()
                    }
                }

                activity.trend?.let {
                    val temp = it.commentTotal ?: 0
                    it.commentTotal = if (temp >= 1) temp - 1 else 0
                }
                activity.headerBinding.apply {
                    trendDetail.commentText.text = activity.trend?.commentTotal.toString()
                }

                ToastUtils.showShort("删除成功！")
            }
        }

        private fun onCommentSuccess(activity: TrendDetailActivity, pair: CommentResp?) {
            if (pair != null) {
                // The sheet is dismissed and a pull-to-refresh starts, which reloads the detail
                // and the first comment page. Neither happens when no comment sheet was ever
                // opened.
                activity.commonDialog?.let {
                    it.dismiss()
                    activity.binding.apply {
                        imTrendDetailPrl.refresh()
                    }
                }
                // The send button is reset to its disabled look and the draft is cleared, matching
                // the blank state set in onSend.
                activity.binding.apply {
                    imTrendDetailCommentSendBt.setBackgroundResource(R.drawable.im_bg_radius_stroke_gray_6)
                    imTrendDetailCommentSendBt.setTextColor(activity.resources.getColor(R.color.im_666666))
                    imTrendDetailCommentSendBt.isEnabled = false
                    imTrendDetailCommentEt.setText("")
                }

                // The total goes up by one, with a null total counting as 0; for example, null
                // becomes 1.
                activity.trend?.let {
                    val temp = (it.commentTotal ?: 0) + 1
                    it.commentTotal = temp
                }
                activity.headerBinding.apply {
                    trendDetail.commentText.text = activity.trend?.commentTotal.toString()
                }

                ToastUtils.showShort("评论成功！")
                ElementClickTracker.trackViewAppClick(
                    activity.binding.imTrendDetailCommentSendBt,
                    "卡片评论-点击",
                    activity.trendId,
                    position = activity.source ?: ""
                )
            }
        }

        private fun deleteCommentAt(activity: TrendDetailActivity, pair: Int?) {
            // Driven by commentPosition. -1 means nothing was deleted; any other value must be a
            // valid non-null index into commentList.
            if (pair != -1) {
                activity.commentList.removeAt(pair!!)
                activity.commentAdapter?.setList(activity.commentList)

                if (activity.commentList.isEmpty()) {
                    activity.headerBinding.apply {
                        imCommentEmptyLl.setVisible()
                    }
                }

                // Floored at zero like the other decrements; for example, 1 becomes 0.
                activity.trend?.let {
                    val temp = it.commentTotal ?: 0
                    it.commentTotal = if (temp >= 1) temp - 1 else 0
                }
                activity.headerBinding.apply {
                    trendDetail.commentText.text = activity.trend?.commentTotal.toString()
                }

                ToastUtils.showShort("删除成功！")
            }
        }

        private fun deleteReplyAt(activity: TrendDetailActivity, pair: Int?) {
            // Driven by index with the parent comment's position. The parent's replyTotal string
            // drops by one and never goes below "0", so "3" becomes "2" and "1" becomes "0". The
            // trend's comment total is also lowered, so a reply counts toward it.
            if (pair != -1) {
                val item = activity.commentList[pair!!].copy()
                if (!item.replyTotal.isNullOrEmpty()) {
                    // replyTotal must parse as an integer; an empty or null value leaves it
                    // unchanged.
                    if (item.replyTotal?.toInt()!! <= 1) {
                        activity.commentList[pair].replyTotal = "0"
                    } else {
                        activity.commentList[pair].replyTotal = "${(item.replyTotal?.toInt()!! - 1)}"
                    }
                }
                activity.commentAdapter?.setList(activity.commentList)

                activity.trend?.let {
                    val temp = it.commentTotal ?: 0
                    it.commentTotal = if (temp >= 1) temp - 1 else 0
                }
                activity.headerBinding.apply {
                    trendDetail.commentText.text = activity.trend?.commentTotal.toString()
                }

                ToastUtils.showShort("删除成功！")
            }
        }

        private fun cancelCommentLike(activity: TrendDetailActivity, pair: Int?) {
            // Driven by position. Only a liked comment changes: a copy with hasLiked and notLike
            // cleared replaces it, and the list is redrawn.
            if (pair != -1) {
                val item = activity.commentList[pair!!].copy()
                if (item.hasLiked.booleanOrFalse()) {
                    item.hasLiked = false
                    item.notLike = false
                    activity.commentList[pair] = item
                    activity.commentAdapter?.setList(activity.commentList)
                    ToastUtils.showShort("取消点赞！")
                }
            }
        }

        private fun dismissDialogAndFinish(activity: TrendDetailActivity, pair: String?) {
            // Driven by keyword. Any non-null value closes the operate sheet if it is showing and
            // then finishes the screen.
            if (pair != null) {
                activity.operateDialog.let {
                    if (it?.dialog != null && activity.operateDialog?.dialog?.isShowing.booleanOrFalse()) {
                        activity.operateDialog?.dismiss()
                    }
                }
                activity.finish()
            }
        }

        /**
         * Called from toggleResult only while the screen is resumed. A true result marks attention
         * on and reloads the detail, and a one-shot toast follows while isSelectable is set. A
         * false result changes nothing.
         */
        private fun onAttentionChanged(
            activity: TrendDetailActivity,
            pair: Pair<String, Boolean>
        ) {
            if (pair.second) {
                activity.trend?.attentionStatus?.attentionStatus = 1
                // An existing relationship is kept; only a null one becomes 1, so the relationship
                // tag can show after the reload.
                activity.trend?.relationship = activity.trend?.relationship ?: 1
                activity.viewModel.getTrendDetail(activity.trendId ?: "", activity.userId)

                CommonStatusManager.run {
                    if (isSelectable) {
                        ToastUtils.showShort("关注成功！")
                        isSelectable = false
                    }
                }
            }
        }
    }

}
