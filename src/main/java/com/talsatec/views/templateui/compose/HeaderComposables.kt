/*
 * Stateless header pieces: a centred event label, a tab strip and a top app bar. TabComposable
 * only reports the tapped index; the caller owns the selection and must pass the new
 * selectedTabIndex back in for the indicator to move.
 */
package com.talsatec.views.templateui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage

/**
 * The kind of event (e.g. "Game") over its description line.
 */
@Composable
fun EventComposable(
    modifier: Modifier = Modifier,
    eventType: String,
    date: String,
) {
    // Both lines are centred in the column. textAlign on the date also centres each of its lines
    // when it wraps.
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = eventType, fontSize = 13.sp, color = Color.Gray)
        Text(text = date, fontSize = 16.sp, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center)
    }
}

/**
 * Draws one tab per title, with the selection index held by the caller.
 */
@Composable
fun TabComposable(
    modifier: Modifier = Modifier,
    tabs: List<String>,
    selectedTabIndex: Int,
    selectedTabChange: (Int) -> Unit,
) {
    // An empty list draws nothing. Without this return, coerceIn(0, -1) would throw, because its
    // maximum would be below its minimum.
    if (tabs.isEmpty()) return
    // The index is clamped for the indicator only. For example, 5 with three tabs puts it on index
    // 2, and -1 puts it on index 0.
    TabRow(
        modifier = modifier,
        selectedTabIndex = selectedTabIndex.coerceIn(0, tabs.lastIndex),
        backgroundColor = Color.White,
    ) {
        // Each tap reports its index, even on the tab that is already selected.
        tabs.forEachIndexed { index, tab ->
            Tab(
                selected = index == selectedTabIndex,
                onClick = { selectedTabChange(index) },
                text = { Text(tab) },
            )
        }
    }
}

/**
 * Title bar of the medical-forms flow: a close button, the title and the examiner's avatar.
 */
@Composable
fun TopBar(
    title: String,
    avatarURL: String?,
    onCloseClick: () -> Unit,
) {
    // The examiner avatar sits in the actions slot as a 32dp circle with 12dp end padding; the
    // grey circle shows when no image is drawn.
    TopAppBar(
        title = { Text(title) },
        navigationIcon = {
            IconButton(onClick = onCloseClick) {
                Icon(Icons.Filled.Close, contentDescription = "Close")
            }
        },
        actions = {
            AsyncImage(
                model = avatarURL,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .padding(end = 12.dp)
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(Color.LightGray),
            )
        },
    )
}
