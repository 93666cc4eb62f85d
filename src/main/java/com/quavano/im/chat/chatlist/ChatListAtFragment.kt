/*
 * Shows the paged list of chats in which the user is mentioned (AT_ME) and keeps it in sync with
 * the view model and app-wide events. Requests go out through vm.fetchChatList in pages of 50
 * rows. Results come back through vm.atMeChatListLive into showChatList, which fills the local
 * chatList, hands it to the recycler view and ends the refresh layout's refresh or load-more
 * state. The field page holds the next page to request: showChatList sets it from the response and
 * then advances it. Two observers are added with observeForever in observeData, so onDestroy must
 * remove them.
 */
package com.quavano.im.chat.chatlist

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.chat.notify.ChatEventHub
import app.chat.notify.ImMessenger
import app.routes.ImRoutes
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
import com.quavano.model.im.resp.ImChatListResp
import com.quavano.module.base.BaseFragment
import com.quavano.module.manager.WygUserManager
import com.quavano.view.kotlinextension.intOrZero
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible

class ChatListAtFragment : BaseFragment() {

    private lateinit var binding: ImFragmentChatTabBinding

    private val vm by activityViewModels<ImViewModel>()

    /**
     * Added with observeForever, so it runs even while the fragment is not started, until
     * onDestroy removes it.
     */
    private val msgObserver = Observer<ImChatListMsgModel> { item ->
        onMsgReceived(item)
    }

    private val respObserver = Observer<ImChatListResp?> { resp ->
        onChatListResponse(resp)
    }

    // Adds the chat of an incoming message when its group is not listed yet
    private fun onMsgReceived(item: ImChatListMsgModel) {
        // Matches on groupId only, against the chats in this fragment's local list.
        val f = chatList.firstOrNull {
            it.groupId == item.groupId
        }
        // Only unknown groups are handed to the view model, so a new message never adds a second
        // row for a group that is already listed.
        if (f == null) {
            vm.addChatToList(item, ChatSearchEnum.AT_ME)
        }
    }

    private fun onChatListResponse(resp: ImChatListResp?) {
        showChatList(resp)
    }

    /**
     * The event value is ignored, and the view model refetches the mention list.
     */
    private fun onUnreadSync(it: Int?) {
        vm.fetchAtMeChatListResp()
    }

    private fun onRefreshAll(it: Int?) {
        binding.srlChatList.autoRefresh()
    }

    private fun onRefreshNotify(it: Int?) {
        // Always reloads from the first page (skipCount 0) without touching the local page
        // counter.
        vm.fetchChatList(createListReq(1), ChatSearchEnum.AT_ME)
    }

    private fun onUnreadCount(item: Pair<String, Long>) {
        vm.updateAtMeUnreadCount(item)
    }

    /**
     * Runs when the IM user id changes. It resets paging and clears the view model's list, and
     * resetNoMoreData re-enables load-more after a previous last page. autoRefresh then fires the
     * onRefresh listener in initRecyclerView, which fetches page 1.
     */
    private fun onSearchChanged(search: String?) {
        ImMessenger.connect(requireActivity(), search.orEmpty())
        page = 1
        binding.srlChatList.resetNoMoreData()
        vm.clearChatList(ChatSearchEnum.AT_ME)
        binding.srlChatList.autoRefresh()
    }

    /**
     * Only a true flag triggers a reload. A null flag counts as false.
     */
    private fun onLoadingChanged(loading: Boolean) {
        if (loading) {
            requestChatList()
        }
    }

    private fun observeEvents() {
        // These bus observers follow the view's lifecycle, not the fragment's.
        LiveEventBus.get<Int>("im_event_chat_unread_sync").observe(viewLifecycleOwner) {
            onUnreadSync(it)
        }
        LiveEventBus.get<Int>("im_event_chat_refresh_all").observe(viewLifecycleOwner) {
            onRefreshAll(it)
        }

        LiveEventBus.get<Int>("im_event_chat_refresh_all_notify").observe(viewLifecycleOwner) {
            onRefreshNotify(it)
        }

    }

    private fun observeData() {
        WygUserManager.getInstanceLazy().imUserIdLiveData?.observe(viewLifecycleOwner) { search ->
            onSearchChanged(search)
        }

        ChatEventHub.unreadCountLiveData.observe(viewLifecycleOwner) {
            onUnreadCount(it)
        }

        vm.allGroupStatusFlagLive.observe(viewLifecycleOwner) { loading ->
            onLoadingChanged(loading == true)
        }

        ImMessenger.chatListMsgLiveData.observeForever(msgObserver)
        vm.atMeChatListLive.observeForever(respObserver)
    }

    /**
     * A 1-based page number. createListReq turns it into a row offset.
     */
    var page = 1

    /**
     * The local copy that is assigned to the recycler view's models. It is cleared whenever a
     * first-page response arrives.
     */
    private val chatList: MutableList<ImChatListMsgModel> = arrayListOf()

    private fun showChatList(it: ImChatListResp?) {
        // A null response is treated as a failed request. The failure is reported to the refresh
        // layout, and which state ends depends on whether the page being loaded was the first.
        if (it == null) {
            if (isFirstPage()) {
                chatList.clear()
                binding.srlChatList.finishRefresh(false)
            } else {
                binding.srlChatList.finishLoadMore(false)
            }
            return
        }
        // From here on, isFirstPage reflects the page the server returned. A response with current
        // 1 replaces the list, and one with current 2 appends to it.
        page = it.current
        if (it.records.isNullOrEmpty() && isFirstPage()) {
            chatList.clear()
            binding.srlChatList.finishRefresh()
            binding.rvChatList.models = chatList
            binding.elWidgetEmptyView.setVisible()
            return
        }
        binding.elWidgetEmptyView.setGone()
        if (isFirstPage()) {
            chatList.clear()
            it.records?.let { data -> chatList.addAll(data) }
            binding.rvChatList.models = chatList
            binding.srlChatList.finishRefresh()
        } else {
            it.records?.let { data -> chatList.addAll(data) }
            binding.rvChatList.models = chatList
        }
        // A short page marks the end. For example, a recordSize of 37 stops further load-more,
        // while 50 allows another one.
        if (it.recordSize < 50) {
            binding.srlChatList.finishLoadMoreWithNoMoreData()
        } else {
            binding.srlChatList.finishLoadMore()
        }
        // Advances to the page after the one received. For example, current 2 becomes page 3, so
        // the next load-more uses skipCount 100.
        page += 1
    }

    fun isFirstPage(): Boolean {
        return page == 1
    }

    // Reloads the already loaded records in a single request
    private fun requestChatList(size: Int = vm.atMeChatListLive.value?.records?.size.intOrZero()) {
        // With nothing loaded yet, no request is made.
        if (size > 0) {
            // Fetches everything from offset 0 with a limit of at least 50. For example, 30 loaded
            // records request 50 rows, and 120 request 120 rows.
            vm.fetchChatList(
                ImChatListReq(
                    imUserID = WygUserManager.getInstanceLazy().getImUserId(),
                    chatSearchEnum = ChatSearchEnum.AT_ME.name,
                    limit = if (size < 50) 50L else size.toLong(),
                    skipCount = 0L,
                ),
                ChatSearchEnum.AT_ME
            )
        }
    }

    /**
     * page is 1-based and is turned into a row offset of 50 per page. Page 1 gives skipCount 0, and
     * page 3 gives skipCount 100.
     */
    private fun createListReq(page: Int): ImChatListReq {
        return ImChatListReq(
            imUserID = WygUserManager.getInstanceLazy().getImUserId(),
            chatSearchEnum = ChatSearchEnum.AT_ME.name,
            limit = 50L,
            skipCount = (page - 1) * 50L,
        )
    }

    override fun initContent(view: View) {
        // Binding must come first because the observers and the listeners below all use binding.
        binding = ImFragmentChatTabBinding.bind(view)
        initRecyclerView()
        observeData()
        observeEvents()
        // Asks for the chat counts of the ALL, UNREAD and AT_ME categories, then loads the first
        // page of mentions.
        vm.fetchChatListCount(
            ImChatListCountReq(
                listOf(
                    ChatSearchEnum.ALL.name,
                    ChatSearchEnum.UNREAD.name,
                    ChatSearchEnum.AT_ME.name
                )
            )
        )
        vm.fetchChatList(
            createListReq(1),
            ChatSearchEnum.AT_ME
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Needed because observeForever observers are not removed by the lifecycle.
        ImMessenger.chatListMsgLiveData.removeObserver(msgObserver)
        vm.atMeChatListLive.removeObserver(respObserver)
    }

    override fun getLayoutId2(): Int {
        return R.layout.im_fragment_chat_tab
    }

    override fun onPause() {
        super.onPause()
        // Stops any running refresh animation when the fragment leaves the foreground.
        binding.srlChatList.finishRefresh()
    }

    private fun initRecyclerView() {
        // A tap opens a chat using userid for CHAT-type rows and groupId for all others, and
        // passes true as the last argument only for SYSTEM groups. A long press posts the row and
        // its view on the event bus.
        binding.rvChatList.setupChatList(clickListener = { data ->
            ImRoutes.ChatRoute.buildPostcard(
                if (data.chatType == ChatType.CHAT.name) data.userid
                    .orEmpty() else data.groupId.orEmpty(),
                data.chatType,
                data.privateGroupId,
                null,
                null,
                if (data.groupType == GroupTypeEnum.SYSTEM.name) true else false
            ).navigation()
        }, longClickListener = { data, view ->
            LiveEventBus
                .get<Pair<ImChatListMsgModel, View>>("im_event_chat_long_click")
                .post(
                    Pair(data, view)
                )
        })
        // A pull-to-refresh reloads the counts and page 1.
        binding.srlChatList.onRefresh {
            vm.fetchChatListCount(
                ImChatListCountReq(
                    listOf(
                        ChatSearchEnum.ALL.name,
                        ChatSearchEnum.UNREAD.name,
                        ChatSearchEnum.AT_ME.name
                    )
                )
            )
            vm.fetchChatList(
                createListReq(1),
                ChatSearchEnum.AT_ME
            )
        }.onLoadMore {
            // Load-more requests the page that showChatList set after the previous response.
            vm.fetchChatList(
                createListReq(page),
                ChatSearchEnum.AT_ME
            )
        }.setEnableOverScrollBounce(false)
    }
}
