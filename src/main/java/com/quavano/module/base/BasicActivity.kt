package com.quavano.module.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import com.quavano.module.databinding.CustomProgressDialogBinding

/**
 * Lifecycle hooks shared by every screen: initParams and initStatusBar run first in onCreate (route
 * parameters, result launchers, status bar), initData once onCreate has finished and the views
 * exist, release when the screen is destroyed. It also holds the loading dialog.
 */
abstract class BasicActivity : AppCompatActivity() {

    private var loadingDialog: Dialog? = null

    open fun initParams() {}

    open fun initStatusBar() {}

    open fun initData() {}

    /**
     * Called in onCreate before the content view is set.
     */
    open fun release2() {}

    open fun release() {}

    /**
     * Whether finishing plays the closing transition.
     */
    open fun isCloseAnimationEnabled(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initParams()
        initStatusBar()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        initData()
    }

    override fun onDestroy() {
        dismissLoadingDialog()
        release()
        super.onDestroy()
    }

    override fun finish() {
        super.finish()
        if (isCloseAnimationEnabled()) {
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
        }
    }

    /**
     * Shows one modal loading dialog; a second call while it shows does nothing.
     */
    fun showLoadingDialog(context: Context) {
        if (loadingDialog?.isShowing == true) return
        loadingDialog = Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(CustomProgressDialogBinding.inflate(LayoutInflater.from(context)).root)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCancelable(false)
            show()
        }
    }

    fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }
}
