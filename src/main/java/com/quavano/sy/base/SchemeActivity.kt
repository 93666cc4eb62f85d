/*
 * Receives an intent whose data is a URI and forwards it: onCreate checks that data is present,
 * then handleOpenScheme chooses a destination and finishes this activity once navigation is
 * started.
 */
package com.quavano.sy.base

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import com.quavano.module.base.BaseActivity
import app.jump.SchemeRouter
import app.routes.MainRoutes

/**
 * Description： scheme跳转转发界面
 * ------------------------------------------
 * 收到 appscheme:// 等 scheme 数据后，进行对应的路由跳转
 */
class SchemeActivity : BaseActivity() {

    /**
     * The close animation is turned off, so this screen leaves without a visible transition.
     */
    override fun isCloseAnimationEnabled(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent != null) {
            val savedInstanceStateHolder = intent
            Log.e(className, "onCreate: " + intent.data, null)
            // Without data there is nothing to route, so no navigation starts and finish is not
            // called here.
            if (hasSchemeData(savedInstanceStateHolder)) {
                handleOpenScheme(savedInstanceStateHolder)
            }
        }
    }

    /**
     * has scheme data like appscheme://...
     */
    fun hasSchemeData(intent: Intent): Boolean {
        return intent.data !=null
    }

    /**
     * Description 根 scheme 走默认入口，其余 scheme 交给 SchemeRouter 路由
     */
    fun handleOpenScheme(intent: Intent) {
        val schemeData = intent.data
        Log.e(className, "handleOpenScheme:$schemeData ", null)
        if (schemeData != null) {
            if (schemeData.toString() == "appscheme://") {
                MainRoutes.SplashRoute.buildPostcard().navigation()
                finish()
            }else
            with(schemeData.toString()) {
                SchemeRouter.open(this@SchemeActivity, this)
                finish()//拉起后即可finish该broker
            }
        }
    }

    override fun initView(rootView: View)= Unit

    override fun refresh() =Unit

}
