/*
 * Builds the Messages tab: a header with the user, tenant and chosen status, a search bar, and a
 * three-page pager of chat lists with a tab indicator. The list pages share the activity-scoped
 * ImViewModel with this fragment. Pages post long clicks on a LiveEventBus channel, and this
 * fragment answers with a menu whose actions go through ImManagerViewModel or ImViewModel. Live IM
 * frames from ImMessenger are written into the same shared lists, but only after the all-chats
 * list has loaded.
 */
package com.quavano.im.chat.chatlist

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.chat.notify.ChatEventHub
import app.chat.notify.ImMessenger
import app.popup2.ListPopup
import app.routes.ContactRoutes
import app.routes.ImRoutes
import app.routes.RoutePaths
import app.routes.Routes
import com.alibaba.android.arouter.launcher.ARouter
import colors.ColorResolver
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quavano.im.R
import com.quavano.im.chat.vm.ImManagerViewModel
import com.quavano.im.chat.vm.ImViewModel
import com.quavano.im.chat.vm.StatusViewModel
import com.quavano.im.databinding.ImFragmentChatListBinding
import com.quavano.model.contact.entity.enum_.CreateType
import com.quavano.model.im.req.ChatSearchEnum
import com.quavano.model.im.req.ImChatClearReq
import com.quavano.model.im.req.ImSetNoticeAndTopReq
import com.quavano.model.im.resp.ChatType
import com.quavano.model.im.resp.ImChatListMsgModel
import com.quavano.module.base.BaseFragment
import com.quavano.module.manager.WygUserManager
import com.quavano.module.util.livedata.observeWhileAlive
import com.quavano.view.indicator.IndicatorBinder
import com.quavano.view.indicator.buildins.commonnavigator.CommonNavigator
import com.quavano.view.indicator.buildins.commonnavigator.abs.PageChangeListener
import com.quavano.view.indicator.buildins.commonnavigator.abs.PanelAdapter
import com.quavano.view.indicator.buildins.commonnavigator.abs.PanelListener
import com.quavano.view.indicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.quavano.view.indicator.buildins.commonnavigator.titles.SimplePagerTitleView
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.dp
import com.quavano.view.kotlinextension.longOrZero
import com.quavano.view.listadapter.CommonAdapter

/**
 * 消息：顶部是当前用户与所在企业（ChatListHeaderLayout，含热门群、二维码入口），其下为搜索框和会话列表
 * （全部、未读两页由 [ChatListPageFragment] 展示，"@我"一页由 [ChatListAtFragment] 展示）；长按会话弹出操作菜单。
 */
class ChatListFragment : BaseFragment() {

    private lateinit var binding: ImFragmentChatListBinding

    /**
     * Activity scope lets the pager's pages read the same lists this fragment updates. managerVm
     * and statusVm are scoped to this fragment.
     */
    private val vm by activityViewModels<ImViewModel>()

    private val managerVm by viewModels<ImManagerViewModel>()

    private val statusVm by viewModels<StatusViewModel>()

    override fun getLayoutId2(): Int = R.layout.im_fragment_chat_list

    override fun initContent(view: View) {
        binding = ImFragmentChatListBinding.bind(view)
        binding.llSearchBar.setOnClickListener {
            ContactRoutes.SearchImAllRoute.buildPostcard().navigation()
        }
        // The order of the pairs fixes both page order and tab titles: index 0 is all, 1 is unread
        // and 2 is @me.
        val pages = listOf(ChatSearchEnum.ALL to R.string.im_chat_list_all, ChatSearchEnum.UNREAD to R.string.im_chat_list_unread,
            ChatSearchEnum.AT_ME to R.string.im_chat_list_at_me)
        // Pages other than @me come from newInstance, which stores their type in the arguments, so
        // a page recreated by the state adapter keeps its filter.
        binding.chatListPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = pages.size
            override fun createFragment(position: Int): Fragment =
                if (pages[position].first == ChatSearchEnum.AT_ME) ChatListAtFragment() else ChatListPageFragment.newInstance(pages[position].first)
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
                    // Tapping a tab title moves the pager to that page.
                    setOnClickListener { binding.chatListPager.currentItem = index }
                }
            }
        }
        IndicatorBinder.bind(binding.chatTabIndicator, binding.chatListPager)
        // The channel name must match the one the pages post to. The pair carries the chat and the
        // row view, which becomes the menu's anchor.
        LiveEventBus.get<Pair<ImChatListMsgModel, View>>("im_event_chat_long_click").observe(viewLifecycleOwner) { (chat, row) ->
            showChatMenu(chat, row)
        }
        // Each chatMsg value removes from the shared lists the chat whose groupId sits in its
        // second element; a null second element passes a null id.
        managerVm.chatMsg.observe(viewLifecycleOwner) { vm.removeChatByGroupId(it.second?.groupId) }
        // 收到消息更新列表中的会话；CHAT 帧带来列表里还没有的会话，加入后以它刚到的消息补上内容
        // (只在列表已载入后：重建视图时 LiveData 重发的旧帧不动列表；已在列表里的会话由消息本身更新)
        ImMessenger.chatMsgLiveData.observeWhileAlive(viewLifecycleOwner, newOnly = true) { if (vm.allChatListLive.value != null) vm.updateChatList(it) }
        // 群改名、换头像、设置或解散（GROUP_UPDATE_CHAT）：更新或移除三个列表中的会话（同样只在列表已载入后）
        ImMessenger.groupUpdateLiveData.observeWhileAlive(viewLifecycleOwner, newOnly = true) {
            if (vm.allChatListLive.value == null) return@observeWhileAlive
            vm.updateGroupChat(it)
            vm.updateUnreadGroupChat(it)
            vm.updateAtMeGroupChat(it)
        }
        ImMessenger.chatListMsgLiveData.observeWhileAlive(viewLifecycleOwner, newOnly = true) { chat ->
            val records = vm.allChatListLive.value?.records ?: return@observeWhileAlive
            // A chat already in the list is left to the message path, so it is not added twice.
            if (records.any { it.groupId == chat.groupId }) return@observeWhileAlive
            // The latest message is used only if it belongs to this chat; otherwise msg is null,
            // and the row is added without message content.
            val msg = ImMessenger.chatMsgLiveData.value?.takeIf { it.groupId == chat.groupId }
            // 单聊的对方：CHAT 帧不带 userid，由对方发来的这条消息补上（点开会话按它找人）
            if (chat.userid.isNullOrEmpty()) chat.userid = msg?.senderId?.takeIf { it != WygUserManager.getInstanceLazy().getImUserId() }
            // 我发出的（如转发给对方）：对方不在帧里，整行向服务端取
            if (chat.chatType == ChatType.CHAT.name && chat.userid.isNullOrEmpty()) return@observeWhileAlive vm.ensureChatInList(chat.groupId.orEmpty())
            // 未读数：MESSAGE 帧先到，已为这个会话计了数（CHAT 帧只带 total，转换后的行没有未读数）
            chat.unreadCount = ChatEventHub.unreadCount(chat.groupId)
            // The new chat is added to the ALL list only, then updated with its message, which is
            // null when the latest message was for another chat.
            vm.addChatToList(chat, ChatSearchEnum.ALL)
            vm.updateChatList(msg)
        }
        // 头部：显示我选中的状态；点头像、姓名或企业名弹出状态菜单，点"+"弹出添加菜单
        statusVm.statusList.observe(viewLifecycleOwner) { list -> binding.headerChatList.updateUserStatus(list?.firstOrNull { it.isChoose == true }) }
        binding.headerChatList.setHeaderIconClick { showStatusMenu(it) }
        binding.headerChatList.setHeaderRightIconClick { showAddMenu(it) }
    }

    /** 头部左上菜单：设置状态（带我当前的状态），打开状态管理。 */
    private fun showStatusMenu(anchor: View) {
        // The menu has a single item; its third element is the chosen status, or null when none is
        // chosen.
        val items = listOf(Triple(R.mipmap.im_status_default, "设置状态", statusVm.statusList.value?.firstOrNull { it.isChoose == true }))
        val adapter = CommonAdapter(requireContext(), null, R.layout.im_item_chat_list_left_top_operate_pop, items)
        // 菜单宽到放得下整行状态（量出那一行的宽），至多到屏幕两边各留 16dp
        val rowWidth = adapter.getView(0, null, binding.root as ViewGroup).apply { measure(0, 0) }.measuredWidth + 16.dp()
        ListPopup(requireContext(), 1, 1, adapter).apply {
            // For example, on a 360dp-wide screen a measured row of 150dp plus 16dp is raised to
            // 220dp, while one of 340dp is cut to 328dp. The height is 40dp per item.
            showList(rowWidth.coerceIn(220.dp(), resources.displayMetrics.widthPixels - 32.dp()), 40.dp() * items.size) { _, _, _, _ ->
                ImRoutes.StatusManagerRoute.buildPostcard().navigation()
                dismiss()
            }
        }.show(anchor)
    }

    /** 头部右上"+"菜单：发起群聊、添加好友、面对面建群、扫一扫。 */
    private fun showAddMenu(anchor: View) {
        val items = listOf(
            R.drawable.im_chat_list_pop_create_group to "发起群聊", R.drawable.im_chat_list_pop_add_friend to "添加好友",
            R.drawable.im_chat_list_pop_f2f_group to "面对面建群", R.drawable.im_chat_list_pop_scan to "扫一扫"
        )
        ListPopup(requireContext(), 1, 1, CommonAdapter(requireContext(), null, R.layout.im_item_chat_list_right_top_operate_pop, items)).apply {
            showList(150.dp(), 40.dp() * items.size) { _, _, position, _ ->
                when (position) {
                    0 -> ContactRoutes.NewCreateAndAddRoute.buildPostcard("", "", "", "", CreateType.COMMON).navigation()
                    1 -> ContactRoutes.AddFriendRoute.buildPostcard().navigation()
                    2 -> ARouter.getInstance().build(RoutePaths.ContactRoutes.createF2FGroup).navigation()
                    else -> Routes.QrCodeScanRoute.build().navigation()
                }
                dismiss()
            }
        }.show(anchor)
    }

    /** 会话长按菜单：置顶/取消置顶，有未读时标为已读，删除（从会话列表移除）。 */
    private fun showChatMenu(chat: ImChatListMsgModel, row: View) {
        val top = chat.isTop.booleanOrFalse
        // listOfNotNull drops the mark-read label when the unread count is 0 or null, which shifts
        // the positions, so the click handler dispatches on the label rather than the position.
        // For example, a pinned chat with 3 unread shows unpin, mark read, delete; with 0 unread
        // it shows only unpin and delete.
        val items = listOfNotNull(if (top) "取消置顶" else "置顶", "标为已读".takeIf { chat.unreadCount.longOrZero > 0 }, "删除")
        val me = WygUserManager.getInstanceLazy().getImUserId()
        ListPopup(requireContext(), 1, 1, CommonAdapter(requireContext(), null, R.layout.im_item_chat_list_long_click_pop, items)).apply {
            // Mark read passes count 0 to onReceiveMsg. The else branch serves both pin labels: it
            // sends the opposite of isTop while keeping isNotice, and its last argument is true
            // for any chat type other than CHAT.
            showList(120.dp(), 40.dp() * items.size) { _, _, position, _ ->
                when (items[position]) {
                    "删除" -> managerVm.clearChat(ImChatClearReq("ANDROID", chat.groupId.orEmpty(), me), chat)
                    "标为已读" -> vm.onReceiveMsg(chat.groupId, 0)
                    else -> managerVm.setNoticeAndTopForChat(
                        ImSetNoticeAndTopReq(chat.groupId, chat.userid, me, chat.isNotice, !top, null), chat.chatType != ChatType.CHAT.name
                    )
                }
                dismiss()
            }
        }.show(row)
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both header observers are bound to the view lifecycle, so they stop when the view is
        // destroyed and are added again when it is recreated.
        WygUserManager.getInstance().getUserInfoLiveData().observe(viewLifecycleOwner) { info ->
            binding.headerChatList.updateUserInfo(info)
        }
        WygUserManager.getInstance().getTenantLiveData().observe(viewLifecycleOwner) { tenant ->
            binding.headerChatList.updateTenantName(tenant)
        }
    }

    override fun onResume() {
        super.onResume()
        // The status list is fetched again on every resume, so a status changed on another screen
        // shows once the user returns.
        statusVm.getStatusList()
        ImmersionBar.with(this, false).apply {
            // setTitleBar uses statusBarView to make room for the system status bar, and dark font
            // keeps the status icons readable.
            ImmersionBar.setTitleBar(this@ChatListFragment, binding.statusBarView)
            statusBarDarkFont(true)
            init()
        }
    }
}
