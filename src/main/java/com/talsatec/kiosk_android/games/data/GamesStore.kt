/*
 * Fetches the kiosk's games for the current user's first organisation and turns a callback-based
 * request into a suspend function. getGames passes a block to safeSuspendCoroutineWithAsyncApi,
 * which supplies a continuation and an async API. The block builds a TrainingAndGamesRequest whose
 * listener wraps that continuation along with a parsing lambda, and then it issues the request.
 */
package com.talsatec.kiosk_android.games.data

import com.google.gson.Gson
import com.talsatec.data.common.model.Game
import com.talsatec.data.common.model.GamesResponse
import com.talsatec.data.common.model.User
import com.talsatec.data.common.utils.DataParser
import com.talsatec.feature.common.utils.getFirstOrgId
import com.talsatec.kiosk_android.login.data.UserManager
import com.talsatec.kiosk_android.networking.ContinuationRequestListener
import com.talsatec.network.api.TalsaTecAPI
import com.talsatec.network.api.trainingandgames.TrainingAndGamesRequest
import com.talsatec.network.common.api.ApiProvider
import com.talsatec.network.common.api.utils.safeSuspendCoroutineWithAsyncApi
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One shared instance, which keeps no state of its own between calls.
 */
@Singleton
class GamesStore @Inject constructor(
    private val apiProvider: ApiProvider<TalsaTecAPI, User>,
    private val userManager: UserManager,
    private val gson: Gson,
) {

    suspend fun getGames(): List<Game> {
        return safeSuspendCoroutineWithAsyncApi(apiProvider) { continuation, asyncApi ->
            val trainingAndGamesRequest = TrainingAndGamesRequest(asyncApi, ContinuationRequestListener(continuation) {
                // Parses the raw response with the injected Gson and keeps only the games list.
                DataParser.parseData(GamesResponse::class.java, it, gson).games
            })
            // The user is read when the request is issued, so getGames depends on UserManager
            // having a current user at that moment.
            trainingAndGamesRequest.getKioskGames(userManager.requireUser().getFirstOrgId())
        }
    }
}
