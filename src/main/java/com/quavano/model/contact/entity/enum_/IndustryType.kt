package com.quavano.model.contact.entity.enum_

/**
@Description: 行业 or 阶段
 */
enum class IndustryType {
    INDUSTRY,
    STAGE
}
