/*
 * Closed set of session-list states where only Complete carries data, the TrainingSession list to
 * render.
 */
package com.talsatec.kiosk_android.trainingsessions.state

import com.talsatec.data.common.model.TrainingSession

sealed interface TrainingSessionsState {
    object Loading : TrainingSessionsState
    object Empty : TrainingSessionsState
    data class Complete(val trainingSessions: List<TrainingSession>) : TrainingSessionsState
    object Error : TrainingSessionsState
}
