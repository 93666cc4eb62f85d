/*
 * Shows a title-less dialog with one line of text, an optional loading image and up to two
 * buttons, all set through chained setters before show() is called. Each setter writes its value
 * to a field and to the arguments bundle, and onCreate reads the bundle back, so plain values
 * survive recreation while the lambdas stay in the companion. show() needs a manager from
 * setFragmentManager. onCreateView then runs the build callback, onStart sizes the window,
 * onViewCreated fills the views, and handleClick sends button taps to the stored callbacks.
 * Lifecycle and click events are also passed to the analytics helpers.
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
import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.module.R
import com.quavano.module.databinding.DialogNoTitleBinding
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.setVisibleOrGone

class CommonNoTitleDialog : DialogFragment() {


    /**
     * Callbacks live in the companion, so every instance shares them and the last setter wins.
     * Only the matching *Added flags travel in the arguments bundle. They and the manager are
     * cleared when a dialog ends other than by a configuration change, so they do not keep its
     * screen.
     */
    companion object {
        /**
         * Tag that show() adds the fragment under, and the tag it uses to find an earlier dialog
         * to remove.
         */
        const val DIALOG_TAG = "BASE_DIALOG"

        /**
         * Written by setFragmentManager and read only by show(). This is not the fragment's own
         * fragmentManager property that dismiss() checks.
         */
        private var fragmentManager: FragmentManager? = null

        private var buildMethod: ((dialog: Dialog?, view: View?) -> Unit)? = null
        private var dismissMethod: (() -> Unit)? = null
        private var negativeButtonMethod: ((dialog: Dialog?, view: View?) -> Unit)? = null
        private var confirmMethod: ((dialog: Dialog?, view: View?) -> Unit)? = null
        private var positiveButtonMethod: ((dialog: Dialog?, view: View?) -> Unit)? = null

        private var positiveButtonTitle: String? = null
    }


    /**
     * Width and height in pixels. onStart applies them only when above 0, so the default 0 and
     * negative values such as MATCH_PARENT leave the window's own size.
     */
    private var width: Int = 0
    private var height: Int = 0
    /**
     * Window animation style resource. onStart applies it only when it is above 0.
     */
    private var animStyle: Int = 0
    private var content: String? = null
    /**
     * Nullable, so onViewCreated reads it through booleanOrFalse.
     */
    private var showLoading: Boolean? = false
    /**
     * Defaults to true here and in onCreate, so the cancel button closes the dialog unless it is
     * told not to.
     */
    private var negativeToDismiss: Boolean = true

    private var canceledOnTouchOutside = false
    /**
     * These flags copy the bundle and decide whether a shared companion lambda runs for this
     * instance. A lambda set through another instance stays unused unless this dialog's own flag
     * is true.
     */
    private var buildMethodAdded = false
    private var dismissMethodAdded = false
    private var negativeButtonMethodAdded = false
    private var positiveButtonMethodAdded = false
    private var confirmMethodAdded = false
    /**
     * Per-instance copy of the dismiss lambda. It keeps this dialog's callback even if another
     * instance later replaces the companion value.
     */
    private var dismissCallback: (() -> Unit)? = null

    init {
        // Created in init so that every setter has a bundle to write to before the fragment is
        // attached.
        arguments = Bundle()
    }

    fun setAnimStyle(@StyleRes animStyle: Int): CommonNoTitleDialog {
        this.animStyle = animStyle
        arguments?.putInt("mAnimRes", this.animStyle)
        return this
    }

    fun setBuildMethod(buildMethod: (dialog: Dialog?, view: View?) -> Unit): CommonNoTitleDialog {
        Companion.buildMethod = buildMethod
        arguments?.putBoolean("mBuildMethodAdded", true)
        return this
    }

    fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean): CommonNoTitleDialog {
        this.canceledOnTouchOutside = canceledOnTouchOutside
        arguments?.putBoolean("mCanceledOnTouchOutside", this.canceledOnTouchOutside)
        return this
    }

    fun setContent(content: String): CommonNoTitleDialog {
        this.content = content
        arguments?.putString("mContent", this.content)
        return this
    }


    fun setDismissMethod(dismissMethod: () -> Unit): CommonNoTitleDialog {
        Companion.dismissMethod = dismissMethod
        this.dismissCallback = dismissMethod
        arguments?.putBoolean("mDismissMethodAdded", true)
        return this
    }


    fun setHeight(height: Int): CommonNoTitleDialog {
        this.height = height
        arguments?.putInt("mHeight", height)
        return this
    }

    fun setNegativeButtonMethod(negativeButtonMethod: (dialog: Dialog?, view: View?) -> Unit): CommonNoTitleDialog {
        Companion.negativeButtonMethod = negativeButtonMethod
        arguments?.putBoolean("mNegativeButtonMethodAdded", true)
        return this
    }

    fun setNegativeToDismiss(negativeToDismiss: Boolean): CommonNoTitleDialog {
        this.negativeToDismiss = negativeToDismiss
        arguments?.putBoolean("mNegativeToDismiss", this.negativeToDismiss)
        return this
    }

    fun setPositiveButtonMethod(positiveButtonMethod: (dialog: Dialog?, view: View?) -> Unit): CommonNoTitleDialog {
        Companion.positiveButtonMethod = positiveButtonMethod
        arguments?.putBoolean("mPositiveButtonMethodAdded", true)
        return this
    }

    fun setPositiveButtonTitle(title: String?): CommonNoTitleDialog {
        positiveButtonTitle = title
        // When the title is null, the bundle stores the default label, while the shared field
        // keeps null until onCreate reads the bundle.
        arguments?.putString("mPositiveButtonTitle", title ?: "确定")
        return this
    }

    fun setConfirmMethod(positiveButtonMethod: (dialog: Dialog?, view: View?) -> Unit): CommonNoTitleDialog {
        Companion.confirmMethod = positiveButtonMethod
        // Also sets the positive flag, so the confirm button is shown and handleClick enters the
        // branch that runs confirmMethod.
        arguments?.putBoolean("mPositiveButtonMethodAdded", true)
        arguments?.putBoolean("mConfirmMethodAdded", true)
        return this
    }

    fun setWidth(width: Int): CommonNoTitleDialog {
        this.width = width
        arguments?.putInt("mWidth", width)
        return this
    }

    fun setSize(width: Int, height: Int): CommonNoTitleDialog {
        // setSize(800, 0), for example, gives a fixed width of 800 px and keeps the window's
        // default height.
        setWidth(width)
        setHeight(height)
        return this
    }

    fun setShowLoading(showLoading: Boolean): CommonNoTitleDialog {
        this.showLoading = showLoading
        arguments?.putBoolean("showLoading", showLoading)
        return this
    }


    override fun dismiss() {
        // `this.` resolves to the fragment's own manager, not the companion's. The call returns
        // early when the fragment is not attached.
        if (this.fragmentManager == null) {
            return
        }
        super.dismissAllowingStateLoss()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            width = it.getInt("mWidth")
            height = it.getInt("mHeight")
            animStyle = it.getInt("mAnimRes")
            content = it.getString("mContent")
            showLoading = it.getBoolean("showLoading", false)
            negativeToDismiss = it.getBoolean("mNegativeToDismiss", true)
            canceledOnTouchOutside = it.getBoolean("mCanceledOnTouchOutside")
            buildMethodAdded = it.getBoolean("mBuildMethodAdded")
            dismissMethodAdded = it.getBoolean("mDismissMethodAdded")
            negativeButtonMethodAdded = it.getBoolean("mNegativeButtonMethodAdded")
            positiveButtonMethodAdded = it.getBoolean("mPositiveButtonMethodAdded")
            confirmMethodAdded = it.getBoolean("mConfirmMethodAdded")
            // Overwrites the shared title with this instance's bundle value, which is null if the
            // title was never set.
            positiveButtonTitle = it.getString("mPositiveButtonTitle")
            // A recreated instance starts with a null callback and takes the companion lambda.
            // That lambda is still there because onDestroy keeps it during a configuration change.
            if (dismissCallback == null) {
                dismissCallback = dismissMethod
            }
        }
    }

    private lateinit var binding: DialogNoTitleBinding

    @SuppressLint("MissingInflatedId")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_no_title, container, false)
        binding = DialogNoTitleBinding.bind(view)
        // Always cancelable, so the back key closes the dialog. Touches outside close it only when
        // canceledOnTouchOutside was set, which defaults to false.
        isCancelable = true
        dialog?.setCanceledOnTouchOutside(canceledOnTouchOutside)
        // This runs before onViewCreated, which then sets contentTv and both buttons. Anything
        // this callback sets on those views is overwritten.
        if (buildMethodAdded) {
            buildMethod?.invoke(dialog, view)
        }
        return view
    }

    override fun onDestroy() {
        // Runs on every destroy, including one caused by a configuration change.
        if (dismissMethodAdded) {
            dismissCallback?.invoke()
        }
        // When the activity is null, the check is also not true, so the shared state is cleared in
        // that case as well.
        if (activity?.isChangingConfigurations != true) {
            Companion.fragmentManager = null
            buildMethod = null
            dismissMethod = null
            negativeButtonMethod = null
            confirmMethod = null
            positiveButtonMethod = null
        }
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        val window = dialog.window ?: return
        val params = window.attributes
        // Color 0 is fully transparent, so only the layout's own background is drawn.
        window.setBackgroundDrawable(ColorDrawable(0))
        if (animStyle > 0) {
            window.setWindowAnimations(animStyle)
        }
        if (width > 0) {
            params.width = width
        }
        if (height > 0) {
            params.height = height
        }
        // Dims what lies behind the dialog to 40% and always centers it, whatever size was set.
        params.dimAmount = 0.4f
        params.gravity = Gravity.CENTER
        window.attributes = params
    }


    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            // Glide loads the animation even when the image view is gone. showLoading only
            // controls whether it is visible.
            contentIv.setVisibleOrGone(showLoading.booleanOrFalse)
            context?.let {
                Glide.with(it)
                    .load(R.mipmap.loading_blue)
                    .into(contentIv)
            }

            // A null content leaves the text view empty.
            contentTv.text = this@CommonNoTitleDialog.content

            cancelBtn.setVisibleOrGone(negativeButtonMethodAdded)
            cancelBtn.setOnClickListener(clickListener)

            // Shown when either setPositiveButtonMethod or setConfirmMethod was called, since both
            // set this flag.
            confirmBtn.setVisibleOrGone(positiveButtonMethodAdded)
            confirmBtn.setOnClickListener(clickListener)
            confirmBtn.text = positiveButtonTitle ?: "确定"
        }
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    /**
     * One listener serves both buttons. handleClick tells them apart by view identity.
     */
    private val clickListener: View.OnClickListener = View.OnClickListener {
        handleClick(it)
    }


    /**
     * show() does nothing until setFragmentManager has been called since the last dialog ended.
     * Any fragment already under DIALOG_TAG is removed first, so the manager holds one of these
     * dialogs at a time.
     */
    fun show() {
        val manager = Companion.fragmentManager ?: return
        // The transaction is started before the try, so the fallback in the catch can pass it to
        // super.show.
        val ft = manager.beginTransaction()
        // Reset DialogFragment's internal flags so the fragment can be added with commitAllowingStateLoss
        try {
            var mDismissed: java.lang.reflect.Field =
                DialogFragment::class.java.getDeclaredField("mDismissed")
            mDismissed.isAccessible = true
            mDismissed.set(this, false)

            var mShownByMe: java.lang.reflect.Field =
                DialogFragment::class.java.getDeclaredField("mShownByMe")
            mShownByMe.isAccessible = true
            mShownByMe.set(this, true)
        } catch (e: Exception) {
            // If either field lookup fails, the library's own show adds and commits the fragment
            // instead. This path does not remove an earlier fragment under DIALOG_TAG.
            super.show(ft, DIALOG_TAG)
            return
        }
        val prev: Fragment? = manager.findFragmentByTag(DIALOG_TAG)
        if (prev != null) {
            ft.remove(prev)
        }
        ft.add(this, DIALOG_TAG)
        ft.commitAllowingStateLoss()
    }

    /**
     * Must be called before show(), and again after every dialog ends, because onDestroy clears
     * the shared manager.
     */
    fun setFragmentManager(fragment: FragmentManager): CommonNoTitleDialog {
        Companion.fragmentManager = fragment
        return this
    }


    /**
     * Root view from onCreateView. It is null before the view exists and after it is destroyed.
     */
    fun getBaseView() = view

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Reports the visibility change to the analytics helper after the framework has handled
        // it.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)

    }

    @SensorsDataInstrumented
    private fun handleClick(view: View) {
        Log.e("TAG", "1111111111111111111: ", null)
        binding.apply {
            when (view) {
                cancelBtn -> {
                    // The dialog is dismissed before the negative callback runs. The callback
                    // still gets the dialog and the root view.
                    if (negativeToDismiss) {
                        dismiss()
                    }
                    if (negativeButtonMethodAdded) {
                        negativeButtonMethod?.invoke(dialog, getBaseView())
                    }
                }

                confirmBtn -> {
                    // The confirm branch never dismisses, so the callbacks must close the dialog
                    // themselves. positiveButtonMethod is skipped when null, and confirmMethod
                    // runs after it.
                    if (positiveButtonMethodAdded) {
                        positiveButtonMethod?.invoke(dialog, getBaseView())
                        if (confirmMethodAdded) {
                            confirmMethod?.invoke(dialog, getBaseView())
                        }
                    }
                }
                else -> {}
            }
        }
        // The click is reported after the callbacks have run, for either button.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        // Pause, resume and visibility hints are each passed to the analytics helper after the
        // framework call.
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
