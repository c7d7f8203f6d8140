/*
 * Fetches the current session through the API in the background and reports the outcome to the
 * supplied SessionRefreshInterface. getCurrentSession launches on an IO scope and enqueues the
 * Retrofit call. The callback sends a 401 to the unauthorized path and a non-null body to success,
 * along with token data parsed from the headers. A null body or a transport failure goes to the
 * error path.
 */
package com.talsatec.network.api.session.sessionrefresh

import com.talsatec.network.api.TalsaTecAPI
import com.talsatec.network.extension.parseTsoTokenData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class SessionRefreshRequest(
    private val talsaTecAPI: TalsaTecAPI,
    val sessionRefreshInterface: SessionRefreshInterface,
) {
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Returns the launched Job, which ends as soon as the call is enqueued; the callback runs
     * later, outside this coroutine.
     */
    fun getCurrentSession() = scope.launch(Dispatchers.IO) {
        talsaTecAPI.getCurrentSession().enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>,
            ) {
                // Only 401 counts as unauthorized; other non-success codes such as 500 have a null
                // body in Retrofit and fall to the error callback.
                if (response.code() == 401) {
                    sessionRefreshInterface.onSessionRefreshUnauthorized()
                } else {
                    val responseBody = response.body()
                    if (responseBody != null) {
                        // string() reads and closes the body, so it can be consumed only once.
                        sessionRefreshInterface.onSessionRefreshSuccessful(response.headers().parseTsoTokenData(), responseBody.string())
                    } else {
                        sessionRefreshInterface.onSessionRefreshError()
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // Logs only when the throwable has a message; the error callback fires either way.
                t.localizedMessage?.let { Timber.e(t, it) }
                sessionRefreshInterface.onSessionRefreshError()
            }
        })
    }
}
