/*
 * Opens the common-phrase add dialog from a throttled click. It uses the throttle state it shares
 * in ClickThrottle with the other listeners. Both branches run the same code, and they differ only
 * in whether the interval check applies. The dialog receives two actions built from the same
 * ChatInput: one handles the added phrase, and the other hides the input panels on dismiss.
 */
package com.quavano.im.chat.view

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.im.chat.commonphrases.ChatCommonPhrasesAddDialog
import com.quavano.module.base.BaseActivity
import throttle.ClickThrottle

// Opens the add-phrase dialog; repeat clicks on the same view within [interval] ms are ignored.
class AddPhraseClickListener(
    private val targetView: View,
    private val interval: Long,
    private val input: ChatInput
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // A different last-clicked view means this click runs without checking the interval. The
        // hash and time are recorded before the dialog opens.
        if (targetView.hashCode() != ClickThrottle.lastHash()) {
            ClickThrottle.setLastHash(targetView.hashCode())
            ClickThrottle.setLastTime(System.currentTimeMillis())
            // When the input's context is not a BaseActivity, no dialog is shown. The throttle
            // time is still recorded, though, so the next click within the interval is dropped.
            val context = input.context as? BaseActivity
            if (context != null) {
                // Each accepted click builds a new dialog instance and shows it with two empty
                // strings.
                ChatCommonPhrasesAddDialog().showWithCallbacks(
                    context.supportFragmentManager,
                    "",
                    "",
                    CommonPhraseAddAction(input),
                    HideInputPanelsOnDismissAction(input)
                )
            }
        } else {
            // Only the stored time is updated here, and only when the click is accepted. Dropped
            // clicks do not extend the window.
            if (System.currentTimeMillis() - ClickThrottle.lastTime() > interval) {
                ClickThrottle.setLastTime(System.currentTimeMillis())
                val context = input.context as? BaseActivity
                if (context != null) {
                    ChatCommonPhrasesAddDialog().showWithCallbacks(
                        context.supportFragmentManager,
                        "",
                        "",
                        CommonPhraseAddAction(input),
                        HideInputPanelsOnDismissAction(input)
                    )
                }
            }
        }
        // Tracking is reported whether or not the dialog opened.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
