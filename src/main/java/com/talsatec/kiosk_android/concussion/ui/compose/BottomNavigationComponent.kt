/*
 * Draws a fixed-height bottom bar for assessment screens with an optional back button at the left
 * edge, an optional centered progress label and a forward button at the right edge.
 * TwoButtonBottomNavigationComponent lays these out in a Box inside a shadowed Surface and hands
 * each button to BottomNavBtn, which picks its text, colors, arrow icon and icon side from a
 * ButtonNavBtnType value. The forward button reads DONE when isSignOffFrag is true and NEXT
 * otherwise, and it is enabled only while formIsValid is true. BottomNavBtnIcon draws the small
 * arrow used by both buttons, and three preview functions call the bar with different flags.
 */
package com.talsatec.kiosk_android.concussion.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talsatec.kiosk_android.R
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport

/**
 * Preview with the back button hidden and an invalid form, so only a greyed, disabled NEXT button
 * shows.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun BottomNavPreviewWithoutBackButton() {
    TwoButtonBottomNavigationComponent(
        formIsValid = false,
        onNextBtnPressed = {},
        onBackBtnPressed = {},
        showBackButton = false,
    )
}

/**
 * The back button stays visible through its default, and the progress text sits centered between
 * the two buttons.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun BottomNavPreviewWithProgressString() {
    TwoButtonBottomNavigationComponent(
        formIsValid = false,
        onNextBtnPressed = {},
        onBackBtnPressed = {},
        progressString = "Result: 8/10",
    )
}

/**
 * A null progressString composes no center Text, and the valid form enables the NEXT button.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
fun BottomNavPreviewWithNullProgressString() {
    TwoButtonBottomNavigationComponent(
        formIsValid = true,
        onNextBtnPressed = {},
        onBackBtnPressed = {},
        progressString = null,
    )
}

/**
 * formIsValid only gates the forward button; the back button is enabled no matter what is passed.
 */
@Composable
fun TwoButtonBottomNavigationComponent(
    formIsValid: Boolean,
    onNextBtnPressed: () -> Unit,
    onBackBtnPressed: () -> Unit,
    progressString: String? = null,
    isSignOffFrag: Boolean = false,
    showBackButton: Boolean = true,
) {
    // The Surface sets the bar's height from a dimension resource and casts a shadow at the
    // standard bottom app bar elevation.
    Surface(
        modifier =
            Modifier
                .height(
                    height = dimensionResource(id = R.dimen.assessment_bottom_nav_component_height),
                ).fillMaxWidth()
                .shadow(elevation = AppBarDefaults.BottomAppBarElevation),
    ) {
        // The Box stacks its children, so each child places itself with its own align modifier
        // rather than following a Row order.
        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(dimensionResource(id = R.dimen.assessment_bottom_nav_component_padding))
                    .height(height = dimensionResource(id = R.dimen.assessment_bottom_nav_component_height))
                    .fillMaxWidth(),
        ) {
            // When this is false, nothing is drawn at the start edge and the other children keep
            // their positions.
            if (showBackButton) {
                BottomNavBtn(
                    modifier = Modifier.align(Alignment.CenterStart),
                    type = ButtonNavBtnType.BACK,
                    isEnabled = true,
                    onClick = onBackBtnPressed,
                )
            }

            // Only null skips the label; an empty string still composes an empty Text.
            progressString?.let { pro ->
                Text(
                    text = pro,
                    modifier =
                        Modifier
                            .wrapContentHeight()
                            .align(alignment = Alignment.Center),
                    color = colorResource(id = R.color.assessment_element_title_deep_blue),
                    fontSize = dimensionResource(id = R.dimen.assessment_bottom_nav_progress_font_size).value.sp,
                    textAlign = TextAlign.Center,
                )
            }

            BottomNavBtn(
                modifier = Modifier.align(Alignment.CenterEnd),
                type = if (isSignOffFrag) ButtonNavBtnType.DONE else ButtonNavBtnType.NEXT,
                isEnabled = formIsValid,
                onClick = onNextBtnPressed,
            )
        }
    }
}

@Composable
private fun BottomNavBtn(
    modifier: Modifier,
    type: ButtonNavBtnType,
    isEnabled: Boolean,
    onClick: (() -> Unit)?,
) {
    // Both colors start unassigned, and every branch of the when below assigns them, which Kotlin
    // requires before they are read.
    var enabled = false
    var btnText = ""
    var backgroundColor: Color
    var textColor: Color
    var iconRes = com.talsatec.views.common.R.drawable.concussion_back_arrow
    var iconOnLeft = false
    when (type) {
        // The BACK branch ignores isEnabled and always enables the button, with white fill and
        // blue text.
        ButtonNavBtnType.BACK -> {
            enabled = true
            btnText =
                stringResource(
                    id = com.talsatec.resources.android.R.string.concussion_assessment_nav_component_back_btn_text,
                )
            backgroundColor = Color.White
            iconRes = com.talsatec.views.common.R.drawable.concussion_back_arrow
            textColor = colorResource(id = R.color.assessment_button_label_blue)
            iconOnLeft = true
        }
        // NEXT and DONE differ only in their label; both use the next arrow drawn to the right of
        // the text.
        ButtonNavBtnType.NEXT, ButtonNavBtnType.DONE -> {
            btnText =
                if (type == ButtonNavBtnType.NEXT) {
                    stringResource(
                        id = com.talsatec.resources.android.R.string.concussion_assessment_nav_component_next_btn_text,
                    )
                } else {
                    stringResource(
                        id = com.talsatec.resources.android.R.string.concussion_assessment_nav_component_done_btn_text,
                    )
                }
            iconOnLeft = false
            iconRes = com.talsatec.views.common.R.drawable.concussion_next_arrow
            // A valid form gives blue fill with white text; otherwise the button is disabled and
            // drawn grey with grey text.
            if (isEnabled) {
                enabled = true
                backgroundColor = colorResource(id = R.color.assessment_button_label_blue)
                textColor = Color.White
            } else {
                enabled = false
                backgroundColor = colorResource(id = R.color.range_button_bg_grey)
                textColor = colorResource(id = R.color.assessment_bottom_nav_btn_text_grey)
            }
        }
    }
    // A null onClick makes a press do nothing, with no error. Zero padding and no elevation let
    // the row fill the fixed-width button without a shadow.
    Button(
        onClick = { onClick?.invoke() },
        modifier =
            modifier
                .fillMaxHeight()
                .width(width = dimensionResource(id = R.dimen.assessment_bottom_nav_btn_width)),
        enabled = enabled,
        elevation = null,
        colors =
            ButtonDefaults.buttonColors(
                backgroundColor = backgroundColor,
            ),
        contentPadding = PaddingValues(0.dp),
    ) {
        Row(
            modifier = Modifier.wrapContentSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // iconOnLeft sets the order: BACK lays out icon, 8dp gap, text, while NEXT and DONE
            // lay out text, 8dp gap, icon.
            if (iconOnLeft) {
                BottomNavBtnIcon(iconRes)
                Spacer(
                    modifier =
                        Modifier
                            .width(width = 8.dp)
                            .height(IntrinsicSize.Min),
                )
            }
            // The label uses a fixed 17sp semibold font, unlike the progress text, whose size
            // comes from a resource.
            Text(
                text = btnText,
                modifier = Modifier.width(IntrinsicSize.Max),
                color = textColor,
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold,
            )
            if (!iconOnLeft) {
                Spacer(
                    modifier =
                        Modifier
                            .width(width = 8.dp)
                            .height(IntrinsicSize.Min),
                )
                BottomNavBtnIcon(iconRes)
            }
        }
    }
}

/**
 * Draws the drawable at a fixed 7 by 11 dp, with an empty content description.
 */
@Composable
fun BottomNavBtnIcon(iconRes: Int) {
    Image(
        painter = painterResource(id = iconRes),
        contentDescription = "",
        modifier =
            Modifier
                .width(width = 7.dp)
                .height(height = 11.dp),
    )
}
