/*
 * Loads games when created and on each getGames call, publishing Loading, then Complete, Empty or
 * Error through a state flow. The full list and its squad names are cached in LiveData so that
 * updateGames can filter by squad without reloading.
 */
package com.talsatec.kiosk_android.games.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talsatec.data.common.model.Game
import com.talsatec.kiosk_android.base.viewmodel.BaseViewModel
import com.talsatec.kiosk_android.games.state.GameState
import com.talsatec.kiosk_android.games.usecase.GetGamesUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.IOException
import javax.inject.Inject

class GamesViewModel @Inject constructor(
    private val getGamesUseCase: GetGamesUseCase,
) : BaseViewModel() {

    private val _liveGamesFlow = MutableStateFlow<GameState>(GameState.Loading)
    val liveGamesFlow = _liveGamesFlow.asStateFlow()

    private val _gamesLD = MutableLiveData<List<Game>>()

    private val _squadsLD = MutableLiveData<List<String>>()
    val squadsLD: LiveData<List<String>>
        get() = _squadsLD

    init {
        getGames()
    }

    fun getGames() {
        _liveGamesFlow.update { GameState.Loading }

        viewModelScope.launch {
            try {
                _liveGamesFlow.update {
                    getGamesUseCase().takeIf { it.isNotEmpty() }?.let { games ->
                        _gamesLD.postValue(games)
                        _squadsLD.postValue(
                            games.groupingBy {
                                it.squad.name
                            }.eachCount().keys.toList()
                        )
                        GameState.Complete(games)
                    } ?: GameState.Empty
                }
            } catch (e: IOException) {
                // Only an IOException is turned into the Error state.
                Timber.e("Error getting live games")
                _liveGamesFlow.update { GameState.Error }
            }
        }
    }

    fun updateGames(index: Int) {
        // Does nothing until a load has posted games; postValue delivers later, so a call right
        // after loading can still find null here.
        _gamesLD.value?.let { games ->
            _liveGamesFlow.update {
                GameState.Complete(
                    games.filter {
                        // Index 0 keeps every game; index n keeps only squad n-1, so index 2 with
                        // squads [A, B] keeps B's games.
                        index == 0 || it.squad.name == _squadsLD.value?.get(index - 1)
                    }
                )
            }
        }
    }
}
