/*
 * Renders a balance-test delay timer: a start/reset button shown beside or above a text with a
 * seconds value supplied by the caller. The composable only displays secondsLeft and never counts
 * down itself. It keeps the button's started flag in remembered state and passes it to TimerBtn.
 * The label and colours are chosen from that flag, so each click changes both the flag and the
 * button's look.
 */
package com.talsatec.kiosk_android.concussion.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talsatec.kiosk_android.R
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport

/**
 * The started flag lives only in this composition, so it returns to false whenever the component
 * re-enters composition, and the caller cannot set it. The caller's own timer has to follow the
 * values reported through onTimerButtonClicked.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
fun BalanceTestDelayTimerComponent(
    secondsLeft: String,                 // The seconds left to display
    onTimerButtonClicked: (Boolean) -> Unit, // Called on timer button click with whether the timer was already started
    isHorizontal: Boolean                // Whether the layout is horizontal
) {
    //  Need to manage the state of button
    val isStarted = remember { mutableStateOf(false) }

    // Button label and colours toggle between start and reset
    val btnText: String
    val btnBackground: Color
    val btnTextColor: Color
    // Example: before any click isStarted is false, so the button reads start, blue with white
    // text; after one click it is true and reads reset on grey.
    if (isStarted.value) {
        btnText = stringResource(com.talsatec.resources.android.R.string.concussion_start_timer_btn_reset)
        btnBackground = colorResource(R.color.range_button_bg_grey)
        btnTextColor = colorResource(R.color.assessment_bottom_nav_btn_text_grey)
    } else {
        btnText = stringResource(com.talsatec.resources.android.R.string.concussion_start_timer_btn_start)
        btnBackground = colorResource(R.color.assessment_button_label_blue)
        btnTextColor = Color.White
    }
    // Show the delay timer
    if (isHorizontal) {
        // The horizontal layout puts the button first with the seconds to its right; the vertical
        // branch swaps the order so the seconds sit above the button.
        Row(
            modifier = Modifier.wrapContentSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TimerBtn(onTimerButtonClicked, isStarted, btnText, btnTextColor, btnBackground)
            TimerDisplay(secondsLeft, dimensionResource(R.dimen.concussion_result_card_horizontal_padding))
        }
    } else {
        Column(
            modifier = Modifier.wrapContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally

        ) {
            TimerDisplay(secondsLeft, dimensionResource(R.dimen.concussion_result_card_horizontal_padding))
            TimerBtn(onTimerButtonClicked, isStarted, btnText, btnTextColor, btnBackground)
        }
    }


}

@Composable
@ExcludeFromJacocoGeneratedReport
fun TimerDisplay(secondsLeft: String, horizontalPadding: Dp){
    // The start padding applies in both layouts, so in the centred column the text sits off centre
    // by that amount.
    Text(
        text = secondsLeft,
        modifier = Modifier.padding(start = horizontalPadding),
        color = colorResource(R.color.assessment_element_title_deep_blue),
        fontSize = dimensionResource(R.dimen.balance_test_time_display_font_size).value.sp,
        fontWeight = FontWeight.SemiBold
    )
}

@Composable
@ExcludeFromJacocoGeneratedReport
fun TimerBtn(onTimerButtonClicked: (Boolean) -> Unit, isStarted: MutableState<Boolean>,
                     btnText: String, btnTextColor: Color, btnBackground: Color){
    // The callback gets the flag as it was before the click, and only then is the flag flipped.
    // The first click reports false (start), the second reports true (reset), and so on. Writing
    // the MutableState recomposes the parent, which swaps the label and colours.
    TextButton(
        onClick = {
            onTimerButtonClicked(isStarted.value)
            isStarted.value = !isStarted.value
        },
        modifier = Modifier
            .size(
                width = dimensionResource(R.dimen.balance_test_timer_btn_width),
                height = dimensionResource(R.dimen.balance_test_timer_btn_height)
                ),
        colors = ButtonDefaults.buttonColors(backgroundColor = btnBackground),
        contentPadding = PaddingValues(0.dp),
    ) {
        // The dimension resource's number is reused as sp, so a 16dp resource gives 16sp text.
        Text(
            text = btnText,
            color = btnTextColor,
            fontSize = dimensionResource(R.dimen.concussion_list_edit_btn_font_size).value.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}
