package com.quavano.im.circle.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quavano.im.R
import com.quavano.im.circle.request.MyTrendViewModel
import com.quavano.im.contacts.base.CommonStatusManager
import com.quavano.im.databinding.ImDialogOperateBinding
import com.quavano.model.circle.entity.enum_.CircleType
import com.quavano.model.circle.entity.resp.TrendResp
import com.quavano.model.im.req.ImChatCreateTodoReq
import com.quavano.model.im.req.ToDoEntryInfo
import com.quavano.module.manager.WygUserManager
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.onClick
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import app.tracking.ElementClickTracker
import app.jump.SchemeRouter
import app.constants2.ApiUrls
import app.chat.notify.GroupDialogs
import com.google.gson.Gson as GsonParser

/**
 * All inputs arrive through the constructor rather than fragment arguments, so they exist only on
 * the instance the caller built; send is the one var, changed later through setContent.
 */
class OperateBottomDialog(
    private val userId: String,
    private val trendId: String?,
    private val notice: Boolean?,
    private val block: Boolean?,
    private val current: Int?,
    private val type: CircleType?,
    private val isService: Boolean?,
    // 服务号圈子专用字段
    private val serviceUserId: String? = null,
    private val trend: TrendResp? = null,
    private var send: String? = null,
    private val callBack: ContentCallback,
) : BottomSheetDialogFragment() {

    /**
     * Supplies empty values and a no-op callback so the fragment framework can instantiate the
     * class without arguments.
     */
    constructor() : this("", null, null, null, null, null, null, callBack = {})

    private val viewModel: MyTrendViewModel by viewModels()
    private lateinit var binding: ImDialogOperateBinding

    fun interface ContentCallback {
        fun onContent(content: String)
    }

    override fun getTheme(): Int {
        return R.style.Theme_NoWiredStrapInNavigationBar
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
        return inflater.inflate(R.layout.im_dialog_operate, container)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return

        // Set in onStart because the dialog is only available by then; a tap outside and the back
        // key both close the sheet.
        dialog.setCanceledOnTouchOutside(true)
        isCancelable = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is lateinit and first assigned here, so initObserver, which reads
        // binding.createTodoLayout, must run after this line.
        binding = ImDialogOperateBinding.bind(view)
        binding.cancelText.onClick { dismiss() }

        // The share row is hidden in every branch below, and its click handler is empty.
        binding.shareLayout.setGone()
        // 服务号圈子只显示删除选项
        if (!serviceUserId.isNullOrEmpty()) {
            binding.likeLayout.setGone()
            binding.unlikeLayout.setGone()
            binding.deleteLayout.setVisible()
            binding.createTodoLayout.setGone()
        } else {
            // 发布待办按钮,显示
            binding.createTodoLayout.setVisible()

            // 普通服务圈子的条件处理
            if (userId == WygUserManager.getInstanceLazy().getUserId()) {
                binding.likeLayout.setGone()
                binding.unlikeLayout.setGone()
                binding.deleteLayout.setVisible()
            } else {
                binding.likeLayout.setVisible()
                binding.deleteLayout.setGone()
                if (isService.booleanOrFalse()) {
                    binding.unlikeLayout.setGone()
                } else {
                    binding.unlikeLayout.setVisible()
                }
                // notice true means the author is already followed, so the undo icon and label are
                // used; the likeLayout click reads the same flag to choose remove over save.
                if (notice.booleanOrFalse()) {
                    binding.likeIcon.background = resources.getDrawable(R.mipmap.im_trend_operate_like_n)
                    binding.likeText.text = "取消关注"
                } else {
                    binding.likeIcon.background = resources.getDrawable(R.mipmap.im_trend_operate_like)
                    binding.likeText.text = "关注他"
                }
                // block works the same way for the block row: true shows the undo variant, and the
                // click removes the block instead of saving one.
                if (block.booleanOrFalse()) {
                    binding.unlikeIcon.background = resources.getDrawable(R.mipmap.im_trend_operate_unlike_n)
                    binding.unlikeText.text = "取消屏蔽"
                } else {
                    binding.unlikeIcon.background = resources.getDrawable(R.mipmap.im_trend_operate_unlike)
                    binding.unlikeText.text = "屏蔽TA"
                }
            }
        }

        binding.shareLayout.onClick {}

        binding.likeLayout.onClick {
            if (!notice.booleanOrFalse()) {
                // notice is a val and is not flipped after the request, so the tracked value is 1
                // for a follow and 0 for an unfollow.
                userId?.let {
                    viewModel.saveAttentionResult(it)
                    if (!getContent().isNullOrEmpty()) {
                        ElementClickTracker.trackViewAppClick(view, "卡片关注-点击", it, 1, position = getContent() ?: "")
                    }
                }
            } else {
                userId?.let {
                    viewModel.removeAttentionResult(it)
                    if (!getContent().isNullOrEmpty()) {
                        ElementClickTracker.trackViewAppClick(view, "卡片关注-点击", it, 0, position = getContent() ?: "")
                    }
                }
            }
        }

        binding.unlikeLayout.onClick {
            if (!block.booleanOrFalse()) {
                userId?.let {
                    viewModel.saveBlockResult(it)
                    if (!getContent().isNullOrEmpty()) {
                        ElementClickTracker.trackViewAppClick(view, "卡片屏蔽-点击", it, position = getContent() ?: "")
                    }
                }
            } else {
                // Unblocking sends no tracking event, unlike blocking.
                userId?.let {
                    viewModel.removeBlockResult(it)
                }
            }
        }

        binding.deleteLayout.onClick {
            // The confirmation dialog passes a boolean to action, and only true sends the removal.
            GroupDialogs.createDeleteMomentDialog(context = requireContext(), action = {
                if (it) {
                    // A service circle's post is removed under serviceUserId and any other post
                    // under userId; a null trendId is sent as an empty string.
                    viewModel.removeTrendOpen(trendId ?: "", serviceUserId ?: userId)
                }
            }).show()
        }

        binding.createTodoLayout.onClick {
            viewModel.chatCreateTodo(
                ImChatCreateTodoReq(
                    entryInfo = ToDoEntryInfo(
                        null,
                        null,
                        "",
                        GsonParser().toJson(trend).toString(),
                        null,
                        null
                    ),
                    entry = "TREND",
                    type = "GENERAL"
                )
            )
        }

        initObserver()
    }

    private fun initObserver() {
        // Each of the four shared results emits a pair whose second value true closes the sheet,
        // so any of these status updates dismisses it.
        CommonStatusManager.getInstance().toggleResult.observe(this) {
            if (it.second) dismiss()
        }
        CommonStatusManager.getInstance().pairResult.observe(this) {
            if (it.second) dismiss()
        }
        CommonStatusManager.getInstance().stateResult.observe(this) {
            if (it.second) dismiss()
        }
        CommonStatusManager.getInstance().selectResult.observe(this) {
            if (it.second) dismiss()
        }
        viewModel.chatTodo.observe(this) {
            if (it != null) {
                viewModel.getTodoPath(ApiUrls.getBaseUrl() + it)
                if (!getContent().isNullOrEmpty()) {
                    ElementClickTracker.trackViewAppClick(binding.createTodoLayout, "创建待办-点击", it, position = getContent() ?: "")
                }
            }
        }
        viewModel.todoPath.observe(this) {
            if (it != null) {
                // Only a non-null path is opened, and the sheet closes after the route is started.
                SchemeRouter.open(requireContext(), it)
                dismiss()
            }
        }
    }

    /**
     * send is the tracking position for all three tracking calls; while it is null or empty, no
     * tracking event is sent.
     */
    fun getContent(): String? = send
    fun setContent(content: String?) { this.send = content }
}
