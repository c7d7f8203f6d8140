package com.talsatec.network.api.trainingandgames

import com.talsatec.network.api.TalsaTecAPI
import com.talsatec.network.api.base.BaseRequest
import com.talsatec.network.api.base.BaseRequestListener
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Game and training-session calls; the result goes to the listener.
 */
class TrainingAndGamesRequest(
    private val api: TalsaTecAPI,
    listener: BaseRequestListener?
) : BaseRequest(api, listener) {

    /**
     * The organisation's active games that still lack RPE.
     */
    fun getKioskGames(orgId: Int) = api.getKioskGames(orgId).enqueue(object : Callback<ResponseBody> {
        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            handleRequestResponse(response, TAG_GET_KIOSK_GAMES)
        }

        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            handleRequestError(t, TAG_GET_KIOSK_GAMES)
        }
    })

    private companion object {
        const val TAG_GET_KIOSK_GAMES = "TAG_GET_KIOSK_GAMES"
    }
}
