/*
 * Lazily maps a flow of strings to image models: nothing runs until collect, which subscribes to
 * the upstream through an OssImageFlowMapCollector holding id, width and height.
 */
package com.quavano.module.oss

import ossmodel.OssImageModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OssImageFlowMap(
    private val upstream: Flow<String>,
    private val manager: OssUploadManger, // 捕获外部类引用（通过外部类实例）
    private val id: Long,  // 捕获 id 参数
    private val width: Int,  // 捕获 width 参数
    private val height: Int  // 捕获 height 参数
): Flow<OssImageModel> {

    override suspend fun collect(collector: FlowCollector<OssImageModel>) {
        // Suspends until the upstream completes, and any exception the upstream throws propagates
        // out of this collect.
        upstream.collect(
            OssImageFlowMapCollector(
                collector = collector,  // 传递下游 collector
                manager = manager,
                id = id,
                width = width,
                height = height
            )
        )
    }
}
