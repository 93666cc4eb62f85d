package com.quavano.module.net

import com.quavano.module.net.retrofit.exceptions.ApiException
import com.quavano.module.net.retrofit.exceptions.HttpException
import kotlinx.coroutines.flow.Flow

// More of the operators of DWFlowKt in the plain form their callers use: catchHttpError(flow) { }, observeApiError(flow) { }
fun <T> catchHttpError(flow: Flow<T>, action: suspend (HttpException) -> Unit): Flow<T> = flow.catchHttpError(action)

fun <T> observeApiError(flow: Flow<T>, action: suspend (ApiException) -> Unit): Flow<T> = flow.observeApiError(action)
