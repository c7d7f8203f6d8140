/*
 * Builds a GameListViewModel whose data source is passed in at runtime.
 */
package com.talsatec.kiosk_android.medicalforms.viewmodel

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory

@AssistedFactory
interface GameListViewModelFactory {
    fun create(@Assisted("KEY_DATA_SOURCE") dataSource: String): GameListViewModel
}
