/*
 * Five data-free states for the individual session RPE flow; each is a singleton object, so they
 * compare by identity.
 */
package com.talsatec.kiosk_android.individualtrainingsessions.state

sealed interface IndividualSessionRpeState {
    object None : IndividualSessionRpeState
    object Loading : IndividualSessionRpeState
    object Error : IndividualSessionRpeState
    object Animation : IndividualSessionRpeState
    object Complete : IndividualSessionRpeState
}
