/*
 * Compares the stored current squad id with the id seen on this instance's previous call.
 */
package com.talsatec.feature.common.usecase

import android.content.SharedPreferences
import javax.inject.Inject

class IsSquadChangedUseCase @Inject constructor(private val sharedPreferences: SharedPreferences) {

    private var cachedCurrentSquadId: Int? = null

    operator fun invoke(): Boolean {
        val currentSquadId = sharedPreferences.getInt("SHARED_PREF_KEY_CURRENT_SQUAD_ID", -1)
        val isSquadChanged = when (cachedCurrentSquadId) {
            // The first call always returns true, and a missing key reads as -1.
            null -> true
            currentSquadId -> false
            else -> true
        }
        cachedCurrentSquadId = currentSquadId
        return isSquadChanged
    }
}
