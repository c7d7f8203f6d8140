/*
 * Builds the home screen UI for HomeFragment as a composable function object: a Scaffold with a
 * snackbar and a scrolling column of sections, each shown only when the user holds its permission.
 * The fragment's isSubmissionSuccessful state is read and reset here; a true value becomes a saved
 * Message, which a second effect hands to the shared SnackbarHostState and clears once the bar is
 * dismissed. The snackbar slot reads the same saved message to pick the bar's type and title. The
 * sections themselves come from the fragment, each getting the seven-inch flag from construction
 * and fragment::launchScreen as its click handler.
 */
package com.talsatec.kiosk_android.home.ui.fragment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.talsatec.kiosk_android.featureflags.KioskFeatureFlag
import com.talsatec.network.userpermissions.UserPermissionController
import com.talsatec.resources.android.R
import com.talsatec.views.common.compose.ui.AddSpacer
import com.talsatec.views.common.model.Message
import com.talsatec.views.common.model.SnackbarType
import com.talsatec.views.templateui.compose.SnackbarComposable
import com.talsatec.views.templateui.compose.getDurationOfSnackbar

/**
 * Home screen content: a scaffold with a snackbar host and the sections the user has permission for.
 */
internal class HomeScaffoldContent(
    private val fragment: HomeFragment,
    private val screenIsSevenInches: Boolean,
) : @Composable () -> Unit {

    /**
     * Holds no state in fields; the host state and the pending message live in composition slots,
     * the message being kept with rememberSaveable.
     */
    @Composable
    override fun invoke() {
        // Shared by the effect that shows the snackbar and by the Scaffold, so the bar queued by
        // the effect is the one the Scaffold draws.
        val snackbarHostState = remember { SnackbarHostState() }
        // Null means no snackbar is pending; a non-null value brings the showing effect below into
        // composition.
        val messageState = rememberSaveable { mutableStateOf<Message?>(null) }

        // This runs when isSubmissionSuccessful changes: a true flag assigns the success message
        // and is reset, so the next submission shows it again; clearing it on dismiss is not
        // undone by later recompositions.
        val successText = stringResource(R.string.concussion_form_data_post_msg_successful)
        LaunchedEffect(fragment.isSubmissionSuccessful.value) {
            if (fragment.isSubmissionSuccessful.value) {
                // stringResource is composable, so the text is resolved above, outside this
                // coroutine.
                messageState.value = Message(
                    text = successText,
                    type = SnackbarType.SUCCESS
                )
                fragment.isSubmissionSuccessful.value = false
            }
        }

        // This block is in composition only while a message is set, so LaunchedEffect(Unit) starts
        // once when it enters, and its coroutine is cancelled if the message returns to null and
        // the block leaves.
        messageState.value?.let { message ->
            LaunchedEffect(Unit) {
                // showSnackbar suspends until the bar is dismissed or its action is used; the
                // duration is chosen from the message type by getDurationOfSnackbar.
                val result = snackbarHostState.showSnackbar(
                    message = message.text,
                    duration = getDurationOfSnackbar(message.type)
                )
                when (result) {
                    SnackbarResult.Dismissed -> {
                        // Clearing the message takes the effect out of composition, so the same
                        // message is not shown again on the next recomposition.
                        messageState.value = null
                    }

                    SnackbarResult.ActionPerformed -> {
                    }
                }
            }
        }

        // rememberScaffoldState is given the same host state, so the Scaffold's snackbar slot
        // shows what the effect queued.
        Scaffold(
            scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState),
            snackbarHost = { hostState ->
                Box(
                    Modifier.padding(
                        dimensionResource(id = com.talsatec.views.templateui.R.dimen.snackbar_card_padding)
                    ),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The outer Box pads the bar by the template dimension, and the host aligns
                    // itself bottom-centre within it instead of the box's TopStart default.
                    SnackbarHost(
                        hostState,
                        modifier = Modifier.align(Alignment.BottomCenter),
                    ) {
                        // Read at draw time so the bar follows the saved message; with none set it
                        // falls back to INFORMATION and an empty title.
                        val currentMessage = messageState.value

                        SnackbarComposable(
                            state = hostState,
                            type = currentMessage?.type
                                ?: SnackbarType.INFORMATION,
                            title = currentMessage?.text ?: "",
                        )
                    }
                }
            },
            content = { padding ->
                Column(
                    modifier = Modifier
                        .padding(
                            start = HomeFragment.ComposeValues.COLUMN_PADDING,
                            top = HomeFragment.ComposeValues.COLUMN_PADDING,
                            end = HomeFragment.ComposeValues.COLUMN_PADDING,
                            bottom = padding.calculateBottomPadding()
                        )
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // Load RPE section.
                    val genericRpeSectionHasPermission = UserPermissionController.userHasPermission(
                        "kiosk-workload"
                    )

                    // Load generic form section.
                    val genericFormsSectionHasPermission =
                        UserPermissionController.userHasPermission(
                            "kiosk-questionnaires"
                        )

                    // Load ankle forms sections next.
                    val ankleFormsSectionHasPermission =
                        UserPermissionController.userHasPermission(
                            "create-medical-forms"
                        )

                    // Load concussion form section.
                    val concussionFormHasPermission = UserPermissionController.userHasPermission(
                        "kiosk-concussion-assessment"
                    )

                    // Only the forms section uses this flag, passed on as useNBAForm.
                    val nbaAnkleFormFlagIsActive =
                        fragment.featureFlagManager.isFlagActive(
                            KioskFeatureFlag.KIOSK_NBA_ANKLE_FORM
                        )

                    // One bound reference is passed to all three sections, so every tile click
                    // calls the fragment's launchScreen with the chosen Screen.
                    val launchScreen: (HomeFragment.Screen) -> Unit = fragment::launchScreen

                    // The permission checks above run again on each recomposition of this column;
                    // nothing is cached here.
                    if (genericRpeSectionHasPermission) {
                        fragment.GetRPEContent(
                            screenIsSevenInches = screenIsSevenInches,
                            onClick = launchScreen
                        )
                    }

                    // The forms section appears if either permission holds, and the two flags then
                    // select its parts; with only kiosk-questionnaires, displayFormSelection is
                    // true and displayMedicalForms false.
                    if (genericFormsSectionHasPermission || ankleFormsSectionHasPermission) {
                        // The 25 dp spacer is added even when the RPE section is absent, so the
                        // column can then open with a spacer.
                        AddSpacer(25.dp, HomeFragment.ComposeValues.SPACER_COLOR)
                        fragment.GetFormsContent(
                            screenIsSevenInches = screenIsSevenInches,
                            displayFormSelection = genericFormsSectionHasPermission,
                            displayMedicalForms = ankleFormsSectionHasPermission,
                            useNBAForm = nbaAnkleFormFlagIsActive,
                            onClick = launchScreen
                        )
                    }

                    // Each section brings its own leading spacer, so hidden sections leave no gap
                    // behind them.
                    if (concussionFormHasPermission) {
                        AddSpacer(25.dp, HomeFragment.ComposeValues.SPACER_COLOR)
                        fragment.GetConcussionContent(
                            screenIsSevenInches = screenIsSevenInches,
                            onClick = launchScreen
                        )
                    }

                    // Always added, leaving 90 dp of blank space after the last section inside the
                    // scroll, even when no section is shown.
                    AddSpacer(90.dp, HomeFragment.ComposeValues.SPACER_COLOR)
                }
            }
        )
    }
}
