/*
 * Shows three switches that control who may see the user's phone number: colleagues, friends and
 * strangers. Each switch starts from a Boolean extra that ARouter injects from the launch route.
 * Toggling a switch sends a SetPhoneReq tagged with that group's PhoneShowType name to
 * FriendInfoViewModel. refresh attaches the observer on the view model's phone-permission
 * LiveData.
 */
package com.quavano.im.chat.settings

import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.quavano.im.R
import com.quavano.im.base.ImBaseActivity
import com.quavano.im.contacts.request.FriendInfoViewModel
import com.quavano.im.databinding.ImActivityPhoneSettingBinding
import com.quavano.model.contact.entity.enum_.PhoneShowType
import com.quavano.model.contact.entity.req.SetPhoneReq
import com.quavano.view.kotlinextension.booleanOrFalse
import kotlin.jvm.JvmField
import com.alibaba.android.arouter.launcher.ARouter

// 手机号的显示权限设置
@Route(path = "/im/ImPhoneSettingActivity")
class ImPhoneSettingActivity : ImBaseActivity() {

    private lateinit var binding: ImActivityPhoneSettingBinding

    private val friendInfoViewModel by viewModels<FriendInfoViewModel>()

    @Autowired(name = "showPhoneColleague")
    @JvmField var showPhoneColleague: Boolean? = false

    @Autowired(name = "showPhoneFriend")
    @JvmField var showPhoneFriend: Boolean? = false

    @Autowired(name = "showPhoneStranger")
    @JvmField var showPhoneStranger: Boolean? = false

    override fun release2() {
        super.release2()
        // Fills the three @Autowired flags from the route extras. If this has not run before
        // initView reads them, every switch starts from the false defaults.
        ARouter.getInstance().inject(this)
    }

    override fun initView(rootView: View) {
        binding = ImActivityPhoneSettingBinding.bind(rootView)
        // The colleague and stranger cards get top-rounded and bottom-rounded backgrounds, so with
        // the friend card between them the three look like one grouped block.
        binding.itemCardColleague.setBackground(R.drawable.im_bg_radius_white_8_top)
        binding.itemCardStranger.setBackground(R.drawable.im_bg_radius_white_8_bottom)
        binding.itemCardColleague.isEnabled = false
        // Each listener sends its own group's enum name. For example, turning the friend switch on
        // sends SetPhoneReq(isShow = true, phoneShowEnum = "FRIEND").
        binding.itemCardColleague.setSwitchListener(showPhoneColleague.booleanOrFalse()) {
                buttonView, isChecked ->
            friendInfoViewModel.setPhonePermission(SetPhoneReq(isShow = isChecked, phoneShowEnum = PhoneShowType.COLLEAGUE.name))
        }
        binding.itemCardFriend.setSwitchListener(showPhoneFriend.booleanOrFalse()) {
                buttonView, isChecked ->
            friendInfoViewModel.setPhonePermission(SetPhoneReq(isShow = isChecked, phoneShowEnum = PhoneShowType.FRIEND.name))
        }
        binding.itemCardStranger.setSwitchListener(showPhoneStranger.booleanOrFalse()) {
                buttonView, isChecked ->
            friendInfoViewModel.setPhonePermission(SetPhoneReq(isShow = isChecked, phoneShowEnum = PhoneShowType.STRANGER.name))
        }
    }

    override fun onPrepareData() {
        super.onPrepareData()
        setupImmersiveBar()
    }

    /**
     * Returns true and, as a side effect of apply, sets a back arrow that finishes the screen and
     * sets the title.
     */
    override fun hasToolbar() = true.apply {
        setLeftIcon(R.mipmap.im_toolbar_left_arrow) {
            finish()
        }
        setToolbarTitle(R.string.im_title_bar_person_phone_setting)
    }

    override fun getLayoutId(): Int = R.layout.im_activity_phone_setting

    override fun onResume() {
        super.onResume()
    }

    override fun refresh() {
        observeViewModel()
    }

    private fun observeViewModel() {
        // Each emission is a pair whose first value is a PhoneShowType name, matched below only
        // when the second value is null.
        friendInfoViewModel.phonePermissionLiveData.observe(this) {
            when{
                 (it.second == null) -> when(it.first) {
                    PhoneShowType.COLLEAGUE.name -> {}
                    PhoneShowType.FRIEND.name -> {}
                    PhoneShowType.STRANGER.name -> {}
                }
            }
        }
    }
}
