/*
 * Three constants whose Chinese identifiers are also their name() strings.
 */
package com.quavano.model.im.req

/**
 * 功能：服务端转发卡片业务类型
 */
enum class ShareBizType {
    个人名片,
    企业名片,
    动态
}
