/*
 * Loading states for the player list; only Complete carries data, bundling the event text, squad
 * tab labels, athlete rows and the current filter.
 */
package com.talsatec.kiosk_android.common.state

import com.talsatec.kiosk_android.common.data.PlayerListFilter
import com.talsatec.views.templateui.model.AthleteItem

sealed interface PlayerListState {
  object Loading : PlayerListState
  object Empty : PlayerListState
  object Error : PlayerListState

  data class Complete(
    val eventDescription: String,
    val squadTabs: List<String>,
    val athleteItems: List<AthleteItem>,
    val playerListFilter: PlayerListFilter
  ) : PlayerListState
}
