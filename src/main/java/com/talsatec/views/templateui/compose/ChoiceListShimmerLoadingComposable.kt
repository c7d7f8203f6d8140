/*
 * Renders a placeholder list to show while choice items load. It is a lazy column of itemCount
 * rows on a grey background. Each white row holds a wide shimmer bar for the label and a square
 * shimmer for the icon, followed by a divider. The column and each row carry test tags read from
 * string resources, so UI tests can find them. The preview wraps the default list in the app
 * theme.
 */
package com.talsatec.views.templateui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.talsatec.views.common.compose.ui.theme.KitmanTheme
import com.talsatec.views.templateui.R
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport

/**
 * Default number of placeholder rows when the caller passes no count.
 */
private const val ITEM_COUNT = 15
/**
 * Zero inset for the last divider, kept as a plain Int and turned into dp where it is used.
 */
private const val NO_HORIZONTAL_PADDING = 0

@Composable
fun ChoiceListShimmerLoadingComposable(itemCount: Int = ITEM_COUNT) {
    LazyColumn(
        modifier = Modifier
            .testTag(stringResource(id = R.string.test_tag_choice_list_shimmer_loading))
            .background(colorResource(id = R.color.grey_98))
    ) {
        // repeat inside the LazyListScope adds one item per index, so an itemCount of zero or less
        // adds no rows and leaves only the empty grey column.
        repeat(itemCount) { index ->
            item {
                Row(
                    modifier = Modifier
                        .testTag(stringResource(id = R.string.test_tag_choice_item_shimmer_loading))
                        .background(colorResource(id = R.color.white))
                        .padding(
                            horizontal = dimensionResource(id = R.dimen.choice_item_horizontal_padding),
                            vertical = dimensionResource(id = R.dimen.choice_item_vertical_padding)
                        ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the label bar all the row width the icon does not take, and
                    // the end padding keeps a gap before the icon.
                    ShimmerLoadingComposable(
                        modifier = Modifier
                            .height(dimensionResource(id = R.dimen.shimmer_placeholder_label_height))
                            .weight(1f)
                            .padding(
                                end = dimensionResource(id = R.dimen.choice_item_horizontal_padding)
                            )
                    )

                    ShimmerLoadingComposable(
                        modifier = Modifier.size(dimensionResource(id = R.dimen.shimmer_placeholder_icon_size))
                    )
                }
                // The divider is emitted inside the same item as its row, so a row and its
                // separator are laid out and scrolled as one unit.
                Divider(
                    modifier = Modifier
                        .background(colorResource(id = R.color.white))
                        .padding(
                            // The divider under the last item spans the full width
                            horizontal = if (index < itemCount - 1) {
                                // With the default count of 15, indices 0 to 13 get this inset and
                                // index 14 falls through to zero.
                                dimensionResource(id = R.dimen.choice_item_horizontal_padding)
                            } else {
                                NO_HORIZONTAL_PADDING.dp
                            }
                        ),
                    color = colorResource(id = R.color.neutral_300)
                )
            }
        }
    }
}

/**
 * Preview only, excluded from the coverage report by this annotation.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun PreviewChoiceListShimmerLoadingComposable() {
    KitmanTheme {
        ChoiceListShimmerLoadingComposable()
    }
}
