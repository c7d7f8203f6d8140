/*
 * Declares the session-fetch and logout calls, each returning the raw Retrofit response.
 */
package com.talsatec.network.store

import com.talsatec.data.common.model.SessionResponse
import okhttp3.ResponseBody
import retrofit2.Response

interface IUserStore {
    suspend fun getSession(): Response<SessionResponse>
    suspend fun logout(): Response<ResponseBody>
}
