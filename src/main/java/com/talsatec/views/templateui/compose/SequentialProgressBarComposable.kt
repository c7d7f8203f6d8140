/*
 * Turns a list of section names and the current one into an animated progress fraction and a row
 * of titles, tinted by whether each section has been reached, and passes both to
 * ProgressBarComposable.
 */
package com.talsatec.views.templateui.compose

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Row
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.talsatec.views.templateui.R

/**
 * Subtracted from every fraction except the last section's, so the fill ends short of that
 * section's end.
 */
private const val PROGRESS_OFFSET = 0.12

@Composable
fun SequentialProgressBarComposable(
    sectionNames: List<String>,
    currentSection: String
) {
    // Is -1 when currentSection is absent, giving a target of -0.12 and no reached titles.
    val currentSectionIndex = sectionNames.indexOf(currentSection)
    // last() throws on an empty list. Example: the second of four sections gives 2 / 4 - 0.12 =
    // 0.38, and the fourth gives 1.
    val value: Float by animateFloatAsState(
        targetValue = if (sectionNames.last() == currentSection) 1f
        else (currentSectionIndex + 1).toDouble().div(sectionNames.size).minus(PROGRESS_OFFSET).toFloat(),
        animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec
    )

    ProgressBarComposable(
        progress = value,
        sectionTitles = {
            Row(verticalAlignment = Alignment.Top) {
                // Equal weights split the row evenly, and titles up to the current index use
                // grey_300.
                sectionNames.forEachIndexed { index, sectionName ->
                    ProgressBarTextComposable(
                        modifier = Modifier.weight(1f),
                        text = sectionName,
                        color = if (index <= currentSectionIndex) colorResource(id = R.color.grey_300)
                        else colorResource(id = R.color.grey_100),
                        testTag = stringResource(R.string.test_tag_sequential_progress_bar)
                    )
                }
            }
        }
    )
}

// preview

@Composable
@Preview
private fun PreviewSequentialProgressBarComposable() {
    SequentialProgressBarComposable(
        sectionNames = listOf("Vital signs", "Physical exam", "Follow up and status", "Signature"),
        currentSection = "Physical exam"
    )
}
