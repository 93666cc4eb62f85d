package com.quavano.model.contact.entity.enum_

/**
@Description: 手机号可显示权限级别
 */
enum class PhoneShowType {
    /**
     * Ordinals rise from STRANGER to FRIEND, so compareTo ranks by this order. Reordering changes
     * any comparison.
     */
    STRANGER,//--陌生人
    COLLEAGUE,//--同事
    FRIEND;//--朋友
}
