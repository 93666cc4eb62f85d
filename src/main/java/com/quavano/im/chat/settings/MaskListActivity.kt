/*
 * Shows a paged list of users in either the mask list or the "not see my dynamic" list, chosen by
 * listType, and lets each row be removed. Pull-to-refresh and load-more call the view model with a
 * page size of 20, and one maskList observer renders every response. The shared nextOffset decides
 * whether a response replaces the list or is appended to it. A remove tap stores the row's user id
 * in pendingRemoveUserId before the delete call, and the maskDeleteResult observer later drops
 * that row.
 */
package com.quavano.im.chat.settings

import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setDifferModels
import com.drake.brv.utils.setup
import com.gyf.immersionbar.ImmersionBar
import com.quavano.im.R
import com.quavano.im.chat.vm.ImManagerViewModel
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.im.databinding.ImActivityMaskListBinding
import com.quavano.im.databinding.ImItemChatMaskListBinding
import com.quavano.model.contact.entity.enum_.ChannelType
import com.quavano.model.contact.entity.enum_.InfoType
import com.quavano.model.im.resp.ImBlackModel
import com.quavano.model.im.resp.ImMaskModel
import com.quavano.module.base.BaseActivity
import com.quavano.view.kotlinextension.intOrZero
import app.routes.ContactRoutes
import com.quavano.view.kotlinextension.throttleClick

@Route(path = "/im/imMaskListActivity")
class MaskListActivity : BaseActivity() {
    private lateinit var binding: ImActivityMaskListBinding

    private val viewModel: ImManagerViewModel by viewModels()

    /**
     * Offset for the next page; null or empty means the next response is treated as the first
     * page.
     */
    var nextOffset: String? = null

    /**
     * Only one id is held, so a second remove tap before the first result arrives replaces it.
     */
    var pendingRemoveUserId: String? = null

    // 1: mask list, otherwise the "not see my dynamic" list
    @Autowired(name = "type")
    @JvmField
    var listType: Int = 1

    override fun getLayoutId(): Int = R.layout.im_activity_mask_list

    /**
     * setupViews reads listType, so the route injection in onPrepareData has to have run before
     * this.
     */
    override fun initView(rootView: View) {
        binding = ImActivityMaskListBinding.bind(rootView)
        setupViews()
    }

    private fun setupViews() {
        if (listType == 1) {
            binding.toolbar.title = resources.getString(R.string.mask_list)
        } else {
            binding.toolbar.title = resources.getString(R.string.not_see_my_dynamic)
        }
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        binding.maskListRecycler.linear().setup {
            addType<ImMaskModel>(R.layout.im_item_chat_mask_list)
            onBind {
                val binding = getBinding<ImItemChatMaskListBinding>()
                val item = getModel<ImMaskModel>()
                IMAvatarUtils.setAvatar(
                    binding.imvUserName,
                    item.userName,
                    item.avatarUrl ?: ""
                )
                binding.tvUserName.text = item.userName
                binding.tvTenantName.text = item.tenantName
                binding.tvRemove.throttleClick(1000L) {
                    showLoadingDialog(this@MaskListActivity)
                    // Stored so the maskDeleteResult observer knows which row to drop, since that
                    // result carries no id here.
                    pendingRemoveUserId = item.userId ?: ""
                    if (listType != 1) {
                        viewModel.deleteNoSeeMyDynamic(item.userId ?: "")
                    } else {
                        viewModel.deleteMask(item.userId ?: "")
                    }
                }
            }
            R.id.item_black_list.onClick {
                ContactRoutes.FriendInfoRoute.buildPostcard(InfoType.BLACKLIST, getModel<ImBlackModel>().imUserId, null, ChannelType.CHAT).navigation()
            }
        }
        binding.refreshLayout.onRefresh {
            // Resetting the offset makes the observer replace the list instead of appending to it.
            nextOffset = null
            refresh2()
        }.onLoadMore {
            loadMore()
        }
    }

    private fun loadMore() {
        if (listType == 1) {
            // Sends the offset saved from the previous response; the page size is 20.
            viewModel.getMaskList(20, nextOffset)
        } else {
            viewModel.getNoSeeMyDynamicList(20, nextOffset)
        }
    }

    private fun refresh2() {
        if (listType == 1) {
            // An empty offset asks for the first page, and the observer reads empty the same way
            // as null.
            viewModel.getMaskList(20, "")
        } else {
            viewModel.getNoSeeMyDynamicList(20, "")
        }
    }

    override fun refresh() {
        refresh2()
        viewModel.maskList.observe(this) { resp ->
            if (resp == null) {
                // A failed first page ends the refresh unsuccessfully, while a failed later page
                // shows the error state.
                if (nextOffset.isNullOrEmpty()) {
                    binding.refreshLayout.finish(success = false)
                } else {
                    binding.refreshLayout.showError()
                }
                return@observe
            }
            val currentList = resp.list ?: emptyList()
            // An empty later page falls through: nothing is appended, and its size 0 is below 15,
            // so load-more stops.
            if (currentList.isEmpty()) {
                if (nextOffset.isNullOrEmpty()) {
                    binding.refreshLayout.finish()
                    binding.maskListRecycler.models = emptyList()
                    showEmptyWithListener(binding.emptyLayout) {}
                    return@observe
                }
            }
            if (nextOffset.isNullOrEmpty()) {
                binding.maskListRecycler.models = resp.list
                binding.refreshLayout.finish()
                hideEmpty(binding.emptyLayout)
            } else {
                binding.maskListRecycler.addModels(resp.list)
            }
            // Pages are requested 20 at a time, but any response with fewer than 15 items takes
            // the finishLoadMoreWithNoMoreData branch.
            if (resp.list?.size.intOrZero() < 15) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                binding.refreshLayout.showContent()
            }
            // Saved last so the checks above still see the offset that was sent with this request.
            nextOffset = resp.nextOffset
        }
        viewModel.maskDeleteResult.observe(this) {
            // Runs for every delete result, whichever list type made the request.
            removeItem(pendingRemoveUserId)
            ToastUtils.showShort(getString(R.string.im_black_list_remove_success))
            dismissLoadingDialog()
        }
    }

    private fun removeItem(imUserId: String?) {
        if (imUserId == null) return
        // Works on a copy of the adapter's models, so the diff can compare the old and new lists.
        val currentList = binding.maskListRecycler.bindingAdapter.models?.toMutableList()
        // Only the first ImMaskModel with this userId is taken; when none matches, remove(null)
        // leaves the list unchanged.
        val itemToRemove = currentList?.firstOrNull { it is ImMaskModel && it.userId == imUserId }
        currentList?.remove(itemToRemove)
        if (currentList?.size!! > 0) {
            binding.maskListRecycler.setDifferModels(currentList)
        } else {
            // When the last row is removed, the empty layout is shown and the recycler is not
            // given the empty list.
            showEmptyWithListener(binding.emptyLayout) {}
        }
    }

    override fun onPrepareData() {
        super.onPrepareData()
        // Fills listType from the route's "type" extra, so any value other than 1 selects the "not
        // see my dynamic" list.
        ARouter.getInstance().inject(this)
        ImmersionBar.with(this, false).apply {
            fitsSystemWindows(true)
            statusBarColor(com.quavano.module.R.color.wyg_color_page_bg)
            statusBarDarkFont(true)
            navigationBarColor(com.quavano.module.R.color.white)
            init()
        }
    }
}
