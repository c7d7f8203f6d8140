/*
 * Draws a fixed-height, full-width white result card with a title on the left and a
 * section-specific control on the right. ResultCardComponentTablet picks that control from the
 * FormSection. The three stance sections get a countdown timer through
 * ResultCardTimerComponentTablet, which forwards to BalanceTestDelayTimerComponent in horizontal
 * layout. Any other section throws while composing. The timer's Boolean callback passes through
 * both layers unchanged.
 */
package com.talsatec.kiosk_android.concussion.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.talsatec.kiosk_android.R
import com.talsatec.kiosk_android.concussion.data.FormSection

/**
 * Tablet preview of a double leg stance card, with a fixed "00:20" countdown string and no
 * subtitle or note.
 */
@Preview(device = Devices.TABLET)
@Composable
fun PreviewResultCardTimerComponentTablet() {
    ResultCardComponentTablet(
        formSection = FormSection.DOUBLE_LEG_STANCE,
        title = "Start timer to begin",
        subtitle = null,
        note = null,
        secondsLeftString = "00:20",
        onTimerButtonClicked = { }
    )
}

@Composable
fun ResultCardComponentTablet(
    formSection: FormSection,
    title: String,
    subtitle: String?,
    note: String?,
    secondsLeftString: String?,
    onTimerButtonClicked: (Boolean) -> Unit,
) {
    // SpaceBetween pushes the title and the timer to opposite ends of the row, and
    // CenterVertically centers both within the fixed card height.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(
                dimensionResource(
                    id = R.dimen.concussion_result_card_height
                )
            )
            .background(Color.White)
            .padding(horizontal = dimensionResource(id = R.dimen.concussion_result_card_horizontal_padding)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = title,
            fontWeight = FontWeight.SemiBold,
            color = colorResource(id = R.color.assessment_element_title_deep_blue),
            fontSize = dimensionResource(id = R.dimen.assessment_element_title_text_font_size).value.sp,
        )
        // Only DOUBLE_LEG_STANCE, SINGLE_LEG_STANCE and TANDEM_STANCE are accepted. Passing any
        // other FormSection throws IllegalArgumentException during composition, so callers must
        // restrict this card to those three sections.
        when (formSection) {
            FormSection.DOUBLE_LEG_STANCE,
            FormSection.SINGLE_LEG_STANCE,
            FormSection.TANDEM_STANCE -> {
                // A null secondsLeftString is turned into an empty string before it reaches the
                // timer, so the timer always receives a non-null value.
                ResultCardTimerComponentTablet(
                    secondsLeft = secondsLeftString ?: "",
                    onTimerButtonClicked = onTimerButtonClicked
                )
            }

            else -> throw IllegalArgumentException("Illegal form section: $formSection")
        }
    }
}

/**
 * Thin wrapper that fixes isHorizontal to true, so tablet cards always lay the timer out in a row.
 */
@Composable
fun ResultCardTimerComponentTablet(
    secondsLeft: String,
    onTimerButtonClicked: (Boolean) -> Unit,
) {
    BalanceTestDelayTimerComponent(
        secondsLeft = secondsLeft,
        onTimerButtonClicked = onTimerButtonClicked,
        isHorizontal = true
    )
}
