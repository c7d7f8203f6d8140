/*
 * Exposes the screen's load state as a StateFlow and the squad filter names as LiveData, both
 * filled by getTrainingSessions. That method runs once from init and again whenever it is called.
 * Each call resets the state to Loading, fetches in viewModelScope and writes the squad list. It
 * then moves the state to Empty or Complete, or to Error on an IOException.
 */
package com.talsatec.kiosk_android.trainingsessions.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talsatec.kiosk_android.base.viewmodel.BaseViewModel
import com.talsatec.kiosk_android.trainingsessions.state.TrainingSessionsState
import com.talsatec.kiosk_android.trainingsessions.usecase.GetKioskTrainingSessionsUseCase
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Loads the organisation's outstanding training sessions and the squad names the screen filters
 * them by.
 */
class TrainingSessionsViewModel @Inject constructor(
    private val getKioskTrainingSessionsUseCase: GetKioskTrainingSessionsUseCase
) : BaseViewModel() {

    private val _trainingSessionsFlow =
        MutableStateFlow<TrainingSessionsState>(TrainingSessionsState.Loading)
    val trainingSessionsFlow: StateFlow<TrainingSessionsState> = _trainingSessionsFlow.asStateFlow()

    private val _squadsListLD = MutableLiveData<List<String>>()

    /**
     * "All Squads" first, then each squad name once, in the order the sessions bring them.
     */
    val squadsListLD: LiveData<List<String>>
        get() = _squadsListLD

    /**
     * Starts the first load at construction, so a screen that begins collecting sees Loading and
     * then the result without asking.
     */
    init {
        getTrainingSessions()
    }

    fun getTrainingSessions() {
        // Resetting first makes a retry after Error show Loading again until the fetch ends.
        _trainingSessionsFlow.update { TrainingSessionsState.Loading }
        viewModelScope.launch {
            try {
                val trainingSessions = getKioskTrainingSessionsUseCase()
                // Set before the state changes, so the squads are there when Complete is drawn.
                _squadsListLD.value =
                    listOf(ALL_SQUADS) + trainingSessions.map { it.squad.name }.distinct()
                // An empty result gives Empty, yet the squad list above still holds All Squads
                // alone. With sessions in squads A, B and A, the list is All Squads, A, B.
                _trainingSessionsFlow.update {
                    if (trainingSessions.isEmpty()) {
                        TrainingSessionsState.Empty
                    } else {
                        TrainingSessionsState.Complete(trainingSessions)
                    }
                }
            } catch (e: IOException) {
                // Only IOException is handled here. The squad list keeps its earlier value and the
                // state becomes Error.
                Timber.e(e, "Error getting training sessions")
                _trainingSessionsFlow.update { TrainingSessionsState.Error }
            }
        }
    }

    companion object {
        const val ALL_SQUADS = "All Squads"
    }
}
