/*
 * Declares a routed test chat screen that inflates its layout and, on each start, builds a
 * keyboard-and-panel switching helper only if none exists yet. Most of the helper's listeners are
 * empty, and the other lifecycle hooks add nothing to the superclass.
 */
package com.quavano.im.chat.detail

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.quavano.im.R
import com.quavano.im.base.ImBaseActivity
import com.quavano.view.kotlinextension.roundToInt
import com.effective.android.panel.PanelSwitchHelper
import com.effective.android.panel.KeyboardVisibilityListener

@Route(path = "/im/chatActivityTest")
class ChatActivityTest : ImBaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.im_activity_chat_test
    }

    override fun refresh() {

    }

    override fun initView(rootView: View) {

    }

    override fun onBackPressed() {
        super.onBackPressed()

    }

    /**
     * Kept nullable so that onStart can build the helper only once and reuse it afterwards.
     */
    var keyboardHelper: PanelSwitchHelper?=null
    override fun onStart() {
        super.onStart()
        // onStart runs every time the screen returns to the foreground, so this check stops a
        // second helper from being built.
        if (keyboardHelper==null) {
            keyboardHelper= PanelSwitchHelper.Builder(this)
                .setKeyboardVisibilityListener(object : KeyboardVisibilityListener {

                    override fun onKeyboardVisibilityChanged(visible: Boolean, height: Int) {

                    }
                })
                .addEditTextFocusChangeListener {
                    addOnFocusChangeListener { view, hasFocus -> }
                }
                .addViewClickListener {
                    addOnClickListener { }
                }
                .addPanelChangeListener {
                    onPanelOpened { }
                    onPanelClosed { }
                    setTriggerListener { }
                    onPanelLayout { mainContentId, keyboardHeight, anchorViewId, clickedViewId, panelContainerId, offset -> }
                }
                .addContentScrollMeasurer {
                    // Shrinks the scroll distance the helper supplies by 200. For example, a
                    // default of 500 becomes 300, and a default below 200 gives a negative offset.
                    setContentScrollOffset { defaultOffset -> defaultOffset - 200 }
                    setContentScrollViewId { R.id.rv_chat }
                }
                .addPanelHeightMeasurer {
                    // The panel height and the view it belongs to are fixed values here rather
                    // than measured ones.
                    setPanelHeight { 400.roundToInt() }
                    setPanelViewId { R.id.btn_add }
                }
                .setPanelAutoHide(true)
                .setContentResizable(true)
                .setPanelDelayed(true)
                .build()
        }

    }
}
