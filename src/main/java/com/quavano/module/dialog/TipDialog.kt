/*
 * Shows a centred tip dialog with a message, an optional logo and cancel, confirm or operation
 * buttons, configured by chained setters before show(). Each setter writes its value to a field
 * and to the arguments Bundle created in init, and onCreate reads the Bundle back, so plain
 * settings survive fragment re-creation. Callbacks, the button title and the FragmentManager live
 * in companion fields shared by every instance, with only a Boolean flag per callback kept in the
 * Bundle. setFragmentManager must be called before show(), which does nothing without it.
 * onCreateView runs the build callback, onViewCreated sets visibility and listeners, and onStart
 * sizes the window.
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
import com.quavano.module.databinding.DialogTipBinding
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.setVisibleOrGone

class TipDialog : DialogFragment() {

    private var width = 0

    private var height = 0

    @StyleRes
    private var animStyle: Int = 0

    private var content: String? = null
    private var showLogo: Boolean? = false
    private var negativeToDismiss = true
    private var canceledOnTouchOutside = false
    private lateinit var binding: DialogTipBinding
    /**
     * These flags are filled from the Bundle in onCreate, and each callback runs only when its
     * flag is true.
     */
    private var buildMethodAdded = false
    private var dismissMethodAdded = false
    private var negativeButtonMethodAdded = false
    private var positiveButtonMethodAdded = false
    private var isShowOperation = false

    /**
     * One listener serves three views. Cancel dismisses first when negativeToDismiss is true, then
     * runs the negative callback. Confirm and the operation button run both positive callbacks and
     * do not dismiss the dialog.
     */
    private val clickListener = View.OnClickListener { v ->
        if (v == binding.cancelBtn) {
            if (negativeToDismiss) {
                dismiss()
            }
            if (negativeButtonMethodAdded) {
                negativeButtonMethod?.invoke(dialog, getBaseView())
            }
        } else if (v == binding.confirmRl) {
            if (positiveButtonMethodAdded) {
                positiveButtonMethod?.invoke(dialog, getBaseView())
                positiveButtonMethodExtra?.invoke(dialog, getBaseView())
            }
        } else if (v == binding.operationBtn) {
            if (positiveButtonMethodAdded) {
                positiveButtonMethod?.invoke(dialog, getBaseView())
                positiveButtonMethodExtra?.invoke(dialog, getBaseView())
            }
        }

    }

    init {
        // Created at construction so every setter's bundle?.put has a target before the fragment
        // is added.
        arguments = Bundle()
    }

    fun setAnimStyle(@StyleRes animStyle: Int): TipDialog {
        this.animStyle = animStyle
        val bundle = arguments
        bundle?.putInt("mAnimRes", this.animStyle)
        return this
    }

    fun setBuildMethod(buildMethod: (Dialog?, View?) -> Unit): TipDialog {
        // Stored in the companion, so a later setBuildMethod on any TipDialog replaces this
        // callback for all instances.
        Companion.buildMethod = buildMethod
        val bundle = arguments
        bundle?.putBoolean("mBuildMethodAdded", true)
        return this
    }

    fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean): TipDialog {
        this.canceledOnTouchOutside = canceledOnTouchOutside
        val bundle = arguments
        bundle?.putBoolean("mCanceledOnTouchOutside", this.canceledOnTouchOutside)
        return this
    }

    fun setContent(content: String): TipDialog {
        this.content = content
        val bundle = arguments
        bundle?.putString("mContent", this.content)
        return this
    }

    fun setDismissMethod(dismissMethod: () -> Unit): TipDialog {
        Companion.dismissMethod = dismissMethod
        val bundle = arguments
        bundle?.putBoolean("mDismissMethodAdded", true)
        return this
    }

    fun setHeight(height: Int): TipDialog {
        this.height = height
        val bundle = arguments
        bundle?.putInt("mHeight", this.height)
        return this
    }

    fun setNegativeButtonMethod(negativeButtonMethod: (Dialog?, View?) -> Unit): TipDialog {
        Companion.negativeButtonMethod = negativeButtonMethod
        val bundle = arguments
        bundle?.putBoolean("mNegativeButtonMethodAdded", true)
        return this
    }

    fun setNegativeToDismiss(negativeToDismiss: Boolean): TipDialog {
        this.negativeToDismiss = negativeToDismiss
        val bundle = arguments
        bundle?.putBoolean("mNegativeToDismiss", this.negativeToDismiss)
        return this
    }

    fun setPositiveButtonMethod(positiveButtonMethod: (Dialog?, View?) -> Unit): TipDialog {
        Companion.positiveButtonMethod = positiveButtonMethod
        val bundle = arguments
        bundle?.putBoolean("mPositiveButtonMethodAdded", true)
        return this
    }

    fun setPositiveButtonTitle(title: String?): TipDialog {
        Companion.positiveButtonTitle = title
        val bundle = arguments
        // A null title is stored as the default title. If this setter is never called, onCreate
        // uses the default title.
        bundle?.putString("mPositiveButtonTitle", title ?: "确定")
        return this
    }

    fun setPositiveButtonMethodExtra(positiveButtonMethod: (Dialog?, View?) -> Unit): TipDialog {
        Companion.positiveButtonMethodExtra = positiveButtonMethod
        val bundle = arguments
        // Sets the same flag as setPositiveButtonMethod, so setting only the extra callback still
        // shows the confirm button. The null-safe call then skips the missing main callback.
        bundle?.putBoolean("mPositiveButtonMethodAdded", true)
        return this
    }

    fun setShowOperation(isShowOperation: Boolean): TipDialog {
        this.isShowOperation = isShowOperation
        val bundle = arguments
        bundle?.putBoolean("mIsShowOperation", this.isShowOperation)
        return this
    }

    fun setWidth(width: Int): TipDialog {
        this.width = width
        val bundle = arguments
        bundle?.putInt("mWidth", this.width)
        return this
    }

    /**
     * Delegates to both setters so that both Bundle keys are written.
     */
    fun setSize(width: Int, height: Int) : TipDialog {
        this.setWidth(width)
        this.setHeight(height)
        return this
    }

    fun setShowLogo(showLogo: Boolean): TipDialog {
        this.showLogo = showLogo
        val bundle = arguments
        bundle?.putBoolean("showLogo", showLogo)
        return this
    }

    override fun dismiss() {
        // This is the Fragment's own manager, not the companion field, so dismissing a dialog that
        // is not attached returns silently. The state-loss variant lets dismissal work after the
        // host has saved its state.
        if (this.fragmentManager == null) {
            return
        }
        super.dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        if (arguments != null) {
            // A missing key reads as 0, which onStart treats as keeping the window's default size.
            width = arguments.getInt("mWidth")
            height = arguments.getInt("mHeight")
            content = arguments.getString("mContent")
            showLogo = arguments.getBoolean("showLogo", false)
            // The default of true matches the field's initial value when the key was never
            // written.
            negativeToDismiss = arguments.getBoolean("mNegativeToDismiss", true)
            canceledOnTouchOutside = arguments.getBoolean("mCanceledOnTouchOutside")
            buildMethodAdded = arguments.getBoolean("mBuildMethodAdded")
            dismissMethodAdded = arguments.getBoolean("mDismissMethodAdded")
            negativeButtonMethodAdded = arguments.getBoolean("mNegativeButtonMethodAdded")
            positiveButtonMethodAdded = arguments.getBoolean("mPositiveButtonMethodAdded")
            isShowOperation = arguments.getBoolean("mIsShowOperation")
            // Writes into the companion field, overwriting the title for every instance.
            positiveButtonTitle = arguments.getString("mPositiveButtonTitle", "确定")
        }
    }

    @SuppressLint("MissingInflatedId")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_tip, container, false)
        binding = DialogTipBinding.bind(view)
        isCancelable = true
        val dialog = dialog
        dialog?.setCanceledOnTouchOutside(canceledOnTouchOutside)
        if (buildMethodAdded) {
            // Runs on the freshly inflated view before onViewCreated, so text or visibility the
            // callback sets on the bound views may be overwritten there.
            buildMethod?.invoke(dialog, view)
        }
        return view
    }

    override fun onDestroy() {
        // Fires when the fragment is destroyed, not at the moment dismiss() is called.
        if (dismissMethodAdded) {
            if (dismissMethod != null) {
                dismissMethod!!()
            }
        }
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        val window = dialog.window ?: return
        val layoutParams = window.attributes
        // A transparent window background lets the layout's own background show at the edges.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Zero or negative values keep the defaults. For example, setSize(800, 0) sets the width
        // to 800 px and leaves the height unchanged.
        if (animStyle > 0) {
            window.setWindowAnimations(animStyle)
        }
        if (width > 0) {
            layoutParams.width = width
        }
        if (height > 0) {
            layoutParams.height = height
        }
        layoutParams.dimAmount = 0.4f
        layoutParams.gravity = Gravity.CENTER
        window.attributes = layoutParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            // With showLogo true, the logo and contentTv are shown and contentTv2 is hidden. With
            // false, only contentTv2 is shown. The content is written to both views so that
            // whichever one is visible shows it.
            this.contentIv.setVisibleOrGone(showLogo.booleanOrFalse())
            this.contentTv.text = content
            this.contentTv2.text = content
            this.contentTv.setVisibleOrGone(showLogo.booleanOrFalse())
            this.contentTv2.setVisibleOrGone(!showLogo.booleanOrFalse())
            this.cancelBtn.setVisibleOrGone(negativeButtonMethodAdded)
            this.cancelBtn.setOnClickListener(clickListener)
            this.confirmRl.setVisibleOrGone(positiveButtonMethodAdded)
            this.confirmRl.setOnClickListener(clickListener)
            this.confirmBtn.text = positiveButtonTitle
            // This later call decides the final state: confirm is visible only when a positive
            // callback is set and operation mode is off.
            this.confirmRl.setVisibleOrGone(positiveButtonMethodAdded && !isShowOperation)
            // Operation mode shows the operation row and hides the title.
            this.operationLl.setVisibleOrGone(isShowOperation)
            this.contentTitle.setVisibleOrGone(!isShowOperation)
            this.operationBtn.setOnClickListener(clickListener)
        }
    }

    fun show() {
        val manager = Companion.fragmentManager
        if (manager != null) {
            val ft = manager.beginTransaction()
            // Set DialogFragment's internal state as show() would, so the fragment can be added by hand below
            try {
                // Reflection reaches private fields of DialogFragment. If either field cannot be
                // set, the library's own show(ft, TAG) is used instead, which commits normally and
                // does not remove an earlier dialog.
                val dismissedField = DialogFragment::class.java.getDeclaredField("mDismissed")
                dismissedField.isAccessible = true
                dismissedField[this] = false
                val shownByMeField = DialogFragment::class.java.getDeclaredField("mShownByMe")
                shownByMeField.isAccessible = true
                shownByMeField[this] = true
            } catch (exception: Exception) {
                super.show(ft, TAG)
                return
            }

            // An earlier fragment under the shared tag is removed in the same transaction, so only
            // one is added under that tag.
            val prev = manager.findFragmentByTag(TAG)
            if (prev != null) {
                ft.remove(prev)
            }
            ft.add(this@TipDialog, TAG)
            // Allowing state loss means showing after the host saved its state does not throw.
            ft.commitAllowingStateLoss()
        }

    }

    fun setFragmentManager(fragmentManager: FragmentManager): TipDialog {
        Companion.fragmentManager = fragmentManager
        return this
    }

    /**
     * Returns null before onCreateView and after the view is destroyed, so callbacks may receive
     * null.
     */
    fun getBaseView(): View? {
        return view
    }

    companion object {
        /**
         * Held statically, so show() on any instance uses the last manager passed to
         * setFragmentManager.
         */
        private var fragmentManager: FragmentManager? = null
        /**
         * All instances share this tag, which show() uses to find and replace the previous dialog.
         */
        private const val TAG = "BASE_DIALOG"
        private var buildMethod: ((Dialog?, View?) -> Unit)? = null
        private var dismissMethod: (() -> Unit)? = null
        private var negativeButtonMethod: ((Dialog?, View?) -> Unit)? = null
        private var positiveButtonMethod: ((Dialog?, View?) -> Unit)? = null
        private var positiveButtonMethodExtra: ((Dialog?, View?) -> Unit)? = null
        private var positiveButtonTitle: String? = null
    }
}
