/*
 * Shows the certification prompt as a DialogFragment with a negative and a positive button,
 * configured by chained setters and then show(). Each setter stores its value both in a field and
 * in the arguments Bundle, and onCreate reads the Bundle back, so plain settings survive
 * re-creation. The callbacks and the FragmentManager live in companion statics shared by all
 * instances, and only the "added" flags go into the Bundle. setFragmentManager must come before
 * show(), which otherwise does nothing; onStart sizes and dims the window, and onDestroy runs the
 * dismiss callback.
 */
package com.quavano.open.dialog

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
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.open.R
import com.quavano.open.databinding.OpenCertifyAlertDialogLayoutBinding

class CertifyAlertDialog : DialogFragment() {

    private var layoutRes = 0

    private var width = 0

    private var height = 0

    private var animStyle = 0

    private var negativeToDismiss = true

    private var canceledOnTouchOutside = false

    /**
     * Each Added flag becomes true only through its setter and decides whether this instance
     * invokes the matching static callback.
     */
    private var buildMethodAdded = false

    private var dismissMethodAdded = false

    private var negativeButtonMethodAdded = false

    private var positiveButtonMethodAdded = false

    /**
     * Set in onCreateView; the click listener reads it, and listeners are attached only in
     * onViewCreated, after it is set.
     */
    private lateinit var binding: OpenCertifyAlertDialogLayoutBinding

    /**
     * The negative button dismisses first when negativeToDismiss is true, then runs its callback;
     * the positive button never dismisses by itself, so its callback has to. Every click is
     * reported to analytics.
     */
    private val clickListener = View.OnClickListener {
        when (it) {
            binding.negativeButton -> {
                if (negativeToDismiss)
                    dismiss()
                if (negativeButtonMethodAdded)
                    negativeButtonMethod?.invoke(dialog, baseView)
            }
            binding.positiveButton -> {
                if (positiveButtonMethodAdded)
                    positiveButtonMethod?.invoke(dialog, baseView)
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }

    /**
     * Starting with an empty Bundle lets the setters' arguments?.put calls store their values
     * instead of skipping them.
     */
    init {
        arguments = Bundle()
    }

    fun setAnimStyle(@StyleRes animStyle: Int) = apply {
        this.animStyle = animStyle
        arguments?.putInt("mAnimRes", animStyle)
    }

    fun setBuildMethod(method: (dialog: Dialog?, rootView: View?) -> Unit) = apply {
        buildMethod = method
        arguments?.putBoolean("mBuildMethodAdded", true)
    }

    fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean) = apply {
        this.canceledOnTouchOutside = canceledOnTouchOutside
        arguments?.putBoolean(
            "mCanceledOnTouchOutside",
            canceledOnTouchOutside
        )
    }


    fun setDismissMethod(method: () -> Unit) = apply {
        dismissMethod = method
        arguments?.putBoolean("mDismissMethodAdded", true)
    }


    fun setHeight(height: Int) = apply {
        this.height = height
        arguments?.putInt("mHeight", height)
    }

    fun setNegativeButtonMethod(method: (dialog: Dialog?, rootView: View?) -> Unit) = apply {
        negativeButtonMethod = method
        arguments?.putBoolean(
            "mNegativeButtonMethodAdded",
            true
        )
    }


    fun setNegativeToDismiss(negativeToDismiss: Boolean) = apply {
        this.negativeToDismiss = negativeToDismiss
        arguments?.putBoolean("mNegativeToDismiss", negativeToDismiss)
    }

    fun setPositiveButtonMethod(method: (dialog: Dialog?, rootView: View?) -> Unit) = apply {
        positiveButtonMethod = method
        arguments?.putBoolean(
            "mPositiveButtonMethodAdded",
            true
        )
    }


    fun setWidth(width: Int) = apply {
        this.width = width
        arguments?.putInt("mWidth", width)
    }

    /**
     * 仅支持固定宽高
     *
     * @param width  宽
     * @param height 高
     */
    fun setSize(width: Int, height: Int) = apply {
        // Values of zero or less keep the layout's own size in onStart; for example, setSize(600,
        // 0) fixes only the width, at 600 pixels.
        setWidth(width)
        setHeight(height)
    }

    fun setFragmentManager(
        fragmentManager: FragmentManager,
    ) = also {
        // Stored in the companion, so it applies to whichever instance calls show next.
        manager = fragmentManager
    }

    override fun dismiss() {
        // The deprecated fragmentManager is null when the fragment is not attached, so dismissing
        // an unshown dialog does nothing; dismissAllowingStateLoss avoids an exception after the
        // host has saved its state.
        if (fragmentManager == null) return
        super.dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.also { bundle ->
            layoutRes = bundle.getInt("mLayoutRes")
            width = bundle.getInt("mWidth")
            height = bundle.getInt("mHeight")
            // negativeToDismiss defaults to true when the key is missing; every other value
            // defaults to 0 or false.
            negativeToDismiss = bundle.getBoolean("mNegativeToDismiss", true)
            canceledOnTouchOutside = bundle.getBoolean("mCanceledOnTouchOutside")
            buildMethodAdded = bundle.getBoolean("mBuildMethodAdded")
            dismissMethodAdded = bundle.getBoolean("mDismissMethodAdded")
            negativeButtonMethodAdded = bundle.getBoolean("mNegativeButtonMethodAdded")
            positiveButtonMethodAdded = bundle.getBoolean("mPositiveButtonMethodAdded")
        }
    }

    @SuppressLint("MissingInflatedId")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.open_certify_alert_dialog_layout, container, false)
        binding = OpenCertifyAlertDialogLayoutBinding.bind(rootView)
        // Back press still cancels, while outside touches follow canceledOnTouchOutside.
        isCancelable = true
        dialog?.setCanceledOnTouchOutside(canceledOnTouchOutside)
        // The build callback gets the fresh root view before it is returned, so it can alter the
        // layout each time the view is created.
        if (buildMethodAdded) buildMethod?.invoke(dialog, rootView)
        return rootView
    }


    override fun onDestroy() {
        // Runs on destruction, not on dismissal alone, so it also fires when the host activity is
        // destroyed.
        if (dismissMethodAdded) dismissMethod?.invoke()
        // Drop the manager this dialog was shown with; each show sets it again.
        if (manager === fragmentManager) manager = null
        super.onDestroy()
    }


    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        val window = dialog.window ?: return
        val lp = window.attributes
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        if (animStyle > 0) {
            window.setWindowAnimations(animStyle)
        }
        if (width > 0) {
            lp.width = width
        }
        if (height > 0) {
            lp.height = height
        }
        lp.dimAmount = 0.4f
        lp.gravity = Gravity.CENTER
        // Writing the attributes back is what makes the window apply the new size, dim amount and
        // gravity.
        window.attributes = lp
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            negativeButton.setOnClickListener(clickListener)
            positiveButton.setOnClickListener(clickListener)
        }
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }


    fun show() {
        val manager = manager ?: return
        val fragmentTransaction = manager.beginTransaction()
        try {
            // Sets by reflection the two private flags that DialogFragment.show sets itself, so
            // the manual transaction can commit with state loss allowed; if the fields are missing
            // or blocked, it falls back to the normal show.
            val dismissed = DialogFragment::class.java.getDeclaredField("mDismissed")
            dismissed.isAccessible = true
            dismissed[this] = false
            val shownByMe = DialogFragment::class.java.getDeclaredField("mShownByMe")
            shownByMe.isAccessible = true
            shownByMe[this] = true
        } catch (e: Exception) {
            super.show(fragmentTransaction, TAG)
            return
        }
        val prev = manager.findFragmentByTag(TAG)
        // Removing any fragment already under the same tag keeps a second copy from being added
        // beside an older one.
        if (prev != null) fragmentTransaction.remove(prev)
        fragmentTransaction.add(this, TAG)
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * The fragment's view, null before onCreateView and after the view is destroyed; it is passed
     * to the button callbacks.
     */
    val baseView: View? get() = view

    /**
     * Each annotated override calls super first, then reports the event to FragmentTrackHelper.
     */
    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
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

    companion object {
        private var manager: FragmentManager? = null

        const val TAG = "CERTIFY_DIALOG"

        /**
         * Shared by every instance, so setting a callback on a new dialog replaces it for any
         * dialog already showing. After process re-creation these are null, so ?.invoke skips them
         * even when the flag is true.
         */
        private var buildMethod: ((dialog: Dialog?, rootView: View?) -> Unit)? = null
        private var dismissMethod: (() -> Unit)? = null
        private var negativeButtonMethod: ((dialog: Dialog?, rootView: View?) -> Unit)? = null
        private var positiveButtonMethod: ((dialog: Dialog?, rootView: View?) -> Unit)? = null

    }
}
