package com.quavano.model.contact.entity.enum_

/**
@Description: 搜索类型
 */
enum class SearchType {
    /**
     * With only one constant, a when over this type is exhaustive with a single branch.
     */
    COMMON//--普通
}
