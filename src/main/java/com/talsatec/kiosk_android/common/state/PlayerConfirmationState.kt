/*
 * States for player confirmation: a red flag, a handover showing the player, or a nested
 * linked-injury group that has its own loading step.
 */
package com.talsatec.kiosk_android.common.state

import com.talsatec.network.api.injury.model.LinkedInjury

sealed interface PlayerConfirmationState {
  object RedFlag : PlayerConfirmationState

  data class Handover(
    val playerAvatarUrl: String,
    val playerFullName: String,
    val playerPosition: String,
  ) : PlayerConfirmationState

  /**
   * Nesting lets code match every linked-injury state at once while still switching exhaustively
   * between Loading and Complete.
   */
  sealed interface LinkedInjuries : PlayerConfirmationState {
    object Loading : LinkedInjuries

    /**
     * Repeats the player fields from Handover so this state can be shown on its own.
     */
    data class Complete(
      val playerAvatarUrl: String,
      val playerFullName: String,
      val playerPosition: String,
      val linkedInjuries: List<LinkedInjury>,
    ) : LinkedInjuries
  }
}
