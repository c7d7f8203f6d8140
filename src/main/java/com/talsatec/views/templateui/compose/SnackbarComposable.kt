package com.talsatec.views.templateui.compose

import android.annotation.SuppressLint
import androidx.annotation.ColorRes
import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.outlined.Error
import androidx.compose.material.icons.outlined.Warning
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.talsatec.views.common.model.Message
import com.talsatec.views.common.model.SnackbarType
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport
import com.talsatec.views.templateui.R
import com.talsatec.resources.android.R as ResourcesR

/**
 * A composable function that represents a custom Snackbar UI for displaying
 * system and user related messages to the user.
 *
 * @param state The [SnackbarHostState] managing the displayed snackbar state, including messages
 * and actions.
 * @param message The [Message] to display, or `null` for no snackbar display.
 * @param modifier The [Modifier] applied to the snackbar host composable.
 * @param onShown Invoked when the snackbar is displayed.
 * @param onLinkClick Function to be invoked when the link is clicked by the user.
 * @param onActionClick Invoked when snackbar's action button is clicked.
 */
@Composable
fun SnackbarHostComposable(
    state: SnackbarHostState,
    message: Message?,
    modifier: Modifier = Modifier,
    onShown: () -> Unit = {},
    onLinkClick: () -> Unit = {},
    onActionClick: () -> Unit = {}
) {
    SnackbarHost(
        hostState = state,
        modifier = modifier.padding(dimensionResource(R.dimen.snackbar_card_padding)),
        snackbar = {
            if (message != null) {
                // This effect is keyed on the current snackbar data, so onShown fires once for a
                // single snackbar. It sits inside the null check, so it is never called while
                // message is null.
                LaunchedEffect(it) { onShown() }
                SnackbarComposable(
                    state,
                    message.type,
                    message.text,
                    message.description,
                    message.link,
                    message.action,
                    onLinkClick,
                    onActionClick
                )
            }
        }
    )
}

/**
 * Launches a snackbar display using a [SnackbarHostState] and passes the snackbar result
 * to the provided [messageResult] callback.
 *
 * @param snackbarHostState The [SnackbarHostState] managing the snackbar display.
 * @param text The text message to be shown on the snackbar.
 * @param messageResult The callback function that receives the [SnackbarResult]
 * after the snackbar is dismissed.
 */
@Composable
fun SnackbarLaunchedEffect(
    snackbarHostState: SnackbarHostState,
    text: String,
    messageResult: (SnackbarResult) -> Unit
) {
    // The Unit key starts the effect only once per entry into composition. A later change to text
    // does not show a new snackbar. If the composable leaves composition before the snackbar ends,
    // the coroutine is cancelled and messageResult is not called.
    LaunchedEffect(Unit) {
        // showSnackbar suspends until the snackbar is dismissed or times out. The callback
        // therefore receives the final SnackbarResult, not a result at the moment it appears.
        messageResult(
            snackbarHostState.showSnackbar(
                text,
                duration = SnackbarDuration.Short
            )
        )
    }
}

/**
 * This is a custom implementation of [androidx.compose.material.Snackbar] with added design
 * customizations.
 *
 * @param state The [SnackbarHostState] managing the displayed snackbar state, including messages and actions.
 * @param type The type of the message to determine its appearance and style.
 * @param title The title or main content of the snackbar.
 * @param description The description of the snackbar, if any.
 * @param link The text to display for the link, if any.
 * @param action The action text to display, if any.
 * @param onLinkClick Function to be invoked when the link is clicked by the user.
 * @param onActionClick Invoked when snackbars action button is clicked, before the snackbar
 * is dismissed.
 */
@Composable
fun SnackbarComposable(
    state: SnackbarHostState,
    type: SnackbarType,
    title: String,
    description: String? = null,
    link: String? = null,
    action: String? = null,
    onLinkClick: () -> Unit = {},
    onActionClick: () -> Unit = {}
) {
    // The type's colour is resolved once and shared by the divider and the icon, so the two always
    // match.
    val colour: Color = colorResource(id = getSnackbarColourId(snackbarType = type))

    // Setting the height to IntrinsicSize.Min makes the card as tall as its content. This gives
    // the divider's fillMaxHeight a bounded height to match, instead of stretching without limit.
    Card(
        modifier = Modifier
            .testTag(stringResource(R.string.test_tag_snackbar))
            .width(dimensionResource(R.dimen.snackbar_card_width))
            .height(IntrinsicSize.Min),
        shape = RoundedCornerShape(dimensionResource(R.dimen.snackbar_card_radius)),
        backgroundColor = Color.White
    ) {
        // The Row and the Box below are siblings inside the Card and are stacked, not laid out
        // side by side. The divider is drawn over the left edge of the content.
        Row(verticalAlignment = Alignment.Top) {
            Divider(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(dimensionResource(R.dimen.snackbar_divider_width)),
                color = colour
            )
        }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    top = dimensionResource(id = R.dimen.group_title_padding),
                    bottom = dimensionResource(id = R.dimen.group_title_padding)
                )
        ) {
            Box(
                modifier = Modifier.align(Alignment.CenterStart)
            ) {
                SnackbarIcon(type, colour)
            }

            // The column is aligned to the same CenterStart point as the icon. Its start padding
            // is what keeps the text from overlapping the icon.
            Column(
                modifier = Modifier
                    .padding(
                        start = dimensionResource(R.dimen.snackbar_column_padding_start),
                        end = dimensionResource(R.dimen.snackbar_column_padding_end)
                    )
                    .align(Alignment.CenterStart)
            ) {
                Row(
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        text = title,
                        color = colorResource(R.color.grey_200),
                        fontWeight = FontWeight.SemiBold
                    )
                }
                description?.let {
                    // A description that is non-null but blank is treated the same as null, so no
                    // empty padded row is added.
                    if (!description.isBlank()) {
                        Row(
                            modifier = Modifier.padding(
                                top = dimensionResource(R.dimen.snackbar_row_padding_bottom)
                            ),
                            verticalAlignment = Alignment.Top,
                        ) {
                            Text(
                                text = description,
                                modifier = Modifier.testTag(
                                    stringResource(R.string.test_tag_snackbar_description)
                                ),
                                color = colorResource(R.color.grey_200),
                                fontWeight = FontWeight.Light
                            )
                        }
                    }
                }
                // The link has no blank check, unlike the description. An empty string still adds
                // a padded, clickable row.
                link?.let {
                    Row(
                        modifier = Modifier.padding(
                            top = dimensionResource(R.dimen.snackbar_row_padding_bottom)
                        ),
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = link,
                            modifier = Modifier
                                .testTag(
                                    stringResource(R.string.test_tag_snackbar_link)
                                )
                                .clickable(onClick = onLinkClick),
                            color = colorResource(R.color.grey_200),
                            fontWeight = FontWeight.Normal
                        )
                    }
                }
            }

            // The action and the close button share CenterEnd. The end padding here leaves room
            // for the close button so the two do not overlap.
            action?.let {
                Row(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(
                            top = dimensionResource(R.dimen.snackbar_box_padding_bottom),
                            end = dimensionResource(R.dimen.snackbar_action_padding_end),
                            bottom = dimensionResource(R.dimen.snackbar_box_padding_bottom)
                        ),
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = action,
                        modifier = Modifier
                            .testTag(stringResource(R.string.test_tag_snackbar_action))
                            .clickable(onClick = {
                                onActionClick()
                                state.currentSnackbarData?.dismiss()
                            }),
                        color = colorResource(R.color.grey_200),
                        fontWeight = FontWeight.Normal
                    )
                }
            }

            // The close button dismisses the current snackbar. This is the only way shown here to
            // end an Indefinite one.
            Box(modifier = Modifier.align(Alignment.CenterEnd)) {
                IconButton(
                    onClick = { state.currentSnackbarData?.dismiss() },
                    modifier = Modifier
                        .padding(dimensionResource(R.dimen.snackbar_box_padding_bottom))
                        .size(dimensionResource(R.dimen.snackbar_icon_button_size))
                        .testTag(stringResource(R.string.test_tag_snackbar_close_btn)),
                ) {
                    Icon(
                        Icons.Default.Close,
                        contentDescription = stringResource(com.talsatec.resources.android.R.string.close_icon),
                        tint = colorResource(R.color.black),
                        modifier = Modifier
                            .size(dimensionResource(R.dimen.snackbar_icon_button_size))
                    )
                }
            }
        }
    }
}

/**
 * This draws the leading visual for each type: a tinted icon, or a progress indicator for LOADING.
 */
@Composable
fun SnackbarIcon(snackbarType: SnackbarType, colour: Color) {
    when(snackbarType) {
        SnackbarType.INFORMATION ->
            Icon(
                imageVector = Icons.Filled.Info,
                contentDescription = stringResource(ResourcesR.string.information_icon),
                modifier = Modifier
                    .padding(start = dimensionResource(R.dimen.snackbar_icon_padding_start)),
                tint = colour
            )

        SnackbarType.SUCCESS ->
            Icon(
                imageVector = Icons.Filled.CheckCircle,
                contentDescription = stringResource(ResourcesR.string.success_icon),
                modifier = Modifier
                    .padding(start = dimensionResource(R.dimen.snackbar_icon_padding_start)),
                tint = colour
            )

        SnackbarType.WARNING ->
            Icon(
                imageVector = Icons.Outlined.Warning,
                contentDescription = stringResource(ResourcesR.string.warning_icon),
                modifier = Modifier
                    .padding(start = dimensionResource(R.dimen.snackbar_icon_padding_start)),
                tint = colour
            )
        SnackbarType.ERROR ->
            Icon(
                imageVector = Icons.Outlined.Error,
                contentDescription = stringResource(ResourcesR.string.error_icon),
                modifier = Modifier
                    .padding(start = dimensionResource(R.dimen.snackbar_icon_padding_start)),
                tint = colour
            )
        // The loading indicator uses symmetric horizontal padding and its own size instead of the
        // icon start padding. Its width differs from the other icons, while the column padding
        // stays fixed.
        SnackbarType.LOADING ->
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(
                        horizontal = dimensionResource(R.dimen.snackbar_progress_padding)
                    )
                    .size(dimensionResource(R.dimen.snackbar_progress_size)),
                color = colour,
                strokeWidth = dimensionResource(R.dimen.snackbar_progress_width),
            )
    }
}

/**
 * Returns the corresponding color resource ID based on the given snackbar type.
 *
 * @param snackbarType The type of the snackbar (e.g., INFORMATION, SUCCESS, WARNING, etc.).
 * @return The color resource ID associated with the specified snackbar type.
 */
@VisibleForTesting
@ColorRes
fun getSnackbarColourId(snackbarType: SnackbarType): Int {
    // The when covers every SnackbarType without an else branch. Adding a type will fail to
    // compile until it gets a colour here, and the same applies in SnackbarIcon.
    return when (snackbarType) {
        SnackbarType.INFORMATION -> R.color.grey_200 // Color for informational snackbar
        SnackbarType.SUCCESS -> R.color.green_100      // Color for success snackbar
        SnackbarType.WARNING -> R.color.yellow_100    // Color for warning snackbar
        SnackbarType.ERROR -> R.color.red_200         // Color for error snackbar
        SnackbarType.LOADING -> R.color.grey_400      // Color for loading snackbar
    }
}

/**
 * Returns the duration to display the [SnackbarComposable] based on the given snackbar type.
 *
 * @param snackbarType The type of the snackbar (e.g., ERROR, LOADING, etc.).
 * @return The [SnackbarDuration] to display the [SnackbarComposable].
 */
fun getDurationOfSnackbar(snackbarType: SnackbarType): SnackbarDuration {
    // ERROR and LOADING stay on screen until they are dismissed explicitly. Every other type uses
    // Short.
    return if (listOf(SnackbarType.ERROR, SnackbarType.LOADING).contains(snackbarType)) {
        SnackbarDuration.Indefinite
    } else {
        SnackbarDuration.Short
    }
}

/**
 * The suppression is needed because the preview reaches getSnackbarColourId, which is marked
 * VisibleForTesting.
 */
@SuppressLint("VisibleForTests")
@Composable
@PreviewLightDark
@ExcludeFromJacocoGeneratedReport
private fun SnackBarComposableSuccess() {
    SnackbarComposable(
        SnackbarHostState(),
        SnackbarType.SUCCESS,
        "Success title",
        "Success description"
    )
}

@SuppressLint("VisibleForTests")
@Composable
@PreviewLightDark
@ExcludeFromJacocoGeneratedReport
private fun SnackBarComposableInformation() {
    SnackbarComposable(
        SnackbarHostState(),
        SnackbarType.INFORMATION,
        "Information title",
        "Information description",
    )
}

@SuppressLint("VisibleForTests")
@Composable
@PreviewLightDark
@ExcludeFromJacocoGeneratedReport
private fun SnackBarComposableError() {
    SnackbarComposable(
        SnackbarHostState(),
        SnackbarType.ERROR,
        "Error title",
        "Error description"
    )
}

@SuppressLint("VisibleForTests")
@Composable
@PreviewLightDark
@ExcludeFromJacocoGeneratedReport
private fun SnackBarComposableErrorWithRetry() {
    // The fifth positional argument is link, so "Retry" is rendered as a clickable link row, not
    // as the action.
    SnackbarComposable(
        SnackbarHostState(),
        SnackbarType.ERROR,
        "Error title",
        "Error description",
        "Retry"
    )
}

@SuppressLint("VisibleForTests")
@Composable
@PreviewLightDark
@ExcludeFromJacocoGeneratedReport
private fun SnackBarComposableWarning() {
    SnackbarComposable(
        SnackbarHostState(),
        SnackbarType.WARNING,
        "Warning title",
        "Warning description"
    )
}

@SuppressLint("VisibleForTests")
@Composable
@PreviewLightDark
@ExcludeFromJacocoGeneratedReport
private fun SnackBarComposableLoading() {
    SnackbarComposable(
        SnackbarHostState(),
        SnackbarType.LOADING,
        "Loading title",
        "Loading description"
    )
}

@SuppressLint("VisibleForTests")
@Composable
@PreviewLightDark
@ExcludeFromJacocoGeneratedReport
private fun SnackBarComposableInformationWithAction() {
    SnackbarComposable(
        SnackbarHostState(),
        SnackbarType.INFORMATION,
        "Action title",
        action = "Action"
    )
}
