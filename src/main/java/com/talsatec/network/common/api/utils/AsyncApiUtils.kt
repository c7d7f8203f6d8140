package com.talsatec.network.common.api.utils

import com.talsatec.network.common.api.ApiProvider
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.withContext

/**
 * Waits for the provider's API and runs [block] with it, both as receiver and as argument.
 * Throws IOException when no API can be built.
 */
suspend fun <T, API, V> coroutineWithAsyncApi(
    apiProvider: ApiProvider<API, V>,
    block: suspend API.(API) -> T
): T = apiProvider.coroutineWithAsyncApi(block = block)

/**
 * As [coroutineWithAsyncApi], running on [context].
 */
suspend fun <T, API, V> ApiProvider<API, V>.coroutineWithAsyncApi(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend API.(API) -> T
): T = withContext(context) {
    // A null API becomes an IOException, so callers handle it like a network failure.
    val api = api() ?: throw IOException("No API available")
    // block gets the API both as receiver and as argument, so either style works inside it.
    api.block(api)
}

/**
 * Waits for the provider's API, then suspends until [block] resumes the continuation it is given,
 * typically from a request callback. Only the first resume counts, and an exception thrown by
 * [block] resumes the caller with that exception.
 */
suspend fun <T, API, V> safeSuspendCoroutineWithAsyncApi(
    apiProvider: ApiProvider<API, V>,
    block: (Continuation<T>, API) -> Unit
): T {
    // Awaited before suspending, so block only ever runs with a non-null API.
    val api = apiProvider.api() ?: throw IOException("No API available")
    return suspendCoroutine { continuation ->
        val once = OnceContinuation(continuation)
        try {
            // If block never resumes the continuation, the caller stays suspended;
            // suspendCoroutine has no timeout of its own.
            block(once, api)
        } catch (throwable: Throwable) {
            // If block had already resumed before throwing, OnceContinuation drops this exception.
            once.resumeWithException(throwable)
        }
    }
}

/**
 * Without a distinct JVM name, this would clash with the top-level function, which has the same
 * JVM signature.
 */
@JvmName("safeSuspendCoroutineWithAsyncApiExt")
suspend fun <T, API, V> ApiProvider<API, V>.safeSuspendCoroutineWithAsyncApi(
    block: (Continuation<T>, API) -> Unit
): T = safeSuspendCoroutineWithAsyncApi(this, block)

/**
 * A plain continuation throws when it is resumed twice; this wrapper ignores every resume after
 * the first.
 */
private class OnceContinuation<T>(private val continuation: Continuation<T>) : Continuation<T> {
    private val resumed = AtomicBoolean(false)

    override val context: CoroutineContext get() = continuation.context

    override fun resumeWith(result: Result<T>) {
        // compareAndSet checks and sets in one atomic step, so two threads racing to resume still
        // produce a single resume.
        if (resumed.compareAndSet(false, true)) continuation.resumeWith(result)
    }
}
