/*
 * Runs the password-reset screen, where the user enters a phone number, passes a slider captcha to
 * get an SMS code, then submits a new password twice. Every input watcher calls updateSubmitState,
 * which decides whether the get-code and submit buttons are active. A get-code click requests a
 * slider; the observers in refresh then chain the flow: the captcha dialog is shown, the slide is
 * checked, the code is sent, and a 60-second countdown runs. A successful reset closes the screen.
 * The three click listeners share ClickThrottle's global state, so they debounce one another as
 * well as themselves.
 */
package com.quavano.login.newforget

import android.graphics.Color
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import util.ResourceUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.login.LoginViewModel
import com.quavano.login.R
import com.quavano.login.initInput
import com.quavano.login.initPasswordInput
import com.quavano.login.activity.LoginType
import com.quavano.login.databinding.LoginNewChangeSecretBinding
import com.quavano.login.fragment.WygCaptchaDialog
import com.quavano.model.login.VerificationEnum
import com.quavano.model.login.body.RetrievePasswordRequestBody
import com.quavano.model.login.dto.GetSliderResp
import com.quavano.module.base.BaseActivity
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.configureShape
import com.quavano.view.kotlinextension.roundToInt
import app.common.ColorPalette
import app.device2.InputValidator
import app.device2.ViewUtils
import crypto.PasswordEncryptor
import throttle.ClickThrottle
import com.alibaba.android.arouter.launcher.ARouter
import kotlin.jvm.JvmField

@Route(path = "/login/newForgetPwdActivity")
class NewForgetPwdActivity : BaseActivity() {
    /**
     * Filled from the "phone" intent extra by the router's injector; used as the initial phone
     * text in both branches of initView.
     */
    @Autowired(name = "phone")
    @JvmField
    var phone: String? = null

    lateinit var binding: LoginNewChangeSecretBinding
    private lateinit var verifyCodeInput: EditText
    private lateinit var getCodeButton: TextView
    /**
     * True only while countDownTimer is running; while set, updateSubmitState keeps the get-code
     * button grey and unclickable whatever the phone value.
     */
    private var counting = false
    /**
     * Held so a new slider (after refresh) reuses the open dialog; cleared by the dialog's dismiss
     * listener so the next slider builds a fresh one.
     */
    private var captchaDialog: WygCaptchaDialog? = null

    lateinit var passwordInput: EditText
    lateinit var passwordAgainInput: EditText
    val viewModel: LoginViewModel by viewModels()
    /**
     * Nothing in this class reassigns it, so updateSubmitState always takes the LOGIN_TYPE_PWD
     * branch.
     */
    private var loginType: LoginType = LoginType.LOGIN_TYPE_PWD

    /**
     * One request object reused across submits; each successful validation overwrites all four
     * fields before sending.
     */
    private val retrieveRequest = RetrievePasswordRequestBody()

    /**
     * When false or null the phone field is read-only and prefilled; when true the user may edit
     * it and it is validated on focus loss.
     */
    @Autowired(name = "editable")
    @JvmField
    var editable: Boolean? = false


    override fun getLayoutId() = R.layout.login_new_change_secret

    override fun initView(rootView: View) {
        binding = LoginNewChangeSecretBinding.bind(rootView)
        binding.backButton.setOnClickListener(BackClickListener(binding.backButton, 1000, this))
        binding.verifyCodeInput.initInput()
        verifyCodeInput = binding.verifyCodeInput.getEditText()
        getCodeButton = binding.verifyCodeInput.getTextView()
        binding.loginContainer.configureShape { shape ->
            shape.setCornerRadii(40.roundToInt().toFloat(), 40.roundToInt().toFloat(), 0f, 0f)
            shape.fillColor = Color.WHITE
        }
        getCodeButton.setOnClickListener(GetCodeClickListener(getCodeButton, 1000, this))
        // Starts unclickable; updateSubmitState enables it once the phone field holds a valid
        // number.
        getCodeButton.isClickable = false
        // 验证码输入监听
        verifyCodeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                updateSubmitState()
            }
        })


        // The read-only branch attaches no watcher to the phone field, so updateSubmitState must
        // be called by hand after prefilling.
        if (!editable.booleanOrFalse()) {
            binding.phoneEditText.editText.isFocusableInTouchMode = false
            phone?.let { binding.phoneEditText.editText.setText(it) }
            updateSubmitState()
        } else {
            binding.phoneEditText.editText.isFocusableInTouchMode = true
            binding.phoneEditText.editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(p0: Editable?) {
                    updateSubmitState()
                }
            })
            // Losing focus with an invalid number only shows a toast; the submit button is gated
            // separately by updateSubmitState.
            binding.phoneEditText.editText.setOnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    val phoneCheck =
                        InputValidator.isValidPhone(binding.phoneEditText.editText.text.toString())
                    if (!phoneCheck) {
                        //提示输入的手机号格式不正确
                        ToastUtils.showShort(getString(R.string.login_pleace_check_phone))
                    }
                }
            }
            // Set after the watcher is attached, so the watcher runs updateSubmitState for the
            // prefilled number.
            phone?.let { binding.phoneEditText.editText.setText(it) }
        }
        binding.phoneEditText.initInput()

        binding.phoneCodeSubtitleText.text = ("" + String.format(getString(R.string.login_text_short_pwd_rule)))
        binding.loginButton.setOnClickListener(
            SubmitClickListener(
                binding.loginButton, 1000, this,
                binding
            )
        )
        binding.passwordInput.initPasswordInput()
        passwordInput = binding.passwordInput.editText
        binding.passwordAgainInput.initPasswordInput()
        passwordAgainInput = binding.passwordAgainInput.editText


        passwordInput.hint = ResourceUtils.getString(R.string.login_hint_input_a_pwd)

        passwordAgainInput.hint =
            ResourceUtils.getString(R.string.login_hint_input_a_pwd_again)

        passwordInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                updateSubmitState()
            }

        })
        passwordAgainInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                updateSubmitState()
            }

        })
    }

    override fun onPrepareData() {
        super.onPrepareData()
        val bar = ImmersionBar.with(this, false)

        bar.statusBarDarkFont(false)
        bar.init()
        disableSwitch()
        ARouter.getInstance().inject(this)
    }

    /**
     * Recomputes both buttons from the current inputs and returns whether submit is allowed;
     * SubmitClickListener calls it again so a stale enabled state cannot send a request. The
     * confirmation field is not part of this check; a mismatch is caught at submit by
     * checkPasswords.
     */
    private fun updateSubmitState(): Boolean {
        val phone = binding.phoneEditText.editText.getText().toString()
        val isPhone = InputValidator.isValidPhone(phone)
        getCodeButton.setTextColor(
            ColorPalette.getColorRes(
                if (!counting && isPhone) R.color.wyg_color_primary else R.color.wyg_color_text_secondary
            )
        )
        // Example: a valid phone with no countdown running makes the button primary-coloured and
        // clickable; during a countdown it stays grey even with a valid phone.
        getCodeButton.isClickable = !counting && isPhone
        val hasVerifyCode = verifyCodeInput.text.toString().isNotEmpty()
        val secondaryComplete = when (loginType) {
            LoginType.LOGIN_TYPE_PWD -> binding.passwordInput.editText.getText().toString().isNotEmpty()
            else -> false
        }
        // All three must hold: a valid phone, a non-empty first password and a non-empty code.
        val enabled = (isPhone && secondaryComplete && hasVerifyCode)

        binding.loginButton.isEnabled = (enabled)
        return enabled
    }

    /**
     * Runs 60 seconds, ticking once per second; started only by the phoneCode observer after a
     * code has been sent.
     */
    private val countDownTimer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            counting = true
            getCodeButton.setTextColor(
                ColorPalette.getColorRes(R.color.wyg_color_text_secondary)
            )
            val countText = getCodeButton.resources.getString(
                R.string.login_re_fetch_count_down,
                (millisUntilFinished - 100) / 1000
            )
            // The highlighted span covers the characters between the full-width brackets. Example:
            // with "（" at index 4 and "）" at index 8, the span starts at 5 with length 3.
            val startIndex = countText.indexOf("（") + 1
            val spanLength = countText.indexOf("）") - startIndex
            getCodeButton.text = ViewUtils.colorSpan(
                countText, startIndex, spanLength,
                ColorPalette.getColorRes(R.color.wyg_color_primary)
            )
        }

        // Restores the get-code button, then calls updateSubmitState so the button is greyed again
        // if the phone has become invalid in the meantime.
        override fun onFinish() {
            counting = false
            getCodeButton.setTextColor(ColorPalette.getColorRes(R.color.wyg_color_primary))
            getCodeButton.text =
                getCodeButton.resources.getString(R.string.login_re_fetch_verify_code)
            getCodeButton.isClickable = true
            updateSubmitState()
        }
    }

    private fun showCaptchaDialog(sliderResp: GetSliderResp) {
        // A dialog that is already open only swaps in the new slider, for example after the user
        // taps refresh, so no second dialog is stacked.
        captchaDialog?.let {
            it.showCaptcha(sliderResp)
            return
        }
        captchaDialog = WygCaptchaDialog(sliderResp)
            .setVerifyListener(object : WygCaptchaDialog.VerifyListener {
                // The slide position goes to preCheckSlider; its result comes back through the
                // sliderCheck observer in refresh.
                override fun onSlide(position: Int) {
                    viewModel.preCheckSlider(VerificationEnum.RETRIEVE_PASSWORD.name, position)
                }

                // The new slider arrives through the slider observer and returns here on the reuse
                // path above.
                override fun onRefresh() {
                    viewModel.getSlider(VerificationEnum.RETRIEVE_PASSWORD.name)
                }
            }).setDismissListener(object : WygCaptchaDialog.DismissListener {
                override fun onDismissed(dismissed: Boolean) {
                    captchaDialog = null
                }
            })

        // Hides the keyboard opened by the phone field so it does not cover the dialog.
        KeyboardUtils.hideSoftInput(binding.phoneEditText.editText)
        captchaDialog?.show(supportFragmentManager, "")
    }

    override fun onDestroy() {
        // Stops pending ticks so onTick and onFinish cannot touch the views after the activity is
        // gone.
        countDownTimer.cancel()
        super.onDestroy()
    }

    /**
     * Observers that drive the reset flow in order: slider leads to dialog, sliderCheck leads to
     * the code request, phoneCode starts the countdown, and retrievePassword finishes the screen.
     */
    override fun refresh() {
        viewModel.phoneCode.observe(this) {
            verifyCodeInput.requestFocus()
            // Blocks the button at once, before the timer's first tick sets counting.
            getCodeButton.isClickable = false
            countDownTimer.start()
        }
        viewModel.slider.observe(this) { sliderResp ->
            sliderResp?.let {
                showCaptchaDialog(it)
            }
        }
        viewModel.sliderCheck.observe(this) { success ->
            if (success == true) {
                captchaDialog?.dismissAllowingStateLoss()
                viewModel.getPhoneValidateCode(
                    VerificationEnum.RETRIEVE_PASSWORD.name,
                    binding.phoneEditText.editText.getText().toString()
                )
            }
        }

        viewModel.retrievePassword.observe(this) {
            // A null result means no success to act on, so the screen stays open.
            it ?: return@observe
            finish()

        }

    }

    /**
     * Debounced through ClickThrottle's shared last hash and time. A click on a view other than
     * the last one clicked passes at once. A repeat on the same view passes only after
     * delayMillis. Example with 1000 ms: clicks at t=0 and t=600 give one request; a third at
     * t=1200 gives another.
     */
    class GetCodeClickListener(private val target: View, private val delayMillis: Long, private val activity: NewForgetPwdActivity) : View.OnClickListener {
        @SensorsDataInstrumented
        override fun onClick(v: View?) {
            if (target.hashCode() != ClickThrottle.getLastHash()) {
                ClickThrottle.setLastHash(target.hashCode())
                ClickThrottle.setLastClickTime(System.currentTimeMillis())
                // Starts the flow by fetching a captcha slider; the code itself is requested only
                // after the slide passes.
                activity.viewModel.getSlider(VerificationEnum.RETRIEVE_PASSWORD.name)
            } else {
                if (System.currentTimeMillis() - ClickThrottle.getLastClickTime() > delayMillis) {
                    ClickThrottle.setLastClickTime(System.currentTimeMillis())
                    activity.viewModel.getSlider(VerificationEnum.RETRIEVE_PASSWORD.name)
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /**
     * Same throttling as GetCodeClickListener, but a passing click closes the screen.
     */
    class BackClickListener(private val target: View, private val delayMillis: Long, private val activity: NewForgetPwdActivity) : View.OnClickListener {
        @SensorsDataInstrumented
        override fun onClick(v: View?) {
            if (target.hashCode() != ClickThrottle.getLastHash()) {
                ClickThrottle.setLastHash(target.hashCode())
                ClickThrottle.setLastClickTime(System.currentTimeMillis())
                activity.finish()
            } else {
                if (System.currentTimeMillis() - ClickThrottle.getLastClickTime() > delayMillis) {
                    ClickThrottle.setLastClickTime(System.currentTimeMillis())
                    activity.finish()
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /**
     * Same throttling; a passing click re-validates and submits. Both branches below run identical
     * validation, differing only in the throttle check.
     */
    class SubmitClickListener(private val target: View, private val delayMillis: Long, private val activity: NewForgetPwdActivity, private val binding: LoginNewChangeSecretBinding) : View.OnClickListener {
        @SensorsDataInstrumented
        override fun onClick(v: View?) {
            if (target.hashCode() != ClickThrottle.getLastHash()) {
                ClickThrottle.setLastHash(target.hashCode())
                ClickThrottle.setLastClickTime(System.currentTimeMillis())
                // Returns early if the phone, password or code became invalid after the button was
                // enabled.
                if (activity.updateSubmitState()) {

                    // The pair's first value says whether the two passwords are accepted; the
                    // second is the message shown when they are not.
                    val pwdPair = InputValidator.checkPasswords(
                        activity.passwordInput.getText().toString(),
                        activity.passwordAgainInput.getText().toString()
                    )
                    if (pwdPair.first) {
                        var isCheck = InputValidator.isValidPassword(activity.passwordInput.getText().toString())
                        // The second password is checked only if the first passes; any failure
                        // shows the same format toast.
                        isCheck =
                            if (isCheck) InputValidator.isValidPassword(activity.passwordAgainInput.getText().toString()) else isCheck
                        if (!isCheck) {
                            ToastUtils.showShort("密码格式错误")
                        } else {
                            // Both passwords are encrypted separately, so the confirmation sent is
                            // the encrypted second entry, not a copy of the first.
                            val encryptedPwd = PasswordEncryptor.encryptToBase64(activity.passwordInput.getText().toString())
                            activity.retrieveRequest.passWord = encryptedPwd
                            val encryptedPwdAgain = PasswordEncryptor.encryptToBase64(activity.passwordAgainInput.getText().toString())
                            activity.retrieveRequest.checkPassWord = encryptedPwdAgain
                            activity.retrieveRequest.mobile = binding.phoneEditText.editText.getText().toString()
                            activity.retrieveRequest.verificationCode = activity.verifyCodeInput.getText().toString()
                            // The result returns through the retrievePassword observer, which
                            // closes the screen on success.
                            activity.viewModel.retrievePassword(activity.retrieveRequest)
                        }
                    } else {
                        ToastUtils.showShort(pwdPair.second)
                    }
                }
            } else {
                if (System.currentTimeMillis() - ClickThrottle.getLastClickTime() > delayMillis) {
                    ClickThrottle.setLastClickTime(System.currentTimeMillis())
                    if (activity.updateSubmitState()) {
                        val pwdPair = InputValidator.checkPasswords(
                            activity.passwordInput.getText().toString(),
                            activity.passwordAgainInput.getText().toString()
                        )
                        if (pwdPair.first) {
                            var isCheck = InputValidator.isValidPassword(
                                activity.passwordInput.getText().toString()
                            )
                            isCheck =
                                if (isCheck) InputValidator.isValidPassword(activity.passwordAgainInput.getText().toString()) else isCheck
                            if (!isCheck) {
                                ToastUtils.showShort("密码格式错误")
                            } else {
                                val encryptedPwd = PasswordEncryptor.encryptToBase64(activity.passwordInput.getText().toString())
                                activity.retrieveRequest.passWord = encryptedPwd
                                val encryptedPwdAgain = PasswordEncryptor.encryptToBase64(activity.passwordAgainInput.getText().toString())
                                activity.retrieveRequest.checkPassWord = encryptedPwdAgain
                                activity.retrieveRequest.mobile = binding.phoneEditText.editText.getText().toString()
                                activity.retrieveRequest.verificationCode = activity.verifyCodeInput.getText().toString()
                                activity.viewModel.retrievePassword(activity.retrieveRequest)
                            }

                        } else {
                            ToastUtils.showShort(pwdPair.second)
                        }
                    }
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }
}
