package com.talsatec.network.api.base

import com.talsatec.network.api.TalsaTecAPI
import java.net.HttpURLConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Base of the callback requests: turns a response or failure into one call of the listener, with
 * the body text (the error body on failure). A 401 goes to onRequestUnauthorized.
 */
abstract class BaseRequest(
    api: TalsaTecAPI,
    private val listener: BaseRequestListener?
) {
    /**
     * SupervisorJob means one failed launch does not cancel the others; coroutines launched here
     * run on IO threads.
     */
    protected val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    protected fun handleRequestResponse(response: Response<ResponseBody>, tag: String) {
        when {
            // string() reads the whole body and closes it, so a body can be read only once.
            response.isSuccessful -> listener?.onRequestSuccessful(response.body()?.string(), tag)
            // A 401 carries no tag, so the listener handles every unauthorised request the same
            // way.
            response.code() == HttpURLConnection.HTTP_UNAUTHORIZED ->
                listener?.onRequestUnauthorized(response.errorBody()?.string())
            else -> listener?.onRequestError(response.errorBody()?.string(), response.code(), tag)
        }
    }

    protected fun handleRequestError(throwable: Throwable, tag: String) {
        // A thrown failure has no HTTP status, so errorCode is null.
        listener?.onRequestError(throwable.message, null, tag)
    }
}
