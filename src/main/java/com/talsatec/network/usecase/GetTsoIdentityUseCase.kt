/*
 * Resolves the TSO identity by first getting the session. It reads the identity from the user
 * store only when the refreshed session's auth result is Authorized.
 */
package com.talsatec.network.usecase

import com.talsatec.network.api.session.model.TsoAuthResult
import com.talsatec.network.store.user.ITsoUserStore
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber

class GetTsoIdentityUseCase @Inject constructor(
  private val dispatcher: CoroutineDispatcher,
  private val getSessionUseCase: GetSessionUseCase,
  private val tsoUserStore: ITsoUserStore,
) {
  @Throws(IOException::class)
  suspend operator fun invoke() = withContext(dispatcher) {
    try {
      // Session Error and Unauthorized states map straight to results without querying the store.
      when (val tsoSessionResult = getSessionUseCase()) {
        is SessionState.Refreshed -> when (tsoSessionResult.newSession.tsoAuthResult) {
          is TsoAuthResult.NotAuthorized -> GetTsoIdentityResult.Unauthorized
          is TsoAuthResult.Authorized -> GetTsoIdentityResult.Authorized(tsoUserStore.getIdentity())
        }
        is SessionState.Error -> GetTsoIdentityResult.Error
        is SessionState.Unauthorized -> GetTsoIdentityResult.Unauthorized
      }
    } catch (throwable: Throwable) {
      // Every Throwable, including store failures, is logged and returned as Error instead of
      // being rethrown.
      Timber.e(throwable, "Error when getting tso identity")
      GetTsoIdentityResult.Error
    }
  }
}
