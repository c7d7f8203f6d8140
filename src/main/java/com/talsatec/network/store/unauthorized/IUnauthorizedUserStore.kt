/*
 * Declares validation of a two-factor code, answered with the raw session response.
 */
package com.talsatec.network.store.unauthorized

import com.talsatec.data.common.model.SessionResponse
import com.talsatec.network.model.TwoFactorAuth
import retrofit2.Response

interface IUnauthorizedUserStore {
    suspend fun validateTwoFactorCode(twoFactorAuth: TwoFactorAuth): Response<SessionResponse>
}
