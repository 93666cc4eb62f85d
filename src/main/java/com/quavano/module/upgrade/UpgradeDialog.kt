/*
 * Shows an app-upgrade dialog with a version label, description text, cancel and upgrade buttons,
 * and a progress row that can replace the buttons during a download. Chained setters store each
 * scalar option in a field and also in the fragment arguments bundle, so onCreate can restore them
 * after recreation. Callbacks cannot go in a bundle, so they live in the companion object, and
 * each instance saves only an "Added" flag. show() adds the fragment through the manager given to
 * setFragmentManager; onCreateView applies cancel rules and runs the build callback, onViewCreated
 * binds text and clicks, and onStart styles the window.
 */
package com.quavano.module.upgrade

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
import com.quavano.module.R
import com.quavano.module.databinding.ImDialogUpgradeLayoutBinding
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import com.quavano.view.kotlinextension.setVisibleOrGone

class UpgradeDialog : DialogFragment() {
    /**
     * Each flag is restored from arguments in onCreate and becomes true only after the matching
     * set...Method call; it gates whether the shared companion callback is invoked.
     */
    private var mBuildMethodAdded: Boolean = false
    private var mDismissMethodAdded: Boolean = false
    private var mNegativeButtonMethodAdded: Boolean = false
    private var mPositiveButtonMethodAdded: Boolean = false

    /**
     * Zero means the window default is kept, because onStart applies width, height and animation
     * only when they are above zero.
     */
    private var mWidth: Int = 0
    private var mHeight: Int = 0
    private var mAnimRes: Int = 0
    private var mVersion: String? = null
    private var mDesc: String? = null
    private var hideCancelBtn: Boolean = false
    /**
     * These defaults of true match the defaults read in onCreate, so a missing key keeps
     * cancel-to-dismiss and cancelability on.
     */
    private var mNegativeToDismiss = true
    private var mCanceledOnTouchOutside = false
    private var mIsCancelable = true

    private lateinit var binding: ImDialogUpgradeLayoutBinding

    /**
     * One listener serves both buttons by comparing the clicked view with the bound buttons; it is
     * attached in onViewCreated, after binding is assigned.
     */
    private val mButtonHandler = View.OnClickListener { v ->
        when (v) {
            binding.upgradeDialogBtnCancel -> {
                // Cancel requests dismissal first (unless turned off) and then runs the negative
                // callback; the upgrade button never dismisses, leaving that to the positive
                // callback.
                if (mNegativeToDismiss) {
                    dismiss()
                }
                if (mNegativeButtonMethodAdded) {
                    mNegativeButtonMethod?.invoke(dialog, baseView)
                }
            }

            binding.upgradeDialogBtnUpgrade -> {
                if (mPositiveButtonMethodAdded) {
                    mPositiveButtonMethod?.invoke(dialog, baseView)
                }
            }
        }
        // Every click is reported to analytics after it is handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Null before onCreateView and after the view is destroyed, so callbacks may receive null.
     */
    private val baseView: View?
        get() = view

    override fun dismiss() {
        // Does nothing when the fragment is not attached to a manager; otherwise it dismisses
        // allowing state loss, so a call after state is saved does not throw.
        if (fragmentManager == null) return
        super.dismissAllowingStateLoss()
    }

    fun hideCancelButton(): UpgradeDialog {
        hideCancelBtn = true
        // arguments is created in init, so this write reaches the bundle unless a caller has
        // replaced it with null.
        arguments?.run {
            putBoolean("hideCancelBtn", hideCancelBtn)
        }
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Values set before show() and values surviving recreation both arrive here; missing
        // booleans read as false, except the two with an explicit true default.
        arguments?.apply {
            mWidth = getInt("mWidth")
            mHeight = getInt("mHeight")
            mAnimRes = getInt("mAnimRes")
            mVersion = getString("mVersion")
            mDesc = getString("mDesc")
            hideCancelBtn = getBoolean("hideCancelBtn")
            mNegativeToDismiss = getBoolean("mNegativeToDismiss", true)
            mCanceledOnTouchOutside = getBoolean("mCanceledOnTouchOutside")
            mIsCancelable = getBoolean("mIsCancelable", true)
            mBuildMethodAdded = getBoolean("mBuildMethodAdded")
            mDismissMethodAdded = getBoolean("mDismissMethodAdded")
            mNegativeButtonMethodAdded = getBoolean("mNegativeButtonMethodAdded")
            mPositiveButtonMethodAdded = getBoolean("mPositiveButtonMethodAdded")
        }
    }

    init {
        // The bundle must exist at construction, because the setters are called before the
        // fragment is added.
        arguments = Bundle()
    }

    @SuppressLint("MissingInflatedId")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.im_dialog_upgrade_layout, container, false)
        binding = ImDialogUpgradeLayoutBinding.bind(v)
        // DialogFragment creates its dialog before onCreateView, so the cancel settings can be
        // applied here.
        dialog?.apply {
            setCanceledOnTouchOutside(mCanceledOnTouchOutside)
            setCancelable(mIsCancelable)
        }
        // The build callback sees the freshly inflated root before onViewCreated fills in text and
        // visibility, so those values can overwrite what it sets.
        if (mBuildMethodAdded) {
            mBuildMethod?.invoke(dialog, v)
        }
        return v
    }

    override fun onDestroy() {
        // Runs whenever the fragment is destroyed, whatever the cause, not only after a button
        // press.
        if (mDismissMethodAdded) {
            mDismissMethod?.invoke()
        }
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        val window = dialog.window ?: return
        val params = window.attributes
        // A transparent window background lets the layout draw its own shape; the attributes are
        // edited and then assigned back so the window applies them.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        if (mAnimRes > 0) {
            window.setWindowAnimations(mAnimRes)
        }
        if (mWidth > 0) {
            params.width = mWidth
        }
        if (mHeight > 0) {
            params.height = mHeight
        }
        params.dimAmount = 0.4f
        params.gravity = Gravity.CENTER
        window.attributes = params
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.upgradeDialogBtnUpgrade.setOnClickListener(mButtonHandler)
        binding.upgradeDialogBtnCancel.setOnClickListener(mButtonHandler)
        // For example, "2.1.0" is shown as "v2.1.0"; if no version was set, the label reads
        // "vnull".
        binding.upgradeDialogMsgVersion.text = "v${mVersion}"
        binding.upgradeDialogMsgDesc.text = mDesc
        // When hideCancelBtn is true the cancel button is set to GONE, not just made invisible.
        binding.upgradeDialogBtnCancel.setVisibleOrGone(!hideCancelBtn)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    fun setAnimStyle(@StyleRes animStyle: Int): UpgradeDialog {
        mAnimRes = animStyle
        arguments?.run {
            putInt("mAnimRes", mAnimRes)
        }
        return this
    }

    /**
     * 设置窗口宽高
     *
     * @param width  宽度
     * @param height 高度
     */
    fun setWindowSize(width: Int, height: Int): UpgradeDialog {
        // Delegating to the single setters means both values are also persisted in arguments.
        setWidth(width)
        setHeight(height)
        return this
    }

    fun setWidth(width: Int): UpgradeDialog {
        mWidth = width
        arguments?.putInt("mWidth", mWidth)
        return this
    }

    fun setHeight(height: Int): UpgradeDialog {
        mHeight = height
        arguments?.putInt("mHeight", mHeight)
        return this
    }

    fun setVersion(version: String): UpgradeDialog {
        this.mVersion = version
        arguments?.putString("mVersion", mVersion)
        return this
    }

    fun setContent(content: String): UpgradeDialog {
        this.mDesc = content
        arguments?.putString("mDesc", mDesc)
        return this
    }

    /**
     * The callback is stored statically and shared by every UpgradeDialog, so setting it on one
     * replaces it for all; the instance records only that one was added.
     */
    fun setBuildMethod(buildMethod: ((Dialog?, View?) -> Unit)): UpgradeDialog {
        mBuildMethod = buildMethod
        arguments?.putBoolean("mBuildMethodAdded", true)
        return this
    }

    fun setDismissMethod(dismissMethod: (() -> Unit)): UpgradeDialog {
        mDismissMethod = dismissMethod
        arguments?.putBoolean("mDismissMethodAdded", true)
        return this
    }

    fun setPositiveButtonMethod(positiveButtonMethod: ((Dialog?, View?) -> Unit)): UpgradeDialog {
        mPositiveButtonMethod = positiveButtonMethod
        arguments?.putBoolean("mPositiveButtonMethodAdded", true)
        return this
    }

    fun setNegativeButtonMethod(negativeButtonMethod: ((Dialog?, View?) -> Unit)): UpgradeDialog {
        mNegativeButtonMethod = negativeButtonMethod
        arguments?.putBoolean("mNegativeButtonMethodAdded", true)
        return this
    }

    fun setNegativeToDismiss(negativeToDismiss: Boolean): UpgradeDialog {
        mNegativeToDismiss = negativeToDismiss
        arguments?.putBoolean("mNegativeToDismiss", mNegativeToDismiss)
        return this
    }

    fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean): UpgradeDialog {
        mCanceledOnTouchOutside = canceledOnTouchOutside
        arguments?.putBoolean("mCanceledOnTouchOutside", mCanceledOnTouchOutside)
        return this
    }

    fun setIsCancelable(isCancelable: Boolean): UpgradeDialog {
        mIsCancelable = isCancelable
        arguments?.putBoolean("mIsCancelable", mIsCancelable)
        return this
    }

    fun show() {
        // Without a prior setFragmentManager call, show() returns without doing anything.
        val fragmentManager = mFragment ?: return
        val ft = fragmentManager.beginTransaction()
        try {
            // Sets DialogFragment's private mDismissed and mShownByMe fields by reflection, to the
            // state super.show would leave, so the add below can be committed allowing state loss;
            // if either lookup or set throws, it falls back to super.show with the same tag.
            val dismissedField = DialogFragment::class.java.getDeclaredField("mDismissed")
            dismissedField.isAccessible = true
            dismissedField.set(this, false)

            val shownByMeField = DialogFragment::class.java.getDeclaredField("mShownByMe")
            shownByMeField.isAccessible = true
            shownByMeField.set(this, true)
        } catch (e: Exception) {
            super.show(ft, BASE_DIALOG_TAG)
            return
        }

        // Any fragment already under this tag is removed in the same transaction, so only one
        // dialog with this tag stays added.
        val prev = fragmentManager.findFragmentByTag(BASE_DIALOG_TAG)
        if (prev != null) {
            ft.remove(prev)
        }
        ft.add(this, BASE_DIALOG_TAG)
        ft.commitAllowingStateLoss()
    }

    fun showProgressBar() {
        // Swaps the button row for the progress row; binding must already be set, so call this
        // only after the view is created.
        binding.upgradeDialogBottomLl.setGone()
        binding.upgradeDialogBottomRl.setVisible()
    }

    fun setProgress(progress: Int) {
        binding.upgradeDialogProgress.progress = progress
        // For example, 45 shows "45%" next to the bar, while ProgressBar itself clamps the value
        // to its range.
        binding.upgradeDialogProgressTv.text = "${progress}%"
    }

    companion object {
        /**
         * Read by show(); shared by all instances and kept until it is replaced.
         */
        private var mFragment: FragmentManager? = null
        private var mPositiveButtonMethod: ((Dialog?, View?) -> Unit)? = null
        private var mNegativeButtonMethod: ((Dialog?, View?) -> Unit)? = null
        private var mDismissMethod: (() -> Unit)? = null
        private var mBuildMethod: ((Dialog?, View?) -> Unit)? = null

        const val BASE_DIALOG_TAG = "BASE_DIALOG"
    }

    /**
     * Returns this dialog so the call can be chained with the other setters.
     */
    fun setFragmentManager(fragment: FragmentManager) = this.apply {
        mFragment = fragment
    }

    //<editor-fold desc="神策埋点自动生成">
    //用于打点fragment的展示
    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Reports visibility changes to analytics so the fragment's display is tracked.
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    //用于打点fragment的展示
    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        // Resume and pause are reported to analytics after the framework handling.
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }
    //</editor-fold>
}
