/*
 * Loading states for the game list, where only Complete holds data.
 */
package com.talsatec.kiosk_android.common.state

import com.talsatec.kiosk_android.common.data.GameListFilter
import com.talsatec.views.templateui.model.Choice

sealed interface GameListState {
  object Loading : GameListState
  object Empty : GameListState
  object Error : GameListState

  /**
   * Pairs the loaded choices with the filter that goes with them, so both reach the screen
   * together.
   */
  data class Complete(
    val choices: List<Choice>,
    val gameListFilter: GameListFilter
  ) : GameListState
}
