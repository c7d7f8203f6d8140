/*
 * Renders a placeholder calendar list while real data loads. CalendarShimmerLoadingComposable
 * builds a LazyColumn of itemCount rows and picks a placeholder shape for each row by its index: a
 * half-width month header, an event row, or a date row without an event. One Shimmer is created at
 * the top and passed down to every row, so all rows share the same effect. Sizes and colours come
 * from resources.
 */
package com.talsatec.views.templateui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview

import com.talsatec.views.common.compose.ui.theme.KitmanTheme
import com.talsatec.views.templateui.R
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport
import com.valentinilk.shimmer.Shimmer
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.rememberShimmer

/**
 * Default row count. EVENT_INDEXES is built from it too, so indexes at or above this value never
 * count as event rows, even when itemCount is larger.
 */
private const val MAX_ITEMS: Int = 30
/**
 * This index is checked before EVENT_INDEXES, so row 4 shows the month header even though 4 is
 * also in the event set.
 */
private const val MONTH_INDEX: Int = 4
private const val FIFTY_PERCENT: Float = 0.5f

// Every fourth row shows an event placeholder
private val EVENT_INDEXES: HashSet<Int> = (0 until MAX_ITEMS step 4).toHashSet()

@Composable
fun CalendarShimmerLoadingComposable(
    modifier: Modifier = Modifier,
    itemCount: Int = MAX_ITEMS,
) {
    // Remembered across recompositions; ShimmerBounds.View ties the effect to the view's bounds.
    val shimmer = rememberShimmer(shimmerBounds = ShimmerBounds.View)

    LazyColumn(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.calendar_day_schedule_padding)),
    ) {
        items(itemCount) {
            // With itemCount 5, as in the preview, row 0 is an event row, rows 1 to 3 are no-event
            // rows and row 4 is the month header.
            when {
                it == MONTH_INDEX -> CalendarMonthShimmerLoadingComposable(shimmer)
                EVENT_INDEXES.contains(it) -> CalendarDateEventShimmerLoadingComposable(shimmer = shimmer)
                else -> CalendarDateNoEventShimmerLoadingComposable(shimmer)
            }
        }
    }
}

@Composable
private fun CalendarMonthShimmerLoadingComposable(shimmer: Shimmer) {
    ShimmerLoadingComposable(
        modifier = Modifier
            .fillMaxWidth(FIFTY_PERCENT)
            .height(dimensionResource(R.dimen.calendar_month_shimmer_loading_height)),
        color = colorResource(R.color.grey_surface),
        shimmer = shimmer,
    )
}

@Composable
private fun CalendarDateNoEventShimmerLoadingComposable(shimmer: Shimmer) {
    // Two bars in one row: a fixed calendar_day_week_width block, then a bar filling the remaining
    // width.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = dimensionResource(R.dimen.calendar_day_schedule_padding)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ShimmerLoadingComposable(
            modifier = Modifier
                .padding(end = dimensionResource(R.dimen.calendar_day_schedule_padding))
                .height(dimensionResource(R.dimen.calendar_shimmer_loading_height))
                .width(dimensionResource(R.dimen.calendar_day_week_width)),
            color = colorResource(R.color.grey_surface),
            shimmer = shimmer,
        )
        ShimmerLoadingComposable(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.calendar_shimmer_loading_height)),
            color = colorResource(R.color.grey_surface),
            shimmer = shimmer,
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview()
@Composable
private fun PreviewCalendarShimmerLoadingComposable() {
    KitmanTheme { CalendarShimmerLoadingComposable(itemCount = 5) }
}
