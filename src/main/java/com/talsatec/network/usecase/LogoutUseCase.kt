/*
 * Logs the user out in the background by calling the user store's logout and then clearing all
 * shared prefs, in that order.
 */
package com.talsatec.network.usecase

import com.talsatec.network.prefs.ITsoSharedPrefs
import com.talsatec.network.store.IUserStore
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LogoutUseCase @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val userStore: IUserStore,
    private val tsoSharedPrefs: ITsoSharedPrefs,
) {

    fun invoke() {
        // Each call builds a new scope, so invoke returns before the work runs and callers cannot
        // await or cancel it.
        CoroutineScope(dispatcher).launch {
            // Any failure is swallowed; the prefs are cleared even if logout throws.
            runCatching {
                userStore.logout()
            }
            runCatching {
                tsoSharedPrefs.clearAll()
            }
        }
    }
}
