/*
 * Lays out the resume-or-start-again prompt as a padded column of title, body, an optional time
 * line and a right-aligned button row. It keeps no state and forwards each button press to its
 * callback.
 */
package com.talsatec.feature.forms.ui.compose.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.talsatec.resources.android.R
import com.talsatec.views.templateui.compose.PrimaryButtonComponent
import com.talsatec.views.templateui.compose.SubtleButtonComposable

/**
 * Asks whether to resume a form with stored answers, last changed [timeText], or to start it again.
 */
@Composable
fun ReentryDialogComponent(
    timeText: String,
    onStartAgainClicked: () -> Unit,
    onResumeClicked: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(24.dp)) {
        Text(text = stringResource(R.string.reentry_dialog_title), fontWeight = FontWeight.Bold)
        Text(text = stringResource(R.string.reentry_dialog_body), modifier = Modifier.padding(top = 8.dp))
        // An empty timeText leaves the time line out entirely, so no node carries its tag.
        if (timeText.isNotEmpty()) {
            Text(text = timeText, modifier = Modifier.padding(top = 8.dp).testTag(REENTRY_TIME_TEST_TAG))
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            horizontalArrangement = Arrangement.End,
        ) {
            // Start again comes first as the subtle button and resume last as the primary one,
            // both pushed to the end of the row.
            SubtleButtonComposable(
                text = stringResource(R.string.start_again),
                modifier = Modifier.testTag(REENTRY_START_AGAIN_TEST_TAG),
                onClick = onStartAgainClicked,
            )
            PrimaryButtonComponent(
                text = stringResource(R.string.resume),
                modifier = Modifier.testTag(REENTRY_RESUME_TEST_TAG),
                onClick = onResumeClicked,
            )
        }
    }
}

/**
 * These tags let UI tests find the time line and the two buttons.
 */
const val REENTRY_TIME_TEST_TAG = "reentry_time"
const val REENTRY_START_AGAIN_TEST_TAG = "reentry_start_again"
const val REENTRY_RESUME_TEST_TAG = "reentry_resume"
