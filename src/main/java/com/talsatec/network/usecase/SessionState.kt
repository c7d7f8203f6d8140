/*
 * Three session outcomes; only Refreshed carries data, the new session.
 */
package com.talsatec.network.usecase

import com.talsatec.network.model.NewSession

sealed interface SessionState {
    data object Unauthorized : SessionState
    data object Error : SessionState
    data class Refreshed(val newSession: NewSession) : SessionState
}
