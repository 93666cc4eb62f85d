/*
 * Enterprise options screen reached from the choose-use screen's route. The toolbar's back arrow
 * finishes it. Joining opens joinEntUrl unchanged, while the settled-enterprises button adds the
 * user's token and an android source. Neither link closes the screen.
 */
package com.quavano.login.activity

import android.view.View
import com.quavano.view.kotlinextension.singleClick
import com.alibaba.android.arouter.facade.annotation.Route
import com.quavano.login.R
import com.quavano.login.databinding.LoginEntUseBinding
import com.quavano.module.base.BaseActivity
import com.quavano.module.manager.WygUserManager
import app.constants2.ApiUrls
import app.jump.SchemeRouter

@Route(path = "/login/entUseActivity")
class EntUseActivity:BaseActivity() {
    lateinit var binding:LoginEntUseBinding

    override fun getLayoutId(): Int {
        return R.layout.login_ent_use
    }

    override fun initData() {
    }

    override fun initView(rootView:View) {
        binding = LoginEntUseBinding.bind(rootView)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        binding.joinEntLayout.singleClick(1000) {
            SchemeRouter.open(this@EntUseActivity, ApiUrls.joinEntUrl())
        }
        binding.settledEnterprisesLayout.singleClick(1000) {
            // Uses "&" like the personal link, which assumes settledEnterprisesUrl already has a
            // query string.
            SchemeRouter.open(this@EntUseActivity, "${ApiUrls.settledEnterprisesUrl()}&satoken=${WygUserManager.instance.token}&source=android")
        }
    }

    override fun onPrepareData() {
        super.onPrepareData()
        setupImmersiveBar()
    }

    override fun refresh() {
    }
}
