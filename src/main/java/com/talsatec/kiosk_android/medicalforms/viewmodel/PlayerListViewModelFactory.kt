/*
 * Dagger assisted factory for PlayerListViewModel. The keys tell the two String arguments apart
 * and must match those declared on that view model's constructor parameters.
 */
package com.talsatec.kiosk_android.medicalforms.viewmodel

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory

@AssistedFactory
interface PlayerListViewModelFactory {

    fun create(
        @Assisted("KEY_FORM_ID") formId: Int,
        @Assisted("KEY_EVENT_LABEL") eventDescription: String,
        @Assisted("KEY_EVENT_VALUE") eventValue: String,
        @Assisted("KEY_ATHLETES_FILTERED") isAthletesFiltered: Boolean
    ): PlayerListViewModel
}
