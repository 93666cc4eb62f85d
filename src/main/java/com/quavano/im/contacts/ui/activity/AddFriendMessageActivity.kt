/*
 * Lets the user send a friend request to friendId with an editable message, a remark and a switch
 * flag through AddFriendMessageViewModel. onPreInit reads the target and the channel from the
 * launch intent. initView fills the form and wires the button, and the observed result decides
 * whether the screen closes.
 */
package com.quavano.im.contacts.ui.activity

import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.quavano.im.R
import com.quavano.im.base.ImBaseActivity
import com.quavano.im.contacts.request.AddFriendMessageViewModel
import com.quavano.im.databinding.ImActivityAddFriendMessageBinding
import com.quavano.model.contact.entity.enum_.ChannelType
import com.quavano.module.manager.WygUserManager
import com.alibaba.android.arouter.launcher.ARouter

// 添加好友窗口
@Route(path = "/contact/AddFriendMessageActivity")
class AddFriendMessageActivity : ImBaseActivity() {

    @Autowired(name = "friendId")
    @JvmField
    var friendId: String = ""

    private val viewModel: AddFriendMessageViewModel by viewModels()
    lateinit var binding: ImActivityAddFriendMessageBinding

    private lateinit var channelType: ChannelType
    private var checked = false

    override fun getLayoutId() = R.layout.im_activity_add_friend_message

    override fun onPreInit() {
        super.onPreInit()
        // 注入路由参数
        ARouter.getInstance().inject(this)
        // An intent extra named friendId wins over the injected value; without it, the injected
        // value (or the empty default) stays.
        friendId = intent.getStringExtra("friendId") ?: friendId
        // A missing channel extra makes this cast throw, since null cannot be cast to the non-null
        // ChannelType.
        channelType = intent.getSerializableExtra("channel") as ChannelType
    }

    override fun initView(rootView: View) {
        binding = ImActivityAddFriendMessageBinding.bind(rootView)
        binding.messageEdit.setText("我是${WygUserManager.instance.getUserInfo()?.personalInfoVo?.username}")
        binding.topItem.setSwitchListener(false) { buttonView, isChecked ->
            this.checked = isChecked
        }
        binding.addButton.setOnClickListener {
            // Both fields are trimmed before sending, and the channel is sent as its toString
            // text.
            viewModel.sendAddFriendMessage(channelType.toString(), binding.messageEdit.text.trim().toString(), binding.remarkEdit.text.trim().toString(), friendId, checked)
        }
        observeViewModel()
    }

    override fun onPrepareData() {
        super.onPrepareData()
        setupImmersiveBar()
    }

    override fun hasToolbar(): Boolean {
        setLeftIcon(R.mipmap.im_toolbar_left_arrow) { finish() }
        setToolbarTitle(R.string.im_add_friend)
        return true
    }

    private fun observeViewModel() {
        viewModel.addFriendMessageLiveData.observe(this) { result ->
            when (result) {
                "FAIL", null, "" -> {}
                else -> {
                    ToastUtils.showShort(result)
                    finish()
                }
            }
        }
    }

    override fun refresh() {
    }
}
