package com.quavano.im.circle.ui.activity

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.im.R
import com.quavano.im.base.ImBaseActivity
import com.quavano.im.circle.base.CommonBottomDialog
import com.quavano.im.circle.ui.adapter.CommentAdapter
import com.quavano.im.contacts.base.CommonStatusManager
import com.quavano.im.databinding.ImActivityTrendDetailBinding
import com.quavano.model.circle.entity.enum_.CircleType
import com.quavano.model.circle.entity.enum_.UserType
import com.quavano.model.circle.entity.resp.CommentResp
import com.quavano.model.circle.entity.resp.TrendResp
import com.quavano.view.kotlinextension.booleanOrFalse
import app.chat.notify.GroupDialogs
import com.alibaba.android.arouter.launcher.ARouter
import routes.RouterPaths

@Route(path = "/circle/TrendDetailActivity")
class TrendDetailActivity : ImBaseActivity(), ScreenAutoTracker {

    private lateinit var binding: ImActivityTrendDetailBinding

    @Autowired(name = "trendId")
    @JvmField
    var trendId : String?=null

    @Autowired(name = "userId")
    @JvmField
    var userId : String?=null
    private var circleType: CircleType?=null
    private var userType: UserType?=null
    private lateinit var commentRecyclerView: RecyclerView
    private var commentAdapter : CommentAdapter<CommentResp>?=null
    private lateinit var headerView: View
    private lateinit var commentList: ArrayList<CommentResp>
    private var trend: TrendResp?=null

    /**
     * 取消关注之后刷新动态详情
     */
    private fun handleCancelAttention(p: Pair<String, Any?>) {
        // The result is cast to Boolean, and only true changes state; false leaves the screen as
        // it was.
        if (p.second as Boolean){
            trend?.attentionStatus?.attentionStatus=0
            // A relationship of 1 is dropped after an unfollow, while any other value is kept.
            if (trend?.relationship?.equals(1) == true){
                trend?.relationship=null
            }
            // A null trendId is sent as an empty string.
            viewModel.loadTrendDetail(trendId?:"",userId)
            // The toast shows only while the shared selectable flag is set, and clearing it keeps
            // later unfollow results from toasting again.
            if (CommonStatusManager.isSelectable()){
                ToastUtils.showShort("取消关注！")
                CommonStatusManager.setSelectable(false)
            }
        }
    }

    /**
     * 关闭当前界面
     */
    private fun closeOnSuccess(p: Pair<String?, Any?>) {
        if (p.second as Boolean){
            finish()
        }
    }

    /**
     * 解除屏蔽
     */
    private fun handleUnshieldResult(p: Pair<String?, Any?>) {
        if (p.second as Boolean){
            trend?.shielded=false
            viewModel.loadTrendDetail(trendId?:"",userId)
            ToastUtils.showShort("解除屏蔽！")
        }
    }

    /**
     * 返回
     */
    @SensorsDataInstrumented
    private fun onBackClick(view: View) {
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private var commonDialog: CommonBottomDialog?=null

    override fun release2() {
        super.release2()
        ARouter.getInstance().inject(this)
        // Both extras are optional; when one is absent, its field stays null.
        intent.getSerializableExtra("type")?.let {
            circleType=(it as CircleType)
        }
        intent.getSerializableExtra("userType")?.let {
            userType=(it as UserType)
        }
    }

    fun initTrendView() {
        commentRecyclerView=binding.imTrendDetailRv
        commentRecyclerView.layoutManager=LinearLayoutManager(this)
        // The adapter and its header view are created only once, so running this again keeps the
        // same header.
        if (commentAdapter==null){
            commentAdapter=CommentAdapter(trend?.userId?:"","comment",userId).apply {
                addHeaderView(headerView)
            }
        }
        commentAdapter?.setOnItemChildClickListener { _, view, position ->
            when(view.id){
                R.id.item_trend_comment_reply_tv->{
                    // Clicks whose position is past the end of commentList are ignored.
                    if (commentList.size>position){
                        //评论弹窗
                        showReplyDialog(commentList[position],position)
                    }
                }
                R.id.item_trend_comment_like_iv->{
                    if (commentList.size>position){
                        // notLike is set once a like or unlike request is sent, so further taps on
                        // this comment are ignored until something clears it.
                        if (commentList[position].notLike.booleanOrFalse()){
                            return@w1
                        }
                        if (commentList[position].hasLiked.booleanOrFalse()){
                            viewModel.removeCommentLikeOpen(commentList[position].id?:"",trendId?:"",position,userId)
                        }else{
                            viewModel.saveCommentLikeOpen(commentList[position].id?:"",trendId?:"",position,userId)
                        }
                        // Marking the comment here, before any reply, is what stops a double tap
                        // from sending a second like request.
                        commentList[position].notLike=true
                        commentAdapter?.notifyDataSetChanged()
                    }
                }
                R.id.item_trend_comment_comment_iv,R.id.item_trend_comment_content->{
                    if (commentList.size>position){
                        bindComment(commentList[position])
                    }
                }
                R.id.item_trend_comment_delete_iv->{
                    GroupDialogs.createDeleteCommentDialog(this,object :GroupDialogs.DeleteCommentCallback{
                        override fun onDelete() {
                            viewModel.deleteComment(commentId =commentList[position].id?:"",userId)
                        }
                    }).show()
                }
                R.id.item_trend_comment_logo->{
                    if (commentList.size>position){
                        RouterPaths.User.UserTrendRoute(commentList[position].commentUserId)
                            .navigation()
                    }

                }
            }
        }

        commentRecyclerView.adapter=commentAdapter
        binding.imTrendDetailPrl.onRefresh {
            // Refresh resets commentText to "0" before reloading, so the next load-more starts
            // from that value again.
            commentText="0"
            viewModel.loadTrendDetail(trendId?:"",userId)
        }.onLoadMore {
            // Comments load 20 at a time, continuing from the current commentText.
            viewModel.loadCommentList(20,commentText,trendId?:"",userId)
        }.setEnableOverScrollDrag(false)
    }

    fun bindComment(it: CommentResp) {
        //评论弹窗
        if (commonDialog!=null&& commonDialog?.dialog!=null){
            if (commonDialog?.dialog?.isShowing.booleanOrFalse()){
                commonDialog?.dismiss()
            }
        }
        // The dialog starts with whatever text is already in the comment input.
        commonDialog = CommonBottomDialog(trendId, binding.imTrendDetailCommentEt.text.toString(),it,null,userId,(object : CommonBottomDialog.CommentCallback {

            override fun onSend(content: String) {
                Log.e(className, "onClick: $content", null)
                binding.imTrendDetailCommentEt.setText(content)
                // Whitespace-only text counts as empty and leaves the send button disabled.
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

}
