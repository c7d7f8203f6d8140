/*
 * Builds the UI user for the logged-in TSO player, turning any non-Authorized identity result into
 * an IOException.
 */
package com.talsatec.network.usecase

import com.talsatec.network.extension.toUITsoUser
import com.talsatec.network.model.UITsoUser
import com.talsatec.network.store.user.ITsoUserStore
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetTsoLoggedInUserUseCase @Inject constructor(
  private val dispatcher: CoroutineDispatcher,
  private val getTsoIdentityUseCase: GetTsoIdentityUseCase,
  private val tsoUserStore: ITsoUserStore
) {

  @Throws(IOException::class)
  suspend operator fun invoke(): UITsoUser = withContext(dispatcher) {
    val identity = when (val result = getTsoIdentityUseCase()) {
      is GetTsoIdentityResult.Authorized -> result.tsoIdentity
      GetTsoIdentityResult.Error,
      GetTsoIdentityResult.Unauthorized,
        -> throw IOException("Error when getting tso user")
    }
    // The avatar lookup is best-effort: any failure gives a null avatar instead of failing the
    // call, and a null playerId skips the lookup.
    val avatarUrl = runCatching {
      val id = identity.playerId ?: return@runCatching null
      val images = tsoUserStore.getPlayerImages(listOf(id))
      // Only the first image is used; an empty list gives null.
      images.firstOrNull()
    }.getOrNull()
    identity.toUITsoUser(avatarUrl)
  }

}
