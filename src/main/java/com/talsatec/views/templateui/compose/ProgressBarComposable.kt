/*
 * Shows a clamped linear progress indicator with the caller's section titles below it. It also
 * provides a small centred text composable, tagged for tests, that such titles can use.
 */
package com.talsatec.views.templateui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A full-width progress line ([progress] from 0 to 1) with the section titles beneath it.
 */
@Composable
fun ProgressBarComposable(
    progress: Float,
    sectionTitles: @Composable () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        // Clamps the input so out-of-range values still draw: 1.3 draws as full and -0.2 as empty.
        LinearProgressIndicator(
            progress = progress.coerceIn(0f, 1f),
            modifier = Modifier.fillMaxWidth(),
        )
        sectionTitles()
    }
}

@Composable
fun ProgressBarTextComposable(
    modifier: Modifier = Modifier,
    text: String,
    color: Color,
    testTag: String,
) {
    // Long titles wrap to at most two lines and then end in an ellipsis. The caller's modifier
    // comes first, so its sizing applies before the top padding and the tag.
    Text(
        text = text,
        color = color,
        fontSize = 12.sp,
        maxLines = 2,
        overflow = TextOverflow.Ellipsis,
        textAlign = TextAlign.Center,
        modifier = modifier
            .padding(top = 4.dp)
            .testTag(testTag),
    )
}
