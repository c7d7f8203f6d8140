/*
 * Draws a rounded card of grey shimmering blocks that stands in for a calendar event row while it
 * loads. A narrow left column holds a date block and a day-of-week block, and a wider right column
 * holds a row of two short labels above one full-width line. One Shimmer instance is passed to
 * every ShimmerLoadingComposable call, so all blocks share the same animation state.
 */
package com.talsatec.views.templateui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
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
 * Fraction passed to fillMaxWidth for the two labels in the top area of the event details.
 */
private const val SHIMMER_LABEL_FIFTY_PERCENT = 0.5F

/**
 * Callers can pass their own Shimmer to keep this card in step with other shimmering items.
 * Otherwise a remembered one with ShimmerBounds.View is created.
 */
@Composable
fun CalendarDateEventShimmerLoadingComposable(
    modifier: Modifier = Modifier,
    shimmer: Shimmer = rememberShimmer(ShimmerBounds.View),
) {
    // Modifier order matters: clip comes before background so the fill gets rounded corners, and
    // padding comes after background so the content sits inside the coloured card.
    Row(
        modifier =
        modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(dimensionResource(R.dimen.calendar_day_schedule_events_radius)))
            .background(colorResource(R.color.surface_container))
            .padding(dimensionResource(R.dimen.calendar_day_schedule_padding)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Top left of the Card
        Column(
            modifier =
            Modifier
                .padding(end = dimensionResource(R.dimen.calendar_day_schedule_padding))
                .width(dimensionResource(R.dimen.calendar_day_week_width)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Grey fill for the date block, which spans the fixed calendar_day_week_width of this
            // column.
            val colour = colorResource(R.color.grey_surface)
            // Date
            ShimmerLoadingComposable(
                Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(R.dimen.calendar_date_shimmer_loading_height)),
                colour,
                shimmer = shimmer,
            )
            // Day of week
            ShimmerLoadingComposable(
                Modifier
                    .padding(top = dimensionResource(R.dimen.calendar_schedule_list_spacing_between))
                    .fillMaxWidth()
                    .height(dimensionResource(R.dimen.calendar_shimmer_loading_height)),
                colorResource(R.color.grey_surface),
                shimmer = shimmer,
            )
        }
        // Event details
        Column(
            modifier =
            Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Top Area
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The first label takes half of the width still free in this row.
                ShimmerLoadingComposable(
                    Modifier
                        .fillMaxWidth(SHIMMER_LABEL_FIFTY_PERCENT)
                        .height(dimensionResource(R.dimen.calendar_shimmer_loading_height)),
                    colorResource(R.color.grey_surface),
                    shimmer = shimmer,
                )
                // The weighted Spacer takes whatever width the two labels leave, pushing the
                // second label to the row's trailing edge.
                Spacer(modifier = Modifier.weight(1f))
                // Row measures its unweighted children in order against the width still left, so
                // this label gets half of the remainder. For a 400dp row, the first label is
                // 200dp, this one is 100dp, and the spacer is 100dp.
                ShimmerLoadingComposable(
                    Modifier
                        .fillMaxWidth(SHIMMER_LABEL_FIFTY_PERCENT)
                        .height(dimensionResource(R.dimen.calendar_shimmer_loading_height)),
                    colorResource(R.color.grey_surface),
                    shimmer = shimmer,
                )
            }
            // Bottom area
            ShimmerLoadingComposable(
                Modifier
                    .fillMaxWidth()
                    .padding(top = dimensionResource(R.dimen.calendar_schedule_list_spacing_between))
                    .height(dimensionResource(R.dimen.calendar_shimmer_loading_height)),
                colorResource(R.color.grey_surface),
                shimmer = shimmer,
            )
        }
    }
}

/**
 * Exists only for the IDE preview: it is kept out of the Jacoco coverage report, and the
 * unused-member warning is suppressed because no code calls it.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(name = "CalendarDateEventShimmerLoadingComposable", showBackground = true)
@Suppress("UnusedPrivateMember")
@Composable
private fun PreviewCalendarDateEventShimmerLoadingComposable() {
    // The theme wraps the card so the preview renders inside the app theme, using the default
    // modifier and a freshly remembered shimmer.
    KitmanTheme {
        CalendarDateEventShimmerLoadingComposable()
    }
}
