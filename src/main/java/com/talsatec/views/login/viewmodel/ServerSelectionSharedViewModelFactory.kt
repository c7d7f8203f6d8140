/*
 * Dagger implements create and passes both assisted values to the view model's constructor.
 */
package com.talsatec.views.login.viewmodel

import dagger.assisted.AssistedFactory

@AssistedFactory
interface ServerSelectionSharedViewModelFactory {
    fun create(
        initialServer: String,
        serverList: List<String>,
    ): ServerSelectionSharedViewModel
}
