package com.talsatec.views.templateui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.talsatec.views.templateui.R

private const val ITEM_COUNT = 15

/**
 * Loading skeleton for a list of people: [itemCount] placeholder rows, each an avatar, two text
 * bars and a divider.
 */
@Composable
fun PlayerListShimmerLoadingComposable(itemCount: Int = ITEM_COUNT) {
    LazyColumn(
        modifier = Modifier
            .testTag(stringResource(id = R.string.test_tag_player_list_shimmer_loading))
            .background(colorResource(id = R.color.grey_98))
    ) {
        // Each row is its own item, so LazyColumn composes only the rows on screen. repeat runs
        // zero times for a count of 0 or less, which leaves an empty list.
        repeat(itemCount) {
            item { ComposableSingletonsPlayerListShimmerLoadingComposableKt1.`lambda-1`(this) }
        }
    }
}
