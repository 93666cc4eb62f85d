/*
 * Runs an intro screen: a subclass's initIntro adds the slide fragments and sets options, then
 * onCreate reads those options to build a ViewPager2 with a bottom bar of skip button, dots, next
 * and done buttons. Selecting a page recolours the dots and calls onSlideChanged with that slide.
 * Back and finish use the stored transitions and the back-to-previous option.
 */
package com.quavano.view.easyintro

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.AnimRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.quavano.view.easyintro.enums.PageIndicator
import com.quavano.view.easyintro.enums.SlideTransformer

/**
 * 引导页：子类在 initIntro 中加入各页并设置样式，页面左右滑动切换，底部圆点指示当前页。
 */
abstract class EasyIntro : AppCompatActivity() {

    /**
     * Slides belong in initIntro: the dots are made from this list once in onCreate.
     */
    private val slides = mutableListOf<Fragment>()
    /**
     * ViewPager2's default value leaves page caching to its RecyclerView; ViewPager2 rejects other
     * values below 1.
     */
    private var offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
    private var skipButton = true
    private var nextButton = true
    private var doneButton = true
    private var swipeEnabled = true
    private var fullscreen = false
    private var backToPreviousPage = false
    private var pageIndicator: PageIndicator? = null
    private var slideTransformer = SlideTransformer.DEFAULT
    /**
     * Holds enter, exit, popEnter and popExit in that order; null means the system animations.
     */
    private var transitions: IntArray? = null

    lateinit var pager: ViewPager2
        private set
    private val dots = mutableListOf<View>()

    /**
     * 加入引导页并设置样式
     */
    abstract fun initIntro()

    /**
     * 切换到某一页时回调
     */
    abstract fun onSlideChanged(fragment: Fragment, position: Int)

    fun addIntroSlide(fragment: Fragment) {
        slides.add(fragment)
    }

    fun setOffscreenPageLimit(limit: Int) {
        offscreenPageLimit = limit
    }

    fun withSkipButton(show: Boolean) {
        skipButton = show
    }

    fun withNextButton(show: Boolean) {
        nextButton = show
    }

    fun withDoneButton(show: Boolean) {
        doneButton = show
    }

    fun withSwipeEnabled(enabled: Boolean) {
        swipeEnabled = enabled
    }

    fun withFullscreen(enabled: Boolean) {
        fullscreen = enabled
    }

    fun withBackToPreviousPage(enabled: Boolean) {
        backToPreviousPage = enabled
    }

    fun withPageIndicator(indicator: PageIndicator) {
        pageIndicator = indicator
    }

    fun withSlideTransformer(transformer: SlideTransformer) {
        slideTransformer = transformer
    }

    /**
     * 进入与退出本页的动画
     */
    fun withTransitions(@AnimRes enter: Int, @AnimRes exit: Int, @AnimRes popEnter: Int, @AnimRes popExit: Int) {
        transitions = intArrayOf(enter, exit, popEnter, popExit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initIntro runs before any option is read, so the with* and set* calls belong there; of
        // the options, only backToPreviousPage and transitions are read again later.
        initIntro()
        // Applies the enter and exit pair to the activity's opening.
        transitions?.let { overridePendingTransition(it[0], it[1]) }
        if (fullscreen) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        val root = FrameLayout(this)
        pager = ViewPager2(this).apply {
            // A generated id lets the pager's view state be saved and restored with the activity.
            id = View.generateViewId()
            offscreenPageLimit = this@EasyIntro.offscreenPageLimit
            isUserInputEnabled = swipeEnabled
            adapter = object : FragmentStateAdapter(this@EasyIntro) {
                override fun getItemCount() = slides.size
                override fun createFragment(position: Int) = slides[position]
            }
        }
        root.addView(pager, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        val bottom = LinearLayout(this).apply { gravity = Gravity.CENTER }
        if (skipButton) bottom.addView(button("跳过") { finish() })
        if (pageIndicator == PageIndicator.CIRCLE) {
            // One dot per slide, 24 by 24 px with 8 px side margins, placed between the skip and
            // next buttons.
            slides.forEach { _ -> dots.add(View(this).also { bottom.addView(it, LinearLayout.LayoutParams(24, 24).apply { setMargins(8, 0, 8, 0) }) }) }
        }
        if (nextButton) bottom.addView(button("下一页") { pager.currentItem = pager.currentItem + 1 })
        if (doneButton) bottom.addView(button("完成") { finish() })
        root.addView(bottom, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM).apply { bottomMargin = 48 })
        setContentView(root)
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The dot at position turns opaque white and the rest translucent white; without
                // the CIRCLE indicator the list is empty and only onSlideChanged runs.
                dots.forEachIndexed { i, dot -> dot.background = dot(i == position) }
                onSlideChanged(slides[position], position)
            }
        })
    }

    private fun button(text: String, onClick: () -> Unit) = Button(this).apply {
        this.text = text
        setOnClickListener { onClick() }
    }

    private fun dot(selected: Boolean) = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(if (selected) Color.parseColor("#FFFFFF") else Color.parseColor("#80FFFFFF"))
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // With the option on, back steps one page at a time and only leaves from the first page.
        // Example: on page 2, back goes to 1, then 0, then closes.
        if (backToPreviousPage && pager.currentItem > 0) {
            pager.currentItem = pager.currentItem - 1
        } else {
            super.onBackPressed()
        }
    }

    override fun finish() {
        super.finish()
        // Must follow super.finish() for the popEnter and popExit pair to apply to the closing.
        transitions?.let { overridePendingTransition(it[2], it[3]) }
    }
}
