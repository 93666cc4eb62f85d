package com.quavano.im.chat.chatlist

import android.view.View
import app.routes.ContactRoutes
import com.gyf.immersionbar.ImmersionBar
import com.quavano.im.R
import com.quavano.im.databinding.ImFragmentChatListBinding
import com.quavano.module.base.BaseFragment
import com.quavano.module.manager.WygUserManager

/**
 * 消息：顶部是当前用户与所在企业（ChatListHeaderLayout，含热门群、二维码入口），其下为搜索框和会话列表。
 */
class ChatListFragment : BaseFragment() {

    private lateinit var binding: ImFragmentChatListBinding

    override fun getLayoutId2(): Int = R.layout.im_fragment_chat_list

    override fun initContent(view: View) {
        binding = ImFragmentChatListBinding.bind(view)
        binding.llSearchBar.setOnClickListener {
            ContactRoutes.SearchImAllRoute.buildPostcard().navigation()
        }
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
