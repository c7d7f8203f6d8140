/*
 * Dagger assisted factory that builds PlayerConfirmationDialogViewModel from runtime player
 * values. Each @Assisted key must match the one on the constructor, because Dagger tells the
 * same-typed String parameters apart by these keys.
 */
package com.talsatec.kiosk_android.medicalforms.viewmodel

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory

@AssistedFactory
interface PlayerConfirmationViewModelFactory {

    fun create(
        @Assisted("KEY_EXTRA_PLAYER_ID") playerId: Int,
        @Assisted("KEY_EXTRA_PLAYER_AVATAR_URL") playerAvatarUrl: String,
        @Assisted("KEY_EXTRA_PLAYER_FULL_NAME") playerFullName: String,
        @Assisted("KEY_EXTRA_PLAYER_POSITION") playerPosition: String,
        @Assisted("KEY_EXTRA_LINKED_INJURY_REQUIRED") linkedInjuryRequired: Boolean
    ): PlayerConfirmationDialogViewModel
}
