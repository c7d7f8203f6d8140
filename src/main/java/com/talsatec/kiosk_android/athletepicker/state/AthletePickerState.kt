/*
 * Three singleton states that picker code can match on exhaustively through the sealed interface.
 */
package com.talsatec.kiosk_android.athletepicker.state

sealed interface AthletePickerState {
    object Loading : AthletePickerState
    object Error : AthletePickerState
    object Complete : AthletePickerState
}
