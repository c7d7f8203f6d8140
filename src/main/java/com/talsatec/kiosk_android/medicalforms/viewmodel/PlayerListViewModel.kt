/*
 * Loads the squads for one form and event, then keeps publishing a list state that follows the
 * current squads and filter. fetchAthletesAndSquads stores the squads in squadItemsFlow and, when
 * any exist, starts a collector over playerListFilteredFlow, which pairs the squads with
 * playerListFilterFlow and reruns the athlete filter on every change. onUpdateFilter and
 * onRefreshFormStatus only write to those two source flows, and the running collector turns each
 * change into a new Complete state on playerListFlow. A refetch cancels the previous collector
 * before starting another.
 */
package com.talsatec.kiosk_android.medicalforms.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.talsatec.kiosk_android.base.viewmodel.BaseViewModel
import com.talsatec.kiosk_android.common.data.PlayerListFilter
import com.talsatec.kiosk_android.common.state.PlayerListState
import com.talsatec.kiosk_android.medicalforms.data.SquadItem
import com.talsatec.kiosk_android.medicalforms.state.PlayerListFilterState
import com.talsatec.kiosk_android.medicalforms.usecase.FilterAthletesUseCase
import com.talsatec.kiosk_android.medicalforms.usecase.GetSquadsWithFormStatusUseCase
import com.talsatec.kiosk_android.medicalforms.usecase.RefreshSquadsFormStatusUseCase
import com.talsatec.views.templateui.model.AthleteItem
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.io.IOException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * formId, eventValue and isAthletesFiltered choose which squads are loaded, while eventLabel is
 * only copied into each Complete state.
 */
class PlayerListViewModel @AssistedInject constructor(
    private val getSquadsWithFormStatusUseCase: GetSquadsWithFormStatusUseCase,
    private val filterAthletesUseCase: FilterAthletesUseCase,
    private val refreshSquadsFormStatusUseCase: RefreshSquadsFormStatusUseCase,
    @Assisted("KEY_FORM_ID") val formId: Int,
    @Assisted("KEY_EVENT_VALUE") val eventValue: String,
    @Assisted("KEY_EVENT_LABEL") val eventLabel: String,
    @Assisted("KEY_ATHLETES_FILTERED") val isAthletesFiltered: Boolean
) : BaseViewModel() {

    /**
     * Starts empty and is replaced by a fetch or rewritten by a refresh, and each write
     * re-triggers playerListFilteredFlow.
     */
    private val squadItemsFlow: MutableStateFlow<List<SquadItem>> = MutableStateFlow(emptyList())

    /**
     * Lets the next fetch cancel the running collector, so two collectors never write to
     * _playerListFlow at once.
     */
    private var setUpListJob: Job? = null

    private val playerListFilterFlow: MutableStateFlow<PlayerListFilter> =
        MutableStateFlow(PlayerListFilter())

    /**
     * Emits whenever either the squads or the filter changes, and flatMapLatest drops the
     * filtering of an older pair once a newer pair arrives. The flow is cold, so it runs only
     * while setUpList collects it.
     */
    private val playerListFilteredFlow: Flow<List<AthleteItem>> =
        squadItemsFlow.combine(
            playerListFilterFlow
        ) { squads, playerListFilter ->
            squads to playerListFilter
        }.flatMapLatest { (squads, playerListFilter) ->
            getFilteredAthletesFlow(squads, playerListFilter)
        }

    /**
     * Loading is the first value, so the screen shows progress until the fetch started in init
     * finishes.
     */
    private val _playerListFlow: MutableStateFlow<PlayerListState> =
        MutableStateFlow(PlayerListState.Loading)
    val playerListFlow = _playerListFlow.asStateFlow()

    init {
        fetchAthletesAndSquads()
    }

    fun fetchAthletesAndSquads() {
        // Loading is published and the old collector is cancelled before the fetch, so a stale
        // collector cannot write results over the new state.
        _playerListFlow.update {
            PlayerListState.Loading
        }
        setUpListJob?.cancel()
        viewModelScope.launch {
            try {
                // The fetched list is stored for the filter pipeline and also returned for the
                // empty check and the tab names.
                val squads = squadItemsFlow.updateAndGet {
                    getSquadsWithFormStatusUseCase(formId, eventValue, isAthletesFiltered)
                }

                // With no squads there is nothing to index into, so no collector is started.
                if (squads.isEmpty()) {
                    _playerListFlow.update {
                        PlayerListState.Empty
                    }
                } else {
                    setUpList(squads.map { squad -> squad.name })
                }
            } catch (e: IOException) {
                Timber.e(e, "Error when fetching squads")

                _playerListFlow.update {
                    PlayerListState.Error
                }
            }
        }
    }

    fun onUpdateFilter(action: PlayerListFilterState) {
        // Each case copies a single field, so changing the sort, for example, keeps the selected
        // squad and the typed name.
        playerListFilterFlow.update {
            when (action) {
                is PlayerListFilterState.Squad -> {
                    it.copy(selectedSquadIndex = action.selectedSquadIndex)
                }

                is PlayerListFilterState.FullName -> {
                    it.copy(fullName = action.fullName)
                }

                is PlayerListFilterState.SearchMode -> {
                    it.copy(isSearchMode = action.isSearchMode)
                }

                is PlayerListFilterState.SortType -> {
                    it.copy(sortType = action.sortType)
                }
            }
        }
    }

    private fun setUpList(squadNames: List<String>) {
        setUpListJob = viewModelScope.launch {
            // collectLatest keeps this coroutine running until the next fetch, so every
            // later filter or squad change becomes a new Complete state.
            playerListFilteredFlow.collectLatest {
                // The filter in the state is read from playerListFilterFlow.value when the state
                // is emitted, not taken from the pair that produced the athlete list.
                _playerListFlow.update { _ ->
                    PlayerListState.Complete(
                        eventDescription = eventLabel,
                        squadTabs = squadNames,
                        athleteItems = it,
                        playerListFilter = playerListFilterFlow.value
                    )
                }
            }
        }
    }

    fun onRefreshFormStatus() {
        viewModelScope.launch {
            try {
                // Nothing to refresh without an event value
                if (eventValue.isNotEmpty()) {
                    // Replacing the stored squads reruns the filter through the existing
                    // collector, but the tab names captured in setUpList stay unchanged.
                    squadItemsFlow.update {
                        refreshSquadsFormStatusUseCase(formId, eventValue, it)
                    }
                }
            } catch (e: IOException) {
                // A failed refresh leaves the stored squads and the shown state unchanged.
                Timber.e(e, "Error when refreshing squads, no error is required")
            }
        }
    }

    private fun getFilteredAthletesFlow(
        squads: List<SquadItem>,
        playerListFilter: PlayerListFilter
    ): Flow<List<AthleteItem>> {
        return flow {
            // Only the athletes of the squad at selectedSquadIndex are filtered, so that index
            // must lie within squads.
            emit(
                filterAthletesUseCase(
                    squads[playerListFilter.selectedSquadIndex].athleteItems,
                    playerListFilter.fullName,
                    playerListFilter.sortType
                )
            )
        }
    }

    companion object {
        /**
         * The returned factory ignores modelClass and always creates the assisted-injected
         * instance from these arguments, cast to the requested type.
         */
        fun provideFactory(
            assistedFactory: PlayerListViewModelFactory,
            formId: Int,
            eventDescription: String,
            eventValue: String,
            isAthletesFiltered: Boolean
        ): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    assistedFactory.create(
                        formId,
                        eventDescription,
                        eventValue,
                        isAthletesFiltered
                    ) as T
            }
    }
}
