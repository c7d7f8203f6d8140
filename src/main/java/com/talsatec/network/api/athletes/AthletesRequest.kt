/*
 * Fetches athlete lists for an organisation: the athletes in one training session, in one game, or
 * in the whole organisation, optionally filtered by a form id. Each method enqueues a Retrofit
 * call and passes the outcome to BaseRequest. A received response goes to handleRequestResponse
 * and a transport failure goes to handleRequestError. Both carry a fixed tag string so the shared
 * handling can tell which request finished, and results arrive through those handlers rather than
 * as return values.
 */
package com.talsatec.network.api.athletes

import com.talsatec.network.api.TalsaTecAPI
import com.talsatec.network.api.base.BaseRequest
import com.talsatec.network.api.base.BaseRequestListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class AthletesRequest(private val talsaTecAPI: TalsaTecAPI, listener: BaseRequestListener? = null) :
    BaseRequest(talsaTecAPI, listener) {
    /**
     * Launches on the base scope with the IO dispatcher. The returned Job finishes once the call
     * is enqueued, not when the response arrives in the callback.
     */
    fun getAthletesInTrainingSession(orgId: Int, sessionId: Int) = scope.launch(Dispatchers.IO) {
        talsaTecAPI.getAthletesInTrainingSession(orgId, sessionId).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                handleRequestResponse(response, "TAG_GET_ATHLETES_IN_TRAINING_SESSION")
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                handleRequestError(t, "TAG_GET_ATHLETES_IN_TRAINING_SESSION")
            }
        })
    }

    /**
     * A null formId is passed to the API unchanged.
     */
    fun getAllAthletesInOrg(orgId: Int, formId: Int? = null) = scope.launch(Dispatchers.IO) {
        talsaTecAPI.getAllAthletesInOrg(orgId, formId).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                handleRequestResponse(response, "TAG_GET_ALL_ATHLETES_IN_ORG")
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                handleRequestError(t, "TAG_GET_ALL_ATHLETES_IN_ORG")
            }
        })
    }

    /**
     * Unlike the other two, this enqueues on the caller's thread and returns Unit. Retrofit's
     * enqueue still runs the call asynchronously.
     */
    fun getAthletesInGame(orgId: Int, gameId: Int) {
        talsaTecAPI.getAthletesInGame(orgId, gameId).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                handleRequestResponse(response, "TAG_GET_ATHLETES_IN_GAME")
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                handleRequestError(t, "TAG_GET_ATHLETES_IN_GAME")
            }
        })
    }
}
