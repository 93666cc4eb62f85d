package com.quavano.module.net.retrofit.exceptions

/**
 * Codes 1013, 1018 and 2401*: the user may not use this module or tenant.
 */
class ForbidException(var code: Int, var errorMsg: String?) : Exception(errorMsg)
