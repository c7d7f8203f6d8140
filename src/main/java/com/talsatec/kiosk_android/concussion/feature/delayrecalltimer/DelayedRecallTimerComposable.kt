/*
 * Shows a modal dialog for a delayed recall countdown that the user cannot dismiss by pressing
 * back or tapping outside it. The flag waitForTimer picks one of two states. In the started state
 * the dialog shows a Next button. In the waiting state it shows a wait label and has no control at
 * all. The composable holds no state of its own: the caller passes in the formatted countdown text
 * and the click callback, and recomposes with new values. The two preview functions render each
 * state with fixed text "05:00".
 */
package com.talsatec.kiosk_android.concussion.feature.delayrecalltimer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.talsatec.kiosk_android.R
import com.talsatec.resources.android.R as ResourcesR
import com.talsatec.views.common.R as ViewsR

/**
 * Renders the started state, so the Next button appears; its click callback does nothing.
 */
@Composable
fun PreviewDialogFirstShowing() {
    DelayedRecallTimerView(
        timerText = "05:00",
        waitForTimer = false,
        onButtonClicked = {}
    )
}

/**
 * Renders the waiting state, where the wait label takes the place of the Next button.
 */
@Composable
fun PreviewDialogSecondShowing() {
    DelayedRecallTimerView(
        timerText = "05:00",
        waitForTimer = true,
        onButtonClicked = {}
    )
}

/**
 * The caller formats timerText, so a recomposition with "04:59" redraws only the countdown line.
 * onButtonClicked is the only exit this dialog offers, and only while waitForTimer is false.
 */
@Composable
fun DelayedRecallTimerView(timerText: String, waitForTimer: Boolean, onButtonClicked: () -> Unit) {
    // Back press and outside taps do not trigger onDismissRequest here, so the dialog stays on
    // screen until the caller stops composing it; it never hides itself.
    Dialog(onDismissRequest = { onButtonClicked() }, properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)) {
        // heightIn sets only a minimum, so longer localized text can make the card taller than the
        // dimension resource.
        Card(
            modifier = Modifier
                .heightIn(min = dimensionResource(R.dimen.delayed_recall_dialog_height))
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(id = R.dimen.delayed_recall_card_padding_horizontal))
        ) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The title and the body text below both switch their string resource on
                // waitForTimer, so the two states share one layout.
                Text(
                    text = if (waitForTimer) stringResource(ResourcesR.string.delayed_recall_timer_please_wait_title) else stringResource(ResourcesR.string.delayed_recall_timer_started_title),
                    modifier = Modifier.padding(dimensionResource(R.dimen.delayed_recall_padding_title)),
                    fontSize = dimensionResource(R.dimen.delayed_recall_font_size_title).value.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
                Text(
                    text = if (waitForTimer) stringResource(ResourcesR.string.delayed_recall_timer_please_wait_body) else stringResource(ResourcesR.string.delayed_recall_timer_started_body),
                    modifier = Modifier.padding(dimensionResource(R.dimen.delayed_recall_padding_body)),
                    fontSize = dimensionResource(R.dimen.delayed_recall_font_size_body).value.sp,
                    textAlign = TextAlign.Center,
                )
                // Shown exactly as passed in; this composable does no time formatting.
                Text(
                    text = timerText,
                    modifier = Modifier.padding(dimensionResource(R.dimen.delayed_recall_padding_timer)),
                    fontSize = dimensionResource(R.dimen.delayed_recall_font_size_timer).value.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
                // Exactly one of the wait label or the button is composed, so while waiting the
                // user has no way to move on.
                if (waitForTimer) {
                    Text(
                        text = stringResource(ResourcesR.string.please_wait),
                        modifier = Modifier.padding(dimensionResource(R.dimen.delayed_recall_padding_title)),
                        fontSize = dimensionResource(R.dimen.delayed_recall_font_size_title).value.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                } else {
                    // Calls the same callback as onDismissRequest, so a click and a dismiss
                    // request are handled identically by the caller.
                    Button(
                        onClick = { onButtonClicked() },
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = colorResource(id = R.color.assessment_button_label_blue), // Background color
                            contentColor = colorResource(id = R.color.white) // Text (content) color
                        )
                    ) {
                        Text(
                            text = stringResource(ResourcesR.string.modal_next),
                            fontSize = dimensionResource(R.dimen.delayed_recall_font_size_button).value.sp
                        )
                        // Puts a fixed gap between the button label and the arrow icon.
                        Spacer(
                            modifier = Modifier.width(
                                dimensionResource(
                                    R.dimen.delayed_recall_button_spacer_width
                                )
                            )
                        )
                        // The content description gives screen readers a spoken name for the
                        // arrow.
                        Icon(
                            painter = painterResource(id = ViewsR.drawable.concussion_next_arrow),
                            contentDescription = stringResource(ResourcesR.string.next_icon),
                        )
                    }
                }
            }
        }
    }
}
