/*
 * Five item categories, each holding its lowercase string in a mutable content property.
 */
package com.quavano.model.workbench.body

enum class ItemCode(var content: String) {
    WAIT("wait"),         // 待办
    FINISH("finish"),     // 已办
    APPLY("apply"),        // 申请
    HANDOVER("handover"),    // 交接
    COPY("copy")
}
