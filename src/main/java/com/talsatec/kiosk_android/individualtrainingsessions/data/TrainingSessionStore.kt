/*
 * Each suspend method opens a TrainingAndGamesRequest on an API instance supplied through
 * safeSuspendCoroutineWithAsyncApi and resumes the caller through a ContinuationRequestListener.
 * Reads parse the JSON body with Gson into a private wrapper and return its list, while writes
 * return Unit. Every request except the individual-session post is scoped to the signed-in user's
 * first organisation id, which is read from userManager again on each call.
 */
package com.talsatec.kiosk_android.individualtrainingsessions.data

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.talsatec.data.common.model.TrainingSession
import com.talsatec.data.common.model.Type
import com.talsatec.data.common.model.User
import com.talsatec.data.common.utils.DataParser
import com.talsatec.feature.common.utils.getFirstOrgId
import com.talsatec.kiosk_android.login.data.UserManager
import com.talsatec.kiosk_android.networking.ContinuationRequestListener
import com.talsatec.network.api.TalsaTecAPI
import com.talsatec.network.api.trainingandgames.TrainingAndGamesRequest
import com.talsatec.network.api.trainingandgames.model.GameRPEBody
import com.talsatec.network.api.trainingandgames.model.TrainingSessionBody
import com.talsatec.network.common.api.ApiProvider
import com.talsatec.network.common.api.utils.safeSuspendCoroutineWithAsyncApi
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Training sessions, session types and the RPE saves of sessions and games, for the first
 * organisation of the signed-in user.
 */
@Singleton
class TrainingSessionStore @Inject constructor(
    private val apiProvider: ApiProvider<TalsaTecAPI, User>,
    private val userManager: UserManager,
    private val gson: Gson,
) {

    suspend fun getTrainingSessionTypes(): List<Type> =
        safeSuspendCoroutineWithAsyncApi(apiProvider) { continuation, api ->
            TrainingAndGamesRequest(api, ContinuationRequestListener(continuation) {
                // The listener lambda turns the raw response into the value the caller resumes
                // with. Only the training_session_types list is kept.
                DataParser.parseData(TrainingSessionTypesResponse::class.java, it, gson).trainingSessionTypes
            }).getTrainingSessionTypes(userManager.requireUser().getFirstOrgId())
        }

    suspend fun getKioskTrainingSessions(): List<TrainingSession> =
        safeSuspendCoroutineWithAsyncApi(apiProvider) { continuation, api ->
            TrainingAndGamesRequest(api, ContinuationRequestListener(continuation) {
                // Same pattern as the types call, but parsed into the training_sessions wrapper.
                DataParser.parseData(TrainingSessionsResponse::class.java, it, gson).trainingSessions
            }).getKioskTrainingSessions(userManager.requireUser().getFirstOrgId())
        }

    /**
     * trainingSessionId selects which existing session is patched with trainingSessionBody, inside
     * the first organisation.
     */
    suspend fun submitTrainingSessionRpe(trainingSessionId: Int, trainingSessionBody: TrainingSessionBody): Unit =
        safeSuspendCoroutineWithAsyncApi(apiProvider) { continuation, api ->
            TrainingAndGamesRequest(api, ContinuationRequestListener.unit(continuation))
                .patchTrainingSession(
                    userManager.requireUser().getFirstOrgId(),
                    trainingSessionId,
                    trainingSessionBody,
                )
        }

    /**
     * Unlike the other calls, this one passes no organisation id; the new session is sent as the
     * body alone.
     */
    suspend fun submitIndividualSessionRpe(trainingSessionBody: TrainingSessionBody): Unit =
        safeSuspendCoroutineWithAsyncApi(apiProvider) { continuation, api ->
            TrainingAndGamesRequest(api, ContinuationRequestListener.unit(continuation))
                .postNewTrainingSession(trainingSessionBody)
        }

    /**
     * The unit listener resumes with Unit, so callers learn only whether the patch succeeded or
     * failed.
     */
    suspend fun submitKioskAthleteGameRpe(gameId: Int, gameRpeBody: GameRPEBody): Unit =
        safeSuspendCoroutineWithAsyncApi(apiProvider) { continuation, api ->
            TrainingAndGamesRequest(api, ContinuationRequestListener.unit(continuation))
                .patchKioskAthleteGameRpe(userManager.requireUser().getFirstOrgId(), gameId, gameRpeBody)
        }

    /**
     * Gson fills this from the JSON key in SerializedName. The wrapper stays private because
     * callers only get the list inside it.
     */
    private data class TrainingSessionsResponse(
        @SerializedName("training_sessions")
        val trainingSessions: List<TrainingSession>,
    )

    private data class TrainingSessionTypesResponse(
        @SerializedName("training_session_types")
        val trainingSessionTypes: List<Type>,
    )
}
