package com.talsatec.kiosk_android.individualtrainingsessions.state

import com.talsatec.data.common.model.Type

/**
 * Complete always carries at least one session type; an empty result is reported as Empty.
 */
sealed interface IndividualSessionState {
    /**
     * Only Complete carries data: the session types loaded for display.
     */
    object Loading : IndividualSessionState
    object Empty : IndividualSessionState
    object Error : IndividualSessionState
    data class Complete(val trainingSessionTypes: List<Type>) : IndividualSessionState
}
