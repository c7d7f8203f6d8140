/*
 * Renders a compact row of event markers for a calendar day. The count is capped at three slots,
 * and when the real count goes past that cap, the last slot is drawn as a cross instead of a dot.
 * Spacing, size and color come from resources. A light/dark preview stacks one row for each count
 * from one to three.
 */
package com.talsatec.views.templateui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.talsatec.views.common.compose.ui.theme.KitmanTheme
import com.talsatec.views.templateui.R
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport

private const val MAX_DOTS = 3

/**
 * Shows one dot per event type, up to [MAX_DOTS] dots.
 * When there are more than three event types, the third dot is replaced by a cross
 * made of a vertical and a horizontal divider: ••+
 *
 * @param modifier the modifier to apply to this composable
 * @param dotCount number of event types to show
 */
@Composable
fun CalendarEventDotsComposable(
    modifier: Modifier = Modifier,
    dotCount: Int,
) {
    // Caps the number of slots. A zero or negative count gives an empty row, because repeat then
    // runs no iterations. For example, dotCount 7 gives 3 slots.
    val visibleDots = dotCount.coerceAtMost(MAX_DOTS)
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.calendar_event_dots_spacing)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Indexes 0 and 1 are always dots. Index 2 is a dot only when dotCount is exactly 3, so
        // any count of 4 or more shows two dots and a cross.
        repeat(visibleDots) { index ->
            if (index < 2 || (dotCount == 3)) {
                Box(
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.calendar_event_dots_size))
                        .clip(CircleShape)
                        .background(colorResource(R.color.dark_mint)),
                )
            } else {
                // Uses the same size as a dot, so the cross keeps the row's spacing. Both dividers
                // are centered in it so they overlap into a plus.
                Box(
                    modifier = Modifier.size(dimensionResource(R.dimen.calendar_event_dots_size)),
                    contentAlignment = Alignment.Center,
                ) {
                    VerticalDivider(
                        color = colorResource(R.color.dark_mint),
                    )
                    HorizontalDivider(
                        color = colorResource(R.color.dark_mint),
                    )
                }
            }
        }
    }
}

@PreviewLightDark
@ExcludeFromJacocoGeneratedReport
@Composable
private fun PreviewCalendarEventDotsComposable() {
    KitmanTheme {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Passes the counts 1, 2 and 3, so each preview row draws only dots.
            repeat(MAX_DOTS) {
                CalendarEventDotsComposable(dotCount = it + 1)
            }
        }
    }
}
