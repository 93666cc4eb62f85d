/*
 * Tracks image views that show a spinning loading icon, keyed by string, through a single lazily
 * created shared instance.
 */
package com.quavano.im.chat.detail

import android.util.Log
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import com.quavano.im.R

class ChatMsgAdapterAnim {
    /**
     * A single rotation object is shared by every view started, so settings applied in
     * startLoadingAnimation reach all spinning views.
     */
    private val rotateAnimation: Animation= RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
    private val loadingViews = HashMap<String, ImageView>()
    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ChatMsgAdapterAnim() }
    }

    fun startLoadingAnimation(imv: ImageView, animKey: String) {
        // A key already present means its view is spinning, so a repeated call does not restart
        // it.
        if (!loadingViews.containsKey(animKey)) {
            loadingViews[animKey] = imv
            imv.setImageResource(R.mipmap.im_image_loading)
            rotateAnimation.repeatCount = Animation.INFINITE
            rotateAnimation.duration = 1000
            rotateAnimation.interpolator = LinearInterpolator()
            Log.e("tag", "stopLoadingAnimation7777777777: " + imv.hashCode(), null)
            imv.startAnimation(rotateAnimation)
        }
    }

    fun stopLoadingAnimation(imv: ImageView, animKey: String) {
        Log.e("TAG", "stopLoadingAnimation: " + imv.hashCode(), null)
        //获取动画的ImageView并停止动画
        if (loadingViews.containsKey(animKey)) {
            loadingViews.remove(animKey)
        }
        // This runs even when the key was absent, so the view stops animating in either case.
        imv.clearAnimation()
    }

}
