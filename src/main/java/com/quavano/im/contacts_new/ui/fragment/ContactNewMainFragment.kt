/*
 * Shows a contacts screen whose search box and new-notice row open other routes, with a paged
 * friend list under one fixed header row. Each resume calls refresh on the refresh layout, and its
 * refresh and load-more callbacks ask the view model for the page at the layout's index.
 * friendListLive then delivers that page, which replaces or extends the list. The unread count is
 * also requested on each resume and arrives through unreadCountLive to drive the badge. binding is
 * set in initContent, so that must run before onResume.
 */
package com.quavano.im.contacts_new.ui.fragment

import android.view.View
import androidx.fragment.app.viewModels
import app.routes.ContactNewRoutes
import app.routes.ContactRoutes
import com.drake.brv.utils.addModels
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.gyf.immersionbar.ImmersionBar
import com.quavano.im.R
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.im.contacts_new.request.ContactNewViewModel
import com.quavano.im.databinding.ImFragmentContactMainNewBinding
import com.quavano.im.databinding.ImItemMyFriendNewBinding
import com.quavano.model.contact.entity.enum_.ChannelType
import com.quavano.model.contact.entity.enum_.InfoType
import com.quavano.model.contact.entity.resp.MyFriendResp
import com.quavano.module.base.BaseFragment
import com.quavano.module.manager.WygUserManager
import com.quavano.view.kotlinextension.setVisibleOrGone

/**
 * 通讯录：搜索联系人、新的朋友（好友申请）入口，下方为好友列表。
 */
class ContactNewMainFragment : BaseFragment() {

    private lateinit var binding: ImFragmentContactMainNewBinding
    private val viewModel: ContactNewViewModel by viewModels()

    override fun getLayoutId2(): Int = R.layout.im_fragment_contact_main_new

    override fun initContent(view: View) {
        binding = ImFragmentContactMainNewBinding.bind(view)

        // The box only opens the contact search page; typing happens there.
        binding.searchBinding.imSearchEt.isFocusable = false
        binding.searchBinding.imSearchEt.setOnClickListener {
            ContactRoutes.SearchContactsNewRoute.buildPostcard().navigation()
        }
        binding.newNoticeLayout.setOnClickListener {
            ContactRoutes.VerifyMessageRoute.buildPostcard().navigation()
        }
        binding.friendList.linear().setup {
            addType<MyFriendResp>(R.layout.im_item_my_friend_new)
            // The one header row (model Unit): entries to my companies, my groups and my projects.
            addType<Unit>(R.layout.im_fragment_contact_new_inner_header)
            onBind {
                // The header row's model is Unit, so the cast fails and binding is skipped for it;
                // only friend rows are filled here.
                val item = _data as? MyFriendResp ?: return@onBind
                val row = getBinding<ImItemMyFriendNewBinding>()
                IMAvatarUtils.setAvatar(row.itemMyFriendLogo, item.userName, item.avatar)
                row.itemMyFriendName.text = item.userName
                row.itemMyFriendTenant.text = item.tenantName
            }
            onClick(R.id.root) {
                ContactRoutes.CardPersonRoute.buildPostcard(InfoType.CHECK.name, getModel<MyFriendResp>().imUserId, null, ChannelType.PHONE.name)
                    .navigation()
            }
            onClick(R.id.my_company_title_cl) { ContactNewRoutes.MyCompanyRoute.build().navigation() }
            onClick(R.id.my_group_cl) { ContactNewRoutes.MyGroupRoute.build().navigation() }
            onClick(R.id.my_project_cl) { ContactNewRoutes.MyProjectRoute.build().navigation() }
        }.addHeader(Unit)
        binding.refreshLayout.onRefresh { viewModel.getMyFriendList(index) }
        binding.refreshLayout.onLoadMore { viewModel.getMyFriendList(index) }
        viewModel.friendListLive.observe(viewLifecycleOwner) { page ->
            if (page == null) {
                // A null page ends the refresh or load as failed and leaves the list unchanged.
                binding.refreshLayout.finish(false)
                return@observe
            }
            // A page number of 1 or less replaces the models, so a refresh drops rows from earlier
            // loads; any later page is appended.
            if (page.current <= 1) binding.friendList.models = page.records else binding.friendList.addModels(page.records)
            // For example, current 2 with size 20 and total 45 gives 40 < 45, so more can load; at
            // current 3, 60 >= 45 ends paging.
            binding.refreshLayout.finish(hasMore = page.current * page.size < page.total)
        }
        viewModel.unreadCountLive.observe(viewLifecycleOwner) { count ->
            binding.newNoticeUnreadCount.setVisibleOrGone((count ?: 0) > 0)
            // A null count hides the badge above, since it counts as 0, and clears the badge's
            // text.
            binding.newNoticeUnreadCount.text = count?.toString()
        }
    }

    override fun onResume() {
        super.onResume()
        binding.refreshLayout.refresh()
        viewModel.getUnreadCount(WygUserManager.getInstance().imUserId)
        // Status bar styling is set up again on every resume, with dark status bar text and
        // statusBarView as the title bar.
        ImmersionBar.with(this, false).apply {
            ImmersionBar.setTitleBar(this@ContactNewMainFragment, binding.statusBarView)
            statusBarDarkFont(true)
            init()
        }
    }
}
