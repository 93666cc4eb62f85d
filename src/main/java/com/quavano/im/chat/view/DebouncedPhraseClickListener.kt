/*
 * Forwards a common phrase to the chat view's commonPhrasesChooseAction and drops repeat clicks on
 * the same view within intervalMillis. The throttle state is the hash and timestamp kept in the
 * shared ClickThrottle object.
 */
package com.quavano.im.chat.view

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.model.im.resp.ImCommonPhrase
import throttle.ClickThrottle

class DebouncedPhraseClickListener(
    private val textView: View,
    private val intervalMillis: Long,
    private val chatView:ChatInputMoreView,
    private val phrase:ImCommonPhrase
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // With 1000 ms, a repeat click on the same view after 600 ms is dropped and one after 1200
        // ms passes; a click on a view with a different hash always passes and restarts the
        // window.
        if (textView.hashCode() != ClickThrottle.lastHash) {
            ClickThrottle.lastHash = textView.hashCode()
            ClickThrottle.lastTime = System.currentTimeMillis()
            chatView.commonPhrasesChooseAction?.invoke(phrase.content)
        } else {
            if (System.currentTimeMillis() - ClickThrottle.lastTime > intervalMillis) {
                ClickThrottle.lastTime = System.currentTimeMillis()
                chatView.commonPhrasesChooseAction?.invoke(phrase.content)
            }
        }
        // The click is tracked even when the throttle dropped it.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
