/*
 * Shows a settings screen where the user toggles label visibility and, for each enterprise
 * business card, the main-tenant and external-show flags. The card list is reloaded from the view
 * model on every resume and again whenever a tenant-main result arrives. Each list emission
 * replaces the adapter models. Toggling a row flips the flag on the bound model in place, then
 * sends a request carrying the new value and that card's tenant id.
 */
package com.quavano.im.chat.settings

import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.quavano.im.R
import com.quavano.im.base.ImBaseActivity
import com.quavano.im.contacts.request.FriendInfoViewModel
import com.quavano.im.databinding.ImActivityCardPersonBinding
import com.quavano.im.databinding.ImItemCardPersonBinding
import com.quavano.model.contact.entity.req.SetTenantMainReq
import com.quavano.model.contact.entity.req.SetTenantShowReq
import com.quavano.model.contact.entity.resp.EnterpriseBusCard
import com.quavano.module.manager.WygUserManager
import com.quavano.view.kotlinextension.booleanOrFalse
import kotlin.jvm.JvmField
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/im/ImCardPersonActivity")
class ImCardPersonActivity : ImBaseActivity() {

    private val viewModel: FriendInfoViewModel by viewModels()
    lateinit var binding: ImActivityCardPersonBinding

    /**
     * Filled from the route extra "isShowLabel"; a null value is treated as false when read.
     */
    @Autowired(name = "isShowLabel")
    @JvmField
    var showLabel: Boolean? = false

    override fun release2() {
        super.release2()
        // Until this injection runs, showLabel keeps its default false, so initView sees the
        // routed value only if this has already run.
        ARouter.getInstance().inject(this)
    }

    override fun initView(rootView: View) {
        binding = ImActivityCardPersonBinding.bind(rootView).apply {
            ivSwitch.setBackground(R.drawable.im_bg_radius_white_8)
            // The switch is checked while labels are hidden
            ivSwitch.setSwitchListener(!this@ImCardPersonActivity.showLabel.booleanOrFalse) { buttonView, isChecked ->
                viewModel.setShowLabel(!isChecked)
            }
            // Each EnterpriseBusCard in the adapter models becomes one row of this layout.
            itemCardCompanyRv.linear().setup {
                addType<EnterpriseBusCard>(R.layout.im_item_card_person)
                onBind {
                    val model = getModel<EnterpriseBusCard>()
                    getBinding<ImItemCardPersonBinding>().apply {
                        itemTitle.text = model.name
                        // The main tenant's switches cannot be changed
                        if (model.mainTenant.booleanOrFalse) {
                            enterpriseButton.isEnabled = false
                            showButton.isEnabled = false
                        } else {
                            enterpriseButton.isEnabled = true
                            showButton.isEnabled = true
                        }

                        // Checked states are set on every bind so that a reused row view shows the
                        // bound card's values, not the previous card's.
                        enterpriseButton.isChecked = model.mainTenant.booleanOrFalse
                        enterpriseButton.setOnCheckedClickListener {
                            // The model is flipped before the request is sent, so a null flag
                            // becomes true on the first tap. A rebind then shows the new value
                            // even before the list reloads.
                            model.mainTenant = !model.mainTenant.booleanOrFalse
                            // The result arrives through tenantMainLiveData, whose observer
                            // reloads the whole list.
                            viewModel.setUserTenantMain(SetTenantMainReq(model.mainTenant, model.tenantId))
                        }

                        showButton.isChecked = model.externalShow.booleanOrFalse
                        showButton.setOnCheckedClickListener {
                            // No observer here reloads the list after the show request, so the
                            // flipped model value is what the row keeps showing.
                            model.externalShow = !model.externalShow.booleanOrFalse
                            viewModel.setUserTenantShow(SetTenantShowReq(model.externalShow, model.tenantId))
                        }
                    }
                }
            }
        }
    }

    override fun onPrepareData() {
        super.onPrepareData()
        setupImmersiveBar()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume picks up changes made while this screen was in the background.
        viewModel.loadEnterpriseBusCardList(WygUserManager.instanceLazy.getUserId())
    }

    override fun getLayoutId(): Int {
        return R.layout.im_activity_card_person
    }

    override fun refresh() {
        // The observers are registered here rather than in initView.
        observeViewModel()
    }

    override fun hasToolbar(): Boolean {
        setLeftIcon(R.mipmap.im_toolbar_left_arrow) { finish() }
        setToolbarTitle(R.string.im_title_bar_person_card_setting)
        return true
    }

    fun observeViewModel() {
        viewModel.run {
            // The emitted value is ignored, and any emission triggers a fresh load for the current
            // user.
            tenantMainLiveData.observe(this@ImCardPersonActivity) {
                viewModel.loadEnterpriseBusCardList(WygUserManager.instanceLazy.getUserId())
            }
            enterpriseBusCardsLiveData.observe(this@ImCardPersonActivity) {
                // A null list leaves the rows that are already shown unchanged.
                it?.let { list -> binding.itemCardCompanyRv.models = list }
            }
        }
    }
}
