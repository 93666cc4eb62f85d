/*
 * Shows and changes a contact's privacy settings as seen from a group chat. refresh asks
 * FriendInfoViewModel for the contact's info, and each response is copied into five flag fields.
 * Those flags seed five switches whose listeners send changes through ImManagerViewModel.
 * Blacklisting, phone visibility and message rejection ask for confirmation only when switched on,
 * and a cancel flips the switch back. The two trend switches send their change at once, and the
 * four id LiveData that answer them each trigger a fresh load of the friend info, which seeds the
 * switches again.
 */
package com.quavano.im.chat.settings

import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.quavano.im.R
import com.quavano.im.base.ImBaseActivity
import com.quavano.im.chat.vm.ImManagerViewModel
import com.quavano.im.contacts.request.FriendInfoViewModel
import com.quavano.im.databinding.ImActivityPersonalMoreSettingBinding
import com.quavano.model.contact.entity.enum_.ChannelType
import com.quavano.model.im.req.ImSetReceiveMsgReq
import com.quavano.model.im.req.ImSetShowPhoneReq
import com.quavano.module.manager.WygUserManager
import com.quavano.view.kotlinextension.booleanOrFalse
import app.chat.notify.GroupDialogs
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/im/chatPersonalMoreSettingActivity")
class ChatPersonalMoreSettingActivity : ImBaseActivity() {

    private val friendInfoViewModel by viewModels<FriendInfoViewModel>()

    private val imManagerViewModel by viewModels<ImManagerViewModel>()

    /**
     * Assigned in initView; the response observer in refresh writes to it, so reading it before
     * initView has run throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ImActivityPersonalMoreSettingBinding

    /**
     * These flags start false until the first response arrives, are overwritten by every later
     * response, and otherwise follow the switches as the user changes them.
     */
    var blocked = false
    var trendBlocked = false
    var trendBlockedOther = false
    var receiveMsgDisabled = false
    var showPhoneEnabled = false

    /**
     * The extra key is imGroupId while the field is groupId, so extras must use the annotation
     * name.
     */
    @Autowired(name = "imGroupId")
    @JvmField
    var groupId: String? = null

    @Autowired(name = "friendId")
    @JvmField
    var friendId: String? = null

    override fun initView(rootView: View) {
        // Binds to the root view the base class has already inflated from getLayoutId, rather than
        // inflating a new one.
        binding = ImActivityPersonalMoreSettingBinding.bind(rootView)
        setupImmersiveBar()
    }

    override fun hasToolbar(): Boolean {
        // The back arrow only finishes the activity; returning true makes the base class show the
        // toolbar set up here.
        setLeftIcon(R.mipmap.im_toolbar_left_arrow) {
            finish()
        }
        setToolbarTitle(R.string.im_title_bar_more_setting)
        return true
    }

    override fun refresh() {
        // A null friendId is sent as an empty string, and the channel is fixed to GROUP with a
        // groupId that may be null.
        friendInfoViewModel.loadFriendInfo(
            friendId = friendId ?: "",
            channelType = ChannelType.GROUP,
            imGroupId = groupId
        )
        // Null responses are skipped; each non-null one re-reads all five flags and attaches fresh
        // listeners seeded with the new states.
        friendInfoViewModel.friendInfoLiveData.observe(this) {
            it?.let { resp ->
                blocked = resp.isBlack.booleanOrFalse()
                trendBlocked = resp.trendIsBlock.booleanOrFalse()
                trendBlockedOther = resp.trendIsBlockOther.booleanOrFalse()
                receiveMsgDisabled = resp.isRcvMsgAttr.booleanOrFalse()
                showPhoneEnabled = resp.isShowPhoneAttr.booleanOrFalse()
                // Turning the switch on waits for the dialog and sends setBlack only on confirm;
                // turning it off sends setBlack(false) at once.
                binding.addBlackListItem.setSwitchListener(blocked) { _, isChecked ->
                    if (isChecked) {
                        GroupDialogs.createBlockContactDialog(this) { ok ->
                            if (ok) {
                                blocked = isChecked
                                imManagerViewModel.setBlack(blocked, friendId ?: "")
                            } else {
                                // On cancel, isChecked is true, so this sets the switch back to
                                // off.
                                binding.addBlackListItem.setSwitchVisible(!isChecked, false)
                            }
                        }.show()
                    } else {
                        blocked = isChecked
                        imManagerViewModel.setBlack(blocked, friendId ?: "")
                    }
                }
                // Same confirm-on-enable pattern as the blacklist switch, but the request also
                // carries the current user's IM id.
                binding.allowViewPhoneItem.setSwitchListener(showPhoneEnabled) { _, isChecked ->
                    if (isChecked) {
                        GroupDialogs.createAllowViewPhoneDialog(this) { ok ->
                            if (ok) {
                                showPhoneEnabled = isChecked
                                imManagerViewModel.setIsShowPhone(
                                    ImSetShowPhoneReq(
                                        friendId ?: "", WygUserManager.instance.imUserId, showPhoneEnabled
                                    )
                                )
                            } else {
                                binding.allowViewPhoneItem.setSwitchVisible(!isChecked, false)
                            }
                        }.show()
                    } else {
                        showPhoneEnabled = isChecked
                        imManagerViewModel.setIsShowPhone(
                            ImSetShowPhoneReq(
                                friendId ?: "", WygUserManager.instance.imUserId, showPhoneEnabled
                            )
                        )
                    }
                }
                // Trend switches have no dialog and use resp.friendBpUserId, captured from the
                // response that attached this listener, instead of friendId.
                binding.trendInBlockItem.setSwitchListener(trendBlocked) { _, isChecked ->
                    if (isChecked) {
                        trendBlocked = true
                        imManagerViewModel.saveBlock(resp.friendBpUserId ?: "")
                    } else {
                        trendBlocked = false
                        imManagerViewModel.removeBlock(resp.friendBpUserId ?: "")
                    }
                }
                // Mirrors the switch above, but uses the BlockOther save and remove calls.
                binding.trendMeBlockItem.setSwitchListener(trendBlockedOther) { _, isChecked ->
                    if (isChecked) {
                        trendBlockedOther = true
                        imManagerViewModel.saveBlockOther(resp.friendBpUserId ?: "")
                    } else {
                        trendBlockedOther = false
                        imManagerViewModel.removeBlockOther(resp.friendBpUserId ?: "")
                    }
                }
                // the switch shows rejection, the inverse of the receive attribute
                binding.rejectMsgItem.setSwitchListener(receiveMsgDisabled.not()) { _, isChecked ->
                    if (isChecked) {
                        // The stored and sent flag is always the inverse of the switch: switching
                        // on stores and sends false after confirmation, and switching off stores
                        // and sends true at once.
                        GroupDialogs.createBlockIncomingDialog(this) { ok ->
                            if (ok) {
                                receiveMsgDisabled = !isChecked
                                imManagerViewModel.setIsReceiveMsg(
                                    ImSetReceiveMsgReq(
                                        friendId ?: "", WygUserManager.instance.imUserId, receiveMsgDisabled
                                    )
                                )
                            } else {
                                // On cancel the rejection switch goes back to off, so
                                // receiveMsgDisabled keeps its previous value.
                                binding.rejectMsgItem.setSwitchVisible(!isChecked, false)
                            }
                        }.show()
                    } else {
                        receiveMsgDisabled = !isChecked
                        imManagerViewModel.setIsReceiveMsg(
                            ImSetReceiveMsgReq(
                                friendId ?: "", WygUserManager.instance.imUserId, receiveMsgDisabled
                            )
                        )
                    }
                }
            }
        }
        // reload the friend info after each trend setting change
        imManagerViewModel.saveBlockId.observe(this) {
            // A null value is ignored; any non-null id reloads with the same arguments as the
            // first load in refresh.
            it?.let {
                friendInfoViewModel.loadFriendInfo(
                    friendId = friendId ?: "",
                    channelType = ChannelType.GROUP,
                    imGroupId = groupId
                )
            }
        }
        // The same reload follows each removeBlock reply.
        imManagerViewModel.removeBlockId.observe(this) {
            it?.let {
                friendInfoViewModel.loadFriendInfo(
                    friendId = friendId ?: "",
                    channelType = ChannelType.GROUP,
                    imGroupId = groupId
                )
            }
        }
        // The same reload follows saveBlockOther replies, so trendMeBlockItem shows the server
        // state.
        imManagerViewModel.saveBlockOtherId.observe(this) {
            it?.let {
                friendInfoViewModel.loadFriendInfo(
                    friendId = friendId ?: "",
                    channelType = ChannelType.GROUP,
                    imGroupId = groupId
                )
            }
        }
        // The same reload follows removeBlockOther replies.
        imManagerViewModel.removeBlockOtherId.observe(this) {
            it?.let {
                friendInfoViewModel.loadFriendInfo(
                    friendId = friendId ?: "",
                    channelType = ChannelType.GROUP,
                    imGroupId = groupId
                )
            }
        }
    }

    /**
     * The base class inflates this layout, and initView binds to the resulting root view.
     */
    override fun getLayoutId(): Int {
        return R.layout.im_activity_personal_more_setting
    }

    override fun release2() {
        super.release2()
        ARouter.getInstance().inject(this)
    }
}
