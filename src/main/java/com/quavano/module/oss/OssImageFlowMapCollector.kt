/*
 * Turns each upstream string into an image model through the manager, using the fixed id, width
 * and height, and passes it downstream one for one.
 */
package com.quavano.module.oss

import ossmodel.OssImageModel
import kotlinx.coroutines.flow.FlowCollector

internal class OssImageFlowMapCollector(
    private val collector: FlowCollector<OssImageModel>,  // 下游 collector（内部类持有）
    private val manager: OssUploadManger,
    private val id: Long,
    private val width: Int,
    private val height: Int
) : FlowCollector<String> {

    // 实现 emit 方法：把上游的字符串映射为图片模型
    override suspend fun emit(value: String) {
        val ossModel = manager.createImageModelFor(id, value, width, height)  // 访问外部类函数
        // The upstream emitter stays suspended until the downstream has handled this model.
        collector.emit(ossModel)  // 通过内部类持有的下游 collector 发送结果
    }
}
