/*
 * Shows a switch list of the ways other users may add the current user, and reports the chosen
 * ways whenever a switch changes. refresh registers an observer on the person info, then loads it
 * for the current IM user. The observer fills the list from the channel map and seeds the selected
 * keys from the stored comma-separated channel string. Each bound row reads and edits the shared
 * selectedWays list, then pushes the whole list to the manager view model.
 */
package com.quavano.im.chat.settings

import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.quavano.im.R
import com.quavano.im.base.ImBaseActivity
import com.quavano.im.chat.vm.ImManagerViewModel
import com.quavano.im.contacts.request.FriendInfoViewModel
import com.quavano.im.databinding.ImActivityAddMeByWhichWayBinding
import com.quavano.im.databinding.ImItemWayBinding
import com.quavano.model.contact.entity.resp.PersonInfoResp
import com.quavano.module.manager.WygUserManager
import com.quavano.view.kotlinextension.booleanOrFalse

/**
 *<p>
 *     desc   : 添加我的方式
 *</p>
 */
@Route(path = "/im/imAddMeByWhichWayActivity")
class ImAddMeByWhichWayActivity : ImBaseActivity() {
    private lateinit var binding: ImActivityAddMeByWhichWayBinding
    private val friendInfoViewModel by viewModels<FriendInfoViewModel>()
    private val managerViewModel by viewModels<ImManagerViewModel>()
    /**
     * Holds the keys of the checked channels; it is replaced on each person info update and edited
     * in place by the row switches.
     */
    private var selectedWays = mutableListOf<String>()
    override fun getLayoutId(): Int {
        return R.layout.im_activity_add_me_by_which_way
    }

    override fun initView(rootView: View) {
        binding = ImActivityAddMeByWhichWayBinding.bind(rootView)
        binding.wayList.linear().setup {
            // Each row is one entry of the channel map: the key is what gets stored and sent, and
            // the value is the title shown.
            addType<Map.Entry<String, String>>(R.layout.im_item_way)
            onBind {
                val model = _data as Map.Entry<String, String>
                // Reuse the holder's cached binding, creating it on first bind
                val itemWayBinding =
                    if (viewBinding == null) ImItemWayBinding.bind(itemView).also { viewBinding = it } else viewBinding as ImItemWayBinding
                // The switch starts checked only if the entry's key is among the selected keys.
                itemWayBinding.item.setSwitchListener(selectedWays.contains(
                    model.key
                ).booleanOrFalse()) { _, isChecked ->
                    if (isChecked) {
                        selectedWays.add(model.key)
                    } else {
                        selectedWays.remove(model.key)
                    }
                    // The full current selection is sent on every toggle, not just the key that
                    // changed.
                    managerViewModel.setRequestChannel(selectedWays)
                }
                itemWayBinding.item.setTitleText(model.value)
            }
        }
    }

    override fun onPrepareData() {
        super.onPrepareData()
        setupImmersiveBar()
    }

    override fun hasToolbar(): Boolean {
        setLeftIcon(R.mipmap.im_toolbar_left_arrow) {
            finish()
        }
        setToolbarTitle(R.string.im_title_bar_center_add_me_way)
        return true
    }

    override fun refresh() {
        observeFriendInfo()
        friendInfoViewModel.loadPersonInfo(WygUserManager.instanceLazy.imUserId)
    }

    private fun observeFriendInfo() {
        friendInfoViewModel.personInfoLiveData.observe(this) { resp: PersonInfoResp? ->
            resp?.apply {
                binding.wayList.models = allAddFriendChannelMap?.entries?.toList()
                val channels =
                    requestChannel?.split(",") ?: listOf()
                selectedWays = channels.toMutableList()
            }
        }
    }
}
