/*
 * Draws a placeholder screen for while option data loads. A full-size grey column stacks three
 * things: a header with two shimmer blocks, a divider, and a shimmer list of choice rows. In the
 * header, a half-width label bar sits above a square icon block that is pushed to the trailing
 * edge. The list reuses ChoiceListShimmerLoadingComposable with a fixed count of three rows.
 */
package com.talsatec.views.templateui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.talsatec.views.common.compose.ui.theme.KitmanTheme
import com.talsatec.views.templateui.R
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport

/**
 * Fraction passed to fillMaxWidth, so the label placeholder takes half of the header's width after
 * padding.
 */
private const val FIFTY_PERCENT = 0.5f
private const val ITEM_COUNT = 3

@Composable
fun OptionShimmerLoadingComposable() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.grey_98)),
        horizontalAlignment = Alignment.Start
    ) {
        // The test tag comes before padding and width, so tests locate the whole padded header
        // block.
        Column(
            modifier = Modifier
                .testTag(stringResource(id = R.string.test_tag_option_shimmer_loading_header))
                .padding(dimensionResource(id = R.dimen.choice_item_horizontal_padding))
                .fillMaxWidth(),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Center
        ) {
            ShimmerLoadingComposable(
                modifier = Modifier
                    .height(dimensionResource(id = R.dimen.shimmer_placeholder_label_height))
                    .fillMaxWidth(FIFTY_PERCENT)
            )
            // align(Alignment.End) overrides the column's Start alignment for this child only, so
            // the icon sits at the trailing edge beneath the label bar.
            ShimmerLoadingComposable(
                modifier = Modifier
                    .align(Alignment.End)
                    .size(dimensionResource(id = R.dimen.shimmer_placeholder_icon_size))
            )
        }
        Divider(color = colorResource(id = R.color.neutral_300))
        // Three placeholder rows are drawn regardless of how many choices will actually load.
        ChoiceListShimmerLoadingComposable(ITEM_COUNT)
    }
}

/**
 * Preview only: it wraps the shimmer screen in KitmanTheme so theme-dependent styling resolves in
 * the design tool.
 */
@Preview(showBackground = true)
@ExcludeFromJacocoGeneratedReport
@Composable
private fun PreviewOptionShimmerLoadingComposable() {
    KitmanTheme {
        OptionShimmerLoadingComposable()
    }
}
