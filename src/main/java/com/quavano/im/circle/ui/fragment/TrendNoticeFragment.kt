/*
 * Shows a paged list of circle notices of one type, loaded through the view model and drawn by the
 * adapter. initContent binds the view, wires the list and refresh layout, starts observing, then
 * asks for the first page of 20. The observer treats an offset of "0" as a fresh first page and
 * clears the shared notice list; any other offset appends. The offset in each reply drives the
 * next request.
 */
package com.quavano.im.circle.ui.fragment

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.routes.CircleRoutes
import com.blankj.utilcode.util.ToastUtils
import com.quavano.im.R
import com.quavano.im.circle.request.TrendNoticeViewModel
import com.quavano.im.circle.ui.adapter.TrendNoticeAdapter
import com.quavano.im.databinding.ImFragmentTrendNoticeBinding
import com.quavano.model.circle.entity.enum_.NoticeType
import com.quavano.model.circle.entity.resp.NoticeResp
import com.quavano.module.base.BaseFragment
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible

/**
 * 消息通知动态
 */
class TrendNoticeFragment() : BaseFragment() {

    /**
     * The no-arg constructor rebuilds the fragment from these arguments.
     */
    constructor(type: NoticeType) : this() {
        arguments = bundleOf("type" to type)
    }

    /** Kept in the arguments, so the fragment the system rebuilds loads the same notices. */
    val noticeType: NoticeType get() = requireArguments().getSerializable("type") as NoticeType

    /**
     * Paging cursor for the next request. "0" means first page and "-1" means no more pages; any
     * other value comes from the last reply.
     */
    private var nextOffset: String? = "0"
    /**
     * Holds what the adapter shows and what clicks index into. It is reset on a first page and
     * appended to on later pages.
     */
    private lateinit var noticeList: ArrayList<NoticeResp>
    private lateinit var binding: ImFragmentTrendNoticeBinding
    private lateinit var noticeRecyclerView: RecyclerView
    private lateinit var noticeAdapter: TrendNoticeAdapter<NoticeResp>

    /**
     * 在 Fragment 中获取 ViewModel,KTX 提供了 by viewModels() 方式
     * ViewModelStoreOwner: fragment的viewmodelstore提供者
     */
    private val viewModel: TrendNoticeViewModel by viewModels()

    /**
     * 内容初始化操作
     */
    override fun initContent(view: View) {
        binding = ImFragmentTrendNoticeBinding.bind(view)
        initNoticeView()
        // The observer reads noticeList, so it must exist before any result is delivered.
        observeViewModel()
        loadFirstPage()
    }

    private fun loadFirstPage() {
        // Creates the list before the first request, since the observer clears it for offset "0".
        noticeList = ArrayList()
        viewModel.loadNoticeList(20, nextOffset, noticeType)
    }
    private fun initNoticeView() {
        noticeRecyclerView = binding.recyclerView
        val layoutManager = LinearLayoutManager(context)
        noticeRecyclerView.layoutManager = layoutManager
        noticeAdapter = TrendNoticeAdapter()
        noticeAdapter.setOnItemChildClickListener { _, view, position ->
            onItemClick(view, position)
        }
        noticeRecyclerView.adapter = noticeAdapter

        binding.refreshLayout.apply {
            onRefresh {
                // Resetting to "0" makes the observer clear the list instead of appending.
                nextOffset = "0"
                viewModel.loadNoticeList(20, nextOffset, noticeType)
            }
            onLoadMore {
                viewModel.loadNoticeList(20, nextOffset, noticeType)
            }
            setEnableOverScrollDrag(false)
        }
    }

    private fun onItemClick(view: View, position: Int) {
        when (view.id) {
            R.id.item_trend_notice_cl -> {
                // The click position indexes noticeList directly, since the adapter is always
                // given this same list.
                if (noticeList[position].messageStatusE == "TREND_DELETE") {
                    ToastUtils.showShort("动态已删除")
                    return
                }
                CircleRoutes.TrendDetailRoute
                    .build(false, noticeList[position].trendId,
                        position, null).navigation()
            }
        }

    }

    private fun observeViewModel() {
        viewModel.getNotice().observe(this) {
            // nextOffset still holds the offset of the answered request here, because it is
            // overwritten only below. For example, a refresh sent with "0" clears the list, while
            // a page sent with "20" appends.
            if (nextOffset == "0") {
                noticeList.clear()
                if (it == null) {
                    binding.emptyStub.setVisible()
                } else if (it.list.isNullOrEmpty()) {
                    binding.emptyStub.setVisible()
                } else {
                    binding.emptyStub.setGone()
                }
                binding.refreshLayout.finishRefresh()
            } else {
                binding.emptyStub.setGone()
            }
            // A null reply leaves nextOffset unchanged, so the next load-more retries the same
            // page.
            if (it == null) {
                binding.refreshLayout.finishLoadMore()
                noticeAdapter.setList(noticeList)
                return@observe
            }
            // This value is sent with the next load-more.
            nextOffset = it.nextOffset
            // An offset of "-1" gets finishLoadMoreWithNoMoreData here, and the finishLoadMore call below is skipped for it.
            if (nextOffset == "-1") {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }

            if (nextOffset != "-1") {
                binding.refreshLayout.finishLoadMore()
            }
            // An empty page still redraws, so a cleared first page shows as empty.
            if (it.list.isNullOrEmpty()) {
                noticeAdapter.setList(noticeList)
                return@observe
            }


            it.list?.let { it1 ->
                noticeList.addAll(it1)
            }
            noticeAdapter.setList(noticeList)

        }
    }

    /**
     * 获取 Fragment 的根布局 ID
     */
    override fun getLayoutId2(): Int {
        return R.layout.im_fragment_trend_notice
    }
}
