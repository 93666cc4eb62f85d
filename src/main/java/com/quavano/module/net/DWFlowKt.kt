/*
 * Adds Flow operators that run a callback on each value, or on a failure of one exception type.
 * Each builds a new flow whose body wraps that flow's own collector, OnSuccessCollector for values
 * or CatchCollector for failures, and then collects the upstream flow into it. The catch variants
 * use CatchCollector.fromDownstream to pass on failures thrown below them, hand a matching
 * upstream failure to the callback and then complete normally. The observe variants run the
 * callback and rethrow. catchImpl leaves the handling to its caller by returning the matched
 * exception.
 */
package com.quavano.module.net

import com.quavano.module.net.retrofit.exceptions.ApiException
import com.quavano.module.net.retrofit.exceptions.ForbidException
import com.quavano.module.net.retrofit.exceptions.HttpException
import com.quavano.module.net.retrofit.exceptions.VerifyException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

fun <T> Flow<T>.onSuccess(action: suspend (T) -> Unit): Flow<T> = flow {
    // The action runs before each value is forwarded, so an exception from it ends collection of
    // the upstream flow and reaches the collector of the returned flow.
    val collector = OnSuccessCollector(this, action)
    this@onSuccess.collect(collector)
}

// 返回匹配类型 E（且通过 filter）的异常，否则继续抛出
suspend inline fun <T, reified E> Flow<T>.catchImpl(
    collector: FlowCollector<T>,
    noinline filter: ((E) -> Boolean)? = null
): E? {
    // collector must be the collector of an enclosing flow builder; wrapping it lets the catch
    // block tell downstream failures from upstream ones.
    val catchCollector = CatchCollector(collector)
    return try {
        this.collect(catchCollector)
        // Null means the upstream completed normally; a handled failure comes back as the non-null
        // exception.
        null
    } catch (e: Throwable) {
        // Cancellation and what the downstream threw are rethrown. Otherwise, with filter null, any
        // E is returned; a non-matching E is rethrown like other throwables.
        if (e is CancellationException || catchCollector.fromDownstream != null) throw e
        if (e is E && (filter == null || filter(e))) {
            e
        } else {
            throw e
        }
    }
}

fun <T> Flow<T>.catchApiError(action: suspend (ApiException) -> Unit): Flow<T> = flow {
    val collector = CatchCollector(this)
    try {
        this@catchApiError.collect(collector)
    } catch (e: Throwable) {
        // What the downstream threw is passed on, not handled here.
        if (collector.fromDownstream != null) throw e
        // After action returns, the block ends and the returned flow completes normally, so values
        // emitted before the failure stay delivered and no more follow.
        when (e) {
            is ApiException -> action(e)
            else -> throw e
        }
    }
}

// 捕获所有异常
fun <T> Flow<T>.catchError(action: suspend (Exception) -> Unit): Flow<T> = flow {
    val collector = CatchCollector(this)
    try {
        this@catchError.collect(collector)
    } catch (e: Throwable) {
        // Cancellation and what the downstream threw are rethrown; of the rest, only Exception
        // subclasses reach action and other Throwables are rethrown.
        if (e is CancellationException || collector.fromDownstream != null) throw e
        when (e) {
            is Exception -> action(e)
            else -> throw e
        }
    }
}

fun <T> Flow<T>.catchHttpError(action: suspend (HttpException) -> Unit): Flow<T> = flow {
    val collector = CatchCollector(this)
    try {
        this@catchHttpError.collect(collector)
    } catch (e: Throwable) {
        // What the downstream threw is passed on, not handled here.
        if (collector.fromDownstream != null) throw e
        when (e) {
            is HttpException -> action(e)
            else -> throw e
        }
    }
}

// 捕获 VerifyException
fun <T> Flow<T>.catchVerifyError(action: () -> Unit): Flow<T> = flow {
    val collector = CatchCollector(this)
    try {
        this@catchVerifyError.collect(collector)
    } catch (e: Throwable) {
        // What the downstream threw is passed on, not handled here.
        if (collector.fromDownstream != null) throw e
        // action gets no exception, only the fact that a VerifyException ended the upstream.
        when (e) {
            is VerifyException -> action()
            else -> throw e
        }
    }
}

fun <T> Flow<T>.observeApiError(action: suspend (ApiException) -> Unit): Flow<T> = flow {
    try {
        // action runs for a matching exception whether the upstream or the downstream threw it,
        // and the exception is always rethrown afterwards.
        this@observeApiError.collect(CatchCollector(this))
    } catch (e: Throwable) {
        when (e) {
            is ApiException -> {
                action(e)
                throw e
            }

            else -> throw e
        }
    }
}

// 处理所有异常后继续抛出
fun <T> Flow<T>.observeError(action: suspend (Exception) -> Unit): Flow<T> = flow {
    try {
        this@observeError.collect(CatchCollector(this))
    } catch (e: Throwable) {
        // CancellationException is an Exception, so action also runs when collection is cancelled,
        // and the cancellation is then rethrown.
        when (e) {
            is Exception -> {
                action(e)
                throw e
            }

            else -> throw e
        }
    }
}

fun <T> Flow<T>.observeForbidError(action: (Int) -> Unit): Flow<T> = flow {
    try {
        this@observeForbidError.collect(CatchCollector(this))
    } catch (e: Throwable) {
        when (e) {
            is ForbidException -> {
                action(e.code)
                throw e
            }

            else -> throw e
        }
    }
}

fun <T> Flow<T>.observeHttpError(action: suspend (HttpException) -> Unit): Flow<T> = flow {
    try {
        this@observeHttpError.collect(CatchCollector(this))
    } catch (e: Throwable) {
        when (e) {
            is HttpException -> {
                action(e)
                throw e
            }

            else -> throw e
        }
    }
}

// 处理 VerifyException 后继续抛出
fun <T> Flow<T>.observeVerifyError(action: (code: Int, msg: String?) -> Unit): Flow<T> = flow {
    try {
        this@observeVerifyError.collect(CatchCollector(this))
    } catch (e: Throwable) {
        when (e) {
            is VerifyException -> {
                action(e.code, e.message)
                throw e
            }

            else -> throw e
        }
    }
}

// the same operators in the plain form many callers use: onSuccess(flow) { }, observeError(flow, onError = { })
@JvmName("onSuccessOf")
fun <T> onSuccess(flow: Flow<T>, action: suspend (T) -> Unit): Flow<T> = flow.onSuccess(action)

/**
 * The JvmName annotations are needed because on the JVM these functions would compile to the same
 * static signatures as the extension versions, whose receiver becomes the first parameter.
 */
@JvmName("observeErrorOf")
fun <T> observeError(flow: Flow<T>, onError: suspend (Exception) -> Unit): Flow<T> = flow.observeError(onError)
