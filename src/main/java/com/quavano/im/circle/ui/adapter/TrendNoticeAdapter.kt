/*
 * Binds trend notification rows, and only items that are NoticeResp are drawn. Each row shows the
 * sponsor's avatar and name, a like icon for type 3, the content with mentions in a collapsible
 * wrapper, the time, a cover with a play icon for videos, and either an official-account label or
 * a relationship tag. Tapping the content opens trend detail unless the trend is marked deleted.
 * Clicks on the row container go to the adapter's child-click listener.
 */
package com.quavano.im.circle.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.view.ViewGroup
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavano.im.R
import com.quavano.im.circle.ui.view.TextViewSuffixWrapper
import com.quavano.im.circle.utils.IMCoverImageView
import com.quavano.im.circle.utils.IMCoverUtils
import com.quavano.im.contacts.utils.IMAvatarImageView
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.model.circle.entity.enum_.UserType
import com.quavano.model.circle.entity.resp.NoticeResp
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import com.quavano.view.ued.WygTagView
import app.routes.CircleRoutes
import app.chat.format.DateFormatter
import app.chat.format.TagStyler

class TrendNoticeAdapter<T> : BaseQuickAdapter<T, BaseViewHolder>(R.layout.im_item_trend_notice) {
    init {
        // Taps on the row container reach whoever registers a child-click listener on this
        // adapter, not convert.
        addChildClickViewIds(R.id.item_trend_notice_cl)
    }

    override fun convert(helper: BaseViewHolder, item: T) {
        if (item is NoticeResp) {
            //头像
            IMAvatarUtils.setAvatar(
                helper.getView<IMAvatarImageView>(R.id.item_trend_notice_logo),
                item.sponsorUserName,
                item.avatarUrl
            )
            // Types 1 and 2 hide the like icon and type 3 shows it. Any other type leaves whatever
            // visibility the recycled view already had.
            when (item.type) {
                1 -> {
                    helper.getView<ImageView>(R.id.item_trend_notice_like).setVisibility(View.GONE)
                }
                2 -> {
                    helper.getView<ImageView>(R.id.item_trend_notice_like).setVisibility(View.GONE)
                }
                3 -> {
                    //点赞
                    helper.getView<ImageView>(R.id.item_trend_notice_like).setVisibility(View.VISIBLE)
                }
            }


            val mContentView = helper.getView<TextView>(R.id.item_trend_notice_content)
            //@人获取
            val list: java.util.ArrayList<String> = java.util.ArrayList()
            // Mention texts are rebuilt as "@" + name + " " from atInfoList instead of being
            // parsed from the content. For example, atName Ann gives "@Ann ".
            item.atInfoList?.forEach {
                list.add("@" + it.atName + " ")
            }


            val wrapper = TextViewSuffixWrapper(mContentView)
            wrapper.setMainContent(item.content?:"")
            wrapper.setSuffix("...全部")
            wrapper.setMentionTexts(list)
            wrapper.getSuffix()?.let {
                // The suffix "...全部" has length 5, so the range 3 to 5 colours only "全部".
                wrapper.setSuffixColor(3, it.length, R.color.im_2A59F2) {
                }
            }
            wrapper.getTransition()?.setDuration(5000)
            wrapper.setSceneRoot(wrapper.getTextView().parent as ViewGroup)
            wrapper.collapse(false)
            wrapper.getTextView().setOnClickListener {
                // A deleted trend is detected by the exact status string "TREND_DELETE". The
                // detail route is opened with a null type.
                if (item.messageStatusE == "TREND_DELETE") {
                    ToastUtils.showShort("动态已删除")
                } else {
                    CircleRoutes.TrendDetailRoute.build(
                        send = false,
                        trendId = item.trendId, current = helper.layoutPosition, type = null
                    )
                        .navigation()
                }
            }
            helper.setText(
                R.id.item_trend_notice_time_tv,
                DateFormatter.formatTimestamp(item.created.toString())
            )
            IMCoverUtils.setAvatar(
                helper.getView<IMCoverImageView>(R.id.item_trend_notice_cover),
                item.title,
                item.cover
            )
            //2为视频
            helper.getView<ImageView>(R.id.item_trend_notice_play).setVisibility(if (item.publishStyle == "2") View.VISIBLE else View.GONE)
            helper.setText(R.id.item_trend_notice_title, item.sponsorUserName)
            // Official accounts show the text label and never the relationship tag. Other users
            // show the tag only when relationship is non-null.
            if (item.userTypeE == UserType.OFFICIAL_ACCOUNT.name) {
                helper.getView<TextView>(R.id.item_trend_notice_type_tv).setVisibility(View.VISIBLE)
                helper.getView<WygTagView>(R.id.item_trend_notice_type).setVisibility(View.GONE)
            } else {
                helper.getView<TextView>(R.id.item_trend_notice_type_tv).setVisibility(View.GONE)
                if (item.relationship == null) {
                    helper.getView<View>(R.id.item_trend_notice_type).setGone()
                } else {
                    //关系
                    helper.getView<View>(R.id.item_trend_notice_type).setVisible()
                    TagStyler.styleCircleTag(
                        helper.getView<WygTagView>(R.id.item_trend_notice_type),
                        item.relationship
                    )
                }
            }

        }
    }


}
