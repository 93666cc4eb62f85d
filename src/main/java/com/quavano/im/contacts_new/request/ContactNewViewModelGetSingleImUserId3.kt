package com.quavano.im.contacts_new.request

import com.quavano.module.net.retrofit.exceptions.ApiException

// API errors are ignored.
private val getSingleImUserIdError: suspend (ApiException) -> Unit = {
}
