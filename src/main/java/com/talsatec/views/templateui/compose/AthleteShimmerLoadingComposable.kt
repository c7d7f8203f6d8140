/*
 * Draws a full-screen loading skeleton for an athlete list: a grey column holds a padded header
 * with one shimmer bar, then a divider, then the row placeholders from
 * PlayerListShimmerLoadingComposable. Sizes, colours and the header test tag all come from
 * resources, so UI tests can find the header by that string.
 */
package com.talsatec.views.templateui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.talsatec.views.templateui.R

/**
 * Share of the header's inner width, after its padding, that the shimmer bar takes. For example,
 * 300dp of inner width gives a 150dp bar.
 */
private const val FIFTY_PERCENT = 0.5f

/**
 * Loading skeleton for an athlete list screen: a header bar where the squad filter goes, a divider,
 * then the placeholder player rows.
 */
@Composable
fun AthleteShimmerLoadingComposable() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.grey_98))
    ) {
        // Padding comes before fillMaxWidth, so the bar's 50% is measured inside the padded area,
        // not across the full screen.
        Column(
            modifier = Modifier
                .testTag(stringResource(id = R.string.test_tag_athlete_shimmer_loading_header))
                .padding(dimensionResource(id = R.dimen.athlete_item_padding))
                .fillMaxWidth()
        ) {
            ShimmerLoadingComposable(
                modifier = Modifier
                    .height(dimensionResource(id = R.dimen.shimmer_placeholder_label_height))
                    .fillMaxWidth(FIFTY_PERCENT)
            )
        }
        Divider(color = colorResource(id = R.color.neutral_300))
        PlayerListShimmerLoadingComposable()
    }
}
