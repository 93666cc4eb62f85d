package com.quavano.im.chat.api

import com.quavano.model.im.resp.ImChatPutOssFileResp
import kotlinx.coroutines.flow.flow
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * 上传文件
 */
internal fun ImApiManager.putOssFile(partList: List<Pair<MultipartBody.Part, Map<String, RequestBody>>>) =
    flow {
        // Uploads run one by one, so the results keep partList order.
        val list = mutableListOf<ImChatPutOssFileResp?>()
        partList.forEach {
            list.add(
                instance.requestData {
                    ApiServicesFactory.instance.getImService().putOssFile(it.first, it.second)
                }
            )
        }
        // Emits once, after all uploads; an empty partList emits an empty list.
        emit(list)
    }
