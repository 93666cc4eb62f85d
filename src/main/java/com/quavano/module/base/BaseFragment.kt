/*
 * The container is inflated once in onCreateView. The empty layout is added before the content, so
 * it comes first in the container. The toolbar, empty view and presenter are held as fields so the
 * setters and the EmptyViewContract methods can reach them later. showError, showEmptyWithListener
 * and hideEmpty use a passed EmptyLayout, else the one from getEmptyLayoutRes.
 */
package com.quavano.module.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
import com.quavano.module.databinding.BaseFragmentContentContainerBinding
import com.quavano.module.view.empty.EmptyLayout
import com.quavano.view.widgets.ExToolbar
import emptyview.EmptyViewContract
import emptyview.EmptyViewPresenter

/**
 * Puts the subclass layout (getLayoutId2) in a shared container under an optional toolbar, like
 * BaseActivity. Order: beforeContentCreate, isToolbarEnabled (the toolbar already exists, so it may
 * set its title), the empty view, then initContent with the inflated layout.
 */
abstract class BaseFragment : Fragment(), EmptyViewContract {

    /**
     * Null until onCreateView runs, so the toolbar setters do nothing before then.
     */
    private var toolbar: ExToolbar? = null
    /**
     * Stays null unless getEmptyLayoutRes returns a positive id.
     */
    private var emptyLayout: EmptyLayout? = null
    private val emptyViewPresenter = EmptyViewPresenter()

    /**
     * The runtime subclass's simple name, not BaseFragment.
     */
    val logTag: String = this.javaClass.simpleName

    /**
     * Layout of the page; 0 inflates nothing and initContent is not called.
     */
    open fun getLayoutId2(): Int = 0

    /**
     * Layout of an EmptyLayout added before the content; 0 for none.
     */
    open fun getEmptyLayoutRes(): Int = 0

    open fun beforeContentCreate() {}

    open fun initContent(view: View) {}

    open fun isToolbarEnabled(): Boolean = false

    open fun isImmersionEnabled(): Boolean = true

    open fun getEmptyLayout(): EmptyLayout? = emptyLayout

    /**
     * beforeContentCreate runs before anything is inflated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        beforeContentCreate()
        val binding = BaseFragmentContentContainerBinding.inflate(inflater, container, false)
        toolbar = binding.tbTitleBar
        if (!isToolbarEnabled()) {
            // A hidden toolbar is still kept in the field, so setToolbarTitle changes the hidden
            // bar.
            binding.tbTitleBar.hide()
        }
        if (getEmptyLayoutRes() > 0) {
            // The root of that layout must be an EmptyLayout, otherwise the cast throws
            // ClassCastException.
            emptyLayout = inflater.inflate(getEmptyLayoutRes(), binding.llContentContainer, false) as EmptyLayout
            binding.llContentContainer.addView(emptyLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        if (getLayoutId2() != 0) {
            val contentView = inflater.inflate(getLayoutId2(), binding.llContentContainer, false)
            binding.llContentContainer.addView(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // initContent gets the content view, not the container root, and runs before
            // onCreateView returns.
            initContent(contentView)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isImmersionEnabled()) {
            ImmersionBar.with(this).init()
        }
    }

    fun setToolbarTitle(@StringRes titleResId: Int) {
        toolbar?.setTitle(titleResId)
    }

    fun setToolbarIcon(@DrawableRes id: Int, listener: OnClickListener?) {
        toolbar?.setNavigationIconAndListener(ContextCompat.getDrawable(requireContext(), id), listener)
    }

    fun setToolbarVisible(visible: Boolean) {
        // Only switches the toolbar's bottom line; the toolbar itself stays as it is.
        toolbar?.setBottomLineEnabled(visible)
    }

    /**
     * A view passed in wins over the one from getEmptyLayoutRes; with neither, this throws.
     */
    private fun emptyViewOf(extEmptyView: EmptyLayout?): EmptyLayout =
        extEmptyView ?: emptyLayout ?: throw RuntimeException("EmptyView can not be null")

    /**
     * Throws RuntimeException when neither a passed view nor the layout's empty view exists.
     */
    override fun showError(extEmptyView: EmptyLayout?, listener: OnClickListener?) {
        emptyViewPresenter.showError(emptyViewOf(extEmptyView), listener)
    }

    override fun showEmptyWithListener(extEmptyView: EmptyLayout?, listener: OnClickListener?) {
        emptyViewPresenter.showEmptyWithListener(emptyViewOf(extEmptyView), listener)
    }

    override fun hideEmpty(extEmptyView: EmptyLayout?) {
        emptyViewPresenter.hideEmpty(emptyViewOf(extEmptyView))
    }
}
