/*
 * Drives the chat's voice input: btn_voice switches to it, and voice_panel is held for a set time.
 * heldVoiceNoteIsSent checks the too-short toast and then a full note stored on the server with
 * its sender and length. quickPressLeavesTheMicrophoneOff occupies ThreadUtils' single-thread
 * executor so that work queued there runs only after the finger lifts, then reads whether the
 * recorder is still recording. Both tests wait for conversationId before pressing, and the After
 * hook disconnects IM.
 */
package com.quavano.im.chat.detail

import app.chat.notify.ImMessenger
import app.routes.ImRoutes
import com.blankj.utilcode.util.ThreadUtils
import com.quavano.model.im.resp.ChatType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.str
import start.AppDriver
import java.util.concurrent.CountDownLatch

/** A quick press on 按住说话 says 录音时长太短！; a note held 3 s is uploaded and reaches the peer as a VOICE_NEW message of 3 s. */
@RunWith(RobolectricTestRunner::class)
class ChatVoiceNoteTest {

    @After
    fun stop() = ImMessenger.disconnect()

    @Test
    fun heldVoiceNoteIsSent() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13917240001")
        val other = AppDriver.userId("13917240002")
        val groupId = AppDriver.privateChat(me, other)
        app.connectIm(me)
        ImRoutes.ChatRoute.buildPostcard(other, ChatType.CHAT.name, groupId).navigation(RuntimeEnvironment.getApplication())
        val chat = app.settle().current() as ChatActivity
        app.waitUntil { chat.conversationId != null }

        // A 300 ms hold is below the minimum length; the one-second wait gives the toast time to
        // show.
        app.tap("btn_voice").hold("voice_panel", 300).steps("wait:1000")
        assertTrue(AppDriver.toasted("录音时长太短！"))
        // A 3200 ms hold is stored as fileTime 3, so the length is sent in whole seconds.
        app.hold("voice_panel", 3200)

        // This chat's messages with a fileUrl; single() below also proves the short press left
        // none.
        val sent = { synchronized(server.store) { server.store.all("message").filter { it.str("groupId") == groupId && it.str("fileUrl") != null } } }
        app.waitUntil { sent().isNotEmpty() }
        val msg = sent().single()
        assertEquals(listOf("VOICE_NEW", me, "3"), listOf(msg.str("contentType"), msg.str("senderId"), msg.str("fileTime")))
        app.waitUntil { app.texts().contains("[语音]") }
    }

    /** A quick press whose recorder thread starts only after the finger lifts (a busy phone) leaves the microphone off. */
    @Test
    fun quickPressLeavesTheMicrophoneOff() {
        val app = AppDriver()
        val me = app.signIn("13880000001")
        val other = AppDriver.userId("13880000002")
        val groupId = AppDriver.privateChat(me, other)
        app.connectIm(me)
        ImRoutes.ChatRoute.buildPostcard(other, ChatType.CHAT.name, groupId).navigation(RuntimeEnvironment.getApplication())
        val chat = app.settle().current() as ChatActivity
        app.waitUntil { chat.conversationId != null }
        val busy = CountDownLatch(1)
        // The task blocks on the latch and holds the single-thread executor, so anything queued
        // there behind it waits for countDown.
        ThreadUtils.executeBySingle(object : ThreadUtils.SimpleTask<Any?>() {
            override fun doInBackground(): Any? = busy.await()
            override fun onSuccess(result: Any?) {}
        })

        app.tap("btn_voice").hold("voice_panel", 300)
        // Released only after the hold has ended, so queued work starts after the finger is up.
        busy.countDown()
        Thread.sleep(1000)
        // The state is read first and the recorder stopped before asserting, so it is shut even
        // when the check fails; a null recorder gives null, which also fails.
        val recording = chat.binding.chatInput.recorder?.isRecording()
        chat.binding.chatInput.stopRecorder()
        assertEquals(false, recording)
    }
}
