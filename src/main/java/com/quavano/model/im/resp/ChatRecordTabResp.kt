/*
 * Pairs a RecordSearchEnum tab with a label; drawable defaults to 0.
 */
package com.quavano.model.im.resp

data class ChatRecordTabResp(
    var tab: RecordSearchEnum,
    var name: String?,
    var drawable: Int = 0,
) {
}
