/*
 * Renders a lazy list of Choice entries as tappable rows. ChoiceListComposable maps each Choice
 * onto ChoiceItemComposable: the label, the discipline as the second line and the status label as
 * a red pill. It wraps the click so the caller gets back the whole Choice, not just a row index.
 * Rows hold no state of their own.
 */
package com.talsatec.views.templateui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talsatec.views.templateui.model.Choice
import com.talsatec.views.templateui.model.ChoiceStatus

/**
 * Every row carries this same tag, so tests tell rows apart by count or position, not by tag.
 */
const val TEST_TAG_CHOICE_ITEM = "test_tag_choice_item"

/**
 * A tappable row with a label, an optional second line and an optional pill (a [ChoiceStatus]
 * label or any short text), ending in a chevron.
 */
@Composable
fun ChoiceItemComposable(
    modifier: Modifier = Modifier,
    label: String = "",
    subLabel: String? = null,
    displayPill: String? = null,
    onClick: () -> Unit,
) {
    // clickable sits before padding, so the tap area covers the padded row edge to edge.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 14.dp)
            .testTag(TEST_TAG_CHOICE_ITEM),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight gives the text column whatever width is left after the pill and chevron, so a
        // long label wraps instead of pushing them off the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = label, fontSize = 16.sp)
            // A null second line is omitted entirely, so a row without a discipline is shorter.
            subLabel?.let { Text(text = it, fontSize = 13.sp, color = Color.Gray) }
        }
        // Null draws no pill. An empty string still draws a small red chip made of its padding
        // alone.
        displayPill?.let {
            Text(
                text = it,
                fontSize = 12.sp,
                color = Color.White,
                modifier = Modifier
                    .background(Color(0xFFC62828), RoundedCornerShape(12.dp))
                    .padding(horizontal = 8.dp, vertical = 2.dp),
            )
        }
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, tint = Color.Gray)
    }
}

/**
 * A scrolling list with one ChoiceItemComposable per Choice on a white background. A tap passes
 * the tapped Choice to onChoiceClick.
 */
@Composable
fun ChoiceListComposable(
    modifier: Modifier = Modifier,
    choiceItems: List<Choice>,
    onChoiceClick: (Choice) -> Unit,
) {
    LazyColumn(modifier = modifier) {
        // No key is given, so items are tracked by position, and reordering choiceItems recomposes
        // rows by index.
        items(choiceItems) { choice ->
            ChoiceItemComposable(
                modifier = Modifier.background(Color.White),
                label = choice.label,
                subLabel = choice.discipline,
                displayPill = choice.status?.label,
                onClick = { onChoiceClick(choice) },
            )
            // A divider follows every item, the last one included.
            Divider()
        }
    }
}
