package com.quavano.model.contact.entity.enum_

/**
@Description: 校验类型
 */
enum class VerifyType(val type: Int){
    /**
     * 朋友发出的申请
     */
    FRIEND(1),
    /**
     * 邀请
     */
    INVITE(3),
    /**
     * 申请
     */
    APPLY(2),

    /**
     * 个人
     */
    PERSONAL(4);
}
