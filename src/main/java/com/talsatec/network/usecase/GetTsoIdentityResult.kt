/*
 * The outcome of fetching the TSO identity: the identity when authorized, otherwise unauthorized
 * or error.
 */
package com.talsatec.network.usecase

import com.talsatec.network.model.TsoIdentity

sealed interface GetTsoIdentityResult {
  data class Authorized(val tsoIdentity: TsoIdentity): GetTsoIdentityResult
  data object Unauthorized : GetTsoIdentityResult
  data object Error : GetTsoIdentityResult
}
