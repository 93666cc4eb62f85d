/*
 * Mutable record of one enterprise's details plus a check flag.
 */
package com.quavano.model.base

data class BaseEntVO(var authStatus: String, var avatar: String, var check: Boolean, var enterpriseId: String,
                     var enterpriseMark: String, var name: String)
