/*
 * Shows a centered download dialog with a title, body text, optional image, optional background
 * and loading/progress row, and up to two buttons. Options are set through chained setters before
 * showing. Each setter writes its value both to a field and to the arguments bundle, and onCreate
 * reads them back from the bundle, so the values survive the fragment being re-created. Callbacks,
 * the confirm label and the FragmentManager live in the companion object and are shared by every
 * instance; only a per-instance "added" flag is kept in the bundle. show() needs
 * setFragmentManager first, and setProgress needs the view to have been created.
 */
package com.quavano.module.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.module.R
import com.quavano.module.databinding.DialogDownloadBinding
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.setVisible
import com.quavano.view.kotlinextension.setVisibleOrGone

class DownloadDialog : DialogFragment() {
    /**
     * Returns the fragment's root view, which is null before onCreateView and after the view is
     * destroyed; it is what gets passed to the button callbacks.
     */
    val baseView: View?
        get() = view

    /**
     * Zero or negative sizes are left alone: onStart only copies positive values into the window's
     * layout params.
     */
    private var width = 0
    private var height = 0
    private var animStyle = 0
    private var title: String? = null
    private var content: String? = null
    private var resourceId: Int = 0
    private var showLoading: Boolean? = false
    private var showBg: Boolean? = false
    private var negativeToDismiss = true
    private var canceledOnTouchOutside = false

    /**
     * These flags only record that a callback was registered through this instance. The lambda
     * that actually runs is whatever the companion slot holds at that moment, which may have been
     * set by another instance.
     */
    private var hasBuildMethod = false
    private var hasDismissMethod = false
    private var hasNegativeButtonMethod = false
    private var hasPositiveButtonMethod = false
    private var hasSecondaryPositiveButtonMethod = false
    private lateinit var binding: DialogDownloadBinding

    /**
     * The bundle is created here so the setters' arguments?.put calls have somewhere to write
     * before the fragment is attached.
     */
    init {
        arguments = Bundle()
    }

    fun setAnimStyle(@StyleRes animStyle: Int): DownloadDialog {
        this.animStyle = animStyle
        arguments?.putInt("mAnimRes", this.animStyle)
        return this
    }

    /**
     * The build method runs in onCreateView with the dialog and the freshly inflated view, before
     * onViewCreated fills in the text and visibility.
     */
    fun setBuildMethod(buildMethod: (Dialog?, View?) -> Unit): DownloadDialog {
        Companion.buildMethod = buildMethod
        arguments?.putBoolean("mBuildMethodAdded", true)
        return this
    }

    fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean): DownloadDialog {
        this.canceledOnTouchOutside = canceledOnTouchOutside
        arguments?.putBoolean("mCanceledOnTouchOutside", this.canceledOnTouchOutside)
        return this
    }

    fun setContent(content: String): DownloadDialog {
        this.content = content
        arguments?.putString("mContent", this.content)
        return this
    }

    /**
     * Zero means no image; onViewCreated only shows contentIv and loads the id through Glide when
     * it is nonzero.
     */
    fun setResourceId(resoureId: Int): DownloadDialog {
        this.resourceId = resoureId
        arguments?.putInt("mResoureId", this.resourceId)
        return this
    }

    fun setDismissMethod(dismissMethod: () -> Unit): DownloadDialog {
        Companion.dismissMethod = dismissMethod
        arguments?.putBoolean("mDismissMethodAdded", true)
        return this
    }

    fun setHeight(height: Int): DownloadDialog {
        this.height = height
        arguments?.putInt("mHeight", this.height)
        return this
    }

    fun setNegativeButtonMethod(negativeButtonMethod: (Dialog?, View?) -> Unit): DownloadDialog {
        Companion.negativeButtonMethod = negativeButtonMethod
        arguments?.putBoolean("mNegativeButtonMethodAdded", true)
        return this
    }

    /**
     * Defaults to true both here and in onCreate's getBoolean fallback, so the cancel button
     * closes the dialog unless this is set to false.
     */
    fun setNegativeToDismiss(
        negativeToDismiss: Boolean
    ): DownloadDialog {
        this.negativeToDismiss = negativeToDismiss
        arguments?.putBoolean("mNegativeToDismiss", this.negativeToDismiss)
        return this
    }

    fun setPositiveButtonMethod(positiveButtonMethod: (Dialog?, View?) -> Unit): DownloadDialog {
        Companion.positiveButtonMethod = positiveButtonMethod
        arguments?.putBoolean("mPositiveButtonMethodAdded", true)
        return this
    }

    fun setPositiveButtonTitle(title: String?): DownloadDialog {
        // The shared title keeps the raw value, while arguments store the default label for null.
        // onCreate then overwrites the shared title from arguments, falling back to the default
        // label if this setter was never called.
        positiveButtonTitle = title
        arguments?.putString(
            "mPositiveButtonTitle",
            if (title == null) "确定" else title
        )
        return this
    }

    /**
     * The positive flag is also set because onButtonClick only reaches the secondary callback
     * inside the positive branch; the flag also makes the confirm button visible.
     */
    fun setSecondaryPositiveButtonMethod(secondaryPositiveButtonMethod: (Dialog?, View?) -> Unit): DownloadDialog {
        Companion.secondaryPositiveButtonMethod = secondaryPositiveButtonMethod
        arguments?.putBoolean("mSecondaryPositiveButtonMethodAdded", true)
        arguments?.putBoolean("mPositiveButtonMethodAdded", true)
        return this
    }

    fun setTitle(title: String): DownloadDialog {
        this.title = title
        arguments?.putString("mTitle", this.title)
        return this
    }

    fun setWidth(width: Int): DownloadDialog {
        this.width = width
        arguments?.putInt("mWidth", this.width)
        return this
    }

    fun setSize(width: Int, height: Int): DownloadDialog {
        setWidth(width)
        setHeight(height)
        return this
    }

    fun setShowBg(
        showBg: Boolean
    ): DownloadDialog {
        this.showBg = showBg
        // The non-null assertion cannot fail, because the field was just assigned from a non-null
        // parameter.
        arguments?.putBoolean("showBg", this.showBg!!)
        return this
    }

    fun setShowLoading(
        showLoading: Boolean
    ): DownloadDialog {
        this.showLoading = showLoading
        arguments?.putBoolean("showLoading", this.showLoading!!)
        return this
    }

    /**
     * Returns without doing anything when there is no manager; otherwise it dismisses with state
     * loss allowed, so it does not throw after the host has saved its state.
     */
    override fun dismiss() {
        if (fragmentManager == null) {
            return
        }
        super.dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // Missing keys read as 0, false or null, which match the field defaults. The exception
            // is negativeToDismiss, whose fallback is true.
            width = arguments!!.getInt("mWidth")
            height = arguments!!.getInt("mHeight")
            resourceId = arguments!!.getInt("mResoureId")
            title = arguments!!.getString("mTitle")
            content = arguments!!.getString("mContent")

            showLoading = arguments!!.getBoolean("showLoading", false)
            showBg = arguments!!.getBoolean("showBg", false)
            negativeToDismiss = arguments!!.getBoolean("mNegativeToDismiss", true)
            canceledOnTouchOutside = arguments!!.getBoolean("mCanceledOnTouchOutside")
            hasBuildMethod = arguments!!.getBoolean("mBuildMethodAdded")
            hasDismissMethod = arguments!!.getBoolean("mDismissMethodAdded")
            hasNegativeButtonMethod = arguments!!.getBoolean("mNegativeButtonMethodAdded")
            hasPositiveButtonMethod = arguments!!.getBoolean("mPositiveButtonMethodAdded")
            hasSecondaryPositiveButtonMethod = arguments!!.getBoolean("mSecondaryPositiveButtonMethodAdded")
            // Because the title is stored in the companion, each onCreate overwrites it, and the
            // instance created most recently decides the label that any later onViewCreated binds.
            positiveButtonTitle =
                arguments!!.getString("mPositiveButtonTitle", "确定")
        }

    }

    @SuppressLint("MissingInflatedId")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_download, container, false)
        binding = DialogDownloadBinding.bind(view)
        // Cancelable is always forced to true, so the back key can always close the dialog; only
        // touch-outside is configurable.
        isCancelable = true
        dialog?.setCanceledOnTouchOutside(canceledOnTouchOutside)
        if (hasBuildMethod) {
            buildMethod?.invoke(dialog, view)
        }
        return view
    }

    /**
     * The dismiss callback is tied to onDestroy rather than to dismiss(), so it runs however the
     * fragment ends, including back-key cancel and touch-outside.
     */
    override fun onDestroy() {
        if (hasDismissMethod) {
            dismissMethod?.invoke()
        }
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // The dialog window only exists once the dialog has been created; without it there is
        // nothing to size, so the method returns early.
        val dialog = dialog ?: return
        val dialogWindow = dialog.window ?: return
        val lp = dialogWindow.attributes
        // A transparent window background lets the layout's own background show through. The dim
        // is fixed at 0.4 and the gravity at center, whatever the options say.
        dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        if (animStyle > 0) {
            dialogWindow.setWindowAnimations(animStyle)
        }
        if (width > 0) {
            lp.width = width
        }
        if (this.height > 0) {
            lp.height = height
        }
        lp.dimAmount = 0.4f
        lp.gravity = Gravity.CENTER
        dialogWindow.attributes = lp
    }
    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (resourceId != 0) {
            binding.contentIv.setVisible()
            context?.let {
                Glide.with(it)
                    .load(resourceId)
                    .into(binding.contentIv)
            }
        }
        binding.bgIv.setVisibleOrGone(showBg.booleanOrFalse())
        binding.loadTv.text = title
        binding.downloadDialogBottomRl.setVisibleOrGone(showLoading.booleanOrFalse())
        binding.contentTv.text = content
        // Each button is shown only when its callback flag is set. The confirm button is also
        // shown when only the secondary callback was registered.
        binding.cancelBtn.setVisibleOrGone(hasNegativeButtonMethod)
        binding.cancelBtn.setOnClickListener(clickListener)
        binding.confirmBtn.setVisibleOrGone(hasPositiveButtonMethod)
        binding.confirmBtn.setOnClickListener(clickListener)
        binding.confirmBtn.text = positiveButtonTitle
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    /**
     * Hands this fragment to the companion's onButtonClick, which tells the two buttons apart by
     * comparing the clicked view with the bound views.
     */
    private val clickListener: View.OnClickListener=View.OnClickListener{
        onButtonClick(this,it)
    }
    /**
     * Must be called after onCreateView, because reading the lateinit binding earlier throws. For
     * example, a value of 45 sets the bar to 45 and the label to "45%".
     */
    fun setProgress(value: Int){
        Log.e("TAG", "setProgress: $value", )
        binding.downloadDialogProgress.progress=value
        binding.downloadDialogProgressTv.text="$value%"
    }
    /**
     * State held here is shared across all DownloadDialog instances and outlives any single
     * dialog.
     */
    companion object {
        private const val BASE_DIALOG_TAG = "BASE_DIALOG"

        @SuppressLint("StaticFieldLeak")
        private var fragmentManager: FragmentManager? = null

        private var buildMethod: ((Dialog?, View?) -> Unit)? = null
        private var dismissMethod: (() -> Unit)? = null
        private var negativeButtonMethod: ((Dialog?, View?) -> Unit)? = null
        private var secondaryPositiveButtonMethod: ((Dialog?, View?) -> Unit)? = null
        private var positiveButtonMethod: ((Dialog?, View?) -> Unit)? = null
        private var positiveButtonTitle: String? = null

        @JvmStatic
        @SensorsDataInstrumented
        fun onButtonClick(
            dialog: DownloadDialog,
            v: View
        ) {
            Log.e("TAG", "1111111111111111111: ", )
            val widgetIds = dialog.binding
            when (v) {
                widgetIds.cancelBtn -> {
                    // The dismiss happens before the negative callback runs, and it is skipped
                    // when negativeToDismiss is false.
                    if (dialog.negativeToDismiss) dialog.dismiss()
                    if (dialog.hasNegativeButtonMethod) {
                        negativeButtonMethod?.invoke(dialog.dialog, dialog.baseView)
                    }
                }
                widgetIds.confirmBtn -> {
                    // The secondary callback runs only after the primary one, and only when the
                    // positive flag is set; its setter sets that flag too.
                    if (dialog.hasPositiveButtonMethod) {
                        positiveButtonMethod?.invoke(dialog.dialog, dialog.baseView)
                        if (dialog.hasSecondaryPositiveButtonMethod) {
                            secondaryPositiveButtonMethod?.invoke(dialog.dialog, dialog.baseView)
                        }
                    }
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }


    fun show() {
        // Nothing happens unless setFragmentManager was called first, since the manager is read
        // from the companion.
        Companion.fragmentManager?.let {
            val trans = it.beginTransaction()
            // Mark the fragment as shown by itself so DialogFragment's internal state matches a normal show()
            try {
                // The reflection sets the same private DialogFragment state that the normal show
                // path sets, so dismiss bookkeeping works when the fragment is added by hand
                // below.
                val dismissed = DialogFragment::class.java.getDeclaredField("mDismissed")
                dismissed.isAccessible = true
                dismissed.set(this, false)
                val shownByMe = DialogFragment::class.java.getDeclaredField("mShownByMe")
                shownByMe.isAccessible = true
                shownByMe.set(this, true)
            } catch (e: Exception) {
                // If those fields cannot be found or set, the fallback is DialogFragment's own
                // show on the same transaction. That path commits normally and does not remove a
                // previous dialog with the same tag.
                super.show(trans, BASE_DIALOG_TAG)
                return
            }

            // Any fragment already under the shared tag is removed in the same transaction, so at
            // most one dialog with this tag is added at a time.
            val prev = it.findFragmentByTag(BASE_DIALOG_TAG)
            if (prev != null) {
                trans.remove(prev)
            }


            trans.add(this, BASE_DIALOG_TAG)
            // The commit allows state loss, so showing after the host has saved its state does not
            // throw.
            trans.commitAllowingStateLoss()
        }
    }

    /**
     * Stored in the companion, so the manager stays in use for every instance's show() until it is
     * replaced.
     */
    fun setFragmentManager(fragmentManager: FragmentManager): DownloadDialog {
        Companion.fragmentManager = fragmentManager
        return this
    }

    /**
     * Each of these lifecycle overrides calls super first and then reports the event to the
     * Sensors Data fragment tracker.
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
}
