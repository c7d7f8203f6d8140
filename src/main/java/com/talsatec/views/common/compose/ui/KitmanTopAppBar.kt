/*
 * A Material top bar whose title slot and actions depend on caller-held search state. The caller
 * owns `isSearchViewOpen` and `searchText` and must feed back whatever the callbacks report; the
 * bar keeps only two pieces of local state, the grid size and whether the squad menu is open.
 * While search is open, a text field and a close button replace the title and the search button.
 * The grid toggle and the squad menu appear only when their inputs allow it.
 */
package com.talsatec.views.common.compose.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.GridView
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import com.talsatec.views.common.compose.model.AthleteGridViewSize

/**
 * Top bar with a back button, a title, a search field that replaces the title while open, a grid
 * size toggle on seven-inch screens and a squad menu. Squad menu items are (squad name, athlete
 * count) pairs; a click passes the name on.
 */
@Composable
fun KitmanTopAppBar(
    title: String = "",
    squadMenuItems: List<Pair<String, Int>?>? = null,
    isSevenInchScreen: Boolean = false,
    isSearchViewOpen: Boolean,
    searchText: String,
    searchHint: String,
    onSearchTextChange: (String) -> Unit,
    onSearchViewClose: () -> Unit,
    onSearchViewOpen: () -> Unit,
    onGridViewToggle: (AthleteGridViewSize) -> Unit,
    onSquadMenuItemClicked: (String) -> Unit,
    onBackClicked: () -> Unit,
    onMenuNameClicked: () -> Unit = {},
) {
    // Local and remembered, so it starts at MEDIUM on each fresh composition and the caller learns
    // the size only after a tap. Because `next()` goes by ordinal, the cycle is MEDIUM, LARGE,
    // SMALL, MEDIUM.
    var gridViewSize by remember { mutableStateOf(AthleteGridViewSize.MEDIUM) }
    // Set by the overflow icon, and cleared on dismiss or after an item is picked.
    var isSquadMenuOpen by remember { mutableStateOf(false) }

    // The title slot shows either the search field or the plain title, never both.
    TopAppBar(
        title = {
            if (isSearchViewOpen) {
                // Fully controlled: it shows `searchText` and only reports edits, so typing shows
                // nothing unless the caller stores the new text and recomposes.
                TextField(
                    value = searchText,
                    onValueChange = onSearchTextChange,
                    modifier = Modifier.testTag(TEST_TAG_SEARCH_FIELD),
                    placeholder = { Text(searchHint) },
                    singleLine = true,
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = Color.Transparent,
                        textColor = MaterialTheme.colors.onPrimary,
                        placeholderColor = MaterialTheme.colors.onPrimary.copy(alpha = 0.6f),
                        cursorColor = MaterialTheme.colors.onPrimary,
                    ),
                )
            } else {
                // One ellipsized line; a tap calls `onMenuNameClicked`, which defaults to doing
                // nothing.
                Text(
                    text = title,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.clickable(onClick = onMenuNameClicked),
                )
            }
        },
        navigationIcon = {
            IconButton(onClick = onBackClicked) {
                // The auto-mirrored arrow flips to point the other way in right-to-left layouts.
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
            }
        },
        actions = {
            if (isSearchViewOpen) {
                // Clears the text before closing, so the next time search opens it starts empty
                // rather than showing the old query.
                IconButton(
                    onClick = {
                        onSearchTextChange("")
                        onSearchViewClose()
                    }
                ) {
                    Icon(Icons.Filled.Close, contentDescription = "Close search")
                }
            } else {
                // Only asks the caller to open search; the field appears once the caller passes
                // `isSearchViewOpen` as true.
                IconButton(onClick = onSearchViewOpen) {
                    Icon(Icons.Filled.Search, contentDescription = "Search")
                }
            }
            if (isSevenInchScreen) {
                // Advances the size first and then reports it, so the callback gets the new value.
                // For example, the first tap from MEDIUM reports LARGE (3 columns).
                IconButton(
                    onClick = {
                        gridViewSize = gridViewSize.next()
                        onGridViewToggle(gridViewSize)
                    }
                ) {
                    // Shown only when `isSevenInchScreen` is true; otherwise the grid size never
                    // changes from here.
                    Icon(Icons.Filled.GridView, contentDescription = "Grid size")
                }
            }
            val menuItems = squadMenuItems.orEmpty().filterNotNull()
            if (menuItems.isNotEmpty()) {
                // The Box anchors the dropdown to the overflow icon. It is only reached when at
                // least one non-null item remains: a null list, or `listOf(null)`, gives no menu
                // at all.
                Box {
                    IconButton(onClick = { isSquadMenuOpen = true }) {
                        Icon(Icons.Filled.MoreVert, contentDescription = "Squads")
                    }
                    DropdownMenu(
                        expanded = isSquadMenuOpen,
                        onDismissRequest = { isSquadMenuOpen = false },
                    ) {
                        // Each pair is (name, count). Only the name goes to
                        // `onSquadMenuItemClicked`, after the menu closes.
                        menuItems.forEach { (name, count) ->
                            DropdownMenuItem(
                                onClick = {
                                    isSquadMenuOpen = false
                                    onSquadMenuItemClicked(name)
                                }
                            ) {
                                // The label shows the count in brackets, for example ("U18", 12)
                                // becomes "U18 (12)".
                                Text("$name ($count)")
                            }
                        }
                    }
                }
            }
        },
    )
}

/**
 * The test tag on the search TextField, for finding it with Compose test finders.
 */
const val TEST_TAG_SEARCH_FIELD = "test_tag_top_app_bar_search"
