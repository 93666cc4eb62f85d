/*
 * Shows a centred dialog with no title, a message and up to two buttons, configured through
 * chained setters before show(). Each setter writes both a field and the arguments bundle, and
 * onCreate reads the bundle back, so plain values survive recreation. Callbacks live in the
 * companion, and only a boolean flag for each goes into the bundle. show() needs
 * setFragmentManager first. onCreateView runs the build callback, onViewCreated fills the views,
 * onStart sizes the window, and onDestroy runs the dismiss callback and clears the shared
 * callbacks unless the activity is changing configuration.
 */
package com.quavano.module.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.quavano.module.R
import com.quavano.module.databinding.DialogNoTitle2Binding
import com.quavano.view.kotlinextension.visibleOrGone

class CommonNoTitle2Dialog : DialogFragment(){
    private var width = 0
    private var height = 0
    private var animStyle = 0
    private var content: String? = null
    private lateinit var binding: DialogNoTitle2Binding
    /**
     * Defaults to true, so the close button dismisses unless setNegativeToDismiss(false) is
     * called; onCreate keeps true when the key is absent.
     */
    private var negativeToDismiss = true
    private var canceledOnTouchOutside = false
    /**
     * These flags are filled in onCreate from the bundle. A true flag makes the matching button
     * visible or lets the matching companion lambda run.
     */
    private var hasBuildMethod = false
    private var hasDismissMethod = false
    private var hasNegativeButtonMethod = false
    private var hasPositiveButtonMethod = false
    companion object {
        /**
         * These are shared by every instance, so the last setter called wins for all dialogs of
         * this class. The manager and callbacks are cleared when a dialog ends other than by a
         * configuration change, so they do not keep its screen.
         */
        var fragmentManager: FragmentManager? = null
        var negativeButtonMethod: ((dialog: Dialog?, view: View?) -> Unit)? = null
        var positiveButtonMethod: ((dialog: Dialog?, view: View?) -> Unit)? = null
        var positiveButtonCallback: ((dialog: Dialog?, view: View?) -> Unit)? = null
        var buildMethod: ((dialog: Dialog?, view: View?) -> Unit)? = null
        var dismissMethod: (() -> Unit)? = null
        private var positiveButtonTitle: String? = null
        /**
         * Starts at 0, but onCreate replaces it with null when no color was put in the bundle, so
         * 0 only reaches the button if it was set explicitly.
         */
        private var positiveButtonColor: Int? = 0
        const val TAG = "BASE_DIALOG"
    }


    init {
        // Creating the bundle here means every setter's arguments?.put really stores its value,
        // which onCreate later reads back.
        this.arguments = Bundle()
    }


    private val clickListener = View.OnClickListener { v ->
        when (v) {
            // Dismissal is requested before the negative callback runs. With negativeToDismiss
            // false the dialog stays open and the callback decides what happens.
            binding.tvCommonClose -> {
                if (negativeToDismiss) dismiss()
                if (hasNegativeButtonMethod) negativeButtonMethod?.invoke(dialog, baseView)
            }
            binding.tvCommonDefine -> {
                // This one flag is set by either setPositiveButtonMethod or
                // setPositiveButtonCallback, so whenever either was given, both lambdas run in
                // this order. Neither path dismisses the dialog.
                if (hasPositiveButtonMethod) {
                    positiveButtonMethod?.invoke(dialog, baseView)
                    positiveButtonCallback?.invoke(dialog, baseView)
                }
            }
        }
    }


    fun setAnimStyle(@StyleRes mAnimStyle: Int): CommonNoTitle2Dialog {
        animStyle = mAnimStyle
        arguments?.putInt("mAnimRes", animStyle)
        return this
    }


    fun setBuildMethod(method: (dialog: Dialog?, view: View?) -> Unit): CommonNoTitle2Dialog {
        buildMethod = method
        arguments?.putBoolean("mBuildMethodAdded", true)
        return this
    }


    fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean): CommonNoTitle2Dialog {
        this.canceledOnTouchOutside = canceledOnTouchOutside
        arguments?.putBoolean("mCanceledOnTouchOutside", this.canceledOnTouchOutside)
        return this
    }


    fun setContent(content: String): CommonNoTitle2Dialog {
        this.content = content
        arguments?.putString("mContent", this.content)
        return this
    }


    fun setDismissMethod(method: () -> Unit): CommonNoTitle2Dialog {
        dismissMethod = method
        arguments?.putBoolean("mDismissMethodAdded", true)
        return this
    }


    fun setHeight(height: Int): CommonNoTitle2Dialog {
        this.height = height
        arguments?.putInt("mHeight", this.height)
        return this
    }


    fun setNegativeButtonMethod(method: (dialog: Dialog?, view: View?) -> Unit): CommonNoTitle2Dialog {
        negativeButtonMethod = method
        arguments?.putBoolean("mNegativeButtonMethodAdded", true)
        return this
    }


    fun setNegativeToDismiss(negativeToDismiss: Boolean): CommonNoTitle2Dialog {
        this.negativeToDismiss = negativeToDismiss
        arguments?.putBoolean("mNegativeToDismiss", this.negativeToDismiss)
        return this
    }


    fun setPositiveButtonColor(color: Int): CommonNoTitle2Dialog {
        positiveButtonColor = color
        arguments?.putInt("mPositiveButtonColor", positiveButtonColor!!)
        return this
    }


    fun setPositiveButtonMethod(method: (dialog: Dialog?, view: View?) -> Unit): CommonNoTitle2Dialog {
        positiveButtonMethod = method
        arguments?.putBoolean("mPositiveButtonMethodAdded", true)
        return this
    }


    fun setPositiveButtonTitle(title: String?): CommonNoTitle2Dialog {
        positiveButtonTitle = title
        // The companion keeps the raw title, which may be null, while the bundle always gets a
        // title, falling back to the same default text that onViewCreated uses. onCreate later
        // overwrites the companion value from the bundle.
        arguments?.putString("mPositiveButtonTitle", title ?: "确定")
        return this
    }


    fun setPositiveButtonCallback(method: (dialog: Dialog?, view: View?) -> Unit): CommonNoTitle2Dialog {
        positiveButtonCallback = method
        // Shares its flag key with setPositiveButtonMethod, so setting only this callback is
        // enough to show the positive button.
        arguments?.putBoolean("mPositiveButtonMethodAdded", true)
        return this
    }


    fun setWidth(width: Int): CommonNoTitle2Dialog {
        this.width = width
        arguments?.putInt("mWidth", this.width)
        return this
    }


    /**
     * Example: setSize(800, 0) stores width 800 and height 0. onStart then sets only the window
     * width and leaves the height at its default.
     */
    fun setSize(width: Int, height: Int): CommonNoTitle2Dialog {
        setWidth(width)
        setHeight(height)
        return this
    }


    // 没有FragmentManager时不处理，否则以允许状态丢失的方式关闭
    override fun dismiss() {
        // Explicit this resolves to the fragment's own manager, not the companion field, so this
        // returns early while the fragment is not attached. Allowing state loss keeps a dismiss
        // after onSaveInstanceState from throwing.
        this.fragmentManager ?: return
        super.dismissAllowingStateLoss()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 这里给变量赋值了，不用fragment自带的onSaveInstanceState方法，
        // 就保持每次onCreate都赋值
        arguments?.apply {
            // Missing keys read as 0 or false, so a dialog with no size set keeps the window's own
            // size, and touching outside does not cancel it.
            width = getInt("mWidth")
            height = getInt("mHeight")
            // Null when no color was set, so the button keeps the layout's color.
            positiveButtonColor = if (containsKey("mPositiveButtonColor")) getInt("mPositiveButtonColor") else null
            content =  getString("mContent")
            negativeToDismiss = getBoolean("mNegativeToDismiss", true)
            canceledOnTouchOutside = getBoolean("mCanceledOnTouchOutside")
            hasBuildMethod = getBoolean("mBuildMethodAdded")
            hasDismissMethod = getBoolean("mDismissMethodAdded")
            hasNegativeButtonMethod = getBoolean("mNegativeButtonMethodAdded")
            hasPositiveButtonMethod = getBoolean("mPositiveButtonMethodAdded")
            positiveButtonTitle = getString("mPositiveButtonTitle")
        }
    }


    @SuppressLint("MissingInflatedId")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.dialog_no_title2, container, false)
        binding = DialogNoTitle2Binding.bind(view)
        isCancelable = true
        dialog?.setCanceledOnTouchOutside(canceledOnTouchOutside)
        // Runs on the fresh view before onViewCreated, which then sets the message text, button
        // visibility and positive title, overriding anything the build callback set on those
        // views.
        if (hasBuildMethod) buildMethod?.invoke(dialog,view)
        return  view
    }


    override fun onDestroy() {
        if (hasDismissMethod) dismissMethod?.invoke()
        // During a configuration change the recreated dialog still needs the shared callbacks.
        // Otherwise, including an ordinary dismiss, the manager and all callbacks are dropped, so
        // a later dialog must set them again.
        if (activity?.isChangingConfigurations != true) {
            Companion.fragmentManager = null
            negativeButtonMethod = null
            positiveButtonMethod = null
            positiveButtonCallback = null
            buildMethod = null
            dismissMethod = null
        }
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        dialog?.let { dialog ->
            dialog.window?.let { window ->
                val layoutParam = window.attributes
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // A zero size or anim style leaves the window default. The attributes are read,
                // changed and then written back at the end so the changes take effect.
                if (animStyle > 0) window.setWindowAnimations(animStyle)
                if (width > 0) layoutParam.width = width
                if (height > 0) layoutParam.height = height
                layoutParam.dimAmount = 0.4F
                layoutParam.gravity = Gravity.CENTER
                window.attributes = layoutParam
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.contentTv.text = content
        binding.tvCommonClose.visibleOrGone = hasNegativeButtonMethod
        binding.tvCommonClose.setOnClickListener(clickListener)
        binding.tvCommonDefine.visibleOrGone = hasPositiveButtonMethod
        binding.tvCommonDefine.setOnClickListener(clickListener)
        positiveButtonColor?.let {
            binding.tvCommonDefine.setTextColor(it)
        }
        binding.tvCommonDefine.text = positiveButtonTitle ?: "确定"
    }


    fun show() {
        val fragmentManager = Companion.fragmentManager ?: return
        val ft = fragmentManager.beginTransaction()
        try {
            // These private DialogFragment fields are set as DialogFragment.show would set them,
            // so adding the fragment through this transaction counts as a normal show. If the
            // fields cannot be reached, the standard show with the same tag is used instead.
            var dismissed = DialogFragment::class.java.getDeclaredField("mDismissed")
            dismissed.isAccessible = true
            dismissed.set(this, false)
            val shown = DialogFragment::class.java.getDeclaredField("mShownByMe")
            shown.isAccessible = true
            shown.set(this, true)
        }  catch (e:Exception) {
            super.show(ft, TAG)
            return
        }
        // Any fragment already registered under TAG is removed in the same transaction, so at most
        // one fragment with this tag stays shown.
        with(fragmentManager.findFragmentByTag(TAG)) {
            if (this != null) { ft.remove(this) }
        }
        ft.add(this, TAG)
        // Committing with state loss allowed lets show() be called after the activity has saved
        // its state without throwing.
        ft.commitAllowingStateLoss()
    }

    fun setFragmentManager(fragmentManager2: FragmentManager): CommonNoTitle2Dialog {
        Companion.fragmentManager = fragmentManager2
        return this
    }

    /**
     * Null before onCreateView returns and after the view is destroyed. The click callbacks
     * receive it as their view argument.
     */
    val baseView: View? get() = view
}
