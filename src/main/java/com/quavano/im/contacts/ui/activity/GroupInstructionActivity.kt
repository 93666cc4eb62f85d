/*
 * Shows a group announcement and, when opened with the edit flag, lets the user rewrite and save
 * it. Intent extras supply the group id, the current text and the edit flag. initView then sets up
 * the toolbar and the read-only or editable views, wires a throttled save button and an
 * 800-code-point limit on the text field, and fills the field with the current text. Saving sends
 * an ADD or MODIFY request through GroupInfoViewModel, and the screen finishes once
 * descUpdatingLive reports success.
 */
package com.quavano.im.contacts.ui.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.chat.notify.GroupDialogs
import com.quavano.im.R
import com.quavano.im.contacts.request.GroupInfoViewModel
import com.quavano.im.databinding.ImActivityGroupInstructionBinding
import com.quavano.model.im.req.GroupDescSettingEnum
import com.quavano.model.im.req.ImGroupDescReq
import com.quavano.module.base.BaseActivity
import com.quavano.module.manager.WygUserManager
import com.quavano.view.kotlinextension.setVisibleOrGone
import throttle.ClickThrottle

/**
 * 群公告Activity
 */
@Route(path = "/contact/GroupInstructionActivity")
class GroupInstructionActivity : BaseActivity() {
    lateinit var binding: ImActivityGroupInstructionBinding

    /**
     * Filled from the "groupId" extra by the injector and stays empty when that extra is absent.
     */
    @JvmField
    @Autowired(name = "groupId")
    var groupId: String = ""

    /**
     * Current announcement from the "desc" extra. When it is empty, a save sends ADD instead of
     * MODIFY, and backAction compares edits against it.
     */
    @JvmField
    @Autowired(name = "desc")
    var description: String = ""

    /**
     * From the "edit" extra; false gives a read-only screen with the save bar, title and counter
     * hidden.
     */
    @JvmField
    @Autowired(name = "edit")
    var editMode: Boolean = false

    private val viewModel by viewModels<GroupInfoViewModel>()

    override fun getLayoutId(): Int {
        return R.layout.im_activity_group_instruction
    }

    override fun onPrepareData() {
        super.onPrepareData()
        setupImmersiveBar()
    }

    override fun initView(rootView: View) {
        binding = ImActivityGroupInstructionBinding.bind(rootView)
        binding.toolbar.title = if (editMode) resources.getString(R.string.im_group_instruction_edit) else resources.getString(R.string.im_group_instruction)
        binding.toolbar.setNavigationOnClickListener { view ->
            backAction()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        binding.saveLayout.setVisibleOrGone(editMode)
        binding.contentEditText.isEnabled = editMode
        binding.contentEditText.hint = if (editMode) "请输入群公告" else "暂无群公告"
        binding.titleTextView.setVisibleOrGone(editMode)
        binding.countTextView.setVisibleOrGone(editMode)

        val saveButton = binding.saveTextView
        saveButton.setOnClickListener { view ->
            // 防止重复点击：同一按钮1000毫秒内只响应一次
            var shouldSave = false
            // ClickThrottle is shared across views. A click on a different view passes at once,
            // while repeats on the same view pass only after more than 1000 ms; for example,
            // clicks at 0, 600 and 1100 ms send two saves.
            if (saveButton.hashCode() != ClickThrottle.lastViewHash) {
                ClickThrottle.lastViewHash = saveButton.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                shouldSave = true
            } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000L) {
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                shouldSave = true
            }
            if (shouldSave) {
                // ADD or MODIFY is chosen from the incoming text, not the typed text. The trimmed
                // field text is sent either way.
                if (description.isNotEmpty()) {
                    viewModel.groupDescSetting(
                        ImGroupDescReq(
                            groupId,
                            binding.contentEditText.text.toString().trim(),
                            WygUserManager.instanceLazy.imUserId,
                            GroupDescSettingEnum.MODIFY.name
                        )
                    )
                } else {
                    viewModel.groupDescSetting(
                        ImGroupDescReq(
                            groupId,
                            binding.contentEditText.text.toString().trim(),
                            WygUserManager.instanceLazy.imUserId,
                            GroupDescSettingEnum.ADD.name
                        )
                    )
                }
            }
            // Runs even when the click was throttled.
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        // Text before each change, so afterTextChanged can skip no-op callbacks and restore this
        // text if truncation throws.
        var oldChars = ""
        binding.contentEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                oldChars = s.toString()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                var newChars = s.toString()
                if (oldChars != newChars) {

                    //按码点统计字数
                    val selectionStart = Character.codePointCount(newChars, 0, newChars.length)
                    // Counting code points makes a surrogate-pair emoji count as one.
                    binding.countTextView.text = "$selectionStart/800"
                    //限制字符不能超过最大长度
                    if (selectionStart > 800) {
                        //截取第800个码点位置的偏移量
                        try {
                            // Example: 799 letters plus two surrogate-pair emoji are 801 code
                            // points in 803 chars. The 800th code point ends at offset 801, so the
                            // text is cut to 801 chars.
                            val selEndIndex = Character.offsetByCodePoints(newChars, 0, 800)
                            //新字符串截取0-selEndIndex
                            if (selEndIndex < newChars.length) {
                                newChars = newChars.subSequence(0, selEndIndex).toString()
                            }
                            // setText re-enters this watcher, but the cut text has exactly 800
                            // code points, so that pass only updates the counter.
                            binding.contentEditText.setText(newChars)
                            binding.contentEditText.setSelection(newChars.length)
                        } catch (e: Exception) {
                            binding.contentEditText.setText(oldChars)
                            binding.contentEditText.setSelection(oldChars.length)
                        }
                        binding.countTextView.text = "800/800"
                        ToastUtils.showShort("最多可输入\"800个字\"")
                    }
                }
            }
        })

        // Set after the watcher is attached, so the counter shows the initial length and an
        // overlong description is cut to 800 code points.
        binding.contentEditText.setText(description)

        observeData()

    }

    override fun release2() {
        super.release2()
        ARouter.getInstance().inject(this)
    }

    override fun refresh() {

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 设置返回键的监听事件
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backAction()
        }
        return false
    }

    private fun backAction() {
        // The dialog appears only in edit mode, for non-blank text that differs from the original.
        // A field cleared to blanks closes without asking, and because the comparison below is
        // untrimmed, added trailing spaces count as a change.
        if (binding.contentEditText.text.toString().trim().isNotEmpty() && editMode) {
            if (description != binding.contentEditText.text.toString()) {
                val dialog =
                    GroupDialogs.createDiscardEditDialog(this) {
                        // The callback receives true when the user confirms discarding.
                        if (it) this.finish()
                    }
                dialog.show()
                return
            }
        }
        finish()
    }

    private fun observeData() {
        viewModel.descUpdatingLive.observe(this) { isSuccess ->
            if (isSuccess) {
                finish()
            }
        }
    }
}
