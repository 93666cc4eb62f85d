package com.quavano.model.find.dto

/**
 * Describe: 资讯查看项目 响应类
 */
data class ConsultProjectResp(
    val applyUnitName:String ? = null,        // 申请方名称

    val area:String ? = null,                //  所在区域

    val bizOpportunityBigType:Int ? = 1,        // 业务机遇大类

    val bizOpportunityName:String ? = null,    // 业务机遇名称

    val bizOpportunitySmallType:Int ? = 10,      // 业务机遇小类

    val bizOpportunityTypeName:String ? = null,  //业务机遇类型


    val companyNameEncrypted:String ? = null,  // 脱敏公司简称

    val endTime:String ? = null,               //截标时间

    val follow:Boolean ? = false,               // 是否关注

    val id:String ? = null,                    // 主键id

    val industryName:String ? = null,          // 产业

    val jumpUrl:String ? = null,               // 跳转url

    val logoType:Int ? = 0,

    val mid:String ? = null,

    val projectAmount:Double ? = 0.0,              // 项目金额

    val projectRegistry:Boolean ? = false,             // 是否项目登记

    val projectStageName:String ? = null,      // 项目阶段

    val projectType:String ? = null,           // 项目类型

    val publishStatus:Int ? = 1,

    val publishTime:String ? = null,         //发布时间

    val statusDet:Int ? = 1,                    // 项目状态

)
