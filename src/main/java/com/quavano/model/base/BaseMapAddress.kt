/*
 * Mutable address record for a map point with optional region details.
 */
package com.quavano.model.base

/**
 * Coordinates lack defaults, so callers must always pass them, even as null.
 */
data class BaseMapAddress(var check:Boolean=false,
                          var latitude: Double?, var longitude: Double?, var province: String? = null,
                          var city: String? = null, var area: String? = null, var name: String? = null,
                          var address: String? = null, var isMyLocation: Boolean = false, var source:Int? = 0)
