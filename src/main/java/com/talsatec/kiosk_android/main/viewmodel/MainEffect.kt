/*
 * Events MainViewModel emits after a session refresh: new session, or logout.
 */
package com.talsatec.kiosk_android.main.viewmodel

import com.talsatec.network.model.NewSession

sealed interface MainEffect {
    data class SessionRefresh(val newSession: NewSession) : MainEffect

    data object Logout: MainEffect
}
