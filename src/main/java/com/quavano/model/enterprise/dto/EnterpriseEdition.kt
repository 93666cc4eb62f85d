package com.quavano.model.enterprise.dto

/**
 * 企业版本
 */
enum class EnterpriseEdition {
    PROFESSIONAL_EDITION,//专业版
    STANDARD_EDITION,//标准版
    /**
     * NONE means no edition yet, used instead of leaving the value null.
     */
    NONE //暂无
}
