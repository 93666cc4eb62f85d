/*
 * Pull-to-refresh callback for the circle section: it broadcasts the visible pager page, then has
 * the fragment's model reload the find home menu.
 */
package com.quavano.find.fragment

import com.drake.brv.PageRefreshLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quavano.find.databinding.FragmentFindBinding

/**
 * 商圈下拉刷新回调
 */
internal class CircleRefreshListener(
    private val binding: FragmentFindBinding,
    private val fragment: FindFragment
) : (PageRefreshLayout) -> Unit {
    override fun invoke(refreshLayout: PageRefreshLayout) {
        // Posts the current page index, for example 1 when the second page shows, to subscribers
        // of this event name.
        LiveEventBus.get<Int>("EVENT_CIRCLE_REFRESH").post(binding.findCircleVp.currentItem)

        fragment.findModel.getSonMenuByCodeLog("shangyun://find/home")
    }
}
