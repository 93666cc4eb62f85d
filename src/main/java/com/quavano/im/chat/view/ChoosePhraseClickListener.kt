/*
 * Shows the common phrases panel in the input's bottom area in response to a throttled click. The
 * panel is filled with a choose handler and an action that hides the input panels after a choice.
 * Only then is it shown as the bottom view. The throttle state lives in ClickThrottle and is
 * shared with the other listeners here.
 */
package com.quavano.im.chat.view

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import throttle.ClickThrottle

// Shows the common phrases panel; repeat clicks on the same view within [interval] ms are ignored.
class ChoosePhraseClickListener(
    private val targetView: View,
    private val interval: Long,
    private val input: ChatInput
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        if (targetView.hashCode() != ClickThrottle.lastHash()) {
            ClickThrottle.setLastHash(targetView.hashCode())
            ClickThrottle.setLastTime(System.currentTimeMillis())
            // When input is disabled, or moreView is null, nothing is shown. The throttle hash and
            // time are still recorded, so a quick retry is dropped.
            if (input.inputEnabled) {
                val moreView = input.moreView
                if (moreView != null) {
                    // A null commonPhrasesChoose is replaced by an empty lambda. The panel is
                    // populated before it becomes the bottom view.
                    moreView.showCommonPhrases(input.commonPhrasesChoose ?: {}, HideInputPanelsOnChooseAction(input))
                    input.showBottomView(moreView)
                }
            }
        } else {
            // The stored time advances only for clicks that pass this check.
            if (System.currentTimeMillis() - ClickThrottle.lastTime() > interval) {
                ClickThrottle.setLastTime(System.currentTimeMillis())
                if (input.inputEnabled) {
                    val moreView = input.moreView
                    if (moreView != null) {
                        moreView.showCommonPhrases(input.commonPhrasesChoose ?: {}, HideInputPanelsOnChooseAction(input))
                        input.showBottomView(moreView)
                    }
                }
            }
        }
        // Tracking is reported on every click.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
