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

@Route(path = "/circle/TrendDetailActivity")
//动态详情
class TrendDetailActivity : ImBaseActivity(),ScreenAutoTracker {
    private var replyDialog: ReplyBottomDialog? = null
    private var operateDialog: OperateBottomDialog? = null
    private var likeDialog: LikeBottomDialog? = null
    private var circleType: CircleType ?= null
    private var userType: UserType ?= null
    lateinit var headerView: View
    private val viewModel: MyTrendViewModel by viewModels()
    @Autowired(name = "trendId")
    @JvmField
    var trendId: String? = ""

    @Autowired(name = "current")
    @JvmField
    var current: Int? = 0

    @Autowired(name = "userId")
    @JvmField
    var userId: String? = ""

    @Autowired(name= "send")
    @JvmField
    var send: Boolean? = false

    @Autowired(name = "source")
    @JvmField
    var source: String? = ""

    lateinit var binding: ImActivityTrendDetailBinding
    lateinit var headerBinding: ImActivityTrendDetailHeaderBinding
    lateinit var recyclerView: RecyclerView
    // next comment page offset: "0" is the first page, "-1" means no more pages
    private var commentText: String? = "0"
    private var commentAdapter: CommentAdapter<CommentResp> ?= null
    private lateinit var commentList: ArrayList<CommentResp>
    private lateinit var likeAdapter: ImageAdapter<TrendLikeResp>
    private lateinit var likeList: ArrayList<TrendLikeResp>
    private var trend: TrendResp ?= null
    private var commonDialog: CommonBottomDialog? = null

    companion object{
        @JvmStatic
        fun showCommentResult(activity: TrendDetailActivity, resp:CommentInfoResp?){
                // "0" marks the first page: earlier comments are dropped and the empty view
                // reflects only this response.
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
                    // After the first page the empty view stays hidden even when a later page has
                    // no comments.
                    activity.headerBinding.imCommentEmptyLl.setGone()
                }
                // A null response leaves commentText unchanged, so the next load asks for the same
                // offset again.
                if(resp == null){
                    //还要刷新底部评论
                    activity.commentAdapter?.setList(activity.commentList)
                    return
                }
                // A null nextOffset is neither "0" nor "-1", so the next response is treated as a
                // later page.
                activity.commentText = resp?.nextOffset

                if(activity.commentText == "-1"){
                    activity.binding.imTrendDetailPrl.finishLoadMoreWithNoMoreData()
                }

                // The offset has already moved on, so an empty page still advances paging.
                if(resp?.list == null || resp?.list?.isEmpty() == true){
                    activity.commentAdapter?.setList(activity.commentList)
                    return
                }

                // finishLoadMore() runs only for a non-empty page that has more pages after it.
                if(activity.commentText!="-1") {
                    activity.binding.imTrendDetailPrl.finishLoadMore()
                }

                // Pages are appended in order with no de-duplication, so repeated comments from
                // the server appear twice.
                resp.list?.run {
                    activity.commentList.addAll(this)
                }

                activity.commentAdapter?.setList(activity.commentList)


        }

    }

}
