package com.quavano.im.chat.chatlist

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.chat.notify.ChatEventHub
import app.routes.ImRoutes
import com.drake.brv.utils.addModels
import com.drake.brv.utils.models
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quavano.im.R
import com.quavano.im.chat.vm.ImViewModel
import com.quavano.im.databinding.ImFragmentChatTabBinding
import com.quavano.model.im.req.ChatSearchEnum
import com.quavano.model.im.req.ImChatListCountReq
import com.quavano.model.im.req.ImChatListReq
import com.quavano.model.im.resp.ChatType
import com.quavano.model.im.resp.GroupTypeEnum
import com.quavano.model.im.resp.ImChatListMsgModel
import com.quavano.module.base.BaseFragment
import com.quavano.module.manager.WygUserManager
import com.quavano.view.kotlinextension.setVisibleOrGone

/**
 * A page of the Messages tab: all my chats, or the unread ones ([ChatListAtFragment] is the "@ me" page),
 * 50 a page, as the view model keeps them per [ChatSearchEnum].
 */
class ChatListPageFragment : BaseFragment() {

    private lateinit var binding: ImFragmentChatTabBinding

    private val vm by activityViewModels<ImViewModel>()

    private val type get() = ChatSearchEnum.valueOf(requireArguments().getString(KEY_TYPE)!!)

    override fun getLayoutId2(): Int = R.layout.im_fragment_chat_tab

    override fun initContent(view: View) {
        binding = ImFragmentChatTabBinding.bind(view)
        binding.rvChatList.setupChatList(clickListener = { data ->
            ImRoutes.ChatRoute.buildPostcard(
                if (data.chatType == ChatType.CHAT.name) data.userid.orEmpty() else data.groupId.orEmpty(),
                data.chatType,
                data.privateGroupId,
                null,
                null,
                data.groupType == GroupTypeEnum.SYSTEM.name
            ).navigation()
        }, longClickListener = { data, row ->
            LiveEventBus.get<Pair<ImChatListMsgModel, View>>("im_event_chat_long_click").post(Pair(data, row))
        })
        binding.srlChatList.onRefresh {
            vm.fetchChatListCount(ImChatListCountReq(ChatSearchEnum.values().map { it.name }))
            vm.fetchChatList(listReq(1), type)
        }.onLoadMore {
            vm.fetchChatList(listReq(index), type)
        }
        (if (type == ChatSearchEnum.UNREAD) vm.unreadChatListLive else vm.allChatListLive).observe(viewLifecycleOwner) { resp ->
            if (resp == null) {
                binding.srlChatList.finish(false)
                return@observe
            }
            if (resp.current <= 1) binding.rvChatList.models = resp.records else binding.rvChatList.addModels(resp.records)
            binding.elWidgetEmptyView.setVisibleOrGone(resp.current <= 1 && resp.records.isNullOrEmpty())
            binding.srlChatList.finish(hasMore = resp.recordSize >= PAGE_SIZE)
        }
        // A pin or mute changed elsewhere reloads the page; a chat read (or marked read) clears its badge.
        LiveEventBus.get<Int>("im_event_chat_refresh_all").observe(viewLifecycleOwner) { binding.srlChatList.refresh() }
        ChatEventHub.unreadCountLiveData.observe(viewLifecycleOwner) { if (type == ChatSearchEnum.UNREAD) vm.updateUnreadListCount(it) else vm.updateUnreadCount(it) }
        binding.srlChatList.refresh()
    }

    /** Back from a chat: its row shows the draft kept there, or its last message again. */
    override fun onResume() {
        super.onResume()
        if (::binding.isInitialized) binding.rvChatList.adapter?.notifyDataSetChanged()
    }

    /** Page [page] (from 1) as the backend counts it: a row offset of 50 a page. */
    private fun listReq(page: Int) = ImChatListReq(
        imUserID = WygUserManager.getInstanceLazy().getImUserId(),
        chatSearchEnum = type.name,
        limit = PAGE_SIZE.toLong(),
        skipCount = (page - 1) * PAGE_SIZE.toLong(),
    )

    companion object {
        private const val KEY_TYPE = "type"
        private const val PAGE_SIZE = 50

        fun newInstance(type: ChatSearchEnum) = ChatListPageFragment().apply {
            arguments = Bundle().apply { putString(KEY_TYPE, type.name) }
        }
    }
}
