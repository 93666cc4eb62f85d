/*
 * Carries a numeric status code with a nullable message, and that message also becomes the
 * exception's own message.
 */
package com.quavano.model.network

class HttpException(var code: Int, var errorMsg: String?) : Exception(errorMsg)
