/*
 * Lists the singleton states of the athlete game RPE screen; none of them carries data.
 */
package com.talsatec.kiosk_android.games.state

sealed interface AthleteGameRpeState {
    object None : AthleteGameRpeState
    object Loading : AthleteGameRpeState
    object Error : AthleteGameRpeState
    object Animation : AthleteGameRpeState
    object Complete : AthleteGameRpeState
}
