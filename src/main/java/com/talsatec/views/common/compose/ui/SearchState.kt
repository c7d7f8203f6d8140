package com.talsatec.views.common.compose.ui

import androidx.compose.runtime.mutableStateOf

/**
 * Search bar state shared by the screens with a searchable top bar. It lives for the process, so
 * screens reset it with [clearSearchBar] when they come back.
 */
private val searchTextState = mutableStateOf("")
private val searchViewOpenState = mutableStateOf(false)

fun searchText(): String = searchTextState.value

fun isSearchViewOpen(): Boolean = searchViewOpenState.value

fun updateSearchTextState(text: String) {
    searchTextState.value = text
}

fun updateSearchViewOpenState(isOpen: Boolean) {
    searchViewOpenState.value = isOpen
}

/**
 * Resets both the text and the open flag. Both are process-wide, so one screen's search otherwise
 * carries into the next.
 */
fun clearSearchBar() {
    searchTextState.value = ""
    searchViewOpenState.value = false
}
