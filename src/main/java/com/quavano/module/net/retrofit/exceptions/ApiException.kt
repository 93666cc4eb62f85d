package com.quavano.module.net.retrofit.exceptions

/**
 * A response whose code is not 200 (see BaseClient); message is the server's msg.
 */
class ApiException(var code: Int, var errorMsg: String?) : Exception(errorMsg)
