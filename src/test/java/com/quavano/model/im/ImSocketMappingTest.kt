/*
 * Checks the converters that turn socket payloads into chat list rows and chat messages, and the
 * step that merges a server copy into a local message. Each test either parses JSON text into
 * WsMsgChatModel or WsReceiveModel, or builds CardMessageModel and ImChatMsgModel directly. It
 * then calls convert or replace and checks the resulting fields.
 */
package com.quavano.model.im

import com.google.gson.Gson
import com.quavano.model.im.model.ChatMsgStatus
import com.quavano.model.im.model.WsMsgChatModel
import com.quavano.model.im.model.WsReceiveModel
import com.quavano.model.im.model.convert
import com.quavano.model.im.resp.CardMessageModel
import com.quavano.model.im.resp.ImChatMsgModel
import com.quavano.model.im.resp.convert
import com.quavano.model.im.resp.replace
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** Socket payloads (read with Gson as ImMessenger does) turned into chat list rows and messages. */
class ImSocketMappingTest {
    private val gson = Gson()

    @Test
    fun chatPayloadBecomesChatListRow() {
        val ws = gson.fromJson(
            """{"groupId":"g1","chatName":"Team","chatType":"GROUP","isTop":true,"isSameTenant":true,
               "msgTime":"2024-01-02 10:00:00","total":3,"isSenderSystem":true}""",
            WsMsgChatModel::class.java
        )
        val row = ws.convert()
        assertEquals("g1", row.groupId)
        assertEquals("Team", row.chatName)
        assertEquals(3L, row.total)
        assertEquals(true, row.isSameTenant)
        assertEquals(true, row.isSenderSystem)
        // userid is absent from the payload yet comes out as an empty string rather than null.
        assertEquals("", row.userid)
        // absent in the payload: notice on, chat company empty
        assertEquals(true, row.isNotice)
        assertEquals("", row.chatCompany)

        // A payload with only groupId exercises the defaults: a missing total becomes 0 and a
        // missing msgTime becomes an empty string.
        val noTotal = gson.fromJson("""{"groupId":"g2"}""", WsMsgChatModel::class.java).convert()
        assertEquals(0L, noTotal.total)
        assertEquals("", noTotal.msgTime)
    }

    @Test
    fun messagePayloadBecomesChatMessageWithCardIds() {
        val ws = gson.fromJson(
            """{"messageId":"m9","groupId":"g1","sender":"u1","senderName":"Ann","content":"hi",
               "contentType":"TEXT","applyType":"REPLY","sequence":"12","retracted":"2024-01-02",
               "isRetract":true,"clientMessageId":"c1",
               "cardMessageList":[{"messageId":"m5","senderName":"Bob","content":"quoted"}]}""",
            WsReceiveModel::class.java
        )
        // The message takes its id from messageId and its senderId from sender, so the names
        // differ between the socket model and the message.
        val msg = ws.convert()
        assertEquals("m9", msg.id)
        assertEquals("u1", msg.senderId)
        assertEquals("Ann", msg.senderName)
        assertEquals("12", msg.sequence)
        assertEquals("c1", msg.clientMessageId)
        assertEquals("2024-01-02", msg.retracted)
        assertEquals(true, msg.isRetract)
        // the quoted card gets its id from its messageId
        assertEquals("m5", msg.cardMessageList!![0].id)
        assertEquals("Bob", msg.cardMessageList!![0].senderName)
    }

    @Test
    fun cardBecomesChatMessage() {
        val card = CardMessageModel(id = "m5", content = "quoted", contentType = "TEXT", senderName = "Bob",
            senderId = "u2", groupId = "g1", sequence = "7", width = 10, height = 20)
        val msg = card.convert()
        assertEquals("m5", msg.id)
        assertEquals("quoted", msg.content)
        assertEquals("u2", msg.senderId)
        assertEquals("g1", msg.groupId)
        assertEquals("7", msg.sequence)
        assertEquals(10, msg.width)
        assertEquals(20, msg.height)
    }

    @Test
    fun replaceKeepsTheObjectAndMarksItSent() {
        val local = ImChatMsgModel(clientMessageId = "c1", content = "draft", sendStatus = ChatMsgStatus.SENDING)
        val fromServer = ImChatMsgModel(id = "m1", clientMessageId = "c1", content = "hi", sendStatus = ChatMsgStatus.SENDING)
        // replace copies the server's fields into the receiver and returns that same object, so a
        // list holding the local draft sees the update without swapping entries. The status
        // becomes SEND_SUCCEED even though the server copy said SENDING.
        val result = local.replace(fromServer)
        assertSame(local, result)
        assertEquals("m1", local.id)
        assertEquals("hi", local.content)
        assertTrue(local.sendStatus == ChatMsgStatus.SEND_SUCCEED)
    }
}
