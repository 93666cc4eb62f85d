package com.quavano.workbench.todo

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.put
import standin.server.str
import standin.server.waitingTodo
import start.AppDriver

/** I2: the to-do centre lists my waiting to-dos; agreeing to one finishes it and takes it off the list. */
@RunWith(RobolectricTestRunner::class)
class WorkBenchTodoTest {

    @Test
    fun agreeingToATodoFinishesIt() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13900000021")
        val todo = server.waitingTodo(me, "请假申请", "task-1", "同意")

        app.open("/workbenches/waitToDo")
        app.waitUntil { app.texts().containsAll(listOf("请假申请", "同意")) }

        app.tap("text:同意").tap("confirm_tv")
        app.waitUntil { !app.texts().contains("请假申请") }
        assertEquals("finish", synchronized(server.store) { todo.str("itemCode") })
    }

    /** Batch: "批量同意", select all, confirm: the opinion dialog comes up and the selected to-dos are finished. */
    @Test
    fun batchAgreeingFinishesTheSelected() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13714000004")
        val todo = server.waitingTodo(me, "报销申请", "task-b1")

        app.open("/workbenches/waitToDo")
        app.waitUntil { app.texts().contains("报销申请") }
        app.tap("wb_btn_batch").tap("text:批量同意").tap("wb_btn_select_all").tap("wb_btn_yes")
        app.tap("confirm_tv")
        app.waitUntil { synchronized(server.store) { todo.str("itemCode") } == "finish" }
    }

    /** 流程类型, after an enterprise is chosen, offers only the types of that enterprise's to-dos. */
    @Test
    fun typesAreThoseOfTheChosenEnterprise() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13917000061")
        listOf(Triple("云海科技", "人事", "请假"), Triple("青禾物流", "财务", "报销")).forEachIndexed { i, (ent, type, sub) ->
            synchronized(server.store) {
                server.waitingTodo(me, "${sub}申请", "task-e$i").put("tenantId", "73917$i").put("tenantName", ent)
                    .put("businessTypeId", "9$i").put("businessType", type).put("businessSubsetId", "9$i$i").put("businessSubset", sub)
            }
        }

        app.open("/workbenches/waitToDo")
        app.waitUntil { app.texts().containsAll(listOf("请假申请", "报销申请")) }
        app.tap("tv_filter_tenant")
        app.waitUntil { app.texts().contains("云海科技") }
        app.tap("text:云海科技")
        app.waitUntil { !app.texts().contains("报销申请") }
        app.tap("tv_filter_type")
        app.waitUntil { app.texts().contains("人事") }
        assertFalse(app.texts().contains("财务"))
    }
}
