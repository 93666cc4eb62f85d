/*
 * Shows a confirm dialog for leaving a group, with a checkbox whose label depends on the group's
 * relationship type. Callers chain the setters, then call setFragmentManager and show. Each setter
 * sets a field and copies the value into the arguments Bundle, and onCreate reads them back, so
 * the settings survive fragment recreation. Callbacks live in the companion object, so every
 * instance shares them and the last setter call wins. onCreateView runs the build callback,
 * onStart sizes the window, and one click listener routes button clicks to the negative or
 * positive callbacks.
 */
package com.quavano.im.contacts.base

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
import com.quavano.im.R
import com.quavano.im.databinding.ImDialogExitGroupLayoutBinding
import com.quavano.model.im.resp.GroupRelationshipType
import java.lang.reflect.Field

class ExitGroupDialog @JvmOverloads constructor() : DialogFragment() {

    private var width: Int = 0
    private var height: Int = 0
    /**
     * A style resource id. 0 means no animation, since onStart applies it only when it is above 0.
     */
    private var animStyle: Int = 0
    private var groupAttr: String? = null
    /**
     * onCreate also reads this with true as its default, so a dialog that was never configured
     * still closes on cancel.
     */
    private var negativeToDismiss: Boolean = true
    private var canceledOnTouchOutside: Boolean = false
    /**
     * The four ...Added flags gate the shared callbacks: a companion callback fires only if this
     * instance's arguments record that its setter was called.
     */
    private var buildMethodAdded: Boolean = false
    private var dismissMethodAdded: Boolean = false
    private var negativeButtonMethodAdded: Boolean = false
    private var positiveButtonMethodAdded: Boolean = false
    /**
     * Latest checkbox state, passed as the last argument of positiveButtonWithAttrMethod.
     */
    private var checked: Boolean = false
    /**
     * Kept only in memory, not in arguments, so show does nothing until setFragmentManager has
     * supplied it.
     */
    private var hostFragmentManager: FragmentManager? = null
    private lateinit var binding: ImDialogExitGroupLayoutBinding

    companion object {

        /**
         * show removes any fragment already added under this tag, so two dialogs using this tag
         * are not shown together.
         */
        const val DIALOG_TAG: String = "BASE_DIALOG"

        var buildMethod: ((Dialog?, View?) -> Unit)? = null
        var dismissMethod: (() -> Unit)? = null
        var negativeButtonMethod: ((Dialog?, View?) -> Unit)? = null
        var positiveButtonMethod: ((Dialog?, View?) -> Unit)? = null

        var positiveButtonWithAttrMethod: ((Dialog?, View?, String?, Boolean) -> Unit)? = null
    }

    init {
        // Gives the setters a Bundle to write into before the fragment is attached.
        arguments = Bundle()
    }

    fun setAnimStyle(@StyleRes animStyle: Int): ExitGroupDialog {
        this.animStyle = animStyle
        arguments?.putInt("mAnimRes", this.animStyle)
        return this
    }

    fun setBuildMethod(buildMethod: (Dialog?, View?) -> Unit): ExitGroupDialog {
        Companion.buildMethod = buildMethod
        arguments?.putBoolean("mBuildMethodAdded", true)
        return this
    }

    fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean): ExitGroupDialog {
        this.canceledOnTouchOutside = canceledOnTouchOutside
        arguments?.putBoolean("mCanceledOnTouchOutside", this.canceledOnTouchOutside)
        return this
    }

    fun setDismissMethod(dismissMethod: () -> Unit): ExitGroupDialog {
        Companion.dismissMethod = dismissMethod
        arguments?.putBoolean("mDismissMethodAdded", true)
        return this
    }

    fun setGroupAttr(attr: String): ExitGroupDialog {
        this.groupAttr = attr
        arguments?.putString("groupAttr", this.groupAttr)
        return this
    }

    fun setHeight(height: Int): ExitGroupDialog {
        this.height = height
        arguments?.putInt("mHeight", this.height)
        return this
    }

    fun setNegativeButtonMethod(negativeButtonMethod: (Dialog?, View?) -> Unit): ExitGroupDialog {
        Companion.negativeButtonMethod = negativeButtonMethod
        arguments?.putBoolean("mNegativeButtonMethodAdded", true)
        return this
    }

    fun setNegativeToDismiss(negativeToDismiss: Boolean): ExitGroupDialog {
        this.negativeToDismiss = negativeToDismiss
        arguments?.putBoolean("mNegativeToDismiss", this.negativeToDismiss)
        return this
    }

    fun setPositiveButtonMethod(positiveButtonMethod: (Dialog?, View?) -> Unit): ExitGroupDialog {
        Companion.positiveButtonMethod = positiveButtonMethod
        arguments?.putBoolean("mPositiveButtonMethodAdded", true)
        return this
    }

    /**
     * Sets the same mPositiveButtonMethodAdded flag as setPositiveButtonMethod, so either one
     * enables the ok branch.
     */
    fun setPositiveButtonWithAttrMethod(positiveButtonMethod: (Dialog?, View?, String?, Boolean) -> Unit): ExitGroupDialog {
        Companion.positiveButtonWithAttrMethod = positiveButtonMethod
        arguments?.putBoolean("mPositiveButtonMethodAdded", true)
        return this
    }

    fun setWidth(width: Int): ExitGroupDialog {
        this.width = width
        arguments?.putInt("mWidth", this.width)
        return this
    }

    /**
     * Example: setSize(600, 0) stores width 600 and height 0, so onStart changes only the window
     * width.
     */
    fun setSize(width: Int, height: Int): ExitGroupDialog {
        setWidth(width)
        setHeight(height)
        return this
    }

    override fun dismiss() {
        // Returns without closing when no FragmentManager is attached. Otherwise it uses
        // dismissAllowingStateLoss, so closing after the host has saved its state does not throw.
        if (getFragmentManager() == null) {
            return
        }
        super.dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing int keys read as 0 and missing boolean keys read as false, except
        // negativeToDismiss.
        val arguments = arguments ?: return

        width = arguments.getInt("mWidth")
        height = arguments.getInt("mHeight")
        animStyle = arguments.getInt("mAnimRes")
        groupAttr = arguments.getString("groupAttr")
        negativeToDismiss = arguments.getBoolean("mNegativeToDismiss", true)
        canceledOnTouchOutside = arguments.getBoolean("mCanceledOnTouchOutside")
        buildMethodAdded = arguments.getBoolean("mBuildMethodAdded")
        dismissMethodAdded = arguments.getBoolean("mDismissMethodAdded")
        negativeButtonMethodAdded = arguments.getBoolean("mNegativeButtonMethodAdded")
        positiveButtonMethodAdded = arguments.getBoolean("mPositiveButtonMethodAdded")
    }

    @SuppressLint("MissingInflatedId")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        // attachToRoot is false because the dialog attaches the returned view itself.
        val view = inflater.inflate(
            R.layout.im_dialog_exit_group_layout,
            container,
            false,
        )

        binding = ImDialogExitGroupLayoutBinding.bind(view)

        // Back press cancels the dialog, but touching outside cancels it only after
        // setCanceledOnTouchOutside(true).
        isCancelable = true
        dialog?.setCanceledOnTouchOutside(canceledOnTouchOutside)
        // The build callback gets the dialog and the newly inflated root before it is returned, so
        // callers can adjust views early.
        if (buildMethodAdded) {
            buildMethod?.invoke(dialog, view)
        }
        return view
    }

    override fun onDestroy() {
        // Fires on every onDestroy of this fragment, not only after a button click.
        if (dismissMethodAdded) {
            dismissMethod?.invoke()
        }
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Returns early if there is no dialog or window, which leaves the window defaults in
        // place.
        val dialog = dialog ?: return
        val window = dialog.window ?: return

        val params = window.attributes

        // Transparent window background.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        if (animStyle > 0) {
            //Allows the dialog to animate.
            window.setWindowAnimations(animStyle)
        }

        // Zero or negative sizes keep the value already in window.attributes.
        if (width > 0) {
            params.width = width
        }

        if (height > 0) {
            params.height = height
        }

        // Allows the dialog background to dim the content behind it.
        params.dimAmount = 0.4f

        params.gravity = Gravity.CENTER
        // Reassigning attributes applies the edited params to the window.
        window.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.cancel.setOnClickListener(clickListener)
        binding.ok.setOnClickListener(clickListener)

        // The label's middle word follows groupAttr, matched against GroupRelationshipType names.
        // A null or unknown value yields an empty word.
        binding.tv.text = "以后继续自动拉我进${
            when (groupAttr) {
                GroupRelationshipType.SCHOOLMATE.name -> "校友"
                GroupRelationshipType.FELLOW.name -> "老乡"
                GroupRelationshipType.ACCOMPANY.name -> "同行"
                else -> ""
            }
        }群"

        // Stores the state so the ok handler can forward it.
        binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            checked = isChecked
        }
    }

    fun show() {
        // Returns silently if setFragmentManager was never called.
        val fragmentManager = hostFragmentManager ?: return

        @SuppressLint("CommitTransaction")
        val ft = fragmentManager.beginTransaction()

        try {
            // Sets DialogFragment's private mDismissed and mShownByMe flags by reflection, because
            // this method adds the fragment through its own transaction instead of calling show.
            val cls: Class<*> = DialogFragment::class.java
            val dismissed: Field = cls.getDeclaredField("mDismissed")
            dismissed.isAccessible = true
            dismissed[this] = false

            val shownByMe: Field = cls.getDeclaredField("mShownByMe")
            shownByMe.isAccessible = true
            shownByMe[this] = true
        } catch (ignored: Exception) {
            // If either field cannot be reached, falls back to the standard show under the same
            // tag.
            super.show(ft, DIALOG_TAG)
            return
        }

        // Removes an existing fragment with the same tag in the same transaction, then commits
        // allowing state loss, so showing after the host saved its state does not throw.
        val fragment = fragmentManager.findFragmentByTag(DIALOG_TAG)
        if (fragment != null) {
            ft.remove(fragment)
        }
        ft.add(this, DIALOG_TAG)
        ft.commitAllowingStateLoss()
    }

    fun setFragmentManager(fragment: FragmentManager): ExitGroupDialog {
        hostFragmentManager = fragment
        return this
    }

    fun getBaseView(): View? {
        return view
    }

    /**
     * binding is read only when a click arrives, after onCreateView has set the lateinit.
     */
    private val clickListener: View.OnClickListener = View.OnClickListener {
        when (it) {
            binding.cancel -> {
                // Dismiss runs before the negative callback, which still receives the dialog and
                // the root view.
                if (negativeToDismiss) {
                    dismiss()
                }
                if (negativeButtonMethodAdded) {
                    negativeButtonMethod?.invoke(dialog, getBaseView())
                }
            }

            binding.ok -> {
                if (positiveButtonMethodAdded) {
                    // Both positive callbacks run when set, and the attr variant also receives
                    // groupAttr and the checkbox state.
                    positiveButtonMethod?.invoke(dialog, getBaseView())

                    positiveButtonWithAttrMethod?.invoke(
                        dialog, getBaseView(),
                        groupAttr, checked
                    )
                }
            }
        }
    }
}
