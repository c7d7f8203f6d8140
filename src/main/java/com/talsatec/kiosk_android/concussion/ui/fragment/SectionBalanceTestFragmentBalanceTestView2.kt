/*
 * Draws the balance test section of a form in Compose, with one layout for tablets and another for
 * phones. The view reads the first BalanceTestState found among the form state's fields and, if
 * its value is non-null, shows the timer, the checklist of error types, a stance image and an
 * error counter. Counter taps and timer taps go back through callbacks, keyed by the id of the
 * form state's first field. Most shared pieces, such as dividers, stance image and counter, are
 * composables on the owning SectionBalanceTestFragment, so the fragment must outlive this view.
 */
package com.talsatec.kiosk_android.concussion.ui.fragment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.talsatec.kiosk_android.R
import com.talsatec.kiosk_android.concussion.data.FormSection
import com.talsatec.kiosk_android.concussion.formbuilder.states.BalanceTestState
import com.talsatec.kiosk_android.concussion.ui.compose.BalanceTestDelayTimerComponent
import com.talsatec.kiosk_android.concussion.ui.compose.FormElementComposableData
import com.talsatec.kiosk_android.concussion.ui.compose.ResultCardComponentTablet
import com.talsatec.kiosk_android.concussion.ui.compose.TypeComponentTitles
import com.talsatec.views.common.KitmanColors

/**
 * Holds no state of its own. Every value shown comes from formElementComposableData on each
 * composition, and every user action is forwarded to the callbacks or the fragment.
 */
internal class SectionBalanceTestFragmentBalanceTestView(
    private val formElementComposableData: FormElementComposableData,
    private val isTabletLayout: Boolean,
    private val fragment: SectionBalanceTestFragment,
    private val onStartTimerBtnClicked: (id: Long, clicked: Boolean) -> Unit
) {
    /**
     * Called as a function, for example view(paddingValues), from a scaffold content slot.
     * Scrolling and bottom padding come from the modifier below, not from the padding passed in.
     */
    @Composable
    operator fun invoke(it: PaddingValues) {
        // The bottom padding reuses the constant defined for the tandem gait section, so both
        // sections leave the same space above the scaffold's bottom bar.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = SectionTandemGaitFragment.ComposeValues.SCAFFOLD_BOTTOM_PADDING)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The titles always render, even when no balance test value exists and the rest of the
            // column stays empty.
            TypeComponentTitles(formElementComposableData)
            // If no field is a BalanceTestState, or its value is null, the let block is skipped
            // and only the titles remain. The counter handler passes the tapped CounterBtn's enum
            // name as the new value for the first field's id.
            formElementComposableData.formSectionData.formState.fields
                .filterIsInstance<BalanceTestState>()
                .firstOrNull()?.value?.let { value ->
                    val ctrHandler: (CounterBtn) -> Unit = {
                        formElementComposableData.onValueChange(
                            formElementComposableData.formSectionData.formState.fields.first().id,
                            it.name
                        )
                    }
                    // Forwards the Boolean from the timer button unchanged, paired with the same
                    // first-field id used by the counter handler.
                    val timerClickHandler: (Boolean) -> Unit = {
                        onStartTimerBtnClicked(
                            formElementComposableData.formSectionData.formState.fields.first().id,
                            it
                        )
                    }
                    // The tablet branch stacks timer card, checklist, image and counter
                    // vertically. The phone branch puts timer and counter side by side under the
                    // image.
                    if (isTabletLayout) {
                        // The seconds text comes from a format resource filled with
                        // value.secondsLeft, so each change of secondsLeft that triggers
                        // recomposition redraws the countdown.
                        ResultCardComponentTablet(
                            formSection = FormSection.DOUBLE_LEG_STANCE,
                            title = stringResource(com.talsatec.resources.android.R.string.concussion_balance_test_start_timer_label),
                            subtitle = null,
                            note = null,
                            secondsLeftString = String.format(
                                stringResource(com.talsatec.resources.android.R.string.concussion_balance_test_time_format),
                                value.secondsLeft
                            ),
                            onTimerButtonClicked = timerClickHandler
                        )
                        fragment.AssessmentFragComponentDivider()
                        // Receives the title and list as they are, possibly null. The phone branch
                        // below substitutes an empty string and an empty list instead.
                        fragment.TabletMiddleContent(
                            title = value.checkListTitle,
                            list = value.checkList
                        )
                        // The image fills the full width and height with a white background behind
                        // it, while the stance drawable is chosen by the fragment.
                        fragment.StanceImage(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(Color.White),
                            imageModifier = Modifier.fillMaxHeight(),
                            drawableRes = fragment.getStanceDrawable()
                        )

                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(), contentAlignment = Alignment.Center
                        ) {
                            // Shows value.numOfErrors.value as read at composition time. Taps
                            // reach ctrHandler, which reports the button name rather than a new
                            // count.
                            fragment.CounterComponent(
                                count = value.numOfErrors.value,
                                onCounterBtnClicked = ctrHandler,
                                paddingTop = dimensionResource(R.dimen.balance_test_counter_label_padding_top),
                                paddingBottom = dimensionResource(R.dimen.balance_test_table_bottom_padding)
                            )
                        }
                        fragment.AssessmentFragComponentDivider()
                        // Adds a fixed 31 dp grey strip after the last divider, closing the tablet
                        // layout.
                        Box(
                            Modifier
                                .height(31.dp)
                                .fillMaxWidth()
                                .background(color = KitmanColors.athlete_background_grey)
                        )
                    } else {
                        // Null title and list fall back to "" and an empty list, so the card
                        // always renders on phones.
                        fragment.TypesOfErrorsCardPhone(
                            title = value.checkListTitle ?: "",
                            errorList = value.checkList ?: listOf()
                        )
                        fragment.AssessmentFragComponentDivider()
                        // A grey spacer between two dividers, with its height taken from a
                        // dimension resource, separates the error list from the stance image.
                        Box(
                            Modifier
                                .height(dimensionResource(R.dimen.balance_test_errors_component_bottom_padding))
                                .fillMaxWidth()
                                .background(color = KitmanColors.athlete_background_grey)
                        )
                        fragment.AssessmentFragComponentDivider()
                        // Modifier order matters here. The first top padding is applied before the
                        // white background and leaves an uncoloured gap above it. The second
                        // padding lies inside the white area around the image, whose height is
                        // fixed by a dimension resource.
                        fragment.StanceImage(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .padding(top = dimensionResource(R.dimen.balance_test_component_top_padding))
                                .background(Color.White)
                                .padding(
                                    top = dimensionResource(R.dimen.balance_test_body_image_top_padding),
                                    bottom = dimensionResource(R.dimen.balance_test_body_image_bottom_padding)
                                ),
                            imageModifier = Modifier.height(
                                dimensionResource(
                                    R.dimen.balance_test_body_image_height
                                )
                            ),
                            drawableRes = fragment.getStanceDrawable()
                        )
                        // Bottom alignment lines up the bottoms of the timer and the counter when
                        // their heights differ.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Bottom
                        ) {
                            // Two boxes with equal weight split the row evenly, so a 400 dp row
                            // gives each box 200 dp.
                            Box(
                                modifier = Modifier.weight(
                                    1f
                                ), contentAlignment = Alignment.Center
                            ) {
                                // The timer uses the same time format as the tablet card, but it
                                // is laid out vertically to fit its half of the row.
                                BalanceTestDelayTimerComponent(
                                    secondsLeft = String.format(
                                        stringResource(
                                            com.talsatec.resources.android.R.string
                                                .concussion_balance_test_time_format
                                        ), value.secondsLeft
                                    ),
                                    onTimerButtonClicked = timerClickHandler,
                                    isHorizontal = false
                                )
                            }
                            Box(
                                modifier = Modifier.weight(
                                    1f
                                ), contentAlignment = Alignment.Center
                            ) {
                                // Uses the same counter and padding resources as the tablet
                                // branch, so both layouts report errors the same way.
                                fragment.CounterComponent(
                                    count = value.numOfErrors.value,
                                    onCounterBtnClicked = ctrHandler,
                                    paddingTop = dimensionResource(R.dimen.balance_test_counter_label_padding_top),
                                    paddingBottom = dimensionResource(R.dimen.balance_test_table_bottom_padding)
                                )
                            }
                        }
                    }
                }
        }
    }
}
