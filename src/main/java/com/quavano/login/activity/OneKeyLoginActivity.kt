/*
 * Shows the device's masked carrier number and, once the agreement box is ticked, asks the carrier
 * for a token and sends it to viewModel.login as a ONE_CLICK request. The password and code
 * buttons, and a failed token request, open the login page for a result under REQUEST_LOGIN.
 * refresh chains the two LiveData steps: a login response triggers getImUserId, and the imLogin
 * result picks the next screen, sets the login result and finishes. A result from the login page
 * that LoginActivity.isLoginResult accepts is handed back unchanged.
 */
package com.quavano.login.activity

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ToastUtils
import com.quavano.login.LoginViewModel
import com.quavano.login.R
import com.quavano.login.databinding.LoginActivityOnekeyLoginBinding
import com.quavano.model.login.LoginModeEnum
import com.quavano.model.login.body.LoginRequestBody
import com.quavano.module.base.BaseActivity
import com.quavano.view.kotlinextension.singleClick
import app.common.NetworkConfig
import app.routes.LoginRoute
import app.routes.MainRoutes
import app.routes.Routes
import carrier.CarrierLogin

/**
 * 一键登录页：登录失效、退出登录后的入口。本机号码一键登录，或转到密码/验证码登录页。
 * 登录成功时按 LoginContract 的约定回传结果（1002，key_is_login）。
 */
@Route(path = "/login/oneKeyLoginPage")
class OneKeyLoginActivity : BaseActivity() {

    /**
     * Assigned in initView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: LoginActivityOnekeyLoginBinding
    val viewModel: LoginViewModel by viewModels()

    override fun getLayoutId() = R.layout.login_activity_onekey_login

    override fun onPrepareData() {
        super.onPrepareData()
        setupImmersiveBar()
    }

    override fun initView(rootView: View) {
        binding = LoginActivityOnekeyLoginBinding.bind(rootView)
        // When CarrierLogin.maskedNumber gives null, the "no number" string is shown instead.
        binding.phoneText.text = CarrierLogin.maskedNumber(this) ?: getString(R.string.login_one_key_no_number)
        binding.oneLoginText.setText(R.string.login_one_key)
        binding.passwordLoginText.setText(R.string.login_type_pwd)
        binding.verifyCodeLoginText.setText(R.string.login_type_phone_code)
        binding.agreementText.setText(R.string.login_service_policy)
        binding.andText.setText(R.string.login_and)
        binding.privacyText.setText(R.string.login_privacy_policy)
        binding.agreementText.singleClick { Routes.WebViewRoute.build(NetworkConfig.appChannel).navigation() }
        binding.privacyText.singleClick { Routes.WebViewRoute.build(NetworkConfig.appKey).navigation() }
        binding.passwordLoginText.singleClick { openLoginPage(LoginType.LOGIN_TYPE_PWD) }
        binding.verifyCodeLoginText.singleClick { openLoginPage(LoginType.LOGIN_TYPE_PHONE_CODE) }
        binding.oneLoginText.singleClick { oneKeyLogin() }
    }

    /**
     * The type goes as its enum name under KEY_LOGIN_TYPE; the request code lets onActivityResult
     * recognise the answer.
     */
    private fun openLoginPage(type: LoginType) {
        ARouter.getInstance().build("/login/loginPage")
            .withString(LoginActivity.KEY_LOGIN_TYPE, type.name)
            .navigation(this, REQUEST_LOGIN)
    }

    private fun oneKeyLogin() {
        // With the box unticked only a toast is shown; no carrier token is requested.
        if (!binding.agreeCheckBox.isChecked) {
            ToastUtils.showShort(R.string.login_agree_policy_first)
            return
        }
        CarrierLogin.requestToken(this, object : CarrierLogin.TokenCallback {
            override fun onToken(token: String) {
                // The account is sent empty; the carrier token is the credential here.
                viewModel.login(
                    LoginRequestBody(
                        account = "",
                        loginModeEnum = LoginModeEnum.ONE_CLICK.name,
                        uuid = DeviceUtils.getUniqueDeviceId(true),
                        clientType = NetworkConfig.netRequestDelegate.getChannel(),
                        accessToken = token
                    )
                )
            }

            override fun onFailure(code: Int, reason: String) {
                // Without the carrier, the user signs in with a code instead.
                ToastUtils.showShort(reason)
                openLoginPage(LoginType.LOGIN_TYPE_PHONE_CODE)
            }
        })
    }

    override fun refresh() {
        // A null response is skipped, so getImUserId runs only after a real login.
        viewModel.login.observe(this) { resp ->
            resp ?: return@observe
            viewModel.getImUserId(resp.newUser)
        }
        // Only the first pair component, the new-user flag, chooses the route: ChooseUse for new
        // users, Main otherwise.
        viewModel.imLogin.observe(this) { (isNewUser, _) ->
            if (isNewUser) LoginRoute.ChooseUseRoute.buildPostcard().navigation()
            else MainRoutes.MainActivityRoute.buildPostcard().navigation()
            // Set before finish so the caller of this page receives it.
            setResult(LoginActivity.LOGIN_RESULT_CODE, Intent().putExtra(LoginActivity.KEY_IS_LOGIN, true))
            finish()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Signed in on the login page: this page has done its job too.
        if (requestCode == REQUEST_LOGIN && LoginActivity.isLoginResult(resultCode, data)) {
            // The login page's result code and data are passed through as they are.
            setResult(resultCode, data)
            finish()
        }
    }

    override fun onDestroy() {
        // The page may be opened again (e.g. on the next session expiry).
        LoginRoute.OneKeyLoginRoute.reset()
        super.onDestroy()
    }

    companion object {
        /**
         * Request code for the login page; it differs from LOGIN_RESULT_CODE, which is a result
         * code.
         */
        private const val REQUEST_LOGIN = 1001
    }
}
