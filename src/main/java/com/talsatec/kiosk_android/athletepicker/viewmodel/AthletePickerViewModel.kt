/*
 * Loads athletes for a squad training session, a game or the whole organisation, picked once from
 * the constructor arguments, and reports progress through a StateFlow. Loading starts in init, so
 * collectors first see Loading. On success the athlete list, title and, for session or game, the
 * squad go into state inherited from AthleteBaseViewModel. Separate LiveData carry the picked
 * athlete, its id and that athlete's squads. The companion factory hands the runtime arguments to
 * the Dagger assisted factory so ViewModelProvider can build it.
 */
package com.talsatec.kiosk_android.athletepicker.viewmodel

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.talsatec.data.common.model.Athlete
import com.talsatec.data.common.model.AthleteGame
import com.talsatec.data.common.model.Game
import com.talsatec.data.common.model.Squad
import com.talsatec.data.common.model.TrainingSession
import com.talsatec.kiosk_android.athletepicker.data.AthletesStore
import com.talsatec.kiosk_android.athletepicker.state.AthletePickerState
import com.talsatec.kiosk_android.base.BaseActivity
import com.talsatec.kiosk_android.base.athlete.viewmodel.AthleteBaseViewModel
import com.talsatec.network.api.trainingandgames.model.AthleteTrainingSession
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.io.IOException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class AthletePickerViewModel @AssistedInject constructor(
    private val athletesStore: AthletesStore,
    @Assisted("trainingSessionId") private val trainingSessionId: Int,
    @Assisted private val trainingSessionName: String?,
    @Assisted("gameId") private val gameId: Int,
    @Assisted("formId") val formId: Int,
    @Assisted("navigateToActivity") val activityName: BaseActivity.ActivityName,
    @Assisted("game") val game: Game?,
    @Assisted("trainingSession") val trainingSession: TrainingSession?
) : AthleteBaseViewModel() {
    private val _athletePickerFlow = MutableStateFlow<AthletePickerState>(AthletePickerState.Loading)
    val athletePickerFlow: StateFlow<AthletePickerState> = _athletePickerFlow.asStateFlow()

    private val selectedAthletePairLD = MutableLiveData<Pair<Athlete?, Int>>()
    fun selectedAthletePairLD(): LiveData<Pair<Athlete?, Int>> = selectedAthletePairLD

    private val selectedAthleteIdLD = MutableLiveData<Int>()
    fun selectedAthleteIdLD(): LiveData<Int> = selectedAthleteIdLD

    private val athleteSquadListLD = MutableLiveData<SnapshotStateList<Squad>>()
    fun athleteSquadListLD(): LiveData<SnapshotStateList<Squad>> = athleteSquadListLD

    /**
     * A positive id means a squad session; 0 or -1 fall through to the game or organisation
     * branch.
     */
    private val isSquadTrainingSession: Boolean = trainingSessionId > 0

    init {
        getAthletes()
    }

    /**
     * Session takes priority: with trainingSessionId 5 and gameId 3 the session is loaded. Any
     * gameId of 0 or more counts as a game.
     */
    fun getAthletes() {
        when {
            isSquadTrainingSession -> getAthletesInTrainingSession()
            gameId > -1 -> getAthletesInGame()
            else -> getAllAthletesInOrg()
        }
    }

    /**
     * Each loader resets the flow to Loading first, so a second call shows Loading again while it
     * runs.
     */
    private fun getAthletesInGame() {
        _athletePickerFlow.value = AthletePickerState.Loading
        viewModelScope.launch {
            try {
                val res = athletesStore.getAthletesInGame(gameId)
                val listWrapper = SnapshotStateList<Athlete>().apply {
                    addAll(res.athletes)
                }
                athleteListLD.postValue(listWrapper)
                titleLD.postValue(res.gameName)
                // Only the game and session paths set currentSquad; the organisation path leaves
                // it as it was.
                currentSquad = res.squad
                _athletePickerFlow.value = AthletePickerState.Complete
            } catch (e: IOException) {
                Timber.e(e, "Error when getting athletes in game")
                _athletePickerFlow.value = AthletePickerState.Error
            }
        }
    }

    private fun getAthletesInTrainingSession() {
        _athletePickerFlow.value = AthletePickerState.Loading
        viewModelScope.launch {
            try {
                val res = athletesStore.getAthletesInTrainingSession(trainingSessionId)
                val listWrapper = SnapshotStateList<Athlete>().apply {
                    addAll(res.athletes)
                }
                athleteListLD.postValue(listWrapper)
                // Uses the passed session name when given, otherwise the name of the squad
                // returned by the store.
                titleLD.postValue(trainingSessionName ?: res.squad.name)
                currentSquad = res.squad
                _athletePickerFlow.value = AthletePickerState.Complete
            } catch (e: IOException) {
                Timber.e(e, "Error when getting athletes in training session")
                _athletePickerFlow.value = AthletePickerState.Error
            }
        }
    }

    private fun getAllAthletesInOrg() {
        _athletePickerFlow.value = AthletePickerState.Loading
        viewModelScope.launch {
            try {
                // updateAllAthletes fills the inherited list here instead of this method building
                // a SnapshotStateList itself.
                updateAllAthletes(athletesStore.getAllAthletes())
                titleLD.postValue("All Squads")
                _athletePickerFlow.value = AthletePickerState.Complete
            } catch (e: IOException) {
                Timber.e(e, "Error when getting athletes in org")
                _athletePickerFlow.value = AthletePickerState.Error
            }
        }
    }

    /**
     * athleteCount defaults to 0, matching the pair that clearSelectedAthletePair sets.
     */
    fun updateSelectedAthlete(athlete: Athlete?, athleteCount: Int = 0) {
        selectedAthletePairLD.postValue(Pair(athlete, athleteCount))
    }

    fun updateSelectedAthleteID(id: Int) {
        selectedAthleteIdLD.postValue(id)
    }

    /**
     * Reuses the inherited athleteSquadList instance: it is cleared and refilled, then posted
     * again. It keeps the squads whose id is in athlete.squadIds, in squadList order.
     */
    fun getAthleteSquads(athlete: Athlete) {
        val list = athleteSquadList.apply {
            clear()
            addAll(squadList.filter { athlete.squadIds.contains(it.id) })
        }
        athleteSquadListLD.postValue(list)
    }

    fun clearSelectedAthletePair() {
        // Sets the value synchronously with setValue, unlike the postValue calls elsewhere, so it
        // must be called on the main thread.
        selectedAthletePairLD.value = Pair(null, 0)
    }

    /**
     * first throws NoSuchElementException when the game has no entry for athleteId.
     */
    fun getAthleteGame(game: Game, athleteId: Int): AthleteGame =
        game.athleteGames.first { it.athleteId == athleteId }

    // Sessions are round-tripped through JSON to get typed AthleteTrainingSession objects
    fun getAthleteTrainingSession(trainingSession: TrainingSession, athleteId: Int): AthleteTrainingSession =
        trainingSession.athleteTrainingSessions
            .map {
                // Every session is converted on each call with new Gson instances before the
                // search. If no athleteId matches, first throws NoSuchElementException.
                Gson().fromJson(
                    Gson().toJson(it),
                    AthleteTrainingSession::class.java
                )
            }
            .first { it.athleteId == athleteId }

    companion object {
        /**
         * Returns a ViewModelProvider.Factory that captures these arguments and passes them to the
         * assisted factory.
         */
        fun provideFactory(
            assistedFactory: AthletePickerViewModelFactory,
            trainingSessionId: Int,
            trainingSessionName: String?,
            gameId: Int,
            formId: Int,
            navigateToActivity: BaseActivity.ActivityName,
            game: Game?,
            trainingSession: TrainingSession?
        ): ViewModelProvider.Factory = object :
            ViewModelProvider.Factory {

            // modelClass is not checked; the built AthletePickerViewModel is always cast to T.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(
                    trainingSessionId,
                    trainingSessionName,
                    gameId,
                    formId,
                    navigateToActivity,
                    game,
                    trainingSession
                ) as T
            }
        }
    }
}
