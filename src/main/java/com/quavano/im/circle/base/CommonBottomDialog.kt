/*
 * Shows a bottom sheet for writing a comment or a reply on a trend, and sends the trimmed text
 * through MyTrendViewModel.saveComment. The constructor values are copied into mutable fields, and
 * onViewCreated uses them to fill in draft text, show a header quoting the target comment and pick
 * the ids for saving. Every text edit is passed to CommentCallback.onSend, and the send button is
 * enabled only while the trimmed text is non-empty. A loading spinner is shown before most saves
 * and is closed when CommonStatusManager's commentResult emits.
 */
package com.quavano.im.circle.base

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quavano.im.R
import com.quavano.im.circle.request.MyTrendViewModel
import com.quavano.im.contacts.base.CommonStatusManager
import com.quavano.im.databinding.ImDialogTrendCommentBinding
import com.quavano.model.circle.entity.resp.CommentResp
import com.quavano.view.kotlinextension.multiOnClickNodebounce
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import loading.LoadingDialogHelper

class CommonBottomDialog(
    trendId: String?,
    content: String,
    comment: CommentResp?,
    reply: CommentResp?,
    userId: String?,
    private var callBack: CommentCallback
) :
    BottomSheetDialogFragment() {
    /**
     * The framework recreates fragments through a no-arg constructor, so this one supplies empty
     * values and a no-op callback; onCreate then closes any instance rebuilt this way.
     */
    constructor() : this(null, "", null, null, null, object : CommentCallback {
        override fun onSend(content: String) {}
        override fun onDismiss() {}
    })

    private var loadingDialog: LoadingDialogHelper? = null
    private var trendId: String? = null
    private var userId: String? = null
    private var comment: CommentResp? = null
    private var reply: CommentResp? = null
    private lateinit var binding: ImDialogTrendCommentBinding

    private var content: String = ""

    /**
     * The values are held in vars because the close button later sets comment to null, which
     * changes the send branch taken.
     */
    init {
        this.trendId = trendId
        this.content = content
        this.comment = comment
        this.reply = reply
        this.userId = userId

    }

    private var pendingFlag: Int = 0

    // 菊花相关
    fun dismissDialog() {
        // The instance is copied to a local before the field is set to null, so a dismiss posted
        // to the UI thread still reaches the spinner that was showing.
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            val dialogToDismiss = loadingDialog
            if (isMainThread) dialogToDismiss?.dismiss() else ThreadUtils.runOnUiThread { dialogToDismiss?.dismiss() }
            loadingDialog = null
        }
    }

    /**
     * The spinner is created once and reused. Off the main thread, showInternal reads the field
     * again when it runs, so nothing is shown if dismissDialog set it to null in between.
     */
    fun showDialog(context: Context?): LoadingDialogHelper? {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogHelper.create(context)
        }
        if (isMainThread) loadingDialog?.show() else ThreadUtils.runOnUiThread { showInternal() }

        return loadingDialog
    }

    private fun showInternal() {
        if (loadingDialog == null) return
        loadingDialog!!.show()
    }


    override fun getTheme(): Int {
        return R.style.bottomsheet
    }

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
        return inflater.inflate(R.layout.im_dialog_trend_comment, container)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        dialog.setCanceledOnTouchOutside(true)
        // 设置是否能够取消
        this.isCancelable = true
        val window = dialog.window ?: return
        val layoutParams = window.attributes
        // 设置了透明
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Sets the dim behind the sheet to 70%, while the window background itself stays
        // transparent.
        layoutParams.dimAmount = 0.7f
        window.attributes = layoutParams
        // Focus and the soft keyboard are requested 200 ms after onStart. The binding is already
        // set because onViewCreated runs before onStart.
        MainScope().launch {
            delay(200)
            binding.imDialogTrendCommentEt.isFocusable = true
            binding.imDialogTrendCommentEt.isFocusableInTouchMode = true
            binding.imDialogTrendCommentEt.requestFocus()
            //通过InputMethodManager显示软键盘
            val service = binding.imDialogTrendCommentEt.context.getSystemService(Context.INPUT_METHOD_SERVICE)
            val inputManager = service as InputMethodManager
            inputManager.showSoftInput(binding.imDialogTrendCommentEt, 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ImDialogTrendCommentBinding.bind(view)
        // The ids sent depend on comment and reply. With only a comment, its own id and author are
        // used. With no comment and no reply, both are null, which makes it a top-level comment on
        // trendId.
        binding.imDialogTrendCommentSendBt.multiOnClickNodebounce {
            Log.e("tag", "onViewCreated: $comment ---$reply")
            if (comment != null) {
                if (reply == null) {
                    showDialog(context)
                    viewModel.saveComment(
                        binding.imDialogTrendCommentEt.text.toString().trim(),
                        comment!!.id,
                        comment!!.commentUserId, trendId, userId
                    )
                } else {
                    // If reply equals comment, the reply's id and author are used. If they differ,
                    // the reply's id is paired with the comment's author id.
                    if (comment == reply) {
                        showDialog(context)
                        viewModel.saveComment(
                            binding.imDialogTrendCommentEt.text.toString().trim(),
                            reply!!.id,
                            reply!!.commentUserId, trendId, userId
                        )
                    } else {
                        showDialog(context)
                        viewModel.saveComment(
                            binding.imDialogTrendCommentEt.text.toString().trim(),
                            reply!!.id,
                            comment!!.commentUserId, trendId, userId
                        )
                    }
                }
            } else if (reply != null) {
                // This branch does not call showDialog, so no spinner appears for a reply when no
                // comment is set.
                viewModel.saveComment(
                    binding.imDialogTrendCommentEt.text.toString().trim(),
                    reply!!.id,
                    reply!!.commentUserId, trendId, userId
                )
            } else {
                showDialog(context)
                viewModel.saveComment(
                    binding.imDialogTrendCommentEt.text.toString().trim(),
                    null,
                    null, trendId, userId
                )
            }
        }
        // Removes the quoted header and clears comment, so the next send takes the reply branch or
        // the top-level branch. The label shows which one.
        binding.imDialogTrendCommentClose.multiOnClickNodebounce {
            comment = null
            if (reply != null) {
                binding.imDialogTrendCommentSendLabel.text = "回复评论"
            } else {
                binding.imDialogTrendCommentSendLabel.text = "发布评论"
            }
            binding.imDialogTrendCommentSendLabel.setVisible()
            binding.imDialogTrendCommentTopCl.setGone()
        }
        // The draft is set before the TextWatcher is added, so afterTextChanged does not run for
        // it. That is why the button is enabled by hand here. Clearing content stops a later
        // onViewCreated on this instance from filling it in again.
        if (content.isNotEmpty()) {
            binding.imDialogTrendCommentEt.setText(content)
            binding.imDialogTrendCommentEt.setSelection(content.length)
            content = ""
            binding.imDialogTrendCommentSendBt.setBackgroundResource(R.drawable.im_bg_radius_blue_6)
            binding.imDialogTrendCommentSendBt.setTextColor(resources.getColor(R.color.white))
            binding.imDialogTrendCommentSendBt.isEnabled = true
        }
        // The header shows the target comment's author name and text in place of the plain label.
        if (comment != null) {
            binding.imDialogTrendCommentSendLabel.setGone()
            binding.imDialogTrendCommentTopCl.setVisible()
            binding.nameView.text = comment!!.commentUserName
            binding.contentView.text = comment!!.content
        } else {
            binding.imDialogTrendCommentSendLabel.setVisible()
            binding.imDialogTrendCommentSendLabel.text = "发布评论"
            binding.imDialogTrendCommentTopCl.setGone()
        }
        binding.imDialogTrendCommentEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The full text is passed to onSend on every edit. The button state uses the trimmed
            // text, so input of only spaces leaves it disabled. From 500 trimmed characters up,
            // each edit shows a toast, but the button stays enabled and the text is not cut.
            override fun afterTextChanged(s: Editable?) {
                Log.e("TAG", "onViewCreated: $s")
                callBack.onSend(s.toString())
                if (s.isNullOrEmpty() || s.toString().trim().length == 0) {
                    binding.imDialogTrendCommentSendBt.setBackgroundResource(R.drawable.im_bg_radius_stroke_gray_6)
                    binding.imDialogTrendCommentSendBt.setTextColor(resources.getColor(R.color.im_666666))
                    binding.imDialogTrendCommentSendBt.isEnabled = false
                } else {
                    if (s.toString().trim().length >= 500) {
                        ToastUtils.showShort("最多可输入”500个字“")
                    }
                    binding.imDialogTrendCommentSendBt.setBackgroundResource(R.drawable.im_bg_radius_blue_6)
                    binding.imDialogTrendCommentSendBt.setTextColor(resources.getColor(R.color.white))
                    binding.imDialogTrendCommentSendBt.isEnabled = true
                }
            }
        })
        observeStatus()
    }

    /**
     * The ViewModel is scoped to this fragment and created lazily, on the first send click.
     */
    private val viewModel: MyTrendViewModel by viewModels()
    fun observeStatus() {
        // Any commentResult emission closes the spinner, whatever the result. The observer uses
        // the fragment itself as its lifecycle owner.
        CommonStatusManager.instanceLazy.commentResult.observe(this) {
            dismissDialog()
        }
    }

    /**
     * True only when called on the thread of the main Looper. The spinner helpers use this to
     * decide whether to act now or post to the UI thread.
     */
    val isMainThread: Boolean
        get() = Looper.myLooper() == Looper.getMainLooper()

    /**
     * onSend gets the editor's current text after each change, not only when the send button is
     * pressed.
     */
    interface CommentCallback {
        fun onSend(content: String)
        fun onDismiss()
    }
}
