package com.quavano.im.circle.ui.activity

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import colors.ColorResolver
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.quavano.im.R
import com.quavano.im.base.ImBaseActivity
import com.quavano.im.circle.base.CommonBottomDialog
import com.quavano.im.circle.base.LikeBottomDialog
import com.quavano.im.circle.base.OperateBottomDialog
import com.quavano.im.circle.base.ReplyBottomDialog
import com.quavano.im.circle.request.MyTrendViewModel
import com.quavano.im.circle.ui.adapter.CommentAdapter
import com.quavano.im.circle.ui.adapter.ImageAdapter
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.im.databinding.ImActivityTrendDetailBinding
import com.quavano.im.databinding.ImActivityTrendDetailHeaderBinding
import com.quavano.model.circle.entity.enum_.CircleType
import com.quavano.model.circle.entity.enum_.UserType
import com.quavano.model.circle.entity.resp.CommentResp
import com.quavano.model.circle.entity.resp.TrendLikeResp
import com.quavano.model.circle.entity.resp.TrendResp
import com.quavano.model.contact.entity.enum_.ChannelType
import com.quavano.model.contact.entity.enum_.InfoType
import com.quavano.module.imageloader.load
import com.quavano.module.manager.WygUserManager
import com.quavano.module.mediabrowser.MediaBrowserLauncher
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.dpToPx
import com.quavano.view.kotlinextension.intOrZero
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setTextColorRes
import com.quavano.view.kotlinextension.setVisible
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

@Route(path = "/circle/TrendDetailActivity")
class TrendDetailActivity : ImBaseActivity(), ScreenAutoTracker {

    private var replyDialog: ReplyBottomDialog? = null
    private var operateDialog: OperateBottomDialog? = null
    private var likeDialog: LikeBottomDialog? = null
    private var circleType: CircleType? = null
    private lateinit var binding: ImActivityTrendDetailBinding
    private lateinit var headerBinding: ImActivityTrendDetailHeaderBinding
    private lateinit var recyclerView: RecyclerView
    private var commentAdapter: CommentAdapter<CommentResp>? = null
    private lateinit var commentList: ArrayList<CommentResp>
    private lateinit var likeList: ArrayList<TrendLikeResp>
    private var trend: TrendResp? = null
    private var commonDialog: CommonBottomDialog? = null

    private val viewModel: MyTrendViewModel by viewModels()

    @Autowired(name = "trendId")
    @JvmField
    var trendId: String? = null

    @Autowired(name = "current")
    @JvmField
    var current: Int? = 0

    @Autowired(name = "userId")
    @JvmField
    var userId: String? = null

    @Autowired(name = "send")
    @JvmField
    var send: Boolean? = null

    // Paging cursor for the comment list
    private var next: String? = null

    /**
     * Every emission rebinds all header views and replaces their click listeners. A refreshed
     * TrendResp therefore fully overwrites the previous state.
     */
    override fun initObserver() {
        viewModel.trendResp.observe(this) { resp ->
            if (resp == null) {
                setGone(binding.imTrendDetailCommentSendLl)
                ToastUtils.showShort("动态已删除")
                // finish() is posted through the main dispatcher, so it runs after this observer
                // callback has returned rather than inside it.
                MainScope().launch {
                    finish()
                }
                return@observe
            }
            setVisible(binding.imTrendDetailCommentSendLl)
            trend = resp
            // The comment list is reset and the first page of 20 is requested on each emission.
            // The current paging cursor is used, and an empty id stands in for a missing trendId.
            setupCommentList()
            commentList = ArrayList()
            viewModel.getCommentList(20, next, trendId ?: "", userId)
            headerBinding.trendDetail.userNameTv.text = trend?.userName
            IMAvatarUtils.setAvatar(headerBinding.trendDetail.logo, trend?.userName, trend?.avatarUrl)
            headerBinding.trendDetail.logo.setOnThrottledClickListener {
                // The avatar only navigates to the author's trend list when no userId was passed
                // in.
                if (userId.isNullOrEmpty()) {
                    CircleRoutes.UserTrendRoute.build(trend?.userId).navigation()
                }
            }
            // Official accounts show the text type tag instead of the relationship tag.
            if (trend?.userTypeE == UserType.OFFICIAL_ACCOUNT.name) {
                setVisible(headerBinding.trendDetail.typeText)
                setGone(headerBinding.trendDetail.typeTag)
                if (userId.isNullOrEmpty().not()) {
                    setGone(headerBinding.trendDetail.sendText)
                    headerBinding.trendDetail.sendText.text =
                        if (trend?.createName.isNullOrEmpty()) "" else "发送人：${trend?.createName ?: ""}"
                } else {
                    setGone(headerBinding.trendDetail.sendText)
                }
            } else {
                setGone(headerBinding.trendDetail.sendText)
                // The relationship tag is only shown for someone else's trend that carries a
                // relationship value. Because of the null check, the 0 fallback is never reached.
                if (trend?.userId != WygUserManager.getInstanceLazy().userId && trend?.relationship != null) {
                    setGone(headerBinding.trendDetail.typeText)
                    setVisible(headerBinding.trendDetail.typeTag)
                    val source = trend?.relationship ?: 0
                    TagStyler.styleCircleTag(headerBinding.trendDetail.typeTag, source)
                } else {
                    setGone(headerBinding.trendDetail.typeTag)
                    setGone(headerBinding.trendDetail.typeText)
                }
            }
            headerBinding.trendDetail.createdTv.text = DateFormatter.formatTimestamp(trend?.created.toString())
            if (trend?.content.isNullOrEmpty()) {
                setGone(headerBinding.trendDetail.contentLayout)
            } else {
                setVisible(headerBinding.trendDetail.contentLayout)
            }
            // The link card needs a non-empty hyperLinkUrl. Its cover is the first ideaUrlList
            // entry, or an empty string when the list is null or empty.
            if (trend?.hyperLinkInfo != null && trend?.hyperLinkInfo?.hyperLinkUrl.isNullOrEmpty().not()) {
                setVisible(headerBinding.trendDetail.link)
                trend?.hyperLinkInfo?.let { info ->
                    val url = if (info.ideaUrlList.isNullOrEmpty()) {
                        ""
                    } else {
                        info.ideaUrlList!![0]
                    }
                    headerBinding.trendDetail.link.setData(url, info.title, info.content, info.hyperLinkUrl, info.source)

                    headerBinding.trendDetail.link.setOnLinkClickListener {
                        SchemeRouter.open(this@TrendDetailActivity, info.hyperLinkUrl ?: "")
                    }
                }
            } else {
                setGone(headerBinding.trendDetail.link)
            }

            // The article card needs a non-empty resourceId. Tapping it asks the view model for
            // the resource details.
            if (trend?.resourceInfo != null && trend?.resourceInfo?.resourceId.isNullOrEmpty().not()) {
                setVisible(headerBinding.trendDetail.article)
                trend?.resourceInfo?.let { info ->
                    val url = if (info.ideaUrlList.isNullOrEmpty()) {
                        ""
                    } else {
                        info.ideaUrlList!![0]
                    }
                    headerBinding.trendDetail.article.setData(url, info.title, info.introduction)
                }

                headerBinding.trendDetail.article.setOnThrottledClickListener {
                    viewModel.getResourceInfo(trend?.id, trend?.resourceInfo?.resourceId)
                }
            } else {
                setGone(headerBinding.trendDetail.article)
            }
            // Each mention is searched as "@name " with a trailing space. A mention that is not
            // followed by a space is not matched.
            val atUserName = ArrayList<String>()
            trend?.atUserList?.forEach {
                atUserName.add("@${it.atName} ")
            }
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
                Pattern.compile("([hH][tT]{2}[pP]://|[hH][tT]{2}[pP][sS]://|[wW]{3}.|[wW][aA][pP].|[fF][tT][pP].|[fF][iI][lL][eE].)[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]").apply {
                    matcher(richText).apply {
                        while (this.find()) {
                            val start = this.start()
                            val end = this.end()
                            // The whole text view opens the last matched link
                            headerBinding.trendDetail.content.setOnThrottledClickListener {
                                val link = richText.subSequence(start, end).toString()
                                val schemeMatcher = Pattern.compile("[hH][tT]{2}[pP]://|[hH][tT]{2}[pP][sS]://").matcher(link)
                                Log.e("TAG", "onClick: ${
                                    if (!schemeMatcher.find() || schemeMatcher.start() != 0) {
                                        "https://$link"
                                    } else {
                                        link
                                    }
                                }", null)
                                SchemeRouter.open(headerBinding.trendDetail.content.context, richText.subSequence(start, end).toString())
                            }
                            // Each match gets both a ClickableSpan and the primary color, so links
                            // look the same as mentions.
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
                // Without mentions, link handling is left to LinkTextHelper. A null content or a
                // null result becomes an empty string.
                trend?.content?.let {
                    LinkTextHelper.linkifyText(it, headerBinding.trendDetail.content)?:""
                }?:""
            }
            if (trend?.locationInfo != null && trend?.locationInfo?.address.isNullOrEmpty().not()) {
                setVisible(headerBinding.trendDetail.locationText)
                headerBinding.trendDetail.locationText.text = trend?.locationInfo?.address
                // The address is drawn in the link color and made clickable only when both
                // coordinates are non-empty. Otherwise it stays grey with no listener.
                if (trend?.locationInfo?.latitude.isNullOrEmpty().not() && trend?.locationInfo?.longitude.isNullOrEmpty().not()) {
                    headerBinding.trendDetail.locationText.setTextColor(resources.getColor(R.color.im_376AF6))
                    headerBinding.trendDetail.locationText.setOnThrottledClickListener {//打开地图
                        if (trend?.locationInfo?.longitude.isNullOrEmpty().not() && trend?.locationInfo?.latitude.isNullOrEmpty().not()) {
                            // A coordinate equal to the string "0.0" counts as invalid and shows
                            // an error toast instead of opening the map. The comparison is
                            // textual, so "0" or "0.00" would pass.
                            if (trend?.locationInfo?.longitude != "0.0") {
                                if (trend?.locationInfo?.latitude != "0.0") {
                                    // Longitude is passed before latitude.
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
                setGone(headerBinding.trendDetail.locationText)
            }
            headerBinding.trendDetail.content.setOnLongClickListener { view ->
                onTextLongClick(view)
            }
            headerBinding.trendDetail.likeText.text = trend?.likeTotal.toString()
            headerBinding.trendDetail.collectText.text = trend?.collectTotal.toString()
            headerBinding.trendDetail.commentTv.text = trend?.commentTotal.toString()
            headerBinding.trendDetail.shareTv.text = trend?.shareTotal.toString()

            headerBinding.trendDetail.delete.setOnThrottledClickListener {
                trend?.id?.let { id ->
                    GroupDialogs.createDeleteMomentDialog(this@TrendDetailActivity) {
                        viewModel.deleteTrend(id)
                    }.show()
                }
            }

            // Like is only handled when no userId was passed in. After a request is issued,
            // notLike is set to true, so further taps are ignored until something resets that
            // flag.
            headerBinding.trendDetail.likeLayout.setOnThrottledClickListener {
                if (userId.isNullOrEmpty()) {
                    if (!trend?.notLike.booleanOrFalse) {
                        if (trend?.isLike.booleanOrFalse) {
                            trend?.id?.let { id -> viewModel.cancelLike(id) }
                        } else {
                            trend?.id?.let { id -> viewModel.likeTrend(id) }
                        }
                        trend?.notLike = true
                    }
                }
            }
            // Collect follows the same rule, with notCollect as the guard against repeat requests.
            headerBinding.trendDetail.collectLayout.setOnThrottledClickListener {
                if (userId.isNullOrEmpty()) {
                    if (!trend?.notCollect.booleanOrFalse) {
                        if (trend?.isCollection.booleanOrFalse) {
                            trend?.id?.let { id -> viewModel.cancelCollect(id) }
                        } else {
                            trend?.id?.let { id -> viewModel.collectTrend(id) }
                        }
                        trend?.notCollect = true
                    }
                }
            }
            headerBinding.trendDetail.commentLayout.setOnThrottledClickListener {
                onCommentAction(null)
            }
            // Sharing forwards the whole TrendResp and is only offered when no userId was passed
            // in.
            headerBinding.trendDetail.shareLayout.setOnThrottledClickListener {
                if (userId.isNullOrEmpty()) {
                    ContactRoutes.NewForwardAndShareRoute.buildPostcard(null, null, trend).navigation()
                }
            }

            var cardCover: String? = ""
            // Only one attachment kind is shown, in this priority order: an annex card with a
            // title, then the first video, then the image grid. The card branch also hides the
            // image grid.
            if (trend?.annexInfo?.title.isNullOrEmpty().not()) {
                setVisible(headerBinding.trendDetail.card)
                setGone(headerBinding.trendDetail.videoLayout)

                if (trend?.annexInfo?.ideaUrlList.isNullOrEmpty().not()) {
                    cardCover = trend?.annexInfo?.ideaUrlList?.get(0)
                }
                headerBinding.trendDetail.card.setData(
                    cardCover,
                    trend?.annexInfo?.title, trend?.annexInfo?.subTitle, trend?.annexInfo?.type
                )
                setGone(headerBinding.trendDetail.contentList)

                headerBinding.trendDetail.card.setOnThrottledClickListener {
                    // The extra parameters are joined with "&", so appJumpUrl is expected to
                    // already carry a query string. The group id is sent as the literal text
                    // "null".
                    if (resp.annexInfo?.appJumpUrl != null) {
                        SchemeRouter.open(
                            this@TrendDetailActivity,
                            "${resp.annexInfo?.appJumpUrl}&infoType=${InfoType.CARD.name}&imGroupId=null&channel=${ChannelType.CHAT.name}"
                        )
                    }
                }
            } else if (trend?.videoInfos.isNullOrEmpty().not()) {
                setGone(headerBinding.trendDetail.card)
                setGone(headerBinding.trendDetail.contentList)
                setVisible(headerBinding.trendDetail.videoLayout)
                val layoutParams = headerBinding.trendDetail.videoImage.layoutParams
                // A video wider than it is tall gets a 160x90 dp landscape frame. Equal sizes,
                // taller videos and missing sizes all get the 90x160 dp portrait frame.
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
                // cardCover is still an empty string here because the annex branch was not taken.
                // A missing video cover therefore loads an empty path.
                headerBinding.trendDetail.videoImage.load(trend?.videoInfos?.get(0)?.coverUrl ?: cardCover) { }
                headerBinding.trendDetail.videoLayout.setOnThrottledClickListener {
                    MediaBrowserLauncher.openVideo(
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
                        VideoBrowseCallback()
                    )
                }
            } else {
                setGone(headerBinding.trendDetail.card)
                setGone(headerBinding.trendDetail.videoLayout)
                setVisible(headerBinding.trendDetail.contentList)
            }

            // The three-column image grid is built whenever there is no video, even if the card
            // branch has already hidden it.
            if (trend?.videoInfos.isNullOrEmpty()) {
                val imageRv = headerBinding.trendDetail.contentList
                val layoutManager = GridLayoutManager(this@TrendDetailActivity, 3)
                imageRv.layoutManager = layoutManager
                val imageAdapter = ImageAdapter<String>(layoutManager)

                imageAdapter.setOnItemClickListener { adapter, view, position ->
                    onImageItemClick(adapter, view, position)
                }

                imageRv.adapter = imageAdapter
                // A null newIdeaUrlList is shown as an empty grid.
                imageAdapter.setList(trend?.newIdeaUrlList ?: emptyList())
            }

            // When a userId is given, the action icons use the _e drawables and grey counts no
            // matter the like or collect state. This matches the click handlers, which ignore taps
            // in that case.
            if (userId.isNullOrEmpty().not()) {
                headerBinding.trendDetail.collectIv.background = resources.getDrawable(R.mipmap.im_my_circle_collect_e)
                setTextColorRes(headerBinding.trendDetail.likeText, R.color.im_999999)
                headerBinding.trendDetail.likeIv.background = resources.getDrawable(R.mipmap.im_my_circle_like_e)
                setTextColorRes(headerBinding.trendDetail.collectText, R.color.im_999999)
                headerBinding.trendDetail.shareIv.background = resources.getDrawable(R.mipmap.im_trend_share_e)
            } else {
                if (trend?.isLike.booleanOrFalse) {
                    headerBinding.trendDetail.collectIv.background = resources.getDrawable(R.mipmap.im_my_circle_collect_y)
                    setTextColorRes(headerBinding.trendDetail.likeText, R.color.im_2A59F2)
                } else {
                    headerBinding.trendDetail.collectIv.background = resources.getDrawable(R.mipmap.im_my_circle_collect_n)
                    setTextColorRes(headerBinding.trendDetail.likeText, R.color.im_999999)
                }
                if (trend?.isCollection.booleanOrFalse) {
                    headerBinding.trendDetail.likeIv.background = resources.getDrawable(R.mipmap.im_my_circle_like_y)
                    setTextColorRes(headerBinding.trendDetail.collectText, R.color.im_FF9839)
                } else {
                    headerBinding.trendDetail.likeIv.background = resources.getDrawable(R.mipmap.im_my_circle_like_n)
                    setTextColorRes(headerBinding.trendDetail.collectText, R.color.im_999999)
                }
            }
        }
    }

}
