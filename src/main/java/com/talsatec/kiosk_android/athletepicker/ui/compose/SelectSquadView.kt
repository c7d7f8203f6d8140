/*
 * Lists squads as tappable rows under a bold heading and reports the id of the tapped squad
 * through onSquadSelected. The isSevenInches flag only adds 40 dp of side padding; otherwise the
 * layout is the same on every screen.
 */
package com.talsatec.kiosk_android.athletepicker.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.talsatec.data.common.model.Squad

/**
 * Lists the squads of an athlete who is in more than one; a tap passes the squad's id to
 * [onSquadSelected].
 */
@Composable
fun SelectSquadView(
    squads: ArrayList<Squad>,
    isSevenInches: Boolean,
    onSquadSelected: (Int) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = if (isSevenInches) 40.dp else 0.dp),
    ) {
        Text(
            text = "Select a squad",
            fontWeight = FontWeight.Bold,
            fontSize = ComposeValues.BEGIN_COLLECTION_TEXT_FONT_SIZE,
            modifier = Modifier.padding(ComposeValues.BEGIN_COLLECTION_TEXT_PADDING),
        )
        LazyColumn {
            // Squad ids serve as item keys, so they must be unique within the list, since
            // LazyColumn rejects a duplicate key. The keys also keep each row tied to its squad
            // when the list changes.
            items(squads, key = { it.id }) { squad ->
                Text(
                    text = squad.name,
                    fontSize = ComposeValues.ATHLETE_GRID_TEXT_SIZE_DEFAULT,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onSquadSelected(squad.id) }
                        .padding(ComposeValues.BEGIN_COLLECTION_TEXT_PADDING),
                )
                // One divider follows every squad row, the last included.
                Divider()
            }
        }
    }
}
