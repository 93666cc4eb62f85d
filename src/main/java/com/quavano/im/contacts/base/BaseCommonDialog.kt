/*
 * A configurable confirm-style dialog built by chaining setters on a new instance, then calling
 * setFragmentManager and show. Each plain setting goes into a field and is copied into the
 * arguments bundle, and onCreate reads it back so the settings survive recreation. Callbacks can't
 * go in a bundle, so they sit in companion-level vars shared by every instance, and only an
 * "added" flag per callback goes into the arguments. onCreateView inflates the base layout plus an
 * optional custom layout, onViewCreated fills one of three body modes, onStart sizes the window,
 * and onDestroy clears the shared state.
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
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import com.quavano.im.R
import com.quavano.im.contacts.ui.adapter.RecentForwardAdapter
import com.quavano.im.databinding.ImDialogBaseCommonLayoutBinding
import com.quavano.model.contact.entity.resp.PersonInfoResp
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible

class BaseCommonDialog : DialogFragment() {

    /**
     * Zero means no custom layout, since onCreateView inflates one only when this is positive.
     */
    private var layoutRes = 0
    /**
     * Width and height of zero leave the window at its default size, because onStart applies only
     * positive values.
     */
    private var width = 0
    private var height = 0
    private var animRes = 0
    private var title: String? = null
    private var content: String? = null
    /**
     * Defaults to true, and onCreate reads it with a default of true, so a bundle without the key
     * keeps the cancel button dismissing.
     */
    private var negativeToDismiss = true
    private var canceledOnTouchOutside = false
    /**
     * These flags are kept in the arguments, so a recreated instance still knows whether to call
     * the shared companion callbacks.
     */
    private var buildMethodAdded = false
    private var dismissMethodAdded = false
    private var negativeButtonMethodAdded = false
    private var positiveButtonMethodAdded = false
    private var showRecyclerView = false
    private var showEdit = false
    private var infoList : ArrayList<PersonInfoResp>? = null
    /**
     * Filled with the trimmed edit-text contents only when the positive button is clicked.
     */
    private var inputText: String? = ""


    lateinit var binding: ImDialogBaseCommonLayoutBinding

    fun setAnimRes(@StyleRes animStyle: Int): BaseCommonDialog {
        animRes = animStyle
        arguments?.putInt(Field.mAnimRes, animRes)
        return this
    }

    /**
     * The callback is stored on the companion, not the instance, so a later call from any other
     * dialog replaces it for all of them.
     */
    fun setBuildMethod(buildMethod: (Dialog?, View?) -> Unit): BaseCommonDialog {
        Companion.buildMethod = buildMethod
        arguments?.putBoolean(Field.mBuildMethodAdded, true)
        return this
    }

    fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean): BaseCommonDialog {
        this.canceledOnTouchOutside = canceledOnTouchOutside
        arguments?.putBoolean(Field.mCanceledOnTouchOutside, canceledOnTouchOutside)
        return this
    }

    fun setContent(content: String): BaseCommonDialog {
        this.content = content
        arguments?.putString(Field.mContent, content)
        return this
    }

    fun setLayoutRes(@LayoutRes layoutRes: Int): BaseCommonDialog {
        this.layoutRes = layoutRes
        arguments?.putInt(Field.mLayoutRes, layoutRes)
        return this
    }

    fun setDismissMethod(dismissMethod: () -> Unit): BaseCommonDialog {
        Companion.dismissMethod = dismissMethod
        arguments?.putBoolean(Field.mDismissMethodAdded, true)
        return this
    }

    fun setHeight(height: Int): BaseCommonDialog {
        this.height = height
        arguments?.putInt(Field.mHeight, height)
        return this
    }

    fun setInfoList(list: ArrayList<PersonInfoResp>?): BaseCommonDialog {
        this.infoList = list
        arguments?.putParcelableArrayList(Field.mInfoList, infoList)
        return this
    }

    fun setNegativeButtonMethod(negativeButtonMethod: (Dialog?, View?) -> Unit): BaseCommonDialog {
        Companion.negativeButtonMethod = negativeButtonMethod
        arguments?.putBoolean(Field.mNegativeButtonMethodAdded, true)
        return this
    }

    fun setNegativeToDismiss(negativeToDismiss: Boolean): BaseCommonDialog {
        this.negativeToDismiss = negativeToDismiss
        arguments?.putBoolean(Field.mNegativeToDismiss, negativeToDismiss)
        return this
    }

    fun setPositiveButtonMethod(positiveButtonMethod: (Dialog?, View?) -> Unit): BaseCommonDialog {
        Companion.positiveButtonMethod = positiveButtonMethod
        arguments?.putBoolean(Field.mPositiveButtonMethodAdded, true)
        return this
    }

    /**
     * Sets the same added flag as setPositiveButtonMethod, so clickListener calls both positive
     * callbacks whenever either one was set.
     */
    fun setPositiveButtonWithTextMethod(positiveButtonMethod: (Dialog?, View?, String?) -> Unit): BaseCommonDialog {
        Companion.positiveButtonWithTextMethod = positiveButtonMethod
        arguments?.putBoolean(Field.mPositiveButtonMethodAdded, true)
        return this
    }

    fun setShowEdit(show:Boolean): BaseCommonDialog {
        showEdit = show
        arguments?.putBoolean(Field.mShowEdit, showEdit)
        return this
    }

    fun setShowRecyclerView(show: Boolean): BaseCommonDialog {
        showRecyclerView = show
        arguments?.putBoolean(Field.mShowRecyclerView, showRecyclerView)
        return this
    }

    fun setTitle(title: String): BaseCommonDialog {
        this.title = title
        arguments?.putString(Field.mTitle, title)
        return this
    }

    fun setWidth(width: Int): BaseCommonDialog {
        this.width = width
        arguments?.putInt(Field.mWidth, width)
        return this
    }

    fun setSize(width: Int, height: Int): BaseCommonDialog {
        setWidth(width)
        setHeight(height)
        return this
    }

    /**
     * Returns without dismissing when fragmentManager is null. Otherwise it uses
     * dismissAllowingStateLoss, which doesn't throw if the host's state has already been saved.
     */
    public override fun dismiss() {
        if (fragmentManager == null) return
        super.dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Marks the most recently created instance as owner, so a dialog recreated after a
        // configuration change takes over clearing the shared state.
        owner = this
        // init always assigns a Bundle, so this block runs for instances built with the
        // constructor.
        arguments?.let {
            layoutRes = it.getInt(Field.mLayoutRes)
            animRes = it.getInt(Field.mAnimRes)
            width = it.getInt(Field.mWidth)
            height = it.getInt(Field.mHeight)
            title = it.getString(Field.mTitle)
            content = it.getString(Field.mContent)
            showRecyclerView = it.getBoolean(Field.mShowRecyclerView)
            showEdit = it.getBoolean(Field.mShowEdit)
            // A missing list becomes an empty list, so infoList is non-null afterwards;
            // onViewCreated's infoList!! depends on this.
            infoList = if (it.getParcelableArrayList<PersonInfoResp>(Field.mInfoList) == null) arrayListOf() else it.getParcelableArrayList<PersonInfoResp>(Field.mInfoList)

            negativeToDismiss = it.getBoolean(Field.mNegativeToDismiss, true)
            canceledOnTouchOutside = it.getBoolean(Field.mCanceledOnTouchOutside)
            buildMethodAdded = it.getBoolean(Field.mBuildMethodAdded)
            dismissMethodAdded = it.getBoolean(Field.mDismissMethodAdded)
            negativeButtonMethodAdded = it.getBoolean(Field.mNegativeButtonMethodAdded)
            positiveButtonMethodAdded = it.getBoolean(Field.mPositiveButtonMethodAdded)
        }
    }

    @SuppressLint("MissingInflatedId")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.im_dialog_base_common_layout, container, false).also {
            binding = ImDialogBaseCommonLayoutBinding.bind(it)
        }
        // The custom view is inflated with a null root and inserted at index 0, above any views
        // already in the container.
        if (layoutRes > 0) {
            val customView = inflater.inflate(layoutRes, null, false)
            val customContainer = view.findViewById<ViewGroup>(R.id.im_common_dialog_custom_ll)
            customContainer.addView(customView, 0)
        }
        isCancelable = true
        dialog?.setCanceledOnTouchOutside(canceledOnTouchOutside)
        // The build callback gets the inflated root before onViewCreated runs, so onViewCreated's
        // later writes to the title and body text win over any set here.
        if (buildMethodAdded) buildMethod?.invoke(getDialog(), view)
        return view
    }

    override fun onDestroy() {
        // Runs on every destroy, including recreation on a configuration change, not only when the
        // user closes the dialog.
        if (dismissMethodAdded) dismissMethod?.invoke()
        // Only the dialog shown or recreated last lets go of the shared manager and callbacks, and
        // not while its screen is recreated, so a newer dialog keeps its own.
        if (owner === this && activity?.isChangingConfigurations != true) {
            Companion.fragmentManager = null
            buildMethod = null
            dismissMethod = null
            negativeButtonMethod = null
            positiveButtonWithTextMethod = null
            positiveButtonMethod = null
            owner = null
        }
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.also {
            val lp = it.attributes
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Only positive style resources are applied; zero keeps the window's default
            // animations.
            if (animRes > 0) it.setWindowAnimations(animRes)
            if (width > 0) lp.width = width
            if (height > 0) lp.height = height
            // Dims what lies behind the dialog to 0.4 and centers the window.
            lp.dimAmount = 0.4f
            lp.gravity = Gravity.CENTER
            it.attributes = lp
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.imCommonDialogCancelTv.setOnClickListener(clickListener)
        binding.imCommonDialogSureTv.setOnClickListener(clickListener)
        binding.imCommonDialogTitleTv.text = title
        if (showRecyclerView) {
            binding.imCommonDialogListLl.visibility = View.VISIBLE
            // A horizontal grid with a span count of 1 lays the people out in a single scrolling
            // row.
            binding.imCommonDialogCustomRv.layoutManager = GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false)
            val recentForwardAdapter = RecentForwardAdapter<PersonInfoResp>()
            recentForwardAdapter.setList(infoList)
            binding.imCommonDialogCustomRv.adapter = recentForwardAdapter

            // One entry hides the count; otherwise it shows "共N个对象", for example 3 entries give
            // "共3个对象". An empty list takes the else branch and shows a count of 0.
            if (infoList!!.size == 1) {
                binding.imCommonDialogMoreUserTv.setGone()
            } else {
                binding.imCommonDialogMoreUserTv.setVisible()
                binding.imCommonDialogMoreUserTv.text = String.format("${"共"}${infoList!!.size}${"个对象"}")
            }
        } else if (showEdit){
            binding.imCommonDialogEt.visibility = View.VISIBLE
        } else {
            binding.imCommonDialogContentTv.visibility = View.VISIBLE
            binding.imCommonDialogContentTv.text = content
        }
    }

    /**
     * Does nothing until setFragmentManager has stored a manager on the companion.
     */
    fun show() {
        Companion.fragmentManager?.let {
            owner = this
            val ft = it.beginTransaction()
            // Reset DialogFragment's internal state flags so the dialog can be added again
            try {
                // Writes DialogFragment's private mDismissed and mShownByMe fields through
                // reflection. If that fails, it falls back to the standard show with the same tag
                // and returns before the manual transaction.
                var field = DialogFragment::class.java.getDeclaredField("mDismissed")
                field.isAccessible = true
                field.set(this, false)
                field = DialogFragment::class.java.getDeclaredField("mShownByMe")
                field.isAccessible = true
                field.set(this, true)
            } catch (e: Exception) {
                super.show(ft, TAG)
                return
            }
            // Any fragment already under TAG is removed in the same transaction, so the manager
            // holds at most one dialog with this tag after the commit.
            val fragment = it.findFragmentByTag(TAG)
            if (fragment != null) {
                ft.remove(fragment)
            }
            ft.add(this, TAG)
            ft.commitAllowingStateLoss()
        }
    }

    fun setFragmentManager(fragment: FragmentManager): BaseCommonDialog {
        // Stored on the companion, so every instance's show uses the manager set last.
        Companion.fragmentManager = fragment
        return this
    }
    fun getBaseView(): View? {
        return getView()
    }

    val clickListener: View.OnClickListener = View.OnClickListener {
        when (it) {
            binding.imCommonDialogCancelTv -> {
                // When negativeToDismiss is true, dismiss is requested before the negative
                // callback runs.
                if (negativeToDismiss) dismiss()
                if (negativeButtonMethodAdded) negativeButtonMethod?.invoke(dialog, getBaseView())
            }
            binding.imCommonDialogSureTv -> {
                // The positive button never dismisses by itself. When the flag is set, the plain
                // callback runs first, then the text callback gets the trimmed input, which is
                // empty when the edit box stays hidden.
                if (positiveButtonMethodAdded) {
                    positiveButtonMethod?.invoke(dialog, getBaseView())
                    inputText = binding.imCommonDialogEt.text.toString().trim()
                    positiveButtonWithTextMethod?.invoke(dialog, getBaseView(), inputText)
                }
            }
            else -> {}
        }
    }

    /**
     * Bundle keys used by the setters and read back in onCreate.
     */
    private object Field {
        const val mAnimRes = "mAnimRes"
        const val mBuildMethodAdded = "mBuildMethodAdded"
        const val mCanceledOnTouchOutside = "mCanceledOnTouchOutside"
        const val mContent = "mContent"
        const val mLayoutRes = "mLayoutRes"
        const val mDismissMethodAdded = "mDismissMethodAdded"
        const val mHeight = "mHeight"
        const val mNegativeButtonMethodAdded = "mNegativeButtonMethodAdded"
        const val mNegativeToDismiss = "mNegativeToDismiss"
        const val mPositiveButtonMethodAdded = "mPositiveButtonMethodAdded"
        const val mShowRecyclerView = "mShowRecyclerView"
        const val mShowEdit = "mShowEdit"
        const val mInfoList = "infoList"
        const val mTitle = "mTitle"
        const val mWidth = "mWidth"
    }

    companion object {
        const val TAG = "BASE_DIALOG"

        /**
         * These companion vars are process-wide and shared by all instances until the owner's
         * onDestroy clears them.
         */
        var fragmentManager: FragmentManager? = null
        var buildMethod: ((Dialog?, View?) -> Unit)? = null
        var dismissMethod: (() -> Unit)? = null
        var negativeButtonMethod: ((Dialog?, View?) -> Unit)? = null
        var positiveButtonWithTextMethod: ((Dialog?, View?, String?) -> Unit)? = null
        var positiveButtonMethod: ((Dialog?, View?) -> Unit)? = null
        /**
         * The instance that last ran onCreate or show. Only it may clear the shared vars in
         * onDestroy.
         */
        private var owner: BaseCommonDialog? = null
    }

    init {
        // Gives each instance a bundle at construction, so the setters' arguments?.put calls
        // really store their values.
        arguments = Bundle()
    }
}
