/*
 * Lays out athletes in a lazy grid with a fixed number of columns, one card per athlete. Each card
 * shows a round, cropped photo loaded from the avatar URL, with the full name beneath it. The size
 * setting is turned once per composition into an image size, a column count and a text size, and
 * every card shares them. A tap anywhere on a card passes that athlete to the click callback. The
 * grid itself keeps no selection state.
 */
package com.talsatec.kiosk_android.athletepicker.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import coil.compose.AsyncImage
import com.talsatec.data.common.model.Athlete
import com.talsatec.views.common.compose.model.AthleteGridViewSize

/**
 * Athletes as cards of photo and name; [gridViewSize] sets the photo size and the column count.
 */
@Composable
fun AthleteGridView(
    athletes: List<Athlete>,
    gridViewSize: AthleteGridViewSize,
    onAthleteClick: (Athlete) -> Unit,
) {
    // Each size maps to one image size and one column count from ComposeValues. The when is an
    // expression, so it must cover all three values, and a new enum value will not compile until
    // it is added here.
    val (imageSize, columns) = when (gridViewSize) {
        AthleteGridViewSize.SMALL ->
            ComposeValues.ATHLETE_GRID_IMAGE_SIZE_SMALL to ComposeValues.GRID_COUNT_SMALL
        AthleteGridViewSize.MEDIUM ->
            ComposeValues.ATHLETE_GRID_IMAGE_SIZE_MEDIUM to ComposeValues.GRID_COUNT_MEDIUM
        AthleteGridViewSize.LARGE ->
            ComposeValues.ATHLETE_GRID_IMAGE_SIZE_LARGE to ComposeValues.GRID_COUNT_LARGE
    }
    // Only LARGE gets the larger name text; SMALL and MEDIUM share the default size.
    val textSize = if (gridViewSize == AthleteGridViewSize.LARGE) {
        ComposeValues.ATHLETE_GRID_TEXT_SIZE_LARGE
    } else {
        ComposeValues.ATHLETE_GRID_TEXT_SIZE_DEFAULT
    }

    LazyVerticalGrid(
        columns = GridCells.Fixed(columns),
        modifier = Modifier.fillMaxSize(),
    ) {
        // One card per athlete, in list order; an empty list gives an empty grid.
        items(athletes) { athlete ->
            Card(
                modifier = Modifier
                    .padding(ComposeValues.ATHLETE_CARD_PADDING)
                    .clickable { onAthleteClick(athlete) },
                elevation = ComposeValues.ATHLETE_CARD_ELEVATION,
            ) {
                // The inner padding reuses the card's outer padding value, which keeps the photo
                // and name off the card edge.
                Column(
                    modifier = Modifier.padding(ComposeValues.ATHLETE_CARD_PADDING),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    AsyncImage(
                        model = athlete.avatarURL,
                        contentDescription = athlete.fullName(),
                        contentScale = ContentScale.Crop,
                        modifier = Modifier
                            .size(imageSize)
                            .clip(CircleShape),
                    )
                    // Long names are cut to TEXT_MAX_LINES lines with an ellipsis, so one long
                    // name cannot grow its card without limit.
                    Text(
                        text = athlete.fullName(),
                        fontSize = textSize,
                        maxLines = ComposeValues.TEXT_MAX_LINES,
                        overflow = TextOverflow.Ellipsis,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}
