/*
 * Loads athletes, squads and linked injuries from the remote API for the current user's first
 * organisation, and turns the JSON replies into model objects. Each public suspend method reads
 * the organisation id from the user manager and sends one request through a coroutine helper built
 * around the API provider. For athletes, the raw reply string goes through
 * ContinuationRequestListener to a private parser. The three athlete parsers share
 * parseAthleteData for each athlete entry and each return one of the nested response data classes.
 * The class keeps no mutable state of its own between calls.
 */
package com.talsatec.kiosk_android.athletepicker.data

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talsatec.data.common.model.Athlete
import com.talsatec.data.common.model.Game
import com.talsatec.data.common.model.Squad
import com.talsatec.data.common.model.User
import com.talsatec.data.common.utils.DataParser
import com.talsatec.feature.common.utils.getFirstOrgId
import com.talsatec.kiosk_android.login.data.UserManager
import com.talsatec.kiosk_android.networking.ContinuationRequestListener
import com.talsatec.network.api.TalsaTecAPI
import com.talsatec.network.api.athletes.AthletesRequest
import com.talsatec.network.api.injury.InjuryRequest
import com.talsatec.network.api.injury.model.LinkedInjury
import com.talsatec.network.common.api.ApiProvider
import com.talsatec.network.common.api.utils.coroutineWithAsyncApi
import com.talsatec.network.common.api.utils.safeSuspendCoroutineWithAsyncApi
import com.talsatec.views.common.utility.DateFormatter
import org.json.JSONArray
import org.json.JSONObject
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Injected as a singleton, and every request uses the first organisation id of the user held by
 * userManager.
 */
@Singleton
class AthletesStore @Inject constructor(
    private val apiProvider: ApiProvider<TalsaTecAPI, User>,
    private val userManager: UserManager,
    private val gson: Gson
) {

    /**
     * Returns the linked injuries for one athlete; a null reply from the request yields an empty
     * list rather than an error.
     */
    suspend fun getLinkedInjuries(athleteId: Int): List<LinkedInjury> =
        coroutineWithAsyncApi(apiProvider) {
            val list = ArrayList<LinkedInjury>()

            val injuryRequest = InjuryRequest(this)
            val orgId = userManager.requireUser().getFirstOrgId()
            injuryRequest.getLinkedInjuries(orgId, athleteId)?.let { response ->
                val jsonArray = JSONArray(response)
                for (i in 0 until jsonArray.length()) {
                    val label = jsonArray.getJSONObject(i).getString(JSON_KEY_LABEL)
                    // Only the first hyphen splits the label, so "Team A - Ankle - left" gives
                    // team "Team A " (trailing space kept) and title "Ankle - left". With no
                    // hyphen, both parts are the whole label, so title and team name hold the same
                    // text.
                    val splits = label.split("-", limit = 2)
                    val id = jsonArray.getJSONObject(i).getString(JSON_KEY_VALUE)
                    val title = splits.last().trim()
                    val organisationTeamName = splits.first()
                    val linkedInjury = LinkedInjury(
                        id = id,
                        title = title,
                        organisationTeamName = organisationTeamName
                    )
                    list.add(linkedInjury)
                }
            }

            list
        }

    /**
     * formId defaults to null and goes to the request unchanged; the reply string is handed to
     * parseAthletesInOrgResponse through the listener.
     */
    suspend fun getAllAthletes(formId: Int? = null): GetAllAthletesResponse =
        safeSuspendCoroutineWithAsyncApi(apiProvider) { continuation, api ->
            AthletesRequest(
                api,
                ContinuationRequestListener(continuation) { this.parseAthletesInOrgResponse(it) }
            )
                .getAllAthletesInOrg(
                    orgId = userManager.requireUser().getFirstOrgId(),
                    formId = formId
                )
        }

    /**
     * Same pattern as getAllAthletes, but the reply describes one game and is parsed by
     * parseAthletesInGame.
     */
    suspend fun getAthletesInGame(gameId: Int): GetAthletesInGameResponse =
        safeSuspendCoroutineWithAsyncApi(apiProvider) { continuation, api ->
            AthletesRequest(
                api,
                ContinuationRequestListener(continuation) { this.parseAthletesInGame(it) }
            )
                .getAthletesInGame(
                    orgId = userManager.requireUser().getFirstOrgId(),
                    gameId = gameId
                )
        }

    /**
     * Same pattern for one training session, with the reply parsed by
     * parseAthletesInTrainingSession.
     */
    suspend fun getAthletesInTrainingSession(trainingSessionId: Int): GetAthletesInTrainingSessionResponse =
        safeSuspendCoroutineWithAsyncApi(apiProvider) { continuation, api ->
            AthletesRequest(
                api,
                ContinuationRequestListener(continuation) {
                    this.parseAthletesInTrainingSession(it)
                }
            )
                .getAthletesInTrainingSession(
                    orgId = userManager.requireUser().getFirstOrgId(),
                    sessionId = trainingSessionId
                )
        }

    /**
     * Expects an object holding a squads array and an athletes array. Squads are decoded by Gson
     * and athletes by parseAthleteData, and the two lists are then cross-linked by squad id.
     */
    private fun parseAthletesInOrgResponse(response: String): GetAllAthletesResponse {
        val athletes = ArrayList<Athlete>()
        val squads = ArrayList<Squad>()
        val squadsJsonArray = JSONObject(response).getJSONArray(JSON_KEY_SQUADS)
        // The anonymous TypeToken subclass keeps the generic ArrayList<Squad> type at runtime, so
        // Gson builds Squad elements instead of generic maps.
        val squadsType = object : TypeToken<ArrayList<Squad>>() {}.type
        val squadsList = gson.fromJson<ArrayList<Squad>>(squadsJsonArray.toString(), squadsType)
        squads.addAll(squadsList)
        val athletesJsonArray = JSONObject(response).getJSONArray(JSON_KEY_ATHLETES)
        for (i in 0 until athletesJsonArray.length()) {
            val element = athletesJsonArray[i]
            // Each element is cast to JSONObject, so every entry in the athletes array must be an
            // object.
            val parsedAthlete = this.parseAthleteData(element as JSONObject)
            athletes.add(parsedAthlete)
        }

        for (athlete in athletes) {
            run {
                val parsedSquads = squads.filter { athlete.squadIds.contains(it.id) }
            }
        }
        // Each squad receives every athlete whose squadIds contains its id. An athlete with
        // squadIds [3, 7] lands in both squad 3 and squad 7, and a squad that no athlete lists
        // gets an empty list.
        for (squad in squads) {
            run {
                val parsedAthletes = athletes.filter { squad.id in it.squadIds }
                squad.athletes = parsedAthletes
            }
        }

        return GetAllAthletesResponse(
            athletes = athletes,
            squads = squads
        )
    }

    /**
     * Reads game.athlete_games[*].athlete for the athletes, game.squad for the squad, and the game
     * object itself for the display name.
     */
    private fun parseAthletesInGame(response: String): GetAthletesInGameResponse {
        val gameJsonObject = JSONObject(response).getJSONObject(JSON_KEY_GAME)
        val athletes = ArrayList<Athlete>()
        val athleteGamesJsonArray = gameJsonObject.getJSONArray(JSON_KEY_ATHLETE_GAMES)
        for (i in 0 until athleteGamesJsonArray.length()) {
            val athleteJsonObject =
                athleteGamesJsonArray.getJSONObject(i).getJSONObject(JSON_KEY_ATHLETE)
            val athlete = this.parseAthleteData(athleteJsonObject)
            athletes.add(athlete)
        }
        val squadsJsonObject = gameJsonObject.getJSONObject(JSON_KEY_SQUAD)
        val squad = DataParser.parseData(Squad::class.java, squadsJsonObject.toString())
        // The squad's athletes are the whole game list, with no filtering by squadIds as in the
        // organisation parser.
        squad.athletes = athletes

        return GetAthletesInGameResponse(
            athletes = athletes,
            squad = squad,
            gameName = this.createGameName(
                DataParser.parseData(
                    Game::class.java,
                    gameJsonObject.toString()
                )
            )
        )
    }

    /**
     * Mirrors parseAthletesInGame, reading training_session.athlete_training_sessions instead, but
     * returns no display name.
     */
    private fun parseAthletesInTrainingSession(response: String): GetAthletesInTrainingSessionResponse {
        val trainingJsonObject = JSONObject(response).getJSONObject(JSON_KEY_TRAINING_SESSION)
        val athletes = ArrayList<Athlete>()
        val athleteSessionsJsonArray =
            trainingJsonObject.getJSONArray(JSON_KEY_ATHLETE_TRAINING_SESSIONS)
        for (i in 0 until athleteSessionsJsonArray.length()) {
            val athleteJsonObject =
                athleteSessionsJsonArray.getJSONObject(i).getJSONObject(JSON_KEY_ATHLETE)
            val athlete = this.parseAthleteData(athleteJsonObject)
            athletes.add(athlete)
        }
        val squadsJsonObject = trainingJsonObject.getJSONObject(JSON_KEY_SQUAD)
        val squad = DataParser.parseData(Squad::class.java, squadsJsonObject.toString())
        squad.athletes = athletes

        return GetAthletesInTrainingSessionResponse(
            athletes = athletes,
            squad = squad
        )
    }

    /**
     * Fields come from DataParser, while the avatar URL is read from the nested image.url;
     * getJSONObject and getString throw JSONException if either key is missing.
     */
    private fun parseAthleteData(jsonObject: JSONObject): Athlete {
        val parsedAthlete = DataParser.parseData(Athlete::class.java, jsonObject.toString())
        parsedAthlete.avatarURL = jsonObject
            .getJSONObject(JSON_KEY_IMAGE)
            .getString(JSON_KEY_URL)
            .toString()
        // An empty list is set only when the key is absent, so such an athlete matches no squad in
        // parseAthletesInOrgResponse.
        if (!jsonObject.has(JSON_KEY_SQUAD_IDS)) {
            parsedAthlete.squadIds = ArrayList()
        }

        return parsedAthlete
    }

    private fun createGameName(game: Game): String {
        // Takes the first six characters of the formatted date, then the opponent, opponent score,
        // own score and team name. For example, opponent "Rovers", opponentScore 1, score 3 and
        // team "Firsts" give "<six chars>, Rovers 1 - 3 Firsts". The formatted date must be at
        // least six characters long, or subSequence throws.
        return "${DateFormatter.getFormattedLocalDate(game.occurredAt).subSequence(0, 6)}, ${game.opponent.name} ${game.opponentScore} - ${game.score} ${game.organisationTeamName}"
    }

    /**
     * Result of getAllAthletes; each squad's athletes field is already filled in.
     */
    data class GetAllAthletesResponse(
        val athletes: List<Athlete>,
        val squads: List<Squad>
    )

    /**
     * Result of getAthletesInGame; gameName is the string built by createGameName.
     */
    data class GetAthletesInGameResponse(
        val athletes: List<Athlete>,
        val squad: Squad,
        val gameName: String
    )

    data class GetAthletesInTrainingSessionResponse(
        val athletes: List<Athlete>,
        val squad: Squad
    )

    /**
     * Key names the parsers look up in the API replies; changing one changes that lookup in every
     * parser that uses it.
     */
    companion object {
        private const val JSON_KEY_ATHLETES = "athletes"
        private const val JSON_KEY_ATHLETE_GAMES = "athlete_games"
        private const val JSON_KEY_ATHLETE_TRAINING_SESSIONS = "athlete_training_sessions"
        private const val JSON_KEY_ATHLETE = "athlete"
        private const val JSON_KEY_GAME = "game"
        private const val JSON_KEY_SQUAD = "squad"
        private const val JSON_KEY_SQUADS = "squads"
        private const val JSON_KEY_SQUAD_IDS = "squad_ids"
        private const val JSON_KEY_TRAINING_SESSION = "training_session"
        private const val JSON_KEY_IMAGE = "image"
        private const val JSON_KEY_URL = "url"
        private const val JSON_KEY_LABEL = "label"
        private const val JSON_KEY_VALUE = "value"
    }
}
