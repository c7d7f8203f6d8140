/*
 * Loads the game list from GamesStore on the injected dispatcher and rethrows any retrofit
 * HttpException as an IOException, so callers catch one exception type.
 */
package com.talsatec.kiosk_android.games.usecase

import com.talsatec.data.common.model.Game
import com.talsatec.kiosk_android.games.data.GamesStore
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class GetGamesUseCase @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val gamesStore: GamesStore
) {
    @Throws(IOException::class)
    suspend operator fun invoke(): List<Game> {
        return withContext(dispatcher) {
            try {
                gamesStore.getGames()
            } catch (e: HttpException) {
                // The HttpException is kept as the cause, so its HTTP status stays reachable.
                throw IOException(e)
            }
        }
    }
}
