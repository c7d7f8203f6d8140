package com.talsatec.views.common.serverselection.usecase

import android.content.Context
import androidx.core.content.edit
import com.talsatec.network.model.Environment
import javax.inject.Inject

/**
 * Save and get share this file and key; changing either loses the stored choice.
 */
private const val PREFS_NAME = "NETWORK"
private const val PREF_KEY_ENVIRONMENT_TYPE = "ENVIRONMENT_TYPE"

/**
 * Stores the environment picked on the server selection screen of a debuggable build.
 */
class SaveSelectedEnvironmentTypeUseCase @Inject constructor(private val context: Context) {
    operator fun invoke(environment: Environment) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit {
            // Stored by enum name, so renaming an entry makes the stored value unknown and the get
            // falls back to the first entry.
            putString(PREF_KEY_ENVIRONMENT_TYPE, environment.name)
        }
    }
}

/**
 * The stored environment; the first one when none is stored or the stored name is unknown.
 */
class GetSelectedEnvironmentTypeUseCase @Inject constructor(private val context: Context) {
    operator fun invoke(): Environment {
        val name = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .getString(PREF_KEY_ENVIRONMENT_TYPE, null)
        // A null name matches no entry, so nothing stored also gives the first entry.
        return Environment.entries.firstOrNull { it.name == name } ?: Environment.entries.first()
    }
}
