/*
 * Binds rows of collected trends, and only items that are TrendResp are drawn. Each row shows the
 * author, the publish date, the collect time, attachment and link labels, a collapsible text body
 * with mentions, and a three-column image grid. Tap behaviour depends on isFromChat. When it is
 * true, tapping the text or the grid hands the item to sendToChatAction. Otherwise the tap opens
 * the trend detail route, or shows a toast if the trend is deleted.
 */
package com.quavano.im.circle.ui.adapter

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import util.DateFormatUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavano.im.R
import com.quavano.im.circle.ui.view.TextViewSuffixWrapper
import com.quavano.model.circle.entity.enum_.CircleType
import com.quavano.model.circle.entity.resp.TrendResp
import com.quavano.module.mediabrowser.MediaBrowserLauncher
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import app.routes.CircleRoutes
import app.chat.format.DateFormatter
import app.chat.util.DateUtils

/**
 * 动态收藏Adapter
 */
class TrendCollectAdapter<T>(
    var isFromChat: Boolean,
    var sendToChatAction: (trendResp: TrendResp) -> Unit
) :
    BaseQuickAdapter<T, BaseViewHolder>(R.layout.im_item_chat_collect) {

    override fun convert(holder: BaseViewHolder, item: T) {
        if (item is TrendResp) {
            holder.setText(R.id.tv_collect_name, item.userName)
            if (!item.created.isNullOrEmpty()) {
                // created is a millisecond timestamp string. toLong throws on non-numeric text.
                // The value is turned into a string and back into a Date so it can be formatted
                // with the pattern yyyy.M.d.
                val collectTime = DateFormatUtils.string2Date(
                    DateFormatUtils.millis2String(item.created!!.toLong()),
                    "yyyy-MM-dd HH:mm:ss"
                )
                holder.setText(R.id.tv_collect_create, "发布于  ${DateUtils.formatDate(collectTime, "yyyy.M.d")}")
            } else {
                holder.setText(R.id.tv_collect_create, "")
            }
            holder.setText(R.id.tv_collect_time, DateFormatter.formatTimestamp(item.collectTime.toString()))
            val mContentView = holder.getView<TextView>(R.id.tv_collect_content)
            val mSubContentView = holder.getView<TextView>(R.id.tv_collect_subcontent)

            if (!item.annexInfo?.title.isNullOrEmpty()) {
                mSubContentView.setVisible()
                // The bracket shows annexInfo.type only when the attachment title is non-empty. A
                // null type gives "[]".
                mSubContentView.text = "[${item.annexInfo?.type ?: ""}]"
            } else {
                mSubContentView.setGone()
            }

            //超链接处理
            holder.getView<View>(R.id.tv_collect_link).setGone()
            if (item.hyperLinkInfo != null && !item.hyperLinkInfo?.hyperLinkUrl.isNullOrEmpty() && item.hyperLinkInfo != null) {
                holder.getView<View>(R.id.tv_collect_link).setVisible()
                holder.getView<TextView>(R.id.tv_collect_link).text = "[超链接]"
            }
            //文章
            if (item.resourceInfo != null && !item.resourceInfo?.resourceId.isNullOrEmpty()) {
                holder.getView<View>(R.id.tv_collect_link).setVisible()
                holder.getView<TextView>(R.id.tv_collect_link).text = "[文章]"
            }

            //@人获取
            val list: java.util.ArrayList<String> = java.util.ArrayList()
            // Matches an @ followed by non-blank characters and one whitespace character. For
            // example, "hi @Ann ok" yields "@Ann " with its trailing space, but a mention at the
            // very end of the content without trailing whitespace is not collected.
            val regexEmoticon = "@\\S+\\s".toRegex()
            val matchResultsEmoticon = item.content?.let { regexEmoticon.findAll(it) }
            if (matchResultsEmoticon != null) {
                for (matchs in matchResultsEmoticon) {
                    list.add(matchs.value)
                }

            }

            // A new wrapper is built on every bind, and all its settings are applied before
            // collapse is called.
            val wrapper = TextViewSuffixWrapper(mContentView)
            wrapper.setMainContent(item.content ?: "")
            wrapper.setSuffix("...查看全部")
            wrapper.setMentionTexts(list)
            wrapper.getSuffix()?.let {
                // The suffix "...查看全部" has length 7, so the range 3 to 7 skips the three dots and
                // colours only "查看全部". The click callback passed here is empty.
                wrapper.setSuffixColor(3, it.length, R.color.im_2A59F2) {
                }
            }
            wrapper.getTransition()?.setDuration(5000)
            wrapper.setSceneRoot(wrapper.getTextView().parent as ViewGroup)
            wrapper.collapse(false)
            // The detail route receives the holder's current layoutPosition as current. The type
            // is always ALL.
            wrapper.getTextView().setOnClickListener {
                if (isFromChat.booleanOrFalse) {
                    item?.let { sendToChatAction(item) }
                } else {
                    if (item.isDelete.booleanOrFalse) {
                        ToastUtils.showShort("动态已删除")
                    } else {
                        CircleRoutes.TrendDetailRoute.build(
                            send = false,
                            trendId = item.id,
                            current = holder.layoutPosition,
                            type = CircleType.ALL
                        ).navigation()
                    }
                }

            }
            // The content view is hidden when content is null or empty, so rows with only images
            // or links take no text space.
            if (!item.content.isNullOrEmpty()) {
                holder.getView<View>(R.id.tv_collect_content).setVisible()
            } else {
                holder.getView<View>(R.id.tv_collect_content).setGone()
            }
            // A null image list becomes empty, which hides the grid.
            setupImages(holder, item.newIdeaUrlList.orEmpty(), item, isFromChat)
        }
    }

    /**
     * Builds a fresh grid manager and image adapter for every bind, and wires taps the same way as
     * the text: either to sendToChatAction or to the detail route and image preview.
     */
    private fun setupImages(
        helper: BaseViewHolder,
        imageList: List<String>,
        trendResp: TrendResp?,
        isFromChat: Boolean?
    ) {
        val recyclerView = helper.getView<RecyclerView>(R.id.collect_rv)
        if (imageList.isEmpty()) {
            recyclerView.setGone()
        } else {
            recyclerView.setVisible()
        }
        val gridLayoutManager = GridLayoutManager(context, 3)
        recyclerView.layoutManager = gridLayoutManager
        var imageAdapter = ImageAdapter<String>(gridLayoutManager)
        if (isFromChat.booleanOrFalse) {
            // The listener returns false, so the RecyclerView still handles the event itself.
            // Every ACTION_UP on the grid runs the chat action.
            recyclerView.setOnTouchListener { view, event ->
                when (event.action) {
                    MotionEvent.ACTION_UP -> {
                        if (view.id != 0 && trendResp != null) {
                            sendToChatAction(trendResp)
                        }
                    }
                    else -> {
                    }
                }
                false
            }
            imageAdapter.setOnItemClickListener { adapter, view, position ->
                trendResp?.let { sendToChatAction(it) }
            }
        } else {
            recyclerView.setOnTouchListener { view, event ->
                when (event.action) {
                    MotionEvent.ACTION_UP -> {
                        // Navigation needs a non-null trend id, unlike the text click path.
                        if (view.id != 0 && trendResp != null && trendResp.id != null) {
                            CircleRoutes.TrendDetailRoute.build(
                                send = false,
                                trendId = trendResp.id,
                                current = helper.layoutPosition,
                                type = CircleType.ALL
                            ).navigation()
                        }
                    }
                    else -> {
                    }
                }
                false
            }
            imageAdapter.setOnItemClickListener { adapter, view, position ->
                //图片预览
                MediaBrowserLauncher.showImageList(context, imageList, position, true)

            }
        }
        // The adapter is attached before setList so the new list renders in the grid just
        // configured.
        recyclerView.adapter = imageAdapter
        imageAdapter.setList(imageList)
        imageAdapter.notifyDataSetChanged()
    }
}
