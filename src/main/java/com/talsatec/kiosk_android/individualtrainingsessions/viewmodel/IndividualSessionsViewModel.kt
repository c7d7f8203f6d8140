/*
 * Loads the training session types for the selection screen and publishes the outcome as
 * IndividualSessionState. Loading starts from init as soon as the view model is created, and
 * getTrainingSessionTypes can be called again to reload. Each call first resets the state to
 * Loading. The result becomes Complete with the list, Empty for an empty list, or Error on
 * IOException.
 */
package com.talsatec.kiosk_android.individualtrainingsessions.viewmodel

import androidx.lifecycle.viewModelScope
import com.talsatec.kiosk_android.base.viewmodel.BaseViewModel
import com.talsatec.kiosk_android.individualtrainingsessions.state.IndividualSessionState
import com.talsatec.kiosk_android.individualtrainingsessions.usecase.GetTrainingSessionTypesUseCase
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class IndividualSessionsViewModel @Inject constructor(
    private val getTrainingSessionTypesUseCase: GetTrainingSessionTypesUseCase
) : BaseViewModel() {

    /**
     * Starts at Loading, which matches the fetch that init begins right away.
     */
    private val _trainingSessionsFlow = MutableStateFlow<IndividualSessionState>(IndividualSessionState.Loading)
    val trainingSessionsFlow: StateFlow<IndividualSessionState> = _trainingSessionsFlow.asStateFlow()

    init {
        getTrainingSessionTypes()
    }

    fun getTrainingSessionTypes() {
        // Resetting to Loading lets a retry after Error show progress again before the new result
        // arrives.
        _trainingSessionsFlow.update { IndividualSessionState.Loading }
        viewModelScope.launch {
            try {
                _trainingSessionsFlow.update {
                    val trainingSessions = getTrainingSessionTypesUseCase.invoke()
                    // ifEmpty turns an empty list into null, so the elvis operator falls through
                    // to Empty. For example, a result of [] gives Empty, while a list of two types
                    // gives Complete holding those two.
                    trainingSessions.ifEmpty { null }?.let {
                        IndividualSessionState.Complete(it)
                    } ?: IndividualSessionState.Empty
                }
            } catch (ioException: IOException) {
                Timber.e(ioException, "Error getting training session types")
                _trainingSessionsFlow.update { IndividualSessionState.Error }
            }
        }
    }
}
