/*
 * Binds feed items of type TrendResp into one list row: author, location, tags, time, collapsible
 * text, counters, one attachment area, plus link and article blocks. BaseQuickAdapter calls
 * convert once per bound row, and convert calls setupImageGrid to fill a nested three-column image
 * list. The constructor properties are shared state read by every bind and click: send decides
 * whether exposure and click tracking run and which position label they use; userId decides
 * whether like and collect icons show the item's real state; circleType is only passed on to the
 * detail page. Views listed in init report taps through the base adapter's child-click callback,
 * which is handled outside this class.
 */
package com.quavano.im.circle.ui.adapter

import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import clipboard.ClipboardUtil
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.core.business.exposure.SAExposureConfig
import com.sensorsdata.analytics.android.sdk.core.business.exposure.SAExposureData
import com.quavano.im.R
import com.quavano.im.circle.ui.view.TextViewSuffixWrapper
import com.quavano.im.contacts.ui.view.ArticleLayoutView
import com.quavano.im.contacts.ui.view.CardLayoutView
import com.quavano.im.contacts.ui.view.LinkLayoutView
import com.quavano.im.contacts.utils.IMAvatarImageView
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.model.circle.entity.enum_.CircleType
import com.quavano.model.circle.entity.enum_.UserType
import com.quavano.model.circle.entity.resp.TrendResp
import com.quavano.model.contact.entity.enum_.ChannelType
import com.quavano.model.contact.entity.enum_.InfoType
import com.quavano.module.imageloader.WygImageOptions
import com.quavano.module.imageloader.load
import com.quavano.module.manager.WygUserManager
import com.quavano.module.mediabrowser.MediaBrowserLauncher
import com.quavano.module.util.PopupContentCopyUtil
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.intOrZero
import com.quavano.view.kotlinextension.roundToInt
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import com.quavano.view.ued.WygTagView
import app.image.ImageLoadListener
import app.routes.CircleRoutes
import app.routes.Routes
import app.tracking.ElementClickTracker
import app.jump.SchemeRouter
import app.chat.format.DateFormatter
import app.chat.format.TagStyler
import com.quavano.view.kotlinextension.setOnThrottledClickListener
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import org.json.JSONObject
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * T is left open, but convert binds only TrendResp items. send works as three states: null turns
 * off all tracking, true labels events "我的动态" and opens "动态详情页", false labels them "发现页" and opens
 * "发现页-详情页". A null userId is what allows the relationship tag, and an empty or null userId is
 * what allows live like and collect styling.
 */
class MyCircleAdapter<T>(var circleType: CircleType?, var userId: String? = null,var send: Boolean? = null) :
    BaseQuickAdapter<T, BaseViewHolder>(R.layout.im_item_my_circle) {

    // 添加子View的点击事件 ID
    init {
        // Only taps on these ids reach the child-click callback. A View keeps a single
        // OnClickListener, so where convert later sets its own listener on one of them (the
        // content text and the card), the listener set last is the one that handles taps.
        addChildClickViewIds(R.id.item_my_circle_logo)
        addChildClickViewIds(R.id.item_my_circle_cl)
        addChildClickViewIds(R.id.item_my_circle_like_ll)
        addChildClickViewIds(R.id.item_my_circle_collect_ll)
        addChildClickViewIds(R.id.item_my_circle_more)
        addChildClickViewIds(R.id.item_my_circle_delete)
        addChildClickViewIds(R.id.item_my_circle_comment_ll)
        addChildClickViewIds(R.id.item_my_circle_share_ll)
        addChildClickViewIds(R.id.item_my_circle_card)
        addChildClickViewIds(R.id.item_my_circle_content)
        addChildClickViewIds(R.id.item_my_circle_article)
        addChildClickViewIds(R.id.item_my_circle_video_cl)
    }

    /**
     * Holders are recycled, so a view shown for one item can be reused for another. That is why
     * most blocks below set a view in both the shown and the hidden branch instead of relying on
     * the layout's default.
     */
    override fun convert(holder: BaseViewHolder, item: T) {
        // Any other item type leaves the recycled row as it was last bound.
        if (item is TrendResp) {

            if (send != null){
                // Exposure is registered only when send is non-null. The event carries the trend
                // id as content_id, a fixed element name and a position label chosen from send.
                // item.id also serves as the exposure data's identifier.
                val config = SAExposureConfig(1.0f, 3.0, true)
                val exposureData = SAExposureData(
                    "elementExposure", //曝光事件名称
                    JSONObject()
                        .put("content_id", item.id.toString())
                        .put("\$element_name", "项目卡片")
                        .put("\$element_position",if (send.booleanOrFalse()) "我的动态" else "发现页"),
                    item.id.toString(),
                    config
                )

                // The whole row container is registered on every bind, so a reused row is
                // re-registered with the new item's data.
                SensorsDataAPI.sharedInstance()
                    .addExposureView(holder.getView<View>(R.id.item_my_circle_cl), exposureData)
            }

            //用户头像
            val avatarXmlicon = holder.getView<IMAvatarImageView>(R.id.item_my_circle_logo)
            IMAvatarUtils.setAvatar(avatarXmlicon, item.userName, item.avatarUrl)
            //用户名称
            holder.setText(R.id.item_my_circle_title, item.userName)
            //用户地址
            if (item.locationInfo != null && !item.locationInfo?.address.isNullOrEmpty()) {
                // The label is shown only when address is non-empty, but the text comes from
                // simpleAddress, then cityName, then provinceName, in that order. An item with
                // only an address therefore shows a visible but empty label.
                holder.getView<TextView>(R.id.item_my_circle_location_tv).setVisibility(View.VISIBLE)
                if (!item.locationInfo?.simpleAddress.isNullOrEmpty()) {
                    holder.setText(
                        R.id.item_my_circle_location_tv, item.locationInfo?.simpleAddress
                    )
                }else if (!item.locationInfo?.cityName.isNullOrEmpty()) {
                    holder.setText(
                        R.id.item_my_circle_location_tv, item.locationInfo?.cityName
                    )
                }else if (!item.locationInfo?.provinceName.isNullOrEmpty()) {
                    holder.setText(
                        R.id.item_my_circle_location_tv, item.locationInfo?.provinceName
                    )
                }else {
                    holder.setText(R.id.item_my_circle_location_tv, "")
                }

                // Taps are throttled to one per 1000 ms. If either coordinate is null or empty,
                // the tap does nothing and shows no toast.
                holder.getView<View>(R.id.item_my_circle_location_tv)
                    .setOnThrottledClickListener(1000L) {
                        if (!item.locationInfo?.latitude.isNullOrEmpty() && !item.locationInfo?.longitude.isNullOrEmpty()){
                            // These are string comparisons, so only the exact text "0.0" is
                            // rejected; "0" or "0.00" passes through to navigation.
                            if(item.locationInfo?.longitude != "0.0"){
                                // The route receives longitude before latitude, followed by the
                                // short address and the full address.
                                if (item.locationInfo?.latitude != "0.0"){
                                    // 地图导航
                                    Routes.MapNavigationRoute
                                        .build(
                                            item.locationInfo?.longitude?.toDouble(),
                                            item.locationInfo?.latitude?.toDouble(),
                                            item.locationInfo?.simpleAddress,
                                            item.locationInfo?.address
                                        ).navigation()
                                }else{
                                    ToastUtils.showShort("位置信息有误")
                                }
                            }else{
                                ToastUtils.showShort("位置信息有误")
                            }
                        }
                    }

                // Blue marks a label whose coordinates are present and may open navigation, and
                // grey marks one that does not. This test does not check for "0.0", so a "0.0"
                // coordinate still shows blue and then toasts on tap.
                if (!item.locationInfo?.latitude.isNullOrEmpty() && !item.locationInfo?.longitude.isNullOrEmpty()){
                    holder.setTextColor(R.id.item_my_circle_location_tv,context.resources.getColor(R.color.im_376AF6))
                }else{
                    holder.setTextColor(R.id.item_my_circle_location_tv,context.resources.getColor(R.color.im_86909C))
                }


            }else{
                // Hidden whenever locationInfo is null or has no address, whatever coordinates it
                // holds.
                holder.getView<TextView>(R.id.item_my_circle_location_tv)
                    .setVisibility(View.GONE)
            }
            // 是否是官方
            holder.getView<TextView>(R.id.item_my_circle_send_tv).visibility = View.GONE

            // Official accounts show the fixed type text and never the relationship tag. For other
            // authors, the tag is shown only in lists with no userId, only for authors other than
            // the logged-in user, and only when relationship is non-null. When userId is set, this
            // block leaves item_my_circle_type as it is.
            if (item.userTypeE == UserType.OFFICIAL_ACCOUNT.name) {
                holder.getView<TextView>(R.id.item_my_circle_type_tv).visibility = View.VISIBLE
                holder.getView<WygTagView>(R.id.item_my_circle_type).visibility = View.GONE
            } else {
                holder.getView<TextView>(R.id.item_my_circle_type_tv).visibility = View.GONE
                if (userId == null) {
                    if (item.userId != WygUserManager.getInstance().getUserId() && item.relationship != null) {
                        holder.getView<WygTagView>(R.id.item_my_circle_type).visibility =
                            View.VISIBLE
                        // The tag's look is chosen by TagStyler from the relationship number.
                        TagStyler.styleCircleTag(
                            holder.getView(R.id.item_my_circle_type),
                            item.relationship ?: 0
                        )
                    } else {
                        holder.getView<WygTagView>(R.id.item_my_circle_type).visibility =
                            View.GONE
                    }
                }
            }
            //时间
            holder.setText(
                R.id.item_my_circle_time_tv, DateFormatter.formatTimestamp(item.created.toString())
            )
            //内容
            val textView = holder.getView<TextView>(R.id.item_my_circle_content)
            // Each mention becomes "@name " with a trailing space; for example, atName "abc" gives
            // "@abc ". These strings are handed to the wrapper as mention texts.
            val atList = ArrayList<String>()
            if (!item.atUserList.isNullOrEmpty()) {
                for (data in item.atUserList!!) {
                    atList.add("@${data.atName} ")
                }
            }
            // A new wrapper is created on each bind for the recycled TextView, so its state comes
            // only from the calls that follow.
            val textViewSuffixWrapper = TextViewSuffixWrapper(textView)
            textViewSuffixWrapper.setMainContent(item.content ?: "")
            textViewSuffixWrapper.setSuffix("...查看全部")
            textViewSuffixWrapper.setMentionTexts(atList)
            // The colour range starts at index 3, so the three dots stay plain. "...查看全部" has
            // length 7, which means characters 3 to 7 ("查看全部") take im_2A59F2.
            textViewSuffixWrapper.getSuffix()?.let {
                textViewSuffixWrapper.setSuffixColor(
                    3, it.length, R.color.im_2A59F2
                ) {
                }
            }
            // The duration is set only if the wrapper exposes a transition.
            textViewSuffixWrapper.getTransition()?.duration = 5000L
            val parent = textViewSuffixWrapper.getTextView().parent
            // Scene transitions are rooted at the text view's direct parent, so the collapse and
            // expand animation stays within that container.
            textViewSuffixWrapper.setSceneRoot(parent as ViewGroup)
            // The suffix's own click does nothing. Taps on any part of the text go to the click
            // listener below, which opens the detail page.
            textViewSuffixWrapper.collapse(false)
            // Deleted trends only show a toast. Otherwise the tap is tracked when send is set, and
            // the detail page opens with holder.layoutPosition read at tap time.
            // UserType.OFFICIAL_ACCOUNT is passed for every item, whatever item.userTypeE holds.
            textViewSuffixWrapper.getTextView().setOnClickListener {
                if (item.isDelete.booleanOrFalse()) ToastUtils.showShort("动态已删除") else {
                    if (send != null){
                        ElementClickTracker.trackViewAppClick(
                            textViewSuffixWrapper.getTextView(),
                            id = item.id.toString(),
                            position = if (send.booleanOrFalse()) "我的动态" else "发现页"
                        )
                    }
                    // 动态详情
                    CircleRoutes.TrendDetailRoute
                        .build(
                            send,
                            item.id,
                            holder.layoutPosition,
                            circleType,
                            UserType.OFFICIAL_ACCOUNT,
                            userId,
                            if (send.booleanOrFalse()) "动态详情页" else "发现页-详情页"
                        )
                        .navigation()
                }
            }
            // 长按复制
            textViewSuffixWrapper.getTextView().setOnLongClickListener {
                // The popup offers a single "复制" entry, and choosing it copies the full
                // item.content, not the collapsed text on screen.
                PopupContentCopyUtil.instance
                    .showCopyPopup(context,  mutableListOf("复制")) {
                        ClipboardUtil.copyText(item.content ?: "")
                        ToastUtils.showShort("复制成功")
                    }
                    .show(it)
                // Returning true consumes the long press, so no click follows it and the detail
                // page does not open.
                true
            }
            // The wrapper is still set up with "" for empty content; only its container is hidden.
            if (!item.content.isNullOrEmpty()) {
                holder.getView<View>(R.id.item_my_circle_content_cl).setVisible()
            } else {
                holder.getView<View>(R.id.item_my_circle_content_cl).setGone()
            }

            //是否删除过
            if (item.isDelete.booleanOrFalse()) {
                // For deleted trends, only the collect count text is hidden.
                // item_my_circle_collect_ll itself stays as it was.
                holder.getView<View>(R.id.item_my_circle_like_ll).setGone()
                holder.getView<View>(R.id.item_my_circle_comment_ll).setGone()
                holder.getView<View>(R.id.item_my_circle_share_ll).setGone()
                holder.getView<View>(R.id.item_my_circle_collect_tv).setGone()
                holder.getView<View>(R.id.item_my_circle_more).setGone()
            } else {

                // Re-shown for live trends so that a holder last used by a deleted trend gets its
                // actions back.
                holder.getView<View>(R.id.item_my_circle_share_ll).setVisible()
                holder.getView<View>(R.id.item_my_circle_collect_tv).setVisible()
                holder.getView<View>(R.id.item_my_circle_like_ll).setVisible()
                holder.getView<View>(R.id.item_my_circle_comment_ll).setVisible()
                holder.getView<View>(R.id.item_my_circle_more).setVisible()

            }

            //点赞量
            holder.setText(R.id.item_my_circle_like_tv, item.likeTotal.toString())
            //评论量
            holder.setText(R.id.item_my_circle_comment_tv, item.commentTotal.toString())
            //收藏量
            holder.setText(R.id.item_my_circle_collect_tv, item.collectTotal.toString())
            // Counts are shown through toString with no abbreviation, so 12000 shows as "12000".
            holder.setText(R.id.item_my_circle_share_tv, item.shareTotal.toString())
            // 卡片样式
            val cardLayoutView = holder.getView<CardLayoutView>(R.id.item_my_circle_card)
            // Attachment precedence is card first (non-empty annex title), then video, then the
            // image grid. Exactly one of the three areas is left visible by this if/else.
            if (!item.annexInfo?.title.isNullOrEmpty()) {
                cardLayoutView.setVisible()
                //内容图片
                val cover = if (!item.annexInfo?.ideaUrlList.isNullOrEmpty()){
                    // Only the first idea image is used as the cover. With no images the cover is
                    // "".
                    item.annexInfo?.ideaUrlList?.get(0)
                }else{
                    ""
                }
                //标题
                val title = item.annexInfo?.title
                //说明
                val descs = item.annexInfo?.subTitle
                //类型
                val source = item.annexInfo?.type
                // Arguments are cover, title, subtitle and annex type, in that order.
                cardLayoutView.setData(cover, title, descs, source)
                holder.getView<View>(R.id.item_my_circle_content_rv).setGone()
                holder.getView<View>(R.id.item_my_circle_video_cl).setGone()
                // The tap is throttled to 1000 ms and adds query parameters with "&". For example,
                // "a?id=1" opens as "a?id=1&infoType=CARD&imGroupId=null&channel=CHAT", because
                // each enum's name is its constant name.
                cardLayoutView.setOnThrottledClickListener(1000L) {

                    // With no jump URL the card ignores taps.
                    if (item.annexInfo?.appJumpUrl != null) {

                        SchemeRouter.open(
                            context,
                            "${item.annexInfo?.appJumpUrl}&infoType=${InfoType.CARD.name}&imGroupId=null&channel=${ChannelType.CHAT.name}"
                        )
                    }
                }
            } else {

                // Video wins over images. The grid is hidden here, and setupImageGrid is skipped
                // later for the same condition.
                if (!item.videoInfos.isNullOrEmpty()) {

                    cardLayoutView.setGone()
                    holder.getView<View>(R.id.item_my_circle_content_rv).setGone()
                    holder.getView<View>(R.id.item_my_circle_video_cl).setVisible()
                    //视频封面
                    val iv = holder.getView<ImageView>(R.id.item_my_circle_video_iv)
                    val layoutParams = iv.layoutParams
                    // Size is based on the first video only. Missing width or height gives the 90
                    // by 160 portrait box. Width greater than height, for example 1920 and 1080,
                    // gives 160 by 90. Equal sizes count as portrait. A null value counts as 0
                    // through intOrZero.
                    if (item.videoInfos!![0]?.width.isNullOrEmpty() || item.videoInfos!![0]?.height.isNullOrEmpty()) {
                        layoutParams.width = 90.roundToInt()
                        layoutParams.height = 160.roundToInt()
                    } else if (item.videoInfos!![0]?.width?.toInt()
                            .intOrZero() > item.videoInfos!![0]?.height?.toInt().intOrZero()
                    ) {
                        layoutParams.width = 160.roundToInt()
                        layoutParams.height = 90.roundToInt()
                    } else {
                        layoutParams.width = 90.roundToInt()
                        layoutParams.height = 160.roundToInt()
                    }
                    // Reassigning the params makes the new box size take effect on this recycled
                    // view.
                    iv.setLayoutParams(layoutParams)
                    // 加载图片并设置圆角
                    iv.load(
                        item.videoInfos?.get(0)?.coverUrl ?: ""
                    ) {
                        // The cover loads with the circle option plus RoundedCornersTransformation
                        // with radius 8 (through roundToInt) and margin 0. A null cover URL loads
                        // "".
                        applyOptions(WygImageOptions.OPTION_CIRCLE_IMAGE)
                        applyTransformation(RoundedCornersTransformation(8.roundToInt(), 0))
                        applyListener(object : ImageLoadListener {
                            // After a successful load, the view's background becomes
                            // base_bg_chat_video, drawn behind the image. A failed load changes
                            // nothing.
                            override fun onLoadSuccess(drawable: Drawable?) {
                                // 图片加载成功后的处理
                                iv.setBackgroundResource(R.mipmap.base_bg_chat_video)
                            }

                            override fun onLoadFailed() {
                                // 图片加载过程中的占位图
                            }
                        })
                    }

                } else {

                    // With no card and no video, the grid is shown and is filled by setupImageGrid
                    // at the end of convert.
                    cardLayoutView.setGone()
                    holder.getView<View>(R.id.item_my_circle_content_rv).setVisible()
                    holder.getView<View>(R.id.item_my_circle_video_cl).setGone()

                }

            }
            // 热链接样式
            if (item.hyperLinkInfo != null) {
                // The link block needs a non-empty hyperLinkUrl. Its image is the first idea image
                // or "", followed by title, content, URL and source.
                if (!item.hyperLinkInfo?.hyperLinkUrl.isNullOrEmpty()) {
                    holder.getView<View>(R.id.item_my_circle_link).setVisible()
                    item.hyperLinkInfo?.apply {
                        holder.getView<LinkLayoutView>(R.id.item_my_circle_link).setData(
                            if (ideaUrlList.isNullOrEmpty()) "" else this.ideaUrlList!![0],
                            this.title,
                            this.content,
                            this.hyperLinkUrl,
                            this.source
                        )
                        holder.getView<LinkLayoutView>(R.id.item_my_circle_link)
                            .setOnThrottledClickListener {
                                // 编译正则表达式
                                val pattern: Pattern =
                                    Pattern.compile("[hH][tT]{2}[pP]://|[hH][tT]{2}[pP][sS]://")
                                // 创建匹配器
                                val matcher: Matcher = pattern.matcher(this.hyperLinkUrl)

                                // 没有 http/https 前缀时补上 https://
                                val url = when {
                                    matcher.find() && matcher.start() == 0 -> this.hyperLinkUrl
                                    else -> "https://${this.hyperLinkUrl}"
                                }
                                // The link opens first. Tracking follows only when send is
                                // non-null, recording the element name "链接点击", the trend id and
                                // the final URL.
                                url?.let {
                                    SchemeRouter.open(context, it)

                                    if (send != null){
                                        ElementClickTracker.trackViewAppClick(holder.getView(R.id.item_my_circle_link),
                                            "链接点击",
                                            item.id,
                                            url = url,
                                            position = if (send.booleanOrFalse()) "我的动态" else "发现页"
                                        )
                                    }
                                }
                            }
                    }
                } else {
                    holder.getView<View>(R.id.item_my_circle_link).setGone()
                }
            } else {
                holder.getView<View>(R.id.item_my_circle_link).setGone()
            }

            // 平台内的文章样式
            if (item.resourceInfo != null) {
                // The article block needs a non-empty resourceId and shows the first idea image or
                // "", the title and the introduction. No click handler is set here; taps reach it
                // through the child-click id registered in init.
                if (!item.resourceInfo?.resourceId.isNullOrEmpty()) {
                    holder.getView<View>(R.id.item_my_circle_article).setVisible()
                    item.resourceInfo?.apply {
                        holder.getView<ArticleLayoutView>(R.id.item_my_circle_article).setData(
                            if (ideaUrlList.isNullOrEmpty()) "" else this.ideaUrlList!![0],
                            this.title,
                            this.introduction
                        )
                    }
                } else {
                    holder.getView<View>(R.id.item_my_circle_article).setGone()
                }
            } else {
                holder.getView<View>(R.id.item_my_circle_article).setGone()
            }
            // Live state is shown only in lists without a userId. The liked branch also resets the
            // collect text and icon, and the collection block below then overwrites them. The
            // collect block must therefore stay after the like block, or a liked item would lose
            // its collected styling.
            if (userId.isNullOrEmpty()) {
                //是否点赞
                if (item.isLike.booleanOrFalse()) {
                    holder.setTextColor(
                        R.id.item_my_circle_like_tv,
                        context.resources.getColor(R.color.im_2A59F2)
                    )
                    holder.getView<ImageView>(R.id.item_my_circle_like_iv)
                        .setBackgroundResource(R.mipmap.im_my_circle_collect_y)
                    holder.setTextColor(
                        R.id.item_my_circle_collect_tv,
                        context.resources.getColor(R.color.im_999999)
                    )
                    holder.getView<ImageView>(R.id.item_my_circle_collect_iv)
                        .setBackgroundResource(R.mipmap.im_my_circle_like_e)
                } else {
                    holder.setTextColor(
                        R.id.item_my_circle_like_tv,
                        context.resources.getColor(R.color.im_999999)
                    )
                    holder.getView<ImageView>(R.id.item_my_circle_like_iv)
                        .setBackgroundResource(R.mipmap.im_my_circle_collect_n)
                }
                //是否收藏
                if (item.isCollection.booleanOrFalse()) {
                    holder.setTextColor(
                        R.id.item_my_circle_collect_tv,
                        context.resources.getColor(R.color.im_FF9839)
                    )
                    holder.getView<ImageView>(R.id.item_my_circle_collect_iv)
                        .setBackgroundResource(R.mipmap.im_my_circle_like_y)
                } else {
                    holder.setTextColor(
                        R.id.item_my_circle_collect_tv,
                        context.resources.getColor(R.color.im_999999)
                    )
                    holder.getView<ImageView>(R.id.item_my_circle_collect_iv)
                        .setBackgroundResource(R.mipmap.im_my_circle_like_n)
                }
            } else {
                // In lists scoped to a userId, both actions are drawn grey with the "_e" icons
                // whatever the item's state. The share icon is changed only here, so rows bound in
                // other lists keep the layout's share icon.
                holder.setTextColor(
                    R.id.item_my_circle_like_tv,
                    context.resources.getColor(R.color.im_999999)
                )
                holder.getView<ImageView>(R.id.item_my_circle_like_iv)
                    .setBackgroundResource(R.mipmap.im_my_circle_collect_e)
                holder.setTextColor(
                    R.id.item_my_circle_collect_tv,
                    context.resources.getColor(R.color.im_999999)
                )
                holder.getView<ImageView>(R.id.item_my_circle_collect_iv)
                    .setBackgroundResource(R.mipmap.im_my_circle_like_e)


                holder.getView<ImageView>(R.id.item_my_circle_share_iv)
                    .setBackgroundResource(R.mipmap.im_trend_share_e)
            }

            //----------九宫格图片展示------------
            //是否有视频（没有视频就展示图片）
            if (item.videoInfos.isNullOrEmpty()) {
                // This also runs when the card branch hid the grid, so a card with images still
                // builds the nested adapter while the list stays hidden.
                setupImageGrid(holder,item.newIdeaUrlList ?: emptyList(),item.id, item.isDelete)
            }

        }
    }

    /**
     * Called on every bind without video. Each call replaces the grid's layout manager, touch
     * listener and adapter, so nothing from the previous item's grid survives. The trend id and
     * delete flag are passed in because the touch listener needs them to open the detail page.
     */
    fun setupImageGrid(holder: BaseViewHolder, imageList: List<String>,id:String?,isDelete:Boolean?) {
        val rv = holder.getView<RecyclerView>(R.id.item_my_circle_content_rv)
        // With 3 columns, 5 images lay out as a row of 3 and a row of 2.
        val layoutManager = GridLayoutManager(context, 3) // 3列网格
        rv.layoutManager = layoutManager

        // 点击图片列表空白处进入动态详情，不消费触摸事件
        rv.setOnTouchListener { v, event ->
            when (event.action) {
                // Only the finger-up action opens the detail page. Without a trend id nothing
                // happens, and deleted trends show a toast instead, as the content text click
                // does.
                MotionEvent.ACTION_UP -> {
                    if (v.id != 0 && id != null) {
                        if (isDelete.booleanOrFalse()) ToastUtils.showShort("动态已删除") else {
                            if (send != null){
                                ElementClickTracker.trackViewAppClick(
                                    v,
                                    id = id,
                                    position = if (send.booleanOrFalse()) "我的动态" else "发现页"
                                )
                            }
                            // 动态详情
                            CircleRoutes.TrendDetailRoute
                                .build(
                                    send,
                                    id,
                                    holder.layoutPosition,
                                    circleType,
                                    UserType.OFFICIAL_ACCOUNT,
                                    userId,
                                    if (send.booleanOrFalse()) "动态详情页" else "发现页-详情页"
                                )
                                .navigation()

                        }
                    }
                    // Returning false on every action leaves the event to the RecyclerView, so its
                    // own touch handling and item taps keep working.
                    false
                }

                else -> {
                    false
                }
            }
        }

        // 设置适配器
        val imageAdapter = ImageAdapter<String>(layoutManager)
        // The browser gets the same list given to the adapter, so the tapped position points at
        // the same image in the full list.
        imageAdapter.setOnItemClickListener { _, _, position ->
            // 显示选中的图片
            MediaBrowserLauncher.showImageList(context, imageList, position, true)
        }

        rv.adapter = imageAdapter

        // 设置数据
        imageAdapter.setNewData(imageList.toMutableList())
        // Redraws the grid with the list just set, so a recycled grid does not keep the previous
        // item's images.
        imageAdapter.notifyDataSetChanged()
    }

}
