package com.quavano.im.circle.ui.activity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.quavano.im.R
import com.quavano.im.base.ImBaseActivity
import com.quavano.im.circle.base.CommonBottomDialog
import com.quavano.im.circle.base.OperateBottomDialog
import com.quavano.im.circle.ui.adapter.CommentAdapter
import com.quavano.im.contacts.base.CommonStatusManager
import com.quavano.im.databinding.ImActivityTrendDetailBinding
import com.quavano.im.databinding.ImActivityTrendDetailHeaderBinding
import com.quavano.model.circle.entity.resp.CommentResp
import com.quavano.model.circle.entity.resp.TrendResp
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.setVisible
import app.tracking.ElementClickTracker

// Handlers that update the comment list, the comment counts, the header and the attention
// state after server callbacks.
@Route(path = "/circle/TrendDetailActivity")
class TrendDetailActivity : ImBaseActivity(), ScreenAutoTracker {
    private lateinit var commentList: ArrayList<CommentResp>
    private var commentAdapter: CommentAdapter<CommentResp>? = null

    private var trend: TrendResp? = null

    @Autowired(name = "trendId")
    @JvmField
    var trendId: String? = null

    @Autowired(name = "userId")
    @JvmField
    var userId: String? = null

    @Autowired(name = "source")
    @JvmField
    var source: String? = null

    private lateinit var binding: ImActivityTrendDetailBinding
    private lateinit var headerBinding: ImActivityTrendDetailHeaderBinding
    private var operateDialog: OperateBottomDialog? = null
    private var commonDialog: CommonBottomDialog? = null


    companion object {
        private fun removeComment(activity: TrendDetailActivity, pair: CommentResp?) {
            if (pair != null) {
                // Iterate over a copy so matching items can be removed from the list itself
                activity.commentList.toList().forEach {
                    // Every entry with a matching id is removed, not just the first.
                    if (it.id == pair.id) {
                        activity.commentList.remove(it)
                    }
                }
                activity.commentAdapter?.setList(activity.commentList)

                // The empty hint is only shown here; nothing in these handlers hides it again.
                if (activity.commentList.isEmpty()) {
                    activity.headerBinding.apply {
                        setVisible(imCommentEmptyLl)
                    }
                }

                // Clamped at zero, so 3 becomes 2 and a missing or zero total shows 0 rather than
                // -1.
                activity.trend?.let {
                    val temp = it.commentTotal ?: 0
                    it.commentTotal = if (temp >= 1) temp - 1 else 0
                }
                activity.headerBinding.apply {
                    myCircleItem.commentTotalText.text = activity.trend?.commentTotal.toString()
                }

                ToastUtils.showShort("删除成功！")
            }
        }

        private fun onCommentSuccess(activity: TrendDetailActivity, pair: CommentResp?) {
            if (pair != null) {
                // The list refresh runs only when the comment dialog exists.
                activity.commonDialog?.let {
                    it.dismiss()
                    activity.binding.apply {
                        imTrendDetailPrl.refresh()
                    }
                }
                // The send button is greyed and disabled and the input cleared, so the same text
                // can't be sent twice.
                activity.binding.apply {
                    imTrendDetailCommentSendBt.setBackgroundResource(R.drawable.im_bg_radius_stroke_gray_6)
                    imTrendDetailCommentSendBt.setTextColor(activity.resources.getColor(R.color.im_666666))
                    imTrendDetailCommentSendBt.isEnabled = false
                    imTrendDetailCommentEt.setText("")
                }

                activity.trend?.let {
                    // A missing total counts as 0, so the first comment shows 1.
                    val temp = (it.commentTotal ?: 0) + 1
                    it.commentTotal = temp
                }
                activity.headerBinding.apply {
                    myCircleItem.commentTotalText.text = activity.trend?.commentTotal.toString()
                }

                ToastUtils.showShort("评论成功！")
                ElementClickTracker.trackClick(
                    activity.binding.imTrendDetailCommentSendBt,
                    "卡片评论-点击",
                    activity.trendId,
                    source = activity.source ?: ""
                )
            }
        }

        private fun deleteCommentAt(activity: TrendDetailActivity, pair: Int?) {
            // -1 means nothing to remove; any other value must be a non-null index inside
            // commentList.
            if (pair != -1) {
                activity.commentList.removeAt(pair!!)
                activity.commentAdapter?.setList(activity.commentList)

                if (activity.commentList.isEmpty()) {
                    activity.headerBinding.apply {
                        setVisible(imCommentEmptyLl)
                    }
                }

                activity.trend?.let {
                    val temp = it.commentTotal ?: 0
                    it.commentTotal = if (temp >= 1) temp - 1 else 0
                }
                activity.headerBinding.apply {
                    myCircleItem.commentTotalText.text = activity.trend?.commentTotal.toString()
                }

                ToastUtils.showShort("删除成功！")
            }
        }

        private fun deleteReplyAt(activity: TrendDetailActivity, pair: Int?) {
            if (pair != -1) {
                // Reads from a copy but writes to the list entry itself, so the adapter refresh
                // below sees the new count.
                val item = activity.commentList[pair!!].copy()
                if (!item.replyTotal.isNullOrEmpty()) {
                    // replyTotal holds a decimal count as text; "1" or less becomes "0", and "5"
                    // becomes "4".
                    if (item.replyTotal?.toInt()!! <= 1) {
                        activity.commentList[pair].replyTotal = "0"
                    } else {
                        activity.commentList[pair].replyTotal = "${(item.replyTotal?.toInt()!! - 1)}"
                    }
                }
                activity.commentAdapter?.setList(activity.commentList)

                // Deleting a reply also lowers the trend's comment total, so replies count toward
                // it.
                activity.trend?.let {
                    val temp = it.commentTotal ?: 0
                    it.commentTotal = if (temp >= 1) temp - 1 else 0
                }
                activity.headerBinding.apply {
                    myCircleItem.commentTotalText.text = activity.trend?.commentTotal.toString()
                }

                ToastUtils.showShort("删除成功！")
            }
        }

        private fun cancelCommentLike(activity: TrendDetailActivity, pair: Int?) {
            if (pair != -1) {
                // Only a liked comment changes; otherwise nothing happens, not even the toast.
                val item = activity.commentList[pair!!].copy()
                if (booleanOrFalse(item.hasLiked)) {
                    item.hasLiked = false
                    item.notLike = false
                    // The list slot gets the edited copy instead of the old object being changed
                    // in place.
                    activity.commentList[pair] = item
                    activity.commentAdapter?.setList(activity.commentList)
                    ToastUtils.showShort("取消点赞！")
                }
            }
        }

        private fun dismissDialogAndFinish(activity: TrendDetailActivity, pair: String?) {
            if (pair != null) {
                activity.operateDialog.let {
                    // Dismissing only when the dialog is showing avoids dismissing one that was
                    // never shown.
                    if (it?.dialog != null && booleanOrFalse(activity.operateDialog?.dialog?.isShowing)) {
                        activity.operateDialog?.dismiss()
                    }
                }
                // The screen closes whether or not a dialog was open.
                activity.finish()
            }
        }

        private fun onAttentionChanged(
            activity: TrendDetailActivity,
            pair: Pair<String, Boolean>
        ) {
            // Only a successful follow is handled; false is ignored.
            if (pair.second) {
                activity.trend?.attentionStatus?.attentionStatus = 1
                // An existing relationship value is kept; 1 is used only when none is set.
                activity.trend?.relationship = activity.trend?.relationship ?: 1
                activity.viewModel.loadTrendDetail(activity.trendId ?: "", activity.userId)

                // The toast shows once, then the flag blocks it until something makes it
                // selectable again.
                CommonStatusManager.run {
                    if (isSelectable()) {
                        ToastUtils.showShort("关注成功！")
                        setSelectable(false)
                    }
                }
            }
        }

    }
}
