/*
 * Shows a bottom-sheet dialog with one main comment and a paged list of its replies, and lets the
 * user like, reply to and delete them. Clicks call MyTrendViewModel, and the results come back
 * through LiveData observers. Those observers read both the view model and the shared
 * CommonStatusManager singletons, then update commentList and the adapter through the onXxx
 * handlers. onViewCreated must bind the views, build the adapter, register the observers, create
 * commentList and request the first page, in that order. Replies are written in a separate
 * CommonBottomDialog, whose text is copied back into this dialog's field and then sent from here.
 */
package com.quavano.im.circle.base

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.format.DateFormatter
import app.chat.format.TagStyler
import app.chat.notify.GroupDialogs
import app.routes.CircleRoutes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.quavano.im.R
import com.quavano.im.circle.request.MyTrendViewModel
import com.quavano.im.circle.ui.adapter.CommentAdapter
import com.quavano.im.contacts.base.CommonStatusManager
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.im.databinding.ImDialogTrendReplyBinding
import com.quavano.model.circle.entity.enum_.UserType
import com.quavano.model.circle.entity.resp.CommentInfoResp
import com.quavano.model.circle.entity.resp.CommentResp
import com.quavano.module.base.BaseDialogFragment
import com.quavano.module.manager.WygUserManager
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import throttle.ClickThrottle

/**
 * Each constructor argument is copied into a private var of the same role, so the dialog keeps its
 * own mutable state for the comment, trend, index and ids.
 */
class ReplyBottomDialog(
    comment: CommentResp,
    trendId: String?,
    userId: String,
    current: Int,
    serviceUserId: String?,
    callBack: ContentCallback
) : BaseDialogFragment() {

    /**
     * The system needs a no-argument constructor to re-create the fragment. This one passes a
     * CommentResp with every field null, a null trend, an empty userId, index 0 and a no-op
     * callback, and onCreate then dismisses that instance.
     */
    constructor() : this(CommentResp(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null), null, "", 0, null, {})

    private lateinit var commentRecyclerView: RecyclerView
    private lateinit var commentAdapter: CommentAdapter<CommentResp>
    /**
     * The dialog owns this list and changes it in place. The same instance is handed to
     * commentAdapter.setList after every change, so the adapter always shows this list.
     */
    private lateinit var commentList: ArrayList<CommentResp>
    var replyPosition = 0
    private var bottomDialog: CommonBottomDialog? = null

    /**
     * This is the target of the next send. showCommentInput sets it, and the send button passes it
     * with replyUserId to saveComment.
     */
    private var replyId: String? = null
    private var replyUserId: String? = null
    private lateinit var binding: ImDialogTrendReplyBinding
    private val viewModel: MyTrendViewModel by viewModels<MyTrendViewModel>()

    /**
     * The paging cursor is sent as a string. "0" asks for the first page, "-1" means no more
     * pages, and any other value is the nextOffset from the last response.
     */
    private var offset: String? = "0"
    private var callBack: ContentCallback = callBack
    private var mainComment: CommentResp = comment
    private var trendId: String? = trendId
    private var userId: String = userId
    /**
     * The main comment's like and unlike calls pass this index unchanged, and so do reply
     * deletions.
     */
    private var currentIndex: Int = current
    private var serviceUserId: String? = serviceUserId

    /**
     * This handler ends the refresh spinner on every call. A null response only ends load-more,
     * and an empty page re-renders without adding anything. Example: a page with 5 items and
     * nextOffset "-1" appends 5 rows and shows the no-more-data footer.
     */
    fun onCommentInfoLoaded(it: CommentInfoResp?) {
        binding.imTrendDetailReplyPrl.finishRefresh()
        if (it == null) {
            binding.imTrendDetailReplyPrl.finishLoadMore()
            commentAdapter.setList(commentList)
            return
        }
        offset = it.nextOffset
        // "-1" marks the last page
        if (offset == "-1") {
            binding.imTrendDetailReplyPrl.finishLoadMoreWithNoMoreData()
        }
        if (offset != "-1") {
            binding.imTrendDetailReplyPrl.finishLoadMore()
        }
        if (it.list == null || it.list!!.isEmpty()) {
            commentAdapter.setList(commentList)
            return
        }
        // Pages are appended because a refresh clears commentList before it fetches.
        if (it.list != null) commentList!!.addAll(it.list!!)
        commentAdapter.setList(commentList)
    }

    /**
     * The emitted Int is not read. Any emission from CommonStatusManager.count marks the main
     * comment as liked and swaps in the filled icon.
     */
    fun onMainCommentLiked(it: Int?) {
        mainComment.hasLiked = true
        binding.imTrendDetailReplyLikeIv.setImageResource(R.mipmap.im_my_circle_collect_y)
    }

    /**
     * The Int is an index into commentList, and -1 means nothing changes. The element is replaced
     * with a copy that carries the new flag rather than changing the existing object, and the list
     * is then set again.
     */
    fun onCommentLiked(it: Int?) {
        if (it != -1) {
            val circleComment = commentList[it!!].copy()
            circleComment.hasLiked = true
            commentList[it] = circleComment
            commentAdapter.setList(commentList)
        }
    }

    fun onMainCommentUnliked(it: Int?) {
        mainComment.hasLiked = false
        binding.imTrendDetailReplyLikeIv.setImageResource(R.mipmap.im_my_circle_collect_n)
    }

    /**
     * This mirrors onCommentLiked, with -1 skipped and the element at that index replaced by an
     * unliked copy.
     */
    fun onCommentUnliked(it: Int?) {
        if (it != -1) {
            val circleComment = commentList[it!!].copy()
            circleComment.hasLiked = false
            commentList[it] = circleComment
            commentAdapter.setList(commentList)
        }
    }

    /**
     * Only a non-null result counts as a sent reply.
     */
    fun onReplySent(it: CommentResp?) {
        if (it != null) {
            // The form is only reset when an input dialog was opened from here. This includes
            // dismissing it, calling refresh and clearing the draft.
            if (bottomDialog != null) {
                bottomDialog!!.dismiss()
                // The refresh clears commentList and reloads from offset "0", so the new reply
                // appears in the list that comes back.
                binding.imTrendDetailReplyPrl.refresh()
                binding.imTrendDetailReplyEt.setText("")
                // This returns the send button to its disabled gray style, the same style
                // showCommentInput's onSend uses for blank text.
                binding.imTrendDetailReplySendBt.setBackgroundResource(R.drawable.im_bg_radius_stroke_gray_6)
                binding.imTrendDetailReplySendBt.setTextColor(resources.getColor(R.color.im_666666))
                binding.imTrendDetailReplySendBt.isEnabled = false
            }
        }
    }

    /**
     * Any index other than -1 removes that row. The Int must still match the current commentList,
     * or removeAt goes out of range.
     */
    fun onCommentDeleted(it: Int?) {
        if (it != -1) {
            commentList.removeAt(it!!)
            commentAdapter.setList(commentList!!)
        }
    }

    /**
     * A non-null value on replyResult closes the whole dialog.
     */
    fun onDismissRequested(it: CommentResp?) {
        if (it != null) {
            dismiss()
        }
    }

    /**
     * This routes a click to its action by the child view's id. The like button toggles based on
     * the row's current hasLiked, where null counts as false. position is passed to the view
     * model, and the observers that index commentList use the Int they receive.
     */
    fun onCommentItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.item_trend_comment_logo) {
            CircleRoutes.UserTrendRoute.build(commentList[position].commentUserId).navigation()
        } else if (view.id == R.id.item_trend_comment_like_iv) {
            val booleanOrFalse = commentList[position].hasLiked.booleanOrFalse()
            if (booleanOrFalse) {
                viewModel?.removeCommentLike(
                    commentList.get(position).id ?: "",
                    trendId ?: "",
                    position,
                    serviceUserId
                )
            } else {
                viewModel?.saveCommentLike(
                    commentList.get(position).id ?: "",
                    trendId ?: "",
                    position,
                    serviceUserId
                )
            }

        } else if (view.id == R.id.item_trend_comment_comment_iv) {
            showCommentInput(commentList[position])
        } else if (view.id == R.id.item_trend_comment_content) {
            showCommentInput(commentList[position])
        } else if (view.id == R.id.item_trend_comment_delete_iv) {
            // The reply is removed only after the confirm callback reports true.
            GroupDialogs.createDeleteReplyDialog(requireContext()) {
                if (it) {
                    viewModel?.removeReply(
                        commentList.get(position).id,
                        position,
                        currentIndex,
                        serviceUserId
                    )
                }
            }.show()
        }
    }


    /**
     * Registers with this fragment as lifecycle owner. List loading and per-row events come from
     * the view model, while main-comment likes, sent replies and dismissal come from
     * CommonStatusManager. It runs after initRecyclerView because every handler uses
     * commentAdapter.
     */
    private fun observeViewModel() {
        viewModel?.replyInfo?.observe(this) {
            onCommentInfoLoaded(it)
        }
        CommonStatusManager.instance.count.observe(this) {
            onMainCommentLiked(it)
        }
        viewModel?.commentLikePosition?.observe(this) {
            onCommentLiked(it)
        }
        CommonStatusManager.instance.position.observe(this) {
            onMainCommentUnliked(it)
        }
        viewModel?.removeCommentLikePosition?.observe(this) {
            onCommentUnliked(it)
        }
        CommonStatusManager.instance.commentResult.observe(this) {
            onReplySent(it)
        }
        viewModel?.commentPosition?.observe(this) {
            onCommentDeleted(it)
        }

        CommonStatusManager.instance.replyResult.observe(this) {
            onDismissRequested(it)
        }
    }

    /**
     * Builds the vertical list and adapter and wires pull-to-refresh and load-more to getReplyList
     * with a page size of 20.
     */
    private fun initRecyclerView() {
        commentRecyclerView = binding.imTrendDetailReplyRv
        val layoutManager = LinearLayoutManager(context)
        commentRecyclerView.layoutManager = layoutManager

        commentAdapter = CommentAdapter(userId, "reply", serviceUserId)

        commentAdapter.setOnItemChildClickListener { adapter, view, position ->
            onCommentItemClick(
                adapter,
                view,
                position
            )
        }
        commentRecyclerView.adapter = commentAdapter
        binding.imTrendDetailReplyPrl.onRefresh {
            // A refresh restarts from "0" and empties the list first, so onCommentInfoLoaded's
            // append gives a fresh list and no duplicates.
            offset = "0"
            commentList!!.clear()
            viewModel?.getReplyList(20, offset, mainComment!!.id, serviceUserId)
        }.onLoadMore {
            // Load-more reuses the offset from the last response. After "-1" the footer already
            // reports no more data.
            viewModel?.getReplyList(20, offset, mainComment!!.id, serviceUserId)

        }.setEnableOverScrollDrag(false)
    }

    /**
     * The parameter is the comment being replied to, which can be a list row or the main comment,
     * and it shadows the field of the same name. The method saves that comment as the reply
     * target, closes any input dialog still showing, and opens a new one with the current draft
     * text.
     */
    private fun showCommentInput(mainComment:CommentResp) {
        replyId = mainComment.id
        replyUserId = mainComment.commentUserId
        if (bottomDialog != null && bottomDialog!!.dialog != null) {
            val booleanOrFalse = bottomDialog?.dialog?.isShowing.booleanOrFalse()
            if (booleanOrFalse) {
                bottomDialog!!.dismiss()
            }
        }
        bottomDialog = CommonBottomDialog(trendId, binding.imTrendDetailReplyEt.text.toString(), mainComment, this.mainComment, serviceUserId,
            object : CommonBottomDialog.CommentCallback {
                // The input dialog's text is copied back into this dialog's field. The send button
                // is enabled and blue only when the trimmed text is not empty.
                override fun onSend(content: String) {
                    binding.imTrendDetailReplyEt.setText(content)
                    if (content.trim().isNotEmpty()) {
                        binding.imTrendDetailReplySendBt.setBackgroundResource(R.drawable.im_bg_radius_blue_6)
                        binding.imTrendDetailReplySendBt.setTextColor(resources.getColor(R.color.white))
                        binding.imTrendDetailReplySendBt.isEnabled = true
                    } else {
                        binding.imTrendDetailReplySendBt.setBackgroundResource(R.drawable.im_bg_radius_stroke_gray_6)
                        binding.imTrendDetailReplySendBt.setTextColor(resources.getColor(R.color.im_666666))
                        binding.imTrendDetailReplySendBt.isEnabled = false
                    }
                }

                override fun onDismiss() {
                }
            })
        // The input dialog is attached to this fragment's child manager, so its lifetime is tied
        // to this dialog.
        bottomDialog!!.show(childFragmentManager, "comment")
    }

    /**
     * Window settings are applied in onStart, once the Dialog and its window exist. The window
     * gets a translucent color background and is pinned to the bottom.
     */
    override fun onStart() {
        super.onStart()
        val dialog: Dialog = dialog ?: return
        val window = dialog.window
        if (window != null) {
            val params = window.attributes
            val drawable = context?.resources?.getColor(R.color.im_99000000)?.let { ColorDrawable(it) }
            window.setBackgroundDrawable(drawable)
            window.attributes = params
            /**设置弹窗位置 */
            window.setGravity(Gravity.BOTTOM)
            /**点击屏幕边缘 是否关闭弹窗 */
            dialog.setCanceledOnTouchOutside(true)
            /**可监听返回事件 */
            isCancelable = true
        }
    }

    override fun getTheme(): Int {
        return R.style.bottomsheet
    }

    /**
     * Without a saved state this is a normal first show, and the data passed to the constructor is
     * used.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system (rotation, restored process): the callbacks are gone, so it closes instead of showing without them.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates the reply dialog layout that onViewCreated binds.
        return inflater.inflate(R.layout.im_dialog_trend_reply, container)
    }

    /**
     * Every click handler here goes through throttleClick with a 1000 ms window.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ImDialogTrendReplyBinding.bind(view)
        binding.imTrendDetailReplySendBt.throttleClick(1000L) {
            // Sends the trimmed field text to the target set by the last showCommentInput call.
            // Before any input dialog has opened, replyId and replyUserId are null.
            viewModel?.saveComment(
                binding.imTrendDetailReplyEt.text.toString().trim(),
                replyId,
                replyUserId,
                trendId,
                serviceUserId
            )
        }
        binding.imTrendDetailReplyClose.throttleClick(1000L) {
            dismiss()
        }
        binding.imTrendDetailReplyEtLl.throttleClick(1000L) {
            showCommentInput(mainComment)
        }
        // Toggles the main comment's like, with null counting as not liked. The icon only changes
        // when CommonStatusManager reports back.
        binding.imTrendDetailReplyLikeIv.throttleClick(1000L) {
            if (!mainComment.hasLiked.booleanOrFalse()) {
                viewModel?.saveCommentLikeOpen(
                    mainComment.id ?: "",
                    trendId ?: "",
                    currentIndex,
                    serviceUserId
                )
            } else {
                viewModel?.removeCommentLikeOpen(
                    mainComment.id ?: "",
                    trendId ?: "",
                    currentIndex,
                    serviceUserId
                )
            }
        }
        binding.imTrendDetailReplyRoot.throttleClick(1000L) {
            dismiss()
        }
        // The main comment is removed only after the confirm callback reports true.
        binding.imTrendDetailReplyDeleteIv.throttleClick(1000L) {
            GroupDialogs.createDeleteCommentDialog(requireContext()) {
                if (it) {
                    viewModel?.removeCommentOpen(mainComment, serviceUserId)
                }
            }.show()
        }
        binding.imTrendDetailReplyCommentIv.throttleClick(1000L) {
            showCommentInput(mainComment)
        }
        binding.imTrendDetailReplyContent.throttleClick(1000L) {
            showCommentInput(mainComment)
        }
        IMAvatarUtils.setAvatar(binding.imTrendDetailReplyLogo, mainComment.commentUserName, mainComment.avatar)
        val userLogoAdapter = binding.imTrendDetailReplyLogo

        userLogoAdapter.throttleClick(1000L) {
            CircleRoutes.UserTrendRoute.build(mainComment.commentUserId).navigation()
        }
        binding.imTrendDetailReplyTitle.text = mainComment.commentUserName
        binding.imTrendDetailReplyTimeTv.text = DateFormatter.formatTimestamp(mainComment.created.toString())
        binding.imTrendDetailReplySendTv.visibility = View.GONE
        // An official account gets the type label, plus its creator's name when serviceUserId is
        // not empty. Other authors get a relationship tag only when they are not the current user
        // and a relationship is set.
        if (mainComment.userTypeE == UserType.OFFICIAL_ACCOUNT.name) {
            if(!serviceUserId.isNullOrEmpty()){
                binding.imTrendDetailReplySendTv.visibility = View.VISIBLE
                binding.imTrendDetailReplySendTv.text = mainComment.createName?:""
            }
            binding.imTrendDetailReplyTypeTv.setVisible()
            binding.imTrendDetailReplyType.setGone()
        } else {
            binding.imTrendDetailReplyTypeTv.setGone()
            if(mainComment.commentUserId!=WygUserManager.instance.userId && mainComment.commentUserRelationship!=null) {
                binding.imTrendDetailReplyType.setVisible()
                TagStyler.styleCircleTag(binding.imTrendDetailReplyType, mainComment.commentUserRelationship)
            }else{
                binding.imTrendDetailReplyType.setGone()
            }
        }
        if (mainComment.hasLiked.booleanOrFalse()) {
            binding.imTrendDetailReplyLikeIv.setImageResource(R.mipmap.im_my_circle_collect_y)
        } else {
            binding.imTrendDetailReplyLikeIv.setImageResource(R.mipmap.im_my_circle_collect_n)
        }
        binding.imTrendDetailReplyContent.text = mainComment.content
        // The delete icon shows when userId matches the current user or when the current user
        // wrote the main comment. Otherwise it is hidden.
        if (userId == WygUserManager.instance.userId) {
            binding.imTrendDetailReplyDeleteIv.setVisible()
        } else {
            if (mainComment.commentUserId == WygUserManager.instance.userId) {
                binding.imTrendDetailReplyDeleteIv.setVisible()
            } else {
                binding.imTrendDetailReplyDeleteIv.setGone()
            }
        }

        initRecyclerView()
        observeViewModel()
        // commentList is created just before the first request, which starts at the initial offset
        // "0".
        commentList = ArrayList<CommentResp>()
        viewModel?.getReplyList(20, offset, mainComment!!.id, serviceUserId)

    }

    /**
     * Because this is a fun interface, a lambda such as the no-op {} in the no-argument
     * constructor can stand in for it.
     */
    public fun interface ContentCallback {
        fun onContent(content: String)
    }

}

/** Runs [action] on click, ignoring repeated clicks on the same view within [interval] milliseconds. */
private inline fun View.throttleClick(interval: Long, crossinline action: () -> Unit) {
    // ClickThrottle keeps one lastHash and one lastTime for every view together. A click on a
    // different view always runs and restarts the timer. A repeat on the same view runs only after
    // the interval has passed since the last accepted click, because ignored clicks do not update
    // lastTime. Example: with an interval of 1000, taps at 0, 600 and 1200 ms run the action at 0
    // and 1200.
    setOnClickListener {
        if (hashCode() != ClickThrottle.lastHash) {
            ClickThrottle.lastHash = hashCode()
            ClickThrottle.lastTime = System.currentTimeMillis()
            action()
        } else if (System.currentTimeMillis() - ClickThrottle.lastTime > interval) {
            ClickThrottle.lastTime = System.currentTimeMillis()
            action()
        }
    }
}
