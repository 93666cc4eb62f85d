package com.quavano.intro.startup.activity

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.quavano.intro.startup.fragment.NewUserStartupIntroFragment
import com.quavano.view.easyintro.EasyIntro
import com.quavano.view.easyintro.enums.PageIndicator
import com.quavano.view.easyintro.enums.SlideTransformer

/**
 *```
 *    desc   : APP 新用户启动引导界面
 * ```
 */
@Route(path = "/intro/newUserStartup")
class NewUserStartupIntroActivity : EasyIntro() {

    /**
     * The three fragments are passed in first, second, third order, ahead of every other settings
     * call.
     */
    override fun n0() {
        m0(NewUserStartupIntroFragment.newFirstPageInstance())
        m0(NewUserStartupIntroFragment.newSecondPageInstance())
        m0(NewUserStartupIntroFragment.newThirdPageInstance())
        a0(3)
        v(false)
        G(false)
        h0(PageIndicator.CIRCLE)
        p0(SlideTransformer.DEFAULT)
        g0(false)
        u1(true)
        s1(true)
        M(true)
        // These four transitions use the platform's built-in android.R animations, so no app
        // resources are needed.
        a1(android.R.anim.slide_in_left,
                android.R.anim.slide_out_right,
                android.R.anim.slide_in_left,
                android.R.anim.slide_out_right)
    }

    override fun j1(fragment: Fragment, position: Int) {

    }
}
