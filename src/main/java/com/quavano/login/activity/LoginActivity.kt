/*
 * Drives the login screen. Inputs are rechecked on every text change to enable the login button,
 * and submit sends the phone, the password or SMS code, a device id and the channel to
 * LoginViewModel. Everything after that runs through LiveData observers registered in refresh,
 * each reacting to the step before it. One path goes slider, slider check, SMS code and countdown.
 * The other goes login, account status, an optional undo of the account closing, IM user id and
 * navigation, ending with the result set and the activity finished.
 */
package com.quavano.login.activity

import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.quavano.login.LoginViewModel
import com.quavano.login.R
import com.quavano.login.databinding.LoginActivityLoginBinding
import com.quavano.login.fragment.WygCaptchaDialog
import com.quavano.login.initInput
import com.quavano.login.initPasswordInput
import com.quavano.model.login.LoginModeEnum
import com.quavano.model.login.VerificationEnum
import com.quavano.model.login.body.LoginRequestBody
import com.quavano.model.login.dto.GetSliderResp
import com.quavano.module.base.BaseActivity
import com.quavano.module.dialog.CommonDialog
import com.quavano.module.manager.WygUserManager
import com.quavano.view.kotlinextension.singleClick
import app.common.ColorPalette
import app.common.NetworkConfig
import app.device2.InputValidator
import app.routes.LoginRoute
import app.routes.MainRoutes
import app.routes.Routes

/**
 * 登录页：手机号 + 密码，或手机号 + 短信验证码（先过滑块验证）。登录成功后保存 token、取 IM 用户 id，
 * 新用户去选择使用方式，老用户进入主页；结果按 LoginContract 的约定回传（1002，key_is_login）。
 */
@Route(path = "/login/loginPage")
class LoginActivity : BaseActivity() {

    lateinit var binding: LoginActivityLoginBinding
    val viewModel: LoginViewModel by viewModels()
    /**
     * Chosen in initView from the intent; decides which secret row shows and which secret is sent.
     */
    private var loginType: LoginType = LoginType.LOGIN_TYPE_PWD
    /**
     * True while the 60-second code countdown runs; it blocks another code request and greys the
     * fetch text.
     */
    private var counting = false
    /**
     * Kept while shown so that a new slider reuses the dialog; reset to null when the dialog is
     * dismissed.
     */
    private var captchaDialog: WygCaptchaDialog? = null
    /**
     * Taken from the login response and carried to getImUserId, both on the direct path and after
     * the account closing is undone.
     */
    private var newUser = false

    override fun getLayoutId() = R.layout.login_activity_login

    override fun onPrepareData() {
        super.onPrepareData()
        setupImmersiveBar()
    }

    override fun initView(rootView: View) {
        binding = LoginActivityLoginBinding.bind(rootView)
        binding.titleBar.setText(R.string.login_title)
        binding.tvPwdLogin.setText(R.string.login_type_pwd)
        binding.tvPhoneCodeLogin.setText(R.string.login_type_phone_code)
        binding.tvForgetPwd.setText(R.string.login_forget_pwd)
        binding.tvRead.setText(R.string.login_read_and_agree)
        binding.tvLegalServicePolicy.setText(R.string.login_service_policy)
        binding.tvAnd.setText(R.string.login_and)
        binding.tvLegalPrivacyPolicy.setText(R.string.login_privacy_policy)
        binding.btnLogin.setText(R.string.login_button)
        binding.petPhone.initInput()
        binding.pivPwd.initPasswordInput()
        binding.vivVerifyCode.initInput()
        binding.pivPwd.editText.setHint(R.string.login_hint_input_pwd)

        binding.petPhone.editText.doAfterTextChanged { updateSubmitState() }
        binding.pivPwd.editText.doAfterTextChanged { updateSubmitState() }
        binding.vivVerifyCode.getEditText().doAfterTextChanged { updateSubmitState() }

        binding.tvPwdLogin.singleClick { switchLoginType(LoginType.LOGIN_TYPE_PWD) }
        binding.tvPhoneCodeLogin.singleClick { switchLoginType(LoginType.LOGIN_TYPE_PHONE_CODE) }
        // A tap starts the slider check, not the SMS request itself; it does nothing while
        // counting or while the phone fails InputValidator.
        binding.vivVerifyCode.getTextView().singleClick {
            if (!counting && InputValidator.isValidPhone(phone())) viewModel.getSlider(VerificationEnum.LOGIN.name)
        }
        binding.tvForgetPwd.singleClick { LoginRoute.ForgetPwdRoute.buildPostcard(phone(), true).navigation() }
        binding.tvLegalServicePolicy.singleClick { Routes.WebViewRoute.build(NetworkConfig.appChannel).navigation() }
        binding.tvLegalPrivacyPolicy.singleClick { Routes.WebViewRoute.build(NetworkConfig.appKey).navigation() }
        binding.btnLogin.singleClick { submit() }
        // The extra must be a LoginType name, since valueOf throws IllegalArgumentException for
        // any other string; no extra means password login.
        switchLoginType(intent.getStringExtra(KEY_LOGIN_TYPE)?.let { LoginType.valueOf(it) } ?: LoginType.LOGIN_TYPE_PWD)
    }

    private fun phone() = binding.petPhone.editText.text.toString()

    private fun switchLoginType(type: LoginType) {
        loginType = type
        binding.pivPwd.visibility = if (type == LoginType.LOGIN_TYPE_PWD) View.VISIBLE else View.GONE
        binding.vivVerifyCode.visibility = if (type == LoginType.LOGIN_TYPE_PHONE_CODE) View.VISIBLE else View.GONE
        // The forgot-password link follows the password row, so it shows only for password login.
        binding.tvForgetPwd.visibility = binding.pivPwd.visibility
        updateSubmitState()
    }

    /** The login button is usable with a valid phone and, for the chosen way, a password or a code. */
    private fun updateSubmitState(): Boolean {
        val isPhone = InputValidator.isValidPhone(phone())
        binding.vivVerifyCode.getTextView().setTextColor(
            ColorPalette.getColorRes(if (!counting && isPhone) R.color.wyg_color_primary else R.color.wyg_color_text_secondary)
        )
        // Only the secret of the shown way is checked; for example, a valid phone, an empty
        // password and a filled code leave the button disabled in password mode.
        val secret = when (loginType) {
            LoginType.LOGIN_TYPE_PWD -> binding.pivPwd.editText.text.toString()
            else -> binding.vivVerifyCode.getEditText().text.toString()
        }
        val enabled = isPhone && secret.isNotEmpty()
        binding.btnLogin.isEnabled = enabled
        return enabled
    }

    private fun submit() {
        // The button-state check is repeated here. The policy checkbox is checked only at submit,
        // so the button can be enabled while the box is unticked.
        if (!updateSubmitState()) return
        if (!binding.cbPolicySelected.isChecked) {
            ToastUtils.showShort(R.string.login_agree_policy_first)
            return
        }
        KeyboardUtils.hideSoftInput(this)
        val pwdLogin = loginType == LoginType.LOGIN_TYPE_PWD
        viewModel.login(
            LoginRequestBody(
                account = phone(),
                certificate = if (pwdLogin) binding.pivPwd.editText.text.toString() else binding.vivVerifyCode.getEditText().text.toString(),
                loginModeEnum = if (pwdLogin) LoginModeEnum.PASSWORD.name else LoginModeEnum.VERIFICATION_CODE.name,
                uuid = DeviceUtils.getUniqueDeviceId(true),
                clientType = NetworkConfig.netRequestDelegate.getChannel()
            )
        )
    }

    /**
     * Runs 60 seconds and ticks each second; the shown number is (ms left − 100) / 1000 in integer
     * division, so 60000 ms left shows 59 and 1050 ms left already shows 0.
     */
    private val countDownTimer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            counting = true
            binding.vivVerifyCode.getTextView().text =
                getString(R.string.login_re_fetch_count_down, (millisUntilFinished - 100) / 1000)
        }

        override fun onFinish() {
            counting = false
            binding.vivVerifyCode.getTextView().setText(R.string.login_re_fetch_verify_code)
            // Restores the primary colour of the fetch text if the phone is still valid.
            updateSubmitState()
        }
    }

    private fun showCaptchaDialog(sliderResp: GetSliderResp) {
        // A live dialog is refreshed with the new slider, as after onRefresh, instead of a second
        // dialog being shown.
        captchaDialog?.let {
            it.showCaptcha(sliderResp)
            return
        }
        captchaDialog = WygCaptchaDialog(sliderResp)
            .setVerifyListener(object : WygCaptchaDialog.VerifyListener {
                override fun onSlide(position: Int) {
                    viewModel.preCheckSlider(VerificationEnum.LOGIN.name, position)
                }

                override fun onRefresh() {
                    viewModel.getSlider(VerificationEnum.LOGIN.name)
                }
            }).setDismissListener(object : WygCaptchaDialog.DismissListener {
                override fun onDismissed(dismissed: Boolean) {
                    // Clearing the field makes the next slider build a fresh dialog.
                    captchaDialog = null
                }
            })
        KeyboardUtils.hideSoftInput(binding.petPhone.editText)
        captchaDialog?.show(supportFragmentManager, "")
    }

    /**
     * Registers every observer; they link the requests together, so each step starts only when the
     * previous LiveData emits.
     */
    override fun refresh() {
        viewModel.slider.observe(this) { it?.let { resp -> showCaptchaDialog(resp) } }
        // Only a passed slider check closes the dialog and asks for the SMS code for the phone as
        // it reads now.
        viewModel.sliderCheck.observe(this) { success ->
            if (success == true) {
                captchaDialog?.dismissAllowingStateLoss()
                viewModel.getPhoneValidateCode(VerificationEnum.LOGIN.name, phone())
            }
        }
        viewModel.phoneCode.observe(this) {
            // An empty value means sending failed.
            if (it.isNullOrEmpty()) return@observe
            // Focus moves to the code field and the countdown starts only once a non-empty code
            // result arrives.
            binding.vivVerifyCode.getEditText().requestFocus()
            countDownTimer.start()
        }
        // The token is already stored when this arrives; the account state comes next, then the IM user id.
        viewModel.login.observe(this) { resp ->
            resp ?: return@observe
            newUser = resp.newUser
            viewModel.queryAcc()
        }
        // 账号注销中：询问是否撤销注销，撤销后继续登录，不撤销则留在登录页
        viewModel.account.observe(this) { acc ->
            if (acc.status != "SIGN_OUT") {
                // Any status other than SIGN_OUT continues straight to the IM user id.
                viewModel.getImUserId(newUser)
                return@observe
            }
            // A null answer undoes the account closing, whose result arrives through logOff; any
            // other answer logs out through WygUserManager.
            CommonDialog<Any>(1, "账号注销中，是否撤销注销并继续登录？") { answer ->
                if (answer == null) viewModel.cancleLogOff()
                else WygUserManager.getInstance().logout()
            }.show(supportFragmentManager, "cancelLogOff")
        }
        viewModel.logOff.observe(this) { cancelled ->
            if (cancelled == true) viewModel.getImUserId(newUser)
        }
        // The pair's first value decides the next screen; the second is ignored.
        viewModel.imLogin.observe(this) { (isNewUser, _) ->
            if (isNewUser) LoginRoute.ChooseUseRoute.buildPostcard().navigation()
            else MainRoutes.MainActivityRoute.buildPostcard().navigation()
            // The result is set before finish so the caller can read it with isLoginResult.
            setResult(LOGIN_RESULT_CODE, Intent().putExtra(KEY_IS_LOGIN, true))
            finish()
        }
    }

    override fun onDestroy() {
        // Stops the countdown so no tick touches binding after the activity is destroyed.
        countDownTimer.cancel()
        super.onDestroy()
    }

    companion object {
        /** The result LoginContract reads: this code, with KEY_IS_LOGIN. */
        const val LOGIN_RESULT_CODE = 1002
        const val KEY_IS_LOGIN = "key_is_login"
        /** The way to sign in that the screen opens with (a LoginType name). */
        const val KEY_LOGIN_TYPE = "loginType"

        /**
         * True only for code 1002 together with key_is_login set to true; a null Intent gives
         * false.
         */
        fun isLoginResult(resultCode: Int, data: Intent?) =
            resultCode == LOGIN_RESULT_CODE && data?.getBooleanExtra(KEY_IS_LOGIN, false) == true
    }
}
