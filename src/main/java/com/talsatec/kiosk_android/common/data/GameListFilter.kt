/*
 * Holds game search text and a search-mode flag that defaults to off.
 */
package com.talsatec.kiosk_android.common.data

data class GameListFilter(
    val game: String = "",
    val isSearchMode: Boolean = false
)
