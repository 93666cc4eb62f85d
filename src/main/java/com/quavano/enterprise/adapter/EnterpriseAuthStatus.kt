/*
 * The two certification states an enterprise can have: uncertified or certified.
 */
package com.quavano.enterprise.adapter

enum class EnterpriseAuthStatus {
    UNCERTIFICATED, //未认证
    CERTIFIED //已认证
}
