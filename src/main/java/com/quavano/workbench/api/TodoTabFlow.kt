package com.quavano.workbench.api

import com.quavano.model.workbench.dto.WorkBenchTodoTab
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

 /**
  * The tabs are built locally, not fetched, and emitted once in this order: wait, finish, apply,
  * copy.
  */
 fun getTodoTab(): Flow<List<WorkBenchTodoTab>> {
    return flow {
        val data = emptyList<WorkBenchTodoTab>().toMutableList()
        data.add(WorkBenchTodoTab(111L, "待处理", "wait"))
        data.add(WorkBenchTodoTab(222L, "已处理", "finish"))
        data.add(WorkBenchTodoTab(333L, "已发起", "apply"))
        data.add(WorkBenchTodoTab(444L, "抄送我", "copy"))
        emit(data)
    }
}
