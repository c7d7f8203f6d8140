/*
 * Drives the state shown while one athlete's individual session RPE is submitted.
 * submitIndividualSessionRpe sets Loading, then calls the submit use case in viewModelScope. On
 * success the state moves to Animation, waits DELAY_IN_MILLIS, then becomes Complete. On
 * IOException it becomes Error. The UI observes individualSessionRpeFlow to follow these changes.
 */
package com.talsatec.kiosk_android.individualtrainingsessions.viewmodel

import androidx.lifecycle.viewModelScope
import com.talsatec.kiosk_android.base.viewmodel.BaseRpeSubmissionViewModel
import com.talsatec.kiosk_android.individualtrainingsessions.state.IndividualSessionRpeState
import com.talsatec.kiosk_android.individualtrainingsessions.usecase.SubmitIndividualSessionRpeUseCase
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class IndividualSessionRpeViewModel @Inject constructor(
    private val submitIndividualSessionRpeUseCase: SubmitIndividualSessionRpeUseCase
) : BaseRpeSubmissionViewModel() {
    /**
     * Starts at None, so observers see no submission until submitIndividualSessionRpe is called;
     * only this class writes it, and the read-only individualSessionRpeFlow exposes it.
     */
    private val _individualSessionRpeFlow = MutableStateFlow<IndividualSessionRpeState>(
        IndividualSessionRpeState.None
    )
    val individualSessionRpeFlow: StateFlow<IndividualSessionRpeState> = _individualSessionRpeFlow.asStateFlow()

    fun submitIndividualSessionRpe(
        rpe: Int,
        duration: Int,
        occurredAt: String,
        athleteId: Int,
        squadId: Int,
        orgId: Int,
        typeId: Int
    ) {
        // Loading is set synchronously, before the coroutine starts, so the UI can react to the
        // tap before the network call begins.
        _individualSessionRpeFlow.update { IndividualSessionRpeState.Loading }
        viewModelScope.launch {
            try {
                submitIndividualSessionRpeUseCase.invoke(
                    rpe,
                    duration,
                    occurredAt,
                    athleteId,
                    squadId,
                    orgId,
                    typeId
                )
                // Animation is reached only after the use case returns without throwing, and it
                // stays set for DELAY_IN_MILLIS before Complete replaces it.
                _individualSessionRpeFlow.update { IndividualSessionRpeState.Animation }
                delay(DELAY_IN_MILLIS)
                _individualSessionRpeFlow.update { IndividualSessionRpeState.Complete }
            } catch (error: IOException) {
                // An IOException from the use case skips Animation and Complete entirely, so the
                // state goes from Loading straight to Error.
                Timber.e("Error submitting Individual Session RPE")
                _individualSessionRpeFlow.update { IndividualSessionRpeState.Error }
            }
        }
    }
}
