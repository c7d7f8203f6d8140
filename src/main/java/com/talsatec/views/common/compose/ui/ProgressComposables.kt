/*
 * Two composables that each fill the space they are given and centre their content: an
 * indeterminate spinner, and a success tick that scales and fades in. Each exposes a test tag, so
 * tests can find the spinner or the tick.
 */
package com.talsatec.views.common.compose.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/**
 * Set on the indicator itself, not on the centring Box.
 */
const val TEST_TAG_PROGRESS_BAR = "test_tag_circular_progress_bar"
/**
 * Set on the green circle, which exists only while the tick is visible or animating.
 */
const val TEST_TAG_SUCCESS_TICK = "test_tag_success_tick"

/**
 * An indeterminate spinner centred in the space it is given.
 */
@Composable
fun CircularIndeterminateProgressBar(modifier: Modifier = Modifier) {
    // The caller's modifier comes first and `fillMaxSize` is added after it, so the spinner is
    // centred in whatever space remains.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(modifier = Modifier.testTag(TEST_TAG_PROGRESS_BAR))
    }
}

/**
 * A green tick that grows into view when [visible] becomes true, shown after a submission.
 */
@Composable
fun SuccessTick(visible: Boolean) {
    // Remembered so that the same state persists across recompositions. Because it starts false, a
    // `visible` of true on the first composition still plays the enter animation instead of
    // appearing at once.
    val state = remember { MutableTransitionState(false) }
    // Updating the target on every recomposition drives the animation in either direction. Going
    // back to false uses the default exit, because only `enter` is given.
    state.targetState = visible
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // The tick scales and fades in together.
        AnimatedVisibility(visibleState = state, enter = scaleIn() + fadeIn()) {
            // A 120dp green circle holding an 80dp white check, so the icon leaves a 20dp ring on
            // each side.
            Box(
                modifier = Modifier
                    .size(120.dp)
                    .background(Color(0xFF4CAF50), CircleShape)
                    .testTag(TEST_TAG_SUCCESS_TICK),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    imageVector = Icons.Filled.Check,
                    contentDescription = "Success",
                    tint = Color.White,
                    modifier = Modifier.size(80.dp),
                )
            }
        }
    }
}
