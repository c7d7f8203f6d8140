/*
 * Defines the two entry states, Login and Home, as singleton objects.
 */
package com.talsatec.kiosk_android.model

sealed interface EntryState {
    data object Login : EntryState
    data object Home : EntryState
}
