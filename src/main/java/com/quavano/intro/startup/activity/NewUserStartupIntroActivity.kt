/*
 * Shows new users a three-slide, full-screen intro built on EasyIntro and opened through its
 * ARouter path; all setup happens in initIntro, while slide changes trigger nothing.
 */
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

    override fun initIntro() {
        addIntroSlide(NewUserStartupIntroFragment.newFirstPageInstance())
        addIntroSlide(NewUserStartupIntroFragment.newSecondPageInstance())
        addIntroSlide(NewUserStartupIntroFragment.newThirdPageInstance())
        setOffscreenPageLimit(3)
        // Skip, next and done buttons are all turned off, so with swiping enabled the user moves
        // between slides only by swiping.
        withSkipButton(false)
        withNextButton(false)
        withPageIndicator(PageIndicator.CIRCLE)
        withSlideTransformer(SlideTransformer.DEFAULT)
        withDoneButton(false)
        withSwipeEnabled(true)
        withFullscreen(true)
        withBackToPreviousPage(true)
        // Enter and exit animations both use the platform's slide-in-left and slide-out-right
        // pair.
        withTransitions(android.R.anim.slide_in_left,
                android.R.anim.slide_out_right,
                android.R.anim.slide_in_left,
                android.R.anim.slide_out_right)
    }

    override fun onSlideChanged(fragment: Fragment, position: Int) {

    }
}
