/*
 * Shows the push notification setting screen. refresh requests the push status for the current
 * user, the observed result configures the switch, and its toggles call openPush or downPush for
 * that user.
 */
package com.quavano.personal.activity

import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.quavano.module.base.BaseActivity
import com.quavano.module.manager.WygUserManager
import com.quavano.personal.R
import com.quavano.personal.databinding.ActivityPushBinding
import com.quavano.personal.viewmodel.PersonalCenterViewModel
import com.quavano.view.kotlinextension.booleanOrFalse

@Route(path = "/personal/PushActivity")
class PushActivity : BaseActivity() {

    lateinit var binding: ActivityPushBinding
    private val viewModel: PersonalCenterViewModel by viewModels()

    override fun initView(rootView: View) {
        binding = ActivityPushBinding.bind(rootView)
        binding.tbToolbar.setNavigationOnClickListener { finish() }
        observeData()
    }

    override fun onPrepareData() {
        super.onPrepareData()
        setupImmersiveBar()
    }

    private fun observeData(){
        // Observed with the activity as lifecycle owner, so updates stop when the activity is
        // destroyed.
        viewModel.pushStatusLive.observe(this) {
            updateSwitch(it)
        }
    }


    private fun updateSwitch(data:Boolean?){
        // The first argument is the negated status with null counted as false, so a null status
        // passes true; a new listener is set on each emission.
        binding.pushSettingSll.setSwitchListener(!data.booleanOrFalse()){ _, b ->
            if (b){
               viewModel.openPush("YOUR_APP_ID",WygUserManager.instance.userId)
            }else{
               viewModel.downPush("YOUR_APP_ID",WygUserManager.instance.userId)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_push

    override fun refresh() {
        // 拉取推送开关状态
        viewModel.getPush("YOUR_APP_ID",WygUserManager.instance.userId)
    }

}
