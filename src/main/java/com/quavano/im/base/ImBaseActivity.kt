/*
 * Base activity for im screens that calls disableSwitch right after the base pre-init step.
 */
package com.quavano.im.base

import com.quavano.module.base.BaseActivity

/**
 * im模块的特殊处理
 */
abstract class ImBaseActivity : BaseActivity() {

    override fun onPreInit() {
        super.onPreInit()
        disableSwitch()
    }
}
