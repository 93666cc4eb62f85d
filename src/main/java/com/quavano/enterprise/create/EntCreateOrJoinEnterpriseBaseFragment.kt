/*
 * Base for the create and join enterprise screens, wiring a left-arrow toolbar icon to the
 * activity's back handling, hiding the toolbar and reapplying a dark status-bar font on every
 * resume.
 */
package com.quavano.enterprise.create

import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.quavano.enterprise.R
import com.quavano.module.base.BaseFragment

abstract class EntCreateOrJoinEnterpriseBaseFragment : BaseFragment() {

    fun onBackClick(view: View) {
        requireActivity().onBackPressed()
    }

    override fun isToolbarEnabled(): Boolean {
        setToolbarIcon(R.mipmap.icon_toolbar_left_arrow) {
            onBackClick(it)
        }
        setToolbarVisible(false)
        return true
    }

    override fun onResume() {
        super.onResume()
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true)
            init()
        }
    }
}
