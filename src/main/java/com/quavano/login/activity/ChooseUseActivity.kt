/*
 * Screen where the user picks personal or enterprise use. The back button and the "later" button
 * both open the main activity route, and neither one finishes this screen. Personal use opens a
 * web address through SchemeRouter with the user's token and an android source added, then
 * finishes. Enterprise use opens the enterprise-use route. singleClick(1000) throttles every
 * button.
 */
package com.quavano.login.activity

import android.view.View
import com.quavano.view.kotlinextension.singleClick
import com.alibaba.android.arouter.facade.annotation.Route
import com.quavano.login.R
import com.quavano.login.databinding.LoginChooseUseBinding
import com.quavano.module.base.BaseActivity
import com.quavano.module.manager.WygUserManager
import app.constants2.ApiUrls
import app.routes.LoginRoute
import app.routes.MainRoutes
import app.jump.SchemeRouter

@Route(path = "/login/chooseUseActivity")
class ChooseUseActivity:BaseActivity() {
    lateinit var binding:LoginChooseUseBinding

    override fun getLayoutId(): Int {
        return R.layout.login_choose_use
    }

    override fun initData() {
    }

    override fun initView(rootView:View) {
        binding = LoginChooseUseBinding.bind(rootView)
        binding.backLayout.singleClick(1000) {
            MainRoutes.MainActivityRoute.buildPostcard().navigation()
        }
        binding.laterText.singleClick(1000) {
            MainRoutes.MainActivityRoute.buildPostcard().navigation()
        }
        binding.personalUseLayout.singleClick(1000) {
            // The parameters are joined with "&", so personalUseUrl must already contain a query
            // string.
            SchemeRouter.open(this@ChooseUseActivity, "${ApiUrls.personalUseUrl()}&satoken=${WygUserManager.instance.token}&source=android")
            finish()
        }
        binding.entUseLayout.singleClick(1000) {
            LoginRoute.EntUseRoute.buildPostcard().navigation()
        }
    }

    override fun onPrepareData() {
        super.onPrepareData()
        setupImmersiveBar()
    }

    override fun refresh() {
    }
}
