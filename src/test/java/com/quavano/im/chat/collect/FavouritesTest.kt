package com.quavano.im.chat.collect

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.routes.ImRoutes
import com.drake.brv.utils.models
import com.quavano.im.R
import com.quavano.im.chat.chatrecord.ChatSearchRecordFragment
import com.quavano.im.chat.vm.ImViewModel
import com.quavano.model.im.req.ImMessageIdListReq
import com.quavano.model.im.resp.ImChatMsgModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.obj
import standin.server.postMessage
import standin.server.privateGroup
import standin.server.str
import start.AppDriver

/** D9: a message saved to Favourites shows up in the favourites screen. */
@RunWith(RobolectricTestRunner::class)
class FavouritesTest {

    @Test
    fun savedMessageIsListed() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13700090031")
        val other = AppDriver.userId("13700090032")
        val messageId = synchronized(server.store) {
            val gid = server.privateGroup(me, other).get("id").asString
            server.postMessage(other, gid, obj("contentType" to "TEXT", "content" to "会议纪要请收藏"))!!.str("id")!!
        }

        val vm = ImViewModel()
        vm.messageCollectSave(ImMessageIdListReq(listOf(messageId)))
        app.waitUntil { vm.messageCollectSaveResultLive.value == true }

        ImRoutes.MyCollectRoute.buildPostcard().navigation(RuntimeEnvironment.getApplication())
        val activity = app.settle().current() as FragmentActivity
        assertTrue(activity is MyCollectNewActivity)

        val list = activity.supportFragmentManager.fragments.first { it is ChatSearchRecordFragment }
            .requireView().findViewById<RecyclerView>(R.id.rv_chat_record)
        app.waitUntil { list.models?.size == 1 }
        assertEquals("会议纪要请收藏", (list.models!![0] as ImChatMsgModel).content)
        // The row shows the message's text.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("会议纪要请收藏", row.findViewById<TextView>(R.id.tv_msg_content).text.toString())
    }
}
