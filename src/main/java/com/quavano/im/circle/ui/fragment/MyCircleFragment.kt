package com.quavano.im.circle.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.chat.format.DateFormatter
import app.routes.CircleRoutes
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quavano.im.R
import com.quavano.im.circle.request.MyCircleViewModel
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.im.databinding.ImFragmentMyCircleBinding
import com.quavano.im.databinding.ImItemMyCircleBinding
import com.quavano.model.circle.entity.enum_.CircleType
import com.quavano.model.circle.entity.resp.TrendResp
import com.quavano.module.base.BaseFragment
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible

/**
 * 发现页的一个圈子列表（全部、关注、好友、同事）
 */
class MyCircleFragment : BaseFragment() {

    private lateinit var binding: ImFragmentMyCircleBinding
    private lateinit var circleType: CircleType
    private var send = false
    private val trendList = ArrayList<TrendResp>()

    /** "0" asks for the first page; the response's nextOffset ("-1" at the end) comes next. */
    private var offset: String? = "0"

    private val viewModel: MyCircleViewModel by viewModels()

    override fun getLayoutId2(): Int = R.layout.im_fragment_my_circle

    override fun initContent(contentView: View) {
        binding = ImFragmentMyCircleBinding.bind(contentView)
        circleType = CircleType.valueOf(requireArguments().getString(TYPE_KEY) ?: CircleType.ALL.name)
        send = requireArguments().getBoolean(SEND_KEY)
        binding.recyclerView.linear().setup {
            addType<TrendResp>(R.layout.im_item_my_circle)
            onBind {
                val trend = getModel<TrendResp>()
                getBinding<ImItemMyCircleBinding>().apply {
                    IMAvatarUtils.setAvatar(logo, trend.userName, trend.avatarUrl)
                    title.text = trend.userName
                    content.text = trend.content
                    timeText.text = DateFormatter.formatTimestamp(trend.created.orEmpty())
                }
            }
            onFastClick(R.id.item_my_circle_cl) { openTrend(getModel(), modelPosition) }
            onFastClick(R.id.item_my_circle_comment_ll) { openTrend(getModel(), modelPosition) }
        }
        binding.refreshLayout.apply {
            onRefresh { loadFirstPage() }
            onLoadMore { viewModel.getCircleList(PAGE_SIZE, circleType.ordinal, offset) }
        }
        observeViewModel()
        // The Find page's pull-to-refresh posts the index of the tab shown; the tabs follow CircleType.
        LiveEventBus.get<Int>("EVENT_CIRCLE_REFRESH").observe(this) { if (it == circleType.ordinal) loadFirstPage() }
        LiveEventBus.get<Int>("EVENT_CIRCLE_REFRESH_ALL").observe(this) { loadFirstPage() }
        LiveEventBus.get<String>("EVENT_CIRCLE_SCROLL").observe(this) { binding.recyclerView.scrollToPosition(0) }
        loadFirstPage()
    }

    private fun openTrend(trend: TrendResp, position: Int) {
        CircleRoutes.TrendDetailRoute.build(send, trend.id, position, circleType).navigation()
    }

    private fun loadFirstPage() {
        offset = "0"
        viewModel.getCircleList(PAGE_SIZE, circleType.ordinal, offset)
    }

    private fun observeViewModel() {
        viewModel.trends.observe(this) {
            if (offset == "0") {
                trendList.clear()
                if (it?.list.isNullOrEmpty()) binding.emptyStub.setVisible() else binding.emptyStub.setGone()
                binding.refreshLayout.finishRefresh()
                LiveEventBus.get<String>("find_event_circle_finish").post("")
            }
            if (it == null) {
                binding.recyclerView.models = trendList.toList()
                return@observe
            }
            offset = it.nextOffset
            if (offset == "-1") binding.refreshLayout.finishLoadMoreWithNoMoreData() else binding.refreshLayout.finishLoadMore()
            it.list?.let { page -> trendList.addAll(page) }
            binding.recyclerView.models = trendList.toList()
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
