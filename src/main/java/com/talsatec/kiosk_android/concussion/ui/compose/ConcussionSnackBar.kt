/*
 * Draws a fixed-size white card, used as snackbar content, that reports whether a concussion form
 * submission succeeded or failed. The single boolean picks the message, accent color and state
 * icon, and every size and padding comes from dimension resources. One Box stacks a colored bar,
 * the state icon, the message and a close button, each pinned to the start or end edge, so their
 * horizontal positions come only from their padding values. The close button dismisses whichever
 * snackbar the given ScaffoldState's host is currently showing.
 */
package com.talsatec.kiosk_android.concussion.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import com.talsatec.kiosk_android.R
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport

@Composable
@ExcludeFromJacocoGeneratedReport
@Deprecated("Use SnackbarComposable in feature lib templateui module instead")
fun ConcussionSnackBar(scaffoldState: ScaffoldState, isSuccessful: Boolean) {
    // These four values are declared without initial values and assigned once in each branch
    // below, so Kotlin requires both branches to set every one; a new value added here must be set
    // in both.
    val msg: String
    val color: Color
    val icon: Painter
    val submissionStateIconDesc: String

    if (isSuccessful) {
        msg = stringResource(
            com.talsatec.resources.android.R.string.concussion_form_data_post_msg_successful
        )
        color = colorResource(id = R.color.assessment_form_data_submission_successful)
        icon = painterResource(id = R.drawable.ic_check_circle)
        // The icon's content description reuses the same string resource as the visible message.
        submissionStateIconDesc = stringResource(
            com.talsatec.resources.android.R.string.concussion_form_data_post_msg_successful
        )
    } else {
        msg = stringResource(
            com.talsatec.resources.android.R.string.concussion_form_data_post_msg_failed
        )
        color = colorResource(id = R.color.assessment_form_data_submission_failed)
        icon = painterResource(id = R.drawable.ic_warning_square)
        submissionStateIconDesc = stringResource(
            com.talsatec.resources.android.R.string.concussion_form_data_post_msg_failed
        )
    }

    val snackbarPaddingBottom = dimensionResource(R.dimen.assessment_submission_snackbar_padding_bottom)
    val snackbarPaddingEnd = dimensionResource(R.dimen.assessment_submission_snackbar_padding_end)
    // This padding is applied before the size, so the card's drawn area is exactly width by height
    // and the padding only adds empty space below and after it.
    val snackbarModifier = Modifier.padding(
        end = snackbarPaddingEnd,
        bottom = snackbarPaddingBottom
    )

    val snackbarWidth = dimensionResource(R.dimen.assessment_submission_snackbar_width)
    val snackbarHeight = dimensionResource(R.dimen.assessment_submission_snackbar_height)

    val snackbarColorBarWidth = dimensionResource(R.dimen.assessment_submission_snackbar_color_bar_width)

    val snackbarStateIconPaddingStart = dimensionResource(R.dimen.assessment_submission_snackbar_state_icon_padding_start)

    val snackbarStateMsgPaddingStart = dimensionResource(R.dimen.assessment_submission_snackbar_state_msg_padding_start)

    val snackbarStateCloseBtnPaddingEnd = dimensionResource(R.dimen.assessment_submission_snackbar_state_close_btn_padding_end)
    val snackbarStateCloseBtnSize = dimensionResource(R.dimen.assessment_submission_snackbar_state_close_btn_size)

    Card(
        modifier = snackbarModifier.size(
            width = snackbarWidth,
            height = snackbarHeight
        ),
        shape = RoundedCornerShape(dimensionResource(R.dimen.assessment_box_corner_radius)),
        backgroundColor = Color.White
    ) {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // Keyed on scaffoldState, so the lambda is created again only when a different
            // ScaffoldState is passed, and the IconButton keeps the same onClick across
            // recompositions.
            val onCloseBtnClick: () -> Unit = remember(scaffoldState) {
                {
                    // Only the snackbar on display is dismissed; when none is showing,
                    // currentSnackbarData is null and the click does nothing.
                    scaffoldState.snackbarHostState.currentSnackbarData?.dismiss()
                }
            }
            // A full-height strip along the start edge in the success or failure color; as the
            // first child it is drawn first, so later children paint over it where they overlap.
            Box(
                modifier = Modifier.fillMaxHeight()
                    .width(snackbarColorBarWidth)
                    .background(color = color)
                    .align(Alignment.CenterStart)
            )
            // Unspecified tint keeps the drawable's own colors instead of tinting it with the
            // current content color.
            Icon(
                painter = icon,
                contentDescription = submissionStateIconDesc,
                modifier = Modifier.padding(start = snackbarStateIconPaddingStart)
                    .align(Alignment.CenterStart),
                tint = Color.Unspecified
            )
            // The message and the icon share the CenterStart alignment, so the message's start
            // padding must exceed the icon's start padding plus the icon's width, or the text
            // overlaps the icon.
            Text(
                text = msg,
                modifier = Modifier.padding(start = snackbarStateMsgPaddingStart)
                    .align(Alignment.CenterStart)
            )
            IconButton(
                onClick = onCloseBtnClick,
                modifier = Modifier.padding(end = snackbarStateCloseBtnPaddingEnd)
                    .size(snackbarStateCloseBtnSize)
                    .align(Alignment.CenterEnd)
            ) {
                // The cross icon has a null content description, so accessibility services skip it
                // as decorative.
                Icon(
                    ImageVector.vectorResource(
                        id = R.drawable.ic_cross_mark),
                    contentDescription = null,
                    tint = colorResource(id = R.color.close_icon_tint)
                )
            }
        }
    }
}
