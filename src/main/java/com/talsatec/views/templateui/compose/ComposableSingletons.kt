/*
 * Holds ready-made composable lambdas, grouped into one nested object per composable. Each lambda
 * calls its composable with fixed sample arguments, test data from ComposeUtils and empty
 * callbacks. Every lambda sits in a mutable var on a singleton, so it is shared across the
 * process, and reassigning one changes what every later reader invokes. The lambdas take no
 * parameters, so callers can only invoke them inside a composition, and all inputs are fixed here.
 */
package com.talsatec.views.templateui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.talsatec.views.templateui.R
import com.talsatec.views.templateui.state.AttachmentImageState
import com.talsatec.views.templateui.utils.ComposeUtils

object ComposableSingletons {

    /**
     * The two lambdas render the same composable in two states, Loading and Empty, and each passes
     * a no-op trailing lambda.
     */
    internal object AttachmentImageComposableKt {
        var lambda1: @Composable () -> Unit = {
            AttachmentImageComposable(
                state = AttachmentImageState.Loading
            ) { }
        }
        var lambda2: @Composable () -> Unit = {
            AttachmentImageComposable(
                state = AttachmentImageState.Empty
            ) { }
        }
    }

    internal object BottomSheetContentComposableKt {
        /**
         * Color.Unspecified applies no tint, so the close drawable keeps its own colors, while its
         * size comes from a dimension resource.
         */
        var lambda1: @Composable () -> Unit = {
            Icon(
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = stringResource(id = com.talsatec.resources.android.R.string.close_icon),
                modifier = Modifier.size(dimensionResource(R.dimen.org_id_login_bottom_sheet_close_btn_size)),
                tint = Color.Unspecified,
            )
        }
        /**
         * The bottom sheet radius dimension is passed as btnShape, and the trailing lambda does
         * nothing.
         */
        var lambda2: @Composable () -> Unit = {
            BottomSheetContentComposable(
                title = stringResource(com.talsatec.resources.android.R.string.forgot_org_id),
                subtitle = stringResource(com.talsatec.resources.android.R.string.org_id_is_in_email),
                btnShape = dimensionResource(R.dimen.org_id_screen_bottom_sheet_radius),
            ) {}
        }
    }

    internal object CalendarDateEventShimmerLoadingComposableKt {
        var lambda1: @Composable () -> Unit = {
            CalendarDateEventShimmerLoadingComposable()
        }
    }

    internal object CalendarDatePickerComposableKt {
        /**
         * The picker state comes from ComposeUtils rather than being built here, and the callbacks
         * object is constructed with no arguments.
         */
        var lambda1: @Composable () -> Unit = {
            CalendarDatePickerComposable(
                modifier = Modifier.fillMaxWidth(),
                datePickerState = ComposeUtils.createCalendarDatePicker(),
                callbacks = CalendarDatePickerCallbacks()
            )
        }
    }

    internal object CalendarEventDotsComposableKt {
        /**
         * A fixed count of three events is drawn.
         */
        var lambda1: @Composable () -> Unit = {
            CalendarEventDotsComposable(
                eventsCount = 3
            )
        }
    }

    internal object CalendarScheduleListComposableKt {
        /**
         * Uses the shared test section items with the filter shown.
         */
        var lambda1: @Composable () -> Unit = {
            CalendarScheduleListComposable(
                showFilterI = true,
                sectionItems = ComposeUtils.TEST_CALENDAR_SECTION_ITEMS,
                callback = CalendarScheduleListCallbacks()
            )
        }
    }

    internal object CalendarShimmerLoadingComposableKt {
        var lambda1: @Composable () -> Unit = {
            CalendarShimmerLoadingComposable()
        }
    }

    internal object CalendarTopAppBarComposableKt {
        /**
         * The events map is empty, so no day has entries to look up.
         */
        var lambda1: @Composable () -> Unit = {
            CalendarTopAppBarComposable(
                selectedDate = ComposeUtils.TEST_LOCAL_DATE,
                dayEventsMap = mapOf(),
                callback = CalendarTopAppBarCallbacks()
            )
        }
    }


    internal object CenteredOrgBrandingComposableKt {
        /**
         * Only the text color is overridden to black, through copy, and the branding image is
         * passed as it is.
         */
        var lambda1: @Composable () -> Unit = {
            CenteredOrgBrandingComposable(
                orgBrandingText = ComposeUtils.ORG_BRANDING_TEXT.copy(
                    color = Color.Black
                ),
                orgBrandingImage = ComposeUtils.ORG_BRANDING_IMAGE
            )
        }
    }

    internal object ChoiceItemComposableKt {
        /**
         * The pill text is a fixed literal, and the trailing lambda does nothing.
         */
        var lambda1: @Composable () -> Unit = {
            ChoiceItemComposable(
                displayPill = "Oct 27, 2023 vs Dallas Mavericks"
            ) {}
        }
    }

}
