package com.quavano.im.chat.commonphrases

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quavano.im.R
import com.quavano.module.manager.WygUserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.str
import start.AppDriver

/** D4 (quick phrases): a phrase added on the settings screen is kept by the backend and listed on the screen. */
@RunWith(RobolectricTestRunner::class)
class QuickPhrasesSettingsTest {

    @Test
    fun addedPhraseIsKeptAndListed() {
        AppDriver()
        val server = AppDriver.server()
        val token = server.signIn("13800000061")
        WygUserManager.getInstance().token = token
        val me = server.userOf(token)!!.str("id")

        // the chat's input panel opens this screen by its route; the im route table is not built yet
        val screen = Robolectric.buildActivity(ChatCommonPhrasesSettingsActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.btn_add_common_phrases).performClick()
        idle()
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<ChatCommonPhrasesAddDialog>().single()
        dialog.requireView().findViewById<EditText>(R.id.edt_phrases).setText("稍后回复您")
        dialog.requireView().findViewById<View>(R.id.tv_save_common_phrases).performClick()

        val list = screen.findViewById<RecyclerView>(R.id.rv_common_phrases)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        val kept = synchronized(server.store) { server.store.all("commonPhrase").map { it.str("content") to it.str("userId") } }
        assertEquals(listOf("稍后回复您" to me), kept)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val row = list.getChildAt(0)
        assertEquals("稍后回复您", row.findViewById<TextView>(R.id.tv_common_phrases_content).text.toString())
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper (where the app handles responses) until [done], for up to 5 s. */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            idle()
            Thread.sleep(10)
        }
    }
}
