/*
 * Holds the player list's squad index, name search text, search-mode flag and sort type,
 * defaulting to index 0 and name sorting.
 */
package com.talsatec.kiosk_android.common.data

import com.talsatec.views.templateui.compose.AthleteSortType

data class PlayerListFilter(
    val selectedSquadIndex: Int = 0,
    val fullName: String = "",
    val isSearchMode: Boolean = false,
    val sortType : AthleteSortType = AthleteSortType.Name
)
