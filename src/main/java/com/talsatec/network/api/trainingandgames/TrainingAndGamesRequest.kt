/*
 * Starts game and training-session calls on the API and hands every outcome to the listener
 * through the BaseRequest handlers, tagged by call. Most calls are Retrofit calls enqueued with a
 * callback. patchTrainingSession instead runs a suspending API call in the base class's IO scope,
 * so its listener call happens on an IO thread.
 */
package com.talsatec.network.api.trainingandgames

import com.talsatec.network.api.TalsaTecAPI
import com.talsatec.network.api.base.BaseRequest
import com.talsatec.network.api.base.BaseRequestListener
import com.talsatec.network.api.trainingandgames.model.GameRPEBody
import com.talsatec.network.api.trainingandgames.model.TrainingSessionBody
import java.io.IOException
import kotlinx.coroutines.launch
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
        // Handled like the callbacks from callback(), under TAG_GET_KIOSK_GAMES.
        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            handleRequestResponse(response, TAG_GET_KIOSK_GAMES)
        }

        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            handleRequestError(t, TAG_GET_KIOSK_GAMES)
        }
    })

    /**
     * The organisation's active training sessions that still lack RPE.
     */
    fun getKioskTrainingSessions(orgId: Int) = api.getKioskTrainingSessions(orgId).enqueue(callback(TAG_GET_KIOSK_TRAINING_SESSIONS))

    /**
     * Session types come back as raw body text under TAG_GET_TRAINING_SESSION_TYPES.
     */
    fun getTrainingSessionTypes(orgId: Int) = api.getTrainingSessionTypes(orgId).enqueue(callback(TAG_GET_TRAINING_SESSION_TYPES))

    /**
     * Saves one athlete's RPE, or non-attendance, on an existing training session.
     */
    fun patchTrainingSession(orgId: Int, trainingSessionId: Int, body: TrainingSessionBody) = scope.launch {
        // The suspending call returns a Response, so statuses other than success, including 401,
        // go through handleRequestResponse just as with the enqueued calls.
        try {
            handleRequestResponse(api.patchTrainingSession(orgId, trainingSessionId, body), TAG_PATCH_TRAINING_SESSION)
        } catch (e: IOException) {
            handleRequestError(e, TAG_PATCH_TRAINING_SESSION)
        }
    }

    /**
     * Creates an individual training session with the athlete's RPE.
     */
    fun postNewTrainingSession(body: TrainingSessionBody) = api.postNewTrainingSession(body).enqueue(callback(TAG_POST_TRAINING_SESSION))

    /**
     * Sends one athlete's game RPE inside a GameRPEBody; the result comes back under
     * TAG_PATCH_GAME_RPE.
     */
    fun patchKioskAthleteGameRpe(orgId: Int, gameId: Int, body: GameRPEBody) =
        api.patchKioskAthleteGameRpe(orgId, gameId, body).enqueue(callback(TAG_PATCH_GAME_RPE))

    /**
     * Makes one new callback for each call, tied to its tag.
     */
    private fun callback(tag: String) = object : Callback<ResponseBody> {
        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            handleRequestResponse(response, tag)
        }

        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            handleRequestError(t, tag)
        }
    }

    /**
     * Each tag's value equals its name, and the listener receives it as a plain string.
     */
    private companion object {
        const val TAG_GET_KIOSK_GAMES = "TAG_GET_KIOSK_GAMES"
        const val TAG_GET_KIOSK_TRAINING_SESSIONS = "TAG_GET_KIOSK_TRAINING_SESSIONS"
        const val TAG_GET_TRAINING_SESSION_TYPES = "TAG_GET_TRAINING_SESSION_TYPES"
        const val TAG_PATCH_TRAINING_SESSION = "TAG_PATCH_TRAINING_SESSION"
        const val TAG_POST_TRAINING_SESSION = "TAG_POST_TRAINING_SESSION"
        const val TAG_PATCH_GAME_RPE = "TAG_PATCH_GAME_RPE"
    }
}
