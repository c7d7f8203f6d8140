/*
 * Each of the four filter states carries exactly one value: a search-mode flag, a sort type, a
 * selected squad index or full-name text.
 */
package com.talsatec.kiosk_android.medicalforms.state

import com.talsatec.views.templateui.compose.AthleteSortType

sealed interface PlayerListFilterState {
    data class SearchMode(val isSearchMode: Boolean) : PlayerListFilterState
    data class SortType(val sortType: AthleteSortType) : PlayerListFilterState
    data class Squad(val selectedSquadIndex: Int) : PlayerListFilterState
    data class FullName(val fullName: String) : PlayerListFilterState
}
