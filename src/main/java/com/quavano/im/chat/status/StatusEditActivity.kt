/*
 * Shows one status for viewing or editing: its icon, name, auto-reply text and auto-reply switch,
 * loaded through StatusViewModel by the injected statusId. refresh asks the view model for the
 * status. The status observer then fills the views and sets the avatar, canModify and replyEnabled
 * state that the click handlers read. Confirm validates the input and sends an update, and the
 * delete row opens a confirmation dialog that sends a delete. A successful update or delete shows
 * a toast and closes the screen.
 */
package com.quavano.im.chat.status

import android.graphics.Color
import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.quavano.im.R
import com.quavano.im.base.ImBaseActivity
import com.quavano.im.chat.vm.StatusViewModel
import com.quavano.im.contacts.base.StatusLogoBottomDialog
import com.quavano.im.databinding.ImActivityStatusAddBinding
import com.quavano.model.im.req.ImAddStatusReq
import com.quavano.module.dialog.CommonNoTitle2Dialog
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.setVisibleOrGone
import throttle.ClickThrottle
import com.alibaba.android.arouter.launcher.ARouter
import app.chat.util.EmojiMap

@Route(path = "/im/StatusEditActivity")
class StatusEditActivity : ImBaseActivity() {

    private lateinit var binding: ImActivityStatusAddBinding

    private val viewModel: StatusViewModel by viewModels()

    /**
     * The ARouter injector fills this from the intent's "statusId" extra. While it is null,
     * refresh loads nothing, and update and delete send an empty id.
     */
    @Autowired(name = "statusId")
    @JvmField
    var statusId: String? = null

    /**
     * Icon name sent with updates. It is set by the loaded status or by the icon picker, and while
     * it is empty, confirm shows a toast and sends nothing.
     */
    private var avatar = ""

    /**
     * Set only by the loaded status. It gates the icon picker and enables the name field.
     */
    private var canModify = false

    /**
     * Auto-reply flag sent with updates. It starts from the loaded status and then follows the
     * settings switch.
     */
    private var replyEnabled = false

    override fun onPrepareData() {
        super.onPrepareData()
        setupImmersiveBar()
    }

    override fun getLayoutId(): Int = R.layout.im_activity_status_add

    override fun onRestoreInstanceState(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onRestoreInstanceState(savedInstanceState, persistentState)
    }

    override fun onResume() {
        super.onResume()

    }

    override fun hasToolbar(): Boolean = false

    override fun initView(rootView: View) {
        binding = ImActivityStatusAddBinding.bind(rootView!!)

        binding.backIcon.setOnClickListener {
            finish()
        }
        binding.topLogoLayout.setOnClickListener {
            if (canModify) {
                showStatusLogoDialog()
            }
        }
        // Clears the name field. The observer makes this icon visible only when the status can be
        // modified.
        binding.replyIcon.setOnClickListener {
            binding.nameEdit.setText("")
        }
        binding.confirmText.setOnClickListener {
            if (avatar.isEmpty()) {
                ToastUtils.showShort("请添加图标")
                return@setOnClickListener
            }
            // The name is trimmed first, so a name made only of whitespace fails this check.
            if (binding.nameEdit.text.toString().trim().isEmpty()) {
                ToastUtils.showShort("请输入名称")
                return@setOnClickListener
            }
            viewModel.updateStatus(
                ImAddStatusReq(
                    avatar,
                    binding.replyEdit.text.toString().trim(),
                    binding.nameEdit.text.toString().trim(),
                    replyEnabled
                ), statusId ?: ""
            )
        }
        // The delete row goes through the debouncing listener, so repeated taps within 1000 ms
        // open at most one confirmation dialog.
        binding.managerDeleteLayout.setOnClickListener(
            DebounceClickListener(binding.managerDeleteLayout, 1000L, this)
        )
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.status.observe(this) { status ->
            status?.let {
                // Each status emission overwrites the avatar, which discards any icon picked
                // earlier.
                avatar = it.avatar.orEmpty()
                canModify = it.canModify.booleanOrFalse()
                binding.topEditIcon.setVisibleOrGone(canModify)
                binding.replyIcon.setVisibleOrGone(canModify)
                binding.nameEdit.isEnabled = canModify
                binding.replyEdit.setText(it.replyContent)
                binding.nameEdit.setText(it.name)
                binding.managerDeleteLayout.setVisibleOrGone(it.canModify.booleanOrFalse())
                // -1 means the avatar has no matching local icon
                val emojiResId = it.avatar?.let { name -> EmojiMap.getEmojiResId(name) } ?: -1
                // A null avatar, or a name with no local icon, shows the default status image
                // instead.
                if (emojiResId != -1) {
                    com.bumptech.glide.Glide.with(this)
                        .load(emojiResId)
                        .into(binding.topLogo)
                } else {
                    com.bumptech.glide.Glide.with(this)
                        .load(R.mipmap.im_status_default)
                        .into(binding.topLogo)
                }
                binding.replyEdit.setVisibleOrGone(it.isAutoReply.booleanOrFalse())
                binding.bottomLine.setVisibleOrGone(it.isAutoReply.booleanOrFalse())
                replyEnabled = it.isAutoReply.booleanOrFalse()
                // The switch starts at the loaded flag. Toggling it shows or hides the reply field
                // and its divider and updates replyEnabled, but sends nothing until confirm is
                // tapped.
                binding.bottomSettingsItem.setSwitchListener(replyEnabled) { _, isChecked ->
                    replyEnabled = isChecked
                    binding.bottomLine.setVisibleOrGone(isChecked)
                    binding.replyEdit.setVisibleOrGone(isChecked)
                }
            }
        }
        // A false or null result leaves the screen open and shows no message.
        viewModel.updateResult.observe(this) { success ->
            if (success.booleanOrFalse()) {
                ToastUtils.showShort("修改成功")
                finish()
            }
        }
        viewModel.deleteResult.observe(this) { success ->
            if (success.booleanOrFalse()) {
                ToastUtils.showShort("删除成功")
                finish()
            }
        }
    }

    private fun showRemoveStatusDialog() {

        val dialog = CommonNoTitle2Dialog()
        dialog.setFragmentManager(supportFragmentManager)
        dialog.setContent("是否删除当前状态？")
        dialog.setCanceledOnTouchOutside(true)
        dialog.setDismissMethod {
        }
        dialog.setPositiveButtonColor(Color.parseColor("#FFFC2323"))
        dialog.setPositiveButtonTitle("删除")
        dialog.setNegativeButtonMethod { dialog2, _ ->
            dialog2?.dismiss()
        }
        // The dialog is dismissed before the delete is sent, and the outcome arrives later through
        // the deleteResult observer.
        dialog.setPositiveButtonMethod { dialog2, _ ->
            dialog2?.dismiss()
            viewModel.deleteStatus(statusId ?: "")
        }
        dialog.show()
    }

    private fun showStatusLogoDialog() {
        val dialog = StatusLogoBottomDialog()
        // icon becomes the avatar name kept for the request, with null turned into an empty
        // string. id is what Glide loads into the top logo.
        dialog.selectCallBack { icon, id ->
            avatar = icon.orEmpty()
            com.bumptech.glide.Glide.with(this@StatusEditActivity)
                .load(id)
                .into(binding.topLogo)
        }
        dialog.show(supportFragmentManager, "statusLogo")
    }

    private fun showUpdateStatusDialog() {

        val dialog = CommonNoTitle2Dialog()
        dialog.setFragmentManager(supportFragmentManager)
        dialog.setContent("是否保存当前状态？")
        dialog.setCanceledOnTouchOutside(true)
        dialog.setDismissMethod {
        }
        dialog.setPositiveButtonTitle("保存")
        dialog.setNegativeButtonMethod { dialog2, _ ->
            dialog2?.dismiss()
        }
        dialog.setPositiveButtonMethod { dialog2, _ ->
            dialog2?.dismiss()
            viewModel.updateStatus(
                ImAddStatusReq(
                    avatar,
                    binding.replyEdit.text.toString().trim(),
                    binding.nameEdit.text.toString().trim(),
                    replyEnabled
                ), statusId ?: ""
            )
        }
        dialog.show()
    }

    /**
     * This only requests the data, and the view updates when viewModel.status emits.
     */
    override fun refresh() {
        statusId?.let {
            viewModel.getStatus(it)
        }
    }

    override fun release2() {
        super.release2()
        // Runs the generated injector again, which re-reads statusId from the intent extras.
        ARouter.getInstance().inject(this)
    }

    /**
     * Ignores repeated clicks on the same view that come within [delayMillis] of the last one.
     */
    private class DebounceClickListener(
        private val anchor: View,
        private val delayMillis: Long,
        private val host: StatusEditActivity,
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            // ClickThrottle holds one last-view hash and one last time. A tap on a different view
            // opens the dialog at once and records both values. A repeat tap on the same view
            // opens it only after more than delayMillis. Example with 1000 ms: taps at t=0 and
            // t=600 open one dialog, and a tap at t=1200 opens a second one.
            if (anchor.hashCode() != ClickThrottle.lastViewHash()) {
                ClickThrottle.updateLastViewHash(anchor.hashCode())
                ClickThrottle.updateLastClickTime(System.currentTimeMillis())
                host.showRemoveStatusDialog()
            } else {
                // The time is recorded only when the dialog opens, so ignored taps do not extend
                // the wait.
                if (System.currentTimeMillis() - ClickThrottle.lastClickTime() > delayMillis) {
                    ClickThrottle.updateLastClickTime(System.currentTimeMillis())
                    host.showRemoveStatusDialog()
                }
            }
        }
    }
}
