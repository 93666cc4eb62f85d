/*
 * Builds a form that creates a status from an icon, a name and an optional reply text, and submits
 * it through StatusViewModel. initView wires the views, sets a default icon and starts observing
 * the view model. The screen closes only through that observer. iconName and replyEnabled hold the
 * state shared by the logo dialog, the switch listener and the confirm handler.
 */
package com.quavano.im.chat.status

import android.os.Bundle
import android.os.PersistableBundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.quavano.im.R
import com.quavano.im.base.ImBaseActivity
import com.quavano.im.chat.vm.StatusViewModel
import com.quavano.im.contacts.base.StatusLogoBottomDialog
import com.quavano.im.databinding.ImActivityStatusAddBinding
import com.quavano.model.contact.entity.resp.StatusResp
import com.quavano.model.im.req.ImAddStatusReq
import com.quavano.view.kotlinextension.noDoubleClickListener
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import com.quavano.view.kotlinextension.setVisibleOrGone
import app.chat.util.EmojiMap
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/im/StatusAddActivity")
class StatusAddActivity : ImBaseActivity() {

    private val viewModel: StatusViewModel by viewModels()
    lateinit var binding: ImActivityStatusAddBinding
    /**
     * Tracks the bottom switch. It starts false to match the false passed to setSwitchListener,
     * and it is sent as the last field of ImAddStatusReq.
     */
    private var replyEnabled = false
    /**
     * Emoji key of the chosen icon. An empty value means no icon, and the confirm handler rejects
     * it. initView sets a default key, so this is empty again only if the dialog returns a null
     * name.
     */
    private var iconName: String = ""

    override fun initView(rootView: View) {
        binding = ImActivityStatusAddBinding.bind(rootView)

        binding.managerDeleteLayout.setGone()
        binding.backIcon.noDoubleClickListener {
            finish()
        }
        binding.topLogoLayout.noDoubleClickListener {
            showLogoDialog()
        }

        // Tapping replyIcon empties nameEdit, and the watcher below then hides replyIcon again.
        binding.replyIcon.noDoubleClickListener {
            binding.nameEdit.setText("")
        }
        binding.bottomSettingsItem.setSwitchListener(false) { _, isChecked ->
            replyEnabled = isChecked
            binding.bottomLine.setVisibleOrGone(isChecked)
            binding.replyEdit.setVisibleOrGone(isChecked)
        }
        // Shows replyIcon only while nameEdit holds non-blank text, so a value of "  " keeps it
        // hidden.
        binding.nameEdit.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (s.isNullOrEmpty() || s.toString().trim().isEmpty()) {
                        binding.replyIcon.setGone()
                    } else {
                        binding.replyIcon.setVisible()
                    }
                }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        // Checks run in order: a missing icon is reported before a blank name, and a request is
        // built only when both pass. The reply text is sent trimmed even when the switch is off.
        binding.confirmText.noDoubleClickListener {
            when {
        iconName.isEmpty() -> {
            ToastUtils.showShort("请添加图标")
        }

        binding.nameEdit.text.toString().trim().isEmpty() -> {
            ToastUtils.showShort("请输入名称")
        }

        else -> {
            val req = ImAddStatusReq(
                iconName,
                binding.replyEdit.text.toString().trim(),
                binding.nameEdit.text.toString().trim(),
                replyEnabled,
            )
            viewModel.addStatus(req)
        }
            }

        }

        // If EmojiMap has no drawable for this key, topLogo's background becomes null while
        // iconName still holds the key.
        iconName = "[微笑]"
        val logoName = EmojiMap.emojiDrawables.get("[微笑]")
        binding.topLogo.background = logoName?.let { resources.getDrawable(it) }
        observeAddResult()
    }

    override fun onPrepareData() {
        super.onPrepareData()
        setupImmersiveBar()
    }

    private fun observeAddResult() {
        viewModel.addedStatus.observe(this) { resp ->
            handleAddResult(resp)
        }
    }

    /**
     * A null response is ignored, which leaves the form open for another try.
     */
    private fun handleAddResult(resp: StatusResp?) {
        if (resp != null) {
            ToastUtils.showShort("添加成功")
            finish()
        }
    }
    override fun release2() {
        super.release2()
        ARouter.getInstance().inject(this)
    }
    private fun showLogoDialog() {
        val dialog = StatusLogoBottomDialog()
        // Replaces both the stored key and the shown drawable. A null name resets iconName to
        // empty, so confirm reports a missing icon again.
        dialog.selectCallBack { name, icon ->
            iconName = name ?: ""
            binding.topLogo.background = resources.getDrawable(icon)
        }
        dialog.show(supportFragmentManager, "statusLogo")
    }

    override fun refresh() {
    }

    override fun getLayoutId(): Int = R.layout.im_activity_status_add

    override fun hasToolbar(): Boolean = false

    override fun onRestoreInstanceState(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onRestoreInstanceState(savedInstanceState, persistentState)
    }

    override fun onResume() {
        super.onResume()
    }

}
