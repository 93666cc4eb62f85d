/*
 * Pages a list of AttentionModel rows into a RecyclerView with pull-to-refresh and load-more,
 * taking its data source from the type argument. initContent binds the view, sets up the adapter
 * and refresh callbacks, starts observing, then asks for the first page. Every page response comes
 * back through a TrendNoticeViewModel LiveData into showAttentionList. nextOffset is the shared
 * paging cursor: null marks a first page, and each successful non-empty response replaces it.
 * Follow and unfollow clicks go to the activity-scoped MyTrendViewModel, and this fragment
 * observes its results to patch rows in place, reload the list or drop rows.
 */
package com.quavano.im.circle.ui.fragment

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.chat.notify.GroupDialogs
import app.routes.CircleRoutes
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.ColorUtils
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.quavano.im.R
import com.quavano.im.circle.request.MyTrendViewModel
import com.quavano.im.circle.request.TrendNoticeViewModel
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.im.databinding.ImFragmentTrendAttentionBinding
import com.quavano.im.databinding.ImItemTrendAttentionBinding
import com.quavano.model.circle.entity.enum_.AttentionType
import com.quavano.model.circle.entity.req.ReadAttentionMeListReq
import com.quavano.model.circle.entity.resp.AttentionModel
import com.quavano.model.circle.entity.resp.AttentionStatusEnum
import com.quavano.model.circle.entity.resp.CircleAttentionListResp
import com.quavano.module.base.BaseFragment
import com.quavano.view.kotlinextension.configureShape
import com.quavano.view.kotlinextension.dp
import com.quavano.view.kotlinextension.intOrZero
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setSingleClick
import com.quavano.view.kotlinextension.setVisible

class TrendAttentionFragment() : BaseFragment() {

    /**
     * Callers use this constructor. The empty primary constructor is the one the system calls when
     * it rebuilds the fragment, and type is then read back from the restored arguments.
     */
    constructor(type: AttentionType) : this() {
        arguments = bundleOf("type" to type)
    }

    /** Kept in the arguments, so the fragment the system rebuilds loads the same list. */
    val type: AttentionType get() = requireArguments().getSerializable("type") as AttentionType

    private lateinit var binding: ImFragmentTrendAttentionBinding
    private lateinit var attentionRecyclerView: RecyclerView
    /**
     * Cursor returned by the last successful non-empty page. Null means the next response replaces
     * the list instead of being appended to it.
     */
    private var nextOffset: Long? = null
    private val trendNoticeViewModel by viewModels<TrendNoticeViewModel>()
    /**
     * Activity-scoped, so follow results posted through the same activity's MyTrendViewModel also
     * reach this fragment's observers.
     */
    private val myTrendViewModel by activityViewModels<MyTrendViewModel>()
    /**
     * Sent with each request. showAttentionList detects the last page by comparing against the
     * literal 20.
     */
    private var pageSize = 20

    override fun getLayoutId2() = R.layout.im_fragment_trend_attention
    /**
     * The adapter is set up before the observers are registered, so any value delivered on observe
     * already has a configured RecyclerView. The first load runs last.
     */
    override fun initContent(view: View) {
        binding = ImFragmentTrendAttentionBinding.bind(view)
        initNoticeView()
        observeViewModels()
        loadInitialData()
    }

    private fun loadInitialData() {
        loadData()
    }

    private fun observeViewModels() {
        trendNoticeViewModel.myAttentionList.observe(viewLifecycleOwner) {
            showAttentionList(it)
        }
        trendNoticeViewModel.attentionMeList.observe(viewLifecycleOwner) {
            showAttentionList(it)
        }
        // The pair holds the userId and a success flag, and only a success is acted on. In an
        // OTHER list the matching row's status becomes the MUTUAL_ATTENTION ordinal and is
        // repainted in place. In a ME list the whole list is reloaded from the start.
        myTrendViewModel.attentionState.observe(viewLifecycleOwner) {
            if (it.second) {
                if (type == AttentionType.OTHER) {
                    binding.recyclerView.bindingAdapter.models?.forEachIndexed { _, data ->
                        if (data is AttentionModel) {
                            if (data.userId == it.first) {
                                data.attentionStatus.status =
                                    AttentionStatusEnum.MUTUAL_ATTENTION.ordinal
                                // Rebinds every row, so setupAttentionStatus repaints the button
                                // for the new status.
                                binding.recyclerView.bindingAdapter.notifyDataSetChanged()
                            }
                        }
                    }
                } else {
                    // A null cursor makes the coming response count as a first page, so it
                    // replaces the list rather than being appended to it.
                    nextOffset = null
                    trendNoticeViewModel.loadMyAttentionList(pageSize, nextOffset)
                }
            }
        }
        // Result of an unfollow, as (userId, success). An OTHER row falls back to the
        // REPLY_ATTENTION button, while a ME list drops that user's rows.
        myTrendViewModel.removeAttentionState.observe(viewLifecycleOwner) {
            if (it.second) {
                if (type == AttentionType.OTHER) {
                    binding.recyclerView.bindingAdapter.models?.forEachIndexed { _, data ->
                        if (data is AttentionModel) {
                            if (data.userId == it.first) {
                                data.attentionStatus.status =
                                    AttentionStatusEnum.REPLY_ATTENTION.ordinal
                                binding.recyclerView.bindingAdapter.notifyDataSetChanged()
                            }
                        }
                    }
                } else {
                    // Rows are removed from a copy, so the adapter's own list is not changed while
                    // it is being iterated. The copy is then assigned back as the new models.
                    val list =
                        binding.recyclerView.bindingAdapter.models?.toMutableList()
                    binding.recyclerView.bindingAdapter.models?.forEachIndexed { _, data ->
                        if (data is AttentionModel) {
                            if (data.userId == it.first) {
                                list?.remove(data)
                            }
                        }
                    }
                    binding.recyclerView.bindingAdapter.models = list
                    if (list?.size == 0) {
                        binding.emptyStub.setVisible()
                    }
                }
            }
        }
    }

    /**
     * A null response means the request failed. For example, a first page of 20 replaces the list
     * and leaves load-more enabled. A following page of 7 is appended and ends paging with no more
     * data.
     */
    private fun showAttentionList(it: CircleAttentionListResp?) {
        if (it == null) {
            // 分页请求失败
            if (isFirstPage()) {
                binding.emptyStub.setVisible()
                binding.refreshLayout.finishRefresh(false)
            } else {
                binding.refreshLayout.finishLoadMore(false)
            }
        } else {
            // Returns before nextOffset is updated, so the cursor stays null and the next refresh
            // or load is still treated as a first page.
            if (it.list.isNullOrEmpty() && isFirstPage()) {
                binding.refreshLayout.finishRefresh()
                binding.recyclerView.models = emptyList()
                binding.emptyStub.setVisible()
                return
            } else if (isFirstPage()) {
                binding.recyclerView.models = it.list
                binding.refreshLayout.finishRefresh()
                binding.emptyStub.setGone()
            } else {
                binding.recyclerView.addModels(it.list)
            }
            // Fewer than 20 items marks the last page. intOrZero counts a null list as 0, so a
            // null list on a later page also stops paging.
            if (it.list?.size.intOrZero() < 20) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                binding.refreshLayout.finishLoadMore()
            }
            // Updated only after rendering, so isFirstPage during this call still describes the
            // request that produced this response.
            nextOffset = it.nextOffset
        }
    }

    private fun isFirstPage(): Boolean {
        return nextOffset == null
    }

    private fun initNoticeView() {
        attentionRecyclerView = binding.recyclerView
        // A single row type. onBind runs on each bind and fills in the avatar, name and the status
        // button from the row's AttentionModel.
        attentionRecyclerView.linear().setup {
            addType<AttentionModel>(R.layout.im_item_trend_attention)
            onBind {
                val binding = getBinding<ImItemTrendAttentionBinding>()

                val model = getModel<AttentionModel>()
                IMAvatarUtils.setAvatar(binding.itemTrendAttentionLogo,model.userName,model.avatarUrl)
                // Opens the user trend route for this row's userId.
                binding.itemTrendAttentionLogo.setSingleClick {
                    CircleRoutes.UserTrendRoute.build(model.userId).navigation()
                }
                binding.itemTrendAttentionName.text = model.userName
                setupAttentionStatus(binding, model)
            }
        }

        // Refresh clears the cursor so the response replaces the list. Load-more keeps the cursor
        // and appends.
        binding.refreshLayout.onRefresh {
            nextOffset = null
            loadData()
        }.onLoadMore {
            loadData()
        }.setEnableOverScrollDrag(false)

    }

    /**
     * Styles the button from the status ordinal. ADD_ATTENTION and any other unmatched value leave
     * the button as it is.
     */
    private fun setupAttentionStatus(binding: ImItemTrendAttentionBinding, model: AttentionModel) {
        val attentionStatus = binding.imTrendAttentionTrend
        when (model.attentionStatus.status) {
            // 关注对方
            AttentionStatusEnum.ADD_ATTENTION.ordinal -> {
            }
            // 对方已关注，回关
            AttentionStatusEnum.REPLY_ATTENTION.ordinal -> {
                // 创建背景
                attentionStatus.configureShape {
                    it.clearBackground()
                        .setCornerRadius(6.dp) // 圆角半径
                        .setStroke(1.dp, ColorUtils.getColor(R.color.im_2A59F2))
                        .apply()
                }
                attentionStatus.setTextColor(ColorUtils.getColor(R.color.im_2A59F2))
                attentionStatus.text = "回关"
                val drawable: Drawable? = ResourceUtils.getDrawable(R.mipmap.im_trend_image_add_blue)
                attentionStatus.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                // Asks MyTrendViewModel to follow this user. The outcome comes back through
                // attentionState, which updates this row.
                attentionStatus.setSingleClick {
                    myTrendViewModel.saveAttentionResult(model.userId)
                }
            }
            // 已关注
            AttentionStatusEnum.ALREADY_ATTENTION.ordinal -> {
                // 创建背景
                attentionStatus.configureShape {
                    it.clearBackground()
                        .setCornerRadius(6.dp) // 圆角半径
                        .setStroke(1.dp, ColorUtils.getColor(R.color.im_E5E6EB))
                        .apply()
                }
                attentionStatus.setTextColor(ColorUtils.getColor(R.color.wyg_color_text_secondary))
                attentionStatus.text = "已关注"
                val drawable: Drawable? =
                    ResourceUtils.getDrawable(R.mipmap.im_icon_circle_already_attention)
                attentionStatus.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                attentionStatus.setSingleClick {
                    // The unfollow is sent only when the dialog callback passes true. Its result
                    // arrives through removeAttentionState.
                    GroupDialogs.createUnfollowConfirmDialog(requireContext()) {
                        if (it) {
                            myTrendViewModel.removeAttentionResult(model.userId)
                        }
                    }.show()
                }
            }
            // 互相关注
            AttentionStatusEnum.MUTUAL_ATTENTION.ordinal -> {
                // 创建背景
                attentionStatus.configureShape {
                    it.clearBackground()
                        .setCornerRadius(6.dp) // 圆角半径
                        .setStroke(1.dp, ColorUtils.getColor(R.color.im_E5E6EB))
                        .apply()
                }
                attentionStatus.setTextColor(ColorUtils.getColor(R.color.wyg_color_text_secondary))
                attentionStatus.text = "互相关注"
                val drawable: Drawable? =
                    ResourceUtils.getDrawable(R.mipmap.im_icon_circle_mutual_attention)
                attentionStatus.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                attentionStatus.setSingleClick {
                    // Same confirm-then-unfollow flow as the already-following case.
                    GroupDialogs.createUnfollowConfirmDialog(requireContext()) {
                        if (it) {
                            myTrendViewModel.removeAttentionResult(model.userId)
                        }
                    }.show()
                }
            }
            else -> {

            }
        }
    }

    /**
     * Loads the page after the current nextOffset, so callers reset the cursor first when they
     * want the list from the start.
     */
    fun loadData() {
        when (type) {
            AttentionType.ME -> {
                trendNoticeViewModel.loadMyAttentionList(pageSize, nextOffset)
            }
            AttentionType.OTHER -> {
                trendNoticeViewModel.loadAttentionMeList(pageSize, nextOffset)
                // A read request is sent on every OTHER load, load-more included.
                trendNoticeViewModel.readAttentionMeList(ReadAttentionMeListReq())
            }
            else -> {}
        }
    }

}
