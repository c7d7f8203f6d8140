/*
 * Declares a suspending login that turns a NewSession into a LoginResult.
 */
package com.talsatec.network.data

import com.talsatec.data.common.model.LoginResult
import com.talsatec.network.model.NewSession

interface IUserManagerLogin {
    suspend fun loginTalsaTec(newSession: NewSession): LoginResult
}
