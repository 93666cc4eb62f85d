/*
 * Shows a permission prompt as a DialogFragment with a logo, title, content and two buttons, set
 * up through chained setters before show is called. Plain settings go into the arguments Bundle,
 * and onCreate reads them back into fields so they return when the fragment is recreated.
 * Callbacks, button titles, the logo and the FragmentManager live in companion state that every
 * instance shares. setFragmentManager must run before show, or show does nothing. onCreateView
 * runs the build callback, onViewCreated binds text and click handlers, onStart sizes the window,
 * and onDestroy runs the dismiss callback and clears the shared callbacks.
 */
package com.quavano.module.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.quavano.module.R
import com.quavano.module.databinding.DialogPermissionBinding

/**
 * 通用的自定义弹窗  显示：标题、内容、取消按钮、确定按钮
 */
class PermissionDialog : DialogFragment() {

    /**
     * Held statically because lambdas and a FragmentManager can't be put in the arguments Bundle,
     * so a later instance's setters overwrite these values for every instance.
     */
    companion object {
        private const val fragmentTag = "PermissionDialog"
        /**
         * Set only by setFragmentManager; show returns early while it is null.
         */
        private var fragmentManager: FragmentManager? = null
        private var buildMethod: ((dialog: Dialog?, view: View?) -> Unit)? = null
        private var dismissMethod: (() -> Unit)? = null
        private var negativeButtonMethod: ((dialog: Dialog?, view: View?) -> Unit)? = null
        private var positiveButtonMethod: ((dialog: Dialog?, view: View?) -> Unit)? = null
        private var positiveButtonTitle: String? = null
        private var logoDrawable: Int? = null
        private var negativeButtonTitle: String? = null
        /**
         * The instance last passed to show; onDestroy clears the shared callbacks only when the
         * instance being destroyed is this one.
         */
        private var owner: PermissionDialog? = null
    }

    /**
     * In pixels for the window; a value of 0 or less leaves the window's own width untouched in
     * onStart, and height works the same way.
     */
    private var width: Int = 0

    private var height: Int = 0
    // 动画效果
    private var animStyle: Int = 0

    private var title: String? = null
    private var content: String? = null
    // 点击外部是否消失 默认不消失
    private var canceledOnTouchOutside: Boolean = false

    // 自定义创建方法
    private var buildMethodAdded: Boolean = false
    // 自定义关闭方法
    private var dismissMethodAdded: Boolean = false
    // 是否添加取消回调
    private var negativeButtonMethodAdded: Boolean = false
    // 是否添加确定回调
    private var positiveButtonMethodAdded: Boolean = false

    private lateinit var binding: DialogPermissionBinding

    /**
     * Every setter writes here through a safe call, so the Bundle must exist before any setter
     * runs; onCreate reads the settings back from it.
     */
    init {
        this.arguments = Bundle()
    }

    // 自定义动画样式
    fun setAnimStyle(@StyleRes animStyle: Int): PermissionDialog {
        this.animStyle = animStyle
        val bundle = getArguments()
        bundle?.putInt("mAnimRes", this.animStyle)
        return this
    }

    // 自定义创建时回调
    fun setBuildMethod(build: (dialog: Dialog?, view: View?) -> Unit): PermissionDialog {
        buildMethod = build
        // Only the flag goes into the Bundle; the lambda itself stays in the companion.
        this.arguments?.putBoolean("mBuildMethodAdded", true)
        return this
    }

    // 点击弹窗外部是否消失
    fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean): PermissionDialog {
        this.canceledOnTouchOutside = canceledOnTouchOutside
        this.arguments?.putBoolean("mCanceledOnTouchOutside", this.canceledOnTouchOutside)
        return this
    }

    // 设置内容
    fun setContent(content: String): PermissionDialog {
        this.content = content
        this.arguments?.putString("mContent", this.content)
        return this
    }

    // 设置关闭时回调
    fun setDismissMethod(dismissMethod: () -> Unit): PermissionDialog {
        Companion.dismissMethod = dismissMethod
        this.arguments?.putBoolean("mDismissMethodAdded", true)
        return this
    }

    // 高度设置
    fun setHeight(height: Int): PermissionDialog {
        this.height = height
        this.arguments?.putInt("mHeight", this.height)
        return this
    }

    // 设置图标
    fun setLogoDrawable(drawable: Int): PermissionDialog {
        logoDrawable = drawable
        this.arguments?.putInt("mLogoDrawable", drawable)
        return this
    }

    // 设置取消按钮点击回调
    fun setNegativeButtonMethod(negativeButtonMethod: (dialog: Dialog?, view: View?) -> Unit): PermissionDialog {
        Companion.negativeButtonMethod = negativeButtonMethod
        this.arguments?.putBoolean("mNegativeButtonMethodAdded", true)
        return this
    }

    // 设置取消按钮文字
    fun setNegativeButtonTitle(negativeButtonTitle: String?): PermissionDialog {
        Companion.negativeButtonTitle = negativeButtonTitle
        // A null title stores "知道了", the same text onViewCreated shows when no negative title was
        // stored.
        this.arguments?.putString("mNegativeButtonTitle", negativeButtonTitle ?: "知道了")
        return this
    }

    // 点击取消按钮时，是否关闭弹窗
    fun setNegativeToDismiss(negativeToDismiss: Boolean): PermissionDialog {
        this.negativeToDismiss = negativeToDismiss
        this.arguments?.putBoolean("mNegativeToDismiss", this.negativeToDismiss)
        return this
    }

    fun setPositiveButtonMethod(positiveButtonMethod: (dialog: Dialog?, view: View?) -> Unit): PermissionDialog {
        Companion.positiveButtonMethod = positiveButtonMethod
        this.arguments?.putBoolean("mPositiveButtonMethodAdded", true)
        return this
    }

    // 设置确定按钮的文字
    fun setPositiveButtonTitle(positiveButtonTitle: String?): PermissionDialog {
        Companion.positiveButtonTitle = positiveButtonTitle
        // Same as the negative title, with "前往设置" as the fallback, which the button also shows
        // when this setter is never called.
        this.arguments?.putString("mPositiveButtonTitle", positiveButtonTitle ?: "前往设置")
        return this
    }

    // 标题设置
    fun setTitle(title: String): PermissionDialog {
        this.title = title
        this.arguments?.putString("mTitle", this.title)
        return this
    }

    // 宽度设置
    fun setWidth(width: Int): PermissionDialog {
        this.width = width
        this.arguments?.putInt("mWidth", this.width)
        return this
    }

    // 尺寸设置
    fun setSize(width: Int, height: Int): PermissionDialog {
        this.setWidth(width)
        this.setHeight(height)
        return this
    }

    // 手动调用dismiss
    override fun dismiss() {
        Log.e("TAG", "dismissDialog: ${this.fragmentManager}-", null)
        // this.fragmentManager is the Fragment's own manager, not the companion one, so a dialog
        // that isn't attached is left alone; dismissAllowingStateLoss then avoids an exception
        // once state has been saved.
        if (this.fragmentManager == null) {
            return
        }
        super.dismissAllowingStateLoss()
    }

    // fragment生命周期
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.arguments?.let {
            // Keys that no setter wrote read as 0, false or null, so unset sizes and flags fall
            // back to the defaults checked later.
            width = it.getInt("mWidth")
            height = it.getInt("mHeight")

            content = it.getString("mContent")
            title = it.getString("mTitle")

            // 点击取消按钮时，是否关闭弹窗
            negativeToDismiss = it.getBoolean("mNegativeToDismiss", true)
            canceledOnTouchOutside = it.getBoolean("mCanceledOnTouchOutside")
            buildMethodAdded = it.getBoolean("mBuildMethodAdded")
            dismissMethodAdded = it.getBoolean("mDismissMethodAdded")
            negativeButtonMethodAdded =
                it.getBoolean("mNegativeButtonMethodAdded")
            positiveButtonMethodAdded =
                it.getBoolean("mPositiveButtonMethodAdded")

            // Overwrites the shared titles with this instance's saved arguments; a key that was
            // never set gives null, which onViewCreated replaces with the default text.
            positiveButtonTitle =
                it.getString("mPositiveButtonTitle")
            negativeButtonTitle =
                it.getString("mNegativeButtonTitle")
            // 0 when no logo was set; onViewCreated treats 0 as no drawable.
            logoDrawable = it.getInt("mLogoDrawable")
        }
    }

    // 对应的布局
    @SuppressLint("MissingInflatedId")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_permission, container, false)

        binding = DialogPermissionBinding.bind(view)

        // Back always cancels, while touching outside cancels only if the stored flag is true,
        // which it is not by default.
        setCancelable(true)
        dialog?.setCanceledOnTouchOutside(canceledOnTouchOutside)
        if (buildMethodAdded) {
            // Gets the dialog and the inflated root before onViewCreated binds its text, so title
            // or content text set here on the same views is overwritten.
            buildMethod?.invoke(dialog, view)
        }
        return view
    }

    override fun onDestroy() {
        // Runs on every destroy, including one caused by a configuration change.
        if (dismissMethodAdded) {
            dismissMethod?.invoke()
        }
        // Skipped during a configuration change so the recreated dialog still finds its callbacks;
        // the titles and logo are not cleared here.
        if (owner === this && activity?.isChangingConfigurations != true) {
            Companion.fragmentManager = null
            buildMethod = null
            dismissMethod = null
            negativeButtonMethod = null
            positiveButtonMethod = null
            owner = null
        }
        super.onDestroy()
    }

    // 窗口开启之前做的事情
    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        val window = dialog.window ?: return
        val params: WindowManager.LayoutParams = window.attributes

        // Fully transparent, so only the inflated layout's own background is visible.
        window.setBackgroundDrawable(ColorDrawable(0x00000000))
        // Applied only for a positive style resource id; 0 means none was set.
        if (animStyle > 0) {
            window.setWindowAnimations(animStyle)
        }
        if (width > 0) {
            params.width = width
        }
        if (height > 0) {
            params.height = height
        }
        params.dimAmount = 0.4f // 背景透明度
        params.gravity = Gravity.CENTER // 显示位置
        window.attributes = params
    }

    // 事件点击 逻辑 数据绑定的地方
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.e("TAG", "onViewCreated: $logoDrawable", null)
        // A stored 0 means no logo and clears the background; any other id is resolved through the
        // context, which yields null once the fragment is detached.
        binding.dialogPermissionLogo.background = logoDrawable?.takeIf { it != 0 }?.let { context?.getDrawable(it) }
        binding.dialogPermissionTitle.text = title
        binding.dialogPermissionContent.text = content

        binding.dialogPermissionSetting.text = positiveButtonTitle ?: "前往设置"
        binding.dialogPermissionTip.text = negativeButtonTitle ?: "知道了"

        binding.dialogPermissionSetting.setOnClickListener(clickListener)
        binding.dialogPermissionTip.setOnClickListener(clickListener)
    }

    /**
     * Shared by both buttons; it picks the branch by comparing the clicked view with the bound
     * buttons.
     */
    val clickListener = View.OnClickListener { view: View ->

        when (view) {
            binding.dialogPermissionTip -> {
                if (negativeToDismiss) {
                    // Dismissal starts before the callback runs, so the negative callback still
                    // fires while the dialog is closing; the positive button never dismisses on
                    // its own.
                    dismiss()
                }
                if (!negativeButtonMethodAdded) {
                    return@OnClickListener
                }
                // Receives the dialog and the fragment's root view.
                negativeButtonMethod?.invoke(dialog, baseView)
            }
            binding.dialogPermissionSetting -> {
                // Without this instance's flag the shared lambda is ignored, even if another
                // instance stored one in the companion.
                if (!positiveButtonMethodAdded) {
                    return@OnClickListener
                }
                positiveButtonMethod?.invoke(dialog, baseView)
            }
        }

    }


    // 这里一直默认为ture
    private var negativeToDismiss = true

    // 通过反射标记为已显示后再提交事务，反射失败时走默认的show
    fun show() {
        if (Companion.fragmentManager == null) {
            return
        }
        // Recorded before committing so that this instance's onDestroy handles cleanup of the
        // shared callbacks.
        owner = this
        val transaction = Companion.fragmentManager!!.beginTransaction()
        try {
            // Sets the same two private DialogFragment flags that the library's own show sets, so
            // a later dismiss treats the dialog as shown by this fragment.
            var field = DialogFragment::class.java.getDeclaredField("mDismissed")
            field.isAccessible = true
            field[this] = false
            field = DialogFragment::class.java.getDeclaredField("mShownByMe")
            field.isAccessible = true
            field[this] = true
        } catch (e: Exception) {
            // If either field can't be reached, the library's show adds and commits on the same
            // transaction, without removing an existing fragment under the tag.
            super.show(transaction, fragmentTag)
            return
        }
        // Removes any fragment already under the shared tag so only one dialog stays attached
        // through this manager; committing with state loss allowed avoids an exception after state
        // is saved.
        val fragment = Companion.fragmentManager!!.findFragmentByTag(fragmentTag)
        if (fragment != null) {
            transaction.remove(fragment)
        }
        transaction.add(this, fragmentTag)
        transaction.commitAllowingStateLoss()
    }
    /**
     * Must be called before show; the manager is stored for all instances.
     */
    fun setFragmentManager(fragmentManager: FragmentManager): PermissionDialog {
        Companion.fragmentManager = fragmentManager
        return this
    }

    /**
     * The fragment's root view, null before onCreateView and after the view is destroyed.
     */
    val baseView : View? get() {
        return view
    }

}
