/*
 * Shows one tab of the Find page's circle feed, with the CircleType and send flag read from its
 * arguments. Pages come from MyCircleViewModel.trends, requested with the type's ordinal and the
 * current offset. Like and collect go through MyTrendViewModel, which reports back a row position,
 * or a negative value when it fails. notLike and notCollect block repeat taps until that report
 * arrives. A first-page reload is triggered by a pull, by the two refresh events, by a newly
 * published trend, and once when the view is created.
 */
package com.quavano.im.circle.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.routes.CircleRoutes
import app.routes.ContactRoutes
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quavano.im.R
import com.quavano.im.circle.request.MyCircleViewModel
import com.quavano.im.circle.request.MyTrendViewModel
import com.quavano.im.circle.ui.adapter.MyCircleAdapter
import com.quavano.im.contacts.base.CommonStatusManager
import com.quavano.im.databinding.ImFragmentMyCircleBinding
import com.quavano.model.circle.entity.enum_.CircleType
import com.quavano.model.circle.entity.resp.TrendResp
import com.quavano.module.base.BaseFragment
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible

/**
 * 发现页的一个圈子列表（全部、关注、好友、同事）
 */
class MyCircleFragment : BaseFragment() {

    private lateinit var binding: ImFragmentMyCircleBinding
    private lateinit var circleType: CircleType
    /**
     * Read from the arguments. It goes to the adapter and to every post detail route opened from
     * this list.
     */
    private var send = false
    private val trendList = ArrayList<TrendResp>()

    /** "0" asks for the first page; the response's nextOffset ("-1" at the end) comes next. */
    private var offset: String? = "0"

    private val viewModel: MyCircleViewModel by viewModels()
    private val trendViewModel: MyTrendViewModel by viewModels()
    /**
     * Lazy, because circleType is a lateinit. initContent sets the type before the adapter is
     * first used.
     */
    private val trendAdapter by lazy { MyCircleAdapter<TrendResp>(circleType, null, send) }

    override fun getLayoutId2(): Int = R.layout.im_fragment_my_circle

    override fun initContent(contentView: View) {
        binding = ImFragmentMyCircleBinding.bind(contentView)
        // A missing type falls back to ALL. A name that is not a CircleType makes valueOf throw.
        circleType = CircleType.valueOf(requireArguments().getString(TYPE_KEY) ?: CircleType.ALL.name)
        send = requireArguments().getBoolean(SEND_KEY)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = trendAdapter
        // The row's own adapter binds it (counts, pictures, like and collect state); its taps come here.
        trendAdapter.setOnItemChildClickListener { _, view, position ->
            val trend = trendList[position]
            // Rows whose post has no id ignore every tap.
            val id = trend.id ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.item_my_circle_cl, R.id.item_my_circle_comment_ll -> openTrend(trend, position)
                // The avatar opens the author's page.
                R.id.item_my_circle_logo -> CircleRoutes.UserTrendRoute.build(trend.userId).navigation()
                R.id.item_my_circle_share_ll -> ContactRoutes.NewForwardAndShareRoute.buildPostcard(null, null, trend).navigation()
                R.id.item_my_circle_like_ll -> if (!trend.notLike.booleanOrFalse()) {
                    if (trend.isLike.booleanOrFalse()) trendViewModel.removeLike(id, position) else trendViewModel.saveLike(id, position)
                    // Set after the request goes out, so further taps are ignored until the result
                    // observer clears the flag. A double tap sends one request.
                    trend.notLike = true
                }
                R.id.item_my_circle_collect_ll -> if (!trend.notCollect.booleanOrFalse()) {
                    if (trend.isCollection.booleanOrFalse()) trendViewModel.removeCollect(id, position) else trendViewModel.saveCollect(id, position)
                    trend.notCollect = true
                }
            }
        }
        binding.refreshLayout.apply {
            onRefresh { loadFirstPage() }
            // The CircleType ordinal is the list type sent to the server.
            onLoadMore { viewModel.getCircleList(PAGE_SIZE, circleType.ordinal, offset) }
        }
        observeViewModel()
        // The Find page's pull-to-refresh posts the index of the tab shown; the tabs follow CircleType.
        LiveEventBus.get<Int>("EVENT_CIRCLE_REFRESH").observe(viewLifecycleOwner) { if (it == circleType.ordinal) loadFirstPage() }
        // This event reloads the tab whatever index it carries.
        LiveEventBus.get<Int>("EVENT_CIRCLE_REFRESH_ALL").observe(viewLifecycleOwner) { loadFirstPage() }
        // Scrolls back to the top.
        LiveEventBus.get<String>("EVENT_CIRCLE_SCROLL").observe(viewLifecycleOwner) { binding.recyclerView.scrollToPosition(0) }
        // A post I published (the publish screen's new trend id) heads the feed when I come back.
        CommonStatusManager.getInstance().trend.observe(viewLifecycleOwner) { if (!it.isNullOrEmpty()) loadFirstPage() }
        // The first page loads when the view is created.
        loadFirstPage()
    }

    /** A like or collect the stand-in took: the row shows it, as the post lists of the app do. */
    private fun updateTrend(position: Int, like: Boolean?, collect: Boolean?, toast: String) {
        // Positions that no longer exist, for example after a refresh shortened the list, are
        // ignored.
        val trend = trendList.getOrNull(position) ?: return
        // The row changes only if its state differs. The total moves by one and never goes below
        // 0: 4 becomes 5 on a like, and a null total on an unlike becomes max(-1, 0) = 0.
        if (like != null && trend.isLike.booleanOrFalse() != like) {
            trend.isLike = like
            trend.likeTotal = maxOf((trend.likeTotal ?: 0) + if (like) 1 else -1, 0)
        }
        if (collect != null && trend.isCollection.booleanOrFalse() != collect) {
            trend.isCollection = collect
            trend.collectTotal = maxOf((trend.collectTotal ?: 0) + if (collect) 1 else -1, 0)
        }
        // Both flags are cleared whichever action finished, so the row accepts taps again.
        trend.notLike = false
        trend.notCollect = false
        trendAdapter.notifyItemChanged(position)
        ToastUtils.showShort(toast)
    }

    private fun openTrend(trend: TrendResp, position: Int) {
        CircleRoutes.TrendDetailRoute.build(send, trend.id, position, circleType).navigation()
    }

    private fun loadFirstPage() {
        // Resetting the offset first makes the trends observer treat the answer as a first page.
        offset = "0"
        viewModel.getCircleList(PAGE_SIZE, circleType.ordinal, offset)
    }

    private fun observeViewModel() {
        // A negative position means no row can be matched, so the pending like flag is cleared on
        // every row.
        trendViewModel.likePosition.observe(viewLifecycleOwner) { if (it >= 0) updateTrend(it, true, null, "点赞成功！") else trendList.forEach { t -> t.notLike = false } }
        trendViewModel.removeLikePosition.observe(viewLifecycleOwner) { if (it >= 0) updateTrend(it, false, null, "取消点赞！") else trendList.forEach { t -> t.notLike = false } }
        trendViewModel.collectPosition.observe(viewLifecycleOwner) { if (it >= 0) updateTrend(it, null, true, "收藏成功！") else trendList.forEach { t -> t.notCollect = false } }
        trendViewModel.removeCollectPosition.observe(viewLifecycleOwner) { if (it >= 0) updateTrend(it, null, false, "取消收藏！") else trendList.forEach { t -> t.notCollect = false } }
        viewModel.trends.observe(viewLifecycleOwner) {
            // On a first page the old rows are dropped. The empty view is decided from this page
            // alone, and an empty string is posted on find_event_circle_finish.
            if (offset == "0") {
                trendList.clear()
                if (it?.list.isNullOrEmpty()) binding.emptyStub.setVisible() else binding.emptyStub.setGone()
                binding.refreshLayout.finishRefresh()
                LiveEventBus.get<String>("find_event_circle_finish").post("")
            }
            if (it == null) {
                // A null response stops the load-more spinner and keeps the list and offset
                // unchanged.
                binding.refreshLayout.finishLoadMore()
                trendAdapter.setList(trendList)
                return@observe
            }
            offset = it.nextOffset
            // "-1" ends paging.
            if (offset == "-1") binding.refreshLayout.finishLoadMoreWithNoMoreData() else binding.refreshLayout.finishLoadMore()
            it.list?.let { page -> trendList.addAll(page) }
            trendAdapter.setList(trendList)
        }
    }

    companion object {
        private const val TYPE_KEY = "type"
        private const val SEND_KEY = "send"
        private const val PAGE_SIZE = 20

        /** [type] is a CircleType name; [send] goes with a post opened from the list (false: the Find page). */
        fun newInstance(type: String, send: Boolean) = MyCircleFragment().apply {
            arguments = Bundle().apply {
                putString(TYPE_KEY, type)
                putBoolean(SEND_KEY, send)
            }
        }
    }
}
