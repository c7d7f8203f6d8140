/*
 * Draws a player list with a search and sort bar. AthleteListComposable turns each AthleteItem
 * into an AthleteItemComposable row keyed by its id. AthleteFilterComposable switches between a
 * search field and a row holding the search icon and sort buttons. Neither composable sorts or
 * filters the players. Search text, search mode and sort type are reported through callbacks, and
 * the caller passes the resulting list and values back in.
 */
package com.talsatec.views.templateui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.talsatec.views.templateui.model.AthleteItem

/**
 * Completed is the only case, and a row shows its tick only when isCompleted is true.
 */
sealed class AthleteItemStatus {
    data class Completed(val isCompleted: Boolean) : AthleteItemStatus()
}

/**
 * Orders of a player list: by full name or by position, both ignoring case.
 */
enum class AthleteSortType(val label: String) {
    /**
     * label is the text shown on the sort button for this order.
     */
    Name("Name"),
    Position("Position"),
}

/**
 * Tags that UI tests use to find rows, ticks and the search field.
 */
const val TEST_TAG_ATHLETE_ITEM = "test_tag_athlete_item"
const val TEST_TAG_ATHLETE_COMPLETED = "test_tag_athlete_completed"
const val TEST_TAG_ATHLETE_SEARCH = "test_tag_athlete_search"

/**
 * A row with the avatar, a title and a subtitle; a green tick at the end when [status] says the
 * athlete's form is completed.
 */
@Composable
fun AthleteItemComposable(
    modifier: Modifier = Modifier,
    avatarURL: String,
    title: String,
    subTitle: String,
    status: AthleteItemStatus? = null,
    onClick: () -> Unit,
) {
    // clickable comes before padding, so the whole row, padding included, responds to taps.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .testTag(TEST_TAG_ATHLETE_ITEM),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The grey background shows inside the circle until the image draws over it.
        AsyncImage(
            model = avatarURL,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .background(Color.LightGray),
        )
        // Weighted children are measured last, so the text takes only the width left after the
        // avatar and the tick, and a long name cannot push the tick off the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 12.dp),
        ) {
            Text(text = title, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
            // An empty position leaves a single-line row.
            if (subTitle.isNotEmpty()) {
                Text(text = subTitle, fontSize = 13.sp, color = Color.Gray)
            }
        }
        // A null status or a false isCompleted shows no tick.
        if ((status as? AthleteItemStatus.Completed)?.isCompleted == true) {
            Icon(
                imageVector = Icons.Filled.CheckCircle,
                contentDescription = "Completed",
                tint = Color(0xFF2E7D32),
                modifier = Modifier.testTag(TEST_TAG_ATHLETE_COMPLETED),
            )
        }
    }
}

/**
 * The players as rows with dividers; a spinner at the end while [isLoading].
 */
@Composable
fun AthleteListComposable(
    modifier: Modifier = Modifier,
    players: List<AthleteItem>,
    isLoading: Boolean = false,
    listState: LazyListState = rememberLazyListState(),
    onPlayerClick: (AthleteItem) -> Unit,
) {
    LazyColumn(modifier = modifier, state = listState) {
        // Rows are keyed by id, so ids must be unique in the list, because LazyColumn throws on a
        // duplicate key.
        items(players, key = { it.id }) { player ->
            AthleteItemComposable(
                modifier = Modifier.background(Color.White),
                avatarURL = player.avatarUrl,
                title = player.fullName,
                subTitle = player.position,
                status = player.status,
                onClick = { onPlayerClick(player) },
            )
            // A divider follows every row, including the last.
            Divider()
        }
        // The spinner is one extra item after all the players, so it shows at the end of the list.
        if (isLoading) {
            item {
                Box(modifier = Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            }
        }
    }
}

/**
 * A search field that opens on the search icon and closes (clearing the text) on the close icon,
 * and, when [onSortTypeUpdated] is given, a choice of sort order. State is hoisted: the caller
 * feeds back what the callbacks report. [searchFullName] and [isSearchActive] are the same
 * inputs under the names the player list uses.
 */
@Composable
fun AthleteFilterComposable(
    modifier: Modifier = Modifier,
    searchText: String = "",
    searchFullName: String? = null,
    isSearchMode: Boolean = false,
    isSearchActive: Boolean? = null,
    athleteSortType: AthleteSortType? = null,
    onSearchTextChanged: (String) -> Unit,
    onSearchModeUpdated: (Boolean) -> Unit,
    onSortTypeUpdated: ((AthleteSortType) -> Unit)? = null,
) {
    // The player list's parameters win when given: searchFullName overrides searchText, and
    // isSearchActive overrides isSearchMode. For example, searchFullName "Ann" with searchText ""
    // shows "Ann".
    val text = searchFullName ?: searchText
    val searching = isSearchActive ?: isSearchMode
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        if (searching) {
            OutlinedTextField(
                value = text,
                onValueChange = onSearchTextChanged,
                singleLine = true,
                modifier = Modifier
                    .weight(1f)
                    .testTag(TEST_TAG_ATHLETE_SEARCH),
            )
            // Closing clears the text first and then leaves search mode, so the caller drops the
            // filter when the field goes away.
            IconButton(
                onClick = {
                    onSearchTextChanged("")
                    onSearchModeUpdated(false)
                }
            ) {
                Icon(Icons.Filled.Close, contentDescription = "Close search")
            }
        } else {
            IconButton(onClick = { onSearchModeUpdated(true) }) {
                Icon(Icons.Filled.Search, contentDescription = "Search")
            }
            // Without a sort callback, only the search icon shows.
            if (onSortTypeUpdated != null) {
                Row {
                    // One button per enum entry, in declaration order. The selected type is bold,
                    // and a null athleteSortType leaves every button normal.
                    AthleteSortType.entries.forEach { sortType ->
                        TextButton(onClick = { onSortTypeUpdated(sortType) }) {
                            Text(
                                text = sortType.label,
                                fontWeight = if (sortType == athleteSortType) FontWeight.Bold else FontWeight.Normal,
                            )
                        }
                    }
                }
            }
        }
    }
}
