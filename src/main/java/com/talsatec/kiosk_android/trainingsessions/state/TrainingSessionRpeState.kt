/*
 * Closed set of payload-free states, so a `when` over them can cover every case without an else
 * branch.
 */
package com.talsatec.kiosk_android.trainingsessions.state

sealed interface TrainingSessionRpeState {
    object Loading : TrainingSessionRpeState
    object None : TrainingSessionRpeState
    object Complete : TrainingSessionRpeState
    object Animation : TrainingSessionRpeState
    object Error : TrainingSessionRpeState
}
