/*
 * Shows an edit screen for one personal-profile field, picked by the routed typeId, and submits
 * the change through PersonalCenterViewModel. initView maps typeId to a Type and switches between
 * the text field and the sex picker. For mail and phone it enables the toolbar option only while
 * the input is valid. Pressing the option copies the entry into the routed body and calls
 * updateNewPersonInfo; refresh watches the view model's results and closes the screen on success.
 * The sex picker writes MAN or WOMAN into the hidden text field, so the submit path reads every
 * type from contentEt. initView reads the routed fields, so injection must fill them before it
 * runs.
 */
package com.quavano.personal.activity

import android.graphics.Color
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.quavano.model.personal.NewPersonInfoVO
import com.quavano.module.base.BaseActivity
import com.quavano.module.manager.WygUserManager
import com.quavano.personal.R
import com.quavano.personal.databinding.ActivityPersonalModifyBinding
import com.quavano.personal.viewmodel.PersonalCenterViewModel
import com.quavano.view.kotlinextension.gone
import com.quavano.view.kotlinextension.visible
import app.device2.PhoneValidator
import com.alibaba.android.arouter.launcher.ARouter
import java.util.regex.Pattern

@Route(path = "/personal/personalModifyActivity")
class PersonalModifyActivity : BaseActivity() {
    /**
     * Matched against Type.typeId in initView; any value outside 1 to 6, including the default 0,
     * falls through to NICK_NAME.
     */
    @Autowired
    @JvmField
    var typeId: Int? = 0

    /**
     * Prefills contentEt, and for SEX also picks the initial check mark, which appears only for
     * the exact strings MAN or WOMAN.
     */
    @Autowired
    @JvmField
    var defaultText: String? = null

    @Autowired
    @JvmField
    var tenantId: String? = null

    /**
     * Profile object sent back whole on submit; when it is null, the option button makes no update
     * call.
     */
    @Autowired(name = "body")
    @JvmField
    var body: NewPersonInfoVO? = null

    lateinit var binding: ActivityPersonalModifyBinding
    lateinit var currentType: Type

    private val emailRegex: String = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}"
    val emailPattern: Pattern = Pattern.compile(emailRegex)
    val viewModel by viewModels<PersonalCenterViewModel>()
    override fun getLayoutId(): Int {
        return R.layout.activity_personal_modify
    }

    override fun initView(rootView: View) {
        binding = ActivityPersonalModifyBinding.bind(rootView)
        binding.contentEt.visible()
        binding.sexLayout.gone()
        currentType = when (typeId) {
            Type.NICK_NAME.typeId -> {
                Type.NICK_NAME
            }

            Type.SEX.typeId -> {
                binding.contentEt.gone()
                binding.sexLayout.visible()
                // The text field is hidden for SEX but still holds the choice as MAN or WOMAN,
                // which the submit handler converts into the stored value.
                updateSexSelection(defaultText ?: "")
                Type.SEX
            }

            Type.AREA.typeId -> {
                Type.AREA
            }

            Type.LOCATION.typeId -> {
                Type.LOCATION
            }

            Type.MAIL.typeId -> {
                Type.MAIL
            }

            Type.PHONE.typeId -> {
                Type.PHONE
            }

            else -> {
                Type.NICK_NAME
            }
        }
        if (typeId == Type.MAIL.typeId) {
            // The option starts disabled and is re-enabled after each edit only while the trimmed
            // input matches emailPattern.
            val optionTextView = binding.tbToolbar.getOption() as TextView?
            optionTextView?.setTextColor(Color.parseColor("#6B7785"))
            optionTextView?.isClickable = false
            binding.contentEt.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            binding.contentEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(toString: Editable?) {
                    val input = toString.toString().trim()
                    val matcher = emailPattern.matcher(input)
                    if (matcher.matches()) {
                        optionTextView?.setTextColor(Color.parseColor("#3369FF"))
                        optionTextView?.isClickable = true
                    } else {
                        optionTextView?.setTextColor(Color.parseColor("#6B7785"))
                        optionTextView?.isClickable = false
                    }
                }
            })
        } else if (typeId == Type.PHONE.typeId) {
            // Same gating as mail, but validity comes from PhoneValidator on the untrimmed text.
            val optionTextView = binding.tbToolbar.getOption() as TextView?
            optionTextView?.setTextColor(Color.parseColor("#6B7785"))
            optionTextView?.isClickable = false
            binding.contentEt.inputType = InputType.TYPE_CLASS_PHONE
            binding.contentEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(toString: Editable?) {
                    if (PhoneValidator.instance.isValidPhone(binding.contentEt.text.toString())) {
                        optionTextView?.setTextColor(Color.parseColor("#3369FF"))
                        optionTextView?.isClickable = true
                    } else {
                        optionTextView?.setTextColor(Color.parseColor("#6B7785"))
                        optionTextView?.isClickable = false
                    }
                }
            })
        }
        binding.tbToolbar.setTitle(currentType.title)
        binding.tbToolbar.setNavigationOnClickListener {
            finish()
        }
        binding.tbToolbar.setOptionOnClickListener {
            // The user id is written onto body before the empty check, so it is set even when the
            // submit stops early.
            body?.id = WygUserManager.getInstanceLazy().getUserId()
            val content = binding.contentEt.text.toString()
            // Empty input shows the please-set message built from the screen title and sends
            // nothing.
            if (content.isEmpty()) {
                ToastUtils.showShort(String.format(getString(R.string.please_setting), currentType.title))
                return@setOptionOnClickListener
            }
            // Only MAIL, PHONE, LOCATION and SEX copy the input into body (the sex as 男 or 女); other
            // types send body with just the id changed.
            if (typeId == Type.MAIL.typeId) {
                body?.email = binding.contentEt.text.toString()
            }
            if (typeId == Type.PHONE.typeId) {
                body?.mobile = binding.contentEt.text.toString()
            }
            if (typeId == Type.LOCATION.typeId) {
                body?.address = binding.contentEt.text.toString()
            }
            if (typeId == Type.SEX.typeId) {
                body?.personGender = if (content == "WOMAN") "女" else "男"
            }
            if (typeId == Type.NICK_NAME.typeId) {
                // Nickname is not submitted from this screen.
            } else {
                // With a null body nothing is sent; the outcome of a sent update arrives through
                // updateNewPersonInfoResult, which is observed in refresh.
                body?.let { viewModel.updateNewPersonInfo(it) }
            }
        }
        // This runs after the mail and phone watchers are attached, so setting a prefilled value
        // triggers them and decides at once whether the option is enabled.
        if (!defaultText.isNullOrEmpty()) {
            binding.contentEt.setText(defaultText ?: "")
        } else {
            binding.contentEt.hint = String.format(getString(R.string.please_setting), currentType.title)
        }
        binding.maleTv.setOnClickListener { updateSexSelection("MAN") }
        binding.femaleTv.setOnClickListener { updateSexSelection("WOMAN") }
        binding.contentEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Restores the please-set hint whenever the field is cleared.
            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.isEmpty()) {
                    binding.contentEt.hint =
                        String.format(getString(R.string.please_setting), currentType.title)
                }
            }
        })
    }

    override fun onPrepareData() {
        super.onPrepareData()
        ARouter.getInstance().inject(this)
        setupImmersiveBar()
    }

    override fun refresh() {
        // Only a true result closes the screen; false is just logged.
        viewModel.logOffResult.observe(this) {
            LogUtils.e(className, "it is $it")
            if (it) {
                finish()
            }
        }
        // A false result leaves the screen open with the current input.
        viewModel.updateNewPersonInfoResult.observe(this) {
            if (it) {
                ToastUtils.showShort("修改成功！")
                finish()
            }
        }
    }

    /**
     * Shows the check mark for MAN or WOMAN and writes that word into contentEt; any other string
     * hides both marks and leaves the text unchanged.
     */
    fun updateSexSelection(type: String) {
        when (type) {
            "MAN" -> {
                binding.maleIv.visible()
                binding.contentEt.setText(type)
                binding.femaleIv.gone()
            }

            "WOMAN" -> {
                binding.maleIv.gone()
                binding.femaleIv.visible()
                binding.contentEt.setText(type)
            }

            else -> {
                binding.maleIv.gone()
                binding.femaleIv.gone()
            }
        }
    }

    /**
     * typeId must match the routed typeId, and title is used as the toolbar title and inside the
     * please-set hint and toast.
     */
    enum class Type(val typeId: Int, val title: String) {
        NICK_NAME(1, "设置昵称"),
        SEX(2, "设置性别"),
        AREA(3, "设置区域"),
        LOCATION(4, "设置地址"),
        MAIL(5, "设置邮箱"),
        PHONE(6, "设置联系电话");
    }
}
