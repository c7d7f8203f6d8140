/*
 * Draws one of several player-confirmation views, chosen by the kind of PlayerConfirmationState
 * passed in, and sends each view's button presses back through the caller's callbacks. The
 * composable keeps no state of its own. The state's type picks the branch, the state's fields fill
 * the dialog, and user actions leave only through the four lambdas. Moving from one dialog to
 * another therefore needs the caller to supply a new state. The private previews below render each
 * branch inside KitmanTheme with sample data.
 */
package com.talsatec.kiosk_android.common.ui.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview

import com.talsatec.kiosk_android.common.extension.isTablet
import com.talsatec.kiosk_android.common.state.PlayerConfirmationState
import com.talsatec.views.common.compose.ui.theme.KitmanTheme
import com.talsatec.views.templateui.R
import com.talsatec.views.templateui.compose.HandoverDialogComposable
import com.talsatec.views.templateui.compose.LinkedInjuryDialogComposable
import com.talsatec.views.templateui.compose.RedFlagDialogComposable
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport

/**
 * Simple method to handle the specific UI states.
 *
 * @param state The information required to identify which state the UI should display.
 * @param onClickLinkedInjury The lambda implementation to get call this method with the linkedInjuryId.
 * @param onRedFlagConfirmed The lambda implementation to handle the RedFlag confirmation.
 * @param onHandoverConfirmed The lambda implementation to handle the Handover confirmation.
 * @param onDismiss The lambda implementation to handle the Dismiss operation.
 */
@Composable
fun PlayerConfirmationDialogComposable(
    state: PlayerConfirmationState,
    onClickLinkedInjury: (String) -> Unit,
    onRedFlagConfirmed: () -> Unit,
    onHandoverConfirmed: () -> Unit,
    onDismiss: () -> Unit
) {
    // Branches on the runtime type of state, and smart casts give each branch access to that
    // subtype's fields. The RedFlag branch reads no fields from state.
    when (state) {
        is PlayerConfirmationState.RedFlag -> {
            // The arguments are positional, so the first lambda (confirm) and the second (dismiss)
            // must stay in the order RedFlagDialogComposable declares them. The tablet flag is
            // read from the current composition's context.
            RedFlagDialogComposable(LocalContext.current.isTablet(), { onRedFlagConfirmed() }, { onDismiss() })
        }

        is PlayerConfirmationState.LinkedInjuries -> {
            // The inner when narrows state further to the loading or completed form of the
            // linked-injury lookup. Only the Complete form carries player and injury data.
            when (state) {
                is PlayerConfirmationState.LinkedInjuries.Loading -> {
                    // Background is applied before padding, so the white fill covers the padded
                    // area around the spinner. Swapping the two modifiers would leave the padding
                    // uncoloured.
                    CircularProgressIndicator(
                        modifier = Modifier
                            .background(colorResource(R.color.white))
                            .padding(
                                dimensionResource(
                                    com.talsatec.kiosk_android.common.R.dimen.player_confirmation_loading_padding,
                                )
                            )
                    )
                }

                is PlayerConfirmationState.LinkedInjuries.Complete -> LinkedInjuryDialogComposable(
                    playerFullName = state.playerFullName,
                    playerPosition = state.playerPosition,
                    playerAvatarUrl = state.playerAvatarUrl,
                    linkedInjuries = state.linkedInjuries,
                    isTablet = LocalContext.current.isTablet(),
                    onClickLinkedInjury = { onClickLinkedInjury(it) },
                    onDismiss = { onDismiss() }
                )
            }
        }

        is PlayerConfirmationState.Handover -> {
            // The positive button maps to onHandoverConfirmed and the negative button to
            // onDismiss. This branch never calls onRedFlagConfirmed or onClickLinkedInjury.
            HandoverDialogComposable(
                playerAvatarUrl = state.playerAvatarUrl,
                playerFullName = state.playerFullName,
                playerPosition = state.playerPosition,
                onPositiveButtonClick = { onHandoverConfirmed() },
                onNegativeButtonClick = { onDismiss() },
            )
        }
    }
}

/*
 * Previews for the different player confirmation states.
 */
private const val COMPOSE_PREVIEW_ITEMS = 5

/**
 * Each preview passes empty callbacks, because previews only need the layout and no actions.
 * Loading and RedFlag are passed without constructor calls, while the other states are built with
 * sample data.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(name = "PlayerConfirmation.LinkedInjuries.Loading")
@Composable
private fun PreviewPlayerConfirmationDialogComposableLinkedInjuriesLoading() =
    KitmanTheme {
        PlayerConfirmationDialogComposable(
            state = PlayerConfirmationState.LinkedInjuries.Loading,
            onClickLinkedInjury = {},
            onRedFlagConfirmed = {},
            onHandoverConfirmed = {},
            onDismiss = {},
        )
    }

/**
 * Builds a completed linked-injury state whose list comes from KioskTemplateUiData. With
 * COMPOSE_PREVIEW_ITEMS at 5, the list is asked for five sample entries.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(name = "PlayerConfirmation.LinkedInjuries.Complete")
@Composable
private fun PreviewPlayerConfirmationDialogComposableLinkedInjuriesComplete() =
    KitmanTheme {
        PlayerConfirmationDialogComposable(
            state = PlayerConfirmationState.LinkedInjuries.Complete(
                playerFullName = KioskTemplateUiData.getFullName(),
                playerPosition = KioskTemplateUiData.getPosition(),
                playerAvatarUrl = KioskTemplateUiData.playerAvatar,
                linkedInjuries = KioskTemplateUiData.getLinkedInjuries(
                    COMPOSE_PREVIEW_ITEMS,
                ),
            ),
            onClickLinkedInjury = {},
            onRedFlagConfirmed = {},
            onHandoverConfirmed = {},
            onDismiss = {},
        )
    }

/**
 * Uses the same sample name, position and avatar as the linked-injury preview, so the two dialogs
 * can be compared side by side.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(name = "PlayerConfirmation.Handover")
@Composable
private fun PreviewPlayerConfirmationDialogComposableHandover() =
    KitmanTheme {
        PlayerConfirmationDialogComposable(
            state = PlayerConfirmationState.Handover(
                playerFullName = KioskTemplateUiData.getFullName(),
                playerPosition = KioskTemplateUiData.getPosition(),
                playerAvatarUrl = KioskTemplateUiData.playerAvatar,
            ),
            onClickLinkedInjury = {},
            onRedFlagConfirmed = {},
            onHandoverConfirmed = {},
            onDismiss = {},
        )
    }

/**
 * Covers the RedFlag branch, which takes no player data. This completes one preview for each case
 * the dispatcher handles.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(name = "PlayerConfirmation.RedFlag")
@Composable
private fun PreviewPlayerConfirmationDialogComposableRedFlag() =
    KitmanTheme {
        PlayerConfirmationDialogComposable(
            state = PlayerConfirmationState.RedFlag,
            onClickLinkedInjury = {},
            onRedFlagConfirmed = {},
            onHandoverConfirmed = {},
            onDismiss = {},
        )
    }
