/*
 * Binds each trend row of a feed list: author avatar, name, relationship tag, time, counters, like
 * and collect state, and either an attached card or a three-column image grid, plus collapsible
 * text with mentions. convert fills every view on each bind, including reused rows, so every
 * branch sets both states of a view rather than one. Taps on the text or on the image grid open
 * the trend detail route, and image taps open the media browser. Card taps go through
 * ThrottledCardClickListener, which reads the adapter's context and the bound item.
 */
package com.quavano.find.adapter

import android.annotation.SuppressLint
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import clipboard.ClipboardUtil

import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavano.find.R
import com.quavano.im.circle.ui.adapter.ImageAdapter
import com.quavano.im.circle.ui.view.TextViewSuffixWrapper
import com.quavano.im.contacts.ui.view.CardLayoutView
import com.quavano.im.contacts.utils.IMAvatarImageView
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.model.circle.entity.enum_.CircleType
import com.quavano.model.circle.entity.resp.TrendResp
import com.quavano.module.manager.WygUserManager
import com.quavano.module.mediabrowser.MediaBrowserLauncher
import com.quavano.module.util.PopupContentCopyUtil
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import com.quavano.view.ued.WygTagView

import app.routes.CircleRoutes
import app.chat.format.DateFormatter
import app.chat.format.TagStyler

/**
 * T is left open so the list can hold other types, but only TrendResp items are drawn; convert
 * leaves any other item's row as it was last bound.
 */
class FindTrendAdapter<T> : BaseQuickAdapter<T, BaseViewHolder>(R.layout.find_item_trend) {


    /**
     * Registers these views for the base adapter's child click callback. Android keeps one
     * OnClickListener per view, so the listener convert sets on item_find_card takes the place of
     * any set for it here.
     */
    init {
        addChildClickViewIds(R.id.item_find_logo)
        addChildClickViewIds(R.id.item_find_cl)
        addChildClickViewIds(R.id.item_find_like_ll)
        addChildClickViewIds(R.id.item_find_collect_ll)
        addChildClickViewIds(R.id.item_find_more)
        addChildClickViewIds(R.id.item_find_comment_ll)
        addChildClickViewIds(R.id.item_find_share_ll)
        addChildClickViewIds(R.id.item_find_card)
    }

    override fun convert(holder: BaseViewHolder, item: T) {
        if (item is TrendResp) {
            // Only the item at layout position 1 gets the top-rounded white background.
            // Every other row gets back the layout's plain white, as rows are reused.
            val findCl = holder.getView<ConstraintLayout>(R.id.item_find_cl)
            if (holder.layoutPosition == 1) {
                findCl.background = context.resources.getDrawable(R.drawable.im_bg_radius_white_8_top)
            } else {
                findCl.setBackgroundResource(android.R.color.white)
            }
            IMAvatarUtils.setAvatar(
                holder.getView<IMAvatarImageView>(R.id.item_find_logo),
                item.userName,
                item.avatarUrl
            )
            holder.setText(R.id.item_find_title, item.userName)
            // The tag is shown only on other users' trends that carry a relationship; your own
            // trends and those without one hide it.
            if (item.userId != WygUserManager.instance.getUserId() && item.relationship != null) {
                holder.getView<WygTagView>(R.id.item_find_type).visibility = View.VISIBLE
                TagStyler.styleCircleTag(
                    holder.getView<WygTagView>(R.id.item_find_type),
                    item.relationship ?: 0
                )
            } else {
                holder.getView<WygTagView>(R.id.item_find_type).visibility = View.GONE
            }
            holder.setText(
                R.id.item_find_time_tv,
                DateFormatter.formatTimestamp(item.created.toString())
            )
            holder.setText(R.id.item_find_like_tv, item.likeTotal.toString())
            holder.setText(R.id.item_find_comment_tv, item.commentTotal.toString())
            holder.setText(R.id.item_find_collect_tv, item.collectTotal.toString())
            holder.setText(R.id.item_find_share_tv, item.shareTotal.toString())
            val itemFindCard = holder.getView<CardLayoutView>(R.id.item_find_card)
            // The card and the image grid are exclusive: a non-empty annex title shows the card
            // and hides the grid, otherwise the grid shows. A null annex counts as having no
            // title.
            if (!item.annexInfo?.title.isNullOrEmpty()) {
                // The card image is the first idea URL. An empty string is passed when the list is
                // null or empty.
                if (!item.annexInfo?.ideaUrlList.isNullOrEmpty()) {
                    itemFindCard.setData(
                        item.annexInfo?.ideaUrlList?.get(0), item.annexInfo?.title,
                        item.annexInfo?.subTitle, item.annexInfo?.type
                    )
                } else {
                    itemFindCard.setData(
                        "", item.annexInfo?.title,
                        item.annexInfo?.subTitle, item.annexInfo?.type
                    )
                }
                itemFindCard.setVisible()
                holder.getView<View>(R.id.item_find_content_rv).setGone()
                // A new listener is made on every bind, holding this row's item, so a reused card
                // never opens the previous trend's link; taps on the same card within 1000 ms are
                // dropped.
                itemFindCard.setOnClickListener(
                    ThrottledCardClickListener(itemFindCard, 1000, item, this))
            } else {
                itemFindCard.setGone()
                holder.getView<View>(R.id.item_find_content_rv).setVisible()
            }
            //喜欢
            if (true == item.isLike) {
                // isLike is nullable; null is treated like false.
                holder.setTextColor(R.id.item_find_like_tv, context.resources.getColor(R.color.im_2A59F2))
                holder.getView<ImageView>(R.id.item_find_like_iv).setBackgroundResource(R.mipmap.im_my_circle_collect_y)
            } else {
                holder.setTextColor(R.id.item_find_like_tv, context.resources.getColor(R.color.im_999999))
                holder.getView<ImageView>(R.id.item_find_like_iv).setBackgroundResource(R.mipmap.im_my_circle_collect_n)
            }
            //点赞
            if (true == item.isCollection) {
                holder.setTextColor(R.id.item_find_collect_tv, context.resources.getColor(R.color.im_FF9839))
                holder.getView<ImageView>(R.id.item_find_collect_iv).setBackgroundResource(R.mipmap.im_my_circle_like_y)
            } else {
                holder.setTextColor(R.id.item_find_collect_tv, context.resources.getColor(R.color.im_999999))
                holder.getView<ImageView>(R.id.item_find_collect_iv).setBackgroundResource(R.mipmap.im_my_circle_like_n)
            }

            // A null list binds an empty grid. The grid is bound even when the card has hidden it.
            val ideaUrlList = item.newIdeaUrlList
            bindImages(holder, ideaUrlList ?: emptyList(), item.id)

            val contentView = holder.getView<TextView>(R.id.item_find_content)
            // 创建 suffixList 并填充 @ 用户名
            val suffixList = mutableListOf<String>()
            // Each mention becomes "@name " with a trailing space, so a list of two names gives
            // two separate entries.
            item.atUserList?.forEach { atUser ->
                suffixList.add("@${atUser.atName} ")
            }
            // 后缀内容
            val suffix = "...查看全部"
            // A fresh wrapper is built on each bind around the reused TextView.
            val wrapper = TextViewSuffixWrapper(contentView)
            wrapper.setMainContent(item.content ?: "")
            wrapper.setSuffix(suffix)
            wrapper.setMentionTexts(suffixList)
            wrapper.getSuffix()?.let {
                // 3 equals the number of leading dots in the suffix, and it.length is 7 for this
                // suffix.
                wrapper.setSuffixColor(
                    3,
                    it.length,
                    R.color.im_2A59F2,
                    View.OnClickListener { })
            }

            // Applies only when the wrapper has a transition; getTransition may return null.
            wrapper.getTransition()?.setDuration(5000)
            (wrapper.getTextView().parent as ViewGroup).let {
                // The text view's direct parent is cast to ViewGroup and used as the scene root.
                wrapper.setSceneRoot(it)
            }
            wrapper.collapse(false)
            // Tapping the text of a deleted trend only shows a toast; otherwise the detail route
            // opens with the trend id, the row's current position and CircleType.ALL.
            wrapper.getTextView().setOnClickListener {
                Log.e("TAG", "convert: 11111111111111", null)
                if (item.isDelete == true) {
                    ToastUtils.showShort("动态已删除")
                } else {
                    CircleRoutes.TrendDetailRoute.build(
                        false,
                        item.id,
                        holder.layoutPosition,
                        CircleType.ALL
                    ).navigation()
                }
            }
            // Returning true consumes the long press, so no click fires after the copy popup
            // opens. A null content copies an empty string.
            wrapper.getTextView().setOnLongClickListener {
                PopupContentCopyUtil.instance.showCopyPopup(context, mutableListOf("复制")) {
                    ClipboardUtil.copyText(item.content ?: "")
                    ToastUtils.showShort("复制成功")
                }.show(it)
                true
            }
            // 确保内容不为空时才显示可见性
            if (item.content.isNullOrEmpty()) {
                // Hides the whole content block, not just the text view, so empty trends leave no
                // gap.
                holder.getView<View>(R.id.item_find_content_cl).setGone()
            } else {
                holder.getView<View>(R.id.item_find_content_cl).setVisible()
            }
        }
    }

    /**
     * 绑定图片数据
     *
     * @param holder 条目 ViewHolder
     * @param imageList 图片地址列表
     * @param circleId 动态 id
     */
    @SuppressLint("ClickableViewAccessibility") private fun bindImages(
        holder: BaseViewHolder,
        imageList: List<String>,
        circleId: String?
    ) {
        // 初始化 RecyclerView
        val recyclerView = holder.getView<RecyclerView>(R.id.item_find_content_rv)
        // A new manager is made per bind and also passed to ImageAdapter, so both share the same
        // three-column layout.
        val gridLayoutManager = GridLayoutManager(context, 3) // 3列
        recyclerView.layoutManager = gridLayoutManager

        // 触摸抬起时跳转动态详情
        recyclerView.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP && v.id != 0 && circleId != null) {
                // 页面跳转
                CircleRoutes.TrendDetailRoute.build(false, circleId, holder.layoutPosition, CircleType.ALL).navigation()
            }
            // Returning false leaves the touch unconsumed, so the RecyclerView still scrolls and
            // delivers item clicks.
            false
        }

        // 配置 ImageAdapter
        val imageAdapter: ImageAdapter<String> = ImageAdapter(gridLayoutManager)
        // Opens the media browser on the whole list, starting at the tapped image's index.
        imageAdapter.setOnItemClickListener { _, _, position ->
            MediaBrowserLauncher.showImageList(
                context,
                imageList,
                position,
                true
            )
        }
        // A new adapter replaces the old one on each bind, so a recycled row never shows the
        // previous trend's images.
        recyclerView.adapter = imageAdapter

        // 设置数据
        imageAdapter.setList(imageList)
        imageAdapter.notifyDataSetChanged()
    }
}
