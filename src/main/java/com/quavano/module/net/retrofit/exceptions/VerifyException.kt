package com.quavano.module.net.retrofit.exceptions

/**
 * Codes 904, 1000, 1001, 1014 and 1015: the session is no longer valid.
 */
class VerifyException(var code: Int, var errorMsg: String?) : Exception(errorMsg)
