/*
 * Shows a dialog listing a player's injuries and sends the chosen one to whichever callback the
 * caller supplied. Two parallel parameter sets are merged at the top: player* values over athlete*
 * ones, linkedInjuries over linkedInjuryList, onDismiss over onCloseDialog, and
 * onInjurySelectedClicked over onClickLinkedInjury. The dialog holds no selection state. Each tick
 * comes from the injury's own selected flag, so the caller must pass a rebuilt list to move it.
 */
package com.talsatec.views.templateui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.talsatec.network.api.injury.model.LinkedInjury
import com.talsatec.resources.android.R as ResourcesR

/**
 * Shared by every injury row, so tests find rows by count or position.
 */
const val TEST_TAG_LINKED_INJURY_ITEM = "test_tag_linked_injury_item"
/**
 * Tags the extra "no injury" row, which exists only when onInjurySelectedClicked is given.
 */
const val TEST_TAG_NO_LINKED_INJURY = "test_tag_no_linked_injury"

/**
 * Lets the examiner pick which of the player's injuries a form is linked to. A click on an injury
 * passes its id on. The medical-forms flow calls it with the player* names, [onClickLinkedInjury]
 * and [onDismiss]; the concussion sign-off with the athlete* names, [onInjurySelectedClicked]
 * (which may also receive null, from the "no injury" row) and [onCloseDialog]. The dialog is wider
 * on tablets; [isFromAllDataSection] does not change it.
 */
@Composable
fun LinkedInjuryDialogComposable(
    playerFullName: String? = null,
    playerPosition: String? = null,
    playerAvatarUrl: String? = null,
    linkedInjuries: List<LinkedInjury>? = null,
    athleteFullName: String? = null,
    athletePosition: String? = null,
    athleteAvatarUrl: String? = null,
    linkedInjuryList: List<LinkedInjury>? = null,
    isTablet: Boolean = false,
    isFromAllDataSection: Boolean = false,
    onClickLinkedInjury: ((String) -> Unit)? = null,
    onInjurySelectedClicked: ((String?) -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    onCloseDialog: (() -> Unit)? = null,
) {
    // A non-null linkedInjuries wins even when it is empty. For example, an empty linkedInjuries
    // plus three items in linkedInjuryList shows no rows.
    val injuries = linkedInjuries ?: linkedInjuryList.orEmpty()
    // With neither callback given, the close button, back press and outside tap all do nothing.
    val close = onDismiss ?: onCloseDialog ?: {}
    // When both callbacks are given, only onInjurySelectedClicked runs. onClickLinkedInjury only
    // ever receives non-null ids.
    val select: (String?) -> Unit = { id ->
        if (onInjurySelectedClicked != null) {
            onInjurySelectedClicked(id)
        } else if (id != null) {
            onClickLinkedInjury?.invoke(id)
        }
    }
    // On tablets the platform width is switched off, so the Surface's 480 to 640dp bounds decide
    // the width. On phones the platform default width applies.
    Dialog(onDismissRequest = close, properties = DialogProperties(usePlatformDefaultWidth = !isTablet)) {
        Surface(
            shape = RoundedCornerShape(8.dp),
            color = Color.White,
            modifier = if (isTablet) Modifier.widthIn(min = 480.dp, max = 640.dp) else Modifier,
        ) {
            Column(modifier = Modifier.padding(24.dp)) {
                Row(verticalAlignment = Alignment.Top) {
                    Column(modifier = Modifier.weight(1f)) {
                        // Each field falls back on its own. For example, playerFullName with a
                        // null playerPosition shows the player name next to athletePosition.
                        PlayerHeader(
                            avatarUrl = playerAvatarUrl ?: athleteAvatarUrl,
                            fullName = playerFullName ?: athleteFullName.orEmpty(),
                            position = playerPosition ?: athletePosition.orEmpty(),
                        )
                    }
                    // Runs the same close callback as a dismissal from outside the dialog.
                    IconButton(onClick = close) {
                        Icon(Icons.Filled.Close, contentDescription = stringResource(ResourcesR.string.label_close))
                    }
                }
                // The list height is capped at 400dp; longer lists scroll inside the dialog.
                LazyColumn(modifier = Modifier.padding(top = 16.dp).heightIn(max = 400.dp)) {
                    // Ids are the lazy keys, so they must be unique within the list, because
                    // LazyColumn rejects duplicate keys.
                    items(injuries, key = { it.id }) { injury ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { select(injury.id) }
                                .padding(vertical = 12.dp)
                                .testTag(TEST_TAG_LINKED_INJURY_ITEM),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Column(modifier = Modifier.weight(1f)) {
                                Text(text = injury.injury, fontSize = 16.sp)
                                // The date is shown when it is non-empty, otherwise the team name.
                                // If both are empty, the second line is left out.
                                val detail = injury.date.ifEmpty { injury.organisationTeamName }
                                if (detail.isNotEmpty()) Text(text = detail, fontSize = 13.sp, color = Color.Gray)
                            }
                            // The tick follows the data, so several rows can show it if several
                            // injuries are flagged.
                            if (injury.selected) Icon(Icons.Filled.Check, contentDescription = null)
                        }
                        // A divider follows every injury row, the last one included, but not the
                        // "no injury" row.
                        Divider()
                    }
                    if (onInjurySelectedClicked != null) {
                        // Added after all injuries and passes null, which select forwards to
                        // onInjurySelectedClicked.
                        item {
                            Text(
                                text = stringResource(ResourcesR.string.no_injury_selected),
                                fontSize = 16.sp,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable { select(null) }
                                    .padding(vertical = 12.dp)
                                    .testTag(TEST_TAG_NO_LINKED_INJURY),
                            )
                        }
                    }
                }
            }
        }
    }
}
