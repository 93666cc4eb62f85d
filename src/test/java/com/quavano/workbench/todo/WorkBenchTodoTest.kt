package com.quavano.workbench.todo

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.put
import standin.server.str
import standin.server.waitingTodo
import start.AppDriver

/** The to-do centre lists my waiting to-dos; agreeing to one finishes it and takes it off the list. */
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

    /** Batch: a to-do tapped before 全选 is sent once, so agreeing succeeds instead of failing on the repeat. */
    @Test
    fun selectAllAfterATapSendsEachTodoOnce() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13850000001")
        server.waitingTodo(me, "报销申请", "task-s1")
        server.waitingTodo(me, "采购申请", "task-s2")

        app.open("/workbenches/waitToDo")
        app.waitUntil { app.texts().containsAll(listOf("报销申请", "采购申请")) }
        app.tap("wb_btn_batch").tap("text:批量同意").tap("text:报销申请").tap("wb_btn_select_all").tap("wb_btn_yes")
        app.tap("confirm_tv")
        app.waitUntil { AppDriver.toastText() != null }
        assertEquals("操作成功", AppDriver.toastText())
    }

    /** The sort, enterprise and type dialogs, open when the screen is re-created (a rotation), come back without a crash. */
    @Test
    fun filterDialogsSurviveRecreation() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13850000003")
        synchronized(server.store) {
            server.waitingTodo(me, "报销申请", "task-s4").put("tenantId", "738500").put("tenantName", "云海科技")
                .put("businessTypeId", "91").put("businessType", "财务").put("businessSubsetId", "911").put("businessSubset", "报销")
        }

        for ((filter, shown) in listOf("tv_filter_sort" to "按时间正序", "tv_filter_tenant" to "云海科技", "tv_filter_type" to "财务")) {
            app.open("/workbenches/waitToDo")
            app.waitUntil { app.texts().contains("报销申请") }
            app.tap(filter)
            app.waitUntil { app.texts().contains(shown) }
            app.current().recreate()
            app.settle()
            assertTrue(app.current() is WorkBenchTodoActivity)
        }
    }
}
