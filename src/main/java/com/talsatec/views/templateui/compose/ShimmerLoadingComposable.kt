/*
 * Draws a rounded, clipped placeholder with a shimmer animation from the compose-shimmer library,
 * tagged for UI tests. The outer box sets the shape, base color and shimmer, and an inner box
 * fills it with the background color.
 */
package com.talsatec.views.templateui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.talsatec.views.common.compose.ui.theme.KitmanTheme
import com.talsatec.views.templateui.R
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport
import com.valentinilk.shimmer.Shimmer
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.rememberShimmer
import com.valentinilk.shimmer.shimmer

/**
 * Passing one Shimmer to several placeholders lets them share its animation state instead of each
 * remembering its own.
 */
@Composable
fun ShimmerLoadingComposable(
    modifier: Modifier = Modifier,
    color: Color = colorResource(id = R.color.neutral_200),
    backgroundColor: Color = colorResource(id = R.color.grey_100),
    shimmer: Shimmer = rememberShimmer(ShimmerBounds.View)
) {
    // Size must come from modifier. The only child uses matchParentSize, which does not add to the
    // box's measured size, so without a size the placeholder is zero-sized.
    Box(
        modifier = modifier
            .testTag(stringResource(R.string.test_tag_shimmer_loading))
            .clip(RoundedCornerShape(dimensionResource(id = R.dimen.shimmer_placeholder_radius)))
            .background(color)
            .shimmer(shimmer)
    ) {
        Box(
            modifier = Modifier
                .matchParentSize()
                .background(backgroundColor)
        )
    }
}

// preview

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun PreviewShimmerComposable() {
    KitmanTheme {
    }
}
