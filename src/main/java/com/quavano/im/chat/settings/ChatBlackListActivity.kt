/*
 * Shows a paged list of blocked users, each row with an avatar, name, tenant name and a remove
 * button, and opens a contact card when a row is tapped. refresh registers two observers and then
 * requests the page in currentPage. Each blackList response replaces the rows on page 1 and
 * appends them on later pages, and currentPage is advanced to the next page to fetch. A
 * setBlackUserId emission drops that user's row from the adapter and shows a toast. The binding is
 * assigned only in initView, and every other method reads it.
 */
package com.quavano.im.chat.settings

import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setDifferModels
import com.drake.brv.utils.setup
import com.quavano.im.R
import com.quavano.im.base.ImBaseActivity
import com.quavano.im.chat.vm.ImManagerViewModel
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.im.databinding.ImActivityChatBlackListBinding
import com.quavano.im.databinding.ImItemChatBlackListBinding
import com.quavano.model.contact.entity.enum_.ChannelType
import com.quavano.model.contact.entity.enum_.InfoType
import com.quavano.model.im.req.ImBlackListReq
import com.quavano.model.im.resp.ImBlackModel
import com.quavano.view.kotlinextension.intOrZero
import app.routes.ContactRoutes
import throttle.ClickThrottle

@Route(path = "/im/chatBlackListActivity")
class ChatBlackListActivity : ImBaseActivity() {
    private val viewModel: ImManagerViewModel by viewModels<ImManagerViewModel>()
    /**
     * The next page to request. The list observer overwrites it with the page the response
     * reports, then adds one, so page 1 with 20 records leaves it at 2.
     */
    var currentPage = 1
    private lateinit var binding: ImActivityChatBlackListBinding

    override fun initView(rootView: View) {
        binding = ImActivityChatBlackListBinding.bind(rootView)
        initRecyclerView()
    }

    override fun onPrepareData() {
        super.onPrepareData()
        setupImmersiveBar()
    }

    override fun hasToolbar(): Boolean {
        setLeftIcon(R.mipmap.im_toolbar_left_arrow, View.OnClickListener {
            finish()
        })
        setToolbarTitle(R.string.im_title_bar_center_black_list)
        return true
    }

    override fun refresh() {
        // An emitted id removes only the matching row locally; the list is not fetched again.
        viewModel.setBlackUserId.observe(this) { imUserId ->
            removeBlackItem(imUserId)
            ToastUtils.showShort(getString(R.string.im_black_list_remove_success))
        }
        viewModel.blackList.observe(this) { resp ->
            if (resp == null) {
                if (isFirstPage()) {
                    binding.refreshLayout.finish(false)
                } else {
                    binding.refreshLayout.showError()
                }
                return@observe
            }
            // Taking the page from the response makes isFirstPage below describe the data just
            // received, not the request that was sent.
            currentPage = resp.current
            // An empty first page clears any stale rows before the empty view is shown. An empty
            // later page falls through and is treated as the last page.
            if (resp.records.isNullOrEmpty() && isFirstPage()) {
                binding.refreshLayout.finish()
                binding.blackListView.models = emptyList()
                showEmptyWithListener(binding.emptyLayout, View.OnClickListener {
                    //空页面暂无操作
                })
                return@observe
            }
            if (isFirstPage()) {
                binding.blackListView.models = resp.records
                binding.refreshLayout.finish()
                hideEmpty(binding.emptyLayout)
            } else {
                binding.blackListView.addModels(resp.records)
            }
            // A page shorter than the requested size of 20 is taken as the last one. For example,
            // 5 records on page 2 stops load-more, while exactly 20 records keeps it enabled.
            if ((resp.records?.size).intOrZero() < 20) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                binding.refreshLayout.showContent()
            }
            currentPage++
        }
        viewModel.getBlackList(createRequest(currentPage))
    }

    override fun getLayoutId(): Int {
        return R.layout.im_activity_chat_black_list
    }

    fun isFirstPage(): Boolean {
        return currentPage == 1
    }

    private fun createRequest(page: Int): ImBlackListReq {
        // The page size of 20 is also the last-page threshold in the list observer, so the two
        // values change together.
        return ImBlackListReq(page, 20)
    }

    fun removeBlackItem(imUserId: String?) {
        if (imUserId == null) {
            return
        }
        // Works on a copy of the adapter's models. If no row matches, removedItem is null and the
        // same rows are diffed back unchanged.
        val activeBlackList = binding.blackListView.bindingAdapter.models
        val removedItem = activeBlackList?.toMutableList()?.firstOrNull { it is ImBlackModel && it.imUserId == imUserId }
        val result = activeBlackList?.toMutableList()
        result?.remove(removedItem)
        binding.blackListView.setDifferModels(result)
    }

    fun initRecyclerView() {
        binding.blackListView.linear().setup {
            addType<ImBlackModel>(R.layout.im_item_chat_black_list)
            onBind {
                val binding = getBinding<ImItemChatBlackListBinding>()
                val item = getModel<ImBlackModel>()
                IMAvatarUtils.setAvatar(binding.avatar, item.userName, item.avatarUrl ?: "")
                binding.nameText.text = item.userName
                binding.enterpriseText.text = item.tenantName
                val removeView: View = binding.removeText
                removeView.setOnClickListener {
                    // ignore repeated clicks on the same view within 1000 ms
                    if (removeView.hashCode() != ClickThrottle.lastClickViewHash) {
                        ClickThrottle.lastClickViewHash = removeView.hashCode()
                        ClickThrottle.lastClickTime = System.currentTimeMillis()
                        viewModel.setBlack(false, item.imUserId ?: "")
                    } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000L) {
                        ClickThrottle.lastClickTime = System.currentTimeMillis()
                        viewModel.setBlack(false, item.imUserId ?: "")
                    }
                }
            }
            onClick(R.id.item_black_list) {
                val item = getModel<ImBlackModel>()
                // Opens the person card with the BLACKLIST info type and the CHAT channel, passing
                // null as the third argument.
                ContactRoutes.CardPersonRoute
                    .buildPostcard(
                        InfoType.BLACKLIST.name,
                        item.imUserId,
                        null,
                        ChannelType.CHAT.name
                    )
                    .navigation()
            }
        }
        binding.refreshLayout.onRefresh {
            // A refresh always asks for page 1. The response's current field then resets
            // currentPage.
            viewModel.getBlackList(createRequest(1))
        }.onLoadMore {
            // Load-more asks for currentPage, which the previous response has already advanced.
            viewModel.getBlackList(createRequest(currentPage))
        }
    }
}
