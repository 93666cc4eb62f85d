/*
 * Shows the about screen, with the app name and version, the launcher logo, the ICP record number,
 * contact phone and email rows, and a check-for-update row. refresh asks PersonalCenterViewModel
 * for contact and ICP data, and observeViewModels writes the results into the views when they
 * arrive. Tapping the update row calls SwitchViewModel.getNewVersion. UpgradeManager's config
 * LiveData then either shows a toast that the app is current or passes the data and the
 * storage-permission launcher to UpgradeUtil. The update, phone and email rows share one click
 * throttle through the static fields of ClickThrottle.
 */
package com.quavano.personal.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.AppUtils
import com.quavano.module.base.BaseActivity
import com.quavano.module.net.api.SwitchViewModel
import com.quavano.module.net.api.UpgradeManager
import com.quavano.module.permission.GrantStoragePermissionContract
import com.quavano.module.upgrade.UpgradeUtil
import com.quavano.personal.R
import com.quavano.personal.databinding.ActivityAboutBinding
import com.quavano.personal.dialog.PhoneOrEmailBottomDialog
import com.quavano.personal.viewmodel.PersonalCenterViewModel
import throttle.ClickThrottle

//关于我们
@Route(path = "/personal/aboutActivity")
class AboutActivity : BaseActivity() {


    private lateinit var binding: ActivityAboutBinding

    /**
     * Holds the most recent versionUrl, with null stored as an empty string.
     */
    private var upgradeUrl: String = ""
    private lateinit var launcher: ActivityResultLauncher<Void?>
    private val switchViewModel by viewModels<SwitchViewModel>()
    private val personalCenterViewModel by viewModels<PersonalCenterViewModel>()

    override fun release2() {
        super.release2()
        // The result is true when storage permission was granted, which starts the APK download;
        // false shows a toast. The config observer passes this lateinit launcher on, so it must be
        // registered before any config arrives.
        launcher = registerForActivityResult(GrantStoragePermissionContract()) {
            if (it) UpgradeUtil.instance.downloadApk(this)
            else ToastUtils.showShort("请打开应用的存储权限,才能使用该功能")
        }
    }

    override fun onPreInit() {
        super.onPreInit()
    }


    override fun getLayoutId() = R.layout.activity_about

    override fun initView(rootView: View) {
        binding = ActivityAboutBinding.bind(rootView)
        binding.toolbar.title = getString(R.string.about_app_name, AppUtils.getAppName())
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        //同一控件 1 秒内只响应一次点击
        val checkBil = binding.checkBil
        checkBil.setOnClickListener {
            // A view other than the last one clicked responds at once and records itself. The same
            // view responds again only after more than 1000 ms. For example, taps at 0, 800 and
            // 1200 ms fire at 0 and 1200, because the ignored tap does not update the time.
            if (checkBil.hashCode() != ClickThrottle.lastClickViewHash) {
                ClickThrottle.lastClickViewHash = checkBil.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                switchViewModel.getNewVersion()
            } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000L) {
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                switchViewModel.getNewVersion()
            }
        }
        com.bumptech.glide.Glide.with(this).asBitmap().load(R.mipmap.ic_launcher).into(binding.logoIv)
        // Name and version are joined with no separator between them.
        binding.appNameVersionTv.text = AppUtils.getAppName() + AppUtils.getAppVersionName()
        observeViewModels()
    }

    private fun observeViewModels() {
        // A null config means there is no newer version, so only the toast is shown.
        UpgradeManager.instance.config.observe(this) { data ->

            if (data == null) {
                ToastUtils.showShort("已经是最新版本！")
                return@observe
            }
            upgradeUrl = data.versionUrl ?: ""
            val upgradeUtil = UpgradeUtil.instance
            // Passes the launcher so the dialog can request storage permission before downloading.
            upgradeUtil.showUpgradeDialog(upgradeUrl, this, launcher, false,data)
        }
        personalCenterViewModel.icp.observe(this) {

            // A null ICP response or a null number clears the text.
            binding.icpId.setText(it?.icpRecordNumber ?: "")
        }
        // A null response leaves the rows unchanged. Each non-null response replaces the click
        // listeners, so they always use the latest data.
        personalCenterViewModel.myContact.observe(this) { response ->
            response?.let { data ->

                binding.phoneBil.setLeftText("手机   ${data.phoneNum}")
                val phoneBil = binding.phoneBil
                phoneBil.setOnClickListener {
                    if (phoneBil.hashCode() != ClickThrottle.lastClickViewHash) {
                        ClickThrottle.lastClickViewHash = phoneBil.hashCode()
                        ClickThrottle.lastClickTime = System.currentTimeMillis()
                        val phone = data.phoneNum ?: ""
                        // Null and empty numbers open nothing. The email argument is null, so the
                        // dialog shows only the phone.
                        if (phone.isNotEmpty()) showPhoneOrEmailDialog(data.phoneNum, null)
                    } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000L) {
                        ClickThrottle.lastClickTime = System.currentTimeMillis()
                        val phone = data.phoneNum ?: ""
                        if (phone.isNotEmpty()) showPhoneOrEmailDialog(data.phoneNum, null)
                    }
                }
                binding.emailBil.setLeftText("邮箱   ${data.email}")
                val emailBil = binding.emailBil
                emailBil.setOnClickListener {
                    if (emailBil.hashCode() != ClickThrottle.lastClickViewHash) {
                        ClickThrottle.lastClickViewHash = emailBil.hashCode()
                        ClickThrottle.lastClickTime = System.currentTimeMillis()
                        val email = data.email ?: ""
                        // The phone argument is null here, so the dialog shows only the email.
                        if (email.isNotEmpty()) showPhoneOrEmailDialog(null, data.email)
                    } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000L) {
                        ClickThrottle.lastClickTime = System.currentTimeMillis()
                        val email = data.email ?: ""
                        if (email.isNotEmpty()) showPhoneOrEmailDialog(null, data.email)
                    }
                }
            }

        }
    }

    //方式。类型，phone,邮箱
    private fun showPhoneOrEmailDialog(phone: String?, email: String?) {
        val dialog = PhoneOrEmailBottomDialog(phone, email, object : PhoneOrEmailBottomDialog.ContentCallback {
            // Any content the dialog returns goes into a tel: URI. ACTION_DIAL opens the dialer
            // with that content but does not place the call.
            override fun accept(content: String) {
                // 创建一个Intent，指定为打电话动作并携带电话号码
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$content"))
                // 启动打电话活动
                startActivity(intent)
            }
        })
        dialog.show(supportFragmentManager, "phoneOrEmail")

    }

    /**
     * Starts both loads; the results are applied by the observers registered in observeViewModels.
     */
    override fun refresh() {
        personalCenterViewModel.getMyContact()
        personalCenterViewModel.getICP()
    }


    override fun onDestroy() {
        super.onDestroy()

    }
}
