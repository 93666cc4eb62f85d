/*
 * initContent binds the layout and gives each row its click target, most of them a fixed route.
 * onViewCreated attaches observers tied to the view lifecycle for the header, the invite toast and
 * the help row's visibility, and requests the feature switch once. onResume reloads personal info
 * and the current tenant and reapplies the status bar each time the tab returns. binding is
 * lateinit and is set only in initContent, so initContent has to run before the observers fire and
 * before onResume; otherwise reading it throws.
 */
package com.quavano.personal.fragment

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.constants2.ApiUrls
import app.jump.SchemeRouter
import app.routes.CircleRoutes
import app.routes.ImRoutes
import app.routes.PersonalRoutes
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.quavano.enterprise.EnterpriseViewModel
import com.quavano.enterprise.api.EnterpriseApiManager
import com.quavano.model.personal.PersonalInfoVO
import com.quavano.model.personal.Tenant
import com.quavano.module.base.BaseFragment
import com.quavano.module.manager.WygUserManager
import com.quavano.module.util.AvatarUtils
import com.quavano.personal.R
import com.quavano.personal.databinding.FragmentMineBinding
import com.quavano.personal.viewmodel.MineViewModel
import com.quavano.view.kotlinextension.setVisibleOrGone
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

/**
 * 我的：头像、姓名、当前企业与个人二维码，以及个人信息、我的企业、动态、收藏、设置等入口。
 * The header follows the signed-in user and the current tenant as WygUserManager publishes them.
 */
class MineFragment : BaseFragment() {

    private lateinit var binding: FragmentMineBinding
    /**
     * Both view models are scoped to this fragment through viewModels(), so each is created on
     * first use and kept across configuration changes.
     */
    private val viewModel: MineViewModel by viewModels()
    private val enterpriseViewModel: EnterpriseViewModel by viewModels()

    override fun getLayoutId2(): Int = R.layout.fragment_mine

    override fun initContent(view: View) {
        binding = FragmentMineBinding.bind(view)

        binding.headerLayout.setOnClickListener {
            PersonalRoutes.PersonalCenter.build().navigation()
        }
        binding.qrCodeImage.setOnClickListener {
            // The user info is read at click time; with no user info the QR page gets an empty
            // company name and a null avatar and username.
            val info = WygUserManager.getInstance().userInfo
            PersonalRoutes.QrCode.build(
                info?.tenant?.tenantName.orEmpty(),
                info?.personalInfoVo?.avatar,
                info?.personalInfoVo?.username
            ).navigation()
        }
        binding.mineInfoItem.setOnClickListener {
            // 标签刚显示时当前企业可能还没取到（onResume 取，取到前是空的 Tenant）：没有时先取到它，再打开
            viewLifecycleOwner.lifecycleScope.launch {
                // A tenant whose id is empty counts as not loaded. Errors from the fallback
                // request are swallowed, so a failure leaves tenant null and the route receives a
                // null tenant id.
                val tenant = WygUserManager.getInstance().userInfo?.tenant?.takeIf { it.tenantId.isNotEmpty() }
                    ?: EnterpriseApiManager.instance.acquirePresentTenantInfo().catch { }.firstOrNull()
                // build can return null, and in that case the click opens nothing.
                PersonalRoutes.PersonalInfoRoute.build(tenant?.tenantId, WygUserManager.getInstance().userId)
                    ?.navigation()
            }
        }
        binding.myEnterpriseItem.setOnClickListener {
            PersonalRoutes.Enterprise.build().navigation()
        }
        binding.trendItem.setOnClickListener {
            CircleRoutes.MyTrendRoute.build().navigation()
        }
        binding.collectItem.setOnClickListener {
            ImRoutes.MyCollectRoute.buildPostcard().navigation()
        }
        binding.settingAndPrivacyItem.setOnClickListener {
            PersonalRoutes.PersonalSetting.build().navigation()
        }
        binding.inviteItem.setOnClickListener {
            viewModel.invite()
        }
        // 客服与帮助: the assistant page, shown while the backend's aiRobot switch is on.
        binding.customerAndHelpItem.setOnClickListener {
            SchemeRouter.open(requireContext(), ApiUrls.getImDxzsUrl())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and never write to the binding of a view that is gone.
        WygUserManager.getInstance().getPersonalInfoLiveData().observe(viewLifecycleOwner) { info ->
            showPersonalInfo(info)
        }
        WygUserManager.getInstance().getTenantLiveData().observe(viewLifecycleOwner) { tenant ->
            showTenant(tenant)
        }
        viewModel.inviteState.observe(viewLifecycleOwner) { sent ->
            ToastUtils.showShort(if (sent) "邀请已发送" else "邀请失败，请稍后再试")
        }
        // A null switch value is treated as off and hides the row.
        viewModel.appFuncSwitch.observe(viewLifecycleOwner) { on ->
            binding.customerAndHelpItem.setVisibleOrGone(on == true)
        }
        // The switch is requested once per view; onResume does not ask for it again.
        viewModel.loadAppFuncSwitch()
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadPersonalInfo()
        // The current tenant, as the Work and Find tabs ask for it: 我的信息 and the header read it.
        enterpriseViewModel.acquirePresentTenantInfo()
        // Applied on every resume, so the dark status bar text and the spacer handled by
        // setTitleBar come back whenever this tab returns to the front.
        ImmersionBar.with(this, false).apply {
            ImmersionBar.setTitleBar(this@MineFragment, binding.statusBarView)
            statusBarDarkFont(true)
            init()
        }
    }

    private fun showPersonalInfo(info: PersonalInfoVO?) {
        // Username takes priority over nickname. If both are null, the label is empty and
        // AvatarUtils receives a null name.
        val name = info?.username ?: info?.nickname
        binding.nameTv.text = name.orEmpty()
        AvatarUtils.setAvatar(binding.avatarView, name, info?.avatar, isCircleHead = true)
    }

    private fun showTenant(tenant: Tenant?) {
        // A null tenant or tenant name blanks the label.
        binding.enterpriseTv.text = tenant?.tenantName.orEmpty()
    }
}
