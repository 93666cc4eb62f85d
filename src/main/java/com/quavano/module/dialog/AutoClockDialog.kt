/*
 * A dialog fragment that plays a clock sound each time it starts and shows the current time, with
 * a configurable operation button. It is configured by chaining setters. Plain values go both into
 * fields and into the arguments bundle, which onCreate reads back. The callbacks, the button title
 * and the fragment manager live in the companion object, so every instance shares them and the
 * last setter wins. show() needs setFragmentManager first. The sound player is released before
 * each replay, on playback error and in onDestroy, which also runs the dismiss callback.
 */
package com.quavano.module.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.quavano.module.R
import com.quavano.module.base.BaseApplication
import com.quavano.module.databinding.DialogAutoClockBinding
import java.lang.reflect.Field
import util.DateFormatUtils

class AutoClockDialog : DialogFragment {
    /**
     * Window size; onStart applies only positive values, so 0, MATCH_PARENT (-1) and WRAP_CONTENT
     * (-2) all leave the window's own size.
     */
    private var width = 0
    private var height = 0
    private var animStyle = 0

    private var content: String? = null
    /**
     * Starts as true, but onCreate reads the showLogo key with a false default, so it becomes
     * false unless setShowLogo was called.
     */
    private var showLogo: Boolean? = true
    private var negativeToDismiss = true
    private var canceledOnTouchOutside = false

    /**
     * These flags record that a companion callback was registered. Only the flags go into the
     * bundle, and the callbacks are invoked with ?. so a missing one is skipped.
     */
    private var buildMethodAdded = false
    private var dismissMethodAdded = false
    private var negativeButtonMethodAdded = false
    private var positiveButtonMethodAdded = false
    private var isShowOperation = false
    private lateinit var binding: DialogAutoClockBinding
    private var mediaPlayer: MediaPlayer? = null
    /**
     * The operation button runs the positive callback, then the follow-up, only when
     * positiveButtonMethodAdded is set. The cancel button dismisses first when negativeToDismiss
     * is true, then runs the negative callback. Each callback receives the dialog and the
     * fragment's root view.
     */
    private val clickListener = View.OnClickListener { v ->
        when (v) {
            binding.cancelButton -> {
                if (negativeToDismiss) {
                    dismiss()
                }
                if (negativeButtonMethodAdded) {
                    negativeButtonMethod?.invoke(getDialog(), getBaseView())
                }
            }

            binding.operationButton -> {
                if (positiveButtonMethodAdded) {
                    positiveButtonMethod?.invoke(getDialog(), getBaseView())
                    positiveFollowUpMethod?.invoke(getDialog(), getBaseView())
                }
            }
        }
    }

    /**
     * An empty arguments bundle gives every setter a place to store its value before the fragment
     * is created.
     */
    constructor() {
        val argument = Bundle()
        arguments = argument
    }

    fun setAnimStyle(@StyleRes animStyle: Int): AutoClockDialog {
        this.animStyle = animStyle
        if (arguments != null) {
            arguments?.putInt("mAnimRes", this.animStyle)
        }
        return this
    }

    fun setBuildMethod(buildMethod: (Dialog?, View?) -> Unit): AutoClockDialog {
        // Kept in the companion, so it replaces the build callback of every other instance too.
        Companion.buildMethod = buildMethod
        if (arguments != null) {
            arguments?.putBoolean("mBuildMethodAdded", true)
        }
        return this
    }

    /**
     * 设置对话框超出其边界是否关闭对话框
     */
    fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean): AutoClockDialog {
        this.canceledOnTouchOutside = canceledOnTouchOutside
        if (arguments != null) {
            arguments?.putBoolean("mCanceledOnTouchOutside", this.canceledOnTouchOutside)
        }
        return this
    }

    fun setContent(content: String): AutoClockDialog {
        this.content = content
        if (arguments != null) {
            arguments?.putString("mContent", this.content)
        }
        return this
    }

    fun setDismissMethod(dismissMethod: () -> Unit): AutoClockDialog {
        Companion.dismissMethod = dismissMethod
        if (arguments != null) {
            arguments?.putBoolean("mDismissMethodAdded", true)
        }
        return this
    }

    fun setHeight(height: Int): AutoClockDialog {
        this.height = height
        if (arguments != null) {
            arguments?.putInt("mHeight", this.height)
        }
        return this
    }

    fun setNegativeButtonMethod(negativeButtonMethod: (Dialog?, View?) -> Unit): AutoClockDialog {
        Companion.negativeButtonMethod = negativeButtonMethod
        if (arguments != null) {
            arguments?.putBoolean("mNegativeButtonMethodAdded", true)
        }
        return this
    }

    /**
     * 设置点击取消按钮后是否关闭对话框
     */
    fun setNegativeToDismiss(negativeToDismiss: Boolean): AutoClockDialog {
        this.negativeToDismiss = negativeToDismiss
        if (arguments != null) {
            arguments?.putBoolean("mNegativeToDismiss", this.negativeToDismiss)
        }
        return this
    }

    fun setPositiveButtonMethod(positiveButtonMethod: (Dialog?, View?) -> Unit): AutoClockDialog {
        Companion.positiveButtonMethod = positiveButtonMethod
        if (arguments != null) {
            arguments?.putBoolean("mPositiveButtonMethodAdded", true)
        }
        return this
    }

    fun setPositiveButtonTitle(title: String?): AutoClockDialog {
        // The companion keeps the raw title, which may be null, while the bundle gets a default
        // text; onCreate then overwrites the companion value from the bundle.
        positiveButtonTitle = title
        if (arguments != null) {
            arguments?.putString("mPositiveButtonTitle", title ?: "确定")
        }
        return this
    }

    /**
     * Raises the same flag as setPositiveButtonMethod, so setting only the follow-up is enough for
     * the operation button to run it.
     */
    fun setPositiveFollowUpMethod(positiveButtonMethod: (Dialog?, View?) -> Unit): AutoClockDialog {
        positiveFollowUpMethod = positiveButtonMethod
        if (arguments != null) {
            arguments?.putBoolean("mPositiveButtonMethodAdded", true)
        }
        return this
    }

    fun setShowOperation(isShowOperation: Boolean): AutoClockDialog {
        this.isShowOperation = isShowOperation
        if (arguments != null) {
            arguments?.putBoolean("mIsShowOperation", this.isShowOperation)
        }
        return this
    }

    fun setWidth(width: Int): AutoClockDialog {
        this.width = width
        if (arguments != null) {
            arguments?.putInt("mWidth", this.width)
        }
        return this
    }

    fun setSize(width: Int, height: Int): AutoClockDialog {
        setWidth(width)
        setHeight(height)
        return this
    }


    fun setShowLogo(showLogo: Boolean): AutoClockDialog {
        this.showLogo = showLogo
        if (arguments != null) {
            arguments?.putBoolean("showLogo", showLogo)
        }
        return this
    }

    /**
     * Releases the previous player first, so each call restarts the sound rather than overlapping
     * it. prepare() runs synchronously here, and only IllegalStateException is caught.
     */
    fun playClockAudio() {
        try {
            // 如果当前已经存在 MediaPlayer 对象，释放它
            mediaPlayer?.release()

            // 创建一个新的 MediaPlayer 对象
            val player = MediaPlayer()

            // 设置音频流类型
            player.setAudioStreamType(AudioManager.STREAM_MUSIC)

            // 打开资源 res/raw 文件夹中的音频文件
            val afd = BaseApplication.getInstance()!!.applicationContext.resources.openRawResourceFd(
                R.raw.clock_audio
            )

            // 设置音频文件的数据源
            player.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)

            // 关闭文件描述符
            afd.close()

            // 设置音频不循环播放
            player.isLooping = false

            // 监听 MediaPlayer 播放错误
            player.setOnErrorListener { mp, what, extra ->
                Log.e("TAG", "Playback failed: what=$what, extra=$extra")

                // 停止播放并释放资源
                mediaPlayer?.release()
                // The field already points to this player, since it is assigned right after
                // start().
                mediaPlayer = null

                // 返回true表示错误已经被处理
                true
            }

            // 准备并开始播放
            player.prepare()
            player.start()
            mediaPlayer = player

        } catch (e: IllegalStateException) {
            Log.e("TAG", "IllegalStateException during MediaPlayer initialization", e)
            // 释放已有的 MediaPlayer 对象
            mediaPlayer?.release()
            mediaPlayer = null
        }
    }


    /**
     * Does nothing when the fragment has no manager. dismissAllowingStateLoss lets a dismissal
     * after the host has saved its state go through without throwing.
     */
    override fun dismiss() {
        if (this.fragmentManager == null) {
            return
        }
        super.dismissAllowingStateLoss()
    }

    /**
     * Absent keys fall back to the getInt and getBoolean defaults: negativeToDismiss stays true,
     * while the size becomes 0 and the flags false.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (arguments != null) {
            width = arguments?.getInt("mWidth") ?: 0
            height = arguments?.getInt("mHeight") ?: 0

            content = arguments?.getString("mContent")
            showLogo = arguments?.getBoolean("showLogo") ?: false
            negativeToDismiss = arguments?.getBoolean("mNegativeToDismiss", true) ?: true
            canceledOnTouchOutside = arguments?.getBoolean("mCanceledOnTouchOutside") ?: false

            buildMethodAdded = arguments?.getBoolean("mBuildMethodAdded") ?: false
            dismissMethodAdded = arguments?.getBoolean("mDismissMethodAdded") ?: false
            negativeButtonMethodAdded =
                arguments?.getBoolean("mNegativeButtonMethodAdded") ?: false
            positiveButtonMethodAdded =
                arguments?.getBoolean("mPositiveButtonMethodAdded") ?: false
            isShowOperation = arguments?.getBoolean("mIsShowOperation") ?: false
            // Rewrites the shared companion title, so the last created instance sets the title for
            // all.
            positiveButtonTitle = arguments?.getString("mPositiveButtonTitle", "确定")
        }
    }


    @SuppressLint("MissingInflatedId")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_auto_clock, container, false)
        binding = DialogAutoClockBinding.bind(view)
        // Back-press cancelling is always on, while cancelling on an outside touch follows the
        // setter.
        isCancelable = true
        dialog?.setCanceledOnTouchOutside(canceledOnTouchOutside)

        // The build callback runs before onViewCreated, so any text it puts on the operation
        // button or contentText2 is overwritten there.
        if (buildMethodAdded) {
            buildMethod?.invoke(getDialog(), view)
        }
        return view
    }

    override fun onDestroy() {
        // Runs whenever the fragment is destroyed, not only after a dismissal made by the user.
        if (dismissMethodAdded) {
            dismissMethod?.invoke()
        }
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Without a dialog or window nothing is styled, and no sound is played.
        if (dialog == null) {
            return
        }

        val window = dialog!!.window ?: return
        val windowParams = window.attributes
        //设置window背景
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) // 设置背景为透明
        //设置动画样式
        if (animStyle > 0) {
            window.setWindowAnimations(animStyle)
        }
        if (width > 0) {
            windowParams.width = width
        }
        if (height > 0) {
            windowParams.height = height
        }

        // The dim amount and the centred gravity are fixed, whatever the setters were given.
        windowParams.dimAmount = 0.4f

        windowParams.gravity = Gravity.CENTER
        window.attributes = windowParams

        // Runs on every start, so the sound plays again each time the dialog becomes visible.
        playClockAudio()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            // The time is taken once, when the view is created, formatted as HH:mm:ss, and is not
            // updated afterwards.
            contentText2.text =
                "打卡时间 ${DateFormatUtils.formatTime(System.currentTimeMillis(), DateFormatUtils.getDateFormat("HH:mm:ss"))}"
            operationButton.setOnClickListener(clickListener)
            operationButton.text = positiveButtonTitle
        }
    }

    /**
     * Does nothing until setFragmentManager has been called. Setting DialogFragment's private
     * mDismissed and mShownByMe flags by reflection mirrors what its own show() sets, so this
     * custom transaction can still be used. If the reflection fails, it falls back to the normal
     * show() on that transaction.
     */
    fun show() {
        val manager: FragmentManager? = Companion.fragmentManager
        if (manager != null) {
            val transaction = manager.beginTransaction()
            var dismissField: Field? = null
            var field: Field? = null
            try {
                dismissField = DialogFragment::class.java.getDeclaredField("mDismissed")
                dismissField.setAccessible(true)
                dismissField.set(this, false)
                field = DialogFragment::class.java.getDeclaredField("mShownByMe")
                field.setAccessible(true)
                field.set(this, true)
            } catch (ex: Exception) {
                super.show(transaction, FRAGMENT_TAG)
                return
            }
            // Any fragment already under the shared tag is removed in the same transaction, so
            // only this one remains.
            val prev: Fragment? = manager.findFragmentByTag(FRAGMENT_TAG)
            if (prev != null) {
                transaction.remove(prev)
            }
            transaction.add(this, FRAGMENT_TAG)
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Kept in the companion, so one manager serves every instance until it is replaced.
     */
    fun setFragmentManager(fragment: FragmentManager): AutoClockDialog {
        Companion.fragmentManager = fragment
        return this
    }

    /**
     * The fragment's root view: null before onCreateView and after the view is destroyed.
     */
    fun getBaseView(): View? {
        return view
    }

    companion object {
        const val FRAGMENT_TAG = "BASE_DIALOG"
        private var fragmentManager: FragmentManager? = null
        private var buildMethod: ((dialog: Dialog?, v: View?) -> Unit)? = null
        private var dismissMethod: (() -> Unit)? = null
        private var negativeButtonMethod: ((dialog: Dialog?, v: View?) -> Unit)? = null
        private var positiveButtonMethod: ((dialog: Dialog?, v: View?) -> Unit)? = null
        private var positiveFollowUpMethod: ((dialog: Dialog?, v: View?) -> Unit)? = null
        private var positiveButtonTitle: String? = null
    }
}
