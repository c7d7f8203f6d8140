/*
 * Holds one composable lambda for a lazy list item that stands in for a player row while data
 * loads: a round shimmer, two shimmer bars and a small square shimmer in a row, with a divider
 * below. As a val on an object, the lambda is created once and reused by every item that uses it.
 */
package com.talsatec.views.templateui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.talsatec.views.templateui.R

internal object ComposableSingletonsPlayerListShimmerLoadingComposableKt1 {

    // Placeholder player row shown while the list is loading, followed by a divider
    val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        Row(
            modifier = Modifier.testTag(stringResource(id = R.`string`.test_tag_player_list_shimmer_loading_item))
                .background(color = colorResource(id = R.color.white))
                .padding(all = dimensionResource(id = R.dimen.athlete_item_padding)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Clipping to CircleShape before sizing gives a round placeholder of athlete_item_size
            // where the avatar would be.
            ShimmerLoadingComposable(
                modifier = Modifier.clip(shape = CircleShape)
                    .size(size = dimensionResource(id = R.dimen.athlete_item_size))
            )
            // weight(1f) gives this column all the width left after the avatar and the trailing
            // shimmer, which pushes the trailing shimmer to the row's end.
            Column(
                modifier = Modifier.weight(1f).padding(
                    start = dimensionResource(id = R.dimen.athlete_item_start_padding),
                    end = dimensionResource(id = R.dimen.athlete_item_padding)
                ),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.athlete_shimmer_loading_text_spacing))
            ) {
                // Because fillMaxWidth comes first, its fixed width wins over size, so this bar
                // spans the column and size only sets its height.
                ShimmerLoadingComposable(
                    modifier = Modifier.fillMaxWidth()
                        .size(size = dimensionResource(id = R.dimen.shimmer_placeholder_icon_size))
                )
                // The second bar matches the first and is separated from it by
                // athlete_shimmer_loading_text_spacing.
                ShimmerLoadingComposable(
                    modifier = Modifier.fillMaxWidth()
                        .size(size = dimensionResource(id = R.dimen.shimmer_placeholder_icon_size))
                )
            }
            // This square has no weight, so it keeps its icon size at the row's end.
            ShimmerLoadingComposable(
                modifier = Modifier.size(size = dimensionResource(id = R.dimen.shimmer_placeholder_icon_size))
            )
        }
        Divider(
            modifier = Modifier.background(color = colorResource(id = R.color.white))
                .padding(horizontal = dimensionResource(id = R.dimen.athlete_item_padding)),
            color = colorResource(id = R.color.neutral_300)
        )
    }
}
