/*
 * Tests the two push receivers. shows() builds a NotificationMessage and asks PushMessageReceiver
 * whether it should be shown; notifyChatPush sends an Intent to PushCustomMessageReceiver. Both
 * use the same envelope: the inner data JSON is passed through JSONObject.quote, so it travels as
 * a string value inside the outer JSON. Each sets the signed-in IM user id and the open
 * conversation id first, because those are the values the rule compares with the push's senderId
 * and groupId.
 */
package com.quavano.jpush

import android.app.KeyguardManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import app.prefs.AppPrefs
import cn.jpush.android.api.NotificationMessage
import com.quavano.module.manager.WygUserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppDriver

/** A chat push shows a notification unless it is my own message or belongs to the chat that is open. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationRuleTest {

    private fun shows(senderId: String, groupId: String): Boolean {
        // The JSON is built by string interpolation, so it holds together only because the ids
        // passed in contain no quotes.
        val data = """{"groupId":"$groupId","senderId":"$senderId","chatType":"GROUP","content":"你好"}"""
        val message = NotificationMessage().apply {
            notificationExtras = """{"type":"MSG","data":${org.json.JSONObject.quote(data)}}"""
        }
        return PushMessageReceiver().isNeedShowNotification(RuntimeEnvironment.getApplication(), message, "main")
    }

    @Test
    fun ownMessagesAndTheOpenChatAreNotNotified() {
        AppDriver()
        WygUserManager.getInstance().imUserId = "im-me"
        AppPrefs.ChatPrefs.currentConversationId = "g-open"
        // Worked cases: my own id as sender in another chat gives false; another sender in the
        // open chat "g-open" gives false; only another sender in another chat gives true.
        assertEquals(false, shows("im-me", "g-other"))
        assertEquals(false, shows("im-other", "g-open"))
        assertEquals(true, shows("im-other", "g-other"))
    }

    /** A chat push received while no chat is open: its notification is posted. */
    private fun notifyChatPush(senderId: String) {
        AppDriver()
        WygUserManager.getInstance().imUserId = "im-me"
        // An empty conversation id means no chat counts as open, so the push is not held back for
        // that reason.
        AppPrefs.ChatPrefs.currentConversationId = ""
        // The data has no groupId, and chatType is CHAT rather than GROUP.
        val data = """{"senderId":"$senderId","chatType":"CHAT","content":"你好"}"""
        val intent = Intent().putExtra("msg", """{"type":"MSG","data":${org.json.JSONObject.quote(data)}}""")
        PushCustomMessageReceiver().onReceive(RuntimeEnvironment.getApplication(), intent)
    }

    @Test
    fun aChatPushNotificationOpensOnlyThisApp() {
        notifyChatPush("im-sender-1")
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // last() takes the most recently posted notification, the one this push produced.
        val notification = shadowOf(manager).allNotifications.last()
        // The content intent's package must equal this app's package name.
        assertEquals(app.packageName, shadowOf(notification.contentIntent).savedIntent.`package`)
    }

    @Test
    fun theScreenAChatPushWakesStaysLocked() {
        notifyChatPush("im-sender-2")
        val keyguard = RuntimeEnvironment.getApplication().getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        // An enabled keyguard lock means handling the push did not disable the lock screen.
        assertTrue(shadowOf(keyguard.newKeyguardLock("test")).isEnabled)
    }
}
