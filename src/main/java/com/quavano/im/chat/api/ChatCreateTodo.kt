package com.quavano.im.chat.api

import com.quavano.model.im.req.ImChatCreateTodoReq
import kotlinx.coroutines.flow.flow

fun chatCreateTodo(req: ImChatCreateTodoReq) = flow {
	emit(ImApiManager.instance.requestData {
		ApiServicesFactory.getImService().saveTodo(req)
	})
}
