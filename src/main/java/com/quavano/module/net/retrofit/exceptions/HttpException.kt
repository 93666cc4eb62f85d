/*
 * Exception holding a numeric code and nullable message, which also becomes its Throwable message.
 */
package com.quavano.module.net.retrofit.exceptions

class HttpException(var code: Int, var errorMsg: String?) : Exception(errorMsg)
