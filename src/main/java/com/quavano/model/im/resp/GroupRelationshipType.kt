package com.quavano.model.im.resp

/**
 * The semicolon after the last constant is legal with nothing following it.
 */
enum class GroupRelationshipType {

    //部门
    DEPT,

    //公司
    COMPANY,

    //同乡
    FELLOW,

    //校友
    SCHOOLMATE,

    //项目
    PROJECT,

    //兴趣
    INTEREST,

    //同行
    INDUSTRY,

    //休闲
    LEISURE,

    //同学
    CLASSMATE,

    //陪伴
    ACCOMPANY,

    //公众号
    OFFICIAL_ACCOUNT;

}
