/*
 * Binds circle comment and reply rows, setting the avatar, name, account tag, like icon, content
 * text, reply count, time and delete icon from a CommentResp. The content is shown in one of two
 * ways. With type "comment" it goes through the link helper. Otherwise it becomes a "回复
 * name：content" string whose URL-like ranges are colored, and tapping the text opens the last
 * matched link through LinkClickListener. That listener shares throttle state with other views
 * through ClickThrottle's static fields.
 */
package com.quavano.im.circle.ui.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import clipboard.ClipboardUtil
import colors.ColorResolver
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavano.im.R
import com.quavano.im.contacts.utils.IMAvatarImageView
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.model.circle.entity.enum_.UserType
import com.quavano.model.circle.entity.resp.CommentResp
import com.quavano.module.manager.WygUserManager
import com.quavano.module.util.PopupContentCopyUtil
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import com.quavano.view.ued.WygTagView
import app.chat.format.DateFormatter
import app.chat.format.LinkTextHelper
import app.chat.format.TagStyler
import app.jump.SchemeRouter
import throttle.ClickThrottle
import java.util.regex.Pattern

/**
 * Items of any T are accepted, but convert fills only CommentResp items and leaves other rows as
 * the layout or a previous binding left them; userId, type and serviceUserId are mutable and read
 * on each bind.
 */
class CommentAdapter<T>(
    var userId: String,
    var type: String,
    var serviceUserId: String?,
) : BaseQuickAdapter<T, BaseViewHolder>(R.layout.im_item_trend_comment) {

    /**
     * Only these registered child ids send taps to the adapter's child-click listener; other
     * children of the row do not.
     */
    init {
        // 注册子控件 id
        addChildClickViewIds(R.id.item_trend_comment_reply_tv)
        addChildClickViewIds(R.id.item_trend_comment_like_iv)
        addChildClickViewIds(R.id.item_trend_comment_comment_iv)
        addChildClickViewIds(R.id.item_trend_comment_delete_iv)
        addChildClickViewIds(R.id.item_trend_comment_logo)
        addChildClickViewIds(R.id.item_trend_comment_content)
    }

    override fun convert(holder: BaseViewHolder, item: T) {
        when (item) {
            is CommentResp -> {
                // 设置头像名称
                IMAvatarUtils.setAvatar(
                    holder.getView<IMAvatarImageView>(R.id.item_trend_comment_logo),
                    item.commentUserName,
                    item.avatar,
                )
                holder.setText(R.id.item_trend_comment_title, item.commentUserName)

                val sendTv = holder.getView<TextView>(R.id.item_trend_comment_send_tv)
                // Holders are recycled, so the sender line is hidden first and shown again only
                // for an official account when serviceUserId is non-empty.
                sendTv.visibility = View.GONE
                // 官方账号
                if (item.userTypeE.equals(UserType.OFFICIAL_ACCOUNT.name)) {
                    if (!serviceUserId.isNullOrEmpty()) {
                        //工作人的话，显示发送的客服
                        sendTv.visibility = View.VISIBLE
                        holder.setText(R.id.item_trend_comment_send_tv, item.createName ?: "")
                    }
                    val commentType =
                        holder.getView<View>(R.id.item_trend_comment_type_tv)
                    commentType.setVisible()
                    // Official accounts show the plain text label and hide the relationship tag
                    // view; the non-official branch does the reverse.
                    holder.getView<View>(R.id.item_trend_comment_type).setGone()
                } else {
                    // 非官方账号
                    val commentType = holder.getView<WygTagView>(R.id.item_trend_comment_type);
                    TagStyler.styleCircleTag(
                        commentType,
                        item.commentUserRelationship
                    )
                    // The relationship tag is hidden on the signed-in user's own comments and when
                    // the relationship is null, even though it was styled just before.
                    if (item.commentUserId.equals(WygUserManager.instance.userId)) {
                        commentType.setVisibility(View.GONE)
                    } else {
                        if (item.commentUserRelationship != null) {
                            commentType.setVisibility(View.VISIBLE)
                        } else {
                            commentType.setVisibility(View.GONE)
                        }
                    }
                    holder.getView<View>(R.id.item_trend_comment_type_tv).setGone()
                }
                if (item.hasLiked.booleanOrFalse) {
                    holder.getView<ImageView>(R.id.item_trend_comment_like_iv)
                        .setImageResource(R.mipmap.im_my_circle_collect_y)
                } else {
                    holder.getView<ImageView>(R.id.item_trend_comment_like_iv)
                        .setImageResource(R.mipmap.im_my_circle_collect_n)
                }
                val tvContent = holder.getView<TextView>(R.id.item_trend_comment_content)
                // Only the exact value "comment" takes the linkify path; any other type, including
                // a different case, builds the reply string.
                if (type.equals("comment")) {
                    tvContent.text =
                        item.content?.let {
                            LinkTextHelper.linkifyText(
                                it,
                                tvContent,
                            )
                        } ?: ""
                } else {
                    val str =
                        (item.replyUserName ?: "") + '：'
                    val content =
                        "回复 " + str + item.content
                    val styledText = SpannableString(content)
                    //设置Span内容以及样式
                    val span = ForegroundColorSpan(ColorResolver.getColor(R.color.im_666666))
                    // Offset 3 is the length of "回复 ", so the grey span covers the reply name and
                    // its colon: for replyUserName "Tom", str is "Tom：" (4 chars) and the span
                    // runs from 3 to 7.
                    styledText.setSpan(span, 3, str.length + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    val pattern = Pattern.compile(
                        ("([hH][tT]{2}[pP]://|[hH][tT]{2}[pP][sS]://|[wW]{3}\\.|" +
                                "[wW][aA][pP]\\.|[fF][tT][pP]\\.|" +
                                "[fF][iI][lL][eE]\\.)[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]")
                    )
                    val matcher = pattern.matcher(styledText)
                    // A reply without a link gets the row's child click back, which a holder that
                    // showed a link before no longer has.
                    tvContent.setOnClickListener { setOnItemChildClick(it, holder.bindingAdapterPosition - headerLayoutCount) }
                    // Every match gets its own colored LinkSpan, but each pass replaces the view's
                    // click listener, so after the loop a tap on the text opens only the last link
                    // found.
                    while (matcher.find()) {
                        val start = matcher.start()
                        val end = matcher.end()
                        tvContent.setOnClickListener(
                            LinkClickListener(
                                tvContent,
                                1000,
                                styledText,
                                start,
                                end,
                                tvContent
                            )
                        )
                        val clickspan = LinkSpan()
                        styledText.setSpan(clickspan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        styledText.setSpan(
                            ForegroundColorSpan(
                                ColorResolver.getColor(
                                    R.color.wyg_color_primary
                                )
                            ), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    tvContent.setText(styledText)
                }
                // The long press copies the raw item.content, not the "回复 name：" string shown on
                // screen; returning true consumes the long press.
                tvContent.setOnLongClickListener { view ->
                    PopupContentCopyUtil.instance.showCopyPopup(
                        context, mutableListOf("复制")
                    ) {
                        ClipboardUtil.copyText(item.content ?: "")
                        ToastUtils.showShort("复制成功")
                    }.show(view)
                    true
                }
                // A reply count that is null, empty or "0" hides the label; any other string is
                // shown unchanged inside "共有…条回复".
                if (item.replyTotal.isNullOrEmpty() || item.replyTotal == "0") {
                    holder.getView<TextView>(R.id.item_trend_comment_reply_tv).setVisibility(
                        View.GONE
                    )
                } else {
                    holder.getView<TextView>(R.id.item_trend_comment_reply_tv).setVisibility(
                        View.VISIBLE
                    )
                    holder.setText(
                        R.id.item_trend_comment_reply_tv,
                        "共有" + item.replyTotal + "条回复"
                    )
                }
                holder.getView<TextView>(R.id.item_trend_comment_time_tv).setText(
                    DateFormatter.formatTimestamp(
                        item.created.toString()
                    )
                )
                // The delete icon is shown when serviceUserId is set, or when the adapter's userId
                // is the signed-in user, or when the comment was written by the signed-in user. In
                // all other cases it is hidden.
                if (!serviceUserId.isNullOrEmpty()) {
                    holder.getView<ImageView>(
                        R.id.item_trend_comment_delete_iv
                    ).visibility = View.VISIBLE
                } else {
                    if (userId.equals(WygUserManager.instance.userId)) {
                        holder.getView<ImageView>(
                            R.id.item_trend_comment_delete_iv
                        ).visibility = View.VISIBLE
                    } else {
                        if (item.commentUserId.equals(WygUserManager.instance.userId)) {
                            holder.getView<ImageView>(
                                R.id.item_trend_comment_delete_iv
                            ).visibility =
                                View.VISIBLE
                        } else {
                            holder.getView<ImageView>(
                                R.id.item_trend_comment_delete_iv
                            ).visibility =
                                View.GONE
                        }
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Opens one link range of the text on a click. Throttle state lives in ClickThrottle's shared
     * fields, so taps on other views affect whether this one responds.
     */
    class LinkClickListener(
        private val anchorView: View,
        private val delayMillis: Long,
        private val text: CharSequence,
        private val start: Int,
        private val end: Int,
        private val textView: TextView
    ) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            // When a different view was tapped last, this tap opens the link at once and records
            // the view hash and the time. A repeat tap on the same view opens only after more than
            // delayMillis: with 1000, taps at 0 ms and 1200 ms open, and a tap at 600 ms does
            // nothing.
            if (anchorView.hashCode() != ClickThrottle.lastViewHash) {
                ClickThrottle.lastViewHash = anchorView.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                var url: String = text.subSequence(start, end).toString()

                // 没有 http/https 前缀时补全 https://
                val mailto = java.util.regex.Pattern
                    .compile("[hH][tT]{2}[pP]://|[hH][tT]{2}[pP][sS]://")
                val matcherMailTo = mailto.matcher(url)
                if (!(matcherMailTo.find() && matcherMailTo.start() == 0)) {
                    url = "https://$url"
                }
                Log.e("TAG", "onClick: $url")
                SchemeRouter.open(textView.context, url)
            } else {
                // 同一控件再次点击，超过间隔才响应
                if (System.currentTimeMillis() - ClickThrottle.lastClickTime > delayMillis) {
                    // Only a tap that gets through the throttle updates lastClickTime, so ignored
                    // taps do not extend the wait.
                    ClickThrottle.lastClickTime = System.currentTimeMillis()

                    var url: String = text.subSequence(start, end).toString()

                    // 没有 http/https 前缀时补全 https://
                    val mailto = Pattern
                        .compile("[hH][tT]{2}[pP]://|[hH][tT]{2}[pP][sS]://")
                    val matcherMailTo = mailto.matcher(url)
                    if (!(matcherMailTo.find() && matcherMailTo.start() == 0)) {
                        url = "https://$url"
                    }
                    Log.e("TAG", "onClick: $url")
                    SchemeRouter.open(textView.context, url)
                }
            }
        }
    }

    /**
     * Marks a link range as a ClickableSpan with an empty onClick; opening the link is left to the
     * TextView's LinkClickListener.
     */
    class LinkSpan : ClickableSpan() {
        override fun onClick(widget: View) {

        }
    }
}
