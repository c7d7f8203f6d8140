/*
 * Adapts a callback-based request listener to a suspended coroutine by resuming the given
 * Continuation from whichever callback fires. A successful body goes through the deserializer. A
 * 401 resumes with HttpUnauthorizedException. Any other error resumes with an IOException naming
 * the body, code and tag.
 */
package com.talsatec.kiosk_android.networking

import com.talsatec.network.api.base.BaseRequestListener

import java.io.IOException

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ContinuationRequestListener<T>(
    private val continuation: Continuation<T>,
    private val deserializer: (String) -> T
) : BaseRequestListener {
    companion object {
        /**
         * For calls with no result: the lambda ignores the body and yields Unit.
         */
        fun unit(continuation: Continuation<Unit>) = ContinuationRequestListener(continuation) { }
    }

    override fun onRequestSuccessful(response: String?, requestTag: String) {
        try {
            // A null body throws NullPointerException, which is caught like any deserializer
            // failure and resumed as an exception.
            continuation.resume(deserializer(response ?: throw NullPointerException("Response was null")))
        } catch (throwable: Throwable) {
            continuation.resumeWithException(throwable)
        }
    }

    override fun onRequestUnauthorized(unauthorizedResponse: String?) =
        continuation.resumeWithException(HttpUnauthorizedException(unauthorizedResponse))

    override fun onRequestError(errorResponse: String?, errorCode: Int?, requestTag: String) =
        continuation.resumeWithException(
            IOException("errorResponse: $errorResponse, errorCode: $errorCode, requestTag: $requestTag")
        )
}
