package com.quavano.workbench.todo

import com.quavano.module.manager.WygUserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.obj
import standin.server.str
import start.AppDriver

/** I2: the to-do centre lists my waiting to-dos; agreeing to one finishes it and takes it off the list. */
@RunWith(RobolectricTestRunner::class)
class WorkBenchTodoTest {

    @Test
    fun agreeingToATodoFinishesIt() {
        val app = AppDriver()
        val server = AppDriver.server()
        val token = server.signIn("13900000021")
        val me = server.userOf(token)!!.get("id").asString
        WygUserManager.getInstance().token = token
        val todo = synchronized(server.store) {
            server.store.add("todo", obj("title" to "请假申请", "initiator" to "张三", "itemCode" to "wait",
                "taskId" to "task-1", "tenantId" to "", "status" to "待审批", "statusColor" to "#FA9E18",
                "buttons" to listOf(obj("title" to "同意", "path" to "", "buttonType" to "AGREE", "systemDefault" to true, "showType" to "ALL"))), me)
        }

        app.open("/workbenches/waitToDo")
        waitFor(app) { app.texts().containsAll(listOf("请假申请", "同意")) }

        app.tap("text:同意").tap("confirm_tv")
        waitFor(app) { !app.texts().contains("请假申请") }
        assertEquals("finish", synchronized(server.store) { todo.str("itemCode") })
    }

    /** Lets the app's requests to the stand-in finish while the app's clock runs, for up to 5 s. */
    private fun waitFor(app: AppDriver, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            assertTrue("timed out: " + app.texts(), System.currentTimeMillis() < end)
            app.waitFor(20)
            Thread.sleep(20)
        }
    }
}
