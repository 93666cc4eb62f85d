/*
 * Enforces the time limit on a voice recording. Each tick stores the elapsed whole seconds on the
 * chat input. In the last ten seconds, each tick also locks the voice view and updates it
 * according to the record state. When the timer finishes, it stops the recorder and reports the
 * recording at full length.
 */
package com.quavano.im.chat.view

import android.os.CountDownTimer

class RecordCountDownTimer(
    millisInFuture: Long,
    countDownInterval: Long,
    private val chatInput: ChatInput
) :
    CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        //计算已经录了了多少
        val count = (chatInput.maxDuration * 1000 - millisUntilFinished) / 1000
        chatInput.voiceDuration = count
        // Seconds left before the stop: 10500 ms left gives 60 - 49 - 1 = 10 and opens the window,
        // while under 1000 ms left gives 0 and changes nothing.
        val lastCount = chatInput.maxDuration - count - 1
        if (lastCount in 1..10) {
            chatInput.voiceShowLocked = true
            // recordState 1 shows the countdown text, 3 (the cancel region) sets show type 3, 0 hides the voice view.
            if (chatInput.recordState == 1) {
                //显示剩下多少时间自动停止
                chatInput.voiceView?.let {
                    it.setShowType(2)
                    it.voiceWare.content = "${lastCount}″后停止录音"
                }
            } else if (chatInput.recordState == 3) {
                chatInput.voiceView?.setShowType(3)
            } else if (chatInput.recordState == 0) {
                chatInput.hideVoiceView()
            }
        }
    }

    override fun onFinish() {

        chatInput.hideVoiceView()
        chatInput.voiceShowLocked = false
        if (null != chatInput.recorder) {
            chatInput.recorder?.stop()
        }
        chatInput.voiceStopped = true
        // Set before the callback so the listener receives the full maxDuration, not the last
        // tick's value.
        chatInput.voiceDuration = chatInput.maxDuration.toLong()
        if (null != chatInput.sendVoiceEvent) {
            chatInput.sendVoiceEvent?.onVoiceRecorded(
                chatInput.voiceDuration.toInt(),
                chatInput.voiceFilePath
            )
        }
    }
}
