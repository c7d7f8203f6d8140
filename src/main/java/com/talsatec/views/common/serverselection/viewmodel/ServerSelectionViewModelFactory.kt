/*
 * Dagger implements this, passing these three values to the view model's assisted parameters.
 */
package com.talsatec.views.common.serverselection.viewmodel

import dagger.assisted.AssistedFactory

@AssistedFactory
interface ServerSelectionViewModelFactory {
    fun create(
        isDebuggable: Boolean,
        currentServer: String,
        serverNameList: List<String>,
    ): ServerSelectionViewModel
}
