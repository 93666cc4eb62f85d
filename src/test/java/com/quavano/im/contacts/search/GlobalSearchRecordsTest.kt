package com.quavano.im.contacts.search

import androidx.recyclerview.widget.RecyclerView
import app.routes.ContactRoutes
import com.drake.brv.utils.models
import com.quavano.im.chat.chatrecord.ChatSearchMainActivity
import com.quavano.model.contact.entity.resp.ChatHistoryResult
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.newGroup
import standin.server.obj
import standin.server.postMessage
import start.AppDriver

/** A keyword that names one of my groups and is said in one of my chats shows both, under groups and chat records. */
@RunWith(RobolectricTestRunner::class)
class GlobalSearchRecordsTest {

    @Test
    fun aKeywordShowsTheGroupAndTheChatRecord() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13800001051")
        val other = AppDriver.userId("13800001052")
        val chat = AppDriver.privateChat(me, other)
        synchronized(server.store) {
            server.newGroup(me, listOf(other), "周报小组", false)
            server.postMessage(other, chat, obj("contentType" to "TEXT", "content" to "周报发你了"))
        }

        ContactRoutes.SearchImAllRoute.buildPostcard().navigation(RuntimeEnvironment.getApplication())
        app.settle().type("im_search_et", "周报")

        // each kind is a section of the list, its matched rows inside: the group by its name, the chat by its partner and the message
        val list = app.find("im_search_new_all_rv") as RecyclerView
        app.waitUntil { app.texts().containsAll(listOf("群聊", "周报小组")) }
        list.scrollToPosition(list.models!!.indexOfFirst { it is ChatHistoryResult })
        app.waitUntil { app.texts().containsAll(listOf("聊天记录", server.store.name(other), "周报发你了")) }
        // tapping the record opens the search inside that chat
        assertTrue(app.tap("text:周报发你了").current() is ChatSearchMainActivity)
    }
}
