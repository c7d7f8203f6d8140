/*
 * Draws a full-size loading overlay: a box that fills its parent with a solid background and
 * centres a circular progress indicator. By default the indicator uses the theme's primary colour
 * and the background is white. The box carries a test tag from a string resource.
 */
package com.talsatec.views.templateui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.talsatec.views.templateui.R
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport

/**
 * Both defaults are read during composition, so callers can override either colour independently.
 */
@Composable
fun CircularProgressComposable(
    color: Color = MaterialTheme.colors.primary,
    backgroundColor: Color = colorResource(id = R.color.white)
) {
    Box(
        modifier = Modifier
            .testTag(stringResource(id = R.string.test_tag_circular_progress))
            .fillMaxSize()
            .background(color = backgroundColor)
            .clickable(enabled = false) {},
        contentAlignment = Alignment.Center
    ) {
        // No progress value is passed, so the indicator spins indeterminately.
        CircularProgressIndicator(color = color)
    }
}

/**
 * Preview with the default colours and no theme wrapper.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun PreviewCircularProgressComposable() {
    CircularProgressComposable()
}
