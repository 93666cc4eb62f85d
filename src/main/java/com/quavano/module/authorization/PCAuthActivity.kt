/*
 * Shows a PC login authorization screen. Cancel closes it, and confirm sends the token and the
 * trust choice through ShangyunViewModel. Refresh asks for the device's current trust state, and
 * the answer sets both the checkbox and trustDevice. The page closes when the shared
 * BaseStatusManager status emits true. The token comes from an ARouter autowired extra, so
 * requests carry an empty string until injection fills it.
 */
package com.quavano.module.authorization

import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.quavano.model.qr.PCAuthReq
import com.quavano.module.R
import com.quavano.module.base.BaseActivity
import com.quavano.module.databinding.ActivityPcAuthBinding
import com.quavano.module.net.api.BaseStatusManager
import com.quavano.module.net.api.ShangyunViewModel
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.singleClick
import kotlin.jvm.JvmField

/**
 * PC授权页面
 */
@Route(path = "/moduleBase/PCAuthActivity")
class PCAuthActivity : BaseActivity() {

    /**
     * JvmField exposes a plain field, which the generated injector reads and assigns directly.
     */
    @Autowired(name = "token")
    @JvmField
    var token: String = ""

    private val viewModel: ShangyunViewModel by viewModels()
    lateinit var binding: ActivityPcAuthBinding

    /** 是否信任此设备 */
    private var trustDevice = false


    override fun getLayoutId() = R.layout.activity_pc_auth

    override fun initView(rootView: View) {
        binding = ActivityPcAuthBinding.bind(rootView)
        binding.authCancelTv.singleClick {
            finish()
        }
        binding.authConfirmTv.singleClick {
            viewModel.authPCLogin(PCAuthReq(token, trustDevice))
        }
        binding.cbAuthLl.singleClick {
            // The row and the box toggle the same flag, so the box's selected state always matches
            // what confirm sends.
            trustDevice = !trustDevice
            binding.cbAuthSelected.isSelected = trustDevice
        }

        binding.cbAuthSelected.singleClick {
            trustDevice = !trustDevice
            binding.cbAuthSelected.isSelected = trustDevice
        }
        observeViewModel()
    }

    override fun onPrepareData() {
        super.onPrepareData()
        setupImmersiveBar()
    }

    override fun refresh() {
        // 判断是否信任此设备
        viewModel.getDeviceTrust(PCAuthReq(token, false))
    }

    private fun observeViewModel() {
        viewModel.trustLiveData.observe(this) {
            // A null answer leaves the current choice unchanged, and a null trustDevice counts as
            // false.
            if (it == null) return@observe
            // 判断是否选择此设备
            binding.cbAuthSelected.isSelected = it.trustDevice.booleanOrFalse
            trustDevice = it.trustDevice.booleanOrFalse
        }

        // 状态为true时关闭页面
        BaseStatusManager.getInstance().status.observe(this) {
            if (it) finish()
        }
    }
}
