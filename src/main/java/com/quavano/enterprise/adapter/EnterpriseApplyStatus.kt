/*
 * Join states whose names setApplyStatus matches against an item's joinStatus.
 */
package com.quavano.enterprise.adapter

enum class EnterpriseApplyStatus {
    HAS_APPLY, HAS_JOIN, NO_JOIN
}
