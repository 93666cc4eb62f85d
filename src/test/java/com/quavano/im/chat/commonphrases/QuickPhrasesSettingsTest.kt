package com.quavano.im.chat.commonphrases

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.routes.ImRoutes
import com.quavano.im.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.str
import start.AppDriver

/** Quick phrases: a phrase added on the settings screen is kept by the backend and listed on the screen. */
@RunWith(RobolectricTestRunner::class)
class QuickPhrasesSettingsTest {

    @Test
    fun addedPhraseIsKeptAndListed() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13800000061")

        // the chat's input panel opens this screen by its route
        ImRoutes.CommonPhrasesRoute.buildPostcard().navigation(RuntimeEnvironment.getApplication())
        val screen = app.settle().current() as ChatCommonPhrasesSettingsActivity
        app.tap("btn_add_common_phrases")
        app.type("edt_phrases", "稍后回复您").tap("tv_save_common_phrases")

        val list = screen.findViewById<RecyclerView>(R.id.rv_common_phrases)
        app.waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // Reads every commonPhrase record as a content and userId pair under the store's lock.
        // Comparing with a one-element list also proves no duplicate was stored.
        val kept = synchronized(server.store) { server.store.all("commonPhrase").map { it.str("content") to it.str("userId") } }
        assertEquals(listOf("稍后回复您" to me), kept)
        // A zero spec is unspecified mode, so the list measures at its own size. The layout then
        // creates the child rows, without which getChildAt(0) would be null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val row = list.getChildAt(0)
        assertEquals("稍后回复您", row.findViewById<TextView>(R.id.tv_common_phrases_content).text.toString())
    }
}
