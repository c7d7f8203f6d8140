/*
 * Drives a player confirmation dialog through its steps and reports the final handover to the
 * screen. The state flow starts at linked-injury loading, or at the red flag step when no linked
 * injury is required, and a finished fetch becomes a Complete state. Selecting an injury marks it
 * in the private list and moves to red flag, confirming the red flag moves to handover, and
 * confirming handover emits a one-off effect carrying the current list. Fetch, selection and
 * handover all share that injury list, so what handover sends depends on the earlier calls.
 */
package com.talsatec.kiosk_android.medicalforms.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.talsatec.kiosk_android.common.state.PlayerConfirmationEffect
import com.talsatec.kiosk_android.common.state.PlayerConfirmationState
import com.talsatec.kiosk_android.medicalforms.usecase.GetLinkedInjuriesUseCase
import com.talsatec.network.api.injury.model.LinkedInjury
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.io.IOException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import timber.log.Timber

class PlayerConfirmationDialogViewModel @AssistedInject constructor(
    private val getLinkedInjuriesUseCase: GetLinkedInjuriesUseCase,
    @Assisted("KEY_EXTRA_PLAYER_ID") val playerId: Int,
    @Assisted("KEY_EXTRA_PLAYER_AVATAR_URL") val playerAvatarUrl: String,
    @Assisted("KEY_EXTRA_PLAYER_FULL_NAME") val playerFullName: String,
    @Assisted("KEY_EXTRA_PLAYER_POSITION") val playerPosition: String,
    @Assisted("KEY_EXTRA_LINKED_INJURY_REQUIRED") val linkedInjuryRequired: Boolean,
) : ViewModel() {

    /**
     * Holds the fetched injuries and their selection flags. It stays empty when linked injuries
     * are not required or the fetch hit an IOException, so the handover effect then carries an
     * empty list.
     */
    private val linkedInjuries: MutableStateFlow<List<LinkedInjury>> = MutableStateFlow(ArrayList())
    private val _playerConfirmationFlow: MutableStateFlow<PlayerConfirmationState> =
        MutableStateFlow(PlayerConfirmationState.LinkedInjuries.Loading)
    val playerConfirmationFlow: StateFlow<PlayerConfirmationState> =
        _playerConfirmationFlow.asStateFlow()

    private val _playerConfirmationEffect: MutableSharedFlow<PlayerConfirmationEffect> =
        MutableSharedFlow()
    val playerConfirmationEffect: SharedFlow<PlayerConfirmationEffect> =
        _playerConfirmationEffect.asSharedFlow()

    init {
        // Skipping the fetch leaves the injury list empty and goes straight to the red flag step.
        if (linkedInjuryRequired) {
            fetchLinkedInjuries()
        } else {
            _playerConfirmationFlow.update { PlayerConfirmationState.RedFlag }
        }
    }

    private fun fetchLinkedInjuries() {
        _playerConfirmationFlow.update {
            PlayerConfirmationState.LinkedInjuries.Loading
        }
        viewModelScope.launch {
            _playerConfirmationFlow.update {
                try {
                    // The result is stored in linkedInjuries as well as placed in the state, so
                    // later selection and handover work on this same list.
                    val injuries = linkedInjuries.updateAndGet {
                        getLinkedInjuriesUseCase.invoke(playerId)
                    }
                    PlayerConfirmationState.LinkedInjuries.Complete(
                        playerAvatarUrl = playerAvatarUrl,
                        playerFullName = playerFullName,
                        playerPosition = playerPosition,
                        linkedInjuries = injuries
                    )
                } catch (e: IOException) {
                    // Only IOException is caught here. The dialog still completes, with no
                    // injuries listed, rather than staying in Loading.
                    Timber.e(e, "Error getting linked injuries, empty list set instead")
                    PlayerConfirmationState.LinkedInjuries.Complete(
                        playerAvatarUrl = playerAvatarUrl,
                        playerFullName = playerFullName,
                        playerPosition = playerPosition,
                        linkedInjuries = emptyList()
                    )
                }
            }
        }
    }

    /**
     * Each entry is copied with selected set to whether its id equals linkedInjuryId, so every
     * other entry is cleared and an unknown id clears all. The list is updated before the state
     * changes, so a later handover carries this selection.
     */
    fun onLinkedInjurySelected(linkedInjuryId: String) {
        viewModelScope.launch {
            linkedInjuries.update { injuries ->
                injuries.map { it.copy(selected = it.id == linkedInjuryId) }
            }
            _playerConfirmationFlow.update { PlayerConfirmationState.RedFlag }
        }
    }

    fun onRedFlagConfirmed() {
        _playerConfirmationFlow.update {
            PlayerConfirmationState.Handover(
                playerAvatarUrl = playerAvatarUrl,
                playerFullName = playerFullName,
                playerPosition = playerPosition
            )
        }
    }

    fun onHandoverConfirmed() {
        viewModelScope.launch {
            // The shared flow has no replay or buffer. Emit therefore suspends until current
            // collectors receive the effect, and the effect is dropped if nothing is collecting at
            // that moment.
            _playerConfirmationEffect.emit(
                PlayerConfirmationEffect.HandoverConfirmed(
                    linkedInjuries.value
                )
            )
        }
    }

    companion object {
        fun provideFactory(
            assistedFactory: PlayerConfirmationViewModelFactory,
            playerId: Int,
            playerAvatarUrl: String,
            playerFullName: String,
            playerPosition: String,
            linkedInjuryRequired: Boolean,
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // modelClass is ignored, and the assisted-created view model is cast to T without a
            // check.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(
                    playerId = playerId,
                    playerAvatarUrl = playerAvatarUrl,
                    playerFullName = playerFullName,
                    playerPosition = playerPosition,
                    linkedInjuryRequired = linkedInjuryRequired
                ) as T
            }
        }
    }

}
