package com.quavano.im.chat.chatlist

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.routes.ContactRoutes
import colors.ColorResolver
import com.gyf.immersionbar.ImmersionBar
import com.quavano.im.R
import com.quavano.im.databinding.ImFragmentChatListBinding
import com.quavano.model.im.req.ChatSearchEnum
import com.quavano.module.base.BaseFragment
import com.quavano.module.manager.WygUserManager
import com.quavano.view.indicator.IndicatorBinder
import com.quavano.view.indicator.buildins.commonnavigator.CommonNavigator
import com.quavano.view.indicator.buildins.commonnavigator.abs.PageChangeListener
import com.quavano.view.indicator.buildins.commonnavigator.abs.PanelAdapter
import com.quavano.view.indicator.buildins.commonnavigator.abs.PanelListener
import com.quavano.view.indicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.quavano.view.indicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * 消息：顶部是当前用户与所在企业（ChatListHeaderLayout，含热门群、二维码入口），其下为搜索框和会话列表
 * （全部、未读两页，由 [ChatListPageFragment] 展示）。
 */
class ChatListFragment : BaseFragment() {

    private lateinit var binding: ImFragmentChatListBinding

    override fun getLayoutId2(): Int = R.layout.im_fragment_chat_list

    override fun initContent(view: View) {
        binding = ImFragmentChatListBinding.bind(view)
        binding.llSearchBar.setOnClickListener {
            ContactRoutes.SearchImAllRoute.buildPostcard().navigation()
        }
        val pages = listOf(ChatSearchEnum.ALL to R.string.im_chat_list_all, ChatSearchEnum.UNREAD to R.string.im_chat_list_unread)
        binding.chatListPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = pages.size
            override fun createFragment(position: Int): Fragment = ChatListPageFragment.newInstance(pages[position].first)
        }
        binding.chatTabIndicator.navigator = CommonNavigator(requireContext()).apply {
            adapter = object : PanelAdapter() {
                override fun getCount() = pages.size
                override fun createPageListener(context: Context?): PageChangeListener =
                    LinePagerIndicator(context).apply { setColors(ColorResolver.getColor(R.color.wyg_color_primary)) }
                override fun createPanelView(context: Context?, index: Int): PanelListener = SimplePagerTitleView(context).apply {
                    text = getString(pages[index].second)
                    setTextColor(ColorResolver.getColor(R.color.wyg_color_text_primary_dark))
                    selectedColor = ColorResolver.getColor(R.color.im_333333)
                    setOnClickListener { binding.chatListPager.currentItem = index }
                }
            }
        }
        IndicatorBinder.bind(binding.chatTabIndicator, binding.chatListPager)
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WygUserManager.getInstance().getUserInfoLiveData().observe(viewLifecycleOwner) { info ->
            binding.headerChatList.updateUserInfo(info)
        }
        WygUserManager.getInstance().getTenantLiveData().observe(viewLifecycleOwner) { tenant ->
            binding.headerChatList.updateTenantName(tenant)
        }
    }

    override fun onResume() {
        super.onResume()
        ImmersionBar.with(this, false).apply {
            ImmersionBar.setTitleBar(this@ChatListFragment, binding.statusBarView)
            statusBarDarkFont(true)
            init()
        }
    }
}
