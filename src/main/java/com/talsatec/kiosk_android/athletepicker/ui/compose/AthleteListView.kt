/*
 * Lays out athletes as a lazy, full-width list with a divider under each row. Each row shows a
 * round, cropped photo, then the full name and, when present, the position. Tapping a row passes
 * its athlete to the click callback.
 */
package com.talsatec.kiosk_android.athletepicker.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import coil.compose.AsyncImage
import com.talsatec.data.common.model.Athlete

/**
 * Athletes as rows of photo, name and position.
 */
@Composable
fun AthleteListView(
    athletes: List<Athlete>,
    onAthleteClick: (Athlete) -> Unit,
) {
    // Rows are composed only as they scroll into view, so a long roster costs little up front.
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // Clickable comes before padding in the row's modifier, so the padded margin around the
        // photo and text also takes taps.
        items(athletes) { athlete ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onAthleteClick(athlete) }
                    .padding(ComposeValues.ATHLETE_CARD_PADDING),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                AsyncImage(
                    model = athlete.avatarURL,
                    contentDescription = athlete.fullName(),
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .size(ComposeValues.ATHLETE_ROW_IMAGE_SIZE)
                        .clip(CircleShape),
                )
                Column(modifier = Modifier.padding(start = ComposeValues.ATHLETE_ROW_TEXT_PADDING_START)) {
                    Text(
                        text = athlete.fullName(),
                        fontSize = ComposeValues.ATHLETE_ROW_TEXT_FONT_SIZE,
                        maxLines = ComposeValues.TEXT_MAX_LINES,
                        overflow = TextOverflow.Ellipsis,
                    )
                    // A null position gives no second line, leaving the name alone beside the
                    // photo.
                    athlete.position?.let { Text(text = it) }
                }
            }
            // The divider sits inside the item block, so one follows every row, the last included.
            Divider()
        }
    }
}
