/*
 * Lays out red-flag strings as a grid of icon-and-text cells, wrapping after maxColumns cells per
 * row. Each string becomes a Row with a decorative icon and semibold grey text, weighted to share
 * its line. The last maxColumns entries of the list get no bottom spacing, so the grid ends
 * without a trailing gap.
 */
package com.talsatec.views.templateui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talsatec.views.common.compose.ui.theme.KitmanTheme
import com.talsatec.views.templateui.R
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport

/**
 * The caller's modifier is applied to the whole FlowRow, not to each cell. An empty redFlags list
 * gives an empty FlowRow.
 */
@Composable
fun RedFlagListComposable(
    modifier: Modifier = Modifier,
    redFlags: List<String>,
    maxColumns: Int
) {
    // FlowRow keeps the same number of columns on every row without making the list scrollable.
    FlowRow(
        modifier = modifier.fillMaxWidth(),
        maxItemsInEachRow = maxColumns,
        horizontalArrangement =
            Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_between_columns))
    ) {
        // It's necessary that all rows inside the FlowRow have the same dimension
        // Therefore, instead of the composable taking all the available width, a weight Modifier
        // divides all the columns in equal widths
        redFlags.forEachIndexed { index, text ->
            Row(
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        bottom =
                            if (index > redFlags.lastIndex - maxColumns) {
                                // Chosen when index is among the last maxColumns positions. With 6
                                // flags and maxColumns 3, lastIndex is 5 and the threshold is 2,
                                // so indices 3, 4 and 5 get zero padding, and 0 to 2 keep the
                                // resource spacing.
                                NO_BOTTOM_PADDING.dp
                            } else {
                                dimensionResource(R.dimen.red_flag_list_item_bottom_padding)
                            }
                    ),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // The icon has no content description, so accessibility services read only the
                // text. Its top padding sits outside the fixed icon size and adds to the cell
                // height.
                Image(
                    painter = painterResource(com.talsatec.views.common.R.drawable.icon_red_flag),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = dimensionResource(R.dimen.red_flag_item_icon_top_padding))
                        .size(dimensionResource(R.dimen.red_flag_item_icon_size)),
                    alignment = Alignment.CenterStart
                )
                // The dimension resource's number is reused as sp, so the font follows the user's
                // text scale.
                Text(
                    modifier = Modifier.padding(
                        start = dimensionResource(R.dimen.red_flag_item_text_start_padding)
                    ),
                    text = text,
                    fontSize = dimensionResource(id = R.dimen.red_flag_item_font_size).value.sp,
                    color = colorResource(id = R.color.grey_300),
                    fontWeight = FontWeight.SemiBold
                )
            }
        }
    }
}

/**
 * A plain Int, converted with .dp where it is used.
 */
private const val NO_BOTTOM_PADDING = 0

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
private fun PreviewRedFlagListComposable() {
    KitmanTheme {
        // With three flags and maxColumns 5, lastIndex 2 gives a threshold of -3, so all three
        // cells share one row with no bottom padding.
        RedFlagListComposable(redFlags = listOf("Red flag 1", "Red flag 2", "Red flag 3"), maxColumns = 5)
    }
}
