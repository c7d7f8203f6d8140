/*
 * Loads the choices for one data source and publishes them as a loading, empty, error or complete
 * list state, re-filtered each time the game filter changes. getGameChoices stores the loaded
 * choices in gameChoicesFlow and, only if there are any, calls setUpList to start collecting
 * gameListFilteredFlow. Each new filter re-runs the filter use case over the stored choices and
 * pairs the result with the current filter in a Complete state.
 */
package com.talsatec.kiosk_android.medicalforms.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talsatec.feature.forms.usecase.GetDataSourceChoicesUseCase
import com.talsatec.kiosk_android.common.data.GameListFilter
import com.talsatec.kiosk_android.common.state.GameListState
import com.talsatec.kiosk_android.medicalforms.state.GameListFilterAction
import com.talsatec.kiosk_android.medicalforms.usecase.GetFilteredChoicesUseCase
import com.talsatec.views.templateui.model.Choice
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.io.IOException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
class GameListViewModel @AssistedInject constructor(
    private val getDataSourceUseCase: GetDataSourceChoicesUseCase,
    private val getFilteredChoicesUseCase: GetFilteredChoicesUseCase,
    @Assisted("KEY_DATA_SOURCE") private val dataSource: String,
) : ViewModel() {

    /**
     * Holds the unfiltered choices; getFilteredChoicesFlow reads its current value, so it must be
     * filled before setUpList starts collecting.
     */
    private val gameChoicesFlow = MutableStateFlow<List<Choice>>(emptyList())
    private val gameListFilterFlow = MutableStateFlow(GameListFilter())
    private val _gameListFlow = MutableStateFlow<GameListState>(GameListState.Loading)
    val gameListFlow: StateFlow<GameListState> = _gameListFlow.asStateFlow()

    /**
     * flatMapLatest drops an older filter's flow when a newer filter arrives, so only the latest
     * filter's result is emitted.
     */
    private val gameListFilteredFlow: Flow<List<Choice>> = gameListFilterFlow
        .flatMapLatest {
            getFilteredChoicesFlow(it)
        }

    init {
        getGameChoices()
    }

    fun getGameChoices() {
        _gameListFlow.value = GameListState.Loading
        viewModelScope.launch {
            try {
                // An IOException from the use case is logged and sets Error; an empty result sets
                // Empty and starts no collection.
                gameChoicesFlow.update { getDataSourceUseCase(dataSource) }
                if (gameChoicesFlow.value.isNotEmpty()) {
                    setUpList()
                } else {
                    _gameListFlow.value = GameListState.Empty
                }
            } catch (e: IOException) {
                Timber.e(e, "Error when getting data source")
                _gameListFlow.value = GameListState.Error
            }
        }
    }

    private fun setUpList() {
        viewModelScope.launch {
            // gameListFilterFlow is a StateFlow, so collection emits at once with the current
            // filter; collectLatest cancels unfinished work when a newer list arrives.
            gameListFilteredFlow.collectLatest { gameList ->
                _gameListFlow.value = GameListState.Complete(
                    gameList,
                    gameListFilterFlow.value
                )
            }
        }
    }

    // update filters
    fun onUpdateFilter(action: GameListFilterAction) {
        // A StateFlow drops values equal to the current one, so a copy that changes nothing
        // triggers no refilter; a SearchMode change does refilter, although filtering ignores that
        // flag.
        gameListFilterFlow.update { filter ->
            when (action) {
                is GameListFilterAction.Game -> filter
                    .copy(game = action.game)

                is GameListFilterAction.SearchMode -> filter
                    .copy(isSearchMode = action.isSearchMode)
            }
        }
    }

    /**
     * Runs the use case once per collection, against whatever choices are stored at that moment.
     */
    private fun getFilteredChoicesFlow(gameListFilter: GameListFilter): Flow<List<Choice>> = flow {
        val filteredList = getFilteredChoicesUseCase(
            choices = gameChoicesFlow.value,
            game = gameListFilter.game
        )
        emit(filteredList)
    }
}
